/*
 * Serializable bundle of a friend's basic info, location and recent health data, plus which data
 * function ids apply.
 */
package lenovo.sport.common.network.entity.friend

import java.io.Serializable

import lenovo.sport.common.network.entity.health.HealthUserCalculateDataBean

/**
 * userId is copied from friendUserBasicData only at construction, so reassigning that field later
 * leaves userId unchanged; time likewise defaults to construction time.
 */
data class FriendUserAllDataBean(
    var friendUserBasicData: FriendHomeBean.FriendUserInfo? = null,

    //3定位 4状态数据 5力能指数
    var dataFunctionIds:String? ="3,4,5",
    var locationVo: FriendHomeBean.FriendLocationBean? = null,
    var userRecentlyInfoVo: HealthUserCalculateDataBean? = null,
    var userId:Long?= friendUserBasicData?.userId,
    var time:Long =System.currentTimeMillis()
): Serializable
