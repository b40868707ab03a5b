/*
 * Popup entry whose popCount is its only mutable field; title and introduce may be null and
 * default to empty.
 */
package lenovo.sport.common.network.entity.opts

data class DialogAdModel(
    val id: String,
    val title: String? = "",
    val introduce: String? = "",
    val img: String,
    val popFrequency: Int,
    var popCount: Int,
    val jumpVo: OptsJumpModel
)
