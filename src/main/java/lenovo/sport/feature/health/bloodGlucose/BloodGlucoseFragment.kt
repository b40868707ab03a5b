/*
 * Shows blood glucose statistics for one week, month or year (types 1, 2 and 3) as a min–max range
 * bar chart, and type 0 shows a single-value layout instead. The start time and type come from the
 * fragment arguments, and mTime is kept in seconds and multiplied by 1000 wherever a millisecond
 * API is called. Each time change from the arrows or the calendar runs checkLastTime, refreshTime
 * and refreshData, and refreshData clears the screen and asks the view model for statistics. The
 * observers pass the results through showChartData and showStatisticsData into bar entries, and
 * selecting a bar fills the min/max value, level and time-type texts.
 */
package lenovo.sport.feature.health.bloodGlucose

import android.annotation.SuppressLint
import android.text.format.DateUtils
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.CollectionUtils
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry

import java.util.ArrayList
import java.util.Calendar

import lenovo.sport.common.base.BaseFragment
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.common.utils.HealthUtils
import lenovo.sport.common.utils.NumberUtils
import lenovo.sport.common.work.BloodGlucoseHelp
import lenovo.sport.commonui.chart.BaseBarChart
import lenovo.sport.commonui.chart.ChartUtils
import lenovo.sport.commonui.chart.data.BarChartData
import lenovo.sport.commonui.dialog.calendar.CalendarSelectDialog
import lenovo.sport.commonui.utils.ImageUtils
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.commponent.module.data.HealthItem
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.databinding.FragmentBloodGlucoseBinding
import lenovo.sport.feature.health.viewmodel.BloodGlucoseViewModel

/**
 * The base class supplies mViewModel, mBinding and mContext, which every method here uses.
 */
class BloodGlucoseFragment : BaseFragment<BloodGlucoseViewModel, FragmentBloodGlucoseBinding>() {
    /**
     * Anchor time of the shown period in seconds; every navigation step replaces it.
     */
    private var mTime: Long = 0
    /**
     * 1 = week, 2 = month, 3 = year; any other value leaves the period helpers below doing
     * nothing.
     */
    private var mType = 0
    private lateinit var calendarDialog: CalendarSelectDialog
    private val mDataType = HealthData.DATA_TYPE_BS

    override fun initData() {
        super.initData()
        // Requires arguments carrying "lastTime" in seconds and "type"; initChart later reads both
        // fields.
        mTime = arguments!!.getLong("lastTime")
        mType = arguments!!.getInt("type")
    }

    override fun initViews() {
        super.initViews()
        // Picking a day moves to the period containing it and runs the same refresh steps as the
        // arrows.
        calendarDialog = CalendarSelectDialog(mContext) { time: Long, _: Int, _: Int, _: Int ->
            mTime = time
            refreshTime()
            refreshData()
            checkLastTime(mTime)
        }
        // The dialog reports months counted from 1, while Calendar counts from 0, so month 3
        // becomes index 2; the day is set to the 1st and the result is sent in seconds to find the
        // days that have data.
        calendarDialog.setMonthChange { year, month ->
            val calendar = Calendar.getInstance()
            calendar[Calendar.DAY_OF_MONTH] = 1
            calendar[Calendar.YEAR] = year
            calendar[Calendar.MONTH] = month - 1
            mViewModel.queryDataDay(
                calendar.timeInMillis / 1000,
                mType,
                mDataType
            )
        }
        initChart()
        mBinding.cardBgRange.tvTitle.text =
            mContext.getString(R.string.tip_21_0624_liu_1) + "(mmol/L)"
        mBinding.cardBgRange.tvValue.text = "--"
        mBinding.cardBgAvg.tvTitle.text =
            mContext.getString(R.string.tip_21_0624_liu_2) + "(mmol/L)"
        mBinding.cardBgAvg.tvValue.text = "--"

        // Type 0 uses the single-value layout and the period types use the min/max layout; the tag
        // row is hidden either way.
        if (mType == 0) {
            mBinding.singleValueLayout.visibility = View.VISIBLE
            mBinding.mutableValueLayout.visibility = View.GONE
            mBinding.layoutTags.visibility = View.GONE
        } else {
            mBinding.singleValueLayout.visibility = View.GONE
            mBinding.mutableValueLayout.visibility = View.VISIBLE
            mBinding.layoutTags.visibility = View.GONE
        }
        mBinding.ivLeft.setOnClickListener { preClick() }
        mBinding.ivRight.setOnClickListener { afterClick() }
        mBinding.llDate.setOnClickListener {
            showCalendarDialog()
        }
        // First draw uses the time and type read in initData.
        checkLastTime(mTime)
        refreshTime()
        refreshData()
    }

