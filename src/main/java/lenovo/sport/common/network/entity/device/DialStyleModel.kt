package lenovo.sport.common.network.entity.device

/**
 * A style of a customizable dial: its preview image, the text colour and font it uses, and
 * whether the user picked it.
 */
data class DialStyleModel(
    var imgUrl: String = "",
    var color: String = "",
    var font: Int = 0,
    var isSelect: Boolean = false
)
