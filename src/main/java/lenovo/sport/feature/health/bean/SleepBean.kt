/*
 * Immutable pair of an Int sleepType code and an Int sleepDuration.
 */
package lenovo.sport.feature.health.bean

data class SleepBean(val sleepType: Int, val sleepDuration: Int)
