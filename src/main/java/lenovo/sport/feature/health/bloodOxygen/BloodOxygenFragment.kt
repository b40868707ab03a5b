/*
 * Shows blood-oxygen readings for one day, week, month or year as range bars, and lets the user
 * step between periods or pick one from a calendar. initData reads the period type and start time
 * from the arguments. initViews wires the arrows, the calendar dialog and the chart. loadData
 * turns currentTime into beginTime/endTime, writes the period labels, then either draws a cached
 * list or asks HealthDataViewModel; replies come back through healthLiveData in addObserve.
 * showChartData sorts points into three colour bands and selects a bar, which calls back into
 * onSelect to fill the time and value labels. Times here are seconds and are multiplied by 1000
 * for DateUtils.
 */
package lenovo.sport.feature.health.bloodOxygen

import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.data.BarEntry
import lenovo.sport.common.base.BaseFragment
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.common.utils.HealthUtils
import lenovo.sport.commonui.chart.BaseBarChart
import lenovo.sport.commonui.chart.ChartUtils
import lenovo.sport.commonui.chart.IndicatorBarChart
import lenovo.sport.commonui.dialog.calendar.CalendarSelectDialog
import lenovo.sport.commonui.utils.ImageUtils
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.databinding.FragmentBloodoxygenBinding
import lenovo.sport.feature.health.viewmodel.HealthDataViewModel
import java.util.Calendar
import java.util.Locale