    override fun addObserve() {
        super.addObserve()
        // An empty or null result still goes through showChartData, so the cards fall back to
        // "--".
        mViewModel.bloodGlucoseData.observe(this) { list -> showChartData(list.orEmpty()) }
        mViewModel.bloodGlucoseStatisticsData.observe(this) { timeListPair ->
            if (mTime != timeListPair.first) {
                return@observe
            }
            showChartData(timeListPair.second.orEmpty())
        }
        mViewModel.dayListData.observe(this) { data ->
            calendarDialog.setSchemeDate(data)
        }
    }

    private fun initChart() {
        // Default axis of 0 to 12 with five labels; showStatisticsData replaces it through
        // refreshRange once data arrives.
        mBinding.chartView.setValueRange(0f, 12f)
        mBinding.chartView.setCustomLabel(floatArrayOf(0f, 3f, 6f, 9f, 12f))
        mBinding.chartView.setBarColor(ContextCompat.getColor(mContext, R.color.color_bg_bar))
        mBinding.chartView.setHighlightColor(
            ContextCompat.getColor(
                mContext,
                R.color.color_bg_bar_select
            )
        )
        mBinding.chartView.setBarType(BaseBarChart.BAR_TYPE_RANGE)
        mBinding.chartView.setType(mType, mTime)
        // On bar selection the date label is rebuilt from the bar index, then the bar's min/max
        // details are shown.
        mBinding.chartView.setSelectListener { index, entry ->
            mBinding.tvTime.text = when (mType) {
                1 -> {
                    val timeByWeekIndex: Long = DateUtil.getTimeByWeekIndex(mTime, index)
                    DateUtils.formatDateTime(mContext, timeByWeekIndex * 1000, 24)
                }
                2 -> {
                    val timeByMonthIndex: Long =
                        DateUtil.getTimeByMonthIndex(mTime, index)
                    DateUtils.formatDateTime(mContext, timeByMonthIndex * 1000, 24)
                }
                3 -> {
                    // In year mode the index is used directly as the month number, so index 12
                    // reads as the twelfth month.
                    index.toString() + mContext.getString(R.string.month)
                }
                else -> ""
            }
            showValue(entry)
        }
        // Highlights the slot matching mTime within its week, month or year, or 0 for other types.
        mBinding.chartView.selectIndex(
            when (mType) {
                1 -> {
                    ChartUtils.timeToIndexFromWeek(mTime)
                }
                2 -> {
                    ChartUtils.timeToIndexFromMonth(mTime)
                }
                3 -> {
                    ChartUtils.timeToIndexFromYear(mTime)
                }
                else -> {
                    0
                }
            }
        )
    }

    private fun showValue(entry: BarEntry) {
        if (!isAdded || isDetached)
            return
        // Entries with no stacked values, including empty slots, show "--" placeholders.
        if (entry.yVals == null || entry.yVals.size == 0) {
            mBinding.bsValueMin.text = "--"
            mBinding.bsValueMax.text = "--"
        } else {
            // yVals come from floatArrayOf(minY, maxY) in showStatisticsData, so index 0 is the
            // minimum and index 1 is the maximum.
            val valueMin: Float = entry.yVals[0]
            val valueMax: Float = entry.yVals[1]

            mBinding.bsValueMin.text = "${valueMin}"
            mBinding.bsValueMax.text = "${valueMax}"

            // The entry's data is the HealthItem attached when the entry was built.
            val item = entry.data as HealthItem
            var minType: Int = item.getValueY("bs_min_type")
            // A stored time type of 0 is treated as 1 before the level and label lookups.
            if (minType == 0) {
                minType = 1
            }
            var maxType: Int = item.getValueY("bs_max_type")
            if (maxType == 0) {
                maxType = 1
            }
            val minLevel: Int = BloodGlucoseHelp.getBloodGlucoseType(valueMin, minType)
            val maxLevel: Int = BloodGlucoseHelp.getBloodGlucoseType(valueMax, maxType)
            val minLevelStr = getLevelStr(minLevel)
            val maxLevelStr = getLevelStr(maxLevel)

            val minTimeStr = BSTimeTypeHelp.getTimeTypeStr(context, minType)
            val maxTimeStr = BSTimeTypeHelp.getTimeTypeStr(context, maxType)

            mBinding.bsLevelMin.text = minLevelStr
            mBinding.bsLevelMax.text = maxLevelStr

            mBinding.bsTimeTypeMin.text = minTimeStr
            mBinding.bsTimeTypeMax.text = maxTimeStr
        }
    }

