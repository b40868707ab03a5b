/*
 * Shows one day of breathing-rate readings as a line chart, with range and average cards, for the
 * day held in mTime in seconds. The arrow buttons and a calendar dialog change mTime, and each
 * change updates the arrow visibility and the date text and then requests that day's data from the
 * view model. Results arrive through breatheData, which showData maps onto chart entries and
 * summary values, while dayListData feeds the days that have data back into the calendar. The
 * calendar dialog is created in initViews, so showCalendarDialog and the dayListData observer
 * depend on that having run first.
 */
package lenovo.sport.feature.health.breathe

import android.graphics.Color
import android.text.format.DateUtils
import android.view.View
import com.blankj.utilcode.util.CollectionUtils
import com.github.mikephil.charting.data.Entry
import java.util.Calendar
import kotlin.math.max
import kotlin.math.min
import lenovo.sport.common.base.BaseFragment
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.common.utils.HealthUtils
import lenovo.sport.commonui.chart.ChartUtils
import lenovo.sport.commonui.chart.data.LineChartData
import lenovo.sport.commonui.chart.data.ScaleLabel
import lenovo.sport.commonui.dialog.calendar.CalendarSelectDialog
import lenovo.sport.commonui.utils.ImageUtils
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.databinding.FragmentBreatheDayBinding
import lenovo.sport.feature.health.viewmodel.BreatheViewModel

class BreatheDayFragment : BaseFragment<BreatheViewModel, FragmentBreatheDayBinding>() {
    /**
     * Selected day in seconds, multiplied by 1000 for date formatting and for stepping by days.
     */
    private var mTime: Long = 0
    private var mType: Int = 0

    private lateinit var calendarDialog: CalendarSelectDialog

    // Breathe data type
    private val mDataType = HealthData.DATA_TYPE_BREATHE

    override fun initData() {
        super.initData()
        // Throws if the fragment was created without arguments; the hosting screen supplies both
        // keys through its createBundle.
        mTime = arguments!!.getLong("lastTime")
        mType = arguments!!.getInt("type")
    }

