/*
 * Pairs a color name with its red, green and blue values.
 */
package lenovo.sport.common.network.entity.device.dial

data class GalleryColorBean(
    val name: String,
    val rgbR: Int,
    val rgbG: Int,
    val rgbB: Int
) {
    /**
     * This is declared outside the constructor, so equality and copy ignore it, and copies start
     * as false.
     */
    var isSelect = false
}
