/*
 * Shows one day of temperature readings as a colour-banded line chart, along with that day's range
 * and average. mTime, in epoch seconds, is the day on display. The arrow buttons and the calendar
 * dialog change it, and each change runs checkLastTime, refreshTime and refreshData in that order.
 * refreshData asks TemperatureViewModel for the day's records, and temperaTureData returns them to
 * showData, which converts them to the user's unit and fills the chart and the cards. When mType
 * is 0, the fragment also listens to HealthChangeManager and reloads the day whenever temperature
 * data changes.
 */
package lenovo.sport.feature.health.temperature

import android.graphics.Color
import android.text.format.DateUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.CollectionUtils
import com.github.mikephil.charting.data.Entry
import lenovo.sport.common.HealthChangeManager
import lenovo.sport.common.base.BaseFragment
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.common.utils.HealthUtils
import lenovo.sport.common.utils.NumberUtils
import lenovo.sport.commonui.chart.ChartUtils
import lenovo.sport.commonui.chart.data.LineChartData
import lenovo.sport.commonui.chart.data.RangeColor
import lenovo.sport.commonui.chart.data.ScaleLabel
import lenovo.sport.commonui.dialog.calendar.CalendarSelectDialog
import lenovo.sport.commonui.utils.ImageUtils
import lenovo.sport.commonui.utils.UnitConvertUtils
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.databinding.FragmentTemperatureDayBinding
import lenovo.sport.feature.health.viewmodel.TemperatureViewModel
import java.util.Calendar

