/*
 * Callback receiving a time, its maximum and a scale, all floats.
 */
package lenovo.sport.module.video.interfaces

interface OnProgressVideoListener {
    fun updateProgress(time: Float, max: Float, scale: Float)
}
