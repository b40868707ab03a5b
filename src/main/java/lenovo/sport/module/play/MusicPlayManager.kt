/*
 * Controls music playback by sending each command as an Intent with an action and extras to
 * MusicService through startForegroundService. State queries and the repeat flag go straight to
 * MusicService's static methods. It keeps the last started playlist, and MusicService reports back
 * through the notify methods, which repost every callback onto the main thread for registered
 * listeners.
 */
package lenovo.sport.module.play

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.core.content.ContextCompat

import lenovo.sport.common.base.BaseApplication
import lenovo.sport.module.play.models.MusicEntity

object MusicPlayManager {
    private val listenerList = ArrayList<MusicPlayListener>()
    private val handler = Handler(Looper.getMainLooper())

    private var musicList = ArrayList<MusicEntity>()

    fun startPlay(list: ArrayList<MusicEntity>, musicId: Long, albumId: Long, isRepeatPlay: Boolean = true) {
        // Replaces the list with a fresh copy, so a reference taken earlier from getPlayList keeps
        // the old tracks and later changes to the caller's list do not show here.
        this.musicList = ArrayList(list)
        val bundle = Bundle().apply {
            putParcelableArrayList("musicList", list)
            putLong("musicId", musicId)
            putLong("albumId", albumId)
            putBoolean("isRepeatPlay", isRepeatPlay)
        }
        sendIntent(BaseApplication.getContext(), "lenovo.sport.module.play.action.START", bundle)
    }

    fun playPause() {
        sendIntent(BaseApplication.getContext(), "lenovo.sport.module.play.action.PLAY_PAUSE")
    }

    fun playContinue() {
        sendIntent(BaseApplication.getContext(), "lenovo.sport.module.play.action.CONTINUE")
    }

    fun pause() {
        sendIntent(BaseApplication.getContext(), "lenovo.sport.module.play.action.PAUSE")
    }

    fun stop() {
        // Sends STOP_NO_FINISH, a different action from the STOP sent by finishPlay; both go
        // through the same foreground-start path.
        sendIntent(BaseApplication.getContext(), "lenovo.sport.module.play.action.STOP_NO_FINISH")
    }

    fun setProgress(progress: Int) {
        val bundle = Bundle().apply {
            putInt("progress", progress)
        }
        sendIntent(BaseApplication.getContext(), "lenovo.sport.module.play.action.SET_PROGRESS", bundle)
    }

    fun playNext() {
        sendIntent(BaseApplication.getContext(), "lenovo.sport.module.play.action.NEXT")
    }

    fun playPre() {
        sendIntent(BaseApplication.getContext(), "lenovo.sport.module.play.action.PRE")
    }

    fun registerProgressListener(listener: MusicPlayListener) {
        // Adding the same listener twice is ignored, so each registered listener is called once
        // per event.
        if (!listenerList.contains(listener)) {
            listenerList.add(listener)
        }
    }

    fun unregisterProgressListener(listener: MusicPlayListener) {
        listenerList.remove(listener)
    }

    fun getPlayList(): ArrayList<MusicEntity> {
        return musicList
    }

    fun isPlaying(): Boolean {
        return MusicService.isPlaying()
    }

    fun isInit(): Boolean {
        return MusicService.isInit()
    }

    fun finishPlay() {
        sendIntent(BaseApplication.getContext(), "lenovo.sport.module.play.action.STOP")
    }

    fun setPlayRepeat(isRepeat: Boolean) {
        // Changes the repeat flag directly on MusicService rather than by intent, so it takes
        // effect at once in this process without starting the service.
        MusicService.setPlayRepeat(isRepeat)
    }

    fun getPlayMusicId(): Long {
        return MusicService.getPlayMusicId()
    }

    fun getPlayAlbumId(): Long {
        return MusicService.getPlayAlbumId()
    }

    fun notifyProgress(progress: Int, duration: Int) {
        handler.post {
            listenerList.forEach {
                it.onProgressChange(progress, duration)
            }
        }
    }

    fun notifyPlayStateChange(isPlay: Boolean, musicId: Long) {
        handler.post {
            listenerList.forEach {
                it.onMusicPlayStateChange(isPlay, musicId)
            }
        }
    }

    fun notifyPrepared() {
        handler.post {
            listenerList.forEach {
                it.onPrepared()
            }
        }
    }

    fun notifyCompletion() {
        handler.post {
            listenerList.forEach {
                it.onCompletion()
            }
        }
    }

    private fun sendIntent(context: Context, action: String, bundle: Bundle? = null) {
        val intent = Intent(context, MusicService::class.java)
        intent.action = action
        bundle?.let {
            intent.putExtras(bundle)
        }
        try {
            // startForegroundService lets the service start while the app is in the background,
            // but the service then has to call startForeground promptly; any exception from the
            // start is swallowed and the command is lost.
            ContextCompat.startForegroundService(context, intent)
        } catch (e: Exception) {
        }
    }
}
