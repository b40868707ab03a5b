/*
 * Pairs a phone contact with its registration and follow status; sorting by the state codes puts
 * followed contacts first, then registered ones.
 */
package lenovo.sport.common.network.entity.friend

import java.io.Serializable

/**
 * registerUserId defaults to -1 and state defaults to 0, which sorts last.
 */
data class ContactInviteUserListBean(
    val contactId: Long,
    var avatar: String? = null,
    val localUserName: String? = null,
    val phone: String,
    var registerUserId: Long = -1L,
    var nickName: String? = "",
    var state: Int = 0
): Serializable,Comparable<ContactInviteUserListBean>{
    companion object {
        //已注册
        const val ALREADY_REGISTER_STATE = 1
        //已关注
        const val ALREADY_FOLLOWED_STATE = 2
    }

    /**
     * 按状态降序：已关注的排前面, 其次是已注册的, 最后是未注册的
     */
    override fun compareTo(other: ContactInviteUserListBean) = when {
        // A higher state sorts earlier, so 2 comes before 1, then 0; equal states return 0.
        state > other.state -> -1
        state < other.state -> 1
        else -> 0
    }

}