    /**
     * Level 1 and level 2 each get their own string; any other level falls through to the third
     * string.
     */
    private fun getLevelStr(level: Int): String {
        return when {
            level == 1 -> {
                mContext.getString(R.string.tiwen_piandi)
            }
            level == 2 -> {
                mContext.getString(R.string.mianyili_piangao)
            }
            else -> mContext.getString(R.string.xueyang_zhengchang)
        }
    }

    private fun setLevelTextColor(view: TextView, level: Int) {
        val color = when (level) {
            1 -> {
                ContextCompat.getColor(mContext, R.color.color_bg_low)
            }
            2 -> {
                ContextCompat.getColor(mContext, R.color.color_bg_high)
            }
            else -> {
                ContextCompat.getColor(mContext, R.color.color_bg_nor)
            }
        }
        view.setTextColor(color)
    }

    private fun preClick() { //前一周、前一月或前一年
        if (mType == 1) { //周为时间跨度前移一周(7天)
            mTime = DateUtil.addWeek(mTime * 1000, -1) / 1000
        } else if (mType == 2) { //月为时间跨度前移一月(1月)
            mTime = DateUtil.addMonth(mTime * 1000, -1) / 1000
        } else if (mType == 3) { //年为时间跨度前移一年(12月)
            mTime = DateUtil.addYear(mTime * 1000, -1) / 1000
        }
        // Type 0 leaves mTime unchanged here but still redraws with the same three steps.
        checkLastTime(mTime)
        refreshTime()
        refreshData()
    }

    private fun afterClick() { //后一周、后一月或后一年
        if (mType == 1) { //周为时间跨度后移一周(7天)
            mTime = DateUtil.addWeek(mTime * 1000, 1) / 1000
        } else if (mType == 2) { //月为时间跨度后移一月(1月)
            mTime = DateUtil.addMonth(mTime * 1000, 1) / 1000
        } else if (mType == 3) { //年为时间跨度后移一年(12月)
            mTime = DateUtil.addYear(mTime * 1000, 1) / 1000
        }
        checkLastTime(mTime)
        refreshTime()
        refreshData()
    }

    /**
     * Hides the right arrow when the period already contains the current time, so the user cannot
     * step past it; INVISIBLE keeps its layout space, and type 0 always shows it.
     */
    private fun checkLastTime(time: Long) {
        val isLast = when (mType) {
            1 -> {
                HealthUtils.isThisWeek(time)
            }
            2 -> {
                HealthUtils.isThisMonth(time)
            }
            3 -> {
                HealthUtils.isThisYear(time)
            }
            else -> {
                false
            }
        }
        mBinding.ivRight.visibility = if (isLast) View.INVISIBLE else View.VISIBLE
    }

    private fun refreshTime() {
        // A week is shown as a Monday-based date range, a month as formatted month text, and a
        // year as a four-digit year plus a suffix; type 0 leaves both labels as they are.
        if (mType == 1) {
            val first = DateUtil.getFirstDayOfWeekFromMonDay(mTime)
            val end = DateUtil.getEndDayOfWeekFromMonDay(mTime)
            val format =
                DateUtils.formatDateRange(
                    mContext,
                    first * 1000,
                    end * 1000,
                    16384
                )
            mBinding.tvTitleDate.text = format
            mBinding.tvDate.text = format
        } else if (mType == 2) {
            val format: String =
                DateUtils.formatDateTime(mContext, mTime * 1000, 36)
            mBinding.tvTitleDate.text = format
            mBinding.tvDate.text = format
        } else if (mType == 3) {
            val format: String =
                DateUtil.toString(mTime * 1000, "yyyy") + mContext.getString(R.string.year)
            mBinding.tvTitleDate.text = format
            mBinding.tvDate.text = format
        }
    }

    private fun refreshData() {
        var start: Long = 0
        var end: Long = 0
        // Query bounds cover the whole Monday-based week, month or year around mTime; type 0 sends
        // 0 for both.
        if (mType == 1) {
            start = DateUtil.getFirstDayOfWeekFromMonDay(mTime)
            end = DateUtil.getEndDayOfWeekFromMonDay(mTime)
        } else if (mType == 2) {
            start = DateUtil.getFirstDayOfMonth(mTime)
            end = DateUtil.getEndDayOfMonth(mTime)
        } else if (mType == 3) {
            start = DateUtil.getFirstDayOfYear(mTime)
            end = DateUtil.getEndDayOfYear(mTime)
        }
        // Clears the chart and value texts first, so the previous period's numbers do not stay
        // visible while the request is pending.
        mBinding.chartView.setData(BarChartData(mTime, emptyList()))
        mBinding.cardBgRange.tvValue.text = "--"
        mBinding.cardBgAvg.tvValue.text = "--"
        mBinding.bsValue.text = "--"
        // The response comes back through bloodGlucoseStatisticsData paired with this mTime.
        mViewModel.requestBloodGlucoseStatistics(mTime, start, end)
    }

