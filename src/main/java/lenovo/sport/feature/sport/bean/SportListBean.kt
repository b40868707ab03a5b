/*
 * Collects one day's totals, per-type statistics and individual records together with two expand
 * flags for the list UI.
 */
package lenovo.sport.feature.sport.bean

import lenovo.sport.common.network.entity.sport.SportTypeTotal
import lenovo.sport.commponent.module.data.SportData
import java.io.Serializable

/**
 * 每日的运动总结数据
 */
class SportListBean() : Serializable {
    /**
     * 日期
     */
    var dayNo = 0
    var totalDistance = 0
    var totalTime = 0
    var totalNumber = 0
    var totalKcal = 0f
    var isExpanded = false//当前是否为展开状态
    var isTypeExpanded = false//下拉列表是否展开了
    var statisticsList: List<SportTypeTotal>? = null//运动类型统计
    /**
     * Starts as an empty list rather than null, unlike statisticsList.
     */
    var dataList: List<SportData> = ArrayList() //每条运动记录
}
