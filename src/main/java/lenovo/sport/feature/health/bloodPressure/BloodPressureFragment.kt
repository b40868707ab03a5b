/*
 * Shows blood pressure for one day, week, month or year as a two-line chart (diastolic and
 * systolic), with average cards and a readout for the selected point. Every navigation path
 * (arrows, calendar pick) first moves mTime (in seconds), then runs checkLastTime, refreshTime and
 * refreshData in that order. refreshData clears the screen and asks the view model for data, and
 * the view model's LiveData comes back through addObserve into showChartData. Day mode plots raw
 * HealthData samples and reloads on health-data changes. The other modes plot per-bucket
 * HealthItem entries taken from a single statistics record.
 */
package lenovo.sport.feature.health.bloodPressure

import android.text.format.DateUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.CollectionUtils
import com.github.mikephil.charting.data.Entry
import lenovo.sport.common.HealthChangeManager
import lenovo.sport.common.base.BaseFragment
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.common.utils.HealthUtils
import lenovo.sport.common.utils.NumberUtils
import lenovo.sport.common.work.BloodPressureHelp
import lenovo.sport.commonui.chart.ChartUtils
import lenovo.sport.commonui.chart.data.LineChartData
import lenovo.sport.commonui.chart.data.ScaleLabel
import lenovo.sport.commonui.dialog.calendar.CalendarSelectDialog
import lenovo.sport.commonui.utils.ImageUtils
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.commponent.module.data.HealthItem
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.databinding.FragmentBloodPressureBinding
import lenovo.sport.feature.health.viewmodel.BloodPressureViewModel
import java.util.Calendar
import kotlin.math.max
import kotlin.math.min

/**
 * The period shown is fixed by the "type" argument for the fragment's lifetime; only mTime moves.
 */
class BloodPressureFragment : BaseFragment<BloodPressureViewModel, FragmentBloodPressureBinding>() {

    private lateinit var calendarDialog: CalendarSelectDialog

    /**
     * Anchor time of the shown period in seconds, which is why every DateUtil or DateUtils call
     * that takes milliseconds multiplies it by 1000.
     */
    private var mTime: Long = 0

    /**
     * 0 = day, 1 = week, 2 = month, 3 = year, as the DateUtil add and range calls in each when
     * branch show.
     */
    private var mType = 0

    private val mDataType = HealthData.DATA_TYPE_BP

    /**
     * Only registered in day mode, so external health-data changes reload only the day view; the
     * inner check repeats that rule.
     */
    private val dataChangeListener = HealthChangeManager.OnHealthChangeListener {
        if (mType == 0) {
            refreshData()
        }
    }

    /**
     * Arguments are read here, so mType and mTime are set before initViews builds the chart from
     * them.
     */
    override fun initData() {
        super.initData()
        mTime = requireArguments().getLong("lastTime")
        mType = requireArguments().getInt("type")
        if (mType == 0) {
            HealthChangeManager.getInstance().registerListener(mDataType, dataChangeListener)
        }
    }

    override fun initViews() {
        super.initViews()

        // A date picked in the dialog goes through the same update sequence as the arrow buttons.
        calendarDialog = CalendarSelectDialog(mContext) { time, _, _, _ ->
            mTime = time
            checkLastTime(mTime)
            refreshTime()
            refreshData()
        }
        // Loads the marked days for the month the dialog pages to; month arrives 1-based and
        // Calendar wants 0-based, e.g. 3 becomes 2 (March).
        calendarDialog.setMonthChange { year, month ->
            val calendar = Calendar.getInstance()
            // The day is set to 1 before the month, so the lenient Calendar cannot roll over; on
            // the 31st, setting February first would land in March.
            calendar[Calendar.DAY_OF_MONTH] = 1
            calendar[Calendar.YEAR] = year
            calendar[Calendar.MONTH] = month - 1
            mViewModel.queryDataDay(calendar.timeInMillis / 1000, mType, mDataType)
        }

        // Day mode shows a single reading, while the other modes show per-bucket averages, so the
        // labels differ.
        if (mType == 0) {
            mBinding.tvBpType.text = getString(R.string.home_xueya)
            mBinding.tvPulseType.text = getString(R.string.bp_pulse)
        } else {
            mBinding.tvBpType.text = getString(R.string.bp_avg_value)
            mBinding.tvPulseType.text = getString(R.string.bp_avg_pulse)
        }

        initChart()

        mBinding.cardBgRange.tvTitle.text = mContext.getString(R.string.bp_value_avg) + "(mmHg)"
        mBinding.cardBgRange.tvValue.text = "--"

        mBinding.cardBgAvg.tvTitle.text =
            mContext.getString(R.string.bp_pulse_avg) + "(" + mContext.getString(R.string.qinyou_cifenzhong) + ")"
        mBinding.cardBgAvg.tvValue.text = "--"

        // ivLeft steps back one period and ivRight steps forward one period.
        mBinding.ivLeft.setOnClickListener { preClick() }
        mBinding.ivRight.setOnClickListener { afterClick() }

        // initChart already loaded data for the starting mTime; this only sets the forward arrow's
        // visibility.
        checkLastTime(mTime)
    }

