/*
 * Single callback signalling that a video has been prepared.
 */
package lenovo.sport.module.video.interfaces

interface OnVideoListener {
    fun onVideoPrepared()
}
