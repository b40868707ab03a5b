/*
 * Carries a goal type with target and current values typed as Any, so any non-null object fits.
 */
package lenovo.sport.common.network.entity.goal

data class SettingGoalBean(
    var goalType : Int,
    var goalValue : Any,
    var currentValue: Any
)
