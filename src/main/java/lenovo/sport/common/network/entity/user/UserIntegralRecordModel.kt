package lenovo.sport.common.network.entity.user

/**
 * <p>
 *     描述: 积分任务记录</br>
 * </p>
 */
data class UserIntegralRecordModel(
    var appTime: Long = 0,
    val taskId:Int = 0,
    val taskName:String = "",
    val taskScore: Int = 0)
