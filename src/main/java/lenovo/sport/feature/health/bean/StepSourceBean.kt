/*
 * Immutable pair of an Int stepType and its stepName string.
 */
package lenovo.sport.feature.health.bean

data class StepSourceBean(val stepType: Int,val stepName:String)
