/*
 * Dial style data whose constructor fields are immutable, plus a mutable selection flag.
 */
package lenovo.sport.common.network.entity.device.dial

/**
 * 表盘样式类
 */
data class GalleryStyleBean(
    val name: String,
    val font: Int,
    val topImage: String,
    val middleImage: String,
    val bottomImage: String,
    val bottomFirmwareModuleId: Int
) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it.
     */
    var isSelect = false
}
