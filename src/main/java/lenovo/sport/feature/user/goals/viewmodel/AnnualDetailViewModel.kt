/*
 * Loads a yearly goal's detail from the sport API and publishes it. It then builds a
 * month-by-month check-in calendar for the current year, which observers read through LiveData.
 * getGoalType turns each day with signFlag == 1 into a timestamp. requestCalendarClockData is
 * called from both the result and error callbacks passed to launchOnlyResult; on the error path it
 * gets an empty list, so every cell is unchecked. deleteGoalType posts true from its result
 * callback and false from its error callback.
 */
package lenovo.sport.feature.user.goals.viewmodel

import androidx.lifecycle.MutableLiveData
import java.util.Calendar
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.goal.GoalTypeDetailBan
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.feature.user.goals.bean.CalendarClockInBean
import lenovo.sport.feature.user.goals.bean.CalendarClockInDetailBean

class AnnualDetailViewModel : AnnualGoalViewModel() {
    /* 总目标类型目标详情 */
    var goalDetailLiveData = MutableLiveData<GoalTypeDetailBan>()
    /* 打卡 */
    val calendarClockInLivaData = MutableLiveData<List<CalendarClockInBean>>()
    /* 加入执行（取消目标类型）  */
    val deleteGoalTypeLiveData = MutableLiveData<Boolean>()

    /**
     * 目标类型目标详情
     * @param goalType 目标类型
     * @param year 年份
     */
    fun getGoalType(goalType: Int, year: Int) {
        launchOnlyResult(
                { RetrofitManager.instance.apiSport.getGoalType(goalType, year) }, {
            var clockInList = ArrayList<Long>()
            // The current year is used rather than the year argument. Later, contains compares
            // these values by exact equality with each cell's timestamp, so both must be built for
            // the same year and time of day.
            var nowYear = DateUtil.getYear(System.currentTimeMillis() / 1000)
            it.calender?.forEach { calenderClockInBean ->
                calenderClockInBean.list?.forEach { calendarDetailBean ->
                    if (calendarDetailBean.signFlag == 1) {
                        clockInList.add(DateUtil.getTime(nowYear, calenderClockInBean.monthIndex, calendarDetailBean.day))
                    }
                }
            }
            goalDetailLiveData.postValue(it)
            requestCalendarClockData(clockInList)
        }, {
            requestCalendarClockData(arrayListOf())
        }, {}, true)
    }

    private fun requestCalendarClockData(clockInList: List<Long>) {
        val calendarYear = DateUtil.getYear(System.currentTimeMillis() / 1000)
        val calendarMonth = DateUtil.getMonth(System.currentTimeMillis() / 1000)
        val dayStartTime: Long = DateUtil.getDayStartTime()
        val calendarBeanList = ArrayList<CalendarClockInBean>()
        // Builds the current month first and January last. For calendarMonth 2, Calendar months 2,
        // 1 and 0 are produced in that order.
        for (index in 1..(calendarMonth + 1)) {
            val clockInDetailList = ArrayList<CalendarClockInDetailBean>()
            val calendar = Calendar.getInstance()
            calendar.set(calendarYear, calendarMonth + 1 - index, 1, 0, 0, 0)
            val startDay = calendar.time.time / 1000
            val endDay = DateUtil.getEndDayOfMonth(startDay)

            val startDayOfWeekIndex = DateUtil.getWeekOfDayIndex(startDay)
            val endDayOfWeekIndex = DateUtil.getWeekOfDayIndex(endDay)
            val calendarTemp = Calendar.getInstance()
            calendarTemp.timeInMillis = startDay * 1000
            // Moves the grid start back to the first day of that week, so leading cells show the
            // previous month's days.
            calendar.set(Calendar.DAY_OF_WEEK, calendar.firstDayOfWeek)
            // The cell count is leading days, plus days in the month, plus trailing days. For a
            // month starting at index 3, with 30 days and ending at index 4: 2 + 30 + 3 = 35
            // cells, which is five rows.
            val calendarSize = startDayOfWeekIndex - 1 + calendarTemp.getActualMaximum(Calendar.DAY_OF_MONTH) + (7 - endDayOfWeekIndex)

            for (i in 0 until calendarSize) {
                // Each cell resets to the grid start and adds i days, so the offsets never
                // accumulate.
                calendarTemp.timeInMillis = calendar.time.time
                calendarTemp.add(Calendar.DAY_OF_MONTH, i)
                val itemDay = calendarTemp.time.time / 1000
                val day: Int = DateUtil.getDay(calendarTemp.time.time / 1000)
                // Type 0 marks days outside this month or after today. Type 1 marks a past or
                // current day without a check-in. Type 2 marks a checked-in day.
                val clockInType =
                        if (itemDay in (startDay..endDay) && itemDay <= dayStartTime) {
                            if (clockInList.contains(itemDay)) {
                                2
                            } else {
                                1
                            }
                        } else {
                            0
                        }
                clockInDetailList.add(CalendarClockInDetailBean().apply {
                    type = clockInType
                    content = day.toString()
                    timeStamp = itemDay
                })
            }
            calendarBeanList.add(CalendarClockInBean().apply {
                // month holds the timestamp, in seconds, of the first moment of that month.
                month = startDay
                detailList = clockInDetailList
            })
        }
        calendarClockInLivaData.postValue(calendarBeanList)
    }

    /**
     * 取消或加入年目标
     * @param goalType 目标类型
     */
    fun deleteGoalType(goalType: Int) {
        launchOnlyResult(
                { RetrofitManager.instance.apiSport.deleteGoalType(mapOf("goalType" to goalType)) }, {
            deleteGoalTypeLiveData.postValue(true)
        }, {
            deleteGoalTypeLiveData.postValue(false)
        }, {}, true)
    }
}
