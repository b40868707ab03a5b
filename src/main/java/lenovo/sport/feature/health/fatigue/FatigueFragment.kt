/*
 * Shows fatigue readings on a bar chart for one day, week, month or year, picked by mType (0 to 3)
 * and anchored at mTime, a time in seconds since each use multiplies it by 1000. The arrows and
 * the calendar dialog move mTime and then call checkLastTime, refreshTime and refreshData in that
 * order, so the arrow, the date labels and the request all match the new period. Results come back
 * through the ViewModel's LiveData into showChartData, which fills the chart and the two summary
 * cards and then selects an entry. The chart's select listener then writes the time label and
 * value text for that entry.
 */
package lenovo.sport.feature.health.fatigue

import android.graphics.Color
import android.text.format.DateUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.CollectionUtils
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import lenovo.sport.common.base.BaseFragment
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.common.utils.HealthUtils
import lenovo.sport.common.utils.NumberUtils
import lenovo.sport.commonui.chart.BaseBarChart
import lenovo.sport.commonui.chart.ChartUtils
import lenovo.sport.commonui.chart.data.BarChartData
import lenovo.sport.commonui.chart.data.RangeColor
import lenovo.sport.commonui.dialog.calendar.CalendarSelectDialog
import lenovo.sport.commonui.utils.ImageUtils
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.databinding.FragmentFatigueBinding
import lenovo.sport.feature.health.viewmodel.FatigueViewModel
import java.util.Calendar

/**
 *
 * @desc 疲劳度
 */
class FatigueFragment : BaseFragment<FatigueViewModel, FragmentFatigueBinding>() {
    /**
     * Start of the shown period in seconds; each navigation step replaces it and the statistics
     * observer compares responses against it.
     */
    private var mTime = 0L
    /**
     * Period kind: 0 day (hourly points), 1 week, 2 month, 3 year (min–max ranges); any other
     * value matches no branch and leaves labels and requests unset.
     */
    private var mType = 0
    /**
     * Created in initViews; the dayListData observer uses it, so it must be assigned before that
     * LiveData delivers a value.
     */
    private lateinit var calendarDialog: CalendarSelectDialog
    private val mDataType = HealthData.DATA_TYPE_PRESSURE

    override fun initData() {
        super.initData()

        // The fallback is used only when arguments is null; Bundle.getLong returns 0 for a missing
        // key.
        mTime = arguments?.getLong("lastTime") ?: DateUtil.getDayStartTime()
        mType = arguments?.getInt("type") ?: 0
    }

    override fun initViews() {
        super.initViews()
        // Picking a date runs the same three-step refresh as the arrow buttons.
        calendarDialog = CalendarSelectDialog(mContext) { time: Long, _: Int, _: Int, _: Int ->
            mTime = time
            checkLastTime(mTime)
            refreshTime()
            refreshData()
        }
        calendarDialog.setMonthChange { year: Int, month: Int ->
            val calendar = Calendar.getInstance()
            // The day is set to 1 before year and month so a current day past the new month's end
            // cannot roll over; on the 31st, switching to April would otherwise land on May 1.
            calendar[Calendar.DAY_OF_MONTH] = 1
            calendar[Calendar.YEAR] = year
            // The callback's month is one-based while Calendar.MONTH is zero-based, so April
            // arrives as 4 and is stored as 3.
            calendar[Calendar.MONTH] = month - 1
            // Passes the first of the shown month in seconds so the dialog can mark days that have
            // data.
            mViewModel.queryDataDay(
                calendar.timeInMillis / 1000,
                mType,
                mDataType
            )
        }

        initChart()

        //左侧统计
        mBinding.cardFatigueRange.tvTitle.text = mContext.getString(R.string.tip_21_0624_liu_3)
        mBinding.cardFatigueRange.tvValue.text = "--"
        mBinding.cardFatigueRange.tvUnit.text = ""

        mBinding.cardFatigueAvg.tvTitle.text = mContext.getString(R.string.tip_21_0624_liu_4)
        mBinding.cardFatigueAvg.tvValue.text = "--"
        mBinding.cardFatigueAvg.tvUnit.text = ""

        //选择日期
        mBinding.ivLeft.setOnClickListener { preClick() }
        mBinding.ivRight.setOnClickListener { afterClick() }
        mBinding.llDate.setOnClickListener { showCalendarDialog() }

        // Builds the first screen from the mTime and mType read in initData.
        checkLastTime(mTime)
        refreshTime()
        refreshData()
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.fatigueData.observe(this) { showChartData(it) }
        mViewModel.fatigueStatisticsData.observe(this) { p ->
            if (mTime != p.first) return@observe
            showChartData(p.second)
        }
        mViewModel.dayListData.observe(this) {
            calendarDialog.setSchemeDate(it)
        }
    }

