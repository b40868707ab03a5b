/*
 * Shows active calorie data for one day, week, month or year as a bar chart, a sector chart with a
 * matching list of activity shares, and a daily goal progress section. The mode comes from the
 * "type" argument and is read once in initData; currentTime, beginTime and endTime are Unix
 * seconds. The arrows and the calendar dialog move currentTime, then checkLastTime sets which
 * sections show and stepListByHttp computes the range and asks the view model for data. Results
 * arrive through healthLiveData and are drawn by showChartData. Changing the goal in the picker
 * redraws from the last loaded data.
 */
package lenovo.sport.feature.health.rainbow

import android.graphics.Color
import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.DebouncingUtils
import com.github.mikephil.charting.data.BarEntry
import com.google.gson.Gson
import java.util.Calendar
import java.util.Locale
import lenovo.sport.common.EventMgr
import lenovo.sport.common.HealthChangeManager
import lenovo.sport.common.base.BaseFragment
import lenovo.sport.common.event.NavigationEvent
import lenovo.sport.common.event.NavigationType
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.storage.RainbowTargetManager
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.common.utils.HealthUtils
import lenovo.sport.commonui.chart.BaseBarChart
import lenovo.sport.commonui.chart.ChartUtils
import lenovo.sport.commonui.chart.IndicatorBarChart
import lenovo.sport.commonui.chart.data.BarChartData
import lenovo.sport.commonui.dialog.ActivityGoalDialog
import lenovo.sport.commonui.dialog.calendar.CalendarSelectDialog
import lenovo.sport.commonui.view.SectorView
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.adapter.ActiveHeatAdapter
import lenovo.sport.feature.health.databinding.FragmentActiveHeatBinding
import lenovo.sport.feature.health.viewmodel.HealthDataViewModel

/**
 * 活动热量
 */
