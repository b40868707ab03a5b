/*
 * Keeps all memorandum records as one JSON array under a single cache key, with path as each
 * record's identity. Every save or delete reads the full list, edits a mutable copy and writes the
 * whole list back.
 */
package lenovo.sport.common.storage.memorandum

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.jvm.JvmStatic
import lenovo.sport.common.storage.CacheManager

object MemorandumMgr {

    private const val CACHE_KEY = "device_memorandum_cache_key"

    @JvmStatic
    fun save(model: MemorandumModel) {
        val list = getList().toMutableList()
        // A record with the same path is updated in place and keeps its stored createTime;
        // otherwise the model is appended.
        val find = list.find { it.path == model.path }
        if (find != null) {
            find.duration = model.duration
            find.generateName = model.generateName
            find.convertText = model.convertText
        } else {
            list.add(model)
        }
        CacheManager.saveString(
            CACHE_KEY,
            Gson().toJson(list)
        )
    }

    @JvmStatic
    fun delete(model: MemorandumModel) {
        val list = getList().toMutableList()
        // Removes every entry with that path, and rewrites the list even when nothing matched.
        list.removeAll { it.path == model.path }
        CacheManager.saveString(
            CACHE_KEY,
            Gson().toJson(list)
        )
    }

    @JvmStatic
    fun getList(): List<MemorandumModel> {
        val json = CacheManager.getString(CACHE_KEY)
        return if (TextUtils.isEmpty(json)) {
            emptyList()
        } else {
            Gson().fromJson(json, object : TypeToken<List<MemorandumModel>>() {}.type)
        }
    }

}