    private fun initChart() {
        mBinding.chartView.setValueRange(0f, 100f)
        mBinding.chartView.setNoDrawSelect(true)
        // The labels sit at the upper ends of the four colour bands added below.
        mBinding.chartView.setCustomLabel(floatArrayOf(0f, 29f, 59f, 79f, 99f))
        mBinding.chartView.setBarColor(Color.WHITE)
        mBinding.chartView.setHighlightColor(Color.WHITE)
        mBinding.chartView.setType(mType, mTime)
        // Four bands cover 0–29, 30–59, 60–79 and 80–100, giving each value one band colour.
        mBinding.chartView.addRangeColor(
            RangeColor(
                0f, 29f,
                ContextCompat.getColor(mContext, R.color.color_pressure_l1),
                ContextCompat.getColor(mContext, R.color.color_pressure_l1)
            )
        )
        mBinding.chartView.addRangeColor(
            RangeColor(
                30f, 59f,
                ContextCompat.getColor(mContext, R.color.color_pressure_l2),
                ContextCompat.getColor(mContext, R.color.color_pressure_l2)
            )
        )
        mBinding.chartView.addRangeColor(
            RangeColor(
                60f, 79f,
                ContextCompat.getColor(mContext, R.color.color_pressure_l3),
                ContextCompat.getColor(mContext, R.color.color_pressure_l3)
            )
        )
        mBinding.chartView.addRangeColor(
            RangeColor(
                80f, 100f,
                ContextCompat.getColor(mContext, R.color.color_pressure_l4),
                ContextCompat.getColor(mContext, R.color.color_pressure_l4)
            )
        )
        // Day view draws single points; other periods draw min–max ranges, matching the two entry
        // shapes built in showDayData and showStatisticsData.
        if (mType == 0) mBinding.chartView.setBarType(BaseBarChart.BAR_TYPE_CIRCLE)
        else mBinding.chartView.setBarType(BaseBarChart.BAR_TYPE_RANGE)
        mBinding.chartView.setSelectListener { index: Int, data: BarEntry ->
            mBinding.tvTime.text = when (mType) {
                // The index is the hour, padded to two digits: 7 gives "07:00" and 15 gives
                // "15:00".
                0 -> if (index < 10) "0" + index + ":00" else index.toString() + ":00"
                1 -> {
                    val time = DateUtil.getTimeByWeekIndex(mTime, index)
                    DateUtils.formatDateTime(
                        mContext, time * 1000,
                        DateUtils.FORMAT_NO_YEAR or DateUtils.FORMAT_SHOW_DATE
                    )
                }
                2 -> {
                    val time = DateUtil.getTimeByMonthIndex(mTime, index)
                    DateUtils.formatDateTime(
                        mContext, time * 1000,
                        DateUtils.FORMAT_NO_YEAR or DateUtils.FORMAT_SHOW_DATE
                    )
                }
                // For a year the index is shown with the month suffix, so index 3 reads as the
                // third month.
                3 -> index.toString() + getString(R.string.month)
                else -> ""
            }
            showValue(data)
        }
        // Pre-selects the slot holding mTime until data arrives and selectLast moves the
        // selection.
        mBinding.chartView.selectIndex(
            when (mType) {
                0 -> DateUtil.getHour(mTime)
                1 -> ChartUtils.timeToIndexFromWeek(mTime)
                2 -> ChartUtils.timeToIndexFromMonth(mTime)
                3 -> ChartUtils.timeToIndexFromYear(mTime)
                else -> 0
            }
        )
    }

    private fun preClick() {
        when (mType) {
            // mTime is turned into milliseconds for DateUtil and back into seconds, stepping one
            // period back.
            0 -> mTime = DateUtil.addDay(mTime * 1000, -1) / 1000
            1 -> mTime = DateUtil.addWeek(mTime * 1000, -1) / 1000
            2 -> mTime = DateUtil.addMonth(mTime * 1000, -1) / 1000
            3 -> mTime = DateUtil.addYear(mTime * 1000, -1) / 1000
        }
        checkLastTime(mTime)
        refreshTime()
        refreshData()
    }

