/*
 * Shows one day's weight reading on a line chart and lets the user move between days with arrows
 * or a calendar dialog. mTime, in seconds, is the viewed day, and each change runs checkLastTime,
 * refreshTime and refreshData. refreshData asks WeightViewModel for that day's records, which
 * arrive through weightData and are drawn by showData. The calendar asks the view model for days
 * that have data and marks them when dayListData delivers. A listener registered with
 * HealthChangeManager in initData reloads the day on changes and is removed in onDestroy.
 */
package lenovo.sport.feature.health.weight

import android.graphics.Color
import android.text.format.DateUtils
import android.view.View
import com.blankj.utilcode.util.CollectionUtils
import com.github.mikephil.charting.data.Entry
import java.util.Calendar
import kotlin.math.ceil
import lenovo.sport.common.HealthChangeManager
import lenovo.sport.common.base.BaseFragment
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.common.utils.HealthUtils
import lenovo.sport.common.utils.NumberUtils
import lenovo.sport.commonui.chart.ChartUtils
import lenovo.sport.commonui.chart.data.LineChartData
import lenovo.sport.commonui.dialog.calendar.CalendarSelectDialog
import lenovo.sport.commonui.utils.ImageUtils
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.databinding.FragmentWeightDayBinding
import lenovo.sport.feature.health.viewmodel.WeightViewModel

class WeightDayFragment : BaseFragment<WeightViewModel, FragmentWeightDayBinding>() {
    private var mTime: Long = 0
    private var mType = 0
    private var lastDataTime: Long = 0
    private lateinit var calendarDialog: CalendarSelectDialog
    private val mDataType = HealthData.DATA_TYPE_WEIGHT
    private var unit = 1
    /**
     * Default y-axis labels, used before any reading is shown and whenever the day is empty; they
     * match the 110 to 130 value range.
     */
    private val scaleLabel = floatArrayOf(110f, 115f, 120f, 125f, 130f)
    private val dataChangeListener: HealthChangeManager.OnHealthChangeListener =
        HealthChangeManager.OnHealthChangeListener {
            refreshData()
        }

    override fun initData() {
        super.initData()
        // Arguments must be present; lastTime is the starting day in seconds, and type is passed
        // through to the calendar data queries.
        mTime = arguments!!.getLong("lastTime")
        mType = arguments!!.getInt("type")
        lastDataTime = mTime
        unit = UserDao.getUnit()
        HealthChangeManager.getInstance().registerListener(mDataType, dataChangeListener)
    }

    override fun initViews() {
        super.initViews()
        initChart()
        // Picking a date jumps to that day, updates the arrow and the date text, and reloads.
        calendarDialog = CalendarSelectDialog(mContext) { time, year, month, day ->
            mTime = time
            checkLastTime(mTime)
            refreshTime()
            refreshData()
        }
        calendarDialog.setMonthChange { year, month ->
            val cal = Calendar.getInstance()
            // Day 1 stops a current day such as 31 from rolling into the next month; month - 1
            // turns the dialog's 1-based month into Calendar's 0-based one, e.g. 3 becomes 2.
            cal[Calendar.DAY_OF_MONTH] = 1
            cal[Calendar.YEAR] = year
            cal[Calendar.MONTH] = month - 1
            mViewModel.queryDataDay(cal.timeInMillis / 1000, mType, mDataType)
        }
        mBinding.ivLeft.setOnClickListener { preClick() }
        mBinding.ivRight.setOnClickListener { afterClick() }
        mBinding.llDate.setOnClickListener { showCalendarDialog() }
        mBinding.tvUnit.text =
            if (unit == 1) getString(R.string.set_gongjin) else getString(R.string.lb)
        checkLastTime(mTime)
        refreshTime()
        refreshData()
    }

    private fun initChart() {
        val color = Color.parseColor("#4792FF")
        mBinding.chartView.setLineColor(color)
        mBinding.chartView.setIndicatorColor(color)
        mBinding.chartView.setValueRange(110f, 130f)
        mBinding.chartView.setCustomLabel(scaleLabel)
        // Tapping the chart shows the time for the selected index and that entry's value to one
        // decimal, or "--" where no entry exists.
        mBinding.chartView.setSelectListener { index: Int, entry: Entry? ->
            mBinding.tvTime.text = DateUtil.getDayTime(index)
            if (entry != null) {
                mBinding.tvValue.text = NumberUtils.formatNumberToStr(entry.y, 1)
            } else {
                mBinding.tvValue.text = "--"
            }
        }
        mBinding.chartView.selectIndex(ChartUtils.timeToIndex(mTime))
    }

