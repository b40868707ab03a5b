/*
 * Shows one day of blood-oxygen readings as an hourly range bar chart, with arrow buttons and a
 * calendar dialog to change the day. initData sets the starting day, and loadData turns
 * currentTime into a day window and asks HealthDataViewModel for the data. The healthLiveData
 * observer then passes the result to showChartData, which averages the readings per hour and adds
 * one colored dataset per value band. The arrow clicks and the calendar callback only change
 * currentTime, refresh the right arrow, then call loadData, which derives beginTime and endTime
 * from it.
 */
package lenovo.sport.feature.health.bloodOxygen

import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.CollectionUtils
import com.github.mikephil.charting.data.BarEntry
import lenovo.sport.common.base.BaseFragment
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.common.utils.HealthUtils
import lenovo.sport.commonui.chart.BaseBarChart
import lenovo.sport.commonui.chart.ChartUtils
import lenovo.sport.commonui.chart.IndicatorBarChart
import lenovo.sport.commonui.chart.data.BarChartData
import lenovo.sport.commonui.dialog.calendar.CalendarSelectDialog
import lenovo.sport.commonui.utils.ImageUtils
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.databinding.FragmentBloodoxygenDayBinding
import lenovo.sport.feature.health.viewmodel.HealthDataViewModel
import java.util.Calendar

