/*
 * Serializable, read-only record of a jump type, target value and extension string.
 */
package lenovo.sport.common.network.entity.opts

import java.io.Serializable

data class OptsJumpModel(
    //跳转类型
    val jumpType: Int,
    //跳转值
    val jumpInfo: String,
    //扩展字段
    val extendInfo: String

):Serializable
