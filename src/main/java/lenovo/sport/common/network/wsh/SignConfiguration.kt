/*
 * Describes one entry of the sign-in schedule: day number, text, prize fields, reward points, jump
 * link and the signed-in flag. The id, jump fields, points, description and state can be changed
 * after construction, while the other fields are fixed. toString prints every property by name.
 */
package lenovo.sport.common.network.wsh

class SignConfiguration(
    var id: Long,//主键id
    val name: String?,//文本内容
    val day: Int,//天数
    val prizeType: String?,
    val prizeId: String?,
    var jumpTarget: String?,//跳转链接
    var jumpType: String?,
    var point: Int,//奖励积分
    var description: String?,//描述

    val languageId: Int,
    var state: Boolean,//是否签到
) {
    override fun toString(): String {
        return "SignConfiguration(id=$id, name=$name, day=$day, prizeType=$prizeType, prizeId=$prizeId, jumpTarget=$jumpTarget, jumpType=$jumpType, point=$point, description=$description, languageId=$languageId, state=$state)"
    }
}
