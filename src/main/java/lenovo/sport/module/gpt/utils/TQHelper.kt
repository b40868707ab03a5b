/*
 * Supplies two sets of four suggested prompts, a general set and a health set, each drawn from a
 * fixed list of 50 string resources resolved in a chosen locale. The refresh functions shuffle the
 * whole list, keep the first four and store their indices as a JSON array in CacheManager. The get
 * functions read that array back and rebuild the same four entries. Because only indices are
 * stored, a selection stays the same across calls and shows up translated when the locale changes.
 * With nothing cached, get returns the first four entries in array order.
 */
package lenovo.sport.module.gpt.utils

import android.content.Context
import android.content.res.Configuration
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Collections
import java.util.Locale
import lenovo.sport.common.base.BaseApplication
import lenovo.sport.common.storage.CacheManager
import lenovo.sport.module.gpt.R
import lenovo.sport.module.gpt.entity.ChatGptTemplateBean

object TQHelper {

    /**
     * Separate keys let the health and general selections be refreshed and kept independently of
     * each other.
     */
    private const val HEALTH_TEMPLATE_LIST_CACHE_KEY = "chat_gpt_health_template_list"

    private const val QUESTION_TEMPLATE_LIST_CACHE_KEY = "chat_gpt_question_template_list"

    @JvmStatic
    fun getQuestionList(local: Locale = Locale.getDefault()): MutableList<ChatGptTemplateBean> {
        // `TextUtils.isEmpty` treats both null and "" as "never refreshed", which sends the call
        // to the default branch.
        val listStr = CacheManager.getString(QUESTION_TEMPLATE_LIST_CACHE_KEY)
        // Each bean's id is its position in `configArray`, and that id is the number the cache
        // stores.
        val localData = getLocalIssues(local, configArray)
        if (TextUtils.isEmpty(listStr)) {
            // Returns ids 0 to 3 as a view backed by `localData`. This needs at least four
            // entries, which the 50-entry array meets.
            return localData.subList(0, 4)
        }

        // A cached value such as "[12,3,40,7]" becomes the ints 12, 3, 40 and 7. These are used
        // directly as indices, so the array's order and length must not change while old cache
        // values exist.
        val list = Gson().fromJson<List<Int>>(
            listStr, object : TypeToken<MutableList<Int>>() {}.type
        )

        val res = ArrayList<ChatGptTemplateBean>()
        list.forEach {
            res.add(localData[it])
        }
        return res
    }

    /**
     * Copies the current configuration and sets only the locale on the copy, so the app's own
     * configuration is left untouched. Each resource id is resolved through a context built from
     * that copy. `mapIndexed` makes the bean id equal to the array position, so
     * `gpt_local_issues_01` gets id 0.
     */
    private fun getLocalIssues(local: Locale, issuesArray: Array<Int>): MutableList<ChatGptTemplateBean> {
        val context: Context = BaseApplication.getContext()
        val currentConfiguration: Configuration = context.resources.configuration
        val newConfiguration = Configuration(currentConfiguration)
        newConfiguration.setLocale(local)

        return issuesArray.mapIndexed { index, item ->
            ChatGptTemplateBean(index, context.createConfigurationContext(newConfiguration).resources.getString(item))
        }.toMutableList()
    }

    @JvmStatic
    fun refreshQuestion(local: Locale = Locale.getDefault()): MutableList<ChatGptTemplateBean> {
        val data = getLocalIssues(local, configArray)
        // Shuffles the freshly built list in place, so the first four are a random pick with no
        // repeats. For example, if the ids come out as 12, 3, 40 and 7, then "[12,3,40,7]" is
        // saved, and a later `getQuestionList` returns those entries in that order.
        Collections.shuffle(data)
        val res = data.subList(0, 4)
        val list = res.map {
            it.id
        }.toMutableList()
        // Saving ids instead of text means the same four prompts come back in whatever locale the
        // next get call asks for.
        CacheManager.saveString(QUESTION_TEMPLATE_LIST_CACHE_KEY, Gson().toJson(list))
        return res
    }


    /**
     * Works the same way as `getQuestionList`, but uses `healthArray` and the health cache key.
     */
    @JvmStatic
    fun getHealthList(local: Locale = Locale.getDefault()): MutableList<ChatGptTemplateBean> {
        val listStr = CacheManager.getString(HEALTH_TEMPLATE_LIST_CACHE_KEY)
        val localData = getLocalIssues(local, healthArray)
        if (TextUtils.isEmpty(listStr)) {
            return localData.subList(0, 4)
        }
        val list = Gson().fromJson<MutableList<Int>>(
            listStr, object : TypeToken<MutableList<Int>>() {}.type
        )
        val res = ArrayList<ChatGptTemplateBean>()
        list.forEach {
            res.add(localData[it])
        }
        return res
    }

