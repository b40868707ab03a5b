/*
 * Keeps the text translation list as a single JSON string in CacheManager under one key. saveTalk
 * reads the whole list, updates or appends one entry and writes everything back, getTalkList
 * parses it, and clearList empties it.
 */
package lenovo.sport.feature.translate.common

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import lenovo.sport.common.storage.CacheManager
import lenovo.sport.commponent.module.translate.TextEntity
import java.lang.reflect.Type

object TextCacheMgr {

    const val TEXT_TRANSLATE_CACHE_KEY = "TEXT_TRANSLATE_CACHE_KEY_"

    fun saveTalk(entity: TextEntity) {
        val talkList = getTalkList()
        // When an entry with the same id already exists, only its afterStr is replaced; otherwise
        // the new entity is appended to the end.
        val fit = talkList.firstOrNull { entity.id == it.id }
        if (fit != null) {
            fit.afterStr = entity.afterStr
        } else {
            talkList.add(entity)
        }
        val json: String = Gson().toJson(talkList)
        CacheManager.saveString(TEXT_TRANSLATE_CACHE_KEY, json)
    }

    fun getTalkList(): MutableList<TextEntity> {
        val json: String = CacheManager.getString(TEXT_TRANSLATE_CACHE_KEY)
        // An empty or cleared cache gives a new empty mutable list, so saveTalk can still append
        // to it.
        if (TextUtils.isEmpty(json)) {
            return ArrayList()
        }
        val type: Type = object : TypeToken<List<TextEntity>>() {}.type
        return Gson().fromJson<Any>(json, type) as MutableList<TextEntity>
    }

    fun clearList() {
        CacheManager.saveString(TEXT_TRANSLATE_CACHE_KEY, "")
    }
}
