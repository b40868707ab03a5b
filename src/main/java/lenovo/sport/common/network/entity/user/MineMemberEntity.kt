package lenovo.sport.common.network.entity.user

/**
 * 标记跳转的类别，
 * JUMP_TYPE_POINT 打开积分会员页
 * JUMP_TYPE_VIP_H5 打开会员H5页
 * JUMP_TYPE_DIAL 跳转到表盘详情页
 * JUMP_TYPE_WARGING 跳转到警告设置页
 */
data class MineMemberEntity(
    val icon:Int,
    val title:String,
    val isNew:Boolean = false,
    val jumpType:Int
) {
    /** Set for the point mall's entry. */
    var isShowMall: Boolean = false
        private set

    constructor(resId: Int, title: String, type: Int, isShowMall: Boolean = false) : this(resId, title, false, type) {
        this.isShowMall = isShowMall
    }

    /**
     * These codes are matched against jumpType; JUMP_TYPE_CODE is missing from the list above, and
     * each value must stay distinct.
     */
    companion object {
        const val JUMP_TYPE_POINT = 0
        const val JUMP_TYPE_VIP_H5 = 1
        const val JUMP_TYPE_DIAL = 2
        const val JUMP_TYPE_WARGING = 3
        const val JUMP_TYPE_CODE = 4
    }
}
