/*
 * Controls audio playback by turning each call into an Intent with an action string and extras,
 * started against AudioPlayService. Read-only queries such as the current entity, mode, progress
 * and playing state go straight to AudioPlayService's static accessors instead. It also keeps its
 * own copy of the playlist and the business type from the last startPlay. The service reports back
 * through notifyProgress and notifyPlayStateChange, which forward to registered listeners on the
 * main thread.
 */
package lenovo.sport.module.play

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import com.blankj.utilcode.util.CollectionUtils

import lenovo.sport.common.base.BaseApplication
import lenovo.sport.module.play.models.AudioEntity

object AudioPlayManager {
    const val TAG = "AudioPlayManager"
    /**
     * Set by each startPlay, empty by default, and returned unchanged by getBusinessType.
     */
    private var mBusinessType = ""
    private val listenerList = ArrayList<AudioPlayListener>()
    private val handler = Handler(Looper.getMainLooper())

    const val PLAY_MODEL_ORDER = 0
    const val PLAY_MODEL_RANDOM = 1
    const val PLAY_MODEL_SINGLE = 2

    /**
     * Local mirror of the playlist; getPlayList returns this same instance, so callers that change
     * it change the manager's copy.
     */
    private var musicList = ArrayList<AudioEntity>()

    fun startPlay(list: ArrayList<AudioEntity>, index: Int = 0, playModel: Int = PLAY_MODEL_ORDER, businessType: String = "") {
        mBusinessType = businessType
        // Clears and refills the list in place, so a reference taken from getPlayList sees the new
        // tracks; the caller's own list is what goes into the intent.
        this.musicList.clear()
        this.musicList.addAll(list)
        val bundle = Bundle().apply {
            putParcelableArrayList("musicList", list)
            putInt("index", index)
            putInt("playModel", playModel)
        }
        sendIntent(BaseApplication.getContext(), "lenovo.sport.module.play.audio.action.START", bundle)
    }

    fun addMusicList(list: ArrayList<AudioEntity>, position: Int = -1) {
        // An empty list returns before anything changes, so no ADD_LIST intent is sent.
        if (CollectionUtils.isEmpty(list)) {
            return
        }
        musicList.addAll(list)
        val bundle = Bundle().apply {
            putParcelableArrayList("musicList", list)
            putInt("curPosition", position)
        }
        sendIntent(BaseApplication.getContext(), "lenovo.sport.module.play.audio.action.ADD_LIST", bundle)
    }

    fun playPause() {
        sendIntent(BaseApplication.getContext(), "lenovo.sport.module.play.audio.action.PAUSE")
    }

    fun setProgress(progress: Int) {
        val bundle = Bundle().apply {
            putInt("progress", progress)
        }
        sendIntent(BaseApplication.getContext(), "lenovo.sport.module.play.audio.action.SET_PROGRESS", bundle)
    }

    fun playNext() {
        sendIntent(BaseApplication.getContext(), "lenovo.sport.module.play.audio.action.NEXT")
    }

    fun playPre() {
        sendIntent(BaseApplication.getContext(), "lenovo.sport.module.play.audio.action.PRE")
    }

    //设置播放模式
    fun setPlayModel(playModel: Int = PLAY_MODEL_ORDER) {
        val bundle = Bundle().apply {
            putInt("playModel", playModel)
        }
        sendIntent(BaseApplication.getContext(), "lenovo.sport.module.play.audio.action.SET_MODE", bundle)
    }

    fun registerProgressListener(listener: AudioPlayListener) {
        if (!listenerList.contains(listener)) {
            listenerList.add(listener)
        }
    }

    fun unregisterProgressListener(listener: AudioPlayListener) {
        listenerList.remove(listener)
    }

    fun getPlayList(): ArrayList<AudioEntity> {
        return musicList
    }

    //获取当前播放的实体类
    fun getCurrentPlay(): AudioEntity? {
        // Reads AudioPlayService state directly instead of sending an intent, so the answer
        // reflects the service in this process at call time.
        return AudioPlayService.getPlayModel()
    }

    fun getPlayModel() = AudioPlayService.getModel()

    //是否播放中
    fun isPlaying(): Boolean {
        return AudioPlayService.isPlaying()
    }

    fun finishPlay() {
        sendIntent(BaseApplication.getContext(), "lenovo.sport.module.play.audio.action.STOP")
    }

    fun getDuration(): Int {
        return AudioPlayService.getDuration()
    }

    fun getProgress() = AudioPlayService.getProgress()

    fun notifyProgress(progress: Int, duration: Int) {
        handler.post {
            // Iterates a snapshot so a listener may unregister itself during the callback without
            // disturbing the loop.
            listenerList.toList().forEach {
                it.onProgressChange(progress, duration)
            }
        }
    }

    fun notifyPlayStateChange(isPlay: Boolean, entity: AudioEntity?) {
        handler.post {
            listenerList.toList().forEach {
                it.onMusicPlayStateChange(isPlay, entity)
            }
        }
    }

    fun getBusinessType(): String {
        return mBusinessType
    }

    private fun sendIntent(context: Context, action: String, bundle: Bundle? = null) {
        val intent = Intent(context, AudioPlayService::class.java)
        intent.action = action
        bundle?.let {
            intent.putExtras(bundle)
        }
        try {
            // startService may throw, for example when the app is not allowed to start a service;
            // the exception is swallowed and that command is dropped.
            context.startService(intent)
        } catch (e: Exception) {
        }
    }
}
