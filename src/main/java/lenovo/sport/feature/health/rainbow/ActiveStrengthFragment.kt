/*
 * Shows active strength for a chosen day, week, month or year as a bar chart, a breakdown by
 * activity kind in a sector view and a list, and, in the day view, progress toward the
 * exercise-duration target. The period kind comes from the "type" argument. currentTime holds the
 * selected period in seconds and is moved by the arrow buttons or the calendar dialog; after each
 * move stepListByHttp sets beginTime and endTime, clears the chart and asks HealthDataViewModel
 * for data. Results return through healthLiveData into showChartData, which builds the bars,
 * shares, axis scale and target widgets. Changing the duration goal goes through modifyResult,
 * which redraws from the last result or fetches again.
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
import kotlin.math.abs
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
import lenovo.sport.commonui.chart.data.RangeFill
import lenovo.sport.commonui.dialog.ActivityGoalDialog
import lenovo.sport.commonui.dialog.calendar.CalendarSelectDialog
import lenovo.sport.commonui.view.SectorView
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.feature.health.adapter.ActiveHeatAdapter
import lenovo.sport.feature.health.databinding.FragmentActiveStrengthBinding
import lenovo.sport.feature.health.viewmodel.HealthDataViewModel

/**
 * Acts as the chart's select listener, so tapping a bar fills the time and value labels through
 * onSelect.
 */
