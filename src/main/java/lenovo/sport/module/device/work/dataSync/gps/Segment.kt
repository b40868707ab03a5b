/*
 * Holds immutable integers for one entry of SegmentRecord's list; values are never validated.
 */
package lenovo.sport.module.device.work.dataSync.gps

data class Segment(
    val time: Int,
    val duration: Int,
    val distance: Int,
    val pace: Int,
)
