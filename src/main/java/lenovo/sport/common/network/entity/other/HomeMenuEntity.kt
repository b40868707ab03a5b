/*
 * Immutable data class for one home menu entry, with an integer fallback image; cornerMark, type
 * and firmwareId are optional, and jumpVo is required.
 */
package lenovo.sport.common.network.entity.other

import lenovo.sport.common.network.entity.opts.OptsJumpModel

data class HomeMenuEntity(
    val menuName: String?,
    val img: String?,
    val defaultImg: Int,
    val cornerMark: String? = null,
    val type: Int = 0,
    val firmwareId: Int = 0,
    val jumpVo: OptsJumpModel
)