    private fun afterClick() {
        when (mType) {
            // Steps one period forward, the same way preClick steps back.
            0 -> mTime = DateUtil.addDay(mTime * 1000, 1) / 1000
            1 -> mTime = DateUtil.addWeek(mTime * 1000, 1) / 1000
            2 -> mTime = DateUtil.addMonth(mTime * 1000, 1) / 1000
            3 -> mTime = DateUtil.addYear(mTime * 1000, 1) / 1000
        }
        checkLastTime(mTime)
        refreshTime()
        refreshData()
    }

    /**
     * 判断时间是否已经是最新数据
     */
    private fun checkLastTime(time: Long) {
        val b = when (mType) {
            0 -> HealthUtils.isThisDay(time)
            1 -> HealthUtils.isThisWeek(time)
            2 -> HealthUtils.isThisMonth(time)
            3 -> HealthUtils.isThisYear(time)
            else -> false
        }
        // Hides the forward arrow while the shown period is the current one; INVISIBLE keeps its
        // space in the layout.
        mBinding.ivRight.visibility = if (b) View.INVISIBLE else View.VISIBLE
    }

    private fun refreshTime() {
        if (mType == 0) {
            val dateStr = DateUtils.formatDateTime(
                mContext, mTime * 1000,
                DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_DATE
            )
            mBinding.tvTitleDate.text = dateStr
            mBinding.tvDate.text = dateStr
        } else if (mType == 1) {
            val start = DateUtil.getFirstDayOfWeekFromMonDay(mTime)
            val end = DateUtil.getEndDayOfWeekFromMonDay(mTime)
            // The week label spans from the first to the last day that the week helpers return for
            // mTime.
            val dateStr = DateUtils.formatDateRange(mContext, start * 1000, end * 1000, DateUtils.FORMAT_ABBREV_TIME)
            mBinding.tvTitleDate.text = dateStr
            mBinding.tvDate.text = dateStr
        } else if (mType == 2) {
            val dateStr = DateUtils.formatDateTime(
                mContext, mTime * 1000
                , DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_NO_MONTH_DAY
            )
            mBinding.tvTitleDate.text = dateStr
            mBinding.tvDate.text = dateStr
        } else if (mType == 3) {
            // The year label is the four-digit year plus the localized year suffix.
            val dateStr = DateUtil.toString(mTime * 1000, "yyyy") + mContext.getString(R.string.year)
            mBinding.tvTitleDate.text = dateStr
            mBinding.tvDate.text = dateStr
        }
    }

    private fun refreshData() {
        var start = 0L
        var end = 0L
        when (mType) {
            0 -> {
                start = DateUtil.getDayStartTime(mTime)
                end = DateUtil.getDayEndTime(mTime)
            }
            1 -> {
                start = DateUtil.getFirstDayOfWeekFromMonDay(mTime)
                end = DateUtil.getEndDayOfWeekFromMonDay(mTime)
            }
            2 -> {
                start = DateUtil.getFirstDayOfMonth(mTime)
                end = DateUtil.getEndDayOfMonth(mTime)
            }
            3 -> {
                start = DateUtil.getFirstDayOfYear(mTime)
                end = DateUtil.getEndDayOfYear(mTime)
            }
        }
        // Clears the chart and all value texts first, so the old period's numbers are not left on
        // screen while the request is pending.
        mBinding.chartView.setData(BarChartData(mTime, emptyList()))
        mBinding.cardFatigueRange.tvValue.text = "--"
        mBinding.cardFatigueAvg.tvValue.text = "--"
        mBinding.tvValue.text = "--"
        mBinding.tvLevel.text = ""
        // Day data comes back on fatigueData; the other periods send mTime along so the reply on
        // fatigueStatisticsData can be matched in addObserve.
        if (mType == 0)
            mViewModel.requestFatigue(start, end)
        else mViewModel.requestFatigueStatistics(mTime, start, end)
    }

    fun showCalendarDialog() {
        calendarDialog.show(mTime)
        // Here mTime is passed as is, while a month change passes the first of that month.
        mViewModel.queryDataDay(mTime, mType, mDataType)
    }