class ActiveHeatFragment : BaseFragment<HealthDataViewModel, FragmentActiveHeatBinding>(),
    IndicatorBarChart.OnSelectListener,
    HealthChangeManager.OnHealthChangeListener {
    /**
     * Display mode; every when in this class branches on it, and setType on the chart receives it
     * too.
     */
    private var mType = 0 //0天 1周 2月 3年
    /**
     * Start of the period being shown, in seconds; multiplied by 1000 wherever Android DateUtils
     * or DateUtil add/format helpers need milliseconds.
     */
    private var currentTime = 0L //显示时间
    private var beginTime = 0L // 请求开始时间
    private var endTime = 0L // 请求结束时间
    /**
     * Start of the current day in seconds, fixed in initData; compared with currentTime to decide
     * whether the "today" goal hints show.
     */
    private var today = 0L
    private var mDataType = HealthData.DATA_TYPE_ACTIVE_HEAT
    /**
     * Results keyed by "beginTime_endTime" of the range that was current when the response
     * arrived.
     */
    private val mCache: MutableMap<String, List<HealthData>> =
        HashMap()

    private var calendarDialog: CalendarSelectDialog? = null
    /**
     * Index into kcalData of the current kcal goal; passed to the goal picker as its initial
     * selection and replaced by the picked index.
     */
    var kcalPosition = 0
    var kcalData: MutableList<Int> = ArrayList()
    private var activeList: MutableList<SectorView.Bean> = arrayListOf()
    private val activeHeatAdapter: ActiveHeatAdapter by lazy {
        ActiveHeatAdapter()
    }
    companion object {
        fun newInstance(type: Int) = ActiveHeatFragment().apply {
            arguments = Bundle().apply {
                putInt("type", type)
            }
        }
    }


    /**
     * Computes the bar entries, the five activity percentages, total and average, then pushes them
     * to the bar chart, sector view, list and goal section. In day mode (type 0) records are
     * grouped by hour. Within each hour, the largest value of each field is taken, and those
     * hourly maxima are summed. Other modes read precomputed values from the first record only.
     * avgKcal stays 0 in day mode, but that mode hides totalAvgLayout anyway.
     */
    fun showChartData(type: Int, healthDataList: List<HealthData>) {
        var maxValue = 0
        var run = 0
        var rungPercent = 0
        var walk = 0
        var walkPercent = 0
        var cycle = 0
        var cyclePercent = 0
        var train = 0
        var trainPercent = 0
        var total = 0
        var otherPercent = 0
        var avgKcal = 0
        val result = ArrayList<BarEntry>()
        when (type) {
            0 -> {
                // LinkedHashMap keeps hours in first-seen order. Each hour holds at least one
                // record, so maxOf below never sees an empty list.
                val pointMap = LinkedHashMap<Int, MutableList<HealthData>>()
                healthDataList.forEach {
                    pointMap.getOrPut(DateUtil.getHour(it.time)) {
                        ArrayList()
                    }.add(it)
                }
                pointMap.forEach { (key, value) ->
                    run += value.maxOf { h -> h.getValue("value_run_kcal") }
                    walk += value.maxOf { h -> h.getValue("value_walk_kcal") }
                    cycle += value.maxOf { h -> h.getValue("value_cycle_kcal") }
                    train += value.maxOf { h -> h.getValue("value_train_kcal") }
                    val curValue = value.maxOf { h -> h.getValue("value_total_kcal") }
                    maxValue = maxValue.coerceAtLeast(curValue)
                    // Zero hours add no bar, so the chart has gaps rather than zero-height bars;
                    // they still count toward maxValue and total.
                    if (curValue > 0) {
                        val entry = BarEntry(key.toFloat(), curValue.toFloat())
                        result.add(entry)
                    }
                    total += curValue

                }
                val totalKcal = total.toFloat()
                // Share of the summed hourly totals, truncated and capped at 100; e.g. run 33 of
                // total 200 gives 16.5, stored as 16. With no calories every share is 0.
                rungPercent = if (totalKcal <= 0) 0 else {
                    val percent = run/totalKcal*100
                    if(percent>100) 100 else percent.toInt()
                }
                walkPercent = if (totalKcal <= 0) 0 else {
                    val percent  = walk/totalKcal*100
                    if(percent>100) 100 else percent.toInt()
                }
                cyclePercent = if (totalKcal <= 0) 0 else {
                    val percent  = cycle/totalKcal*100
                    if(percent>100) 100 else percent.toInt()
                }
                trainPercent = if (totalKcal <= 0) 0 else {
                    val percent  = train/totalKcal*100
                    if(percent>100) 100 else percent.toInt()
                }
                // The remainder goes to "other", so truncation losses land there; e.g. shares 25,
                // 16, 0 and 40 leave 19. It is clamped to 0..100 because the parts need not add up
                // to the total.
                otherPercent = 100 - rungPercent - walkPercent - cyclePercent - trainPercent
                if(otherPercent<0){
                    otherPercent=0
                }else if (otherPercent>100){
                    otherPercent=100
                }

            }
            else -> {
                // Aggregated modes use only the first record. Its detailList gives one bar per
                // position with height "y", and its own fields supply average, total and
                // percentages as returned.
                if(healthDataList.isNotEmpty()){
                    val data = healthDataList[0]
                    if(data.detailList.isNotEmpty()){
                        data.detailList.forEach {
                            val y = it.getValueY("y")
                            maxValue = maxValue.coerceAtLeast(y)
                            if (y > 0) {
                                val entry = BarEntry(it.position.toFloat(), y.toFloat())
                                result.add(entry)
                            }
                        }
                    }
                    avgKcal = data.getValue("avg")
                    total = data.getValue("total")
                    rungPercent = data.getValue("run_percent")
                    walkPercent = data.getValue("walk_percent")
                    cyclePercent = data.getValue("cycle_percent")
                    trainPercent = data.getValue("train_percent")
                    otherPercent = data.getValue("other_percent")
                }
            }
        }
        // The same list is reused on every redraw, so it is emptied before the five categories are
        // added again.
        if(activeList.isNotEmpty()){
            activeList.clear()
        }
        activeList.add(SectorView.Bean(otherPercent,"other_percent",Color.parseColor("#F53E1F")))
        activeList.add(SectorView.Bean(trainPercent,"train_percent",Color.parseColor("#1883F3")))
        activeList.add(SectorView.Bean(cyclePercent,"cycle_percent",Color.parseColor("#44DB2D")))
        activeList.add(SectorView.Bean(walkPercent,"walk_percent",Color.parseColor("#FFAF10")))
        activeList.add(SectorView.Bean(rungPercent,"run_percent",Color.parseColor("#F093FF")))
        // Always five items at this point; sorting by share puts the largest slice first in both
        // the sector view and the adapter.
        if (activeList.size>1){
            activeList.sortByDescending {
                it.progress
            }
        }

        LogUtils.i(TAG, "--->> ${Gson().toJson(activeList)}")
        mBinding.viewSector.setData(activeList)
        activeHeatAdapter.setList(activeList)
        //最大占比
        mBinding.tvProportion.text = getMaxProportion()

        if (UserDao.getUser().goalNum > 0) {
            UserDao.getUser().goalNum
        }
        mBinding.mNormalBarChart.setBarType(BaseBarChart.BAR_TYPE_ROUND_TOP)
        mBinding.mNormalBarChart.setBarColor(ContextCompat.getColor(mContext,R.color.color_FFACBD))
        mBinding.mNormalBarChart.setHighlightColor(ContextCompat.getColor(mContext,R.color.color_FC3159))
        mBinding.mNormalBarChart.setValueRange(0f,maxValue.toFloat())
        // Axis labels at quarters of the highest bar; maxValue 400 gives 0, 100, 200, 300 and 400.
        // maxValue*2 is integer math before the float division.
        mBinding.mNormalBarChart.setCustomLabel(floatArrayOf(0f,maxValue/4f,maxValue*2/4f,maxValue*3/4f,maxValue.toFloat()))
        mBinding.mNormalBarChart.setType(type, beginTime)
        val chartData = BarChartData(beginTime, result)
        mBinding.mNormalBarChart.setData(chartData)
        // 设置选中对象
        var selectIndex = 0
        // Selects the bar with the largest x, i.e. the latest non-empty slot. With no bars, the
        // last slot of the period is chosen: hour 23, day 7, month 12, or the day count of
        // beginTime's month.
        if (result.isNotEmpty()) {
            selectIndex = result.map {
                it.x
            }.maxOrNull()!!.toInt()
        } else {
            selectIndex = when (type) {
                0 -> 23
                1 -> 7
                3 -> 12
                else -> ChartUtils.getDayCount(beginTime)
            }
        }

        mBinding.mNormalBarChart.selectIndex(selectIndex)
        mBinding.avgKcal.text = "$avgKcal"
        mBinding.totalKcal.text = "$total"

        // Goal section exists only in day mode. Progress is total as a percent of the stored kcal
        // goal, or 0 when the goal is 0; e.g. 150 of 300 gives 50.
        if (mType == 0) {
            val target = RainbowTargetManager.getTarget().kcal
            val process = if (target == 0) 0 else (total * 1f / target * 100).toInt()
            mBinding.targetProgress.text = "$total"
            mBinding.progress.setProcess(process.toFloat())
            val diff = if (target > total) target - total else 0
            // Shortfall divided by 5 and rounded up, e.g. a shortfall of 23 gives 4 + 1 = 5; it is
            // 0 once the goal is met.
            val time = diff / 5 + if (diff % 5 > 0) 1 else 0
            mBinding.targetProgressDesc.text = getString(R.string.actvie_heat_target_Progress_desc, time)
            mBinding.targetProgressUnit.text = "/${RainbowTargetManager.getTarget().kcal}${getString(R.string.home_qianka)}"

            // The hint and the start button only show when viewing today and the goal is not yet
            // reached; checkLastTime sets the same views before data arrives.
            mBinding.line2.visibility = if (currentTime != today) View.GONE else View.VISIBLE
            mBinding.targetProgressDesc.visibility =
                if (currentTime == today && process < 100) View.VISIBLE else View.GONE
            mBinding.targetProgressStart.visibility =
                if (currentTime == today && process < 100) View.VISIBLE else View.GONE
        }
    }

    private fun showStepData(healthDataList: List<HealthData>) {
        showChartData(mType, healthDataList)

    }

    /**
     * Must run before initViews, because checkLastTime reads mType and currentTime. Day mode
     * requests DATA_TYPE_STEP; the others request DATA_TYPE_ACTIVE_HEAT.
     */
    override fun initData() {
        mType = arguments?.getInt("type", 0) ?: 0
        currentTime = DateUtil.getDayStartTime()
        today = currentTime
        mDataType = if (mType == 0) HealthData.DATA_TYPE_STEP else HealthData.DATA_TYPE_ACTIVE_HEAT
        val target = RainbowTargetManager.getTarget()
        var position = 0

        // Builds the picker choices 50, 60 … 5000 (496 values) and finds the stored goal among
        // them; e.g. a goal of 300 sits at index 25. A goal off this grid leaves kcalPosition at
        // 0.
        var kcal = 50
        while (kcal <= 5000) {
            kcalData.add(kcal)
            if (kcal == target.kcal) {
                kcalPosition = position
            }
            kcal += 10
            position++
        }
    }

    override fun initViews() {
        mBinding.ivLast.setOnClickListener(this::onClick)
        mBinding.ivRight.setOnClickListener(this::onClick)
        mBinding.mNormalBarChart.setSelectListener(this)
        HealthChangeManager.getInstance().registerListener(30001, this)
        // Picking a date in the calendar moves currentTime to it and reloads, the same path the
        // arrow buttons take.
        calendarDialog = CalendarSelectDialog(mContext) { now, _, _, _ ->
            currentTime = now
            checkLastTime(currentTime)
            stepListByHttp()
        }

        // Builds the first day of the shown month (m is 1-based, Calendar months are 0-based) at
        // the current time of day, in seconds, to fetch which days carry data.
        calendarDialog?.setMonthChange { y, m ->
            val calendar = Calendar.getInstance()
            calendar[Calendar.DAY_OF_MONTH] = 1
            calendar[Calendar.YEAR] = y
            calendar[Calendar.MONTH] = m - 1
            val timeInMillis = calendar.timeInMillis / 1000
            mViewModel.queryDataDay(timeInMillis, mType, mDataType)
        }
        checkLastTime(currentTime)
        mBinding.goalLayout.setOnClickListener {
            // DebouncingUtils drops repeated taps on the same view within its interval, so only
            // one dialog opens.
            if(!DebouncingUtils.isValid(mBinding.goalLayout)) return@setOnClickListener
            ActivityGoalDialog(
                mContext,
                getString(R.string.set_active_heat),
                kcalData.map {
                          "$it${getString(R.string.home_qianka)}/${getString(R.string.tip_21_0519_05)}"
                },
                kcalPosition
            ) {
                kcalPosition = it
                // The selected value is sent to the view model; its result comes back through
                // modifyResult.
                mViewModel.modifyKcal(kcalData[kcalPosition])
            }.show()
        }

        mBinding.targetProgressStart.setOnClickListener {
            if(!DebouncingUtils.isValid(mBinding.targetProgressStart)) return@setOnClickListener
            val navEvent = EventMgr.navigationEvent
            navEvent.post(NavigationEvent.createEvent(NavigationType.GO_RUN))
            // Posts a GO_RUN navigation event, then closes the hosting activity.
            activity?.finish()
        }
        mBinding.rvKcal.layoutManager = LinearLayoutManager(mContext)
        mBinding.rvKcal.adapter = activeHeatAdapter

    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.healthLiveData.observe(this) {
            val list = it.second
            // Cached under the range current at arrival time; beginTime and endTime are those last
            // set by stepListByHttp.
            mCache["${beginTime}_${endTime}"] = list
            showStepData(list)
        }
        mViewModel.dayListData.observe(this) {
            calendarDialog?.setSchemeDate(it)
        }
        // After a goal change, redraws the last loaded list so the progress section reads the goal
        // again. It loads from the server only if nothing has been loaded yet.
        mViewModel.modifyResult.observe(this){
            val data = mViewModel.healthLiveData.value
            if(data!=null){
                showChartData(mType,data.second)
            }else{
                stepListByHttp()
            }
        }
    }

    override fun loadData() {
        super.loadData()
        stepListByHttp()
    }

    fun share() {

    }

    /**
     * 显示日历弹窗
     */
    fun showCalendarDialog() {
        // Not null-safe: the dialog is created in initViews, so this must not be called before it.
        calendarDialog!!.show(currentTime)
        mViewModel.queryDataDay(currentTime, mType, mDataType)
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.iv_last, R.id.iv_right -> {
                currentTime = when (mType) {
                    // Arrows step by one period: 1 day, 7 days, 1 month or 12 months, converting
                    // seconds to milliseconds and back. An unknown mode sets currentTime to 0.
                    0 -> DateUtil.addDay(currentTime * 1000, if (view.id == R.id.iv_last) -1 else 1) / 1000
                    1 -> DateUtil.addDay(currentTime * 1000, if (view.id == R.id.iv_last) -7 else 7) / 1000
                    2 -> DateUtil.addMonth(currentTime * 1000, if (view.id == R.id.iv_last) -1 else 1) / 1000
                    3 -> DateUtil.addMonth(currentTime * 1000, if (view.id == R.id.iv_last) -12 else 12) / 1000
                    else -> 0
                }
                checkLastTime(currentTime)
                stepListByHttp()
            }
        }

    }

    /**
     * 检查当前时间是否已经到达最大值等
     */
    private fun checkLastTime(time: Long) {
        // Both sections are hidden first, then exactly one is shown: the goal section in day mode,
        // the total/average section otherwise.
        mBinding.targetProgressLayout.visibility = View.GONE
        mBinding.totalAvgLayout.visibility = View.GONE

        val last = when (mType) {
            0 -> {
                val isToday = DateUtil.getDayStartTime() == DateUtil.getDayStartTime(time)
                mBinding.targetProgressLayout.visibility = View.VISIBLE
                mBinding.line2.visibility = if (isToday) View.VISIBLE else View.GONE
                mBinding.targetProgressDesc.visibility = if (isToday) View.VISIBLE else View.GONE
                mBinding.targetProgressStart.visibility = if (isToday) View.VISIBLE else View.GONE
                HealthUtils.isThisDay(time)
            }
            1 -> {
                mBinding.totalAvgLayout.visibility = View.VISIBLE
                HealthUtils.isThisWeek(time)
            }
            2 -> {
                mBinding.totalAvgLayout.visibility = View.VISIBLE
                HealthUtils.isThisMonth(time)
            }
            3 -> {
                mBinding.totalAvgLayout.visibility = View.VISIBLE
                HealthUtils.isThisYear(time)
            }
            else -> false
        }
        // When the period check for the current mode returns true, the forward arrow is hidden.
        // INVISIBLE keeps its layout space so the title does not shift.
        mBinding.ivRight.visibility = if (last) View.INVISIBLE else View.VISIBLE
    }

    /**
     * 获取步数数据
     */
    private fun stepListByHttp() {
        // Derives beginTime and endTime for the period containing currentTime and formats the
        // title. A week starts on Monday; months and years use their first and last day.
        when (mType) {
            0 -> {
                beginTime = DateUtil.getDayStartTime(currentTime)
                endTime = DateUtil.getDayEndTime(currentTime)
                mBinding.tvDay.text =
                    DateUtils.formatDateTime(mContext, currentTime * 1000, DateUtils.FORMAT_SHOW_DATE)
            }
            1 -> {
                beginTime = DateUtil.getFirstDayOfWeekFromMonDay(currentTime)
                endTime = DateUtil.getEndDayOfWeekFromMonDay(currentTime)
                mBinding.tvDay.text = DateUtils.formatDateRange(
                    mContext,
                    beginTime * 1000,
                    endTime * 1000,
                    DateUtils.FORMAT_ABBREV_TIME
                )
            }
            2 -> {
                beginTime = DateUtil.getFirstDayOfMonth(currentTime)
                endTime = DateUtil.getEndDayOfMonth(currentTime)
                mBinding.tvDay.text = DateUtils.formatDateTime(
                    mContext,
                    currentTime * 1000,
                    DateUtils.FORMAT_NUMERIC_DATE or DateUtils.FORMAT_NO_MONTH_DAY
                )
            }
            3 -> {
                beginTime = DateUtil.getFirstDayOfYear(currentTime)
                endTime = DateUtil.getEndDayOfYear(currentTime)
                mBinding.tvDay.text = DateUtil.toString(currentTime * 1000, "yyyy") + getString(R.string.year)
            }
        }

        // 初始化图表
        mBinding.mNormalBarChart.setType(mType, beginTime)
        // Clears the chart with an empty data set for the new range, so the previous range's bars
        // are not shown while the request runs.
        mBinding.mNormalBarChart.setData(BarChartData(beginTime, ArrayList()))

        // The last argument is true for week, month and year, the modes whose result showChartData
        // reads from the first record's detailList.
        mViewModel.requestHealthData(
            mDataType,
            beginTime,
            endTime,
            "",
            1,
            true,
            mType != 0
        )
    }

    /**
     * Callback from the bar chart. The guard stops it from touching the binding or getString after
     * the fragment has left its activity, where getString would throw.
     */
    override fun onSelect(index: Int, entry: BarEntry) {
        if (!isAdded || isDetached) {
            return
        }
        when (mType) {
            // Day bars are indexed by hour, so index 9 shows "09:00"; the English locale keeps the
            // digits ASCII.
            0 -> mBinding.tvTime.text = String.format(Locale.ENGLISH, "%02d:00", index)
            1 -> {
                val beginTime = DateUtil.getTimeByWeekIndex(currentTime, index)
                mBinding.tvTime.text =
                    DateUtils.formatDateTime(mContext, beginTime * 1000, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR)
            }
            2 -> {
                val beginTime = DateUtil.getTimeByMonthIndex(currentTime, index)
                mBinding.tvTime.text =
                    DateUtils.formatDateTime(mContext, beginTime * 1000, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR)
            }
            // Year bars are indexed by month number, shown with the localized month suffix.
            3 -> mBinding.tvTime.text = index.toString() + getString(R.string.month)
        }
        mBinding.tvData.text = entry.y.toInt().toString()
    }

    private fun getMaxProportion():String{
        // Largest share by progress; on a tie the first in the sorted list wins. Returns "" when
        // the list is empty or the type is unknown.
        val value = activeList.maxByOrNull { it.progress } ?: return ""
        return when(value.type){
            "other_percent"->getString(R.string.device_other_title)+value.progress.toString()+"%"
            "train_percent"->getString(R.string.active_strength_train)+value.progress.toString()+"%"
            "walk_percent"->getString(R.string.sport_buxing)+value.progress.toString()+"%"
            "cycle_percent"->getString(R.string.sport_qixing)+value.progress.toString()+"%"
            "run_percent"->getString(R.string.sport_paobu)+value.progress.toString()+"%"
            else ->""
        }
    }

    override fun onDataChange(type: Int) {

    }
}
