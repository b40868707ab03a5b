/*
 * Plays a list of headline audio items in a background service that is driven by action
 * broadcasts. The control receiver sends each action to a handler. START stores the list and the
 * current item, then setPlay resets the shared player, gives it either a cached URI or a proxy
 * URL, and prepares it asynchronously; onPrepared starts playback and the progress timer. When a
 * track completes, playNext picks the next one by mode: 0 steps through the list with wraparound,
 * 1 picks at random, and any other value repeats the current item. The player, current item, mode
 * and focus flags live in the companion, so other classes can read them, and audio focus callbacks
 * pause, duck or resume playback.
 */
package lenovo.sport.module.play

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.PowerManager

import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import lenovo.sport.common.ProxyVideoCacheManager
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.entity.healthGuidelines.HeadLinesBean
import lenovo.sport.commponent.module.bi.PageEventConstants
import lenovo.sport.commponent.module.bi.PageEventManager
import lenovo.sport.module.play.helps.OreoAudioFocusHandler
import lenovo.sport.module.play.notify.HeadlinesNotifyMgr

class HeadLinePlayService : Service(), MediaPlayer.OnPreparedListener,
    MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener,
    AudioManager.OnAudioFocusChangeListener {

    /**
     * Created without a looper, so it uses the looper of the thread that constructs the service;
     * progress ticks run on that thread.
     */
    private var mProgressHandler = Handler()
    /**
     * Holds the START list; playPre and playNext index into it, and its size caps how many loads
     * in a row may fail.
     */
    private var mMusicList: ArrayList<HeadLinesBean> = ArrayList()
    /**
     * Counts loads that failed in a row; it goes back to zero in onPrepared or when the failure
     * handler gives up.
     */
    private var mLoadFailures = 0

    companion object {
        /**
         * The item being played or loaded; STOP sets it to null, and then playNext and playPre
         * report a stopped state and return.
         */
        var playingMode: HeadLinesBean? = null
        /**
         * Read by onPrepared to decide whether to start playback once preparation ends.
         */
        private var mPlayOnPrepare = true
        /**
         * Tells the next focus gain whether to resume; focus loss and duck set it, while START,
         * every command and each gain clear it.
         */
        private var mWasPlayingAtFocusLost = false
        /**
         * Written only by SET_MODE and read by playPre, playNext and onError to choose the next
         * item.
         */
        private var mPlayModel = 0
        /**
         * One player is kept in the companion; initMediaPlayerIfNeeded creates it lazily, and
         * onDestroy releases it and sets it to null.
         */
        var mPlayer: MediaPlayer? = null

        // setPlay's resets and loads run one at a time in the order they are called, so two quick
        // NEXT or PRE commands cannot reset the shared player between another load's steps.
        private val mPlayerDispatcher = Dispatchers.IO.limitedParallelism(1)

        // 音频焦点相关
        private var mAudioManager: AudioManager? = null
        /**
         * The last focus change seen; audioFocusGained reads it to tell a duck apart from a full
         * or transient loss.
         */
        private var mPrevAudioFocusState = 0
        private var mOreoFocusHandler: OreoAudioFocusHandler? = null

        private var mIsServiceInitialized = false

        private const val PROGRESS_UPDATE_INTERVAL = 300L
        private const val TAG = "HeadLinePlayService"

        /**
         * Returns false while no player has been created.
         */
        fun isPlaying(): Boolean {
            // 检查 MediaPlayer 是否初始化以及是否正在播放
            return mPlayer?.isPlaying == true
        }

        /**
         * Example: with no current item this gives -1, and otherwise the item's id.
         */
        val playMusicId: Long
            get() = if (playingMode == null) -1 else playingMode!!.id

        val playModel: HeadLinesBean?
            get() = playingMode
    }

    // 接收控制指令（START, PAUSE, STOP 等）
    private val controlReceiver = object : BroadcastReceiver() {
        // Each command first clears the focus memory, so a later GAIN does not resume something
        // that was paused before this command.
        override fun onReceive(context: Context?, intent: Intent) {
            notifyFocusGained()
            when (intent.action) {
                "lenovo.sport.module.play.headline.action.START" -> {
                    LogUtils.i(TAG, "onStartCommand action: START")
                    handlerStart(intent)
                    // START also puts the service in the foreground with a notification.
                    forceForeground()
                }

                "lenovo.sport.module.play.headline.action.PAUSE" -> {
                    LogUtils.i(TAG, "onStartCommand action: PAUSE")
                    handlePlayPause()
                }

                "lenovo.sport.module.play.headline.action.PRE" -> {
                    LogUtils.i(TAG, "onStartCommand action: PRE")
                    handlePrevious()
                }

                "lenovo.sport.module.play.headline.action.NEXT" -> {
                    LogUtils.i(TAG, "onStartCommand action: NEXT")
                    handleNext()
                }

                "lenovo.sport.module.play.headline.action.SET_PROGRESS" -> {
                    LogUtils.i(TAG, "onStartCommand action: SET_PROGRESS")
                    handleSetProgress(intent)
                }

                "lenovo.sport.module.play.headline.action.SET_MODE" -> {
                    LogUtils.i(TAG, "onStartCommand action: SET_MODE")
                    // A missing extra gives 0, the sequential mode.
                    mPlayModel = intent.getIntExtra("model", 0)
                }

                "lenovo.sport.module.play.headline.action.STOP" -> {
                    LogUtils.i(TAG, "onStartCommand action: STOP")
                    playingMode = null
                    mPlayer?.stop()
                    // An id of -1 tells listeners that no item is active.
                    HeadLinePlayManager.notifyPlayStateChange(false, -1)
                    stopForeground(true)
                    HeadlinesNotifyMgr.clear()
                    // Order: clear the item, stop the player, notify listeners, drop the
                    // notification, then stop the service; onDestroy then releases the player.
                    stopSelf()
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        mAudioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mOreoFocusHandler = OreoAudioFocusHandler(applicationContext)
        }

        // 明确监听指令
        val controlFilter = IntentFilter().apply {
            addAction("lenovo.sport.module.play.headline.action.START")
            addAction("lenovo.sport.module.play.headline.action.PAUSE")
            addAction("lenovo.sport.module.play.headline.action.PRE")
            addAction("lenovo.sport.module.play.headline.action.NEXT")
            addAction("lenovo.sport.module.play.headline.action.SET_PROGRESS")
            addAction("lenovo.sport.module.play.headline.action.SET_MODE")
            addAction("lenovo.sport.module.play.headline.action.STOP")
        }
        // The local bus carries all seven commands.
        LocalBroadcastManager.getInstance(this).registerReceiver(controlReceiver, controlFilter)

        val headsetFilter = IntentFilter().apply {
            addAction("lenovo.sport.module.play.headline.action.PAUSE")
        }
        // The same receiver is also registered with the context for PAUSE alone, so PAUSE can
        // arrive outside the local bus; onDestroy unregisters both registrations.
        registerReceiver(controlReceiver, headsetFilter)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is stopped before release and then set to null, so the next initialisation
        // builds a new one.
        mPlayer?.stop()
        mPlayer?.release()
        mPlayer = null
        // Stops the progress loop so that no tick runs after teardown.
        mProgressHandler.removeCallbacksAndMessages(null)
        mIsServiceInitialized = false
        abandonAudioFocus()

        LocalBroadcastManager.getInstance(this).unregisterReceiver(controlReceiver)
        unregisterReceiver(controlReceiver)
    }

    private fun handlerStart(intent: Intent) {
        // The list extra must be present, because the !! throws without it. The headline extra may
        // be null, and then setPlay reports a stopped state.
        val list = intent.getParcelableArrayListExtra<HeadLinesBean>("musicList")!!
        playingMode = intent.getParcelableExtra("headline")
        mMusicList.clear()
        mMusicList.addAll(list)

        // Initialisation and setPlay run on an IO thread, and setPlay hands the reset and load to
        // the serial dispatcher.
        GlobalScope.launch(Dispatchers.IO) {
            mWasPlayingAtFocusLost = false
            initMediaPlayerIfNeeded() // 确保 Player 已初始化
            mIsServiceInitialized = true
            mPlayOnPrepare = true
            setPlay(playingMode)
        }
    }

    /**
     * 初始化 MediaPlayer（如果尚未初始化）
     */
    private fun initMediaPlayerIfNeeded() {
        // Returns at once when a player already exists, so every caller can call it freely.
        if (mPlayer != null) return

        // PARTIAL_WAKE_LOCK keeps the CPU awake while the player plays.
        mPlayer = MediaPlayer().apply {
            // 设置唤醒锁
            setWakeMode(applicationContext, PowerManager.PARTIAL_WAKE_LOCK)
            // 设置流类型
            setAudioStreamType(AudioManager.STREAM_MUSIC)
            // 设置监听器
            setOnPreparedListener(this@HeadLinePlayService)
            setOnCompletionListener(this@HeadLinePlayService)
            setOnErrorListener(this@HeadLinePlayService)
        }
    }

    private fun handlePrevious() {
        mPlayOnPrepare = true
        playPre()
    }

    private fun handleNext() {
        mPlayOnPrepare = true
        playNext()
    }

    private fun handlePlayPause() {
        mPlayOnPrepare = true
        // A player that is not playing, including one not yet created, is resumed; a playing one
        // is paused.
        if (mPlayer?.isPlaying == true) pausePlay() else resumePlay()
    }

    // 播放状态控制
    private fun pausePlay() {
        initMediaPlayerIfNeeded()
        mPlayer?.pause()
        // Listeners get the current id, or -1 when there is none.
        HeadLinePlayManager.notifyPlayStateChange(false, playingMode?.id ?: -1)
        handleProgressHandler(false)
    }

    private fun resumePlay() {
        initMediaPlayerIfNeeded()
        mPlayer?.start()
        // Focus is requested after start(), then listeners and the progress loop are told playback
        // is running.
        requestAudioFocus()
        HeadLinePlayManager.notifyPlayStateChange(true, playingMode?.id ?: -1)
        handleProgressHandler(true)
    }

    private fun playPre() {
        // With no current item there is nothing to step back from, so a stopped state is reported.
        var entity = playingMode ?: run {
            HeadLinePlayManager.notifyPlayStateChange(false, playingMode?.id ?: -1)
            return
        }
        // indexOf uses equals. Example with 3 items: index 0 wraps to 2, index 2 gives 1, and an
        // item not found (-1) also gives 2.
        val index = mMusicList.indexOf(entity)
        entity = when (mPlayModel) {
            0 -> mMusicList[if (index <= 0) mMusicList.size - 1 else index - 1]
            1 -> mMusicList[(0 until mMusicList.size).random()]
            else -> entity // 单曲循环
        }
        setPlay(entity)
    }

    private fun playNext() {
        var entity = playingMode ?: run {
            HeadLinePlayManager.notifyPlayStateChange(false, -1)
            return
        }
        entity = when (mPlayModel) {
            0 -> {
                // Example with 3 items: index 2 wraps to 0, index 0 gives 1, and an item not found
                // (-1) gives 0.
                val index = mMusicList.indexOf(entity)
                mMusicList[if (index == mMusicList.size - 1) 0 else index + 1]
            }

            1 -> mMusicList[(0 until mMusicList.size).random()]
            else -> entity // 单曲循环
        }
        setPlay(entity)
    }

    private fun setPlay(musicEntity: HeadLinesBean?) {
        initMediaPlayerIfNeeded() // 确保 Player 已初始化

        if (mPlayer == null) {
            LogUtils.w(TAG, "setPlay mPlayer is null")
            HeadLinePlayManager.notifyPlayStateChange(false, -1)
            return
        }
        // The reset is queued on the serial dispatcher ahead of the load launched below, so it
        // runs before setDataSource; a null entity still leaves the player reset and idle.
        GlobalScope.launch(mPlayerDispatcher) { mPlayer?.reset() }
        if (musicEntity == null) {
            LogUtils.w(TAG, "setPlay musicEntity is null")
            HeadLinePlayManager.notifyPlayStateChange(false, -1)
            return
        }
        // The item becomes current before its load finishes, so ids reported from now on refer to
        // it.
        playingMode = musicEntity
        PlayStateMgr.savePlayed(playingMode!!.id)
        GlobalScope.launch(mPlayerDispatcher) {
            // The retriever is given the same source as the player, and the finally block always
            // releases it.
            val metaRetriever = MediaMetadataRetriever()
            try {
                val isCache =
                    ProxyVideoCacheManager.getMusicProxy().isCached(musicEntity.audio)
                val proxyPath =
                    ProxyVideoCacheManager.getMusicProxy().getProxyUrl(musicEntity.audio)
                // A cached item has its proxy URL parsed into a Uri and opened with a context;
                // otherwise the URL string is passed directly, with no headers for the retriever.
                if (isCache) {
                    val uri = Uri.parse(proxyPath)
                    metaRetriever.setDataSource(this@HeadLinePlayService, uri)
                    mPlayer!!.setDataSource(this@HeadLinePlayService, uri)
                } else {
                    metaRetriever.setDataSource(proxyPath, emptyMap())
                    mPlayer!!.setDataSource(proxyPath)
                }
                LogUtils.i(TAG, "setPlay start prepare")
                // prepareAsync returns at once, and playback begins in onPrepared.
                mPlayer!!.prepareAsync()

                //通知UI更新状态
                HeadLinePlayManager.notifyPlayStateChange(true, musicEntity.id)

                //通知推送播放事件
                PageEventManager.get().onEventMessage(PageEventConstants.POINTS_HEAD_LINES_03,musicEntity.id.toString())
            } catch (e: Exception) {
                LogUtils.e(TAG, "setPlay error: ${e.message}")
                // The failure handler moves on to the next item, at most once per entry in the
                // list in a row. In single-loop mode (any mode other than 0 or 1), playNext picks
                // the same entity.
                if (++mLoadFailures < mMusicList.size) {
                    playNext() // 播放失败时尝试下一首
                } else {
                    mLoadFailures = 0
                    HeadLinePlayManager.notifyPlayStateChange(false, -1)
                }
            } finally {
                try {
                    // Release has its own try, so its failure is logged and does not leave the
                    // coroutine.
                    metaRetriever.release()
                } catch (e: Exception) {
                    LogUtils.e(TAG, "release error: ${e.message}")
                }
            }
        }
    }

    override fun onBind(intent: Intent?): MyBinder {
        // The binder has no methods, so clients control playback only through broadcasts.
        return MyBinder()
    }

    override fun onPrepared(mp: MediaPlayer) {
        LogUtils.i(TAG, "player onPrepared")
        // A successful prepare ends the failure streak.
        mLoadFailures = 0

        if (mPlayOnPrepare) {
            mp.start()
            requestAudioFocus()
        }
        // The progress loop starts only if start() really put the player into playback.
        handleProgressHandler(isPlaying())
    }

    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        LogUtils.e(TAG, "player error")
        // Reset returns the player to idle, so a new data source is needed before it can play
        // again.
        mPlayer?.reset()
        HeadLinePlayManager.notifyPlayStateChange(false, -1)
        // Outside single-loop mode, returning false makes MediaPlayer also call onCompletion,
        // which moves on to the next track; in single-loop mode the failing track is not restarted.
        return mPlayModel != 0 && mPlayModel != 1
    }

    override fun onCompletion(mp: MediaPlayer?) {
        LogUtils.i(TAG, "player onCompletion")
        // Listeners see progress 0 before the next item loads.
        broadcastTrackProgress(0) // 重置进度
        playNext() // 播放完成时自动切换下一首
    }

    private fun handleProgressHandler(isPlaying: Boolean) {
        if (isPlaying) {
            // post runs the runnable at once, and it then reschedules itself every 300 ms.
            mProgressHandler.post(timerRunnable)
        } else {
            mProgressHandler.removeCallbacks(timerRunnable)
            // Clearing every callback also drops any other pending message on this handler.
            mProgressHandler.removeCallbacksAndMessages(null)
        }
    }

    private fun handleSetProgress(intent: Intent) {
        val player = mPlayer ?: return
        val progress = intent.getIntExtra("progress", player.currentPosition / 1000)
        mPlayer?.seekTo(progress)
        // Playback resumes after the seek, so setting the progress also plays a paused track.
        resumePlay()
    }

    /**
     * 定时刷新进度（毫秒）
     */
    private val timerRunnable = object : Runnable {
        override fun run() {
            if (mPlayer?.isPlaying == true) {
                // Position is reported only while playing; when paused, the loop keeps
                // rescheduling without reporting.
                broadcastTrackProgress(mPlayer!!.currentPosition)
            }
            // Clearing pending callbacks first leaves exactly one tick scheduled, even if the
            // runnable was posted twice.
            mProgressHandler.removeCallbacksAndMessages(null)
            mProgressHandler.postDelayed(this, PROGRESS_UPDATE_INTERVAL)
        }
    }

    private fun broadcastTrackProgress(progress: Int) {
        // The duration is 0 when there is no player.
        HeadLinePlayManager.notifyProgress(progress, mPlayer?.duration ?: 0)
    }

    /**
     * 请求音频焦点
     */
    private fun requestAudioFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From O onward the helper makes the request with this listener; earlier versions use
            // the stream-based call.
            mOreoFocusHandler?.requestAudioFocus(this)
        } else {
            mAudioManager?.requestAudioFocus(
                this,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
            )
        }
    }

    /**
     * 放弃音频焦点
     */
    private fun abandonAudioFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mOreoFocusHandler?.abandonAudioFocus()
        } else {
            mAudioManager?.abandonAudioFocus(this)
        }
    }

    /**
     * 音频焦点变化回调
     *
     * @param focusChange
     */
    override fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> audioFocusGained()
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> duckAudio()
            AudioManager.AUDIOFOCUS_LOSS, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> audioFocusLost()
        }
        // The state is stored after the branch runs, so audioFocusGained still sees the change
        // that came before the gain.
        mPrevAudioFocusState = focusChange
    }

    // 音频焦点丢失，暂停播放
    private fun audioFocusLost() {
        // A loss pauses only running playback and remembers to resume it on gain.
        if (isPlaying()) {
            mWasPlayingAtFocusLost = true
            pausePlay()
        } else {
            mWasPlayingAtFocusLost = false
        }
    }

    /**
     * 音频焦点恢复
     */
    private fun audioFocusGained() {
        // Full volume is always restored first, whatever the earlier loss was.
        unduckAudio()
        if (mWasPlayingAtFocusLost) {
            // After a duck the player kept running, so raising the volume back above is enough.
            if (mPrevAudioFocusState != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                resumePlay()
            }
        }
        mWasPlayingAtFocusLost = false
    }

    /**
     * 降低音频音量（遇到可混音场景时）
     */
    private fun duckAudio() {
        mPlayer?.setVolume(0.3f, 0.3f) // 降低到30%音量
        // Ducking records whether playback was running; the next GAIN restores the volume either
        // way.
        mWasPlayingAtFocusLost = isPlaying()
    }

    /**
     * 恢复音频正常音量（失去混音时）
     */
    private fun unduckAudio() {
        mPlayer?.setVolume(1.0f, 1.0f) // 恢复到100%
    }

    /**
     * Called at the start of every command, so focus bookkeeping restarts as if focus were held.
     */
    private fun notifyFocusGained() {
        mWasPlayingAtFocusLost = false
        mPrevAudioFocusState = AudioManager.AUDIOFOCUS_GAIN
    }

    /**
     * An empty binder, returned by onBind.
     */
    class MyBinder : Binder()

    /**
     * Starts this service through the foreground-start call, then has HeadlinesNotifyMgr build the
     * notification with this service as context.
     */
    fun forceForeground() {
        ContextCompat.startForegroundService(this, Intent(this, HeadLinePlayService::class.java))
        HeadlinesNotifyMgr.createForegroundNotification(this)
    }
}
