/*
 * Callbacks for audio progress, readiness and play-state changes, with the current values.
 */
package lenovo.sport.module.play

import lenovo.sport.module.play.models.AudioEntity

interface AudioPlayListener {

    fun onProgressChange(progress: Int, duration: Int)

    fun onPrepared()

    fun onMusicPlayStateChange(isPlay: Boolean, entity: AudioEntity?)
}