    override fun initViews() {
        super.initViews()
        // Picking a date replaces mTime and runs the same refresh sequence as the arrow buttons.
        calendarDialog = CalendarSelectDialog(mContext) { timestamp, _, _, _ ->
            mTime = timestamp
            checkLastTime(mTime)
            refreshTime()
            refreshData()
        }
        calendarDialog.setMonthChange { year, month ->
            val calendar = Calendar.getInstance()
            calendar[Calendar.DAY_OF_MONTH] = 1
            calendar[Calendar.YEAR] = year
            // The month is treated as 1-based while Calendar months start at 0, so month 3 becomes
            // index 2 (March).
            calendar[Calendar.MONTH] = month - 1

            // The day is set to the 1st and the time comes from now. This is
            // enough to land inside the shown month when asking for the days that have data.
            mViewModel.queryDataDay(calendar.timeInMillis / 1000, mType, mDataType)
        }
        initChart()

        mBinding.cardBreatheRange.tvTitle.text = mContext.getString(R.string.tip_21_0629_liu_1)
        mBinding.cardBreatheRange.tvValue.text = "--"
        mBinding.cardBreatheRange.tvUnit.text = mContext.getString(R.string.qinyou_cifenzhong)
        mBinding.cardBreatheRate.tvTitle.text = mContext.getString(R.string.tip_21_0629_liu_2)
        mBinding.cardBreatheRate.tvValue.text = "--"
        mBinding.cardBreatheRate.tvUnit.text = mContext.getString(R.string.qinyou_cifenzhong)

        mBinding.ivLeft.setOnClickListener {
            // Steps back one day by converting to milliseconds for DateUtil and back to seconds.
            mTime = DateUtil.addDay(mTime * 1000, -1) / 1000
            checkLastTime(mTime)
            refreshTime()
            refreshData()
        }
        mBinding.ivRight.setOnClickListener {
            mTime = DateUtil.addDay(mTime * 1000, 1) / 1000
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


    private fun checkLastTime(time: Long) {
        val isToday = HealthUtils.isThisDay(time)
        // Hides the forward arrow on today so the user cannot step into future days; INVISIBLE
        // keeps the arrow's layout space.
        mBinding.ivRight.visibility = if (isToday) View.INVISIBLE else View.VISIBLE
    }

    private fun refreshTime() {
        val dateStr = DateUtils.formatDateTime(
            mContext,
            mTime * 1000,
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR
        )
        mBinding.tvDay.text = dateStr
        mBinding.tvDate.text = dateStr
    }

    private fun initChart() {
        val lineColor = Color.parseColor("#94D894")
        mBinding.chartView.setLineColor(lineColor)
        mBinding.chartView.setIndicatorColor(lineColor)
        mBinding.chartView.setFillDrawable(mContext.getDrawable(R.drawable.shape_breath_chart_fill))
        // Fixes the vertical axis to 8–48 with a label every 8, and findEffectiveData uses the
        // same lower bound of 8.
        mBinding.chartView.setValueRange(8f, 48f)
        val labels = listOf(
            ScaleLabel(8f),
            ScaleLabel(16f),
            ScaleLabel(24f),
            ScaleLabel(32f),
            ScaleLabel(40f),
            ScaleLabel(48f)
        ).toTypedArray()
        mBinding.chartView.setCustomLabel(labels)
        // The selected index is turned into a time label by DateUtil.getDayTime, and a null entry
        // means no reading at that index, shown as "--".
        mBinding.chartView.setSelectListener { index, entry ->
            mBinding.tvTime.text = DateUtil.getDayTime(index)
            if (entry != null) {
                mBinding.tvValue.text = "${entry.y.toInt()}"
            } else {
                mBinding.tvValue.text = "--"
            }
        }
        // Starts the selection at mTime's index before any data arrives.
        mBinding.chartView.selectIndex(ChartUtils.timeToIndex(mTime))
    }

    override fun addObserve() {
        super.addObserve()
        // Each response replaces the chart data and both summary cards.
        mViewModel.breatheData.observe(this) {
            showData(it)
        }
        mViewModel.dayListData.observe(this) {
            calendarDialog.setSchemeDate(it)
        }
    }

    override fun loadData() {
        super.loadData()
        refreshData()
    }

    private fun refreshData() {
        val start = DateUtil.getDayStartTime(mTime)
        val end = DateUtil.getDayEndTime(mTime)
        // Clears the chart before the request so the previous day's line is not shown while the
        // new day loads.
        mBinding.chartView.setData(LineChartData(mTime, emptyList()))
        mViewModel.requestBreathe(start, end)
    }

    private fun showData(dataList: List<HealthData>) {
        if (CollectionUtils.isEmpty(dataList)) {
            mBinding.cardBreatheRate.tvValue.text = "--"
            mBinding.cardBreatheRange.tvValue.text = "--"
            selectLast(null)
            return
        }
        // min and max are updated inside the map, so they cover every reading: with readings 12,
        // 18 and 15, the range card shows "12-18".
        var min = Int.MAX_VALUE
        var max = Int.MIN_VALUE
        val entryList = dataList.map { data ->
            val index = ChartUtils.timeToIndex(data.time)
            val value = data.value
            max = max(max, value)
            min = min(min, value)
            Entry(index.toFloat(), value.toFloat())
        }.sortedBy {
            it.x
        }
        mBinding.chartView.setData(LineChartData(mTime, entryList))
        mBinding.cardBreatheRange.tvValue.text = "$min-$max"

        // The average is truncated, not rounded: 12, 18 and 16 average 15.33 and show as 15.
        val avg = dataList.map { it.value }.toTypedArray().average()
        mBinding.cardBreatheRate.tvValue.text = avg.toInt().toString()
        selectLast(entryList)
    }

    private fun selectLast(entryList: List<Entry>?) {
        if (CollectionUtils.isEmpty(entryList)) {
            // Last minute of the day
            mBinding.chartView.selectIndex(1439)
            return
        }
        val entry = findEffectiveData(entryList!!)
        // When no entry reaches 8, the selection is left where it was.
        entry?.let { mBinding.chartView.selectIndex(it.x.toInt()) }
    }

    private fun findEffectiveData(entryList: List<Entry>): Entry? {
        // Starts the iterator past the last element so that previous() walks backwards from the
        // latest reading.
        val iterator = entryList.listIterator(entryList.size)
        while (iterator.hasPrevious()) {
            val entry = iterator.previous()
            // Returns the latest reading at or above the chart's lower bound of 8, skipping lower
            // values.
            if (entry.y >= 8) {
                return entry
            }
        }
        return null
    }


    fun showCalendarDialog() {
        // Also asks for the days with data around mTime, and the result reaches the dialog through
        // the dayListData observer.
        calendarDialog.show(mTime)
        mViewModel.queryDataDay(mTime, mType, mDataType)
    }

    fun share(position: Int) {
        // Renders shareLayout to a JPEG whose name includes the current milliseconds, so repeated
        // shares get distinct file names.
        val filePath = ImageUtils.viewSaveToImage(
            mBinding.shareLayout,
            "breathe_${System.currentTimeMillis()}.jpg"
        )
        // position is the host's tab index, passed on unchanged.
        BreatheShareActivity.startBreatheShareActivity(mContext, filePath, position)
    }
}
