/*
 * Stores a per-device bit mask of AI dial thumbnail features and tests bits against it.
 */
package lenovo.sport.common.storage

import lenovo.sport.common.log.LogUtils

object DeviceThumbSupport {
    const val TYPE_AI_DIAL_PLATE = 1
    const val TYPE_AI_DIAL_ALBUM = 2

    const val CACHE_KEY = "thumb_support_key_"

    fun saveType(mac: String, type: Int) {
        val key = CACHE_KEY + mac
        CacheManager.saveInt(key, type)
    }

    fun isSupport(mac: String, supportType: Int): Boolean {
        val key = CACHE_KEY + mac
        val type = CacheManager.getInt(key)
        LogUtils.i("DeviceThumbSupport", "type = $type")
        // For example, stored 3 supports both 1 and 2, while stored 2 tested with 1 gives 2 and 1
        // = 0, which is false. A missing key reads as 0, so every nonzero type is false.
        return (type and supportType) == supportType
    }
}
