/*
 * Shows body temperature statistics for one week, month or year as a min–max range bar chart with
 * range and average cards, and lets the user page between periods or pick a date from a calendar
 * dialog. The period anchor lives in mTime (seconds) and the period kind in mType. Every
 * navigation path changes mTime and then runs checkLastTime, refreshTime and refreshData in that
 * order. refreshData clears the view and asks the view model for statistics; the observer in
 * addObserve drops any result whose time key no longer equals mTime before showChartData fills the
 * chart. Incoming values are Celsius and are converted to Fahrenheit when unit is 1.
 */
package lenovo.sport.feature.health.temperature

import android.graphics.Color
import android.os.Bundle
import android.text.format.DateUtils
import android.view.View

import androidx.lifecycle.Observer

import com.blankj.utilcode.util.CollectionUtils
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry

import java.util.ArrayList
import java.util.Calendar

import lenovo.sport.common.base.BaseFragment
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.common.utils.HealthUtils
import lenovo.sport.common.utils.NumberUtils
import lenovo.sport.commonui.chart.BaseBarChart
import lenovo.sport.commonui.chart.ChartUtils
import lenovo.sport.commonui.chart.data.BarChartData
import lenovo.sport.commonui.dialog.calendar.CalendarSelectDialog
import lenovo.sport.commonui.utils.ImageUtils
import lenovo.sport.commonui.utils.UnitConvertUtils
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.databinding.FragmentTemperatureBinding
import lenovo.sport.feature.health.viewmodel.TemperatureViewModel

class TemperatureFragment : BaseFragment<TemperatureViewModel, FragmentTemperatureBinding>() {

    /**
     * Held in seconds: it is multiplied by 1000 before every DateUtil or DateUtils call and
     * divided back after the add helpers.
     */
    private var mTime = 0L
    // 1 = week, 2 = month, 3 = year
    private var mType = 0
    private lateinit var calendarDialog: CalendarSelectDialog

    private val mDataType = HealthData.DATA_TYPE_TEMPERATURE
    /**
     * Labels treat 0 as Celsius and anything else as Fahrenheit, while value conversion happens
     * only when this is 1.
     */
    private var unit = 0
    override fun initData() {
        super.initData()
        // The !! calls throw if the fragment was created without arguments; initViews and
        // initChart read mTime, mType and unit, so these must be set first.
        mTime = arguments!!.getLong("lastTime")
        mType = arguments!!.getInt("type")
        unit = UserDao.getTemperatureUnit()
    }

    override fun initViews() {
        super.initViews()
        initChart()
        // The lambda's own mType parameter shadows the field and is unused, so a pick changes only
        // mTime and keeps the current period kind before the usual refresh sequence.
        calendarDialog =
            CalendarSelectDialog(mContext) { selectTime, startMin, endMin, mType ->
                mTime = selectTime
                checkLastTime(mTime)
                refreshTime()
                refreshData()
            }
        // The callback month is 1-based while Calendar.MONTH is 0-based, so month 3 becomes 2
        // (March); the result is the first of that month at the current time of day, sent in
        // seconds so the dialog can mark days with data.
        calendarDialog.setMonthChange { year, month ->
            val calendar: Calendar = Calendar.getInstance()
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month - 1)
            mViewModel.queryDataDay(
                calendar.getTimeInMillis() / 1000,
                mType,
                mDataType
            )
        }
        // Threshold legend, matching the fixed Celsius boundaries 35 and 37.2 or their Fahrenheit
        // labels.
        mBinding.tvTemLow.text = if (unit == 0) "< 35℃" else "< 95℉"
        mBinding.tvTemNormal.text = if (unit == 0) "35.0℃-37.2℃" else "95℉-99℉"
        mBinding.tvTemHigh.text = if (unit == 0) "≥ 37.2℃" else "≥ 99℉"
        var unitStr = if (unit == 0) "℃" else "℉"
        mBinding.cardBgRange.tvTitle.text = mContext.getString(R.string.tiwen_tiwenfanwei) + "(" + unitStr + ")"
        mBinding.cardBgRange.tvValue.text = "--"
        mBinding.cardBgAvg.tvTitle.text = mContext.getString(R.string.tiwen_pingjuntiwen) + "(" + unitStr + ")"
        mBinding.cardBgAvg.tvValue.text = "--"
        mBinding.tvUnit.setText(unitStr)

        mBinding.ivLeft.setOnClickListener { preClick() }
        mBinding.ivRight.setOnClickListener { afterClick() }
        mBinding.llDate.setOnClickListener { showCalendarDialog() }

