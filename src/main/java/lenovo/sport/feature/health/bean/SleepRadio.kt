/*
 * Record with mutable isDay and fixed sleepType, titleValue and desc; showMore defaults true.
 */
package lenovo.sport.feature.health.bean

data class SleepRadio(
    var isDay: Boolean, val sleepType: Int,
    val titleValue: Int, val desc: String, val showMore: Boolean = true
)
