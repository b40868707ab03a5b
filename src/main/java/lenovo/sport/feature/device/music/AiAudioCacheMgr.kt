/*
 * Stores music data through CacheManager under two kinds of key: one fixed key for a single
 * AudioModel, and a per-class key for each music list, saved together with its save time.
 */
package lenovo.sport.feature.device.music

import lenovo.sport.common.network.entity.baidu.AudioModel
import lenovo.sport.common.network.entity.music.library.MusicLibraryEntity
import lenovo.sport.common.storage.CacheManager

object AiAudioCacheMgr {

    private const val CACHE_AI_AUDIO = "CACHE_AI_AUDIO"
    private const val CACHE_AI_AUDIO_CLASS_ = "CACHE_AI_AUDIO_CLASS_"

    fun saveMusicByClassData(classId: Int, data: List<MusicLibraryEntity>) {
        // The class id is appended to the prefix, so class 7 uses the key CACHE_AI_AUDIO_CLASS_7
        // and overwrites only that class's entry.
        val key = CACHE_AI_AUDIO_CLASS_ + classId
        // The bean keeps the save time in epoch milliseconds next to the list; nothing in this
        // object reads it or expires entries.
        val bean = CacheMusicByClassBean(System.currentTimeMillis(), data)
        CacheManager.saveData(key, bean)
    }

    fun getMusicByClassData(classId: Int): CacheMusicByClassBean? {
        val key = CACHE_AI_AUDIO_CLASS_ + classId
        return CacheManager.getData(key, CacheMusicByClassBean::class.java)
    }

    fun saveAiMusic(aiMusic: AudioModel) {
        CacheManager.saveData(CACHE_AI_AUDIO, aiMusic)
    }

    fun getAiMusic(): AudioModel? {
        return CacheManager.getData(CACHE_AI_AUDIO, AudioModel::class.java)
    }

    fun clearAiMusic() {
        CacheManager.remove(CACHE_AI_AUDIO)
    }

    class CacheMusicByClassBean(
        val time: Long,
        val data: List<MusicLibraryEntity>
    )
}
