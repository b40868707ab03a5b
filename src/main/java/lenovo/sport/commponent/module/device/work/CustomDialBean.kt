package lenovo.sport.commponent.module.device.work

/**
 * @param functionType: -1:普通表盘 0:动态表盘，1:ai表盘，2:ar表盘，4:AIAlbum表盘 5:功能表盘(天气、睡眠。等)
 */
data class CustomDialBean(
    val R: Int,
    val G: Int,
    val B: Int,
    val font: Int, //字体
    val location: Int//位置
) {
    /**
     * Image paths for the dial. The list is mutable, so callers fill it after construction.
     */
    val pathsList: MutableList<String> = mutableListOf()
    var isPuzzle: Boolean = false //是否拼图
    /**
     * Holds two values, width and height. Both are 0 until they are set.
     */
    val resolution: IntArray = IntArray(2) //分辨率
    var functionType: Int = -1 // -1:普通表盘 0:动态表盘，1:ai表盘，2:ar表盘，4:AIAlbum表盘 5:功能表盘(天气、睡眠。等)
    var isAiAlbumType: Boolean = false
    var isAiClassify: Boolean = false //bundleParam里面有数据
    var isThumb: Boolean = false
    /**
     * Same two-value layout as resolution, but for the thumbnail.
     */
    var thumbResolution: IntArray = IntArray(2) //分辨率
    var isNewStyle: Boolean = false
}
