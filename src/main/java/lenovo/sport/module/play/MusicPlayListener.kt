/*
 * Callbacks for music progress, readiness, play state per track id, and completion.
 */
package lenovo.sport.module.play

interface MusicPlayListener {

    fun onProgressChange(progress: Int, duration: Int)

    fun onPrepared()

    fun onMusicPlayStateChange(isPlay: Boolean, musicId: Long)

    fun onCompletion()
}
