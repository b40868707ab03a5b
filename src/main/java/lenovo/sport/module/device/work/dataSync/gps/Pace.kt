/*
 * Holds immutable integers for one entry of PaceRecord's list; values are never validated.
 */
package lenovo.sport.module.device.work.dataSync.gps

data class Pace(
    val time: Int,
    val distance: Int,
    val pace: Int,
)
