/*
 * Immutable set of four goal percentages tagged with x, all defaulting to zero.
 */
package lenovo.sport.common.network.entity.health

data class RainbowList(
    val x: Int = 0,
    val stepGoalPercent: Int = 0,
    val intensityGoalPercent: Int = 0,
    val activeGoalPercent: Int = 0,
    val activeKcalPercent: Int = 0
)
