/*
 * Builds up to twelve past report periods (weeks, months or years, by type), walking back from the
 * period before the current one, and posts them through historyLiveDate. The walk stops early once
 * it passes the user's creation time from UserDao.
 */
package lenovo.sport.feature.user.viewmodel

import androidx.lifecycle.MutableLiveData
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.feature.user.report.bean.HistoryReportBean
import lenovo.sport.feature.user.report.bean.ReportBean

open class HistoryReportViewModel : ReportHomeViewModel() {
    var historyLiveDate = MutableLiveData<MutableList<ReportBean>>()
    /**
     * Ends the loop and is never reset to false here, so a later call on the same instance skips
     * the loop and posts an empty list.
     */
    var exit = false

    //获取用户第一次注册时间

    fun initUserDateList(type: String) {
        val startTime = UserDao.getUser().createTime
        val historyReportBeans = mutableListOf<HistoryReportBean>()
        val reportBeans = mutableListOf<ReportBean>()
        // 从当前时间范围的开始时间往前推算
        var calNewTime = System.currentTimeMillis() / 1000
        var startTimeCal = 0L
        var endTimeCal = 0L
        calNewTime = when (type) {
            "1" -> {
                DateUtil.getFirstDayOfWeekMonday(calNewTime)
            }
            "2" -> {
                DateUtil.getFirstDayOfMonth(calNewTime)
            }
            else -> {
                DateUtil.getFirstDayOfYear(calNewTime)
            }
        } - 1000
        while (!exit) {
            when (type) {
                "1" -> {
                    startTimeCal = DateUtil.getFirstDayOfWeekMonday(calNewTime)
                    // A week ends at the end of its Monday plus six days; addDay is given
                    // milliseconds here, hence the multiply and divide by 1000.
                    endTimeCal = DateUtil.addDay(DateUtil.getDayEndTime(startTimeCal) * 1000L, 6) / 1000L
                }
                "2" -> {
                    startTimeCal = DateUtil.getFirstDayOfMonth(calNewTime)
                    endTimeCal = DateUtil.getEndDayOfMonth(calNewTime)
                }
                else -> {
                    startTimeCal = DateUtil.getFirstDayOfYear(calNewTime)
                    endTimeCal = DateUtil.getEndDayOfYear(calNewTime)
                }
            }
            val startTimeBean = startTimeCal
            val endTimeBean = endTimeCal
            historyReportBeans.add(HistoryReportBean(startTimeBean, endTimeBean))
            // Stepping 1000 before this start lands inside the preceding period for the next pass.
            calNewTime = startTimeBean - 1000
            // Every ReportBean shares the same growing historyReportBeans list, not only its own
            // period.
            val reportBean = ReportBean(startTimeBean, historyReportBeans)
            reportBeans.add(reportBean)
            //最多显示12条数据
            if (reportBeans.size >= 12 || startTime.toInt() > calNewTime.toInt()) {
                exit = true
            }
        }
        historyLiveDate.postValue(reportBeans)
    }
}