class BloodOxygenFragment : BaseFragment<HealthDataViewModel, FragmentBloodoxygenBinding>(),
    IndicatorBarChart.OnSelectListener {

    companion object {
        /**
         * The arguments are read back in initData, where a missing type becomes 1 and a missing
         * lastTime becomes today.
         */
        fun newInstance(lastTime: Long, type: Int): BloodOxygenFragment {
            val fragment = BloodOxygenFragment()
            val bundle = Bundle()
            bundle.putLong("lastTime", lastTime)
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var currentTime: Long = 0
    private val mDataType = HealthData.DATA_TYPE_BO
    /**
     * Selects the period: 0 is a day, 1 a week, 2 a month and 3 a year, matching the steps in
     * onClick (1 day, 7 days, 1 month, 12 months).
     */
    private var mType = 0
    private var calendarDialog: CalendarSelectDialog? = null
    // Keyed by "beginTime_endTime"
    private val mCache = HashMap<String, List<HealthData>>()
    // The key of the period last requested, the requests whose reply has not arrived yet, and
    // whether any was sent while another was out.
    private var mRequestKey = ""
    /**
     * Raised for each request sent in loadData and lowered, never below zero, for each reply in
     * addObserve.
     */
    private var mPendingRequests = 0
    private var mOverlapped = false
    private var beginTime: Long = 0
    private var endTime: Long = 0
    private var today: Long = 0

    override fun initData() {
        mType = arguments?.getInt("type", 1) ?: 1
        today = DateUtil.getDayStartTime()
        // lastTime is cut down to the start of its day, so every period computed in loadData
        // starts from that day.
        currentTime = DateUtil.getDayStartTime(arguments?.getLong("lastTime", today) ?: today)
    }

    override fun initViews() {
        super.initViews()
        mBinding.ivLast.setOnClickListener { view -> onClick(view) }
        mBinding.ivRight.setOnClickListener { view -> onClick(view) }
        initChart()
        // Only timeStamp is used. checkLastTime runs before loadData so the right arrow matches
        // the new period.
        calendarDialog = CalendarSelectDialog(mContext) { timeStamp, startHourOfDay, endHourOfDay, showType ->
            this.currentTime = timeStamp
            checkLastTime(currentTime)
            loadData()
        }
        // Asks which days of the shown month have data; the answer arrives through dayListData and
        // marks those days in the dialog.
        calendarDialog!!.setMonthChange { year, month ->
            val calendar: Calendar = Calendar.getInstance()
            // The day is set to 1 before the month so the month change cannot overflow: on the
            // 31st, setting April would otherwise roll the date into May.
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month - 1)
            // The timestamp is converted to seconds before it is passed on. The day is the 1st and
            // the time of day is kept, so it is not the start of the month.
            mViewModel.queryDataDay(calendar.timeInMillis / 1000, mType, mDataType)
        }
        checkLastTime(currentTime)
        mBinding.llDate.setOnClickListener {
            showCalendarDialog()
        }
        mBinding.cardBgRange.tvTitle.text =
            "${mContext.getString(R.string.xueyang_xueyangfanwei)}(%)"
        mBinding.cardBgRange.tvValue.text = "--"
        mBinding.cardBgAvg.tvTitle.text =
            "${mContext.getString(R.string.qinyou_pingjunxueyang)}((%))"
        mBinding.cardBgAvg.tvValue.text = "--"
    }

    private fun initChart() {
        mBinding.chartView.setSelectListener(this)
        // Bars are drawn from 60 upward in showChartData, so the scale starts at 60 and is
        // labelled every 10.
        mBinding.chartView.setValueRange(60f, 100f)
        mBinding.chartView.setVerticalInversion(false)
        mBinding.chartView.setCustomLabel(
            floatArrayOf(
                60f,
                70f,
                80f,
                90f,
                100f
            )
        )
        mBinding.chartView.setBarType(BaseBarChart.BAR_TYPE_RANGE)
        // beginTime is still 0 here unless loadData has already run; showChartData calls setType
        // again with the computed start before drawing.
        mBinding.chartView.setType(mType, beginTime)
        mBinding.chartView.setBarColor(
            ContextCompat.getColor(
                mContext,
                R.color.color_blood_93B6FA
            )
        )
    }

    override fun loadData() {
        when (mType) {
            0 -> {
                beginTime = DateUtil.getDayStartTime(currentTime)
                endTime = DateUtil.getDayEndTime(currentTime)
                // Only the day view leaves tvDate unchanged.
                mBinding.tvDay.text = DateUtils.formatDateTime(mContext, currentTime * 1000, DateUtils.FORMAT_SHOW_DATE)
            }

            1 -> {
                beginTime = DateUtil.getFirstDayOfWeekFromMonDay(currentTime)
                endTime = DateUtil.getEndDayOfWeekFromMonDay(currentTime)
                val date = DateUtils.formatDateRange(
                    mContext, beginTime * 1000, endTime * 1000, DateUtils.FORMAT_ABBREV_TIME
                )
                mBinding.tvDay.text = date
                mBinding.tvDate.text = date
            }
            2 -> {
                beginTime = DateUtil.getFirstDayOfMonth(currentTime)
                endTime = DateUtil.getEndDayOfMonth(currentTime)
                val date = DateUtils.formatDateTime(
                    mContext,
                    currentTime * 1000,
                    DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_NO_MONTH_DAY
                )
                mBinding.tvDay.text = date
                mBinding.tvDate.text = date
            }
            3 -> {
                beginTime = DateUtil.getFirstDayOfYear(currentTime)
                endTime = DateUtil.getEndDayOfYear(currentTime)

                val date = DateUtil.toString(currentTime * 1000L, "yyyy") + mContext.getString(R.string.year)
                mBinding.tvDay.text = date
                mBinding.tvDate.text = date
            }
        }
        val key = "${beginTime}_${endTime}"
        // A cached empty list counts as a miss, so a period that returned nothing is requested
        // again on every visit.
        if (mCache.containsKey(key) && mCache[key]?.isNotEmpty() == true) {
            showChartData(currentTime, mCache[key]!!)
        } else {
            mRequestKey = key
            // The post-increment tests the count before this request: sending A (0 to 1) leaves
            // mOverlapped false, and sending B before A answers (1 to 2) sets it.
            if (mPendingRequests++ > 0) mOverlapped = true
            mViewModel.requestHealthData(
                mDataType, beginTime, endTime, "", 1, true, mType != 0
            )
        }
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.healthLiveData.observe(this) { result ->
            // Replies name no period: one is cached under the key it was requested for only when no
            // other request overlapped it, and shown only while that period is still the one shown.
            mPendingRequests = (mPendingRequests - 1).coerceAtLeast(0)
            if (mPendingRequests == 0) {
                if (!mOverlapped) mCache[mRequestKey] = result.second
                mOverlapped = false
            }
            LogUtils.i(TAG, "currentTime: $currentTime")
            // After a move to a cached period, mRequestKey still holds the older key, so a late
            // reply is not drawn over the cached chart.
            if (mRequestKey == "${beginTime}_${endTime}") showChartData(currentTime, result.second)
        }
        mViewModel.dayListData.observe(this) { dayList ->
            calendarDialog?.setSchemeDate(
                dayList
            )
        }
    }

    private fun onClick(view: View) {
        if (view.id == R.id.iv_last || view.id == R.id.iv_right) {
            var timeMillis: Long = 0
            when (mType) {
                // currentTime goes to milliseconds for DateUtil and comes back to seconds below.
                0 -> timeMillis = DateUtil.addDay(currentTime * 1000, if (view.id == R.id.iv_last) -1 else 1)
                1 -> timeMillis = DateUtil.addDay(currentTime * 1000, if (view.id == R.id.iv_last) -7 else 7)
                2 -> timeMillis = DateUtil.addMonth(currentTime * 1000, if (view.id == R.id.iv_last) -1 else 1)
                3 -> timeMillis = DateUtil.addMonth(currentTime * 1000, if (view.id == R.id.iv_last) -12 else 12)
            }
            currentTime = timeMillis / 1000

            checkLastTime(currentTime)
            loadData()
        }
    }

    /**
     * Hides the right arrow while the shown period contains now, so the user cannot step past the
     * current period; INVISIBLE keeps its layout space.
     */
    private fun checkLastTime(time: Long) {
        val isToday: Boolean = when (mType) {
            0 -> HealthUtils.isThisDay(time)
            1 -> HealthUtils.isThisWeek(time)
            2 -> HealthUtils.isThisMonth(time)
            3 -> HealthUtils.isThisYear(time)
            else -> false
        }
        mBinding.ivRight.visibility = if (isToday) View.INVISIBLE else View.VISIBLE
    }

    private fun showChartData(time: Long, healthDataList: List<HealthData>) {
        // Replies that arrive after the fragment has left its activity draw nothing.
        if (activity == null || !this.isAdded)
            return
        mBinding.chartView.clearData()
        val li = ArrayList<BarEntry>()
        val lowList = ArrayList<BarEntry>()
        val midList = ArrayList<BarEntry>()
        val highList = ArrayList<BarEntry>()
        if (healthDataList.isNotEmpty()) {
            val healthData = healthDataList[0]
            healthData.detailList.forEach {
                // Each point is the midpoint of maxY and minY. For example, 98 and 94 give 96,
                // which lands in the top band; 80 and 76 give 78, which lands in the middle band.
                val value = (it.getValueY("maxY") + it.getValueY("minY")) / 2
                if (value < 70) {
                    // Each bar runs from the chart floor of 60 up to the point; below 70, 70 to
                    // 89, and above that each get their own colours further down.
                    lowList.add(BarEntry(it.position.toFloat(), floatArrayOf(60f, value.toFloat())))
                } else if (value in 70..89) {
                    midList.add(BarEntry(it.position.toFloat(), floatArrayOf(60f, value.toFloat())))
                } else {
                    highList.add(BarEntry(it.position.toFloat(), floatArrayOf(60f, value.toFloat())))
                }
                // li holds every point, whatever its band; only its x values and whether it is
                // empty are used when choosing the bar to select.
                li.add(BarEntry(it.position.toFloat(), floatArrayOf(59f, value.toFloat())))
            }
        }
        mBinding.chartView.setType(mType, beginTime)
        if (lowList.size > 0) {
            mBinding.chartView.addData(
                lowList,
                ContextCompat.getColor(mContext, R.color.color_blood_F59F9E),
                ContextCompat.getColor(mContext, R.color.color_blood_o3)
            )
        }
        if (midList.size > 0) {
            mBinding.chartView.addData(
                midList,
                ContextCompat.getColor(mContext, R.color.color_blood_FECA90),
                ContextCompat.getColor(mContext, R.color.color_blood_o2)
            )
        }
        if (highList.size > 0) {
            mBinding.chartView.addData(
                highList,
                ContextCompat.getColor(mContext, R.color.color_blood_93B6FA),
                ContextCompat.getColor(mContext, R.color.color_blood_o1)
            )
        }

        // Inside this branch mType is 3, so both the mapped value and the fallback give
        // DateUtil.getMonth(time) + 1.
        if (mType == 3) {
            mBinding.chartView.selectIndex(li.map { (DateUtil.getMonth(time) + 1) }.maxOrNull()
                ?: when (mType) {
                    0 -> 23
                    1 -> Calendar.DAY_OF_WEEK
                    3 -> DateUtil.getMonth(time) + 1
                    else -> ChartUtils.getDayCount(beginTime)
                })
        } else {
            // Otherwise the rightmost point is selected. With no points the choice falls back to
            // 23 for a day, Calendar.DAY_OF_WEEK (the field constant, 7) for a week, or the
            // month's day count; branch 3 cannot be reached here.
            mBinding.chartView.selectIndex(
                li.map { it.x }.maxOrNull()?.toInt() ?: when (mType) {
                    0 -> 23
                    1 -> Calendar.DAY_OF_WEEK
                    3 -> 12
                    else -> ChartUtils.getDayCount(beginTime)
                }
            )
        }

    }

    override fun onSelect(index: Int, entry: BarEntry?) {
        when (mType) {
            0 -> {
                // Locale.ENGLISH keeps the digits ASCII; index 7 shows as "07:00".
                mBinding.tvTime.text = String.format(Locale.ENGLISH, "%02d:00", index)
            }

            1 -> {
                val timeStamp = DateUtil.getTimeByWeekIndex(currentTime, index)
                mBinding.tvTime.text = DateUtils.formatDateTime(
                    mContext,
                    timeStamp * 1000,
                    DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR
                )
            }

            2 -> {
                val timeStamp = DateUtil.getTimeByMonthIndex(currentTime, index)
                mBinding.tvTime.text = DateUtils.formatDateTime(
                    mContext,
                    timeStamp * 1000,
                    DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR
                )
            }

            3 -> {
                // The year view uses the index directly as the month number.
                mBinding.tvTime.text = index.toString() + getString(R.string.month)
            }
        }
        // Entries are built as [60, value], so yVals[1] is the midpoint computed in showChartData.
        if (entry == null || entry.yVals == null || entry.yVals.isEmpty()) {
            mBinding.tvValue.text = "--%"
            mBinding.tvValueTag.visibility = View.GONE
        } else {
            mBinding.tvValueTag.visibility = View.VISIBLE
            mBinding.tvValue.text = "${entry.yVals[1].toInt()}%"
        }
    }

    fun showCalendarDialog() {
        calendarDialog?.show(currentTime)
        // currentTime is passed in seconds, like the month-change query in initViews.
        mViewModel.queryDataDay(currentTime, mType, mDataType)
    }

    fun share(position: Int) {
        // Renders shareLayout to a JPEG named with the current milliseconds and hands its path and
        // position to the share activity.
        val path = ImageUtils.viewSaveToImage(mBinding.shareLayout, "bloodOxygen_${System.currentTimeMillis()}.jpg")
        BloodOxygenShareActivity.startShareBloodOxygenShareActivity(mContext, path, position)
    }

}