    private fun preClick() {
        // The step goes through milliseconds for DateUtil.addDay, then back to seconds.
        mTime = DateUtil.addDay(mTime * 1000, -1) / 1000
        checkLastTime(mTime)
        refreshTime()
        refreshData()
    }

    private fun afterClick() {
        mTime = DateUtil.addDay(mTime * 1000, 1) / 1000
        checkLastTime(mTime)
        refreshTime()
        refreshData()
    }

    private fun checkLastTime(time: Long) {
        val isThisDay = HealthUtils.isThisDay(time)
        // The forward arrow is hidden on the current day so the user cannot step past it;
        // INVISIBLE keeps its space so the layout does not shift.
        mBinding.ivRight.visibility = if (isThisDay) View.INVISIBLE else View.VISIBLE
    }

    private fun refreshTime() {
        val date = DateUtils.formatDateTime(
            mContext, mTime * 1000,
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR
        )
        mBinding.tvTitleDate.text = date
        mBinding.tvDate.text = date
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.weightData.observe(this) { this.showData(it) }
        mViewModel.dayListData.observe(this) { data ->
            calendarDialog.setSchemeDate(
                data
            )
        }
    }

    private fun showData(dataList: List<HealthData>) {
        // With no records the chart is cleared, the last minute is selected, and the default
        // labels and range come back.
        if (CollectionUtils.isEmpty(dataList)) {
            mBinding.chartView.setData(LineChartData(mTime, emptyList<Entry>()))
            selectLast(null)
            mBinding.chartView.setCustomLabel(scaleLabel)
            mBinding.chartView.setValueRange(110f, 130f)
            mBinding.tvWeight.text = "--"
            return
        }
        // Only the first record is drawn, as a single point at its time index.
        val data = dataList[0]
        var value = data.valueF.toFloat()
        val baseWeight = ceil(value.toDouble()) / 5 * 5
        // Five labels 5 apart around baseWeight, with the value range set to the outer two so the
        // point sits near the middle.
        mBinding.chartView.setCustomLabel(
            floatArrayOf(
                (baseWeight - 10).toFloat(),
                (baseWeight - 5).toFloat(),
                baseWeight.toFloat(),
                (baseWeight + 5).toFloat(),
                (baseWeight + 10).toFloat()
            )
        )
        mBinding.chartView.setValueRange((baseWeight - 10).toFloat(), (baseWeight + 10).toFloat())
        val entryList = listOf(Entry(ChartUtils.timeToIndex(data.time).toFloat(), value))
        val lineData = LineChartData(mTime, entryList)
        mBinding.chartView.setData(lineData)
        mBinding.tvWeight.text = NumberUtils.formatNumberToStr(value, 1)
    }

    private fun refreshData() {
        // The request covers the whole viewed day, from its start time to its end time.
        val start = DateUtil.getDayStartTime(mTime)
        val end = DateUtil.getDayEndTime(mTime)
        mViewModel.requestWeight(start, end)
    }

    private fun getBIMLevel(bmi: Float): String {
        val value: String
        if (bmi < 18.5f) {
            value = mContext.getString(R.string.tizhong_pianshou)
        } else if (bmi >= 18.5f && bmi < 24f) {
            value = mContext.getString(R.string.home_zhengchang)
        } else if (bmi >= 24f && bmi < 27f) {
            value = mContext.getString(R.string.tizhong_pianpang)
        } else if (bmi >= 27f && bmi < 30f) {
            value = mContext.getString(R.string.tizhong_feipang)
        } else if (bmi >= 30 && bmi < 40) {
            value = mContext.getString(R.string.tizhong_zhongdufeipang)
        } else {
            value = mContext.getString(R.string.tizhong_jizhongdufeipang)
        }
        return value
    }

    fun showCalendarDialog() {
        // The dialog opens on the viewed day, and the query fills in which days have data.
        calendarDialog.show(mTime)
        mViewModel.queryDataDay(mTime, mType, mDataType)
    }

    override fun onDestroy() {
        super.onDestroy()
        HealthChangeManager.getInstance().unregisterListener(mDataType, dataChangeListener)
    }

    fun share(position: Int) {
        // Captures shareLayout as an image named by the current millisecond, then hands its path
        // and the position to the share screen.
        val path = ImageUtils.viewSaveToImage(
            mBinding.shareLayout,
            "weight_" + System.currentTimeMillis() + ".jpg"
        )
        WeightShareActivity.startWeightShareActivity(mContext, path, position)
    }

    private fun selectLast(list: List<Entry>?) {
        if (CollectionUtils.isEmpty(list)) {
            // last minute of the day
            mBinding.chartView.selectIndex(1439)
            return
        }
        // Otherwise the last entry's x, its minute index, is selected.
        mBinding.chartView.selectIndex(list!!.last().x.toInt())
    }
}
