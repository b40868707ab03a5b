/*
 * Shows one day of heart-rate readings as an hourly range bar chart, with cards for the day's
 * range, high and low values, and lets the user move between days or pick one from a calendar. The
 * shown day is kept in mTime as epoch seconds. Every way of changing the day (the arrows or a
 * calendar pick) updates mTime, hides the forward arrow when the day is today, reformats the date
 * label and requests that day's readings again. The view model's live data drives the display: the
 * day's readings go through showData into the chart and range card, the high and low values fill
 * their cards, and the day list marks dates in the calendar dialog.
 */
package lenovo.sport.feature.health.heart

import android.text.format.DateUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.CollectionUtils
import com.github.mikephil.charting.data.BarEntry
import java.util.Calendar
import lenovo.sport.common.base.BaseFragment
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.common.utils.HealthUtils
import lenovo.sport.commonui.chart.BaseBarChart
import lenovo.sport.commonui.chart.ChartUtils
import lenovo.sport.commonui.chart.data.BarChartData
import lenovo.sport.commonui.dialog.calendar.CalendarSelectDialog
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.databinding.FragmentHeartDayBinding

class HeartDayFragment : BaseFragment<HeartViewModel, FragmentHeartDayBinding>() {

    /**
     * Epoch seconds of the day being shown; it is converted to milliseconds wherever a date call
     * needs them.
     */
    private var mTime = 0L
    private var mType = 0
    private val mDataType = HealthData.DATA_TYPE_HEART
    private lateinit var calendarDialog: CalendarSelectDialog

    override fun initData() {
        super.initData()
        // Both arguments are required, and a fragment created without arguments throws here;
        // initChart later reads mTime, so this must have run before it.
        mTime = arguments!!.getLong("lastTime")
        mType = arguments!!.getInt("type")
    }

