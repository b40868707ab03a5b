/*
 * Shows a bar chart of activity for one day, week, month or year, chosen by the "type" argument,
 * with arrows and a calendar dialog to move the viewed period. initData fixes the period and data
 * type. Each navigation path then sets currentTime in epoch seconds, calls checkLastTime to set
 * which layouts and arrows show, and calls stepListByHttp to compute beginTime/endTime, clear the
 * chart and request records from the view model. Results arrive through healthLiveData and are
 * drawn by showChartData, which also fills total, average and goal progress. Bar selections come
 * back through onSelect, and in day mode the start button saves an hourly finish record and
 * reloads.
 */
package lenovo.sport.feature.health.rainbow

import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.DebouncingUtils
import com.github.mikephil.charting.data.BarEntry
import java.util.Calendar
import java.util.Locale
import kotlin.math.abs
import lenovo.sport.common.HealthChangeManager
import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.base.BaseFragment
import lenovo.sport.common.storage.RainbowTargetManager
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.common.utils.HealthUtils
import lenovo.sport.commonui.chart.BaseBarChart
import lenovo.sport.commonui.chart.ChartUtils
import lenovo.sport.commonui.chart.IndicatorBarChart
import lenovo.sport.commonui.chart.data.BarChartData
import lenovo.sport.commonui.chart.data.RangeFill
import lenovo.sport.commonui.dialog.ActivityGoalDialog
import lenovo.sport.commonui.dialog.calendar.CalendarSelectDialog
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.commponent.module.data.HiDataManager
import lenovo.sport.feature.health.databinding.FragmentActiveTimeBinding
import lenovo.sport.feature.health.viewmodel.HealthDataViewModel

