/*
 * Shows one day's activity: a step goal arc, top totals and four hourly bar charts for steps,
 * kcal, exercise duration and exercise count. currTime holds the shown day's start in seconds. The
 * arrow buttons and the calendar dialog change it, then refreshTime redraws the date row and
 * refreshData asks the view model to load that day. stepLiveData feeds the totals and the step and
 * kcal charts, while sportMapLiveData feeds the duration and count charts, which fall back to the
 * step records when their own list is empty. onResume redraws the goal labels from the stored
 * user.
 */
package lenovo.sport.feature.health.rainbow

import android.graphics.Color
import android.text.format.DateUtils
import android.view.View
import com.blankj.utilcode.util.CollectionUtils
import com.github.mikephil.charting.data.BarEntry
import com.google.gson.Gson
import kotlin.math.max
import lenovo.sport.common.EventMgr
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.common.utils.NumberUtils
import lenovo.sport.commonui.MyTitleBar
import lenovo.sport.commonui.chart.data.BarChartData
import lenovo.sport.commonui.dialog.HomeTopDialog
import lenovo.sport.commonui.dialog.calendar.CalendarSelectDialog
import lenovo.sport.commponent.Navigator
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.databinding.ActivityDailySportBinding
import lenovo.sport.feature.health.rainbow.viewModel.DailySportViewModel

class DailySportActivity : BaseActivity<DailySportViewModel, ActivityDailySportBinding>() {

    /**
     * Start of the displayed day in seconds; it is multiplied by 1000 before day arithmetic and
     * date formatting.
     */
    private var currTime = 0L

    private lateinit var calendarDialog: CalendarSelectDialog

    /**
     * Totals taken from the launching intent; showChart displays them instead of any count derived
     * from the loaded lists.
     */
    private var defSportTime = 0

    private var defSportCount = 0

    override fun initData() {
        super.initData()
        currTime = DateUtil.getDayStartTime()
    }

    override fun initViews() {
        super.initViews()

        // A missing extra gives 0, which the duration and count views show as "--" with an empty
        // chart.
        defSportTime = intent.getIntExtra("sportTime", 0)
        defSportCount = intent.getIntExtra("sportCount", 0)

        // Only the picked time is used; the year, month and day arguments are ignored, and a full
        // reload follows.
        calendarDialog = CalendarSelectDialog(getContext()) { time, y, m, d ->
            currTime = time
            refreshTime()
            refreshData(true)
        }

        // Placeholder axis labels until the first data arrives; the step, kcal and duration chart
        // methods overwrite them.
        mBinding.tvStepMax.text = getNumberUnit(1000f)
        mBinding.tvStepMid.text = getNumberUnit(500f)
        mBinding.tvKcalMax.text = getNumberUnit(200f)
        mBinding.tvKcalMid.text = getNumberUnit(100f)
        mBinding.tvDurationMax.text = getNumberUnit(30f)
        mBinding.tvDurationMid.text = getNumberUnit(15f)

        initBtn()
        initChart()
        refreshTime()
        refreshData(true)
    }

    private fun initChart() {
        mBinding.chartViewStep.setBarColor(Color.parseColor("#8793FF"))
        mBinding.chartViewKcal.setBarColor(Color.parseColor("#FF7300"))
        mBinding.chartViewDuration.setBarColor(Color.parseColor("#1EC972"))
        mBinding.chartViewCount.setBarColor(Color.parseColor("#5AD7D1"))
    }

    override fun addObserve() {
        super.addObserve()

        // Top totals come from the first record only, so the list is expected to hold its
        // cumulative figures there; an empty list gives 0, shown as "--".
        mViewModel.stepLiveData.observe(this) {
            var totalStep = 0
            var totalKcal = 0
            if (CollectionUtils.isNotEmpty(it)) {
                totalStep = it[0].getValue("value_step_total")
                totalKcal = it[0].getValue("value_step_kcal")
                LogUtils.i(TAG, "stepLive:  ${Gson().toJson(it)}")
            }
            showTopData(totalStep, totalKcal)
            showStepChart(it)
            showKcalChart(it)
        }
        mViewModel.sportMapLiveData.observe(this) {
            showChart(it)
        }

        // Any common event reloads the current day with isQueryAll false instead of the full query
        // used on date changes.
        EventMgr.commonEvent.subscribe(this) {
            refreshData(false)
        }
    }

