/*
 * Serializable registered-user record where userId defaults to 0 and avatar, nickname and phone
 * default to null.
 */
package lenovo.sport.common.network.entity.friend

import java.io.Serializable

data class RegisterUserEntity(
        //用户id
        val userId:Long = 0,
        //头像
        val avatar:String? = null,
        //用户昵称
        val nickname:String? = null,
        //用户手机
        val phone:String? = null
): Serializable
