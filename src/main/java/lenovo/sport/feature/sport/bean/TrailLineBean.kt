/*
 * A distance paired with an isDotted flag that defaults to false.
 */
package lenovo.sport.feature.sport.bean

data class TrailLineBean(val distance: Double, val isDotted: Boolean = false)
