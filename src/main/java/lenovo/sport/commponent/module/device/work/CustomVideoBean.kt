package lenovo.sport.commponent.module.device.work

/**
 * @param functionType: 2:ar表盘 8:动态表盘
 */
data class CustomVideoBean(
    val R: Int,
    val G: Int,
    val B: Int,
    val font: Int, //字体
    val location: Int//位置
) {
    /**
     * Both paths start empty and must be set before pushing.
     */
    var videoPath: String = ""
    var imgPath: String = ""
    val resolution: IntArray = IntArray(2) //分辨率
    var functionType: Int = -1 // 2:ar表盘 8:动态表盘
    var isNewStyle: Boolean = false
}