    override fun initViews() {
        super.initViews()
        // The picked time is stored into mTime as is, and then the same three refresh steps as the
        // arrow buttons follow.
        calendarDialog = CalendarSelectDialog(mContext) { time, _, _, _ ->
            mTime = time
            checkLastTime(mTime)
            refreshTime()
            refreshData()
        }
        calendarDialog.setMonthChange { year, month ->
            Calendar.getInstance().also {
                it.set(Calendar.DAY_OF_MONTH, 1)
                it.set(Calendar.YEAR, year)
                // Calendar months are zero-based, so the one-based month from the dialog is
                // lowered by one; the day of the month is set to the first and the time of day
                // is kept from the current moment.
                it.set(Calendar.MONTH, month - 1)
            }.also {
                // Queries the days that have data for the newly shown month, passing seconds like
                // mTime.
                mViewModel.queryDataDay(it.timeInMillis / 1000, mType, mDataType)
            }
        }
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
            // addDay works on milliseconds, so mTime is scaled up first and the result is scaled
            // back down to seconds.
            mTime = DateUtil.addDay(mTime * 1000L, -1) / 1000L
            checkLastTime(mTime)
            refreshTime()
            refreshData()
        }
        mBinding.ivRight.setOnClickListener {
            mTime = DateUtil.addDay(mTime * 1000L, 1) / 1000L
            checkLastTime(mTime)
            refreshTime()
            refreshData()
        }
        mBinding.llDate.setOnClickListener {
            showCalendarDialog()
        }
        refreshTime()
        checkLastTime(mTime)
    }

    /**
     * 判断时间是否为今天
     * 若是今天则为最后一页，隐藏向右按钮
     */
    private fun checkLastTime(lastTime: Long) {
        val isThisDay = HealthUtils.isThisDay(lastTime)
        mBinding.ivRight.visibility = if (isThisDay) View.INVISIBLE else View.VISIBLE
    }

    private fun refreshTime() {
        val date = DateUtils.formatDateTime(
            mContext,
            mTime * 1000,
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR
        )
        mBinding.tvDate.text = date
    }

    private fun initChart() {
        // The axis is fixed at 0 to 220 with a label every 44, which splits the range into five
        // equal steps.
        mBinding.chartView.setValueRange(0F, 220F)
        mBinding.chartView.setCustomLabel(floatArrayOf(0F, 44F, 88F, 132F, 176F, 220F))

        val heartColor = ContextCompat.getColor(mContext, R.color.color_heart)
        mBinding.chartView.setIndicatorColor(heartColor)
        mBinding.chartView.setBarColor(ContextCompat.getColor(mContext, R.color.color_heart_hide))
        mBinding.chartView.setHighlightColor(heartColor)

        mBinding.chartView.setType(8, mTime)
        mBinding.chartView.setBarType(BaseBarChart.BAR_TYPE_RANGE)

        mBinding.chartView.setSelectListener { x, entry ->
            mBinding.tvTime.text = DateUtil.getDayHourTime(x)
            // A null entry or one with no values shows "--"; a single value is shown alone and
            // several are shown as min-max, so values 72, 80 and 65 give "65-80".
            if ((entry?.yVals?.size ?: 0) == 0) {
                mBinding.tvValue.text = "--"
            } else {
                mBinding.tvValue.text = if (entry!!.yVals.size == 1) {
                    "${entry.yVals[0].toInt()}"
                } else {
                    "${entry.yVals.minOrNull()!!.toInt()}-${entry.yVals.maxOrNull()!!.toInt()}"
                }
            }
        }

        mBinding.chartView.selectIndex(ChartUtils.timeToIndexHour(mTime))
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.getHeartData().observe(this) {
            showData(it)
        }
        mViewModel.getHeartHighData().observe(this) {
            val hrVal = it.value
            showHigh0rLowData(hrVal, mBinding.cardHeartHigh.tvValue)
        }
        mViewModel.getHeartLowData().observe(this) {
            val hrVal = it.value
            showHigh0rLowData(hrVal, mBinding.cardHeartLow.tvValue)
        }
        // Fills the calendar dialog's marked dates; calendarDialog is created in initViews, so
        // this relies on that having run before any emission.
        mViewModel.dayListData.observe(this) {
            calendarDialog.setSchemeDate(it)
        }
    }

    override fun loadData() {
        super.loadData()
        refreshData()
        mViewModel.requestHeartHigh()
        mViewModel.requestHeartLow()
    }

    private fun refreshData() {
        val start = DateUtil.getDayStartTime(mTime)
        val end = DateUtil.getDayEndTime(mTime)
        // The chart is cleared before the request, so the previous day's bars are not left on
        // screen while the new day loads.
        mBinding.chartView.setData(BarChartData(mTime, listOf()))
        mViewModel.requestHeart(start, end)
    }


    private fun showData(dataList: List<HealthData?>) {
        // With no readings the range card shows "--" and chart index 23 is selected.
        if (CollectionUtils.isEmpty(dataList)) {
            mBinding.cardHeartRange.tvValue.text = "--"
            mBinding.chartView.selectIndex(23)
            return
        }
        var min = Int.MAX_VALUE
        var max = Int.MIN_VALUE
        val list: MutableList<BarEntry> = ArrayList()
        for (data in dataList) {
            // A null element in the list throws here, and again in the grouping below.
            val value = data!!.value
            max = Math.max(max, value)
            min = Math.min(min, value)
        }

        // 按小时分组，每组的心率值组成一个柱
        for ((key, value) in dataList.groupBy { ChartUtils.timeToIndexHour(it!!.time) }) {
            val vs = FloatArray(value.size) { i -> value[i]!!.value.toFloat() }
            list.add(BarEntry(key.toFloat(), vs))
        }
        // groupBy keeps hours in the order they first appear, so the entries are sorted by x
        // before they reach the chart.
        mBinding.chartView.setData(BarChartData(mTime, list.sortedBy { it.x }))
        // Readings of 58, 90 and 74, for example, give "58-90".
        mBinding.cardHeartRange.tvValue.text = "$min-$max"

        mBinding.chartView.selectIndex(list[list.size - 1].x.toInt())
    }

    /**
     * 展示选择日历弹框，查询
     */
    fun showCalendarDialog() {
        calendarDialog.show(mTime)
        // mTime is passed in seconds, the same unit the month-change query uses.
        mViewModel.queryDataDay(mTime, mType, mDataType)
    }

    private fun showHigh0rLowData(hrVal: Int, textView: TextView) {
        // Zero or negative values count as missing, so 0 shows "--" while 63 shows "63".
        if (hrVal > 0) {
            textView.text = "$hrVal"
        } else {
            textView.text = "--"
        }
    }
}
