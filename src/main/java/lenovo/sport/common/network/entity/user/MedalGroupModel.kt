/*
 * Groups medal items by type; isExpand sits outside the constructor, so equals, hashCode and copy
 * ignore it.
 */
package lenovo.sport.common.network.entity.user

import java.io.Serializable

/**
 * 勋章类型
 * isExpand 是否展开
 */
data class MedalGroupModel(
    val typeTitle:String = "",
    val medalTypeId:Int,
    val medalInfoVoList: List<MedalItemModel> = mutableListOf()
):Serializable {
    var isExpand = false
}
