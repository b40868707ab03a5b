/*
 * Shows heart-rate statistics for one week, month or year, picked by mType and anchored at the
 * timestamp mTime, which is in seconds. initData reads both from the arguments. initViews builds
 * the calendar dialog and the chart, then runs checkLastTime, refreshTime and refreshData. The
 * arrows and a calendar pick change mTime and repeat that same three-step sequence. refreshData
 * clears the page and asks the view model for the period; the observer drops any result whose time
 * flag no longer equals mTime, and showChartData then draws range bars and calls selectLast to
 * highlight one. The high and low cards and the calendar's marked days come from separate view
 * model streams.
 */
package lenovo.sport.feature.health.heart

import android.text.format.DateUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.CollectionUtils
import com.github.mikephil.charting.data.BarEntry
import java.util.Calendar
import lenovo.sport.common.base.BaseFragment
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.common.utils.HealthUtils
import lenovo.sport.commonui.chart.BaseBarChart
import lenovo.sport.commonui.chart.ChartUtils
import lenovo.sport.commonui.chart.data.BarChartData
import lenovo.sport.commonui.dialog.calendar.CalendarSelectDialog
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.databinding.FragmentHeartStatisticsBinding

class HeartStatisticsFragment : BaseFragment<HeartViewModel, FragmentHeartStatisticsBinding>() {
    /**
     * 1 is week, 2 is month, 3 is year; any other value leaves mTime unchanged on arrow clicks,
     * sets no title and queries with start and end of 0.
     */
    private var mType: Int = 0
    /**
     * Seconds: it is multiplied by 1000 before DateUtil add calls and DateUtils formatting, and
     * the results are divided back.
     */
    private var mTime: Long = 0
    private val mDataType: Int = HealthData.DATA_TYPE_HEART
    private lateinit var calendarDialog: CalendarSelectDialog
    override fun initData() {
        super.initData()
        // arguments!! throws if the fragment has no arguments; a missing key reads as 0.
        mTime = arguments!!.getLong("lastTime")
        mType = arguments!!.getInt("type")
    }

    override fun initViews() {
        // A picked date replaces mTime and runs the same three steps as the arrow buttons.
        calendarDialog = CalendarSelectDialog(mContext) { timeMills, _, _, _ ->
            mTime = timeMills
            checkLastTime(mTime)
            refreshTime()
            refreshData()
        }
        // The month argument is 1-based, so 1 is subtracted for Calendar's 0-based MONTH: month 3
        // becomes MONTH 2. The month's first day is passed in seconds, so marks follow the month
        // being browsed, not mTime.
        calendarDialog.setMonthChange { year, month ->
            val calendar = Calendar.getInstance()
            calendar[Calendar.DAY_OF_MONTH] = 1
            calendar[Calendar.YEAR] = year
            calendar[Calendar.MONTH] = month - 1
            mViewModel.queryDataDay(calendar.timeInMillis / 1000, mType, mDataType)
        }

        // setType receives only the starting mTime; later periods reach the chart through
        // BarChartData(mTime, ...).
        initChart()
        mBinding.cardHeartRange.tvTitle.text = mContext.getString(R.string.qinyou_xinlvfanwei)
        mBinding.cardHeartRange.tvValue.text = "--"
        mBinding.cardHeartRange.tvUnit.text = mContext.getString(R.string.heart_unit)

        mBinding.cardHeartHigh.tvTitle.text = mContext.getString(R.string.heart_des_card_high)
        mBinding.cardHeartHigh.tvValue.text = "--"
        mBinding.cardHeartHigh.tvUnit.text = mContext.getString(R.string.heart_unit)

        mBinding.cardHeartLow.tvTitle.text = mContext.getString(R.string.heart_des_card_low)
        mBinding.cardHeartLow.tvValue.text = "--"
        mBinding.cardHeartLow.tvUnit.text = mContext.getString(R.string.heart_unit)

        mBinding.ivLeft.setOnClickListener {
            preClick()
        }
        mBinding.ivRight.setOnClickListener {
            afterClick()
        }
        mBinding.llDate.setOnClickListener{
            showCalendarDialog()
        }
        checkLastTime(mTime)
        refreshTime()
        refreshData()
    }

