/*
 * Step, distance and kcal counts with matching maxima plus appTime; callers must supply every
 * field.
 */
package lenovo.sport.common.network.entity.health

data class StepInfoDesc(
    val countStep: Int,
    val countDistance: Int,
    val countKcal: Int,
    val maxStep: Int,
    val maxDistance: Int,
    val maxKcal: Int,
    val appTime: Long
)
