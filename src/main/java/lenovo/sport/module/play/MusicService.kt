/*
 * Plays a queue of music entries in a started service and reports playback state, progress,
 * preparation and completion to MusicPlayManager. Intents arriving at onStartCommand carry actions
 * that set the queue, move through it or change play state. Each track goes through setPlay, which
 * resets one shared MediaPlayer and loads the data source on a one-at-a-time IO dispatcher.
 * Playback then resumes through the player's callbacks. The current ids, the player and the
 * audio-focus flags live in the companion object, so other components can read them without a
 * binding.
 */
package lenovo.sport.module.play

import android.app.Service
import android.content.Intent
import android.media.AudioManager
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.PowerManager

import com.blankj.utilcode.util.CollectionUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import lenovo.sport.common.ProxyVideoCacheManager
import lenovo.sport.common.log.LogUtils
import lenovo.sport.commonui.NotifyManager
import lenovo.sport.module.play.helps.OreoAudioFocusHandler
import lenovo.sport.module.play.models.MusicEntity

/**
 * The service is its own prepared, error, completion and focus listener, so player and focus
 * callbacks all arrive here and act on the shared companion state.
 */
class MusicService : Service(), MediaPlayer.OnPreparedListener,
    MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener,
    AudioManager.OnAudioFocusChangeListener {

    /**
     * Created on the thread that builds the service, so posted progress updates run on that
     * thread's looper.
     */
    private var mProgressHandler = Handler()
    /**
     * The queue replaced by each START; PRE, NEXT and auto-advance step through it by index.
     */
    private var mMusicList = ArrayList<MusicEntity>()
    /**
     * Counts data-source failures in a row, so skipping cannot loop forever when no entry in the
     * queue can be loaded.
     */
    private var mSetPlayFailCount = 0

    override fun onCreate() {
        super.onCreate()
        // Kept in the companion object so the focus helpers below can use it on devices below API
        // 26.
        mAudioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mOreoFocusHandler = OreoAudioFocusHandler(applicationContext)
        }
        // A started service that plays audio in the background needs a foreground notification, so
        // it is created as soon as the service exists.
        NotifyManager.createForegroundNotification(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        mPlayer?.stop()
        mPlayer?.release()
        mPlayer = null
        // Stops the progress loop so timerRunnable does not keep reposting itself after the player
        // is gone.
        mProgressHandler.removeCallbacksAndMessages(null)
        stopSelf()
        mIsServiceInitialized = false
        abandonAudioFocus()
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // Every command clears the focus-loss flags, so a later focus gain does not resume
        // playback the user has since changed.
        notifyFocusGained()
        val action = intent.action
        when (action) {
            "lenovo.sport.module.play.action.SET_PROGRESS" -> {
                LogUtils.i(TAG, "onStartCommand action: SET_PROGRESS")
                handleSetProgress(intent)
            }
            "lenovo.sport.module.play.action.START" -> {
                LogUtils.i(TAG, "onStartCommand action: START")
                handlerStart(intent)
            }
            "lenovo.sport.module.play.action.CONTINUE" -> {
                LogUtils.i(TAG, "onStartCommand action: CONTINUE")
                // Lets a track that finishes preparing after this command start playing on its
                // own.
                mPlayOnPrepare = true
                resumePlay()
            }
            "lenovo.sport.module.play.action.PLAY_PAUSE" -> {
                LogUtils.i(TAG, "onStartCommand action: PLAY OR PAUSE")
                handlePlayPause()
            }
            "lenovo.sport.module.play.action.PAUSE" -> {
                LogUtils.i(TAG, "onStartCommand action: PAUSE")
                // A track that finishes preparing after PAUSE stays paused, because onPrepared
                // starts only while this is true.
                mPlayOnPrepare = false
                pausePlay()
            }
            "lenovo.sport.module.play.action.PRE" -> {
                LogUtils.i(TAG, "onStartCommand action: PRE")
                handlePrevious()
            }
            "lenovo.sport.module.play.action.STOP_NO_FINISH" -> {
                LogUtils.i(TAG, "onStartCommand action: STOP_NO_FINISH")
                // Resetting both ids to -1 means getPlayEntity finds no match, so a later NEXT or
                // PRE only reports a stopped state and plays nothing.
                mPlayMusicId = -1L
                mPlayAlbumId = -1L
                mPlayer?.stop()
                MusicPlayManager.notifyPlayStateChange(false, mPlayMusicId)
            }
            "lenovo.sport.module.play.action.NEXT" -> {
                LogUtils.i(TAG, "onStartCommand action: NEXT")
                handleNext()
            }
            "lenovo.sport.module.play.action.STOP" -> {
                LogUtils.i(TAG, "onStartCommand action: STOP")
                mPlayMusicId = -1L
                mPlayAlbumId = -1L
                mPlayer?.stop()
                MusicPlayManager.notifyPlayStateChange(false, mPlayMusicId)
                // Unlike STOP_NO_FINISH, this also ends the service once playback is stopped.
                stopSelf()
            }
        }
        // With START_NOT_STICKY, the system does not restart the service with a null intent if it
        // is killed, which the non-null intent parameter depends on.
        return START_NOT_STICKY
    }

    /**
     * Clears the old queue first, so a START whose intent is null leaves an empty queue rather
     * than a stale one.
     */
    private fun handlerStart(intent: Intent?) {
        mMusicList.clear()
        val music = intent ?: run {
            LogUtils.i(TAG)
            return
        }
        // The "musicList" extra is required; without it this throws. The ids default to -1, and
        // repeat defaults to true.
        val musicList = music.getParcelableArrayListExtra<MusicEntity>("musicList")!!
        val musicId = music.getLongExtra("musicId", -1)
        val musicAlbum = music.getLongExtra("albumId", -1)
        isRepeatPlay = music.getBooleanExtra("isRepeatPlay", true)
        mMusicList.addAll(musicList)
        mPlayMusicId = musicId
        mPlayAlbumId = musicAlbum
        // List, ids and repeat flag are set on the calling thread before player setup moves to a
        // main-thread coroutine.
        GlobalScope.launch(Dispatchers.Main) {
            mSetPlayFailCount = 0
            mWasPlayingAtFocusLost = false
            initMediaPlayerIfNeeded()
            mIsServiceInitialized = true
            mPlayOnPrepare = true
            setPlay(mPlayMusicId)
        }
    }

    /**
     * Lazily creates the single shared player. Each play path calls this first, so any action
     * works even before START has run.
     */
    private fun initMediaPlayerIfNeeded() {
        if (mPlayer != null) {
            return
        }
        val player = MediaPlayer()
        // A partial wake lock keeps the CPU running while the screen is off during playback.
        player.setWakeMode(applicationContext, PowerManager.PARTIAL_WAKE_LOCK)
        player.setAudioStreamType(AudioManager.STREAM_MUSIC)
        player.setOnPreparedListener(this)
        player.setOnCompletionListener(this)
        player.setOnErrorListener(this)
        mPlayer = player
    }

    private fun handlePrevious() {
        mPlayOnPrepare = true
        playPre()
    }

    private fun handleNext() {
        mPlayOnPrepare = true
        playNext()
    }

    /**
     * Toggles from the player's real state and not from a stored flag. Either branch allows the
     * next prepared track to start.
     */
    private fun handlePlayPause() {
        mPlayOnPrepare = true
        if (isPlaying()) {
            pausePlay()
        } else {
            resumePlay()
        }
    }

    private fun pausePlay() {
        initMediaPlayerIfNeeded()
        mPlayer?.pause()
        MusicPlayManager.notifyPlayStateChange(false, mPlayMusicId)
        handleProgressHandler(false)
    }

    /**
     * Focus is asked for on each resume, because losing it pauses playback through audioFocusLost.
     */
    private fun resumePlay() {
        initMediaPlayerIfNeeded()
        mPlayer?.start()
        requestAudioFocus()
        MusicPlayManager.notifyPlayStateChange(true, mPlayMusicId)
        handleProgressHandler(true)
    }

    /**
     * Steps back one entry with no wrap-around. At index 0, or when the current id is not in the
     * queue, it only reports a stopped state.
     */
    private fun playPre() {
        val musicEntity = getPlayEntity(mPlayMusicId) ?: run {
            MusicPlayManager.notifyPlayStateChange(false, mPlayMusicId)
            return
        }
        val index = mMusicList.indexOf(musicEntity)
        if (index == 0) {
            MusicPlayManager.notifyPlayStateChange(false, mPlayMusicId)
            return
        }
        mPlayMusicId = mMusicList[index - 1].musicId
        setPlay(mPlayMusicId)
    }

    /**
     * Internal because setPlay's failure path also calls it. Example with 3 entries: at index 1
     * the next is index 2; at index 2 the index becomes -1, so with repeat on entry 0 plays, and
     * with repeat off it reports stopped.
     */
    internal fun playNext() {
        var musicEntity = getPlayEntity(mPlayMusicId) ?: run {
            MusicPlayManager.notifyPlayStateChange(false, mPlayMusicId)
            return
        }
        var index = mMusicList.indexOf(musicEntity)
        if (index == mMusicList.size - 1) {
            //列表播放完了，如果是列表循环那么返回到第一首歌曲开始播放
            index = -1
            if (!isRepeatPlay) {
                //非循环模式，那么暂停播放了
                MusicPlayManager.notifyPlayStateChange(false, mPlayMusicId)
                return
            }
        }
        mPlayMusicId = mMusicList[index + 1].musicId
        setPlay(mPlayMusicId)
    }

    /**
     * Loads and prepares one track and returns at once; playback starts later in onPrepared. Both
     * the reset and the load are queued on mPlayerDispatcher, so they run in that order.
     */
    private fun setPlay(musicId: Long) {
        initMediaPlayerIfNeeded()
        val player = mPlayer ?: run {
            LogUtils.w(TAG, "setPlay mPlayer is null")
            MusicPlayManager.notifyPlayStateChange(false, mPlayMusicId)
            return
        }
        GlobalScope.launch(mPlayerDispatcher) {
            try {
                player.reset()
            } catch (e: Exception) {
                LogUtils.i(TAG, "--> " + e.message)
            }
        }

        // The player is reset above, so an id of -1 (as set by STOP) leaves it idle
        // without reporting an error.
        if (musicId <= 0L) {
            LogUtils.w(TAG, "setPlay musicId <= 0")
            return
        }
        // An id not found in the queue, for example one from a list replaced by a newer START,
        // reports a stopped state rather than keeping the old track.
        val musicEntity = getPlayEntity(musicId) ?: run {
            LogUtils.w(TAG, "setPlay musicEntity is null")
            MusicPlayManager.notifyPlayStateChange(false, mPlayMusicId)
            return
        }

        GlobalScope.launch(mPlayerDispatcher) {
            // The retriever gets the same source as the player, so an unreadable source fails here
            // before the player is touched, and it is released in finally on every path.
            val mmr = MediaMetadataRetriever()
            try {
                if (musicEntity.isLocalFile) {
                    val parse = Uri.parse(musicEntity.url)
                    mmr.setDataSource(this@MusicService, parse)
                    mPlayer!!.setDataSource(this@MusicService, parse)
                } else {
                    // Remote tracks go through the caching proxy. A cached track is opened as a
                    // local Uri, and an uncached one streams from the proxy URL.
                    val isCacheUrl = ProxyVideoCacheManager.getMusicProxy().isCached(musicEntity.url)
                    val proxyUrl = ProxyVideoCacheManager.getMusicProxy().getProxyUrl(musicEntity.url)
                    if (isCacheUrl) {
                        //已缓存，proxyUrl 是本地文件地址
                        val parse = Uri.parse(proxyUrl)
                        mmr.setDataSource(this@MusicService, parse)
                        mPlayer!!.setDataSource(this@MusicService, parse)
                    } else {
                        mmr.setDataSource(proxyUrl, emptyMap())
                        mPlayer!!.setDataSource(proxyUrl)
                    }
                }
                LogUtils.i(TAG, "setPlay start prepare")
                // prepareAsync returns at once, so "playing" is reported before onPrepared runs.
                // The failure count resets only once a source has loaded.
                mPlayer!!.prepareAsync()
                mSetPlayFailCount = 0
                MusicPlayManager.notifyPlayStateChange(true, musicId)
            } catch (e: Exception) {
                LogUtils.e(TAG, "setPlay error: ${e.message}")
                // If the data source cannot be set, the track is skipped, until every track in
                // the list has failed in a row. With repeat on, this
                // wraps to the first entry like a normal completion.
                mSetPlayFailCount++
                if (mSetPlayFailCount >= mMusicList.size) {
                    mSetPlayFailCount = 0
                    MusicPlayManager.notifyPlayStateChange(false, mPlayMusicId)
                } else {
                    playNext()
                }
            } finally {
                try {
                    mmr.release()
                } catch (e: Exception) {
                    LogUtils.i(TAG, "--> " + e.message)
                }
            }
        }
    }

    /**
     * Linear search by id. Returns null for an empty queue, for a queue over 30000 entries, or for
     * an id not in the queue, so every caller then reports a stopped state.
     */
    private fun getPlayEntity(musicId: Long): MusicEntity? {
        if (CollectionUtils.isEmpty(mMusicList)) {
            LogUtils.i(TAG, "musicService musicEntity is null")
            return null
        }
        if (mMusicList.size > 30000) {
            LogUtils.i(TAG, "musicService Music list is max")
            return null
        }
        mMusicList.forEach {
            if (it.musicId == musicId) {
                return it
            }
        }
        return null
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onPrepared(mp: MediaPlayer) {
        LogUtils.i(TAG, "player onPrepared")
        // Only START, CONTINUE, PLAY_PAUSE, PRE and NEXT set this flag to true, so preparation
        // after PAUSE leaves the track paused but still reports it as prepared.
        if (mPlayOnPrepare) {
            mp.start()
            requestAudioFocus()
        }
        // Starts or stops the progress loop to match the player's real state after the optional
        // start.
        handleProgressHandler(isPlaying())
        MusicPlayManager.notifyPrepared()
    }

    /**
     * Resets the player to clear its error state and returns false, meaning this listener has not
     * handled the error.
     */
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        LogUtils.e(TAG, "player error")
        mPlayer?.reset()
        MusicPlayManager.notifyPlayStateChange(false, mPlayMusicId)
        return false
    }

    /**
     * Sends progress 0 first, so listeners clear the finished track's position before the next
     * track loads.
     */
    override fun onCompletion(mp: MediaPlayer?) {
        LogUtils.i(TAG, "player onCompletion")
        broadcastTrackProgress(0)
        playNext()
        MusicPlayManager.notifyCompletion()
    }

    /**
     * Stopping clears every message on the handler, not just the runnable, so no queued update can
     * revive the loop.
     */
    private fun handleProgressHandler(isPlaying: Boolean) {
        if (isPlaying) {
            mProgressHandler.post(timerRunnable)
        } else {
            mProgressHandler.removeCallbacks(timerRunnable)
            mProgressHandler.removeCallbacksAndMessages(null)
        }
    }

    /**
     * The position read from "progress" is passed straight to seekTo. Seeking also resumes
     * playback and asks for focus.
     */
    private fun handleSetProgress(intent: Intent) {
        if (mPlayer != null) {
            val progress = intent.getIntExtra("progress", mPlayer!!.currentPosition / 1000)
            mPlayer?.seekTo(progress)
            resumePlay()
        }
    }

    /**
     * Duration falls back to 0 when there is no player.
     */
    private fun broadcastTrackProgress(progress: Int) {
        MusicPlayManager.notifyProgress(progress, mPlayer?.duration ?: 0)
    }

    /**
     * Posts progress every PROGRESS_UPDATE_INTERVAL ms while the player is running, and keeps
     * polling while it is paused without a stop call.
     */
    private val timerRunnable = object : Runnable {
        override fun run() {
            if (mPlayer?.isPlaying == true) {
                val currentPosition = mPlayer!!.currentPosition
                broadcastTrackProgress(currentPosition)
            }
            // Clearing before reposting keeps only one pending copy. Repeated posts from
            // handleProgressHandler(true) then merge into one loop after the first run.
            mProgressHandler.removeCallbacksAndMessages(null)
            mProgressHandler.postDelayed(this, PROGRESS_UPDATE_INTERVAL) //0.3秒更新一次
        }
    }

    /**
     * API 26 and later go through the helper; older versions use the stream-based AudioManager
     * call with this service as listener.
     */
    private fun requestAudioFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mOreoFocusHandler?.requestAudioFocus(this)
        } else {
            mAudioManager?.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        }
    }

    private fun abandonAudioFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mOreoFocusHandler?.abandonAudioFocus()
        } else {
            mAudioManager?.abandonAudioFocus(this)
        }
    }

    /**
     * Transient and permanent loss are handled the same way, by pausing. Ducking only lowers the
     * volume.
     */
    override fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> audioFocusGained()
            AudioManager.AUDIOFOCUS_LOSS,
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> audioFocusLost()
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> duckAudio()
        }
        // Recorded after handling, so on the next GAIN audioFocusGained can tell whether the loss
        // was a duck.
        mPrevAudioFocusState = focusChange
    }

    private fun audioFocusLost() {
        if (isPlaying()) {
            mWasPlayingAtFocusLost = true
            pausePlay()
        } else {
            mWasPlayingAtFocusLost = false
        }
    }

    /**
     * Resumes only if playback was running when focus was lost. After a duck, playback never
     * paused, so only the volume is restored.
     */
    private fun audioFocusGained() {
        if (mWasPlayingAtFocusLost) {
            if (mPrevAudioFocusState == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                unduckAudio()
            } else {
                resumePlay()
            }
        }
        mWasPlayingAtFocusLost = false
    }

    private fun duckAudio() {
        mPlayer?.setVolume(0.3f, 0.3f)
        // Set so the following GAIN restores the volume only if the player was running when the
        // duck began.
        mWasPlayingAtFocusLost = isPlaying()
    }

    private fun unduckAudio() {
        mPlayer?.setVolume(1.0f, 1.0f)
    }

    private fun notifyFocusGained() {
        mWasPlayingAtFocusLost = false
        mPrevAudioFocusState = AudioManager.AUDIOFOCUS_GAIN
    }

    /**
     * Companion state outlives any one service instance and is shared with static readers such as
     * isPlaying. onDestroy nulls the player, but the ids and repeat flag persist.
     */
    companion object {
        private const val TAG = "MusicService"
        var mPlayMusicId = -1L
        var mPlayAlbumId = -1L
        /**
         * Shared with static readers; the service itself creates, resets and releases it.
         */
        var mPlayer: MediaPlayer? = null

        // setPlay's resets and loads run one at a time in the order they are called, so two quick
        // NEXT or PRE commands cannot reset the shared player between another load's steps.
        private val mPlayerDispatcher = Dispatchers.IO.limitedParallelism(1)

        /**
         * Starts as 0, which matches no focus constant, until the first command or focus change
         * sets it.
         */
        private var mPrevAudioFocusState = 0
        private var mWasPlayingAtFocusLost = false
        private var mAudioManager: AudioManager? = null
        private var mOreoFocusHandler: OreoAudioFocusHandler? = null
        /**
         * Set by START and cleared in onDestroy; isInit checks the player instead.
         */
        private var mIsServiceInitialized: Boolean = false
        var isRepeatPlay = true
        private var mPlayOnPrepare = true
        private const val PROGRESS_UPDATE_INTERVAL = 300L

        fun getPlayMusicId(): Long {
            return mPlayMusicId
        }

        fun getPlayAlbumId(): Long {
            return mPlayAlbumId
        }

        /**
         * False when no player exists.
         */
        fun isPlaying(): Boolean {
            return mPlayer?.isPlaying ?: false
        }

        fun setPlayRepeat(isRepeat: Boolean) {
            isRepeatPlay = isRepeat
        }

        /**
         * True once any action has created the player, even before a track is loaded.
         */
        fun isInit(): Boolean {
            return mPlayer != null
        }
    }

}
