package lenovo.sport.common.network.entity.friend

/**
 * operate is a plain string, so values must match the listed codes exactly.
 */
data class VerifyFriend(
        //操作: WAIT_CHECK待审核 IGNORE忽略 WAIT_INFO等待补充信息 REJECTED已拒绝 PASSED已通过 AGREEN已同意
        val operate:String,

        //请求添加好友的id
        val requestUserId:String
)
