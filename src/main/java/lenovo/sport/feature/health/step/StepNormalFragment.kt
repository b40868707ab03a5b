/*
 * Shows step statistics for one day, week, month or year, chosen by the "type" argument (0 to 3),
 * as totals, a bar chart and, for the day view, a goal progress bar and a per-device list.
 * initData fixes the period type and starts at today's midnight in seconds, and initViews wires
 * the arrows, calendar dialog and chart listener. loadData then calls getStepListByHttp, which
 * derives beginTime and endTime from currentTime and either serves a cached list or asks the view
 * model. Replies arrive through healthLiveData in addObserve, which updates the cache bookkeeping
 * and calls showStepData; that fills the text fields and passes the list to showChartData. Times
 * are kept in seconds and multiplied by 1000 before any date formatting.
 */
package lenovo.sport.feature.health.step

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.mikephil.charting.data.BarEntry
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToInt
import lenovo.sport.common.EventMgr
import lenovo.sport.common.HealthChangeManager
import lenovo.sport.common.base.BaseFragment
import lenovo.sport.common.event.NavigationEvent
import lenovo.sport.common.event.NavigationType
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.common.utils.HealthUtils
import lenovo.sport.commonui.chart.BaseBarChart
import lenovo.sport.commonui.chart.ChartUtils
import lenovo.sport.commonui.chart.IndicatorBarChart
import lenovo.sport.commonui.chart.data.BarChartData
import lenovo.sport.commonui.chart.data.RangeFill
import lenovo.sport.commonui.dialog.calendar.CalendarSelectDialog
import lenovo.sport.commonui.utils.UnitConvertUtils
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.commponent.module.health.StepHelp
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.adapter.StepTypeAdapter
import lenovo.sport.feature.health.databinding.FragmentStepnormalBinding
import lenovo.sport.feature.health.total.HealthTotalDetailActivity
import lenovo.sport.feature.health.viewmodel.HealthDataViewModel

/**
 * Listens for chart bar selection, to update the time and step caption, and for health changes of
 * type 30001, to drop the cache and reload.
 */
