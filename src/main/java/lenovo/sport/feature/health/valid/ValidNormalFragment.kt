/*
 * Shows one week, month or year of MET activity data as a bar chart with a total and either a goal
 * or an average, and lets the user step between periods, pick a date from a calendar, edit the
 * weekly goal and share a snapshot. initData reads the period kind and start time, and initViews
 * sets the labels, calendar callbacks, arrows and chart. loadData turns currentTime into beginTime
 * and endTime and then either draws a cached list or asks the view model. The healthLiveData
 * observer caches the reply and draws it through showChartData, which rescales the chart and
 * selects the rightmost bar. currentTime, beginTime, endTime and the request fields are shared by
 * all of these paths and change on every navigation.
 */
package lenovo.sport.feature.health.valid

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.CollectionUtils
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import java.util.Calendar
import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.base.BaseFragment
import lenovo.sport.common.storage.CacheManager
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.common.utils.HealthUtils
import lenovo.sport.commonui.chart.BaseBarChart
import lenovo.sport.commonui.chart.ChartUtils
import lenovo.sport.commonui.chart.IndicatorBarChart
import lenovo.sport.commonui.chart.data.BarChartData
import lenovo.sport.commonui.dialog.calendar.CalendarSelectDialog
import lenovo.sport.commonui.utils.ImageUtils
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.ble.BleOrderManager
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.databinding.FragmentValidnormalBinding
import lenovo.sport.feature.health.viewmodel.HealthDataViewModel