class BloodOxygenDayFragment :
    BaseFragment<HealthDataViewModel, FragmentBloodoxygenDayBinding>(),
    IndicatorBarChart.OnSelectListener {
    private val mDataType = HealthData.DATA_TYPE_BO
    /**
     * currentTime holds seconds, not milliseconds: it is multiplied by 1000 before formatting and
     * before DateUtil.addDay.
     */
    private var today = 0L
    private var currentTime = 0L
    private var mType = 0
    private var beginTime = 0L
    private var endTime = 0L

    /**
     * Keyed by "beginTime_endTime" and filled with each day's readings as they arrive.
     */
    private val mCache = mutableMapOf<String, List<HealthData>>()
    override fun initData() {
        today = DateUtil.getDayStartTime()
        // Falls back to today when there are no arguments or no "lastTime", and is normalized to
        // the start of that day.
        currentTime = DateUtil.getDayStartTime(arguments?.getLong("lastTime", today) ?: today)
    }

    override fun initViews() {
        super.initViews()
        mBinding.ivLast.setOnClickListener { onClick(it) }
        mBinding.ivRight.setOnClickListener { onClick(it) }
        initChart()
        // The dialog's callback value replaces currentTime directly, and then the day is reloaded
        // like an arrow click.
        calendarDialog = CalendarSelectDialog(mContext) { calendar, year, month, day ->
            currentTime = calendar
            checkLastTime(currentTime)
            loadData()
        }
        // Builds day 1 of the shown month. Calendar months are zero-based, hence month - 1, and
        // the time is sent in seconds as in showCalendarDialog. The reply arrives through
        // dayListData.
        calendarDialog!!.setMonthChange { year, month ->
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            calendar.set(Calendar.MONTH, month - 1)
            mViewModel.queryDataDay(calendar.timeInMillis / 1000, mType, mDataType)
        }
        checkLastTime(currentTime)
        mBinding.llDate.setOnClickListener { showCalendarDialog() }

        mBinding.cardBgRange.tvTitle.text = getString(R.string.xueyang_max) + "(%)"
        mBinding.cardBgRange.tvValue.text = "--"
        mBinding.cardBgAvg.tvTitle.text = getString(R.string.xueyang_min) + "((%))"
        mBinding.cardBgAvg.tvValue.text = "--"

    }

    private fun initChart() {
        mBinding.chartView.setSelectListener(this)
        // The y-axis runs from 60 to 100, which matches the fixed lower end of 60 that
        // showChartData gives every bar.
        mBinding.chartView.setValueRange(60F, 100F)
        mBinding.chartView.setVerticalInversion(false)
        mBinding.chartView.setCustomLabel(floatArrayOf(60F, 70F, 80F, 90F, 100F))
        mBinding.chartView.setBarType(BaseBarChart.BAR_TYPE_RANGE)
        mBinding.chartView.setType(mType, beginTime)
        mBinding.chartView.setForceAttach(true)
        mBinding.chartView.setBarColor(
            ContextCompat.getColor(
                mContext,
                R.color.color_blood_93B6FA
            )
        )
    }

    override fun loadData() {
        // The window is recomputed on every load, so callers only need to set currentTime first.
        beginTime = DateUtil.getDayStartTime(currentTime)
        endTime = DateUtil.getDayEndTime(currentTime)
        val showDate = DateUtils.formatDateTime(
            mContext, currentTime * 1000,
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR
        )
        mBinding.tvDay.text = showDate
        mBinding.tvDate.text = showDate
        mViewModel.requestHealthData(mDataType, beginTime, endTime, "", 1, true, false)
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.healthLiveData.observe(this) {
            mCache[beginTime.toString() + "_" + endTime] = it.second // 添加到本地
            showChartData(it.second)
        }
        mViewModel.dayListData.observe(this) {
            // Marks the days that have data in the open calendar.
            calendarDialog?.setSchemeDate(it)
        }
    }

    private fun onClick(view: View) {
        if (view.id == R.id.iv_last || view.id == R.id.iv_right) {
            // Steps one day back for iv_last or forward for iv_right, converting to milliseconds
            // for addDay and back to seconds.
            currentTime = (DateUtil.addDay(
                currentTime * 1000,
                if (view.id == R.id.iv_last) -1 else 1
            ) / 1000)
            checkLastTime(currentTime)
            loadData()
        }
    }

    private fun showChartData(datas: List<HealthData>) {
        // Skips drawing when the fragment is not attached, because the color lookups and bindings
        // below need it.
        if (activity == null || !isAdded) {
            return
        }
        // With no readings, the labels and value tag are reset and the chart gets an empty dataset
        // for beginTime.
        if (CollectionUtils.isEmpty(datas)) {
            mBinding.cardBgRange.tvValue.text = "--"
            mBinding.cardBgAvg.tvValue.text = "--"
            mBinding.tvValueUnit.text = "--"
            mBinding.tvValueTag.visibility = View.GONE
            mBinding.chartView.setData(BarChartData(beginTime, mutableListOf()))
            return
        }

        // Groups readings by the hour index from ChartUtils.timeToIndexHour, so each hour gets one
        // bar.
        val map = mutableMapOf<Int, MutableList<HealthData>>()
        datas.forEach {
            val index = ChartUtils.timeToIndexHour(it.time)
            val value = map[index]
            if (value == null) {
                map[index] = mutableListOf(it)
            } else {
                value.add(it)
            }
        }

        val result = mutableListOf<BarEntry>()

        val exNe = mutableListOf<BarEntry>()
        val normal = mutableListOf<BarEntry>()
        val asNormal = mutableListOf<BarEntry>()

        map.forEach { (index, list) ->
            val xP = index.toFloat()
            // Example: readings of 95 and 97 in one hour average to 96, which falls in the normal
            // band.
            val avg = list.sumOf { it.value } / list.size
            // Averages below 70 go to exNe, averages from 70 up to 90 go to asNormal, and the rest
            // go to normal. Each bar is a range from 60 to the average.
            if (avg < 70) {
                exNe.add(BarEntry(xP, floatArrayOf(60F, avg.toFloat())))
            } else if (70 <= avg && avg < 90) {
                asNormal.add(BarEntry(xP, floatArrayOf(60F, avg.toFloat())))
            } else {
                normal.add(BarEntry(xP, floatArrayOf(60F, avg.toFloat())))
            }
            // result collects every bar regardless of band, so the last one can be selected below.
            result.add(BarEntry(xP, floatArrayOf(60F, avg.toFloat())))
        }

        // The chart is cleared first, then each non-empty band is added as its own dataset with an
        // enabled and an unenabled color.
        mBinding.chartView.initEmptyDataset()
        if (exNe.size > 0) {
            val enabledColor =
                ContextCompat.getColor(mContext, R.color.color_blood_F59F9E)
            val unEnabledColor =
                ContextCompat.getColor(mContext, R.color.color_blood_o3)
            mBinding.chartView.addData(exNe, enabledColor, unEnabledColor)
        }
        if (asNormal.size > 0) {
            val enabledColor =
                ContextCompat.getColor(mContext, R.color.color_blood_FECA90)
            val unEnabledColor =
                ContextCompat.getColor(mContext, R.color.color_blood_o2)
            mBinding.chartView.addData(asNormal, enabledColor, unEnabledColor)
        }
        if (normal.size > 0) {
            val enabledColor =
                ContextCompat.getColor(mContext, R.color.color_blood_93B6FA)
            val unEnabledColor =
                ContextCompat.getColor(mContext, R.color.color_blood_o1)
            mBinding.chartView.addData(normal, enabledColor, unEnabledColor)
        }

        // mutableMapOf keeps insertion order, so this selects the hour that was first seen last in
        // datas. result cannot be empty here because datas was non-empty.
        mBinding.chartView.selectIndex(result.last().x.toInt())
    }

    /**
     * Created in initViews, so it stays null until then.
     */
    private var calendarDialog: CalendarSelectDialog? = null
    fun showCalendarDialog() {
        calendarDialog?.show(currentTime)
        // Fetches the days with data for the month of currentTime so the dialog can mark them.
        mViewModel.queryDataDay(currentTime,mType, mDataType)
    }


    /**
     * Renders shareLayout to an image named with the current time and opens the share screen with
     * it and position.
     */
    fun share(position: Int) {
        val save =
            ImageUtils.viewSaveToImage(
                mBinding.shareLayout,
                "bloodOxygen_" + System.currentTimeMillis() + ".jpg"
            )
        BloodOxygenShareActivity.startShareBloodOxygenShareActivity(mContext, save, position)
    }

    companion object {
        /**
         * initData reads "lastTime" back to pick the first day shown.
         */
        fun newInstance(lastTime: Long, type: Int): BloodOxygenDayFragment {
            val fragment = BloodOxygenDayFragment()
            val bundle = Bundle()
            bundle.putLong("lastTime", lastTime)
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun checkLastTime(currentTime: Long) {
        val visdible = HealthUtils.isThisDay(currentTime)
        // INVISIBLE rather than GONE keeps the layout in place while preventing a step past today.
        mBinding.ivRight.visibility = if (visdible) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Each bar's yVals is [60, average], so index 1 holds the hourly average that is shown. A
     * missing or empty entry shows "--%" and hides the tag.
     */
    override fun onSelect(index: Int, e: BarEntry?) {
        mBinding.tvTime.text = DateUtil.getDayHourTime(index)
        if (e?.yVals == null || e.yVals.size == 0) {
            mBinding.tvValue.text = "--" + "%"
            mBinding.tvValueTag.visibility = View.GONE
            return
        }
        mBinding.tvValueTag.visibility = View.VISIBLE
        mBinding.tvValue.text = e.yVals[1].toInt().toString() + "%"
    }
}