class ActiveStrengthFragment : BaseFragment<HealthDataViewModel, FragmentActiveStrengthBinding>(),
    IndicatorBarChart.OnSelectListener, HealthChangeManager.OnHealthChangeListener {

    companion object {
        /**
         * Stores the period kind under "type". initData reads it back with a default of 0, so a
         * fragment made without arguments shows the day view. Values 0 to 3 stand for day, week,
         * month and year.
         */
        fun newInstance(type: Int): ActiveStrengthFragment {
            return ActiveStrengthFragment().apply {
                val bundle = Bundle()
                bundle.putInt("type", type)
                arguments = bundle
            }
        }
    }

    //类型  天/周/月/年
    private var mType = 0

    //选中的那一天/周/月/年
    private var currentTime: Long = 0
    /**
     * Start of the current day, fixed when initData runs. showChartData compares currentTime with
     * it to decide whether the day view's prompt and start button show.
     */
    private var today: Long = 0
    /**
     * Bounds of the selected period. stepListByHttp sets them before each request, and
     * showChartData and the cache key read them.
     */
    private var beginTime: Long = 0
    private var endTime: Long = 0

    //缓存
    private val mCache = mutableMapOf<String, List<HealthData>>()

    private var mDataType = HealthData.DATA_TYPE_ACTIVE_STRENGTH

    private var calendarDialog: CalendarSelectDialog? = null

    override fun initData() {
        arguments?.run {
            mType = getInt("type", 0)
        }
        currentTime = DateUtil.getDayStartTime()
        today = currentTime
        // Replaces the initial value: the day view requests step data and the other views request
        // active strength.
        mDataType =
            if (mType == 0) HealthData.DATA_TYPE_STEP else HealthData.DATA_TYPE_ACTIVE_STRENGTH

        // Builds the 16 choices 15, 30, … 240 minutes for the goal dialog and points
        // strengthPosition at the stored target. A target outside these values leaves the position
        // at 0, the 15-minute choice.
        val strength = RainbowTargetManager.getTarget().strength
        for (i in 15..240 step 15) {
            strengthData.add(i)
            if (i == strength) {
                strengthPosition = strengthData.indexOf(i)
            }
        }
    }

    override fun initViews() {
        mBinding.ivLast.setOnClickListener(this::onClick)
        mBinding.ivRight.setOnClickListener(this::onClick)
        mBinding.mNormalBarChart.setSelectListener(this)
        mBinding.progress.setColor(
            lenovo.sport.feature.health.R.color.color_f5f5f5,
            lenovo.sport.feature.health.R.color.color_FEAB11
        )
        HealthChangeManager.getInstance().registerListener(30001, this)
        calendarDialog =
            CalendarSelectDialog(mContext) { timeInMillis, _, _, _ ->
                currentTime = timeInMillis
                // After a date is picked, the forward arrow is checked again and the new period is
                // fetched.
                checkLastTime(timeInMillis)
                stepListByHttp()
            }
        // The dialog's month is 1-based and Calendar's is 0-based. The day is set to the 1st, hour
        // and the other fields keep their current values, and the query passes seconds.
        calendarDialog!!.setMonthChange { year, month ->
            val start = Calendar.getInstance()
            start[Calendar.DAY_OF_MONTH] = 1
            start[Calendar.YEAR] = year
            start[Calendar.MONTH] = month - 1
            mViewModel.queryDataDay(start.timeInMillis / 1000, mType, mDataType)
        }
        // currentTime starts at today, which lies in the current period, so the forward arrow
        // starts hidden.
        checkLastTime(currentTime)
        // The day view shows goal progress in place of average and total.
        mBinding.totalAvgLayout.visibility = if (mType == 0) View.GONE else View.VISIBLE
        mBinding.targetProgressLayout.visibility = if (mType == 0) View.VISIBLE else View.GONE
        // 点击修改目标
        mBinding.goalLayout.setOnClickListener {
            if (!DebouncingUtils.isValid(mBinding.goalLayout))
                return@setOnClickListener
            // Labels each choice as the minutes, the minute unit and a suffix. Picking one saves
            // the index and sends the minutes to the view model, whose modifyResult then triggers
            // a redraw.
            ActivityGoalDialog(
                mContext,
                getString(lenovo.sport.feature.health.R.string.set_exersice_duration),
                strengthData.map { it.toString() + getString(lenovo.sport.feature.health.R.string.min) + "/" + getString(lenovo.sport.feature.health.R.string.tip_21_0519_05) },
                strengthPosition
            ) {
                strengthPosition = it
                mViewModel.modifyExerciseDuration(strengthData[it])
            }.show()
        }

        // 点击跳转彩虹跑
        mBinding.targetProgressStart.setOnClickListener {
            if (!DebouncingUtils.isValid(mBinding.targetProgressStart))
                return@setOnClickListener
            // Posts a navigation event to start a run and closes the host activity.
            EventMgr.navigationEvent.post(NavigationEvent.createEvent(NavigationType.GO_RUN))
            activity?.finish()
        }

        mBinding.rvKcal.layoutManager = LinearLayoutManager(mContext)
        mBinding.rvKcal.adapter = activeStrengthAdapter
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.healthLiveData.observe(this) {
            val healthDataList = it.second
            // The key is built from beginTime and endTime as they are when the result arrives, not
            // when it was requested.
            mCache["${beginTime}_$endTime"] = healthDataList
            showChartData(mType, healthDataList)
        }

        mViewModel.dayListData.observe(this) {
            calendarDialog?.setSchemeDate(it)
        }

        mViewModel.modifyResult.observe(this) {
            // When a result is already held, it is redrawn without a request, and the day view
            // reads its target from RainbowTargetManager again. With no result yet, the period is
            // fetched.
            mViewModel.healthLiveData.value?.let { it1 ->
                showChartData(mType, it1.second)
            } ?: run {
                stepListByHttp()
            }
        }
    }

    override fun loadData() {
        super.loadData()
        stepListByHttp()
    }

    /**
     * Needs initViews to have run, because the dialog is created there. The days to mark are
     * requested at the same time.
     */
    fun showCalendarDialog() {
        calendarDialog!!.show(currentTime)
        mViewModel.queryDataDay(currentTime, mType, mDataType)
    }

    private var activeStrengthList = mutableListOf<SectorView.Bean>()
    private val activeStrengthAdapter by lazy { ActiveHeatAdapter() }
    var strengthPosition = 0
    var strengthData = mutableListOf<Int>()

    /**
     * Moves currentTime one period back or forward: 1 day, 7 days, 1 month or 12 months for types
     * 0 to 3. The arithmetic is done in milliseconds and divided back to seconds. An unknown type
     * yields 0.
     */
    fun onClick(view: View) {
        if (view.id == lenovo.sport.feature.health.R.id.iv_last || view.id == lenovo.sport.feature.health.R.id.iv_right) {
            currentTime = when (mType) {
                0 -> DateUtil.addDay(
                    currentTime * 1000,
                    if (view.id == lenovo.sport.feature.health.R.id.iv_last) -1 else 1
                )

                1 -> DateUtil.addDay(
                    currentTime * 1000,
                    if (view.id == lenovo.sport.feature.health.R.id.iv_last) -7 else 7
                )

                2 -> DateUtil.addMonth(
                    currentTime * 1000,
                    if (view.id == lenovo.sport.feature.health.R.id.iv_last) -1 else 1
                )

                3 -> DateUtil.addMonth(
                    currentTime * 1000,
                    if (view.id == lenovo.sport.feature.health.R.id.iv_last) -12 else 12
                )

                else -> 0
            } / 1000
            checkLastTime(currentTime)
            stepListByHttp()
        }
    }


    /**
     * Makes the forward arrow INVISIBLE, not GONE, when time lies in the current day, week, month
     * or year. The user then cannot step into the future, and the title keeps its position.
     */
    private fun checkLastTime(time: Long) {
        val isCurrentTime = when (mType) {
            0 -> HealthUtils.isThisDay(time)
            1 -> HealthUtils.isThisWeek(time)
            2 -> HealthUtils.isThisMonth(time)
            3 -> HealthUtils.isThisYear(time)
            else -> false
        }
        mBinding.ivRight.visibility = if (isCurrentTime) View.INVISIBLE else View.VISIBLE
    }


    private fun stepListByHttp() {

        // Each branch sets the period bounds from currentTime and the title text. The week runs
        // from Monday.
        when (mType) {
            //天
            0 -> {
                beginTime = DateUtil.getDayStartTime(currentTime)
                endTime = DateUtil.getDayEndTime(currentTime)
                mBinding.tvDay.text = DateUtils.formatDateTime(
                    mContext, currentTime * 1000,
                    DateUtils.FORMAT_SHOW_DATE
                )
            }
            //周
            1 -> {
                beginTime = DateUtil.getFirstDayOfWeekFromMonDay(currentTime)
                endTime = DateUtil.getEndDayOfWeekFromMonDay(currentTime)
                mBinding.tvDay.text = DateUtils.formatDateRange(
                    mContext, beginTime * 1000, endTime * 1000,
                    DateUtils.FORMAT_ABBREV_TIME
                )
            }
            //月
            2 -> {
                beginTime = DateUtil.getFirstDayOfMonth(currentTime)
                endTime = DateUtil.getEndDayOfMonth(currentTime)
                mBinding.tvDay.text = DateUtils.formatDateTime(
                    mContext, currentTime * 1000,
                    DateUtils.FORMAT_NO_MONTH_DAY or DateUtils.FORMAT_NUMERIC_DATE
                )
            }
            //年
            3 -> {
                beginTime = DateUtil.getFirstDayOfYear(currentTime)
                endTime = DateUtil.getEndDayOfYear(currentTime)
                mBinding.tvDay.text =
                    DateUtil.toString(
                        currentTime * 1000,
                        "yyyy"
                    ) + getString(lenovo.sport.feature.health.R.string.year)
            }
        }
        //清空数据
        mBinding.mNormalBarChart.setType(mType, beginTime)
        // Empties the chart before the request so bars of the previous period do not stay visible
        // while loading. The response redraws it through healthLiveData.
        mBinding.mNormalBarChart.setData(BarChartData(beginTime, mutableListOf<BarEntry>()))

        // The last flag is true only for week, month and year. The result reaches showChartData
        // through the healthLiveData observer.
        mViewModel.requestHealthData(
            mDataType, beginTime, endTime, "", 1, true,
            mType != 0
        )
    }


    /**
     * Fills the labels for a tapped bar. Type 0 treats index as the hour, so 9 gives "09:00", and
     * the ENGLISH locale keeps the digits ASCII. Week and month map the index to a date in the
     * period. The year view appends the month word to the index. The value is the bar height
     * truncated to an int.
     */
    override fun onSelect(index: Int, entry: BarEntry) {
        when (mType) {
            0 -> {
                mBinding.tvTime.text = String.format(Locale.ENGLISH, "%02d:00", index)
            }

            1 -> {
                val time = DateUtil.getTimeByWeekIndex(currentTime, index)
                mBinding.tvTime.text = DateUtils.formatDateTime(
                    mContext, time * 1000,
                    DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR
                )
            }

            2 -> {
                val timeInMillis = DateUtil.getTimeByMonthIndex(currentTime, index) * 1000
                mBinding.tvTime.text = DateUtils.formatDateTime(
                    mContext, timeInMillis,
                    DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR
                )
            }

            3 -> {
                mBinding.tvTime.text = index.toString() + getString(lenovo.sport.feature.health.R.string.month)
            }
        }
        mBinding.tvData.text = entry.y.toInt().toString()
    }

    /**
     * Builds every on-screen figure from one result. The day view computes totals and shares
     * itself from hourly records, while the other views read precomputed values from the first
     * record. Every value starts at 0, so an empty week, month or year list shows zeros and no
     * bars.
     */
    fun showChartData(type: Int, healthDataList: List<HealthData>) {
        val data = mutableListOf<BarEntry>()
        var avg = 0
        var total = 0
        var max = 0
        var runPercentage = 0
        var walkPercentage = 0
        var cyclePercentage = 0
        var trainPercentage = 0
        var otherPercentage = 0
        //天
        if (type == 0) {
            var allRun = 0
            var allWalk = 0
            var allCycle = 0
            var allTrain = 0
            // Records are grouped by hour, and within each hour the largest value of each key is
            // taken, not the sum. total and the per-kind sums add these hourly maxima, and only
            // hours with a positive total get a bar.
            healthDataList.groupBy {
                DateUtil.getHour(it.time)
            }.forEach {
                val strength = it.value.maxOfOrNull { it1 ->
                    it1.getValue("value_run_strength")
                } ?: 0
                val strength1 = it.value.maxOfOrNull { it1 ->
                    it1.getValue("value_walk_strength")
                } ?: 0
                val strength2 = it.value.maxOfOrNull { it1 ->
                    it1.getValue("value_cycle_strength")
                } ?: 0
                val strength3 = it.value.maxOfOrNull { it1 ->
                    it1.getValue("value_train_strength")
                } ?: 0


                val v = it.value.maxOfOrNull {
                    it.getValue("value_total_strength")
                } ?: 0
                max = max.coerceAtLeast(v)
                if (v > 0) {
                    data.add(BarEntry(it.key.toFloat(), v.toFloat()))
                }
                total += v
                allRun += strength
                allWalk += strength1
                allCycle += strength2
                allTrain += strength3
            }

            // Shares are truncated to whole percent and capped at 100. For example, run 20, walk
            // 20 and cycle 20 of total 60 give 33 each, and the remaining 1 goes to other below.
            // With total 0 all four are 0.
            runPercentage = if (total <= 0) 0 else {
                val i = allRun * 1F / total * 100
                if (i > 100) 100 else i.toInt()
            }
            walkPercentage = if (total <= 0) 0 else {
                val i = allWalk * 1F / total * 100
                if (i > 100) 100 else i.toInt()
            }
            cyclePercentage = if (total <= 0) 0 else {
                val i = allCycle * 1F / total * 100
                if (i > 100) 100 else i.toInt()
            }

            trainPercentage = if (total <= 0) 0 else {
                val i = allTrain * 1F / total * 100
                if (i > 100) 100 else i.toInt()
            }
            // Other takes what is left, clamped to 0–100, because each kind is taken as its own
            // hourly maximum and the four may add up past the total. An empty day therefore shows
            // other at 100.
            otherPercentage = 100 - runPercentage - walkPercentage - cyclePercentage - trainPercentage

            if (otherPercentage < 0) {
                otherPercentage = 0
            } else if (otherPercentage > 100) {
                otherPercentage = 100
            }
        } else {
            if (healthDataList.isNotEmpty()) {
                val healthData = healthDataList[0]
                // Each detail entry becomes a bar at its position with its "y" value truncated to
                // an int. Zero values get no bar but still count toward max.
                if (healthData.detailList.isNotEmpty()){
                    healthData.detailList.forEach {
                        val valueY = it.getValueY("y").toInt()
                        max = max.coerceAtLeast(valueY)
                        if (valueY > 0) {
                            data.add(BarEntry(it.position.toFloat(), valueY.toFloat()))
                        }
                    }
                }

                avg = healthData.getValue("avg")
                total = healthData.getValue("total")
                runPercentage = healthData.getValue("run_percent")
                walkPercentage = healthData.getValue("walk_percent")
                cyclePercentage = healthData.getValue("cycle_percent")
                trainPercentage = healthData.getValue("train_percent")
                otherPercentage = healthData.getValue("other_percent")
            }
        }

        // The five shares are rebuilt on every call. sortByDescending is stable, so equal shares
        // keep the order other, train, cycle, walk, run, and the sector view and list receive this
        // sorted list.
        if (activeStrengthList.isNotEmpty()) activeStrengthList.clear()
        activeStrengthList.add(
            SectorView.Bean(
                otherPercentage,
                "other_percent",
                Color.parseColor("#F53E1F")
            )
        )
        activeStrengthList.add(
            SectorView.Bean(
                trainPercentage,
                "train_percent",
                Color.parseColor("#1883F3")
            )
        )
        activeStrengthList.add(
            SectorView.Bean(
                cyclePercentage,
                "cycle_percent",
                Color.parseColor("#44DB2D")
            )
        )
        activeStrengthList.add(
            SectorView.Bean(
                walkPercentage,
                "walk_percent",
                Color.parseColor("#FFAF10")
            )
        )
        activeStrengthList.add(
            SectorView.Bean(
                runPercentage,
                "run_percent",
                Color.parseColor("#F093FF")
            )
        )
        if(activeStrengthList.size>1)
        activeStrengthList.sortByDescending {
            it.progress
        }
        LogUtils.i(TAG, "--->> ${Gson().toJson(activeStrengthList)}")
        mBinding.viewSector.setData(activeStrengthList)
        activeStrengthAdapter.setList(activeStrengthList)
        mBinding.tvProportion.text = getMaxProportion()
        // A user goal of 0 or less falls back to 10000. Only the week, month and year views use
        // it, as a range fill from 0 to the goal.
        val goal = if (UserDao.getUser().goalNum > 0) UserDao.getUser().goalNum else 10000
        mBinding.mNormalBarChart.setBarType(BaseBarChart.BAR_TYPE_ROUND_TOP)
        mBinding.mNormalBarChart.setBarColor(
            ContextCompat.getColor(
                mContext, lenovo.sport.feature.health.R.color.color_FFD0AA
            )
        )
        mBinding.mNormalBarChart.setHighlightColor(
            ContextCompat.getColor(mContext, lenovo.sport.feature.health.R.color.color_ff7300)
        )

        mBinding.mNormalBarChart.clearRangeFill()
        // The axis top is max rounded up to the next multiple of 4, adding a full 4 when max
        // already is one (20 → 24, 21 → 24), with a floor of 12. The five quarter-step labels are
        // then whole numbers; 24 gives 0, 6, 12, 18, 24.
        var maxValue = max + (4 - max % 4)
        if (maxValue < 12) {
            maxValue = 12
        }
        if (type != 0) {
            val rangeFill = RangeFill(
                0f,
                goal.toFloat(),
                ContextCompat.getColor(mContext, lenovo.sport.feature.health.R.color.color_ff7300),
                0
            )
            rangeFill.setLineStyle(1)
            mBinding.mNormalBarChart.addRangFill(rangeFill)
        } else {
            val target = RainbowTargetManager.getTarget().strength
            // Progress is the truncated percent of the target, and a target of 0 gives 0. For
            // example, a total of 45 against 60 gives 75.
            val targetProgress = if (0 == target) 0 else (total * 1F / target * 100F).toInt()
            mBinding.targetProgress.text = "${total}"
            mBinding.progress.setProcess(targetProgress.toFloat())
            // With target 60 and total 23, diss is 37 and the text shows 40.
            var diss = abs(target - total)
            // 剩余差值向上取整到 5 的倍数
            mBinding.targetProgressDesc.text =
                getString(
                    lenovo.sport.feature.health.R.string.exercise_target_Progress_desc,
                    diss + (if (diss % 5 == 0) 0 else (5 - diss % 5))
                )
            mBinding.targetProgressUnit.text =
                "/${RainbowTargetManager.getTarget().strength}" + getString(lenovo.sport.feature.health.R.string.min)
            // The prompt and start button show only when the selected day equals today and the
            // goal is not yet met, so the gap text never shows once the total passes the target.
            mBinding.line2.visibility =
                if (currentTime != today) View.GONE else View.VISIBLE
            mBinding.targetProgressDesc.visibility =
                if (currentTime != today || targetProgress >= 100) View.GONE else View.VISIBLE
            mBinding.targetProgressStart.visibility =
                if (currentTime != today || targetProgress >= 100) View.GONE else View.VISIBLE
        }

        mBinding.mNormalBarChart.setValueRange(0f, maxValue.toFloat())
        mBinding.mNormalBarChart.setCustomLabel(
            floatArrayOf(
                0f,
                maxValue / 4f,
                maxValue * 2 / 4f,
                maxValue * 3 / 4f,
                maxValue.toFloat()
            )
        )
        mBinding.mNormalBarChart.setType(type,beginTime)
        mBinding.mNormalBarChart.setData(BarChartData(beginTime,data))
        // Selects the rightmost bar. With no bars it falls back to the last slot of the period:
        // hour 23, week index 7, month 12, or the day count of the month from beginTime.
        mBinding.mNormalBarChart.selectIndex(data.map { it.x }.maxOrNull()?.toInt()?:(
                when(type){
                    0->23
                    1->7
                    3->12
                    else -> ChartUtils.getDayCount(beginTime)
                }
                ))
        mBinding.avgStrength.text = avg.toString()
        mBinding.totalStrength.text = total.toString()
    }


    /**
     * Names the largest share with its percent. maxByOrNull returns the first of equal maxima,
     * which after the stable sort follows the order other, train, cycle, walk, run. A type not
     * matched below gives an empty string.
     */
    private fun getMaxProportion(): String {
        val maxByOrNull: SectorView.Bean? = activeStrengthList.maxByOrNull {
            it.progress
        }
        (maxByOrNull)?.let {
            when (it.type) {
                "run_percent" -> {
                    return getString(lenovo.sport.feature.health.R.string.sport_paobu) + it.progress + "%"
                }

                "walk_percent" -> {
                    return getString(lenovo.sport.feature.health.R.string.sport_buxing) + it.progress + "%"
                }

                "train_percent" -> {
                    return getString(lenovo.sport.feature.health.R.string.active_strength_train) + it.progress + "%"
                }

                "cycle_percent" -> {
                    return getString(lenovo.sport.feature.health.R.string.sport_qixing) + it.progress + "%"
                }

                "other_percent" -> {
                    return getString(lenovo.sport.feature.health.R.string.device_other_title) + it.progress + "%"
                }
            }
        }
        return ""
    }


    fun share() {

    }

    override fun onDataChange(type: Int) {
    }

}