class StepNormalFragment : BaseFragment<HealthDataViewModel, FragmentStepnormalBinding>(),
    IndicatorBarChart.OnSelectListener,
    HealthChangeManager.OnHealthChangeListener {
    /**
     * Data type sent with every view model query and passed to the detail screen.
     */
    private val mDataType = HealthData.DATA_TYPE_STEP
    /**
     * Bounds, in seconds, of the period last computed by getStepListByHttp; the chart also uses
     * beginTime as its origin, and share uses both for its date text.
     */
    private var beginTime: Long = 0
    private var endTime: Long = 0

    //今天零点
    private var today: Long = 0

    //当前选中的时间
    private var currentTime: Long = 0
    /**
     * Lists keyed by "begin_end" in seconds; cleared in onDestroyView and in onDataChange.
     */
    private var mCache: MutableMap<String, List<HealthData>> =
        HashMap()

    // The key of the period last requested, the number of health data requests whose reply has
    // not arrived yet, and whether any of them was sent while another was still outstanding.
    private var mRequestKey = ""
    /**
     * Example: two requests sent back to back leave the count at 2, and the second one's increment
     * sees 1, so mOverlapped is set; after both replies the count is back at 0, nothing is cached
     * and the flag resets.
     */
    private var mPendingRequests = 0
    private var mOverlapped = false

    companion object {

        /**
         * Stores the period type under "type" in the arguments; initData reads it back and uses 0
         * when it is absent.
         */
        fun newInstance(type: Int): StepNormalFragment {
            val fragment = StepNormalFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Period type: 0 day, 1 week, 2 month, 3 year, as the branches in getStepListByHttp use it.
     */
    private var mType = 0

    private var calendarDialog: CalendarSelectDialog? = null


    /**
     * For the day view, records are grouped by hour, and each hour's bar is the largest
     * "value_step_shallow" in that hour; hours at zero get no bar. Other views take the detail
     * list of the first record, using its position as x and its "y" value as height.
     */
    fun showChartData(type: Int, healthDataList: List<HealthData>) {
        var yAxisMax = 0

        val entries = mutableListOf<BarEntry>()
        if (type == 0) {
            val hourIndexMap =
                healthDataList.groupBy { DateUtil.getHour(it.time) }
            for ((key, value) in hourIndexMap) {
                // maxOf would throw on an empty list, but groupBy never yields an empty group.
                val stepVaule = value.maxOf { it.getValue("value_step_shallow") }

                if (stepVaule > 0) {
                    yAxisMax = if (stepVaule > yAxisMax) stepVaule else yAxisMax
                    entries.add(BarEntry(key.toFloat(), stepVaule.toFloat()))
                }
            }


        } else {
            if (healthDataList.isNotEmpty()) {
                val healthData = healthDataList[0]
                if (healthData.detailList.isNotEmpty()) {
                    for (i in 0 until healthData.detailList.size) {
                        val d = healthData.detailList[i]
                        yAxisMax = Math.max(yAxisMax, d.getValueY("y"))
                        entries.add(BarEntry(d.position.toFloat(), d.getValueY("y").toFloat()))
                    }
                }
            }

        }

        // The goal falls back to 10000 when the user's goal is zero or negative.
        val goalStep: Int = if (UserDao.getUser().goalNum <= 0) {
            10000
        } else {
            UserDao.getUser().goalNum
        }
        mBinding.mNormalBarChart.setBarType(BaseBarChart.BAR_TYPE_ROUND_TOP)
        mBinding.mNormalBarChart
            .setBarColor(ContextCompat.getColor(mContext, R.color.color_79CBF8))

        mBinding.mNormalBarChart
            .setHighlightColor(ContextCompat.getColor(mContext, R.color.color_00A5FE))

        // For week, month and year views whose largest bar is under the goal, the axis top is the
        // goal itself. Otherwise the largest bar is rounded up to the next multiple of 40: 12345
        // gives 12345/4=3086, /10=308, +1=309, then *40=12360. With no bars, the top is 40.
        val yAxisMaxF = if (yAxisMax < goalStep && type != 0) {
            goalStep
        } else {
            ((yAxisMax / 4) / 10 + 1) * 10 * 4
        }


        // Clearing first keeps the goal lines of earlier reloads from stacking on the chart.
        mBinding.mNormalBarChart.clearRangeFill()

        // Only the aggregated views draw a goal line from 0 to goalStep; hourly bars get none.
        if (type != 0) {
            val rangeFill = RangeFill(
                0f,
                goalStep.toFloat(),
                ContextCompat.getColor(mContext, R.color.color_1883F3),
                0
            )
            rangeFill.setLineStyle(1)
            mBinding.mNormalBarChart.addRangFill(rangeFill)
        }

        mBinding.mNormalBarChart.setValueRange(0f, yAxisMaxF.toFloat())
        // Five evenly spaced labels; a top of 12360 gives 0, 3090, 6180, 9270 and 12360.
        mBinding.mNormalBarChart.setCustomLabel(
            floatArrayOf(
                0f,
                yAxisMaxF.toFloat() / 4f,
                yAxisMaxF * 2 / 4f,
                yAxisMaxF * 3 / 4f,
                yAxisMaxF.toFloat()
            )
        )
        mBinding.mNormalBarChart.setType(type, beginTime)
        mBinding.mNormalBarChart.setData(
            BarChartData(beginTime, entries)
        )
        // Preselects the rightmost bar that has data; with no bars, a fixed index per type is used
        // instead, and the month view uses the number of days in beginTime's month.
        mBinding.mNormalBarChart.selectIndex(
            entries.map { it.x }.maxOrNull()?.toInt() ?: when (type) {
                0 -> 23
                1 -> 7
                2 -> ChartUtils.getDayCount(beginTime)
                3 -> 12
                else -> ChartUtils.getDayCount(beginTime)
            }
        )
    }


    /**
     * today keeps the starting day start, so the day view can tell when the shown day is today.
     */
    override fun initData() {
        mType = arguments?.getInt("type") ?: 0
        currentTime = DateUtil.getDayStartTime()
        today = currentTime
    }

    /**
     * Only the day view shows the per-device list and the goal layout; the other views show the
     * normal layout.
     */
    override fun initViews() {
        initListener()
        mBinding.progress.setColor(
            R.color.color_f5f5f5, R.color.color_1883F3
        )
        if (mType == 0) {
            mBinding.stepFrom.visibility = View.VISIBLE
            mBinding.recyclerView.visibility = View.VISIBLE
            mAdapter = StepTypeAdapter()
            mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
            mBinding.recyclerView.adapter = mAdapter
            mBinding.stepDayLayout.visibility = View.VISIBLE
            mBinding.stepNormalLayout.visibility = View.GONE
            // A click opens the detail screen for the first record of the clicked device group,
            // passing that record's time and mac.
            mAdapter!!.setOnItemClickListener { _, _, position ->

                HealthTotalDetailActivity.startHealthTotalDetailActivity(
                    mContext,
                    mDataType,
                    mAdapter!!.data[position][0].time,
                    mAdapter!!.data[position][0].mac
                )
            }
        } else {
            mBinding.stepFrom.visibility = View.GONE
            mBinding.recyclerView.visibility = View.GONE
            mBinding.stepDayLayout.visibility = View.GONE
            mBinding.stepNormalLayout.visibility = View.VISIBLE
        }

        // Picking a date moves currentTime to the picked start, updates the right arrow and
        // reloads; the dialog's other callback values are not used.
        calendarDialog =
            CalendarSelectDialog(
                mContext
            ) { startTime, endTime, rangeIndex, distance ->
                currentTime = startTime
                checkLastTime(currentTime)
                getStepListByHttp()
            }
        // The month arrives 1-based while Calendar months are 0-based, hence month - 1; the time
        // of day is kept from now, and the result is divided by 1000 to get seconds.
        calendarDialog!!.setMonthChange { year, month ->
            val instance = Calendar.getInstance()
            instance[Calendar.DAY_OF_MONTH] = 1
            instance[Calendar.YEAR] = year
            instance[Calendar.MONTH] = month - 1
            mViewModel.queryDataDay(instance.timeInMillis / 1000, mType, mDataType)
        }
        // Sets the right arrow for the starting period before the first load.
        checkLastTime(currentTime)
    }

    /**
     * Reloads the period at currentTime, from the cache when it holds a non-empty list.
     */
    override fun loadData() {
        getStepListByHttp()
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.healthLiveData.observe(this) {
            val healthDataList: List<HealthData> = it.second
            // Results are cached per period under the "begin_end" key getStepListByHttp requested
            // them for, so moving back to a visited period skips the request. A reply is cached only
            // when no other request overlapped it, since replies name no period, and shown only
            // while that period is still the one shown.
            mPendingRequests = (mPendingRequests - 1).coerceAtLeast(0)
            if (mPendingRequests == 0) {
                if (!mOverlapped) mCache[mRequestKey] = healthDataList
                mOverlapped = false
            }
            // If the user moved to another period before this reply came, the reply is not drawn.
            if (mRequestKey != beginTime.toString() + "_" + endTime.toString()) return@observe
            showStepData(healthDataList)
            if (mType == 0) {
                showStepTypeData(healthDataList)
            }
        }
        // Days that have data feed the calendar's marked dates.
        mViewModel.dayListData.observe(this) {
            calendarDialog?.setSchemeDate(it)
        }
    }

    /**
     * Wires the clickable views and the chart's selection listener.
     */
    private fun initListener() {
        mBinding.ivLast.setOnClickListener(this::onClick)
        mBinding.ivRight.setOnClickListener(this::onClick)
        mBinding.stepGo.setOnClickListener(this::onClick)
        mBinding.stepGoal.setOnClickListener(this::onClick)
        mBinding.stepGoalEdit.setOnClickListener(this::onClick)
        mBinding.mNormalBarChart.setSelectListener(this)

        // Registered under 30001; onDestroyView unregisters the same key.
        HealthChangeManager.getInstance().registerListener(30001, this)
    }

    /**
     * The arrows step by one day, 7 days, one month or 12 months. DateUtil works in milliseconds,
     * so currentTime is multiplied by 1000 and the result divided back; an unknown type would set
     * 0.
     */
    fun onClick(view: View) {
        if (view.id == R.id.iv_last || view.id == R.id.iv_right) {
            //点击左右箭头，刷新数据
            currentTime = when (mType) {
                0 -> DateUtil.addDay(currentTime * 1000, if (view.id == R.id.iv_last) -1 else 1)
                1 -> DateUtil.addDay(currentTime * 1000, if (view.id == R.id.iv_last) -7 else 7)
                2 -> DateUtil.addMonth(currentTime * 1000, if (view.id == R.id.iv_last) -1 else 1)
                3 -> DateUtil.addMonth(
                    currentTime * 1000,
                    if (view.id == R.id.iv_last) -12 else 12
                )
                else -> 0L
            } / 1000
            checkLastTime(currentTime)
            getStepListByHttp()

        } else if (view.id == R.id.step_go) {
            // At 100 percent progress or more the button shares; below that it posts a GO_SPORT
            // navigation event and finishes the host activity.
            if (mBinding.progress.getProcess() >= 100f) {
                //去分享
                share()
            } else {
                //出去走走
                val goSport = NavigationEvent.createEvent(NavigationType.GO_SPORT)
                EventMgr.navigationEvent.post(goSport)
                activity?.finish()
            }
        } else if (view.id == R.id.step_goal || view.id == R.id.step_goal_edit) {

            // The result returns through stepGoalResultLauncher, which refreshes the goal display.
            stepGoalResultLauncher.launch(
                Intent(
                    mContext,
                    SetStepGoalActivity::class.java
                )
            )


        }
    }

    /**
     * Sets beginTime, endTime and the header text for the current type, then either shows cached
     * data or sends a request. The bounds must be set before the key is built, since the observer
     * compares its key with them.
     */
    private fun getStepListByHttp() {
        when (mType) {
            0 -> {
                //获取当前选中天的步数详情
                beginTime = DateUtil.getDayStartTime(currentTime)
                endTime = DateUtil.getDayEndTime(currentTime)
                mBinding.tvDay.text =
                    DateUtils.formatDateTime(mContext, currentTime * 1000, DateUtils.FORMAT_SHOW_DATE)
                // currentTime always holds a day start here, so equality with today means the
                // shown day is today; the goal text and the go button appear only then.
                mBinding.stepGoalDesc.visibility = if (currentTime == today) View.VISIBLE else View.GONE
                mBinding.stepGo.visibility = if (currentTime == today) View.VISIBLE else View.GONE
            }
            1 -> {
                //获取当前选中周的步数详情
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
                //获取当前选中月的步数详情
                beginTime = DateUtil.getFirstDayOfMonth(currentTime)
                endTime = DateUtil.getEndDayOfMonth(currentTime)
                mBinding.tvDay.text = DateUtils.formatDateTime(
                    mContext, currentTime * 1000,
                    DateUtils.FORMAT_NO_MONTH_DAY or DateUtils.FORMAT_NUMERIC_DATE
                )

            }
            3 -> {
                //获取当前选中年的步数详情
                beginTime = DateUtil.getFirstDayOfYear(currentTime)
                endTime = DateUtil.getEndDayOfYear(currentTime)

                mBinding.tvDay.text = DateUtil.toString(
                    currentTime * 1000,
                    "yyyy"
                ) + getString(R.string.year)
            }
        }
        val key = beginTime.toString() + "_" + endTime.toString()
        // Only a non-empty cached list counts as a hit, so a period without data is requested
        // again on each visit.
        if (mCache.containsKey(key) && mCache[key] != null && mCache[key]!!.isNotEmpty()) {
            showStepData(mCache[key]!!)
            if (mType == 0) {
                showStepTypeData(mCache[key]!!)
            }
            return
        }
        // The key is recorded before sending so the observer can match the reply; the
        // post-increment marks an overlap when another request was still outstanding.
        mRequestKey = key
        if (mPendingRequests++ > 0) mOverlapped = true
        mViewModel.requestHealthData(
            mDataType, beginTime, endTime, "", 1, true, mType != 0
        )
    }

    /**
     * The day view gets steps, kcal and distance from StepHelp.getStepAllData and shows 0 as its
     * average; other views read the summary keys of the first record. An empty list shows zeros,
     * and the chart is redrawn in every case.
     */
    private fun showStepData(
        healthDataList: List<HealthData>
    ) {
        if (healthDataList.isNotEmpty()) {
            if (mType == 0) {
                StepHelp.getStepAllData(healthDataList).run {
                    onShowStepData(
                        first,
                        0,
                        second,
                        third.toDouble()
                    )
                }
            } else {
                onShowStepData(
                    healthDataList[0].getValue("countStep"),
                    healthDataList[0].getValue("avgStep"),
                    healthDataList[0].getValue("countKcal"),
                    healthDataList[0].getValueF("countDistance").toDouble()
                )
            }
        } else {
            onShowStepData(0, 0, 0, 0.0)
        }
        showChartData(mType, healthDataList)
    }

    /**
     * Registered as a property initializer, so registration happens at construction, before the
     * fragment is started, as the Activity Result API requires.
     */
    private val stepGoalResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            //目标步数已修改，刷新目标显示
            initStepGoal()
        }
    }

    /**
     * Writes the totals into both the day and normal layouts. The distance is shown through
     * UnitConvertUtils.Km2Mile with two decimals, and its unit label depends on
     * UnitConvertUtils.getUnit().
     */
    private fun onShowStepData(
        totalStep: Int,
        avgStep: Int,
        kcal: Int,
        distance: Double
    ) {
        //更新界面数据
        mBinding.totalStep.text = totalStep.toString()
        mBinding.kcalTv.text = kcal.toDouble().roundToInt().toString()
        mBinding.distanceTv.text = String.format(
            Locale.ENGLISH,
            "%.2f",
            UnitConvertUtils.Km2Mile(distance.toFloat())
        )
        mBinding.distanceUnit.text = getString(
            if (UnitConvertUtils.getUnit() == 1) R.string.unit_gongli else R.string.mile
        )
        mBinding.kcalUnit.text = UnitConvertUtils.getEnergyUnit()
        mBinding.normalTotalStep.text = totalStep.toString()
        mBinding.avgStep.text = avgStep.toString()
        // At 260 kcal or more, the text takes kcal/260 as an integer (600 gives 2); from 80 to 259
        // the second text is used, below 80 the first.
        mBinding.kcalDesc.text =
            if (kcal >= 260) {
                getString(R.string.kcal_desc_3, kcal / 260)
            } else if (kcal >= 80) {
                getString(R.string.kcal_desc_2)
            } else {
                getString(R.string.kcal_desc_1)
            }
        // distance*1000/400 counts 400-metre units; a distance of 2.0 shows as "5.0".
        mBinding.distanceDesc.text = getString(
            R.string.distance_desc_1, String.format(
                Locale.ENGLISH,
                "%.1f", distance * 1000 / 400
            )
        )
        // Only the day view has a goal progress bar.
        if (mType == 0) {
            initStepGoal()
        }
    }

    /**
     * The total is read back from the text field, so this must run after onShowStepData has set
     * it; after a goal change it reuses the total last shown. Example: 7500 steps against a goal
     * of 10000 gives 75.0.
     */
    private fun initStepGoal() {
        val totalStep = mBinding.totalStep.text.toString().toInt()
        //数据更新完成后，计算步数占比，修改进度条显示，更新目标文样式
        val goalNum =
            if (UserDao.getUser() == null || UserDao.getUser().goalNum <= 0) 10000 else UserDao.getUser().goalNum
        val process = 1f * totalStep / goalNum * 100
        mBinding.progress.setProcess(process)
        if (totalStep >= goalNum) {
            mBinding.stepGoalDesc.text = getString(R.string.step_goal_finish)
            mBinding.stepGo.text = getString(R.string.string_share_now)
        } else {
            mBinding.stepGoalDesc.text =
                getString(R.string.step_goal_disparity, (goalNum - totalStep).toString())
            mBinding.stepGo.text = getString(R.string.string_walk_now)
        }
        mBinding.stepGoal.text = getString(R.string.step_goal_desc, goalNum.toString())
    }

    /**
     * Shares the values currently shown in the text fields, dated by the day or by the begin and
     * end of the period; it does nothing when there is no user.
     */
    fun share() {
        if (UserDao.getUser() == null) {
            return
        }
        val dateText = if (mType == 0) {
            DateUtil.toString(beginTime * 1000, "MM/dd")
        } else {
            DateUtil.toString(beginTime * 1000, "MM/dd") + "-" + DateUtil.toString(
                endTime * 1000, "MM/dd"
            )
        }

        StepShareActivity.startStepShareActivity(
            mContext,
            dateText,
            mBinding.totalStep.text.toString(),
            mBinding.kcalTv.text.toString(),
            mBinding.distanceTv.text.toString()
        )
    }

    /**
     * Drops cached lists and unregisters the 30001 listener that initListener added.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mCache.clear()
        HealthChangeManager.getInstance()
            .unregisterListener(30001, this)
    }

    private var mAdapter: StepTypeAdapter? = null

    /**
     * Ignores selections that arrive after the fragment has left its activity. The day view shows
     * the hour, so index 7 becomes "07:00"; a bar with zero steps shows "--".
     */
    override fun onSelect(index: Int, entry: BarEntry) {
        if (activity == null || !isAdded || isDetached) {
            return
        }
        //显示选择的数据
        when (mType) {
            0 -> {
                mBinding.tvTime.text = String.format(Locale.ENGLISH, "%02d:00", index)
            }
            1 -> {
                mBinding.tvTime.text =
                    DateUtils.formatDateTime(
                        mContext, DateUtil.getTimeByWeekIndex(
                            currentTime, index
                        ) * 1000, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR
                    )
            }
            2 -> {

                mBinding.tvTime.text =
                    DateUtils.formatDateTime(
                        mContext, DateUtil.getTimeByMonthIndex(
                            currentTime, index
                        ) * 1000, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR
                    )

            }
            3 -> {
                mBinding.tvTime.text = "$index" + getString(R.string.month)
            }
        }

        mBinding.tvStep.text =
            if (entry.y != 0f) entry.y.toInt().toString() else "--"
    }

    /**
     * Records are grouped by mac, skipping "Phone", an empty mac and records without a device
     * name; each group becomes one adapter row, after the list is emptied so rows do not pile up
     * across reloads. The order of rows follows HashMap iteration, which is unspecified.
     */
    private fun showStepTypeData(healthDataList: List<HealthData>) {
        if (healthDataList.isNotEmpty()) {
            mAdapter!!.setList(ArrayList())
            val map: MutableMap<String, MutableList<HealthData>> =
                HashMap()
            for (healthData in healthDataList) {
                if (healthData.mac != "Phone" && !TextUtils.isEmpty(
                        healthData.mac
                    ) && !TextUtils.isEmpty(healthData.getOtherValueString("device_name"))
                ) {
                    var healthDatas =
                        map[healthData.mac]
                    if (healthDatas == null) {
                        healthDatas = java.util.ArrayList()
                    }
                    healthDatas.add(healthData)
                    map[healthData.mac] = healthDatas
                }
            }
            // With no device groups left, the list and its heading are hidden.
            if (map.values.isNotEmpty()) {
                mBinding.recyclerView.visibility = View.VISIBLE
                mBinding.stepFrom.visibility = View.VISIBLE
                for (healthData in map.values) {
                    mAdapter!!.addData(healthData)
                }
            } else {
                mBinding.recyclerView.visibility = View.GONE
                mBinding.stepFrom.visibility = View.GONE
            }
        } else {
            mBinding.recyclerView.visibility = View.GONE
            mBinding.stepFrom.visibility = View.GONE
        }
    }

    /**
     * Opens the dialog at currentTime and requests the marked days for it, passing currentTime in
     * seconds.
     */
    fun showCalendarDialog() {
        calendarDialog!!.show(currentTime)
        mViewModel.queryDataDay(currentTime, mType, mDataType)
    }


    /**
     * Hides the right arrow while the given time lies in the current day, week, month or year, so
     * the user cannot move past it; INVISIBLE keeps its layout space.
     */
    private fun checkLastTime(nextTime: Long) {
        val isDisableClickRightArrow = when (mType) {
            0 -> HealthUtils.isThisDay(nextTime)
            1 -> HealthUtils.isThisWeek(nextTime)
            2 -> HealthUtils.isThisMonth(nextTime)
            3 -> HealthUtils.isThisYear(nextTime)
            else -> false
        }
        mBinding.ivRight.visibility = if (isDisableClickRightArrow) View.INVISIBLE else View.VISIBLE
    }


    /**
     * Any change reported for type 30001 drops the cache and reloads the current period.
     */
    override fun onDataChange(type: Int) {
        // Only type 30001 is handled; any other type is ignored.
        if (type == 30001) {
            mCache.clear()
            loadData()
        }
    }
}
