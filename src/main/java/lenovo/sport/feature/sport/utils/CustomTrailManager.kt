/*
 * Keeps one custom route entity as Gson JSON in CacheManager under a fixed key. Saving overwrites
 * the stored entity, and getting reads it back.
 */
package lenovo.sport.feature.sport.utils

import android.text.TextUtils

import com.google.gson.Gson

import lenovo.sport.common.storage.CacheManager
import lenovo.sport.feature.sport.bean.CustomTrailEntity

/**
 * 个人路线管理
 */
class CustomTrailManager {
    companion object {

        //创建自己的路线
        private const val CACHE_KEY = "key_custom_trail"
        private val gson = Gson()

        @JvmStatic
        fun getCustomEntity(): CustomTrailEntity {
            val jsonStr: String? = CacheManager.getString(CACHE_KEY)
            // A null or empty cache value yields a fresh default entity, and malformed JSON makes
            // Gson throw.
            if (TextUtils.isEmpty(jsonStr)) {
                return CustomTrailEntity()
            }
            return gson.fromJson(jsonStr, CustomTrailEntity::class.java)
        }

        @JvmStatic
        fun saveCustomEntity(entity: CustomTrailEntity) {
            CacheManager.saveString(CACHE_KEY, gson.toJson(entity))
        }
    }
}
