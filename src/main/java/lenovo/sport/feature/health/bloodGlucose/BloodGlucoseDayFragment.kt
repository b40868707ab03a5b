/*
 * Shows one day of blood glucose readings as a line chart, with a min–max range card, an average
 * card and the value of the selected point. The day is held in mTime as epoch seconds. Arrows, the
 * calendar dialog and health-change events move or reload that day through refreshData, which
 * clears the views and asks the view model for the day's readings. Results come back through
 * observed LiveData into showChartData, which fills the chart, rescales the axis and selects the
 * latest reading.
 */
package lenovo.sport.feature.health.bloodGlucose

import android.graphics.Color
import android.text.format.DateUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.TimeUtils
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.utils.EntryXComparator
import java.util.Calendar
import java.util.Collections
import lenovo.sport.common.HealthChangeManager
import lenovo.sport.common.base.BaseFragment
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.common.utils.HealthUtils
import lenovo.sport.common.utils.NumberUtils
import lenovo.sport.common.work.BloodGlucoseHelp
import lenovo.sport.commonui.chart.ChartUtils
import lenovo.sport.commonui.chart.data.LineChartData
import lenovo.sport.commonui.dialog.calendar.CalendarSelectDialog
import lenovo.sport.commonui.utils.ImageUtils
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.databinding.FragmentBloodGlucoseDayBinding
import lenovo.sport.feature.health.viewmodel.BloodGlucoseViewModel

/**
 * When mType is 0, the fragment also reloads whenever HealthChangeManager reports a change to
 * blood glucose data.
 */
