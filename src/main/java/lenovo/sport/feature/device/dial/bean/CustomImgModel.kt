/*
 * Holds an image path plus flags for selection and adding.
 */
package lenovo.sport.feature.device.dial.bean

data class CustomImgModel(
    val path: String = "",
    var isSelect: Boolean = false,
    val isAdd: Boolean = false
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var videoPath = ""
}
