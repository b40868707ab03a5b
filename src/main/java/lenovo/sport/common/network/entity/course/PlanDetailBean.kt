/*
 * Groups a plan week's settings with its list of day title beans, and is Serializable.
 */
package lenovo.sport.common.network.entity.course

import java.io.Serializable

data class PlanDetailBean(
    var weekNum: Int,
    var remindTime: String = "",
    val startTime: Long,
    val isExistPlan: Int,
    var exercisePlanWeekDetailsVOList: List<PlanDetailTitleBean>
) : Serializable
