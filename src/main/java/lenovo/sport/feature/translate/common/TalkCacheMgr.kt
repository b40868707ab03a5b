/*
 * Stores the talk history as one JSON list under a single cache key. Each save reads the whole
 * list, updates or appends one entry and writes the list back. With nothing stored, reads return
 * two seed entries, so the first save persists them as well.
 */
package lenovo.sport.feature.translate.common

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import lenovo.sport.common.storage.CacheManager
import lenovo.sport.feature.translate.entity.TalkEntity

object TalkCacheMgr {

    const val TALK_TRANSLATE_CACHE_KEY = "TALK_TRANSLATE_CACHE_KEY_"


    fun saveTalk(entity: TalkEntity) {
        val list = getTalkList()
        // Matching is by id alone: an existing entry only gets its afterStr replaced and keeps its
        // other fields.
        val target = list.find { it.id == entity.id }
        if (target != null) {
            target.afterStr = entity.afterStr
        } else {
            list.add(entity)
        }
        val json = Gson().toJson(list)
        CacheManager.saveString(TALK_TRANSLATE_CACHE_KEY, json)
    }

    fun getTalkList(): MutableList<TalkEntity> {
        val json = CacheManager.getString(TALK_TRANSLATE_CACHE_KEY)
        return if (TextUtils.isEmpty(json)) {
            // Seed list with ids 1 and 2, each with its translation already set.
            mutableListOf(TalkEntity(1, "欢迎使用语音翻译，在最下方支持切换语种", true, "en").apply { afterStr = "Welcome to use voice translation, supporting language switching at the bottom" },
                TalkEntity(2, "Press and hold the button below to activate the voice translation experience", false, "zh").apply { afterStr = "按住下方按钮，开启语音翻译体验吧" })
        } else {
            val type = object : TypeToken<List<TalkEntity>>() {}.type
            return Gson().fromJson(json, type)
        }
    }


    fun clearTalkList() {
        // Writing an empty string makes the next getTalkList return the two seed entries again.
        CacheManager.saveString(TALK_TRANSLATE_CACHE_KEY, "")
    }

}