    /**
     * Opens the calendar on the current time and asks for its days with data, so the dialog can
     * mark them.
     */
    fun showCalendarDialog() {
        calendarDialog.show(mTime)
        mViewModel.queryDataDay(
            mTime,
            mType,
            mDataType
        )
    }

    private fun showChartData(list: List<HealthData>) {
        // Skips view updates once the fragment is no longer attached to an activity.
        if (activity == null || !isAdded) return
        if (CollectionUtils.isEmpty(list)) {
            mBinding.cardBgRange.tvValue.text = "--"
            mBinding.cardBgAvg.tvValue.text = "--"
            // With no data the last slot of the period is highlighted.
            selectLast(null)
        } else {
            showStatisticsData(list)
        }
    }

    private fun refreshRange(min: Float, max: Float) {
        // Bounds are widened to whole numbers around the data range
        val lower = (min.toInt() - 1).toFloat()
        val upper = (max.toInt() + 1).toFloat()
        // Example: min 4.3 and max 8.7 give lower 3 and upper 9, so the axis runs from 3 to 9.5
        // with a label step of 1.5, giving labels 3, 4.5, 6, 7.5 and 9.
        mBinding.chartView.setValueRange(lower, 0.5f + upper)
        val average: Float = NumberUtils.formatNumber((upper - lower) / 4, 1)
        mBinding.chartView.setCustomLabel(
            floatArrayOf(
                lower,
                lower + average,
                2 * average + lower,
                lower + average * 3,
                upper
            ), true
        )
    }

    @SuppressLint("SetTextI18n")
    private fun showStatisticsData(list: List<HealthData>) {
        // Only the first HealthData is read; its minimum, maximum and average fill the cards, and
        // its detailList supplies one bar per item.
        val healthData0 = list[0]
        val itemList = healthData0.detailList
        if (CollectionUtils.isEmpty(itemList)) {
            mBinding.cardBgRange.tvValue.text = "--"
            mBinding.cardBgAvg.tvValue.text = "--"
            selectLast(null)
            return
        }
        val minimum: Float = NumberUtils.formatNumber(healthData0.getValueF("minimum"), 1)
        val maximum: Float = NumberUtils.formatNumber(healthData0.getValueF("maximum"), 1)
        val average: Float =
            NumberUtils.formatNumber(healthData0.getValueF("average"), 1)
        val valueList: ArrayList<BarEntry> = ArrayList()
        for (healthItem in itemList) {
            val position = healthItem.position
            val minY = healthItem.getValueF("minY")
            val maxY = healthItem.getValueF("maxY")
            // Each bar sits at the item's position and stacks minY and maxY, and the item rides
            // along for showValue.
            valueList.add(BarEntry(position.toFloat(), floatArrayOf(minY, maxY), healthItem))
        }
        // The axis is rescaled to the period's extremes before the new entries are set.
        refreshRange(minimum, maximum)
        mBinding.cardBgRange.tvValue.text = "${minimum}-${maximum}"
        mBinding.cardBgAvg.tvValue.text = "$average"
        mBinding.chartView.setData(BarChartData(mTime, valueList))
        // Selects the last bar with data, which updates the date label and the value texts.
        selectLast(valueList)
    }

    /**
     * Renders shareLayout to a JPEG named with the current milliseconds and passes its path and
     * the caller's position to the share screen.
     */
    fun share(position: Int) {
        val sharePath = ImageUtils.viewSaveToImage(
            mBinding.shareLayout,
            "bloodGlucose_${System.currentTimeMillis()}.jpg"
        )
        BloodGlucoseShareActivity.startBloodGlucoseShareActivity(mContext, sharePath, position)
    }

    private fun selectLast(list: List<Entry>?) {
        // Without entries the last slot of the period is chosen: 7 for a week, the month's day
        // count for a month, and 12 for a year.
        if (CollectionUtils.isEmpty(list)) {
            mBinding.chartView.selectIndex(
                when (mType) {
                    1 -> {
                        7
                    }
                    2 -> {
                        ChartUtils.getDayCount(mTime)
                    }
                    3 -> {
                        12
                    }
                    else -> {
                        0
                    }
                }
            )
        } else {
            // Otherwise the bar with the highest x among the entries is selected, since entries
            // follow the detailList order.
            mBinding.chartView.selectIndex(
                list!!.last().x.toInt()
            )
        }
    }

}
