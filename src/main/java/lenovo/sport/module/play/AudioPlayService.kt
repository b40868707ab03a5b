/*
 * Plays a list of audio entries in a background service that is driven only by start intents, and
 * publishes play state and progress through AudioPlayManager. onStartCommand maps each action to a
 * handler; track changes go through setPlay, which resets the shared MediaPlayer on an IO
 * coroutine and then hands the entry to play for data-source setup and asynchronous preparation.
 * The MediaPlayer callbacks then start playback, move to the next entry or restart the current
 * one, depending on playModel. Audio-focus callbacks pause, resume or lower the volume, using
 * flags that record whether audio was playing when focus was lost.
 */
package lenovo.sport.module.play

import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.PowerManager
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import lenovo.sport.common.ProxyVideoCacheManager
import lenovo.sport.common.log.LogUtils
import lenovo.sport.module.play.helps.OreoAudioFocusHandler
import lenovo.sport.module.play.models.AudioEntity
import lenovo.sport.module.play.notify.HeadlinesNotifyMgr

class AudioPlayService : Service(), MediaPlayer.OnPreparedListener,
    MediaPlayer.OnErrorListener,
    MediaPlayer.OnCompletionListener, AudioManager.OnAudioFocusChangeListener {

    /**
     * State lives in the companion, so other code can read the player, mode and current entry
     * without binding, since onBind returns null; it outlives each service instance until
     * onDestroy clears the player.
     */
    companion object {

        private const val PROGRESS_UPDATE_INTERVAL: Long = 300

        private const val TAG = "AudioPlayService"
        /**
         * Created lazily by initMediaPlayerIfNeeded and shared by every handler; set to null only
         * in onDestroy.
         */
        var mPlayer: MediaPlayer? = null
        private var mAudioManager: AudioManager? = null
        private var mOreoFocusHandler: OreoAudioFocusHandler? = null
        private var mWasPlayingAtFocusLost = false
        private var mIsServiceInitialized = false
        private var mPrevAudioFocusState = 0
        private var mPlayOnPrepare: Boolean = true
        /**
         * Takes 1 for random order and 2 for repeating the current entry; any other value plays
         * the list in order.
         */
        var playModel: Int = 0
        /**
         * The entry now loaded or playing; neighbours are found by matching its url against
         * mMusicList.
         */
        var playingMode: AudioEntity? = null

        fun getModel() = playModel

        fun getPlayModel() = playingMode

        fun isPlaying(): Boolean = mPlayer?.isPlaying ?: false

        fun getDuration() = mPlayer?.duration ?: 0

        fun getProgress() = mPlayer?.currentPosition ?: 0
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Serialises reset and play across the IO coroutines that setPlay launches, so two quick track
     * changes cannot interleave reset and setDataSource on the shared player.
     */
    private val lock = Any()
    /**
     * Handler() with no looper argument binds to the thread that constructs the service, and the
     * progress ticks run there.
     */
    private var mProgressHandler: Handler? = Handler()
    private var mMusicList = ArrayList<AudioEntity>()
    /**
     * Counts consecutive load failures in play; it is reset to zero by a successful prepare or
     * once every entry has failed.
     */
    private var mLoadFailures = 0

    override fun onCreate() {
        super.onCreate()
        mAudioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mOreoFocusHandler = OreoAudioFocusHandler(this.applicationContext);
        }
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // Every command first clears the focus-loss flag and records focus as gained, so stale
        // focus history does not trigger a resume.
        notifyFocusGained();
        val action = intent.action
        when (action) {
            "lenovo.sport.module.play.audio.action.SET_PROGRESS" -> {
                LogUtils.i(TAG, "onStartCommand action: SET_PROGRESS")
                handleSetProgress(intent);
            }
            "lenovo.sport.module.play.audio.action.START" -> {
                LogUtils.i(TAG, "onStartCommand action: START")
                handlerStart(intent);
            }
            "lenovo.sport.module.play.audio.action.SET_MODE" -> {
                LogUtils.i(TAG, "onStartCommand action: SET_MODE")
                handleSetModel(intent);
            }
            "lenovo.sport.module.play.audio.action.PAUSE" -> {
                LogUtils.i(TAG, "onStartCommand action: PAUSE")
                handlePlayPause();
            }
            "lenovo.sport.module.play.audio.action.PRE" -> {
                LogUtils.i(TAG, "onStartCommand action: PRE")
                handlePrevious();
            }
            "lenovo.sport.module.play.audio.action.NEXT" -> {
                LogUtils.i(TAG, "onStartCommand action: NEXT")
                handleNext();
            }
            "lenovo.sport.module.play.audio.action.ADD_LIST" -> {
                // The non-null assertion makes the command throw if the intent carries no
                // musicList extra.
                val musicList: MutableList<AudioEntity> =
                    intent.getParcelableArrayListExtra("musicList")!!
                val curPosition = intent.getIntExtra("curPosition", -1)
                LogUtils.i(TAG, "onStartCommand action: ADD_LIST . curPosition${curPosition}")
                // curPosition takes -1 to append, -2 to replace the list while keeping the current
                // entry, and any other value to replace the list outright.
                when (curPosition) {
                    -1 -> { //ALL ADD
                        mMusicList.addAll(musicList)
                    }

                    -2 -> { // replace and keep the playing entry's type in sync
                        mMusicList.clear()
                        mMusicList.addAll(musicList)
                        // indexOfFirst compares with equals, so when no url matches, entity is
                        // null, indexOf is -1 and the current type is left as it is.
                        val entity = mMusicList.find {
                            it.url == playingMode?.url
                        }
                        val indexOf = mMusicList.indexOfFirst {
                            it == entity
                        }
                        if (indexOf >= 0) {
                            playingMode?.type = mMusicList[indexOf].type
                        }
                    }

                    else -> {
                        //REPLACE
                        mMusicList.clear()
                        mMusicList.addAll(musicList)
                    }
                }
            }
            "lenovo.sport.module.play.audio.action.STOP" -> {
                LogUtils.i(TAG, "onStartCommand action: STOP")
                playingMode = null
                mPlayer?.stop()
                AudioPlayManager.notifyPlayStateChange(false, playingMode)
                stopForeground(true)
                HeadlinesNotifyMgr.clear()
                stopSelf()
            }
        }
        // With START_NOT_STICKY the system does not recreate the service after it is killed, so
        // playback resumes only with a new START intent.
        return START_NOT_STICKY
    }

    private fun handleSetModel(intent: Intent) {
        // The mode is ignored until a START has created the player.
        if (mPlayer != null) playModel = intent.getIntExtra("playModel", 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        handleProgressHandler(false)
        mPlayer?.stop()
        mPlayer?.release()
        mPlayer = null
        mIsServiceInitialized = false;
        abandonAudioFocus();
    }

    /**
     * Replaces the list with the given entries and plays the one at index. The player work runs on
     * an IO coroutine, so this returns before preparation begins.
     */
    private fun handlerStart(intent: Intent) {
        val musicList: MutableList<AudioEntity> =
            intent.getParcelableArrayListExtra("musicList")!!
        val parseInt = intent.getIntExtra("index", 0)
        playModel = intent.getIntExtra("playModel", 0)
        // An out-of-range index extra throws here, before the stored list is touched.
        playingMode = musicList[parseInt]
        mMusicList.clear()
        mMusicList.addAll(musicList)
        GlobalScope.launch(Dispatchers.IO) {
            mWasPlayingAtFocusLost = false
            initMediaPlayerIfNeeded()
            mIsServiceInitialized = true;
            mPlayOnPrepare = true
            setPlay(playingMode)
        }
    }

    private fun initMediaPlayerIfNeeded() {
        if (mPlayer != null) return
        val player = MediaPlayer()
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

    private fun handlePlayPause() {
        mPlayOnPrepare = true
        if (isPlaying()) {
            pausePlay()
        } else {
            resumePlay()
        }
    }

    /**
     * Stopping the ticks as well as pausing keeps listeners from receiving a frozen position every
     * 300 ms.
     */
    private fun pausePlay() {
        initMediaPlayerIfNeeded()
        mPlayer?.pause()
        AudioPlayManager.notifyPlayStateChange(false, playingMode)
        handleProgressHandler(false)
    }

    /**
     * Starts the player directly without preparing it, so it expects a player that is already
     * prepared, paused or playing.
     */
    private fun resumePlay() {
        initMediaPlayerIfNeeded()
        mPlayer?.start()
        requestAudioFocus();
        AudioPlayManager.notifyPlayStateChange(true, playingMode)
        handleProgressHandler(true)
    }

    /**
     * Sequential mode wraps around: with three entries and the current at 0, the previous is index
     * 2. An unmatched current entry gives i = -1, which also lands on the last entry.
     */
    private fun playPre() {
        val playMode = playingMode ?: return
        val entity = mMusicList.find {
            it.url == playMode.url
        }
        val i = mMusicList.indexOfFirst {
            it == entity
        }
        val count = mMusicList.size
        if (count == 0) return
        // play model 1: random
        if (playModel == 1) {
            val index: Int
            // With three entries and the current at 1, the random pick is 0 or 2. With one or two
            // entries it is always index 0, even if that is the current one.
            if (count > 2) {
                index = generateRandomNumber(0, count - 1, i)
            } else {
                index = 0
            }
            AudioPlayManager.notifyPlayStateChange(false, playingMode)
            setPlay(mMusicList[index])
        } else {
            // Only the wrap-around branch sends a paused state before the next setPlay; the plain
            // step does not.
            if (i <= 0) {
                AudioPlayManager.notifyPlayStateChange(false, playingMode)
                setPlay(mMusicList[count - 1])
            } else {
                setPlay(mMusicList[i - 1])
            }
        }
    }


    /**
     * Same search as playPre. In sequential mode the last entry wraps to index 0, and an unmatched
     * entry (i = -1) plays index 0 through i + 1.
     */
    private fun playNext() {
        val playingMode = playingMode ?: return
        val count = mMusicList.size
        if (count == 0) return
        val entity = mMusicList.find {
            it.url == playingMode.url
        }
        val i = mMusicList.indexOfFirst {
            it == entity
        }
        // play model 1: random
        if (playModel == 1) {
            val index: Int
            if (count > 2) {
                index = generateRandomNumber(0, count - 1, i)
            } else {
                index = 0
            }
            AudioPlayManager.notifyPlayStateChange(false, playingMode)
            setPlay(mMusicList[index])
        } else {
            if (i == count - 1) {
                AudioPlayManager.notifyPlayStateChange(false, playingMode)
                setPlay(mMusicList[0])
            } else {
                setPlay(mMusicList[i + 1])
            }
        }
    }


    private fun setPlay(musicEntity: AudioEntity?) {
        initMediaPlayerIfNeeded()
        // Captured locally so the coroutine below resets the player instance that existed when the
        // change was requested.
        val mPlayer = mPlayer
        if (mPlayer == null) {
            LogUtils.w(TAG, "setPlay mPlayer is null")
            AudioPlayManager.notifyPlayStateChange(false, playingMode)
            return
        }
        GlobalScope.launch(Dispatchers.IO) {
            synchronized(lock) {
                // Reset runs on the IO thread just before play() sets a new data source;
                // setDataSource needs the player in the idle state.
                mPlayer.reset()
                play(musicEntity)
            }
        }

    }

    /**
     * Runs inside the lock on an IO thread. It sets the data source and starts prepareAsync, and
     * onPrepared later starts playback.
     */
    private fun play(musicEntity: AudioEntity?) {
        try {
            if (musicEntity == null) {
                LogUtils.w(TAG, "setPlay musicEntity is null")
                AudioPlayManager.notifyPlayStateChange(false, playingMode)
                return
            }
            // playingMode is updated before loading, so when loading fails the playNext below
            // moves on from the entry that failed.
            playingMode = musicEntity
            // A cached entry is opened as a Uri through this Context. An uncached one is given to
            // the player as a plain URL string, and the proxy presumably fetches it.
            val cached = ProxyVideoCacheManager.getMusicProxy().isCached(musicEntity.url)
            val proxyUrl = ProxyVideoCacheManager.getMusicProxy().getProxyUrl(musicEntity.url)
            // The retriever is given the same source and released in finally, whether or not
            // setDataSource succeeds; no metadata is read from it here.
            val mediaMetadataRetriever = MediaMetadataRetriever()
            try {
                if (cached) {
                    val parse = Uri.parse(proxyUrl)
                    mediaMetadataRetriever.setDataSource(this, parse)
                    mPlayer!!.setDataSource(this, parse)
                } else {
                    mediaMetadataRetriever.setDataSource(proxyUrl, emptyMap())
                    mPlayer!!.setDataSource(proxyUrl)
                }
            } finally {
                mediaMetadataRetriever.release()
            }
            LogUtils.i(TAG, "setPlay start prepare")
            mPlayer!!.prepareAsync()
            // Sends a playing state as soon as preparation starts, before any audio is heard.
            AudioPlayManager.notifyPlayStateChange(true, playingMode)
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.e(TAG, "setPlay error: $e message: ${e.message}")
            // A track that fails to load is skipped by moving on to the next one; this repeats at
            // most once per entry in the list.
            if (++mLoadFailures < mMusicList.size) {
                playNext()
            } else {
                mLoadFailures = 0
                AudioPlayManager.notifyPlayStateChange(false, playingMode)
            }
        }
    }

    override fun onPrepared(mp: MediaPlayer) {
        LogUtils.i(TAG, "player onPrepared")
        mLoadFailures = 0
        // mPlayOnPrepare is set true by every path shown before a track change, so a prepared
        // entry starts at once and requests focus.
        if (mPlayOnPrepare) {
            mp.start()
            requestAudioFocus()
        }
        // Ticks start only if the player really began playing, and are stopped otherwise.
        handleProgressHandler(isPlaying())
    }

    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        LogUtils.e(TAG, "player error")
        mPlayer?.reset()
        AudioPlayManager.notifyPlayStateChange(false, playingMode)
        // Outside repeat-one mode, returning false makes MediaPlayer also call onCompletion, which
        // advances to the next entry; in repeat-one mode the failing entry is not restarted.
        return playModel == 2
    }

    override fun onCompletion(mp: MediaPlayer?) {
        LogUtils.i(TAG, "player onCompletion")
        // Sends position 0 so listeners reset their progress display before the next entry loads.
        broadcastTrackProgress(0)
        // play model 2: repeat the current entry
        if (playModel == 2) {
            // Restarts the same entry through the full reset, setDataSource and prepare cycle
            // rather than seeking back to the start.
            playingMode?.let { setPlay(it) }
        } else {
            playNext()
        }
    }

    private fun handleProgressHandler(play: Boolean) {
        if (play) {
            mProgressHandler?.post(timerRunnable)
        } else {
            mProgressHandler?.removeCallbacks(timerRunnable)
            // Clearing every message as well as the runnable also drops any delayed tick that is
            // still pending.
            mProgressHandler?.removeCallbacksAndMessages(null)
        }
    }

    private val timerRunnable: Runnable = object : Runnable {
        override fun run() {
            val player = mPlayer
            if (player != null && player.isPlaying) {
                broadcastTrackProgress(player.currentPosition)
            }
            // Removing pending messages before reposting keeps one tick in the queue, even when
            // handleProgressHandler(true) is called while ticks are already running.
            mProgressHandler?.removeCallbacksAndMessages(null)
            mProgressHandler?.postDelayed(this, PROGRESS_UPDATE_INTERVAL)
        }
    }

    private fun handleSetProgress(intent: Intent) {
        mPlayer?.let {
            // Calls resumePlay afterwards, so a seek also resumes a paused player and requests
            // focus.
            val progress = intent.getIntExtra("progress",it.currentPosition /1000)
            mPlayer?.seekTo(progress)
            resumePlay()
        }
    }

    private fun broadcastTrackProgress(progress: Int) {
        AudioPlayManager.notifyProgress(progress, mPlayer?.duration ?: 0)
    }

    private fun requestAudioFocus() {
        // From Android O the helper object requests focus; older releases use the deprecated
        // stream-based request with this service as the listener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mOreoFocusHandler?.requestAudioFocus(this);
        } else {
            mAudioManager?.requestAudioFocus(
                this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN
            );
        }
    }

    private fun abandonAudioFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mOreoFocusHandler?.abandonAudioFocus()
        } else {
            mAudioManager?.abandonAudioFocus(this);
        }
    }

    override fun onAudioFocusChange(focusChange: Int) {
        // The literals are the AudioManager focus codes: 1 is a gain, -1 and -2 are a full or
        // transient loss, and -3 is a transient loss that allows ducking.
        when (focusChange) {
            1 -> audioFocusGained()
            -1, -2 -> audioFocusLost();
            -3 -> duckAudio();
        }
        // Stored after handling, so audioFocusGained can see which kind of loss came before the
        // gain.
        mPrevAudioFocusState = focusChange;
    }

    private fun audioFocusLost() {
        if (isPlaying()) {
            mWasPlayingAtFocusLost = true; // We may regain focus soon; track that we were playing.
            pausePlay();
        } else {
            mWasPlayingAtFocusLost = false;
        }
    }

    private fun audioFocusGained() {
        unduckAudio();
        if (mWasPlayingAtFocusLost) {
            // Every gain restores the volume above. A duck leaves playback running, so it needs
            // nothing more; any other loss paused the player and needs resumePlay.
            if (mPrevAudioFocusState != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                resumePlay();
            }
        }
        mWasPlayingAtFocusLost = false;
    }

    private fun duckAudio() {
        // Lowers the volume to 30 percent; unduckAudio brings it back to full.
        mPlayer?.setVolume(0.3f, 0.3f)
        // Recorded as for a loss; a later gain restores the volume whether or not audio was
        // playing when ducked.
        mWasPlayingAtFocusLost = isPlaying();
    }

    private fun unduckAudio() {
        mPlayer?.setVolume(1.0f, 1.0f)
    }

    private fun notifyFocusGained() {
        mWasPlayingAtFocusLost = false;
        mPrevAudioFocusState = AudioManager.AUDIOFOCUS_GAIN;
    }

    // Picks a number in min..max (inclusive) other than exclude.
    private fun generateRandomNumber(min: Int, max: Int, exclude: Int): Int {
        while (true) {
            val nextInt = Random.nextInt(min, max + 1)
            if (nextInt != exclude) {
                return nextInt
            }
        }
    }

}
