/*
 * Plays a local audio file through one ExoPlayer built from the application context and reports
 * the outcome to one registered callback. startPlay replaces the current item, then prepares and
 * starts it. The listener reports code 1 when playback reaches the ended state and -1 on player
 * errors, always with an empty string as payload. Pause, resume, mute and stop all act on the same
 * player. destroy drops the callback and releases the player, so it must be the last call on an
 * instance.
 */
package lenovo.sport.module.tts

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import java.io.File
import lenovo.sport.common.base.BaseApplication
import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.log.LogUtils

class TTSPort {

    private val TAG = "TTSPort"

    private val player = ExoPlayer.Builder(BaseApplication.getContext()).build()

    /**
     * Null until setCallback runs; while null, results are only logged.
     */
    private var callback: BaseCallback<String>? = null

    init {
        player.addListener(object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {
                LogUtils.i(TAG, "onPlayerError: ${error.message}")
                callback?.callback(-1, "")
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_ENDED) {
                    LogUtils.i(TAG, "play completion")
                    callback?.callback(1, "")
                }
            }
        })
    }

    fun startPlay(path: String) {
        LogUtils.i(TAG, "start play: $path")
        try {
            val uri = Uri.fromFile(File(path))
            player.setMediaItem(MediaItem.fromUri(uri))
            player.prepare()
            player.play()
        } catch (e: Exception) {
            e.printStackTrace()
            // Setup exceptions report -1, the same code as onPlayerError, so callers handle one
            // failure code.
            callback?.callback(-1, "")
            LogUtils.e(TAG, "play error: ${e.message}")
        }

    }

    fun setCallback(callback: BaseCallback<String>) {
        this.callback = callback
    }

    fun isPlaying(): Boolean {
        return player.isPlaying
    }

    fun resumePlay() {
        try {
            // Sets playWhenReady instead of preparing again, so it only continues media still
            // loaded; after stop() cleared the items there is nothing to resume.
            player.playWhenReady = true
        } catch (_: Exception) {

        }

    }

    fun pausePlay() {
        try {
            player.pause()
        } catch (_: Exception) {

        }
    }

    fun setMute(isMute: Boolean) {
        // Full mute or full volume only; there are no levels in between.
        player.volume = if (isMute) 0f else 1f
    }

    fun stop() {
        try {
            player.stop()
            player.clearMediaItems()
        } catch (_: Exception) {
        }
    }

    fun destroy() {
        LogUtils.i(TAG, "destroy")
        callback = null
        player.stop()
        player.release()
    }

}