    override fun loadData() {
        super.loadData()
        // High and low are requested once per load and do not depend on the period shown.
        mViewModel.requestHeartHigh()
        mViewModel.requestHeartLow()
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.getHeartStatisticsData().observe(this) {
            val (timeFlag, healthDataList) = it
            // Guards against stale replies: after the user navigates while a request is pending,
            // the older period's result is ignored instead of overwriting the newer page.
            if (timeFlag != mTime) return@observe
            showChartData(timeFlag, healthDataList)
        }
        mViewModel.getHeartHighData().observe(this) {
            // Zero or negative values are shown as "--".
            mBinding.cardHeartHigh.tvValue.text = if (it.value > 0) {
                it.value.toString()
            } else {
                "--"
            }
        }
        mViewModel.getHeartLowData().observe(this) {
            mBinding.cardHeartLow.tvValue.text = if (it.value > 0) {
                it.value.toString()
            } else {
                "--"
            }
        }
        mViewModel.dayListData.observe(this){
            calendarDialog.setSchemeDate(it)
        }
    }

    private fun initChart() {
        // 0 to 220 with labels every 44 gives five equal steps.
        mBinding.chartView.setValueRange(0f, 220f)
        mBinding.chartView.setCustomLabel(floatArrayOf(0f, 44f, 88f, 132f, 176f, 220f));

        val color: Int = ContextCompat.getColor(mContext, R.color.color_heart)
        mBinding.chartView.setIndicatorColor(color)
        mBinding.chartView.setBarColor(ContextCompat.getColor(mContext, R.color.color_heart_hide))
        mBinding.chartView.setHighlightColor(color)
        mBinding.chartView.setType(mType, mTime)
        mBinding.chartView.setBarType(BaseBarChart.BAR_TYPE_RANGE)

        mBinding.chartView.setSelectListener { index, entry ->
            if (entry.yVals != null && entry.yVals.isNotEmpty()) {
                // Index 0 is the minimum and index 1 the maximum, the order showChartData uses
                // when it builds each entry.
                val min = entry.yVals[0].toInt()
                val max = entry.yVals[1].toInt()
                mBinding.tvValue.text = "$min-$max"
            } else {
                mBinding.tvValue.text = "--"
            }
            // For week and month, the bar index is turned into a day timestamp within mTime's
            // period; for year, the index itself is printed as the month number.
            mBinding.tvTime.text = when (mType) {
                1 -> {
                    val time = DateUtil.getTimeByWeekIndex(mTime, index)
                    DateUtils.formatDateTime(mContext, time * 1000, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR)
                }
                2 -> {
                    val time = DateUtil.getTimeByMonthIndex(mTime, index)
                    DateUtils.formatDateTime(mContext, time * 1000, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR)
                }
                3 -> {
                    // 显示月份
                    "$index${mContext.getString(R.string.month)}"
                }
                else -> ""
            }
        }

        // The first highlight is mTime's position inside its period.
        mBinding.chartView.selectIndex(
            when (mType) {
                1 -> ChartUtils.timeToIndexFromWeek(mTime)
                2 -> ChartUtils.timeToIndexFromMonth(mTime)
                3 -> ChartUtils.timeToIndexFromYear(mTime)
                else -> 0
            }
        )

    }

    private fun preClick() {
        // Steps back one period; the millisecond round trip matches DateUtil's units.
        mTime = when (mType) {
            1 -> {
                DateUtil.addWeek(mTime * 1000, -1) / 1000
            }
            2 -> {
                DateUtil.addMonth(mTime * 1000, -1) / 1000
            }
            3 -> {
                DateUtil.addYear(mTime * 1000, -1) / 1000
            }
            else -> mTime
        }
        checkLastTime(mTime)
        refreshTime()
        refreshData()
    }

    private fun afterClick() {
        mTime = when (mType) {
            1 -> {
                DateUtil.addWeek(mTime * 1000, 1) / 1000
            }
            2 -> {
                DateUtil.addMonth(mTime * 1000, 1) / 1000
            }
            3 -> {
                DateUtil.addYear(mTime * 1000, 1) / 1000
            }
            else -> mTime
        }
        checkLastTime(mTime)
        refreshTime()
        refreshData()
    }

    /**
     * When the period contains the current time, the right arrow is hidden so the user cannot page
     * into the future; INVISIBLE keeps its layout space.
     */
    private fun checkLastTime(time: Long) {
        val checkLast = when (mType) {
            1 -> {
                HealthUtils.isThisWeek(time)
            }
            2 -> {
                HealthUtils.isThisMonth(time)
            }
            3 -> {
                HealthUtils.isThisYear(time)
            }
            else -> false
        }
        mBinding.ivRight.visibility = if (checkLast) View.INVISIBLE else View.VISIBLE
    }

