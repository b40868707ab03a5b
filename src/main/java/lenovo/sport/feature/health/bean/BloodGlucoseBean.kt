/*
 * Immutable pair of a Double value and an Int timeType; data class equality compares both.
 */
package lenovo.sport.feature.health.bean

data class BloodGlucoseBean(
    val value: Double,
    val timeType: Int
)