    /**
     * Works the same way as `refreshQuestion`, and writes only the health key, so the general
     * selection is left unchanged.
     */
    @JvmStatic
    fun refreshHealth(local: Locale = Locale.getDefault()): MutableList<ChatGptTemplateBean> {
        val data = getLocalIssues(local, healthArray)
        Collections.shuffle(data)
        val res = data.subList(0, 4)
        val list = res.map {
            it.id
        }.toMutableList()
        CacheManager.saveString(HEALTH_TEMPLATE_LIST_CACHE_KEY, Gson().toJson(list))
        return res
    }

    /**
     * The order of this array defines the ids that `refreshHealth` caches. Reordering or removing
     * entries changes, or breaks, what stored indices point to.
     */
    private val healthArray = arrayOf(
        R.string.gpt_health_issues_01,
        R.string.gpt_health_issues_02,
        R.string.gpt_health_issues_03,
        R.string.gpt_health_issues_04,
        R.string.gpt_health_issues_05,
        R.string.gpt_health_issues_06,
        R.string.gpt_health_issues_07,
        R.string.gpt_health_issues_08,
        R.string.gpt_health_issues_09,
        R.string.gpt_health_issues_10,
        R.string.gpt_health_issues_11,
        R.string.gpt_health_issues_12,
        R.string.gpt_health_issues_13,
        R.string.gpt_health_issues_14,
        R.string.gpt_health_issues_15,
        R.string.gpt_health_issues_16,
        R.string.gpt_health_issues_17,
        R.string.gpt_health_issues_18,
        R.string.gpt_health_issues_19,
        R.string.gpt_health_issues_20,
        R.string.gpt_health_issues_21,
        R.string.gpt_health_issues_22,
        R.string.gpt_health_issues_23,
        R.string.gpt_health_issues_24,
        R.string.gpt_health_issues_25,
        R.string.gpt_health_issues_26,
        R.string.gpt_health_issues_27,
        R.string.gpt_health_issues_28,
        R.string.gpt_health_issues_29,
        R.string.gpt_health_issues_30,
        R.string.gpt_health_issues_31,
        R.string.gpt_health_issues_32,
        R.string.gpt_health_issues_33,
        R.string.gpt_health_issues_34,
        R.string.gpt_health_issues_35,
        R.string.gpt_health_issues_36,
        R.string.gpt_health_issues_37,
        R.string.gpt_health_issues_38,
        R.string.gpt_health_issues_39,
        R.string.gpt_health_issues_40,
        R.string.gpt_health_issues_41,
        R.string.gpt_health_issues_42,
        R.string.gpt_health_issues_43,
        R.string.gpt_health_issues_44,
        R.string.gpt_health_issues_45,
        R.string.gpt_health_issues_46,
        R.string.gpt_health_issues_47,
        R.string.gpt_health_issues_48,
        R.string.gpt_health_issues_49,
        R.string.gpt_health_issues_50
    )

    /**
     * The position of each entry is the id stored under `QUESTION_TEMPLATE_LIST_CACHE_KEY`, so the
     * same ordering rule applies here as for `healthArray`.
     */
    private val configArray = arrayOf(
        R.string.gpt_local_issues_01,
        R.string.gpt_local_issues_02,
        R.string.gpt_local_issues_03,
        R.string.gpt_local_issues_04,
        R.string.gpt_local_issues_05,
        R.string.gpt_local_issues_06,
        R.string.gpt_local_issues_07,
        R.string.gpt_local_issues_08,
        R.string.gpt_local_issues_09,
        R.string.gpt_local_issues_10,
        R.string.gpt_local_issues_11,
        R.string.gpt_local_issues_12,
        R.string.gpt_local_issues_13,
        R.string.gpt_local_issues_14,
        R.string.gpt_local_issues_15,
        R.string.gpt_local_issues_16,
        R.string.gpt_local_issues_17,
        R.string.gpt_local_issues_18,
        R.string.gpt_local_issues_19,
        R.string.gpt_local_issues_20,
        R.string.gpt_local_issues_21,
        R.string.gpt_local_issues_22,
        R.string.gpt_local_issues_23,
        R.string.gpt_local_issues_24,
        R.string.gpt_local_issues_25,
        R.string.gpt_local_issues_26,
        R.string.gpt_local_issues_27,
        R.string.gpt_local_issues_28,
        R.string.gpt_local_issues_29,
        R.string.gpt_local_issues_30,
        R.string.gpt_local_issues_31,
        R.string.gpt_local_issues_32,
        R.string.gpt_local_issues_33,
        R.string.gpt_local_issues_34,
        R.string.gpt_local_issues_35,
        R.string.gpt_local_issues_36,
        R.string.gpt_local_issues_37,
        R.string.gpt_local_issues_38,
        R.string.gpt_local_issues_39,
        R.string.gpt_local_issues_40,
        R.string.gpt_local_issues_41,
        R.string.gpt_local_issues_42,
        R.string.gpt_local_issues_43,
        R.string.gpt_local_issues_44,
        R.string.gpt_local_issues_45,
        R.string.gpt_local_issues_46,
        R.string.gpt_local_issues_47,
        R.string.gpt_local_issues_48,
        R.string.gpt_local_issues_49,
        R.string.gpt_local_issues_50
    )
}