        checkLastTime(mTime)
        refreshTime()
        refreshData()
    }

    override fun addObserve() {
        super.addObserve()
        // Fast paging can leave older requests in flight; their replies carry an old time key and
        // are ignored here, so only the period on screen is drawn.
        mViewModel.temperaTureStatisticsData
            .observe(this@TemperatureFragment, Observer { pair: Pair<Long, List<HealthData>> ->
                val time = pair.first
                if (time != mTime) {
                    return@Observer
                }
                showChartData(pair.second)
            })
        // Days with data returned by queryDataDay become marks in the calendar dialog.
        mViewModel.dayListData.observe(this@TemperatureFragment, Observer { list: List<Long> ->
            calendarDialog.setSchemeDate(list)
        })
    }

    private fun initChart() {
        // The axis is fixed to 34–40 °C, converted when Fahrenheit is chosen, so readings outside
        // it are not covered by the scale.
        mBinding.chartView.setValueRange(if (unit == 0) 34f else UnitConvertUtils.cToF(34f), if (unit == 0) 40f else UnitConvertUtils.cToF(40f))
        mBinding.chartView.setCustomLabel(floatArrayOf(
            if (unit == 0) 34f else UnitConvertUtils.cToF(34f),
            if (unit == 0) 35f else UnitConvertUtils.cToF(35f), if (unit == 0) 36f else UnitConvertUtils.cToF(36f),
            if (unit == 0) 38f else UnitConvertUtils.cToF(38f), if (unit == 0) 40f else UnitConvertUtils.cToF(40f)
        ))
        mBinding.chartView.setBarColor(Color.parseColor("#69CE87"))
        mBinding.chartView.setHighlightColor(Color.parseColor("#69CE87"))
        mBinding.chartView.setType(mType, mTime)
        mBinding.chartView.setBarType(BaseBarChart.BAR_TYPE_RANGE)
        // Each entry's yVals holds [min, max] as built in showChartData; an entry without values
        // shows "--".
        mBinding.chartView.setSelectListener { selectIndex: Int, e: BarEntry ->
            if (e.yVals != null && e.yVals.size != 0) {
                // Index 1 is read whenever the array is non-empty, so entries are expected to
                // always carry two values.
                val value1: Any = NumberUtils.formatNumber(e.yVals[0], 1)
                val value2: Any = NumberUtils.formatNumber(e.yVals[1], 1)
                mBinding.tvValue.text = "$value1" + "-" + value2
            } else {
                mBinding.tvValue.text = "--"
            }
            // Week and month convert the bar index to a day timestamp in seconds; for a year the
            // index itself is shown as the month number.
            mBinding.tvTime.text = (when (mType) {
                1 -> {
                    val time = DateUtil.getTimeByWeekIndex(mTime, selectIndex)
                    DateUtils.formatDateTime(
                        mContext,
                        time * 1000,
                        DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR
                    )
                }
                2 -> {
                    val time = DateUtil.getTimeByMonthIndex(mTime, selectIndex)
                    DateUtils.formatDateTime(
                        mContext,
                        time * 1000,
                        DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR
                    )
                }
                3 -> {
                    selectIndex.toString() + getString(R.string.month)
                }
                else -> ""
            })
        }
        // Starts with the bar that contains mTime selected.
        mBinding.chartView.selectIndex(when (mType) {
            1 -> ChartUtils.timeToIndexFromWeek(mTime)
            2 -> ChartUtils.timeToIndexFromMonth(mTime)
            3 -> ChartUtils.timeToIndexFromYear(mTime)
            else -> 0
        }
        )
    }

    /**
     * Steps back one period of the current kind; an unknown mType leaves mTime unchanged but still
     * refreshes.
     */
    private fun preClick() {
        when (mType) {
            1 -> {
                mTime = DateUtil.addWeek(mTime * 1000, -1) / 1000
            }
            2 -> {
                mTime = DateUtil.addMonth(mTime * 1000, -1) / 1000
            }
            3 -> {
                mTime = DateUtil.addYear(mTime * 1000, -1) / 1000
            }
        }
        checkLastTime(mTime)
        refreshTime()
        refreshData()
    }

    /**
     * Steps forward one period, mirroring preClick.
     */
    private fun afterClick() {
        when (mType) {
            1 -> {
                mTime = DateUtil.addWeek(mTime * 1000, 1) / 1000
            }
            2 -> {
                mTime = DateUtil.addMonth(mTime * 1000, 1) / 1000
            }
            3 -> {
                mTime = DateUtil.addYear(mTime * 1000, 1) / 1000
            }
        }
        checkLastTime(mTime)
        refreshTime()
        refreshData()
    }

    /**
     * Hides the forward arrow when the shown period contains now, so paging cannot reach future
     * periods; INVISIBLE keeps its layout space so the date stays centred.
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
            else -> false
        }
        mBinding.ivRight.visibility = if (isLast) View.INVISIBLE else View.VISIBLE
    }

    /**
     * An unknown mType returns early and leaves both date labels as they were.
     */
    private fun refreshTime() {
        val dateStr: CharSequence = when (mType) {
            1 -> {
                val firstDayOfWeek: Long = DateUtil.getFirstDayOfWeekFromMonDay(mTime)
                val endDayOfWeek: Long = DateUtil.getEndDayOfWeekFromMonDay(mTime)
                DateUtils.formatDateRange(
                    mContext,
                    firstDayOfWeek * 1000,
                    endDayOfWeek * 1000,
                    DateUtils.FORMAT_ABBREV_TIME
                )
            }
            2 -> {
                DateUtils.formatDateTime(
                    mContext,
                    mTime * 1000,
                    DateUtils.FORMAT_NO_MONTH_DAY or DateUtils.FORMAT_SHOW_YEAR
                )
            }
            3 -> {
                DateUtil.toString(
                    mTime * 1000,
                    "yyyy"
                ) + mContext.getString(R.string.year)
            }
            else -> {
                return
            }
        }
        mBinding.tvTitleDate.text = dateStr
        mBinding.tvDate.setText(dateStr)
    }

    /**
     * Both bounds come from the same mType branch; an unknown type sends 0 for start and end.
     */
    private fun refreshData() {
        val startDate = when (mType) {
            1 -> {
                DateUtil.getFirstDayOfWeekFromMonDay(mTime)
            }
            2 -> {
                DateUtil.getFirstDayOfMonth(mTime)
            }
            3 -> {
                DateUtil.getFirstDayOfYear(mTime)
            }
            else -> 0L
        }
        val endDate = when (mType) {
            1 -> {
                DateUtil.getEndDayOfWeekFromMonDay(mTime)
            }
            2 -> {
                DateUtil.getEndDayOfMonth(mTime)
            }
            3 -> {
                DateUtil.getEndDayOfYear(mTime)
            }
            else -> 0L
        }
        // Clearing the chart and cards first keeps the previous period's bars and values from
        // showing while the request is pending.
        mBinding.chartView.setData(BarChartData(mTime, emptyList()))
        mBinding.cardBgRange.tvValue.text = "--"
        mBinding.cardBgAvg.tvValue.text = "--"
        // mTime is passed as the key that the observer compares against.
        mViewModel.requestTemperatureStatistics(mTime, startDate, endDate)
    }

    private fun showChartData(list: List<HealthData>) {
        // Skips drawing if the fragment is no longer attached to an activity when the reply
        // arrives.
        if (activity == null || !isAdded) return
        if (CollectionUtils.isEmpty(list)) {
            mBinding.cardBgRange.tvValue.text = "--"
            mBinding.cardBgAvg.tvValue.text = "--"
            selectLast(null)
            return
        }
        // Only the first item is read: its minimum, maximum and average fill the cards and its
        // detailList becomes the bars.
        val item = list[0]
        val detailList = item.detailList
        if (CollectionUtils.isEmpty(detailList)) {
            mBinding.cardBgRange.tvValue.text = "--"
            mBinding.cardBgAvg.tvValue.text = "--"
            selectLast(null)
            return
        }
        var min = item.getValueF("minimum").toFloat()
        var max = item.getValueF("maximum").toFloat()
        var avg = item.getValueF("average").toFloat()
        if (unit == 1) {
            min = UnitConvertUtils.cToF(min)
            max = UnitConvertUtils.cToF(max)
            avg = UnitConvertUtils.cToF(avg)
        }
        val entryList: MutableList<BarEntry> = ArrayList()
        for (healthItem in detailList) {
            // position is the bar slot within the period, for example the day index in a week.
            val x = healthItem.position.toFloat()
            var yMin: Float = healthItem.getValueF("minY")
            var yMax: Float = healthItem.getValueF("maxY")
            if (unit == 1) {
                yMin = UnitConvertUtils.cToF(yMin)
                yMax = UnitConvertUtils.cToF(yMax)
            }
            val entry = BarEntry(x, floatArrayOf(yMin, yMax))
            entryList.add(entry)
        }
        mBinding.cardBgRange.tvValue.text =
            NumberUtils.formatNumber(min, 1).toString() + "-" + NumberUtils.formatNumber(max, 1)
        // An average of zero or below is treated as no data and shown as "--".
        mBinding.cardBgAvg.tvValue.text =
            if (avg > 0) NumberUtils.formatNumber(avg, 1).toString() else "--"
        mBinding.chartView.setData(BarChartData(mTime, entryList))
        selectLast(entryList)
    }

    fun showCalendarDialog() {
        calendarDialog.show(mTime)
        mViewModel.queryDataDay(mTime, mType, mDataType)
    }

    /**
     * With no entries the last slot of the period is selected (7 for a week, the month's day
     * count, 12 for a year); otherwise the bar of the last entry is selected, so entries at x 1, 3
     * and 5 select 5.
     */
    private fun selectLast(list: List<Entry>?) {
        if (CollectionUtils.isEmpty(list)) {
            mBinding.chartView.selectIndex(when (mType) {
                1 -> 7
                2 -> ChartUtils.getDayCount(mTime)
                3 -> 12
                else -> 0
            }
            )
            return
        }
        mBinding.chartView.selectIndex(list!!.last().x.toInt())
    }

    /**
     * Saves the share layout as a JPEG named with the current millisecond time and opens the share
     * screen with that path and the given position.
     */
    fun share(position:Int){
        val path= ImageUtils.viewSaveToImage(mBinding.shareLayout,"temperature_"+System.currentTimeMillis()+".jpg")
        TemperatureShareActivity.startTemperatureShareActivity(mContext,path,position)
    }
}
