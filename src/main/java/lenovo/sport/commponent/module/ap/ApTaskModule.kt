/*
 * Serializable AP task record whose reward amount is chosen from the user's VIP state each time it
 * is read.
 */
package lenovo.sport.commponent.module.ap

import java.io.Serializable

import lenovo.sport.common.storage.UserDao

data class ApTaskModule(
        val id: Int,// 任务ID
        val title: String, // 任务标题
        val type: Int,      // 任务类型
        private val points: Int,    // AP普通用户的积分数
        private val vipPoints: Int, // VIP用户的AP积分数
        var isComplete: Boolean,    // 是否已经完成
        var completeTime:Long,
        var isReceive: Boolean,     // 是否已经领取了AP奖励
        val tips: String            // 任务提示
) : Serializable {
    /**
     * UserDao.isVip() is checked on every call, so points 10 and vipPoints 20 give 20 for a VIP
     * user and 10 otherwise.
     */
    fun getPoints(): Int {
        return if (UserDao.isVip()) vipPoints else points
    }
}