    /**
     * The title and the date row always get the same text.
     */
    private fun refreshTime() {
        when (mType) {
            1 -> {
                val start = DateUtil.getFirstDayOfWeekFromMonDay(mTime)
                val end = DateUtil.getEndDayOfWeekFromMonDay(mTime)
                val dateRange = DateUtils.formatDateRange(
                    mContext, start * 1000, end * 1000,
                    DateUtils.FORMAT_ABBREV_TIME
                )
                mBinding.tvTitleDate.text = dateRange
                mBinding.tvDate.text = dateRange

            }
            2 -> {
                val date =
                    DateUtils.formatDateTime(mContext, mTime * 1000, DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_NO_MONTH_DAY)
                mBinding.tvTitleDate.text = date
                mBinding.tvDate.text = date
            }
            3 -> {
                val date =
                    DateUtil.toString(mTime * 1000, "yyyy") + mContext.getString(R.string.year)
                mBinding.tvTitleDate.text = date
                mBinding.tvDate.text = date
            }
        }
    }

    /**
     * Only types 1 to 3 set real bounds; start and end stay 0 otherwise.
     */
    private fun refreshData() {
        var start: Long = 0L
        var end: Long = 0L
        when (mType) {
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
        // Clears the previous period's bars and range before the request, so old data is not shown
        // while the reply is pending.
        mBinding.chartView.setData(BarChartData(mTime, emptyList()))
        mBinding.cardHeartRange.tvValue.text = "--"
        // mTime is sent as the flag the observer compares on return.
        mViewModel.requestHeartStatistics(mTime, start, end)
    }


    private fun showChartData(timeFlag: Long, healthDataList: List<HealthData>) {
        // Returns early when the fragment is detached, since the views may be gone.
        if (activity == null || !isAdded) return
        if (CollectionUtils.isEmpty(healthDataList)) {
            mBinding.cardHeartRange.tvValue.text = "--"
            selectLast(timeFlag, null)
            return
        }
        // Only the first HealthData is read; its detailList gives one bar per item.
        val detailList = healthDataList[0].detailList
        if (CollectionUtils.isEmpty(detailList)) {
            mBinding.cardHeartRange.tvValue.text = "--"
            selectLast(timeFlag, null)
            return
        }

        // The card's overall range comes from the summary values "minimum" and "maximum", while
        // the bars use each detail's "minY" and "maxY".
        val minValue: Int = healthDataList[0].getValue("minimum").toInt()
        val maxValue: Int = healthDataList[0].getValue("maximum").toInt()

        val rangeList: MutableList<BarEntry> = ArrayList()
        var entry: BarEntry
        for (data in detailList) {
            //同一个x显示多段时使用
            entry = BarEntry(
                data.position.toFloat(),
                floatArrayOf(
                    data.getValueY("minY").toFloat(),
                    data.getValueY("maxY").toFloat()
                )
            )
            rangeList.add(entry)
        }

        mBinding.cardHeartRange.tvValue.text = "$minValue-$maxValue"

        // mTime equals timeFlag here because the observer has already dropped mismatches.
        mBinding.chartView.setData(BarChartData(mTime, rangeList))

        selectLast(timeFlag, rangeList)
    }
    fun showCalendarDialog() {
        calendarDialog.show( mTime)
        // Asks for marked days around mTime, for the current type and the heart data type, as the
        // dialog opens.
        mViewModel.queryDataDay(mTime, mType, mDataType)
    }

    private fun selectLast(timeFlag: Long, rangeList: MutableList<BarEntry>?) {
        // In year mode the highlight is always one more than DateUtil.getMonth(timeFlag), whatever
        // data arrived.
        if (mType == 3) {
            val month = DateUtil.getMonth(timeFlag)
            LogUtils.i(TAG, "---> timeFlag: " + timeFlag + "  " + month)
            mBinding.chartView.selectIndex(month + 1)
            return
        }
        if (CollectionUtils.isEmpty(rangeList)) {
            // With no data, the last slot is highlighted: 7 for a week, or the day count of
            // mTime's month for a month.
            mBinding.chartView.selectIndex(
                when (mType) {
                    1 -> 7
                    2 -> {
                        ChartUtils.getDayCount(
                            mTime
                        )
                    }
                    3 -> 12
                    else -> 0
                }
            )
        } else {
            // Otherwise the highlight is the x of the last bar, which is the last position that
            // has data.
            mBinding.chartView.selectIndex(rangeList!!.last().x.toInt())
        }
    }
}
