/*
 * Banner entry with an image, a page style and a jump target. Because title and sort are declared
 * outside the constructor, equals, copy and toString ignore them.
 */
package lenovo.sport.common.network.entity.opts

data class BannerAdModel(
    val pageStyle: Int,
    val img: String,
    val jumpVo: OptsJumpModel
) {
    var title: String = ""
        get() = field
        set(value) {
            field = value
        }
    /**
     * Starts at -1 until a value is set.
     */
    var sort: Int = -1
        get() = field
        set(value) {
            field = value
        }
}