    private fun showValue(data: BarEntry) {
        if (mType == 0) {
            // A day point of 0 is shown as no reading rather than as the value 0.
            if (data.y == 0f) {
                mBinding.tvValue.text = "--"
                mBinding.tvLevel.text = ""
                return
            }
            // The ViewModel maps the integer value to the level text shown beside it.
            val state = mViewModel.getStateText(mContext, data.y.toInt())
            mBinding.tvValue.text = data.y.toInt().toString()
            mBinding.tvLevel.text = state
        } else {
            // Range entries carry [min, max] from showStatisticsData; yVals of [32, 71] are shown
            // as "32-71".
            if (data.yVals == null || data.yVals.isEmpty()) {
                mBinding.tvValue.text = "--"
                return
            }
            val min = data.yVals[0].toInt()
            val max = data.yVals[1].toInt()
            mBinding.tvValue.text = "$min-$max"
        }
    }

    private fun showChartData(list: List<HealthData>) {
        // Skips the update when the fragment has no activity or is not added, so the bindings are
        // not touched then.
        if (activity == null || !isAdded) return
        if (CollectionUtils.isEmpty(list)) {
            mBinding.cardFatigueRange.tvValue.text = "--"
            mBinding.cardFatigueAvg.tvValue.text = "--"
            selectLast(null)
            return
        }
        if (mType == 0) {
            showDayData(list)
        } else {
            showStatisticsData(list)
        }
    }

    private fun showDayData(list: List<HealthData>) {
        var sum = 0f
        var minResult = Int.MAX_VALUE
        var maxResult = Int.MIN_VALUE
        val entries: MutableList<BarEntry> = ArrayList()
        for (data in list) {
            // Each reading's x is its hour, so two readings in the same hour share one slot.
            val x = DateUtil.getHour(data.time).toFloat()
            val y = data.value.toFloat()
            sum += y
            minResult = minOf(data.value, minResult)
            maxResult = maxOf(data.value, maxResult)
            entries.add(BarEntry(x, y))
        }
        // The mean is rounded to zero decimals: readings 20, 35 and 50 sum to 105, giving 35, and
        // the range card shows "20-50".
        val avg = NumberUtils.formatNumber(sum / list.size, 0)
        mBinding.cardFatigueRange.tvValue.text = "$minResult-$maxResult"
        mBinding.cardFatigueAvg.tvValue.text = avg.toInt().toString()
        mBinding.chartView.setData(BarChartData(mTime, entries))
        // Sorting by hour makes selectLast pick the latest hour, whatever order the list arrived
        // in.
        selectLast(entries.sortedBy { it.x })
    }

    private fun showStatisticsData(list: List<HealthData>) {
        // Only the first element is read; its detailList holds the per-slot ranges and the element
        // itself holds the period summary.
        val data = list[0]
        if (CollectionUtils.isEmpty(data.detailList)) {
            mBinding.cardFatigueRange.tvValue.text = "--"
            mBinding.cardFatigueAvg.tvValue.text = "--"
            selectLast(null)
            return
        }
        // The summary keys feed the range and average cards directly, without any rounding.
        val min = data.getValue("minimum")
        val max = data.getValue("maximum")
        val avg = data.getValue("average")
        val entries: MutableList<BarEntry> = ArrayList()
        for (it in data.detailList) {
            val x = it.position
            val minY = it.getValueY("minY")
            val maxY = it.getValueY("maxY")
            // The two-value array makes a range bar; the detail item is attached as the entry's
            // data.
            entries.add(BarEntry(x.toFloat(), floatArrayOf(minY.toFloat(), maxY.toFloat()), it))
        }
        mBinding.cardFatigueRange.tvValue.text = "$min-$max"
        mBinding.cardFatigueAvg.tvValue.text = avg.toString()
        mBinding.chartView.setData(BarChartData(mTime, entries))
        selectLast(entries)
    }

    fun share(position: Int) {
        // Renders shareLayout to a JPEG named with the current milliseconds, so each share gets a
        // new file.
        val path = ImageUtils.viewSaveToImage(mBinding.shareLayout, "fatigue_" + System.currentTimeMillis() + ".jpg")
        FatigueShareActivity.startFatigueShareActivity(mContext, path, position)
    }

    private fun selectLast(list: List<Entry>?) {
        // With no entries, the selected slot depends only on the period: 23 for a day, 7 for a
        // week, the month's day count from ChartUtils, and 12 for a year.
        if (CollectionUtils.isEmpty(list)) {
            mBinding.chartView.selectIndex(
                when (mType) {
                    0 -> 23
                    1 -> 7
                    2 -> ChartUtils.getDayCount(mTime)
                    3 -> 12
                    else -> 0
                }
            )
            return
        }
        // Selects the x of the list's final element, which is the latest hour for day data and the
        // last detail slot for the other periods.
        mBinding.chartView.selectIndex(list!!.last().x.toInt())

    }
}
