/*
 * Stores a hide time for each operation card id as a JSON list under a single CacheManager key.
 * The stored times are used to drop recently hidden cards from a list. saveHideOptCard adds or
 * updates an entry and writes the whole list back, while filterOptCardByHide reads the list again
 * on each call.
 */
package lenovo.sport.watch.android.view.home

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import lenovo.sport.common.network.entity.opts.HomeOptCardModel
import lenovo.sport.common.storage.CacheManager
import lenovo.sport.common.utils.DateUtil

object OptCardMgr {
    private val OPT_CARD_HIDE_KEY = "OPT_CARD_HIDE_KEY"

    fun filterOptCardByHide(list: List<HomeOptCardModel>): List<HomeOptCardModel> {
        val optCardHideList = getOptCardHideList()
        return list.filter {
            val optCardHide = optCardHideList.find { hide ->
                hide.id == it.id
            }
            // A card with no entry always passes. A card hidden at time T passes again only after
            // DateUtil.addDay(T, 1).
            optCardHide == null || System.currentTimeMillis() > DateUtil.addDay(optCardHide.hideTime, 1)
        }
    }

    fun saveHideOptCard(optCardId: Int) {
        val list = getOptCardHideList().toMutableList()
        val find = list.find {
            it.id == optCardId
        } ?: OptCardHide(optCardId).also {
            list.add(it)
        }
        find.hideTime = System.currentTimeMillis()
        val jsonString = Gson().toJson(list)
        CacheManager.saveString(OPT_CARD_HIDE_KEY, jsonString)
    }

    private fun getOptCardHideList(): List<OptCardHide> {
        val string = CacheManager.getString(OPT_CARD_HIDE_KEY)
        // If nothing is stored, or the stored string is empty, no cards count as hidden.
        return if (TextUtils.isEmpty(string)) emptyList()
        else Gson().fromJson(string, object : TypeToken<List<OptCardHide>>() {}.type)
    }

    private data class OptCardHide(val id: Int) {
        var hideTime: Long = 0
    }
}