class ActiveTimeFragment : BaseFragment<HealthDataViewModel, FragmentActiveTimeBinding>(),
    IndicatorBarChart.OnSelectListener, HealthChangeManager.OnHealthChangeListener {
    /**
     * 当前查看的时间
     */
    private var currentTime: Long = 0
    private var today: Long = 0
    /**
     * Period type from the "type" argument: 0 day, 1 week, 2 month, 3 year, matching the branches
     * of onClick, checkLastTime, stepListByHttp and onSelect.
     */
    private var mType: Int = 0
    /**
     * Day mode reads step records, which carry the hourly finish flag, and the other modes read
     * active-time records with a per-bar detail list.
     */
    private var mDataType = HealthData.DATA_TYPE_ACTIVE_TIME
    private var calendarDialog: CalendarSelectDialog? = null

    /**
     * Goal choices of 1 to 24 hours shown by the goal dialog; activePosition is the list index of
     * the chosen or stored goal.
     */
    val activeData = mutableListOf<Int>()
    var activePosition = 0

    override fun initData() {
        mType = arguments?.getInt("type", 0) ?: 0
        currentTime = DateUtil.getDayStartTime()
        today = currentTime
        when (mType) {
            0 -> {
                mDataType = HealthData.DATA_TYPE_STEP
            }

            else -> {
                mDataType = HealthData.DATA_TYPE_ACTIVE_TIME
            }
        }

        val target = RainbowTargetManager.getTarget()
        // The index is i - 1 because the list starts at 1, so a stored goal of 8 gives index 7. A
        // stored goal outside 1..24 leaves activePosition at 0, the 1-hour entry.
        for (i in 1..24) {
            activeData.add(i)
            if (i == target.active) {
                activePosition = (i - 1)
            }
        }
    }

    override fun initViews() {
        mBinding.progress.setColor(
            lenovo.sport.feature.health.R.color.color_f5f5f5,
            lenovo.sport.feature.health.R.color.color_1883F3
        )
        mBinding.ivLast.setOnClickListener { view -> onClick(view) }
        mBinding.ivRight.setOnClickListener { view -> onClick(view) }
        mBinding.targetProgressStart.setOnClickListener {
            // Marks the hour of the selected bar; in day mode bar x values are hours 0 to 23.
            markActivityFinish(mBinding.mNormalBarChart.selectedEntry.x.toInt())
        }
        mBinding.goalLayout.setOnClickListener {
            // Ignores repeated taps on the goal row within the debounce interval so only one
            // dialog opens.
            if (!DebouncingUtils.isValid(mBinding.goalLayout)) return@setOnClickListener
            ActivityGoalDialog(
                mContext,
                getString(lenovo.sport.feature.health.R.string.set_active_time),
                activeData.map { "$it${getString(lenovo.sport.feature.health.R.string.hour)}/${getString(lenovo.sport.feature.health.R.string.tip_21_0519_05)}" },
                activePosition
            ) {
                // Keeps the chosen index so the dialog reopens on it, then sends the goal in
                // hours, e.g. index 7 sends 8.
                activePosition = it
                mViewModel.modifyActive(activeData[it])
            }.show()
        }

        mBinding.mNormalBarChart.setSelectListener(this)
        // 监听健康数据改变广播
        HealthChangeManager.getInstance().registerListener(30001, this)

        // Picking a day runs the same refresh sequence as the arrow buttons: new currentTime,
        // arrow and layout visibility, then a reload.
        calendarDialog = CalendarSelectDialog(mContext) { time, year, month, day ->
            currentTime = time
            checkLastTime(currentTime)
            stepListByHttp()
        }.apply {
            setMonthChange { year, month ->
                val calendar = Calendar.getInstance()
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                calendar.set(Calendar.YEAR, year)
                // 月份都是从 0 开始的
                calendar.set(Calendar.MONTH, (month - 1))
                // The day-of-month is set to the 1st; the query is meant to key on the month
                // only, and the value is converted from milliseconds to seconds.
                mViewModel.queryDataDay(calendar.getTimeInMillis() / 1000, mType, mDataType)
            }
        }
        // Sets visibility for the starting period; the first request is made by loadData.
        checkLastTime(currentTime)
    }

    override fun addObserve() {
        super.addObserve()
        // The pair's second element holds the records, and each response redraws the whole chart.
        mViewModel.healthLiveData.observe(this) {
            showStepData(it.second)
        }
        mViewModel.modifyResult.observe(this) {
            // After a goal change, redraws from the cached records so the goal line and progress,
            // which showChartData reads from RainbowTargetManager, refresh without a new request;
            // with nothing cached yet it loads instead.
            if (mViewModel.healthLiveData.value != null) {
                showChartData(mType, mViewModel.healthLiveData.value!!.second)
            } else {
                stepListByHttp()
            }
        }
        mViewModel.dayListData.observe(this) {
            // Passes the days returned by queryDataDay to the calendar dialog for marking.
            calendarDialog?.setSchemeDate(it)
        }
    }

    override fun loadData() {
        super.loadData()
        stepListByHttp()
    }

    fun showCalendarDialog() {
        // calendarDialog is created in initViews, so this must only run after the views are set
        // up. It also queries the marked days around currentTime, which is already in seconds.
        calendarDialog!!.show(currentTime)
        mViewModel.queryDataDay(currentTime, mType, mDataType)
    }

    /**
     * Bounds of the viewed period in seconds, written by stepListByHttp and read by showChartData
     * to tell whether the day shown is today.
     */
    private var beginTime: Long = 0
    private var endTime: Long = 0

    fun onClick(view: View) {
        if (view.id == lenovo.sport.feature.health.R.id.iv_last || view.id == lenovo.sport.feature.health.R.id.iv_right) {
            // currentTime is in seconds, so it is passed to the DateUtil helpers multiplied by
            // 1000 and the result is scaled back to seconds below.
            var time: Long = 0
            when (mType) {
                0 -> {
                    time =
                        DateUtil.addDay(currentTime * 1000, if (view.id == lenovo.sport.feature.health.R.id.iv_last) -1 else 1)
                }

                1 -> {
                    time =
                        DateUtil.addDay(currentTime * 1000, if (view.id == lenovo.sport.feature.health.R.id.iv_last) -7 else 7)
                }

                2 -> {
                    time =
                        DateUtil.addMonth(currentTime * 1000, if (view.id == lenovo.sport.feature.health.R.id.iv_last) -1 else 1)
                }

                // The year view steps by 12 months.
                3 -> {
                    time =
                        DateUtil.addMonth(currentTime * 1000, if (view.id == lenovo.sport.feature.health.R.id.iv_last) -12 else 12)
                }
            }
            currentTime = time / 1000
            checkLastTime(currentTime)
            stepListByHttp()
        }
    }

    /**
     * Hides the right arrow when time falls in the current day, week, month or year, so the user
     * cannot step past the present period. Both info layouts are hidden first and only the one for
     * this mode is shown again.
     */
    private fun checkLastTime(time: Long) {
        var last = false
        mBinding.targetProgressLayout.visibility = View.GONE
        mBinding.allAvgLayout.visibility = View.GONE
        when (mType) {
            0 -> {
                last = HealthUtils.isThisDay(time)
                mBinding.targetProgressLayout.visibility = View.VISIBLE
                // Compares start-of-day values so any time on today's date matches, e.g. a
                // late-evening time.
                val showTargetLayout = DateUtil.getDayStartTime() == DateUtil.getDayStartTime(time) // 只有今天（day），目标达成条状态和按钮可以显示
                mBinding.line2.visibility = if (showTargetLayout) View.VISIBLE else View.GONE
                mBinding.targetProgressDesc.visibility = if (showTargetLayout) View.VISIBLE else View.GONE
                mBinding.targetProgressStart.visibility = if (showTargetLayout) View.VISIBLE else View.GONE
            }

            1 -> {
                last = HealthUtils.isThisWeek(time)
                mBinding.allAvgLayout.visibility = View.VISIBLE
            }

            2 -> {
                last = HealthUtils.isThisMonth(time)
                mBinding.allAvgLayout.visibility = View.VISIBLE
            }

            3 -> {
                last = HealthUtils.isThisYear(time)
                mBinding.allAvgLayout.visibility = View.VISIBLE
            }
        }
        // INVISIBLE rather than GONE keeps the arrow's space so the date title does not shift.
        mBinding.ivRight.visibility = if (last) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Computes the period bounds from currentTime, updates the date title, resets the chart and
     * requests records; results come back through healthLiveData.
     */
    private fun stepListByHttp() {
        when (mType) {
            0 -> {
                beginTime = DateUtil.getDayStartTime(currentTime)
                endTime = DateUtil.getDayEndTime(currentTime)
                // 更新日期
                mBinding.tvDay.text = DateUtils.formatDateTime(
                    mContext,
                    currentTime * 1000,
                    DateUtils.FORMAT_SHOW_DATE
                )
            }

            1 -> {
                beginTime = DateUtil.getFirstDayOfWeekFromMonDay(currentTime)
                endTime = DateUtil.getEndDayOfWeekFromMonDay(currentTime)

                // 更新日期
                mBinding.tvDay.text = DateUtils.formatDateRange(
                    mContext,
                    beginTime * 1000,
                    endTime * 1000,
                    DateUtils.FORMAT_ABBREV_TIME
                )
            }

            2 -> {
                beginTime = DateUtil.getFirstDayOfMonth(currentTime)
                endTime = DateUtil.getEndDayOfMonth(currentTime)

                // The month title combines FORMAT_NO_MONTH_DAY with FORMAT_NUMERIC_DATE, so it
                // shows the month and year in numeric form without a day.
                mBinding.tvDay.text = DateUtils.formatDateTime(
                    mContext,
                    currentTime * 1000,
                    DateUtils.FORMAT_NO_MONTH_DAY or DateUtils.FORMAT_NUMERIC_DATE
                )
            }

            3 -> {
                beginTime = DateUtil.getFirstDayOfYear(currentTime)
                endTime = DateUtil.getEndDayOfYear(currentTime)
                mBinding.tvDay.text =
                    DateUtil.toString(currentTime * 1000, "yyyy") + getString(lenovo.sport.feature.health.R.string.year)
            }
        }

        // The chart is reset to an empty data set before the request so bars from the previous
        // period do not stay on screen while loading.
        mBinding.mNormalBarChart.setType(mType, beginTime)
        mBinding.mNormalBarChart.setData(BarChartData(beginTime, mutableListOf()))
        mViewModel.requestHealthData(mDataType, beginTime, endTime, "", 1, true, mType != 0)
    }

    private fun showStepData(healthDataList: List<HealthData>) {
        showChartData(mType, healthDataList)
    }

    /**
     * Turns records into bar entries, sets the axis range and goal line, selects the latest bar
     * and fills the total, average and progress views. In day mode it uses the hourly finish flag,
     * and otherwise the first record's detail list.
     */
    fun showChartData(type: Int, healthDataList: List<HealthData>) {
        var target: Int
        var avg = 0
        var total = 0

        val entrys = mutableListOf<BarEntry>()
        val emptyEntries = mutableListOf<BarEntry>()
        // 数据
        when (type) {
            0 -> {
                // Groups records by hour of day; the linked map keeps the order in which hours
                // first appear.
                val standingMap = linkedMapOf<Int, MutableList<HealthData>>()
                healthDataList.forEach {
                    val hour = DateUtil.getHour(it.time)
                    standingMap.getOrPut(hour) { mutableListOf() }.add(it)
                }
                standingMap.forEach {
                    // An hour counts as finished if any of its records has the flag 1, and it gets
                    // a bar of height 70 on the 0..100 axis set below.
                    val max = it.value.maxOf { it.getValue("value_is_activity_finish") }
                    if (max == 1) {
                        entrys.add(BarEntry(it.key.toFloat(), max.toFloat() * 70))
                    }
                }
                // total is the number of finished hours, so in day mode progress is measured in
                // hours against the hour goal.
                total = standingMap.count {
                    it.value.maxOf { it.getValue("value_is_activity_finish") } == 1
                }
                // For today only, every hour up to now without a bar gets a grey 70-high
                // placeholder plus a zero-height entry that can be selected. E.g. at 9 o'clock
                // with hours 2 and 5 finished, hours 0, 1, 3, 4 and 6 to 9 get placeholders.
                if (beginTime == DateUtil.getDayStartTime()) {
                    for (i in 0..(DateUtil.getCurrentHour())) {
                        if (entrys.find { it.x == i.toFloat() } == null) {
                            emptyEntries.add(BarEntry(i.toFloat(), 70f))
                            entrys.add(BarEntry(i.toFloat(), 0f))
                        }
                    }
                }
                target = 100
            }

            else -> {
                // Only the first record is read; its detail list gives one bar per position, and
                // it also carries the total and avg values.
                if (healthDataList.isEmpty().not()) {
                    val healthData = healthDataList[0]
                    if (healthData.detailList.isNotEmpty()) {
                        for (i in healthData.detailList) {
                            val y = i.getValueY("y")
                            // Zero values are skipped, so empty slots draw no bar and the
                            // selection below lands on the last slot that has a value.
                            if (y > 0) {
                                entrys.add(BarEntry(i.position.toFloat(), y.toFloat()))
                            }
                        }
                    }
                    total = healthData.getValue("total")
                    avg = healthData.getValue("avg")
                }
                // The other modes use a fixed 16-hour axis.
                target = 16

            }
        }

        mBinding.mNormalBarChart.setBarType(BaseBarChart.BAR_TYPE_ROUND_TOP)
        mBinding.mNormalBarChart.setBarColor(
            ContextCompat.getColor(
                mContext,
                lenovo.sport.feature.health.R.color.color_8CC1F9
            )
        )
        mBinding.mNormalBarChart.setHighlightColor(
            ContextCompat.getColor(
                mContext,
                lenovo.sport.feature.health.R.color.color_1883F3
            )
        )
        // Range fills are cleared on every redraw so goal lines from earlier draws do not
        // accumulate.
        mBinding.mNormalBarChart.clearRangeFill()

        val activeTarget = RainbowTargetManager.getTarget().active.toFloat()

        // 普通柱状图
        if (type != 0) {
            // Draws the goal as a line at activeTarget hours; day mode has no goal line because
            // its bars are flags, not hours.
            mBinding.mNormalBarChart.addRangFill(
                RangeFill(
                    0f,
                    activeTarget,
                    ContextCompat.getColor(
                        mContext,
                        lenovo.sport.feature.health.R.color.color_1883F3
                    ),
                    0
                ).apply {
                    lineStyle = 1
                }
            )
                // Five evenly spaced labels, with target 16 giving 0, 4, 8, 12, 16.
                mBinding.mNormalBarChart.setCustomLabel(floatArrayOf(0f, target / 4f, target * 2 / 4f, target * 3 / 4f, target.toFloat()))
        }
        mBinding.mNormalBarChart.setValueRange(0f, target.toFloat())
        // Day mode passes 7 to the chart here, while stepListByHttp passes mType unchanged.
        mBinding.mNormalBarChart.setType(
            if (mType == 0) 7 else mType,
            beginTime
        )
        mBinding.mNormalBarChart.setData(BarChartData(beginTime, entrys))
        // The day-mode placeholders are drawn as a second grey series, and this list stays empty
        // in the other modes.
        mBinding.mNormalBarChart.addData(
            emptyEntries,
            ContextCompat.getColor(mContext, lenovo.sport.feature.health.R.color.color_e5e5e5),
            ContextCompat.getColor(mContext, lenovo.sport.feature.health.R.color.color_cccccc)
        )
        // Selects the bar with the largest x. With no entries it falls back to 23 for a day, 7 for
        // a week, 12 for a year and the number of days in the month.
        mBinding.mNormalBarChart.selectIndex(
            (entrys.maxOfOrNull { it.x } ?: when (type) {
                0 -> 23
                1 -> 7
                3 -> 12
                else -> ChartUtils.getDayCount(beginTime)
            }).toInt()
        )
        mBinding.totalActiveTime.text = total.toString()
        mBinding.avgActiveTime.text = avg.toString()


        mBinding.targetProgress.text = total.toString()
        mBinding.targetProgressUnit.text = "/${activeTarget.toInt()}${getString(lenovo.sport.feature.health.R.string.hour)}"
        // Percentage of the goal, e.g. total 6 and goal 8 give 75. The bar is capped at 100, and a
        // goal of 0 or less shows 0.
        val progress = if (activeTarget <= 0) 0 else (total * 1f / activeTarget * 100).toInt()
        mBinding.progress.setProcess((if (progress > 100) 100 else progress).toFloat())
        // Below 100 percent the text shows the hours left, e.g. goal 8 and total 6 show 2.
        mBinding.targetProgressDesc.text =
            if (progress >= 100) getString(lenovo.sport.feature.health.R.string.active_goal_achievement) else getString(
                lenovo.sport.feature.health.R.string.stand_goal_desc,
                abs(activeTarget.toInt() - total)
            )
    }

    /**
     * Called by the chart when a bar is selected; updates the time label, the status text and, in
     * day mode, the start button.
     */
    override fun onSelect(index: Int, entry: BarEntry) {
        // The chart can call back after the fragment is detached, and the getString and binding
        // calls below need it attached.
        if (activity == null || isDetached || !isAdded) return
        when (mType) {
            0 -> {
                // Builds the hour slot label, e.g. index 9 gives "09:00 - 10:00" and index 23
                // gives "23:00 - 24:00".
                val startTime = String.format(Locale.ENGLISH, "%02d", index)
                val endTime = String.format(Locale.ENGLISH, "%02d", (index + 1))
                val time = "$startTime:00 - $endTime:00"
                // allAvgLayout is GONE only in day mode, as set by checkLastTime, so the button is
                // updated only there.
                if (mBinding.allAvgLayout.visibility == View.GONE) {
                    if (entry.y > 0f) {
                        mBinding.targetProgressStart.isEnabled = false
                        mBinding.targetProgressStart.setTextColor(
                            ContextCompat.getColor(mContext, lenovo.sport.feature.health.R.color.color_666666)
                        )
                        mBinding.targetProgressStart.text = getString(lenovo.sport.feature.health.R.string.ready_Standing)
                    } else {
                        // An hour with no bar can be marked only if it has already started; later
                        // hours get a disabled grey button.
                        val enable = index <= DateUtil.getCurrentHour()
                        mBinding.targetProgressStart.isEnabled = enable
                        mBinding.targetProgressStart.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                if (enable) lenovo.sport.feature.health.R.color.color_ff7300 else lenovo.sport.feature.health.R.color.color_666666
                            )
                        )
                        mBinding.targetProgressStart.text = getString(lenovo.sport.feature.health.R.string.stand_immediately)
                    }
                }
                mBinding.tvTime.text = time
            }

            1 -> {
                // Converts the bar index within the viewed week into a date in seconds for a day
                // label without the year.
                val time = DateUtil.getTimeByWeekIndex(currentTime, index)
                val text = DateUtils.formatDateTime(
                    mContext,
                    time * 1000,
                    DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR
                )

                mBinding.tvTime.text = text
            }

            2 -> {
                val time = DateUtil.getTimeByMonthIndex(currentTime, index)
                val text = DateUtils.formatDateTime(
                    mContext,
                    time * 1000,
                    DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR
                )

                mBinding.tvTime.text = text
            }

            3 -> {
                // In year mode the index is shown as a month number followed by the month unit.
                mBinding.tvTime.text = index.toString() + getString(lenovo.sport.feature.health.R.string.month)
            }
        }


        // Day mode shows done or not done; the other modes show the hours of the selected bar, or
        // "--" for an empty slot.
        mBinding.tvStatus.text = if (mType == 0) {
            getString(if (entry.y > 0f) lenovo.sport.feature.health.R.string.tip_21_0519_28 else lenovo.sport.feature.health.R.string.no_to_complete)
        } else {
            if (entry.y != 0f) {
                getString(lenovo.sport.feature.health.R.string.active_time_hour, entry.y.toInt())
            } else {
                "--"
            }
        }
    }

    /**
     * Saves a step finish record from the phone for the given hour, then reloads the viewed period
     * so the new bar and total appear.
     */
    private fun markActivityFinish(hour: Int) {
        HiDataManager.saveData(
            arrayOf(
                HealthData.createStepActivityFinish(
                    HealthData.DATA_TYPE_STEP,
                    DateUtil.setHour(hour),
                    "Phone",
                    "Phone",
                    true
                )
            ),
            object : BaseCallback<List<HealthData>>() {
                override fun callback(code: Int, t: List<HealthData>) {
                    // Reloads whatever the result code is.
                    stepListByHttp()
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the listener registered under the same id in initViews, so it does not outlive
        // the views.
        HealthChangeManager.getInstance().unregisterListener(30001, this)
    }

    override fun onDataChange(type: Int) {
    }

    companion object {
        /**
         * Stores the period type in the arguments, where initData reads it; 0 or a missing value
         * gives day mode.
         */
        fun newInstance(type: Int) =
            ActiveTimeFragment().apply {
                Bundle().apply {
                    putInt("type", type)
                    arguments = this
                }
            }
    }
}
