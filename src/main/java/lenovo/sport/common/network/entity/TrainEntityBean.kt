/*
 * Groups three training data classes under one object, so callers name them as TrainEntityBean.X;
 * they have no behavior beyond what Kotlin generates for data classes.
 */
package lenovo.sport.common.network.entity

object TrainEntityBean {
    /**
     * Every field is read-only: dates are Long values, the same type as startDate, and remindTime
     * is a String.
     */
    data class SaveCustomPlanBean(
        val startDate: Long,
        val remindTime: String,
        val planModelId: Int,
        val dayList: List<Long>
    )

    /**
     * startDate is the only var, so it can be reassigned after construction; both id lists are
     * MutableList and can also be changed in place.
     */
    data class RequestAddTrainPlanBean(
        var startDate: Long,
        val runningList: MutableList<Int>,
        val courseList: MutableList<Int>,
        val remindTime: String
    )
    /**
     * Only avgHeartRate has a default (null), so it is the only argument a caller may omit; the
     * trailing comma after createTime is legal in Kotlin parameter lists.
     */
    data class SaveSportMovementBean(
        val userId: Int,
        val courseId:Long,//固室端课表课程id
        val courseType:Int,//线上课程类型
        val courseActionId: Int,//当前组动作id
        val name: String,//当前组动作名称
        val avgHeartRate:Int? = null,//平均心率
        val keyword: String,//关键字
        val saveType: Int,//保存方式1：固定运动日期,2：每次都记录
        val actionCount: Int,//动作组数
        val motionDuration: Long,//运动时长
        val fromType: Int,//1定制训练2就是每日训练
        val appTime: Long,//app产生时间
        val consumeKcal: Double,//卡路里消耗
        val createTime: Long,
    )
}
