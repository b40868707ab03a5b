/*
 * Pairs an integer position with a mutable selection flag.
 */
package lenovo.sport.feature.device.dial.bean

data class CustomPositionModel(val position: Int, var isSelect: Boolean = false)
