/*
 * Shows weight statistics for one week, month or year, chosen by mType, as a line chart with an
 * average or range card and an average BMI card, plus a change card for the period that contains
 * the current clock time. initData reads the period anchor and the unit. initViews wires the
 * controls and calls refreshData, which clears the cards and asks WeightViewModel for the
 * statistics of the period around mTime. The observer in addObserve passes matching results to
 * showChartData, which builds chart entries in kg or lb and calls refreshAxisRange to fit the y
 * axis. The arrows and the calendar move mTime and then run the same sequence: checkLastTime,
 * refreshTime, refreshData.
 */
package lenovo.sport.feature.health.weight

import android.graphics.Color
import android.text.format.DateUtils
import android.view.View
import com.blankj.utilcode.util.CollectionUtils
import com.github.mikephil.charting.data.Entry
import java.util.Calendar
import kotlin.math.max
import kotlin.math.min
import lenovo.sport.common.base.BaseFragment
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.common.utils.HealthUtils
import lenovo.sport.common.utils.NumberUtils
import lenovo.sport.common.work.WeightHelp
import lenovo.sport.commonui.chart.ChartUtils
import lenovo.sport.commonui.chart.data.LineChartData
import lenovo.sport.commonui.chart.data.RangeFill
import lenovo.sport.commonui.chart.data.ScaleLabel
import lenovo.sport.commonui.dialog.calendar.CalendarSelectDialog
import lenovo.sport.commonui.utils.ImageUtils
import lenovo.sport.commonui.utils.UnitConvertUtils
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.databinding.FragmentWeightStatisticsBinding
import lenovo.sport.feature.health.viewmodel.WeightViewModel

/**
 * initViews reads mTime, mType and unit, so initData must have set them before the views are
 * built.
 */
class WeightStatisticsFragment : BaseFragment<WeightViewModel, FragmentWeightStatisticsBinding>() {

    /**
     * It is multiplied by 1000 before every DateUtil or DateUtils call. It is also the key that
     * incoming statistics are matched against.
     */
    private var mTime: Long = 0 //时间戳 秒
    /**
     * 1 is a week, 2 a month and 3 a year in every when below. Any other value leaves the period
     * bounds at 0 and the date labels unchanged.
     */
    private var mType = 0
    /**
     * maxValue and minValue hold the extremes of the last plotted data in the display unit. While
     * either is still 0, refreshAxisRange does nothing.
     */
    private var maxValue = 0f
    private var minValue = 0f
    private val mDataType: Int = HealthData.DATA_TYPE_WEIGHT
    /**
     * 1 shows kilograms (the set_gongjin label). Any other value converts every displayed weight
     * with kgToLb.
     */
    private var unit = 1

    override fun initData() {
        super.initData()
        // The !! throws if the fragment was created without arguments.
        mTime = arguments!!.getLong("lastTime")
        mType = arguments!!.getInt("type")
        unit = UserDao.getUnit()
    }

    private lateinit var calendarDialog: CalendarSelectDialog
    override fun initViews() {
        super.initViews()
        // Picking a day moves the anchor to that day's start and reruns the same refresh sequence
        // that the arrows use.
        calendarDialog = CalendarSelectDialog(mContext) { dayStartTimestamp, _, _, _ ->
            //选择日期变化
            mTime = dayStartTimestamp
            checkLastTime(mTime)
            refreshTime()
            refreshData()
        }
        // month arrives 1-based, while Calendar.MONTH is 0-based, hence month - 1. The time of day
        // stays the current one, and the result is passed on in seconds.
        calendarDialog.setMonthChange { year, month ->
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month - 1)
            mViewModel.queryDataDay(calendar.timeInMillis / 1000, mType, mDataType)
        }
        // The cards show "--" until data arrives. Their unit labels follow unit once and are not
        // updated later.
        mBinding.cardWeightAvg.tvTitle.text = mContext.getString(R.string.home_tizhong)
        mBinding.cardWeightAvg.tvValue.text = "--"
        mBinding.cardWeightAvg.tvUnit.text = if (unit == 1) getString(R.string.set_gongjin) else getString(
            R.string.lb
        )
        mBinding.cardBmiAvg.tvTitle.text = mContext.getString(R.string.weight_avg_bmi)
        mBinding.cardBmiAvg.tvValue.text = "--"
        mBinding.cardBmiAvg.tvUnit.text = ""