class TemperatureDayFragment :
    BaseFragment<TemperatureViewModel, FragmentTemperatureDayBinding>() {


    private val mDataType = HealthData.DATA_TYPE_TEMPERATURE
    private var unit = 0

    var mTime: Long = 0
    /**
     * Read from the arguments. Only the value 0 turns on live refresh through HealthChangeManager,
     * and the value is also passed on to the calendar-day query.
     */
    var mType = 0
    /**
     * Created in initViews. showCalendarDialog and the dayListData observer both need it, so they
     * must not run before initViews.
     */
    private lateinit var calendarDialog: CalendarSelectDialog

    override fun initData() {
        super.initData()
        mType = arguments!!.getInt("type")
        mTime = arguments!!.getLong("lastTime")
        unit = UserDao.getTemperatureUnit()
        if (mType == 0)
            HealthChangeManager.getInstance().registerListener(mDataType, dataChangeListener)
    }


    override fun initViews() {
        super.initViews()

        calendarDialog = CalendarSelectDialog(mContext) { timeSelect, _, _, _ ->
            mTime = timeSelect
            checkLastTime(mTime)
            refreshTime()
            refreshData()
        }
        // The callback month is one-based, so it is decremented for Calendar. The query covers the
        // month that starts on day 1, and its result comes back through dayListData to mark days
        // that have data.
        calendarDialog.setMonthChange { year, month ->
            val calendar = Calendar.getInstance()
            calendar[Calendar.DAY_OF_MONTH] = 1
            calendar[Calendar.YEAR] = year
            calendar[Calendar.MONTH] = month - 1
            mViewModel.queryDataDay(calendar.timeInMillis / 1000, mType, mDataType)
        }
        initChart()
        mBinding.tvTemLow.text = if (unit == 0) "< 35℃" else "< 95℉"
        mBinding.tvTemNormal.text = if (unit == 0) "35.0℃-37.2℃" else "95℉-99℉"
        mBinding.tvTemHigh.text = if (unit == 0) "≥ 37.2℃" else "≥ 99℉"

        val unitStr = if (unit == 0) "℃" else "℉"
        mBinding.cardBgRange.tvTitle.text = (mContext.getString(R.string.tiwen_tiwenfanwei) +
                "(" + unitStr + ")")
        mBinding.cardBgRange.tvValue.text = "--"
        mBinding.cardBgAvg.tvTitle.text = (mContext.getString(R.string.tiwen_pingjuntiwen) +
                "(" + unitStr + ")")
        mBinding.cardBgAvg.tvValue.text = "--"
        mBinding.tvUnit.text = unitStr

        mBinding.ivLeft.setOnClickListener {
            // DateUtil works in milliseconds, so the value is scaled up and back down. Each step
            // moves exactly one calendar day.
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
        mBinding.llDate.setOnClickListener { showCalendarDialog() }
        refreshTime()
        checkLastTime(mTime)
    }

    private fun checkLastTime(time: Long) {
        val isLast = HealthUtils.isThisDay(time)
        // When the day shown is today, the forward arrow is hidden so no future day can be opened.
        // INVISIBLE keeps its layout space, so the date text does not shift.
        mBinding.ivRight.setVisibility(if (isLast) View.INVISIBLE else View.VISIBLE)
    }

    private fun refreshTime() {
        val timeStr =
            DateUtils.formatDateTime(
                mContext, mTime * 1000, DateUtils.FORMAT_SHOW_DATE or
                        DateUtils.FORMAT_SHOW_YEAR
            )
        mBinding.tvDay.text = timeStr
        mBinding.tvDate.text = timeStr
    }

    private fun initChart() {
        mBinding.chartView.setLineColor(Color.parseColor("#97E3FF"))
        mBinding.chartView.setIsDrawCircle(true)
        mBinding.chartView.setNoDrawSelect(true)
        mBinding.chartView.setDrawCircleStyle(2)
        // Every threshold is written in Celsius and passed through getTempValue, so the axis,
        // colour bands and labels match the unit of the converted data points.
        mBinding.chartView.setValueRange(
            getTempValue(34f),
            getTempValue(40f)
        )
        val low = ContextCompat.getColor(mContext, R.color.color_temp_low)
        val normal = ContextCompat.getColor(mContext, R.color.color_temp_nor)
        val high = ContextCompat.getColor(mContext, R.color.color_temp_high)
        // 按体温区间着色
        mBinding.chartView.addRangeColor(RangeColor(0f, getTempValue(34.9f), low, low))
        // Points from 35 to 37.1 in Celsius, or their Fahrenheit equivalents, are drawn in the
        // normal colour. Readings of 37.2 and above use the high colour.
        mBinding.chartView.addRangeColor(
            RangeColor(
                getTempValue(35f),
                getTempValue(37.1f),
                normal,
                normal
            )
        )
        mBinding.chartView.addRangeColor(
            RangeColor(
                getTempValue(37.2f),
                Float.MAX_VALUE,
                high,
                high
            )
        )
        // y刻度
        mBinding.chartView.setCustomLabel(
            arrayOf(
                ScaleLabel(getTempValue(34f)),
                ScaleLabel(getTempValue(35f)),
                ScaleLabel(getTempValue(36f)),
                ScaleLabel(getTempValue(38f)),
                ScaleLabel(getTempValue(40f))
            )
        )
        mBinding.chartView.setSelectListener { time: Int, entry: Entry? ->
            mBinding.tvTime.text =
                DateUtil.getDayTime(time)
            if (entry != null) {
                mBinding.tvValue.text = entry.y.toString()
            } else {
                mBinding.tvValue.text = "--"
            }
        }
        // The selection starts at the index for mTime. Once data arrives, selectLast moves it.
        mBinding.chartView.selectIndex(ChartUtils.timeToIndex(mTime))
    }


    override fun addObserve() {
        super.addObserve()
        // Delivers the records asked for by refreshData. An empty list resets the cards to "--".
        mViewModel.temperaTureData.observe(this) { list: List<HealthData> ->
            this.showData(list)
        }
        mViewModel.dayListData.observe(
            this
        ) { dayList: List<Long> ->
            calendarDialog.setSchemeDate(
                dayList
            )
        }
    }

    override fun loadData() {
        super.loadData()
        refreshData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering runs whatever mType is, so it also covers the case where nothing was
        // registered.
        HealthChangeManager.getInstance().unregisterListener(mDataType, dataChangeListener)
    }

    private fun refreshData() {
        val startTime = DateUtil.getDayStartTime(mTime)
        val endTime = DateUtil.getDayEndTime(mTime)
        // The chart is cleared before the request so the previous day's line does not stay visible
        // while the new day loads.
        mBinding.chartView.setData(LineChartData(mTime, emptyList()))
        mViewModel.requestTemperature(startTime, endTime)
    }

    private fun showData(dataList: List<HealthData>) {
        if (CollectionUtils.isEmpty(dataList)) {
            mBinding.cardBgRange.tvValue.text = "--"
            mBinding.cardBgAvg.tvValue.text = "--"
            selectLast(null)
            return
        }
        var max = Float.MIN_VALUE
        var min = Float.MAX_VALUE
        var sum = 0f
        // A single pass converts each reading to the display unit and updates the sum, max and
        // min, so the range and the average are in the same unit as the chart. For example, 37.0℃
        // becomes 98.6 when the unit is 1.
        val entries = dataList.map { healthData ->
            val index = ChartUtils.timeToIndex(healthData.time)
            var value = healthData.valueF.toFloat()
            if (unit == 1) {
                value = UnitConvertUtils.cToF(value)
            }
            sum += value
            max = Math.max(max, value)
            min = Math.min(min, value)
            Entry(index.toFloat(), value)
        }.sortedBy { it.x }
        mBinding.chartView.setData(LineChartData(mTime, entries))
        // The range shows the raw float values with no rounding. Only the average goes through
        // formatNumber.
        mBinding.cardBgRange.tvValue.text = "$min-$max"
        // dataList is known to be non-empty here, so the division cannot be by zero.
        val avg = sum / dataList.size
        val result = NumberUtils.formatNumber(avg, 1)
        mBinding.cardBgAvg.tvValue.text = "$result"
        selectLast(entries)
    }

    fun showCalendarDialog() {
        calendarDialog.show(mTime)
        mViewModel.queryDataDay(mTime, mType, mDataType)
    }


    fun share(position: Int) {
        // The visible share layout is saved as a JPEG whose name carries the current millisecond
        // timestamp, so each share writes a new file.
        val imgPath = ImageUtils.viewSaveToImage(
            mBinding.shareLayout,
            "temperature_" + System.currentTimeMillis() + ".jpg"
        )
        // 显示分享
        TemperatureShareActivity.startTemperatureShareActivity(
            mContext,
            imgPath, position
        )
    }

    private fun selectLast(entries: List<Entry>?) {
        if (CollectionUtils.isEmpty(entries)) {
            // With no readings, the fixed index 1439 is selected. Otherwise the index of the
            // latest entry is selected.
            mBinding.chartView.selectIndex(1439)
        } else {
            mBinding.chartView.selectIndex(entries!!.last().x.toInt())
        }
    }

    private val dataChangeListener =
        HealthChangeManager.OnHealthChangeListener { type: Int ->
            if (mType == 0) {
                refreshData()
            }
        }

    private fun getTempValue(value: Float): Float {
        // Unit 0 passes the value through unchanged. Any other unit converts a Celsius value to
        // Fahrenheit.
        return if (unit == 0) value else UnitConvertUtils.cToF(value)
    }
}
