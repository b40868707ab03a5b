/*
 * Holds one mutable set of health figures: active kcal, intensity time and active time, each with
 * a goal and a percent, plus step, distance and exercise totals.
 */
package lenovo.sport.common.network.entity.health

/**
 * Every parameter has a default, so RainbowInfo() gives zeroed figures and three default
 * RainbowDetailInfo objects.
 */
data class RainbowInfo(
    var activeKcalGoal: Int = 0,
    var activeKcal: Int = 0,
    var activeKcalGoalPercent: Int = 0,
    var intensityTime: Int = 0,
    var intensityGoalPercent: Int = 0,
    var intensityTimeGoal: Int = 0,
    var activeTime: Int = 0,
    var activeTimeGoalPercent: Int = 0,
    var activeTimeGoal: Int = 0,
    var stepCount: Int = 0,
    var distance: Float = 0F,
    var exerciseCount: Int = 0,
    var listActiveKcal: RainbowDetailInfo = RainbowDetailInfo(),
    var listActiveTime: RainbowDetailInfo = RainbowDetailInfo(),
    var listIntensity: RainbowDetailInfo = RainbowDetailInfo()
)