        mBinding.cardChangeWeight.tvTitle.text = mContext.getString(R.string.home_tizhong)
        mBinding.cardChangeWeight.tvValue.text = "--"
        mBinding.cardChangeWeight.tvUnit.text = if (unit == 1) getString(R.string.set_gongjin) else getString(
            R.string.lb
        )
        mBinding.cardChangeBmi.tvTitle.text = mContext.getString(R.string.tizhong_bmi)
        mBinding.cardChangeBmi.tvValue.text = "--"
        mBinding.cardChangeBmi.tvUnit.text = ""
        mBinding.ivLeft.setOnClickListener {
            preClick()
        }
        mBinding.ivRight.setOnClickListener {
            afterClick()
        }
        mBinding.tvWeightUnit.text = if (unit == 1) getString(R.string.set_gongjin) else getString(R.string.lb)
        mBinding.llDate.setOnClickListener {
            showCalendarDialog()
        }
        // initChart must run before refreshData, because refreshData puts data on the chart.
        // checkLastTime runs last to hide the right arrow when the opening period is already the
        // current one.
        initChart()
        refreshTime()
        refreshData()
        showChangeCardTime()
        loadChangeCardData()
        checkLastTime(mTime)
    }

    override fun addObserve() {
        super.addObserve()
        // refreshData sends mTime as the request key. A response for a period the user has already
        // moved away from is dropped here, so it cannot overwrite the chart.
        mViewModel.weightStatisticsData.observe(this) {
            if (mTime != it.first) {
                return@observe
            }
            showChartData(it.second)
        }
        // Change data carries no key. The latest delivery is always shown.
        mViewModel.weightChangeData.observe(this) {
            showChangeCardData(it)
        }
    }

    /**
     * Steps back one period; the value goes to milliseconds for DateUtil and back to seconds. For
     * an unknown mType the time stays put, but the refresh still runs.
     */
    private fun preClick() {
        when (mType) {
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
            1 -> mTime = DateUtil.addWeek(mTime * 1000, 1) / 1000
            2 -> mTime = DateUtil.addMonth(mTime * 1000, 1) / 1000
            3 -> mTime = DateUtil.addYear(mTime * 1000, 1) / 1000
        }
        checkLastTime(mTime)
        refreshTime()
        refreshData()
    }

    /**
     * INVISIBLE rather than GONE keeps the arrow's space in the layout. Hiding it on the current
     * period stops navigation into the future.
     */
    private fun checkLastTime(time: Long) {
        val isLast = when (mType) {
            1 -> HealthUtils.isThisWeek(time)
            2 -> HealthUtils.isThisMonth(time)
            3 -> HealthUtils.isThisYear(time)
            else -> false
        }
        mBinding.ivRight.visibility = if (isLast) View.INVISIBLE else View.VISIBLE
    }

    private fun initChart() {
        // These are the starting axis and labels: 0 to 60 kg in 15 kg steps, or the same values in
        // lb. refreshAxisRange replaces them once data arrives.
        val maxY = if (unit == 1) 60f else UnitConvertUtils.kgToLb(60f)
        mBinding.chartView.setValueRange(0f, maxY)
        mBinding.chartView.setIsDrawCircle(true)
        mBinding.chartView.setIndicatorColor(Color.parseColor("#41D5BF"))
        mBinding.chartView.setLineColor(Color.parseColor("#41D5BF"))
        mBinding.chartView.setType(mType, mTime)
        mBinding.chartView.setDrawCircleStyle(2)
        mBinding.chartView.setFillDrawable(mContext.getDrawable(R.drawable.shape_weight_chart_fill))

        // target.target is divided by 10, so a stored 655 gives 65.5 kg before any conversion to
        // lb.
        val target = WeightTargetMgr.getTarget()
        if (target != null) {
            var targetWeight = target.target / 10f
            targetWeight = if (unit != 1) {
                UnitConvertUtils.kgToLb(targetWeight)
            } else {
                targetWeight
            }
            // The band is filled from 0 up to the target weight.
            val rangFill = RangeFill(0f, targetWeight, Color.parseColor("#41D5BF"), 0)
            rangFill.isInteger = false
            rangFill.lineStyle = 1
            mBinding.chartView.addRangFill(rangFill)
        }
        val labels = arrayOf(
            ScaleLabel(0f),
            ScaleLabel(if (unit != 1) UnitConvertUtils.kgToLb(15f) else 15f),
            ScaleLabel(if (unit != 1) UnitConvertUtils.kgToLb(30f) else 30f),
            ScaleLabel(if (unit != 1) UnitConvertUtils.kgToLb(45f) else 45f),
            ScaleLabel(if (unit != 1) UnitConvertUtils.kgToLb(60f) else 60f)
        )
        mBinding.chartView.setCustomLabel(labels)
        // For a week or month, the index is turned into a day timestamp and shown without the
        // year. For a year, the index is printed directly before the month string.
        mBinding.chartView.setSelectListener { index, entry -> //滑动选中数据展示时间和值
            mBinding.tvTime.text = when (mType) {
                1 -> {
                    DateUtils.formatDateTime(
                        mContext, DateUtil.getTimeByWeekIndex(mTime, index) * 1000, DateUtils.FORMAT_SHOW_DATE or
                                DateUtils.FORMAT_NO_YEAR
                    )
                }
                2 -> {
                    DateUtils.formatDateTime(
                        mContext,
                        DateUtil.getTimeByMonthIndex(mTime, index) * 1000,
                        DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR
                    )
                }
                3 -> {
                    "${index}${getString(R.string.month)}"
                }
                else -> ""
            }
            showSelectValue(entry)
        }
        // The chart first selects the slot that mTime falls in within its period.
        val selectIndex = when (mType) {
            1 -> ChartUtils.timeToIndexFromWeek(mTime)
            2 -> ChartUtils.timeToIndexFromMonth(mTime)
            3 -> ChartUtils.timeToIndexFromYear(mTime)
            else -> 0
        }
        mBinding.chartView.selectIndex(selectIndex)
    }

    /**
     * A null entry shows "--". Otherwise y is shown as it is, already in the display unit.
     */
    private fun showSelectValue(entry: Entry?) {
        if (entry == null) {
            mBinding.tvWeightValue.text = "--"
            return
        }
        mBinding.tvWeightValue.text = "${entry.y}"
    }

    /**
     * Fits the y axis to the data, widened by 2 on each side and stretched to include the target.
     * For example, if formatNumber gives 62 and 66, the range is 60 to 68, space is 2 and the
     * labels are 60, 62, 64, 66, 68.
     */
    fun refreshAxisRange() {
        // A 0 means no data has been plotted yet, so the axis from initChart is kept.
        if (minValue == 0f || maxValue == 0f) {
            return
        }
        val target = WeightTargetMgr.getTarget()
        var min = NumberUtils.formatNumber(minValue,0) - 2
        var max = NumberUtils.formatNumber(maxValue,0) + 2

        if (target != null) {
            // The target is converted to the display unit as in initChart, so the band and the
            // range widening use the same unit as the data.
            val targetWeight = if (unit != 1) UnitConvertUtils.kgToLb(target.target / 10f) else target.target / 10f
            // The band added by initChart or an earlier call is removed first, so that repeated
            // calls do not stack bands.
            mBinding.chartView.clearRangeFill()
            val rangFill = RangeFill(
                0f,
                targetWeight,
                Color.parseColor("#41D5BF"),
                0
            )
            rangFill.isInteger = false
            rangFill.lineStyle = 1
            mBinding.chartView.addRangFill(rangFill)
            // When the target lies outside the data, the range is pushed past it so the target
            // line stays on screen.
            if (targetWeight < minValue) {
                min = NumberUtils.formatNumber(targetWeight, 0) - 2
            }
            if (targetWeight > maxValue) {
                max = NumberUtils.formatNumber(targetWeight, 0) + 2
            }
        }
        // space can be fractional. The three middle labels are rounded with formatNumber, while
        // the two ends keep min and max exactly.
        val space = (max - min) / 4
        mBinding.chartView.setValueRange(min, max)
        mBinding.chartView.setCustomLabel(
            arrayOf(
                ScaleLabel(min),
                ScaleLabel(
                    NumberUtils.formatNumber(min + space * 1f, 0).toFloat()
                ),
                ScaleLabel(
                    NumberUtils.formatNumber(min + space * 2f, 0).toFloat()
                ),
                ScaleLabel(
                    NumberUtils.formatNumber(min + space * 3f, 0).toFloat()
                ),
                ScaleLabel(max)
            )
        )
        // Forces a redraw, because the range and labels changed after any data was set.
        mBinding.chartView.invalidate()
    }

    private fun showChartData(datas: List<HealthData>) {
        // A response can arrive after the fragment is detached. In that case the views and
        // mContext are left alone.
        if (activity == null || !isAdded) {
            return
        }
        // With no summary record, the cards are reset and the selection goes to the end of the
        // period.
        if (CollectionUtils.isEmpty(datas)) {
            mBinding.cardWeightAvg.tvValue.text = "--"
            mBinding.cardBmiAvg.tvValue.text = "--"
            mBinding.cardWeightAvg.tvTitle.text = mContext.getString(R.string.home_tizhong)
            selectLast(null)
            return
        }
        // The first record supplies the averages. Its detailList supplies one chart point per
        // entry.
        val data = datas[0]
        val detailList = data.detailList
        if (CollectionUtils.isEmpty(detailList)) {
            mBinding.cardWeightAvg.tvValue.text = "--"
            mBinding.cardBmiAvg.tvValue.text = "--"
            mBinding.cardWeightAvg.tvTitle.text = mContext.getString(R.string.home_tizhong)
            selectLast(null)
            return
        }
        // avgWeight and bmi are read from the summary record, not computed from the points. The
        // BMI is shown without conversion.
        var avgWeight = data.getValueF("avgWeight").toFloat()
        val bmiAvg = data.getValueF("bmi").toFloat()
        mBinding.cardBmiAvg.tvValue.text = bmiAvg.toString()
        var minWeight = Float.MAX_VALUE
        var maxWeight = Float.MIN_VALUE
        val entryList = ArrayList<Entry>()
        // position becomes x. y is rounded to one decimal in kg before any lb conversion.
        for (it in detailList) {
            val x = it.position.toFloat()
            var y = NumberUtils.formatNumber(it.getValueF("y").toFloat(), 1).toFloat()
            if (unit != 1) {
                y = UnitConvertUtils.kgToLb(y)
            }
            entryList.add(Entry(x, y, it))
            minWeight = min(minWeight, y)
            maxWeight = max(maxWeight, y)
        }
        if (unit != 1) {
            avgWeight = UnitConvertUtils.kgToLb(avgWeight)
        }
        // Two or more points with different values show a range such as "64.2-65.0". Otherwise the
        // average weight is shown.
        if (detailList.size > 1 && minWeight != maxWeight) {
            mBinding.cardWeightAvg.tvTitle.text = mContext.getString(R.string.weight_card_range)
            mBinding.cardWeightAvg.tvValue.text = "$minWeight-$maxWeight"
        } else {
            mBinding.cardWeightAvg.tvTitle.text = mContext.getString(R.string.home_tizhong)
            mBinding.cardWeightAvg.tvValue.text = "${avgWeight}"
        }
        // Both values must be stored before refreshAxisRange, which reads them.
        minValue = minWeight
        maxValue = maxWeight
        refreshAxisRange()
        mBinding.chartView.setData(LineChartData(mTime, entryList))
        // Sorting by x makes selectLast pick the latest slot that has data, whatever the order of
        // detailList.
        selectLast(entryList.sortedBy { it.x })
    }

    /**
     * For a week, the title shows the Monday-start date range. For a month, it shows the month and
     * year. For a year, it shows the "yyyy" year plus the year string. Both date labels get the
     * same text.
     */
    private fun refreshTime() {
        when (mType) {
            1 -> {
                val first = DateUtil.getFirstDayOfWeekFromMonDay(mTime)
                val last = DateUtil.getEndDayOfWeekFromMonDay(mTime)
                val dateRange = DateUtils.formatDateRange(
                    mContext, first * 1000, last * 1000,
                    DateUtils.FORMAT_ABBREV_TIME
                )
                mBinding.tvTitleDate.text = dateRange
                mBinding.tvDate.text = dateRange
            }
            2 -> {
                val dateRange = DateUtils.formatDateTime(
                    mContext, mTime * 1000,
                    DateUtils.FORMAT_NO_MONTH_DAY or DateUtils.FORMAT_SHOW_YEAR
                )
                mBinding.tvTitleDate.text = dateRange
                mBinding.tvDate.text = dateRange
            }
            3 -> {
                val year = DateUtil.toString(mTime * 1000, "yyyy") + mContext.getString(R.string.year)
                mBinding.tvTitleDate.text = year
                mBinding.tvDate.text = year
            }
        }
    }

    /**
     * The period bounds are derived from mTime; an unknown mType sends 0 and 0. The cards and
     * chart are cleared before the request, so the old period is not shown while loading.
     */
    private fun refreshData() {
        var startTime: Long = 0
        var endTime: Long = 0
        when (mType) {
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
        mBinding.cardWeightAvg.tvValue.text = "--"
        mBinding.cardBmiAvg.tvValue.text = "--"
        mBinding.chartView.setData(LineChartData(mTime, emptyList()))
        mViewModel.requestWeightStatistics(mTime, startTime, endTime)
    }


    /**
     * The change card's title always describes the period containing the current clock time,
     * whatever period the chart is showing.
     */
    private fun showChangeCardTime() {
        val curTime = System.currentTimeMillis() / 1000
        when (mType) {
            1 -> {
                val start = DateUtil.getFirstDayOfWeekFromMonDay(curTime)
                val end = DateUtil.getEndDayOfWeekFromMonDay(curTime)
                val time = DateUtils.formatDateRange(
                    mContext,
                    start * 1000,
                    end * 1000,
                    DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR
                )
                mBinding.tvTimeRange.text = mContext.getString(R.string.weight_change_title, time)
            }
            2 -> {
                val time = DateUtil.toString(
                    curTime * 1000,
                    "M"
                ) + mContext.getString(R.string.pilao_yue)
                mBinding.tvTimeRange.text = mContext.getString(R.string.weight_change_title, time)
            }
            3 -> {
                val time = DateUtil.toString(
                    curTime * 1000,
                    "yyyy"
                ) + getString(R.string.year)
                mBinding.tvTimeRange.text = mContext.getString(R.string.weight_change_title, time)
            }
        }
    }

    /**
     * Requests change data for the current clock period. This happens once from initViews and is
     * not rerun when the user navigates.
     */
    private fun loadChangeCardData() {
        val curTime = System.currentTimeMillis() / 1000
        var startTime: Long = 0
        var endTime: Long = 0
        when (mType) {
            1 -> {
                startTime = DateUtil.getFirstDayOfWeekFromMonDay(curTime)
                endTime = DateUtil.getEndDayOfWeekFromMonDay(curTime)
            }
            2 -> {
                startTime = DateUtil.getFirstDayOfMonth(curTime)
                endTime = DateUtil.getEndDayOfMonth(curTime)
            }
            3 -> {
                startTime = DateUtil.getFirstDayOfYear(curTime)
                endTime = DateUtil.getEndDayOfYear(curTime)
            }
        }
        mBinding.cardChangeWeight.tvValue.text = "--"
        mBinding.cardChangeBmi.tvValue.text = "--"
        mViewModel.requestWeighChange(startTime, endTime)
    }

    /**
     * A change needs at least two points, so an empty list or a single point shows "--".
     */
    private fun showChangeCardData(list: List<HealthData>) {
        if (activity == null || !isAdded) {
            return
        }
        if (CollectionUtils.isEmpty(list)) {
            mBinding.cardChangeWeight.tvValue.text = "--"
            mBinding.cardChangeBmi.tvValue.text = "--"
            return
        }
        val firstDetailList = list[0].detailList
        if (CollectionUtils.isEmpty(firstDetailList) || firstDetailList.size == 1) {
            mBinding.cardChangeWeight.tvValue.text = "--"
            mBinding.cardChangeBmi.tvValue.text = "--"
            return
        }
        val start = firstDetailList[0]
        val end = firstDetailList[firstDetailList.size - 1]
        // The difference is last y minus first y in kg. For example, 70.0 then 68.5 gives -1.5.
        val changeWeight = (end.getValueF("y") - start.getValueF("y")).toFloat()

        // The BMI change is computed from the kg difference and the stored height divided by 100,
        // before any lb conversion.
        val changeBMI = WeightHelp.getBMI(changeWeight, UserDao.getHeight() / 100f)
        // The value is rounded to one decimal and then converted when unit is not 1, so the lb
        // figure is not rounded again.
        var changeText = NumberUtils.formatNumber(changeWeight, 1)
        if(unit != 1){
            changeText = UnitConvertUtils.kgToLb(changeText)
        }
        // Positive values get a leading "+". An exact zero shows "--" instead of 0.
        mBinding.cardChangeWeight.tvValue.text = if (changeText > 0) {
            "+$changeText"
        } else if (changeText == 0f) {
            "--"
        } else {
            "$changeText"
        }
        // The BMI text follows the same sign rule as the weight text.
        mBinding.cardChangeBmi.tvValue.text = if (changeBMI > 0) {
            "+$changeBMI"
        } else if (changeBMI == 0f) {
            "--"
        } else {
            "$changeBMI"
        }
    }

    /**
     * Opens the dialog at mTime and issues the same queryDataDay call that the month-change
     * handler makes for a newly shown month.
     */
    fun showCalendarDialog() {
        calendarDialog.show(mTime)
        mViewModel.queryDataDay(mTime, mType, mDataType)
    }

    /**
     * Renders shareLayout to a jpg named with the current milliseconds, then passes the returned
     * path and position to WeightShareActivity.
     */
    fun share(position: Int) {
        val path = ImageUtils.viewSaveToImage(
            mBinding.shareLayout,
            "weight_${System.currentTimeMillis()}.jpg"
        )
        WeightShareActivity.startWeightShareActivity(mContext, path, position)
    }

    /**
     * With no data, the selection goes to the last slot of the period: 7 for a week, the month's
     * day count, or 12 for a year. Otherwise the last entry's x is truncated to an index.
     */
    private fun selectLast(data: List<Entry>?) {
        if (CollectionUtils.isEmpty(data)) {
            val position = when (mType) {
                1 -> {
                    7
                }
                2 -> {
                    ChartUtils.getDayCount(mTime)
                }
                3 -> {
                    12
                }
                else -> 0
            }
            mBinding.chartView.selectIndex(position)
            return
        }
        mBinding.chartView.selectIndex(data!!.last().x.toInt())
    }

}