    /**
     * The query always spans exactly one day around currTime, whatever time of day it holds.
     */
    private fun refreshData(isQueryAll: Boolean) {
        val startTime = DateUtil.getDayStartTime(currTime)
        val endTime = DateUtil.getDayEndTime(currTime)
        mViewModel.loadData(isQueryAll, startTime, endTime)
    }

    private fun initBtn() {
        mBinding.mTopBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finish()
            }

            // The menu has a single entry, and the click callback ignores which item was chosen
            // and always opens the goal settings screen.
            override fun onClickMenu() {
                val list = listOf(
                    HomeTopDialog.MenuBean(
                        getString(R.string.rainbow_target),
                        0
                    )
                )
                HomeTopDialog(getContext(), list) {
                    Navigator.start(getContext(), RainbowSettingActivity::class.java)
                }.showMenuDialog()
            }

            override fun onClickExpand() {
                super.onClickExpand()
                calendarDialog.show(currTime)
            }
        })
        // addDay works in milliseconds, so the value is converted out of and back into seconds;
        // there is no lower bound on how far back it goes.
        mBinding.ivLeft.setOnClickListener {
            currTime = DateUtil.addDay(currTime * 1000, -1) / 1000
            refreshTime()
            refreshData(true)
        }
        // This arrow is hidden by refreshTime while today is shown, so it cannot step past today.
        mBinding.ivRight.setOnClickListener {
            currTime = DateUtil.addDay(currTime * 1000, 1) / 1000
            refreshTime()
            refreshData(true)
        }
        mBinding.llTime.setOnClickListener { calendarDialog.show(currTime) }
    }

    private fun refreshTime() {
        // Both times are seconds narrowed to Int before the same-day check.
        if (DateUtil.isSameDay(currTime.toInt(), DateUtil.getDayStartTime().toInt()))
            mBinding.ivRight.visibility = View.INVISIBLE
        else mBinding.ivRight.visibility = View.VISIBLE
        mBinding.tvDate.text =
            DateUtils.formatDateTime(
                getContext(),
                currTime * 1000,
                DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR or DateUtils.FORMAT_SHOW_WEEKDAY
            )
    }

    /**
     * Runs from onResume, so goals changed in the settings screen appear on return; each label
     * reads "/" + goal + unit, and the two kcal, duration and count labels share one string.
     */
    private fun refreshTarget() {
        val user = UserDao.getUser()

        val kcalStr = "/${user.goalActiveKcal}${getString(R.string.home_qianka)}"
        mBinding.tvTargetKcalTop.text = kcalStr
        mBinding.tvTargetKcalChart.text = kcalStr

        val durationStr = "/${user.goalExerciseTime}${getString(R.string.home_fenzhong)}"
        mBinding.tvTargetDurationTop.text = durationStr
        mBinding.tvTargetDurationChart.text = durationStr

        val countStr = "/${UserDao.getUser().goalExerciseCount}${getString(R.string.ke_21_8_18_2)}"
        mBinding.tvTargetCountTop.text = countStr
        mBinding.tvTargetCountChart.text = countStr

        mBinding.tvTargetStepChart.text = "/${UserDao.getUser().goalNum}${getString(R.string.ke_21_8_18_10)}"
    }

    /**
     * Zero totals show "--". Progress is steps over goal as a percent, capped at 100: 4000 of 8000
     * gives 50, 12000 of 8000 gives 100, and a goal of 0 or less leaves it at 0.
     */
    private fun showTopData(totalSteps: Int, totalKcal: Int) {
        mBinding.tvKcalValue.text = if (totalKcal == 0) "--" else totalKcal.toString()
        mBinding.tvCurrentKcal.text = if (totalKcal == 0) "--" else totalKcal.toString()
        mBinding.tvStepValue.text = if (totalSteps == 0) "--" else totalSteps.toString()
        mBinding.tvCurrentStep.text = if (totalSteps == 0) "--" else totalSteps.toString()

        var value = 0f
        if (UserDao.getUser().goalNum > 0)
            value = totalSteps.toFloat() / UserDao.getUser().goalNum * 100
        if (value > 100) value = 100f

        mBinding.arcProgress.setProcess(value)
    }

    /**
     * Records carry cumulative totals. Grouping by total keeps the earliest record of each
     * distinct value, in first-seen order, and each bar is the rise over the previous kept record.
     * Example: 9h=100, 10h=100, 11h=250 keeps 9h and 11h, giving bars 100 at 9 and 150 at 11. The
     * differences assume healthList arrives in time order.
     */
    private fun showStepChart(healthList: List<HealthData>) {
        if (healthList.isEmpty()) {
            mBinding.chartViewStep.clear()
            return
        }
        var maxValue = Int.MIN_VALUE

        val entryList = ArrayList<BarEntry>()
        // keep the earliest record for each distinct cumulative value
        val dateMap = healthList.groupBy {
            it.getValue("value_step_total")
        }
        val stepList = dateMap.values.map {
            it.minBy { it.time }
        }
        if (CollectionUtils.isNotEmpty(stepList)) {
            stepList.forEachIndexed { index, healthData ->
                // values are cumulative, so a bar shows the increase over the previous record
                val step = if (index > 0) stepList[index].getValue("value_step_total") -
                        stepList[index - 1].getValue("value_step_total")
                else healthData.getValue("value_step_total")
                // This is the largest cumulative value in the whole list, not the tallest bar, so
                // it is the same on every pass.
                maxValue = max(maxValue, healthList.maxOf {
                    it.getValue("value_step_total")
                })
                val hour = DateUtil.getHour(healthData.time).toFloat()
                entryList.add(BarEntry(hour, step.toFloat()))
            }
        }

        // Half the maximum, plus 10 unless it is already a multiple of 10: max 1234 gives v 617
        // then 627, so the axis tops at 1254; max 1240 keeps v at 620 and the top at 1240.
        var v = maxValue.toFloat() / 2
        if (v % 10 != 0f) {
            v = (v / 10 + 1) * 10
        }
        mBinding.tvStepMax.text = getNumberUnit(v * 2)
        mBinding.tvStepMid.text = getNumberUnit(v)

        mBinding.chartViewStep.setValueRange(0f, 2 * v)
        // Bars are sorted by hour; two kept records in the same hour give two entries with the
        // same x.
        mBinding.chartViewStep.setData(BarChartData(0, entryList.sortedBy { it.x }))
    }

    /**
     * Same steps as the step chart, using the cumulative "value_step_kcal" field.
     */
    private fun showKcalChart(healthList: List<HealthData>) {
        if (healthList.isEmpty()) {
            mBinding.chartViewKcal.clear()
            return
        }
        var maxValue = Int.MIN_VALUE
        val entryList = ArrayList<BarEntry>()
        val dateMap = healthList.groupBy {
            it.getValue("value_step_kcal")
        }
        val kcalList = dateMap.values.map {
            it.minBy { it.time }
        }
        if (CollectionUtils.isNotEmpty(kcalList)) {
            kcalList.forEachIndexed { index, healthData ->
                val kcal = if (index > 0) kcalList[index].getValue("value_step_kcal") -
                        kcalList[index - 1].getValue("value_step_kcal")
                else healthData.getValue("value_step_kcal")
                maxValue = max(maxValue, healthList.maxOf {
                    it.getValue("value_step_kcal")
                })
                val hour = DateUtil.getHour(healthData.time).toFloat()
                entryList.add(BarEntry(hour, kcal.toFloat()))
            }
        }

        var v = maxValue.toFloat() / 2
        if (v % 10 != 0f) {
            v = (v / 10 + 1) * 10
        }
        mBinding.tvKcalMax.text = getNumberUnit(v * 2)
        mBinding.tvKcalMid.text = getNumberUnit(v)

        mBinding.chartViewKcal.setValueRange(0f, 2 * v)
        mBinding.chartViewKcal.setData(BarChartData(0, entryList.sortedBy { it.x }))
    }

    /**
     * The first list feeds duration and the second feeds count. An empty list falls back to the
     * step records, charted on the sport fields of those records, or clears the chart when there
     * are no step records either.
     */
    private fun showChart(pair: Pair<List<HealthData>, List<HealthData>>) {
        var durationList = pair.first
        val countList = pair.second
        LogUtils.i(TAG, "--->first: ${Gson().toJson(durationList)}")
        LogUtils.i(TAG, "--->second: ${Gson().toJson(countList)}")
        if (durationList.isEmpty()) {
            val stepList = mViewModel.stepLiveData.value
            LogUtils.i(TAG, "--> steplist: ${Gson().toJson(stepList)}")
            if (CollectionUtils.isEmpty(stepList)) showDurationChart(0, null)
            else showDurationChart(defSportTime, stepList)
        } else {
            // Both branches give the value of defSportTime, so the displayed total is the intent
            // extra rather than the list size.
            val sportTime = if (durationList.size == defSportTime) durationList.size else defSportTime
            showDurationChart(sportTime, durationList)
        }
        if (countList.isEmpty()) {
            val stepList = mViewModel.stepLiveData.value
            if (CollectionUtils.isEmpty(stepList)) showCountChart(0, null)
            else showCountChart(defSportCount, stepList)
        } else {
            val sportCount = if (countList.size == defSportCount) countList.size else defSportCount
            showCountChart(sportCount, countList)
        }
    }

    /**
     * The total text is set before the early return, so a positive total can show next to a
     * cleared chart when the list is empty, and a total of 0 or less clears the chart even when
     * records exist.
     */
    private fun showDurationChart(
        sportTime: Int,
        healthList: List<HealthData>?
    ) {
        mBinding.tvDurationValue.text = if (sportTime <= 0) "--" else sportTime.toString()
        mBinding.tvCurrentDuration.text = if (sportTime <= 0) "--" else sportTime.toString()
        if (healthList == null || CollectionUtils.isEmpty(healthList) || sportTime <= 0) {
            mBinding.chartViewDuration.clear()
            return
        }

        var maxValue = Int.MIN_VALUE

        val entryList = ArrayList<BarEntry>()
        val dateMap = healthList.groupBy {
            it.getValue("value_sport_time")
        }
        val durationList = dateMap.values.map {
            it.minBy { it.time }
        }
        if (CollectionUtils.isNotEmpty(durationList)) {
            durationList.forEachIndexed { index, healthData ->
                val sportTime = if (index > 0) durationList[index].getValue("value_sport_time") -
                        durationList[index - 1].getValue("value_sport_time")
                else healthData.getValue("value_sport_time")
                maxValue = max(maxValue, healthList.maxOf {
                    it.getValue("value_sport_time")
                })
                val hour = DateUtil.getHour(healthData.time).toFloat()
                entryList.add(BarEntry(hour, sportTime.toFloat()))
            }
        }

        // Same axis rounding as the step chart, applied to the maximum cumulative
        // "value_sport_time".
        var v = maxValue.toFloat() / 2
        if (v % 10 != 0f) {
            v = (v / 10 + 1) * 10
        }
        mBinding.tvDurationMax.text = getNumberUnit(v * 2)
        mBinding.tvDurationMid.text = getNumberUnit(v)

        mBinding.chartViewDuration.setValueRange(0f, 2 * v)
        mBinding.chartViewDuration.setData(BarChartData(0, entryList.sortedBy { it.x }))
    }

    /**
     * Follows the duration chart but gets no axis labels or rounding.
     */
    private fun showCountChart(
        sportCount: Int,
        healthList: List<HealthData>?
    ) {
        mBinding.tvCountValue.text = if (sportCount <= 0) "--" else sportCount.toString()
        mBinding.tvCurrentCount.text = if (sportCount <= 0) "--" else sportCount.toString()
        if (healthList == null || CollectionUtils.isEmpty(healthList) || sportCount <= 0) {
            mBinding.chartViewCount.clear()
            return
        }

        var maxValue = Int.MIN_VALUE

        val entryList = ArrayList<BarEntry>()
        val dateMap = healthList.groupBy {
            it.getValue("value_sport_count")
        }
        val durationList = dateMap.values.map {
            it.minBy { it.time }
        }
        if (CollectionUtils.isNotEmpty(durationList)) {
            durationList.forEachIndexed { index, healthData ->
                val sportCount = if (index > 0) durationList[index].getValue("value_sport_count") -
                        durationList[index - 1].getValue("value_sport_count")
                else healthData.getValue("value_sport_count")
                maxValue = max(maxValue, healthList.maxOf {
                    it.getValue("value_sport_count")
                })
                val hour = DateUtil.getHour(healthData.time).toFloat()
                entryList.add(BarEntry(hour, sportCount.toFloat()))
            }
        }

        LogUtils.i(TAG, "--->entryList: ${Gson().toJson(entryList)}")
        // The axis tops at the largest cumulative count, so every bar fits under it.
        mBinding.chartViewCount.setValueRange(0f, maxValue.toFloat())
        mBinding.chartViewCount.setData(BarChartData(0, entryList.sortedBy { it.x }))
    }

    /**
     * Values of 1000 or more are divided by 1000 and formatted to two decimals with a "k" suffix,
     * so 1254 becomes 1.254 before formatting; smaller values are formatted with no decimals.
     */
    private fun getNumberUnit(value: Float): String {
        return if (value >= 1000) NumberUtils.format(value.toDouble() / 1000, 2) + "k"
        else NumberUtils.format(value.toDouble(), 0)
    }

    override fun onResume() {
        super.onResume()
        refreshTarget()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventMgr.commonEvent.unsubscribe("commonEvent")
    }

}