class ValidNormalFragment : BaseFragment<HealthDataViewModel, FragmentValidnormalBinding>(),
    IndicatorBarChart.OnSelectListener {
    /**
     * Read from the arguments in initData and checked by every when-block below; a value outside 1
     * to 3 matches no branch, so the defaults stay in place.
     */
    private var mType = 1// 1:周 2:月 3:年
    private val mDataType = HealthData.DATA_TYPE_MET
    /**
     * Keyed by "beginTime_endTime" in seconds and filled only by the healthLiveData observer;
     * onDestroyView empties it.
     */
    private val mCache: MutableMap<String, List<HealthData>> = HashMap()
    // The key of the period last requested, the requests whose reply has not arrived yet, and
    // whether any was sent while another was out.
    private var mRequestKey = ""
    private var mPendingRequests = 0
    private var mOverlapped = false
    /**
     * Held in seconds; every formatting and date-arithmetic call multiplies it by 1000.
     */
    private var currentTime: Long = 0
    private var today: Long = 0

    private var beginTime: Long = 0 //时间轴起始时间
    private var endTime: Long = 0 //时间轴结束时间
    private lateinit var calendarDialog: CalendarSelectDialog

    override fun initData() {
        // A missing bundle or a missing "type" key both give the weekly view.
        mType = if (arguments != null) {
            requireArguments().getInt("type", 1)
        } else {
            1
        }
        // newInstance stores lastTime in seconds, so it can be used as currentTime directly.
        currentTime = arguments!!.getLong("lastTime")
        today = DateUtil.getDayStartTime()
    }

    override fun initViews() {
        // These defaults are set before the when-block so an unmatched mType still shows text, and
        // the goal editor stays hidden unless the view is weekly.
        mBinding.tvTip1.text = getString(R.string.youxiaohuodong_benzhouleiji)
        mBinding.tvTip2.text = getString(R.string.youxiaohuodong_mubiao)
        mBinding.metEdit.visibility = View.GONE
        when (mType) {
            1 -> {
                mBinding.tvTip1.text = getString(R.string.youxiaohuodong_benzhouleiji)
                mBinding.tvTip2.text = getString(R.string.youxiaohuodong_mubiao)
                mBinding.metEdit.visibility = View.VISIBLE
                // The weekly view shows the stored goal here, 600 if none is saved; showChartData
                // never overwrites tvAvg for type 1.
                mBinding.tvAvg.text = CacheManager.getInt("met_data_goal", 600).toString()
            }

            2 -> {
                mBinding.tvTip1.text = getString(R.string.youxiaohuodong_benyueleiji)
                mBinding.tvTip2.text = getString(R.string.youxiaohuodong_meizhoupingjun)
            }

            3 -> {
                mBinding.tvTip1.text = getString(R.string.youxiaohuodong_bennianleiji)
                mBinding.tvTip2.text = getString(R.string.string_month_avg)
            }
        }
        // The picked time replaces currentTime, then the forward arrow and the period are
        // recomputed in the same order the arrow buttons use.
        calendarDialog = CalendarSelectDialog(mContext) { time: Long, y: Int, m: Int, d: Int ->
            run {
                currentTime = time
                checkLastTime(currentTime)
                loadData()
            }
        }
        calendarDialog.setMonthChange { year: Int, month: Int ->
            run {
                val calendar = Calendar.getInstance()
                calendar[Calendar.DAY_OF_MONTH] = 1
                calendar[Calendar.YEAR] = year
                // Calendar months are zero-based, while the dialog reports them starting at 1.
                // The day is the 1st, so the query time lies inside the chosen month.
                calendar[Calendar.MONTH] = month - 1
                // The timestamp is passed in seconds; the matching days come back through
                // dayListData and mark the calendar.
                mViewModel.queryDataDay(calendar.timeInMillis / 1000, mType, mDataType)
            }
        }
        mBinding.llDate.setOnClickListener { this.showCalendarDialog() }
        checkLastTime(currentTime)
        initChart()
        initListener()
    }

    override fun loadData() {
        when (mType) {
            1 -> {
                // Bounds are in seconds, so they are scaled to milliseconds for DateUtils.
                beginTime = DateUtil.getFirstDayOfWeekFromMonDay(currentTime)
                endTime = DateUtil.getEndDayOfWeekFromMonDay(currentTime)
                val weekDate = DateUtils.formatDateRange(
                    mContext,
                    beginTime * 1000,
                    endTime * 1000,
                    DateUtils.FORMAT_ABBREV_TIME
                )
                mBinding.tvDay.text = weekDate
                mBinding.tvDate.text = weekDate
            }

            2 -> {
                beginTime = DateUtil.getFirstDayOfMonth(currentTime)
                endTime = DateUtil.getEndDayOfMonth(currentTime)
                val monthDate = DateUtils.formatDateTime(
                    mContext,
                    currentTime * 1000,
                    DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_NO_MONTH_DAY
                )
                mBinding.tvDay.text = monthDate
                mBinding.tvDate.text = monthDate
            }

            3 -> {
                beginTime = DateUtil.getFirstDayOfYear(currentTime)
                endTime = DateUtil.getEndDayOfYear(currentTime)
                val yearDate = DateUtil.toString(
                    currentTime * 1000,
                    "yyyy"
                ) + mContext.getString(R.string.year)
                mBinding.tvDay.text = yearDate
                mBinding.tvDate.text = yearDate
            }
        }
        // For example, beginTime 1700000000 and endTime 1700604799 give the key
        // "1700000000_1700604799".
        val key = "" + beginTime + "_" + endTime
        if (mCache.containsKey(key)) {
            val list = mCache[key]
            // An empty cached list counts as a miss, so that period is requested again.
            if (list != null && list.isNotEmpty()) {
                showChartData(list)
                return
            }
        }
        mRequestKey = key
        // The post-increment checks the count as it was before this request: two quick arrow taps
        // take it from 0 to 1 to 2 and set mOverlapped, so neither reply is cached.
        if (mPendingRequests++ > 0) mOverlapped = true
        mViewModel.requestHealthData(mDataType, beginTime, endTime, "", 1, true, true)
    }

    private fun initChart() {
        // This 0 to 100 scale with a label every 20 applies only until showChartData rescales the
        // chart from real values.
        mBinding.mNormalBarChart.setValueRange(0f, 100f)
        mBinding.mNormalBarChart.setCustomLabel(floatArrayOf(0f, 20f, 40f, 60f, 80f, 100f))
        // beginTime is whatever loadData last set, which is 0 before loadData has run.
        mBinding.mNormalBarChart.setType(mType, beginTime)
        mBinding.mNormalBarChart.setBarType(BaseBarChart.BAR_TYPE_ROUND_TOP)
        mBinding.mNormalBarChart.setBarColor(ContextCompat.getColor(mContext, R.color.color_79CBF8))
        mBinding.mNormalBarChart.setHighlightColor(
            ContextCompat.getColor(
                mContext,
                R.color.color_00A5FE
            )
        )
        mBinding.mNormalBarChart.setSelectListener(this)

        // Pre-selects the bar that holds currentTime within its week, month or year.
        var toShow = 0
        when (mType) {
            1 -> toShow = ChartUtils.timeToIndexFromWeek(currentTime)
            2 -> toShow = ChartUtils.timeToIndexFromMonth(currentTime)
            3 -> toShow = ChartUtils.timeToIndexFromYear(currentTime)
        }
        mBinding.mNormalBarChart.selectIndex(toShow)
    }

    private fun initListener() {
        mBinding.ivLast.setOnClickListener { v -> this.onClick(v) }
        mBinding.ivRight.setOnClickListener { v -> this.onClick(v) }
        mBinding.metEdit.setOnClickListener { this.showEditMetDialog() }
    }

    fun onClick(view: View) {
        // Only the two arrows move the period; clicks from other views are ignored.
        if (view.id == R.id.iv_last || view.id == R.id.iv_right) {
            var timeMills: Long = 0
            when (mType) {
                // Weeks move by 7 days and years by 12 months through addMonth; if mType is
                // outside 1 to 3, timeMills stays 0 and currentTime becomes 0.
                1 -> timeMills = DateUtil.addDay(
                    currentTime * 1000,
                    (if (view.id == R.id.iv_last) -7 else 7)
                )

                2 -> timeMills = DateUtil.addMonth(
                    currentTime * 1000,
                    (if (view.id == R.id.iv_last) -1 else 1)
                )

                3 -> timeMills = DateUtil.addMonth(
                    currentTime * 1000,
                    (if (view.id == R.id.iv_last) -12 else 12)
                )
            }
            // Converts the millisecond result back to seconds, the unit currentTime is kept in.
            currentTime = timeMills / 1000
            checkLastTime(currentTime)
            loadData()
        }
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.healthLiveData.observe(
            this
        ) { dataMessagePair: Pair<Int, List<HealthData>> ->
            val list = dataMessagePair.second
            // The key is the one the request was made for, and a result is stored only when no
            // other request overlapped it, since replies name no period; it is shown only while
            // that period is still the one shown.
            mPendingRequests = (mPendingRequests - 1).coerceAtLeast(0)
            // Only the reply that brings the count back to zero can be cached, and then only if no
            // overlap happened; the flag is cleared either way for the next round.
            if (mPendingRequests == 0) {
                if (!mOverlapped) mCache[mRequestKey] = list
                mOverlapped = false
            }
            // A late reply for a period the user has already left is not drawn, because its key no
            // longer matches the current bounds.
            if (mRequestKey == beginTime.toString() + "_" + endTime) showChartData(list)
        }
        // The calendar marks these days as having data.
        mViewModel.dayListData.observe(this) { days: List<Long> ->
            calendarDialog.setSchemeDate(days)
        }
    }

    fun share(tabPath: String) {
        // The timestamp in the file name makes each snapshot of shareLayout a new file.
        val shareImg = ImageUtils.viewSaveToImage(
            mBinding.shareLayout,
            "valid_share_" + System.currentTimeMillis() + ".jpg"
        )
        ValidShareActivity.startValidShareActivity(mContext, shareImg, tabPath)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Emptying the cache with the view means a recreated view fetches fresh data.
        mCache.clear()
    }

    private fun showChartData(healthDataList: List<HealthData>) {
        // The observer can fire after the fragment has left its activity, when the views cannot be
        // drawn into.
        if (activity == null || !isAdded) {
            return
        }
        val entries: MutableList<BarEntry> = ArrayList()
        var maxY = 0
        var sum = 0
        var avg = 0
        if (healthDataList.isNotEmpty()) {
            // Only the first record is read; for the weekly view avg holds "goalMet", which the
            // check below does not display.
            val healthData = healthDataList[0]
            sum = healthData.getValue("sumMet")

            avg = if (mType == 1) healthData.getValue("goalMet") else healthData.getValue("avgMet")
            for (detail in healthData.detailList) {
                val position = detail.position
                val y = detail.getValueY("y")
                maxY = if (y > maxY) y else maxY
                entries.add(BarEntry(position.toFloat(), y.toFloat()))
            }
        }

        // Ten units of headroom keep the tallest bar below the top; with no data the scale becomes
        // 0 to 10. For example, a peak of 100 gives maxY 110, cut 22 and labels 0, 22, 44, 66, 88,
        // 110.
        maxY += 10
        // A zero or negative total shows "--" instead of a number.
        mBinding.tvAll.text = (if (sum > 0) sum else "--").toString()
        if (mType != 1) {
            mBinding.tvAvg.text = (if (avg > 0) avg else "--").toString()
        }
        mBinding.mNormalBarChart.setValueRange(0f, maxY.toFloat())
        val cut = maxY / 5f
        val max = maxY.toFloat()
        mBinding.mNormalBarChart.setCustomLabel(
            floatArrayOf(
                0f,
                cut,
                cut * 2,
                max - cut * 2,
                max - cut,
                max
            )
        )
        mBinding.mNormalBarChart.setData(BarChartData(beginTime, entries))

        // Sorting by x makes the last entry the rightmost bar that has data, which selectLast then
        // highlights.
        selectLast(entries.sortedBy { it.x })
    }

    @SuppressLint("SetTextI18n")
    override fun onSelect(index: Int, entry: BarEntry?) {
        val daxIndex = (index - 1).coerceAtLeast(0)
        when (mType) {
            1 -> {
                // The bar index is mapped back to a day of the shown week, using currentTime for
                // the period.
                val selectTime = DateUtil.getTimeByWeekIndex(currentTime, index)
                mBinding.tvTime.text = DateUtils.formatDateTime(
                    mContext, selectTime * 1000,
                    DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR
                )
            }

            2 -> {
                val timeByMonthIndex = DateUtil.getTimeByMonthIndex(currentTime, index)
                mBinding.tvTime.text = DateUtils.formatDateTime(
                    mContext, timeByMonthIndex * 1000,
                    DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR
                )
            }

            3 -> {
                // In the yearly view the index is shown directly as the month number, matching the
                // 12 slots that selectLast uses.
                mBinding.tvTime.text = index.toString() + getString(R.string.month)
            }
        }
        // A null entry leaves the previous value on screen; a zero bar shows "--", and other
        // values are truncated to whole numbers.
        if (entry != null) {
            mBinding.tvMetmin.text = if (entry.y != 0f) entry.y.toInt()
                .toString() else "--"
        }
    }

    /**
     * The forward arrow is made invisible while time falls in the current week, month or year,
     * which stops the user from moving past the present period.
     */
    private fun checkLastTime(time: Long) {
        var currentWeekOrMon = false
        when (mType) {
            1 -> currentWeekOrMon = (HealthUtils.isThisWeek(time))

            2 -> currentWeekOrMon = (HealthUtils.isThisMonth(time))

            3 -> currentWeekOrMon = (HealthUtils.isThisYear(time))
        }
        mBinding.ivRight.visibility = if (currentWeekOrMon) View.INVISIBLE else View.VISIBLE
    }

    private fun selectLast(entries: List<Entry>?) {
        // With no data the last slot of the period is selected instead: 7 for a week, the month's
        // day count, or 12 for a year.
        if (CollectionUtils.isEmpty(entries)) {
            var count = 0
            when (mType) {
                1 -> count = 7
                2 -> count = ChartUtils.getDayCount(currentTime)
                3 -> count = 12
            }
            mBinding.mNormalBarChart.selectIndex(count)
            return
        }
        val lastEntry = entries!!.last()
        mBinding.mNormalBarChart.selectIndex(lastEntry.x.toInt())
    }

    fun showCalendarDialog() {
        calendarDialog.show(currentTime)
        // Asks which days of currentTime's period have data so the calendar can mark them.
        mViewModel.queryDataDay(currentTime, mType, mDataType)
    }

    private fun showEditMetDialog() {
        val currentMet =
            CacheManager.getInt("met_data_goal", 600)
        // A new goal is saved, shown in tvAvg and, when DeviceDao.isSupport(165) is true, also
        // sent to the watch through the BLE service.
        val editMetDialog = EditMetDialog(mContext, currentMet, object : BaseCallback<Int>() {
            override fun callback(code: Int, t: Int) {
                CacheManager.saveInt("met_data_goal", t)
                mBinding.tvAvg.text = t.toString()
                if (DeviceDao.isSupport(165)) {
                    val dDataResult =
                        BleOrderManager.getWatchService().syncMetGoal(t)
                    ServiceManager.getDeviceService().sendData(dDataResult)
                }
            }
        })
        editMetDialog.show()
    }

    companion object {
        /**
         * lastTime is expected in seconds and type in the range 1 to 3, as initData and the
         * when-blocks read them.
         */
        fun newInstance(lastTime: Long, type: Int): ValidNormalFragment {
            val fragment = ValidNormalFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putLong("lastTime", lastTime)
            fragment.arguments = bundle
            return fragment
        }
    }
}