    /**
     * Moves mTime back one unit of the current mode; an mType outside 0..3 leaves mTime unchanged.
     */
    private fun preClick() {
        when (mType) {
            0 -> mTime = DateUtil.addDay(mTime * 1000, -1) / 1000
            1 -> mTime = DateUtil.addWeek(mTime * 1000, -1) / 1000
            2 -> mTime = DateUtil.addMonth(mTime * 1000, -1) / 1000
            3 -> mTime = DateUtil.addYear(mTime * 1000, -1) / 1000
        }
        checkLastTime(mTime)
        refreshTime()
        refreshData()
    }


    /**
     * Mirror of preClick: moves one period forward.
     */
    private fun afterClick() {
        when (mType) {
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
     * Hides the forward arrow when time falls in the current day, week, month or year, so the user
     * cannot page past now. INVISIBLE keeps its layout space.
     */
    private fun checkLastTime(time: Long) {
        val isLast = when (mType) {
            0 -> HealthUtils.isThisDay(time)
            1 -> HealthUtils.isThisWeek(time)
            2 -> HealthUtils.isThisMonth(time)
            3 -> HealthUtils.isThisYear(time)
            else -> false
        }
        mBinding.ivRight.visibility = if (isLast) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Day results and statistics results come on separate LiveData, but both end in showChartData.
     */
    override fun addObserve() {
        super.addObserve()
        mViewModel.bloodPressureData.observe(this) {
            showChartData(it.orEmpty())
        }
        mViewModel.bloodPressureStatisticsData.observe(this) {
            // The pair's first value is the period time the result belongs to; results for a
            // period the user has already left are dropped.
            if (mTime != it.first) return@observe
            showChartData(it.second.orEmpty())
        }
        mViewModel.dayListData.observe(this) {
            calendarDialog.setSchemeDate(it)
        }
    }

    /**
     * Sets the default 30–150 scale and labels; refreshRange replaces them once data arrives. Ends
     * by loading the first period.
     */
    private fun initChart() {

        mBinding.chartView.setValueRange(30f, 150f)
        mBinding.chartView.setSelectMutable(true)
        mBinding.chartView.setIsDrawCircle(true)
        mBinding.chartView.setLineColor(
            ContextCompat.getColor(
                mContext, R.color.color_bp_low
            )
        )
        mBinding.chartView.setCustomLabel(
            arrayOf(
                ScaleLabel(30f),
                ScaleLabel(60f),
                ScaleLabel(90f),
                ScaleLabel(120f),
                ScaleLabel(150f)
            )
        )

        // The day view uses chart type 6, while week, month and year pass mType straight through.
        if (mType == 0) {
            mBinding.chartView.setType(6, mTime)
        } else {
            mBinding.chartView.setType(mType, mTime)
        }
        // The chart reports a bucket index, which is turned back into a date label per mode, e.g.
        // in year mode index 3 shows "3" plus the month suffix.
        mBinding.chartView.setSelectListener { position, entry ->

            mBinding.tvTime.text = when (mType) {
                0 -> DateUtil.getDayTime(position)
                1 -> {
                    val time = DateUtil.getTimeByWeekIndex(mTime, position)
                    DateUtils.formatDateTime(
                        mContext, time * 1000,
                        DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR
                    )
                }
                2 -> {
                    val time = DateUtil.getTimeByMonthIndex(mTime, position)
                    DateUtils.formatDateTime(
                        mContext, time * 1000,
                        DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR
                    )
                }
                3 -> {
                    ("${position}${getString(R.string.month)}")
                }
                else -> ""
            }
            showSelectValue(entry)
        }

        // Preselects the index that mTime maps to within its period.
        mBinding.chartView.selectIndex(
            when (mType) {
                0 -> ChartUtils.timeToIndex(mTime)
                1 -> ChartUtils.timeToIndexFromWeek(mTime)
                2 -> ChartUtils.timeToIndexFromMonth(mTime)
                3 -> ChartUtils.timeToIndexFromYear(mTime)
                else -> 0
            }
        )
        mBinding.llDate.setOnClickListener {
            showCalendarDialog()
        }

        refreshTime()
        refreshData()
    }

    /**
     * Opens the calendar at mTime and loads the marked days for it.
     */
    fun showCalendarDialog() {
        calendarDialog.show(mTime)
        mViewModel.queryDataDay(mTime, mType, mDataType)
    }

    /**
     * Called from chart selection, which can fire after the fragment is detached, hence both
     * guards.
     */
    private fun showSelectValue(entry: Entry?) {
        if (activity != null) {
            if (!isAdded) return

            // No point or no attached record: the level label and divider are hidden and the
            // values show dashes.
            if (entry == null || entry.data == null) {
                mBinding.tvBpValueType.visibility = View.GONE
                mBinding.viewValueDivider.visibility = View.GONE
                mBinding.tvBpValue.text = "--"
                mBinding.tvPulseValue.text = "--"
                return
            }

            var high: Int
            var low: Int
            var pulse: Int
            // entry.data holds a HealthData in day mode and a HealthItem otherwise, matching what
            // showDayData and showStatisticsData attach to each Entry.
            if (mType == 0) {
                val healthData = entry.data as HealthData
                high = healthData.getValue("value_diastolic")
                low = healthData.getValue("value_systolic")
                pulse = healthData.getValue("value_pulse")
            } else {
                val healthData = entry.data as HealthItem
                high = healthData.getValueY("averageDiastolicY")
                low = healthData.getValueY("averageSystolicY")
                pulse = healthData.getValueY("pulse")
            }
            // The level feeds getLevelStr and getLevelColor; a pulse of zero or less shows as
            // dashes.
            val level = BloodPressureHelp.getBpLevel(high, low)
            if (pulse > 0) {
                mBinding.tvPulseValue.text = ("" + pulse)
            } else {
                mBinding.tvPulseValue.text = "--"
            }
            mBinding.tvBpValue.text = "$low/$high"
            mBinding.tvBpValueType.visibility = View.VISIBLE
            mBinding.viewValueDivider.visibility = View.VISIBLE
            mBinding.tvBpValueType.text = getLevelStr(level)
            mBinding.tvBpValueType.setTextColor(getLevelColor(level))
        }
    }

    /**
     * Writes the period label to both the title and the date row; an unknown mType leaves both
     * unchanged.
     */
    private fun refreshTime() {
        val time = when (mType) {
            0 -> DateUtils.formatDateTime(
                mContext, mTime * 1000,
                DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR
            )
            // The week runs from Monday, so the label is that week's Monday-to-end range.
            1 -> {
                val start = DateUtil.getFirstDayOfWeekFromMonDay(mTime)
                val end = DateUtil.getEndDayOfWeekFromMonDay(mTime)
                DateUtils.formatDateRange(
                    mContext,
                    start * 1000,
                    end * 1000,
                    DateUtils.FORMAT_ABBREV_TIME
                )
            }
            2 -> {
                DateUtils.formatDateTime(
                    mContext, mTime * 1000,
                    DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_NO_MONTH_DAY
                )
            }
            3 -> {
                DateUtil.toString(mTime * 1000, "yyyy") + mContext.getString(R.string.year)
            }
            else -> null
        }
        if (time != null) {
            mBinding.tvTitleDate.text = time
            mBinding.tvDate.text = time
        }
    }

    /**
     * Computes the period bounds in seconds, and resets the chart and every value to dashes so old
     * data isn't shown while the request runs.
     */
    private fun refreshData() {
        var startTime: Long = 0
        var endTime: Long = 0
        when (mType) {
            0 -> {
                startTime = DateUtil.getDayStartTime(mTime)
                endTime = DateUtil.getDayEndTime(mTime)
            }
            1 -> {
                startTime = DateUtil.getFirstDayOfWeekFromMonDay(mTime)
                endTime = DateUtil.getEndDayOfWeekFromMonDay(mTime)
            }
            2 -> {
                startTime = DateUtil.getFirstDayOfMonth(mTime)
                endTime = DateUtil.getEndDayOfMonth(mTime)
            }
            3 -> {
                startTime = DateUtil.getFirstDayOfYear(mTime)
                endTime = DateUtil.getEndDayOfYear(mTime)
            }
        }
        mBinding.chartView.setData(LineChartData(mTime, emptyList()))
        mBinding.cardBgRange.tvValue.text = "--"
        mBinding.cardBgAvg.tvValue.text = "--"
        mBinding.tvBpValue.text = "--"
        mBinding.tvPulseValue.text = "--"
        // Day mode requests raw samples by range, while the other modes also pass mTime, the value
        // the statistics observer checks the result against.
        if (mType == 0) {
            mViewModel.requestBloodPressure(startTime, endTime)
        } else {
            mViewModel.requestBloodPressure(mTime, startTime, endTime)
        }
    }

    /**
     * Empty results reset the average cards and select the last slot of the period so the readout
     * still updates.
     */
    private fun showChartData(data: List<HealthData>) {
        if (activity == null || !isAdded) return
        if (CollectionUtils.isEmpty(data)) {
            mBinding.cardBgRange.tvValue.text = "--"
            mBinding.cardBgAvg.tvValue.text = "--"
            selectLast(null)
            return
        }
        if (mType == 0) {
            showDayData(data)
        } else {
            showStatisticsData(data)
        }
    }

    /**
     * 一天的数据
     */
    private fun showDayData(data: List<HealthData>) {
        // datas1 holds diastolic points (the first line, in the color_bp_low set in initChart) and
        // datas2 holds systolic points, added as a second line in color_bp_high.
        val datas1 = ArrayList<Entry>()
        val datas2 = ArrayList<Entry>()
        var min = Float.MAX_VALUE
        var max = Float.MIN_VALUE
        var lowSum = 0f
        var highSum = 0f
        var pulseSum = 0f
        var pulseCount = 0
        // x is the sample's index within the day from ChartUtils.timeToIndex. Pulse is averaged
        // only over samples with a pulse above 0.
        data.forEach { item ->
            val x = ChartUtils.timeToIndex(item.time).toFloat()
            val low = item.getValue("value_diastolic").toFloat()
            val high = item.getValue("value_systolic").toFloat()
            val pulse = item.getValue("value_pulse").toFloat()
            datas1.add(Entry(x, low, item))
            datas2.add(Entry(x, high, item))
            if (pulse > 0) {
                pulseSum += pulse
                pulseCount++
            }
            // The chart range tracks the highest systolic and the lowest diastolic value.
            max = max(max, high)
            min = min(min, low)

            lowSum += low
            highSum += high
        }
        //设置上下限
        refreshRange(min, max)
        // avgLow is taken from the systolic sum and avgHigh from the diastolic sum, so the card
        // reads systolic/diastolic. For example, readings 120/80 and 130/90 give "125/85".
        val avgLow: Int =
            NumberUtils.formatNumber((highSum / data.size).toDouble(), 0).toInt()
        val avgHigh: Int =
            NumberUtils.formatNumber((lowSum / data.size).toDouble(), 0).toInt()
        val avgPulse: Int = if (pulseCount != 0) {
            NumberUtils.formatNumber((pulseSum / pulseCount).toDouble(), 0).toInt()
        } else {
            0
        }
        mBinding.cardBgRange.tvValue.text = "$avgLow/$avgHigh"
        if (avgPulse > 0) {
            mBinding.cardBgAvg.tvValue.text = "$avgPulse"
        } else {
            mBinding.cardBgAvg.tvValue.text = "--"
        }
        // Samples are sorted by x so the lines draw left to right and selectLast picks the latest
        // sample.
        val list1 = datas1.sortedBy { it.x }

        mBinding.chartView.setData(LineChartData(mTime, list1))
        mBinding.chartView.addData(
            datas2.sortedBy { it.x },
            ContextCompat.getColor(mContext, R.color.color_bp_high)
        )

        selectLast(list1)
    }

    /**
     * 周 月 年的  多条
     */
    private fun showStatisticsData(data: List<HealthData>) {
        // Only the first record is used; its detailList holds one HealthItem per bucket, and its
        // precomputed averages fill the cards.
        val healthData = data[0]
        val list = healthData.detailList
        if (CollectionUtils.isEmpty(list)) {
            mBinding.cardBgRange.tvValue.text = "--"
            mBinding.cardBgAvg.tvValue.text = "--"
            selectLast(null)
            return
        }
        val avgLow: Int = healthData.getValue("averageDiastolic")
        val avgHigh: Int = healthData.getValue("averageSystolic")
        val avgPulse: Int = healthData.getValue("averagePulse")
        val datas1 = ArrayList<Entry>()
        val datas2 = ArrayList<Entry>()
        var max = Float.MIN_VALUE
        var min = Float.MAX_VALUE
        // x is the item's own bucket position. The list is not sorted, so selectLast selects
        // whichever item comes last in detailList.
        list.forEach {
            val x = it.position
            val low = it.getValueY("averageDiastolicY").toFloat()
            val high = it.getValueY("averageSystolicY").toFloat()
            datas1.add(Entry(x.toFloat(), low, it))
            datas2.add(Entry(x.toFloat(), high, it))
            max = max(max, high)
            min = min(min, low)
        }
        //设置上下限
        refreshRange(min, max)
        //显示平均值
        mBinding.cardBgRange.tvValue.text = "$avgHigh/$avgLow"
        if (avgPulse > 0) {
            mBinding.cardBgAvg.tvValue.text = "$avgPulse"
        } else {
            mBinding.cardBgAvg.tvValue.text = "--"
        }
        mBinding.chartView.setData(
            LineChartData(mTime, datas1)
        )
        mBinding.chartView.addData(
            datas2,
            ContextCompat.getColor(mContext, R.color.color_bp_high)
        )
        selectLast(datas1)
    }

    /**
     * The bottom is at most 86 and the top at least 144: the floor is min(min, 90) − 4 and the
     * ceiling max(max, 140) + 4, using truncated ints. For example, min 60 and max 160 give
     * 56..164.
     */
    private fun refreshRange(min: Float, max: Float) {
        val minF = -4 + (if (min > 90) 90 else min.toInt())
        val maxF = 4 + (if (max < 140) 140 else max.toInt())
        mBinding.chartView.setValueRange(minF.toFloat(), maxF.toFloat())
        // With 56..164, space = 108 / 4 = 27 and the labels are 56, 83, 110, 137, 164. The fourth
        // label counts back from maxF, so the top label stays on the ceiling even if rounding the
        // space changes it.
        val space = NumberUtils.formatNumber((maxF - minF) / 4.0, 0).toFloat()
        mBinding.chartView.setCustomLabel(
            arrayOf(
                ScaleLabel(minF.toFloat()),
                ScaleLabel(minF + space),
                ScaleLabel(minF + space * 2),
                ScaleLabel(maxF - space),
                ScaleLabel(maxF.toFloat()),
            )
        )
    }

    /**
     * Levels 1–5 each have their own label; any other value falls to the severe label.
     */
    private fun getLevelStr(level: Int): String {
        return when (level) {
            1 -> getString(R.string.bp_level_ideal)
            2 -> getString(R.string.bp_level_normal)
            3 -> getString(R.string.bp_level_normal_high)
            4 -> getString(R.string.bp_level_high_light)
            5 -> getString(R.string.bp_level_high_moderate)
            else -> getString(R.string.bp_level_high_severe)
        }
    }

    /**
     * Same level scale as getLevelStr: colors s1–s5, and s6 for anything else.
     */
    private fun getLevelColor(level: Int): Int {
        return when (level) {
            1 -> ContextCompat.getColor(
                mContext,
                R.color.color_bp_s1
            )
            2 -> ContextCompat.getColor(
                mContext,
                R.color.color_bp_s2
            )
            3 -> ContextCompat.getColor(
                mContext,
                R.color.color_bp_s3
            )
            4 -> ContextCompat.getColor(
                mContext,
                R.color.color_bp_s4
            )
            5 -> ContextCompat.getColor(
                mContext,
                R.color.color_bp_s5
            )
            else -> ContextCompat.getColor(mContext, R.color.color_bp_s6)
        }
    }


    /**
     * Unregisters under the same day-mode condition used in initData; mType is only set there, so
     * the two stay paired.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mType == 0) {
            HealthChangeManager.getInstance().unregisterListener(mDataType, dataChangeListener)
        }
    }

    /**
     * Saves shareLayout as a timestamp-named JPEG and passes the saved path and position to the
     * share screen.
     */
    fun share(position: Int) {
        val path = ImageUtils.viewSaveToImage(
            mBinding.shareLayout, "bloodPressure_" + System.currentTimeMillis() + ".jpg"
        )
        BloodPressureShareActivity.startBloodPressureShareActivity(mContext, path, position)
    }


    /**
     * With no data, selects a fixed last index for the mode (day 1439, week 7, month its day
     * count, year 12); otherwise selects the x of the list's last entry.
     */
    private fun selectLast(list: List<Entry>?) {
        if (CollectionUtils.isEmpty(list)) {
            mBinding.chartView.selectIndex(
                when (mType) {
                    0 -> 1439
                    1 -> 7
                    2 -> ChartUtils.getDayCount(mTime)
                    3 -> 12
                    else -> 0
                }
            )
        } else {
            mBinding.chartView.selectIndex(list!!.last().x.toInt())
        }
    }
}
