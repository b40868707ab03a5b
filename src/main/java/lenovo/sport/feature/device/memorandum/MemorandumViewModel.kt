/*
 * Records a received audio file as a stored memo and plays memos through one MediaPlayer at a
 * time. startPlayMusic starts a main-thread ticker that publishes the position every 200 ms, and
 * pausePlay, cancel, completion and destroy stop it. player and playingPath together decide
 * whether a call resumes the current file or loads a new one. onCleared releases the player
 * through destroy.
 */
package lenovo.sport.feature.device.memorandum

import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.storage.memorandum.MemorandumMgr
import lenovo.sport.common.storage.memorandum.MemorandumModel
import java.io.File

/**
 * Voice memos: keeps a memo file received from the watch (MemorandumTransActivity) and plays one
 * back (MemorandumDesActivity). playState is 1 while playing, 0 otherwise; playProgress is in
 * milliseconds.
 */
class MemorandumViewModel : BaseViewModel() {

    val playProgress = MutableLiveData<Int>()
    val playState = MutableLiveData<Int>()

    private var player: MediaPlayer? = null
    private var playingPath: String? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Stops re-posting itself once the player is no longer playing, so a pause or the end of the
     * file ends the chain.
     */
    private val progressTask = object : Runnable {
        override fun run() {
            player?.let {
                playProgress.value = it.currentPosition
                if (it.isPlaying) handler.postDelayed(this, 200L)
            }
        }
    }

    /**
     * The duration is truncated to whole seconds: 65400 ms gives 65, and unreadable metadata gives
     * 0.
     */
    fun saveData(path: String) {
        val file = File(path)
        val model = MemorandumModel(path, System.currentTimeMillis(), file.nameWithoutExtension)
        model.duration = (readDurationMs(path) / 1000).toInt()
        MemorandumMgr.save(model)
    }

    /**
     * Returns 0 when there is no duration, it isn't a number, or the source can't be opened. The
     * retriever is released on every path.
     */
    private fun readDurationMs(path: String): Long {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
        } catch (e: Exception) {
            LogUtils.e(TAG, "duration of $path: ${e.message}")
            0L
        } finally {
            retriever.release()
        }
    }

    fun isPlaying(): Boolean = player?.isPlaying == true

    /**
     * A matching path resumes the existing player. Any other path releases the old player and
     * prepares the new file synchronously. If preparing fails, the method returns before playState
     * is touched.
     */
    fun startPlayMusic(path: String) {
        val current = player
        if (current != null && playingPath == path) {
            current.start()
        } else {
            destroy()
            val created = MediaPlayer()
            try {
                created.setDataSource(path)
                created.prepare()
            } catch (e: Exception) {
                LogUtils.e(TAG, "play $path: ${e.message}")
                created.release()
                return
            }
            created.setOnCompletionListener {
                handler.removeCallbacks(progressTask)
                // Snaps progress to the full length, so the bar ends at the end.
                playProgress.value = it.duration
                playState.value = 0
            }
            player = created
            playingPath = path
            created.start()
        }
        playState.value = 1
        handler.post(progressTask)
    }

    fun pausePlay() {
        player?.takeIf { it.isPlaying }?.pause()
        handler.removeCallbacks(progressTask)
        playState.value = 0
    }

    fun setSeek(progress: Int) {
        player?.seekTo(progress)
    }

    fun duration(): Int = player?.duration ?: 0

    /**
     * Clearing playingPath makes the next start prepare a new player even for the same path,
     * because a stopped MediaPlayer can't simply start again.
     */
    fun cancel() {
        handler.removeCallbacks(progressTask)
        player?.takeIf { it.isPlaying }?.let {
            it.stop()
            playingPath = null
        }
    }

    fun destroy() {
        handler.removeCallbacks(progressTask)
        player?.release()
        player = null
        playingPath = null
    }

    override fun onCleared() {
        super.onCleared()
        destroy()
    }
}
