package lenovo.sport.feature.device.barrage

/**
 * 弹幕颜色bean
 */
data class BarrageColorBean(
    var color: Int = 0,
    var check: Boolean = false
)