class BloodGlucoseDayFragment :
    BaseFragment<BloodGlucoseViewModel, FragmentBloodGlucoseDayBinding>() {

    /**
     * Epoch seconds, not milliseconds: every call that needs milliseconds multiplies by 1000
     * first.
     */
    private var mTime: Long = 0
    private var mType: Int = 0

    private lateinit var calendarDialog: CalendarSelectDialog
    private val mDataType = HealthData.DATA_TYPE_BS

    override fun initData() {
        super.initData()
        // The fragment must be created with arguments, or the !! throws here.
        val bundle = arguments!!
        mTime = bundle.getLong("lastTime")
        mType = bundle.getInt("type")
        if (mType == 0) {
            // The listener is removed in onDestroy.
            HealthChangeManager.getInstance().registerListener(mDataType, dataChangeListener)
        }
    }

    override fun initViews() {
        super.initViews()

        // Picking a day replaces mTime and runs the same refresh steps as the arrow buttons.
        calendarDialog = CalendarSelectDialog(mContext, { time, _, _, _ ->
            mTime = time
            refreshTime()
            refreshData()
            checkLastTime(mTime)
        })
        // Builds a timestamp inside the shown month (day 1, keeping the current time of day) so
        // the dialog can mark that month's days that have data.
        calendarDialog.setMonthChange { year, month ->
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month - 1)
            // Divided by 1000 because the query takes seconds, like mTime.
            mViewModel.queryDataDay(calendar.timeInMillis / 1000, mType, mDataType)
        }

        initChart()

        mBinding.cardBgRange.tvTitle.text =
            mContext.getString(R.string.tip_21_0624_liu_1) + "(mmol/L)"
        mBinding.cardBgRange.tvValue.text = "--"

        mBinding.cardBgAvg.tvTitle.text =
            mContext.getString(R.string.tip_21_0624_liu_2) + "(mmol/L)"
        mBinding.cardBgAvg.tvValue.text = "--"

        mBinding.ivLeft.setOnClickListener { preClick() }
        mBinding.ivRight.setOnClickListener { afterClick() }
        mBinding.llDate.setOnClickListener { showCalendarDialog() }

        checkLastTime(mTime)
        refreshTime()
        refreshData()
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.bloodGlucoseData.observe(this@BloodGlucoseDayFragment) { showChartData(it) }
        mViewModel.bloodGlucoseStatisticsData.observe(this@BloodGlucoseDayFragment) {
            // Drops a result whose day key differs from the day now shown, so an older request
            // finishing late cannot overwrite the current day.
            if (mTime != it.first) {
                return@observe
            }
            showChartData(it.second)
        }
        mViewModel.dayListData.observe(this@BloodGlucoseDayFragment) {
            calendarDialog.setSchemeDate(it)
        }
    }

    private fun initChart() {
        val color = Color.parseColor("#FE5858")

        mBinding.chartView.setLineColor(color)

        // Fixed 0–12 axis with a label every 3 until data arrives; refreshRange replaces both once
        // readings are loaded.
        mBinding.chartView.setValueRange(0f, 12f)
        mBinding.chartView.setCustomLabel(
            floatArrayOf(
                0f,
                3f,
                6f,
                9f,
                12f
            )
        )
        mBinding.chartView.setType(6, mTime)

        // Tapping the chart shows the point's time and passes its entry to showValue.
        mBinding.chartView.setSelectListener { time, entry ->
            mBinding.tvTime.text = DateUtil.getDayTime(time)
            showValue(entry)
        }
        val index = ChartUtils.timeToIndex(mTime)
        mBinding.chartView.selectIndex(index)
    }

    /**
     * The isAdded/isDetached check avoids touching the binding after the fragment leaves its
     * activity.
     */
    private fun showValue(entry: Entry?) {
        if (isAdded && !isDetached) {
            if (entry == null) {
                mBinding.bsValue.text = "--"
                return
            }
            // The entry's data is the HealthData that showDayData attached to it.
            val data = entry.data as HealthData
            val value = data.valueF.toFloat()
            var type = data.getValue("value_bs_time_type")
            // A time type of 0 is treated as 1, both for the level and for its label.
            if (type == 0) {
                type = 1
            }
            val level = getLevelStr(BloodGlucoseHelp.getBloodGlucoseType(value, type))
            val timeType = BSTimeTypeHelp.getTimeTypeStr(context, type)

            mBinding.bsLevel.text = level
            mBinding.bsTimeType.text = timeType
            mBinding.bsValue.text = NumberUtils.formatNumber(data.valueF, 1).toString()
        }
    }

    private fun getLevelStr(bloodGlucoseType: Int): String {
        // Type 1 and type 2 each get their own string; any other value uses the third string.
        return when (bloodGlucoseType) {
            1 -> mContext.getString(R.string.tiwen_piandi)
            2 -> mContext.getString(R.string.mianyili_piangao)
            else -> {
                mContext.getString(R.string.xueyang_zhengchang)
            }
        }
    }

    private fun setLevelTextColor(view: TextView, bgType: Int) {
        // Same 1/2/other split as getLevelStr, mapped to the low, high and normal colors.
        val color: Int = when (bgType) {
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

    private fun preClick() {
        // Converts to milliseconds for addDay and back to seconds.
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
        val isToday = HealthUtils.isThisDay(time)
        // Hides the forward arrow on today so paging stops at the current day; INVISIBLE keeps its
        // layout space.
        mBinding.ivRight.visibility = if (isToday) View.INVISIBLE else View.VISIBLE
    }

    private fun refreshTime() {
        val dateStr = DateUtils.formatDateTime(
            mContext,
            mTime * 1000,
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR
        )
        mBinding.tvTitleDate.text = dateStr
        mBinding.tvDate.text = dateStr
    }

    private fun refreshData() {
        val startTime = DateUtil.getDayStartTime(mTime)
        var endTime = DateUtil.getDayEndTime(mTime)
        // For today, the query ends at the current time instead of the end of the day.
        if (TimeUtils.isToday(mTime * 1000)) {
            endTime = System.currentTimeMillis() / 1000
        }

        // Clears the chart and cards first so the previous day's values do not stay on screen
        // while the request runs.
        mBinding.chartView.setData(LineChartData(mTime, emptyList()))
        mBinding.cardBgRange.tvValue.text = "--"
        mBinding.cardBgAvg.tvValue.text = "--"
        mBinding.bsValue.text = "--"

        mViewModel.requestBloodGlucose(startTime, endTime)
    }

    fun showCalendarDialog() {
        calendarDialog.show(mTime)
        mViewModel.queryDataDay(mTime, mType, mDataType)
    }

    /**
     * Skips results that arrive after the fragment is no longer attached.
     */
    private fun showChartData(datas: List<HealthData>?) {
        if (activity == null || !isAdded) {
            return
        }
        if (CollectionUtils.isEmpty(datas)) {
            mBinding.cardBgRange.tvValue.text = "--"
            mBinding.cardBgAvg.tvValue.text = "--"
            selectLast(null)
            return
        }
        showDayData(datas!!)
    }

    private fun showDayData(datas: List<HealthData>) {
        val series = ArrayList<Entry>()
        var minValue = Float.MAX_VALUE
        var maxValue = Float.MIN_VALUE
        var sumValue = 0f

        for (data in datas) {
            // x is the chart index that ChartUtils derives from the reading's time; y is the
            // glucose value.
            val x = ChartUtils.timeToIndex(data.time).toFloat()
            val y = data.valueF.toFloat()
            sumValue += y
            minValue = minValue.coerceAtMost(y)
            maxValue = maxValue.coerceAtLeast(y)
            val type = data.getValue("value_bs_time_type")
            BloodGlucoseHelp.getBloodGlucoseType(y, type)
            val entry = Entry(x, y, data)
            series.add(entry)
        }
        // Entries are sorted by x because readings may arrive in any time order.
        Collections.sort(series, EntryXComparator())

        refreshRange(minValue, maxValue)
        val min: String = NumberUtils.formatNumber(minValue, 1).toString()
        val max: String = NumberUtils.formatNumber(maxValue, 1).toString()
        // Average over all readings, e.g. 5.0, 6.0 and 7.3 give 18.3 / 3 = 6.1.
        val avg: String = NumberUtils.formatNumber(sumValue / datas.size, 1).toString()
        mBinding.cardBgRange.tvValue.text = "$min-$max"
        mBinding.cardBgAvg.tvValue.text = avg

        mBinding.chartView.setData(LineChartData(mTime, series))
        selectLast(series.sortedWith(compareBy { it.x }))
    }

    /**
     * Fits the axis to whole numbers around the data. For min 4.3 and max 8.7: intMin = 4 − 1 = 3,
     * intMax = 8 + 1 = 9, range 3 to 9.5. partValue = (9 − 3) / 4 = 1.5 with one decimal, so the
     * labels are 3, 4.5, 6, 7.5 and 9.
     */
    private fun refreshRange(min: Float, max: Float) {
        val intMin = min.toInt() - 1f
        val intMax = max.toInt() + 1f
        mBinding.chartView.setValueRange(intMin, intMax + 0.5f)
        val partValue = NumberUtils.formatNumber((intMax - intMin) / 4, 1)
        mBinding.chartView.setCustomLabel(
            floatArrayOf(
                intMin,
                intMin + partValue,
                intMin + 2 * partValue,
                intMin + 3 * partValue,
                intMax
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        HealthChangeManager.getInstance().unregisterListener(mDataType, dataChangeListener)
    }

    /**
     * Checks mType again, so a listener left over from an earlier registration reloads nothing
     * unless mType is still 0.
     */
    private val dataChangeListener = HealthChangeManager.OnHealthChangeListener {
        if (mType == 0) {
            refreshData()
        }
    }

    fun share(position: Int) {
        // The file name carries the current time in milliseconds, so each share gets a new image.
        val imagePath =
            ImageUtils.viewSaveToImage(mBinding.shareLayout, "bloodGlucose_" + System.currentTimeMillis() + ".jpg")
        BloodGlucoseShareActivity.startBloodGlucoseShareActivity(mContext, imagePath, position)
    }

    private fun selectLast(list: List<Entry>?) {
        if (CollectionUtils.isEmpty(list)) {
            // 1439 is the index of the last minute of the day
            mBinding.chartView.selectIndex(1439)
        } else {
            // Selects the latest reading, which is the last entry after sorting by x.
            mBinding.chartView.selectIndex(list!!.last().x.toInt())
        }
    }
}
