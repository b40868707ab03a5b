/*
 * Stores and reads the album maximum under one fixed CacheManager key, so the writer and the
 * readers always use the same key.
 */
package lenovo.sport.feature.device.aiAlbum.utils

import lenovo.sport.common.storage.CacheManager

object AigcAlbumDeviceHelper {

    private const val AI_GC_ALBUM_MAX_KEY = "AI_GC_ALBUM_MAX_KEY"

    fun saveAiGcAlbumMaxSize(maxSize: Int) {
        CacheManager.saveInt(AI_GC_ALBUM_MAX_KEY, maxSize)
    }

    /**
     * The value returned before any save depends on the default of CacheManager.getInt.
     */
    fun getAiGcAlbumMaxSize(): Int {
        return CacheManager.getInt(AI_GC_ALBUM_MAX_KEY)
    }
}
