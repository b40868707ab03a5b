/*
 * Drives headline audio playback by sending local broadcasts, one action per command, to
 * HeadLinePlayService, which it keeps bound while playing. startPlay has to come first, since it
 * records the topic and playlist and binds the service; finishPlay broadcasts STOP and releases
 * the binding. Status queries read HeadLinePlayService's static fields, and the service reports
 * progress and state back through the notify methods, which fan out to listeners on the main
 * thread.
 */
package lenovo.sport.module.play

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import lenovo.sport.common.base.BaseApplication
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.entity.healthGuidelines.HeadLinesBean
import lenovo.sport.module.play.notify.HeadlinesNotifyMgr

object HeadLinePlayManager {
    const val TAG = "HeadLinePlayManager"
    private val listenerList = ArrayList<MusicPlayListener>()
    private val handler = Handler(Looper.getMainLooper())

    const val PLAY_MODEL_ORDER = 0
    const val PLAY_MODEL_RANDOM = 1
    const val PLAY_MODEL_SINGLE = 2

    private var musicList = ArrayList<HeadLinesBean>()

    /**
     * Holds the service binder while connected; cleared on disconnect or by finishPlay.
     */
    private var mBinder: HeadLinePlayService.MyBinder? = null

    private var mConnection: ServiceConnection? = null

    /**
     * Mode cycled locally by switchPlayModel and sent to the service; getPlayModel reads the
     * service's own value instead.
     */
    var playModel = PLAY_MODEL_ORDER

    var topicId: Long = 0L

    /**
     * START is broadcast only from onServiceConnected, so the bound service exists before the
     * command goes out. Each call binds a new connection and unbinds the previous one.
     */
    fun startPlay(list: ArrayList<HeadLinesBean>, headline: HeadLinesBean, topicId: Long) {
        this.topicId = topicId
        this.musicList.clear()
        this.musicList.addAll(list)
        val bundle = Bundle().apply {
            putParcelableArrayList("musicList", list)
            putParcelable("headline", headline)
        }
        val context = BaseApplication.getContext()
        try {
            val oldConnection = mConnection
            // The callback captures this call's bundle, so the START sent on connect carries the
            // list and headline given here.
            context.bindService(Intent(context, HeadLinePlayService::class.java), object : ServiceConnection {
                override fun onServiceDisconnected(name: ComponentName?) {
                    mBinder = null
                }

                override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                    mBinder = service as HeadLinePlayService.MyBinder
                    sendIntent(BaseApplication.getContext(), "lenovo.sport.module.play.headline.action.START", bundle)
                }
            }.also { mConnection = it }, Context.BIND_AUTO_CREATE)
            // The old connection is released only after the new bind is requested, so the service
            // need not lose all of its bindings, and be destroyed, in between.
            oldConnection?.let { context.unbindService(it) }
        } catch (e: Exception) {
            LogUtils.e(TAG, "bindService error: ${e.message}")
        }
    }

    fun playPause() {
        sendIntent(BaseApplication.getContext(), "lenovo.sport.module.play.headline.action.PAUSE")
    }

    fun setProgress(progress: Int) {
        val bundle = Bundle().apply {
            putInt("progress", progress)
        }
        sendIntent(BaseApplication.getContext(), "lenovo.sport.module.play.headline.action.SET_PROGRESS", bundle)
    }

    fun playNext() {
        sendIntent(BaseApplication.getContext(), "lenovo.sport.module.play.headline.action.NEXT")
    }

    fun playPre() {
        sendIntent(BaseApplication.getContext(), "lenovo.sport.module.play.headline.action.PRE")
    }

    fun registerProgressListener(listener: MusicPlayListener) {
        if (!listenerList.contains(listener)) {
            listenerList.add(listener)
        }
    }

    fun unregisterProgressListener(listener: MusicPlayListener) {
        listenerList.remove(listener)
    }

    fun getPlayList(): ArrayList<HeadLinesBean> {
        return musicList
    }

    fun isPlaying(): Boolean {
        return HeadLinePlayService.isPlaying()
    }

    fun getPlayMusicId(): Long {
        return HeadLinePlayService.playMusicId
    }

    fun getPlayModel() = HeadLinePlayService.playModel

    fun finishPlay() {
        sendIntent(BaseApplication.getContext(), "lenovo.sport.module.play.headline.action.STOP")
        // unbindService throws IllegalArgumentException for a connection that is no longer
        // registered; the error is logged and the fields are still cleared.
        mConnection?.let {
            try {
                BaseApplication.getContext().unbindService(it)
            } catch (e: Exception) {
                LogUtils.e(TAG, "unbindService error: ${e.message}")
            }
        }
        mConnection = null
        mBinder = null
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
        // Unlike the listener calls, the notification update runs immediately on the caller's
        // thread, using the service's mode and the new play flag.
        HeadlinesNotifyMgr.updateNotify(BaseApplication.getContext(), getPlayModel(), isPlay)
    }

    fun switchPlayModel() {
        // Cycles ORDER (0) to RANDOM (1) to SINGLE (2) and back to ORDER; any other stored value
        // resets to ORDER.
        playModel = when (playModel) {
            PLAY_MODEL_ORDER -> PLAY_MODEL_RANDOM
            PLAY_MODEL_RANDOM -> PLAY_MODEL_SINGLE
            PLAY_MODEL_SINGLE -> PLAY_MODEL_ORDER
            else -> PLAY_MODEL_ORDER
        }
        val bundle = Bundle().apply {
            putInt("model", playModel)
        }
        sendIntent(BaseApplication.getContext(), "lenovo.sport.module.play.headline.action.SET_MODE", bundle)
    }

    private fun sendIntent(context: Context, action: String, bundle: Bundle? = null) {
        val intent = Intent(action)
        bundle?.let {
            intent.putExtras(bundle)
        }
        try {
            // Local broadcasts reach only receivers registered in this process at send time; if no
            // receiver for the action is registered yet, the command is simply dropped.
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        } catch (e: Exception) {
            LogUtils.e(TAG, "sendIntent error: ${e.message}")
        }
    }
}
