/*
 * Shows one period of sleep records (a day, a week, a month or a year, chosen by the type
 * argument) as charts, stage durations, percentages, scores and text. initData reads the type and
 * anchor time, initViews wires the arrows, fold button and calendar dialog, and loadData starts
 * the first fetch. getSleepBeatListByHttp turns currentTime into the period bounds and either
 * shows a cached result or asks the view model. The healthLiveData observer then decides whether
 * the reply belongs to the shown period before calling showSleepData. showSleepData rebuilds every
 * view and the duration and percent fields, which share() later reads back, while the two onSelect
 * callbacks only rewrite the selected-item text.
 */
package lenovo.sport.feature.health.sleep

import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.CollectionUtils
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.google.gson.Gson
import java.util.Calendar
import java.util.Date
import kotlin.math.roundToInt
import lenovo.sport.common.base.BaseFragment
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.storage.model.UserModel
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.common.utils.HealthUtils
import lenovo.sport.commonui.chart.BaseBarChart
import lenovo.sport.commonui.chart.ChartUtils
import lenovo.sport.commonui.chart.IndicatorBarChart
import lenovo.sport.commonui.chart.SleepChart
import lenovo.sport.commonui.chart.data.BarChartData
import lenovo.sport.commonui.chart.data.RangeFill
import lenovo.sport.commonui.chart.data.SleepData
import lenovo.sport.commonui.chart.data.SleepTypeData
import lenovo.sport.commonui.dialog.calendar.CalendarSelectDialog
import lenovo.sport.commonui.utils.CommonUtil
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.commonui.viewHolder.SpaceItemDecoration
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.commponent.module.data.HealthItem
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.bean.SleepBean
import lenovo.sport.feature.health.bean.SleepRadio
import lenovo.sport.feature.health.bean.SleepShareChartModel
import lenovo.sport.feature.health.databinding.FragmentSleepnormalBinding
import lenovo.sport.feature.health.sleep.adapter.NapAdapter
import lenovo.sport.feature.health.sleep.adapter.SleepAdapter
import lenovo.sport.feature.health.sleep.adapter.SleepRadioAdapter
import lenovo.sport.feature.health.util.HealthDataAlgorithmUtils
import lenovo.sport.feature.health.viewmodel.HealthDataViewModel

/**
 * Receives taps from both the bar chart and the day segment chart. One instance serves a single
 * period type for its whole life, because the type is read only once from the arguments.
 */
class SleepNormalFragment :
    BaseFragment<HealthDataViewModel, FragmentSleepnormalBinding>(),
    IndicatorBarChart.OnSelectListener, SleepChart.OnSelectListener {
    /**
     * Period type. The `when` branches below also handle 3, which they treat as a whole year
     * (first and last day of the year, twelve bars, twelve-month paging).
     */
    private var mType = 0

    //type 0 日   1 周    2 月
    private var showDetail: Boolean = false
    /**
     * Anchor time in seconds since the epoch, anywhere inside the shown period. The code
     * multiplies it by 1000 before every Android date call. The arrows and the calendar move it,
     * and beginTime and endTime are derived from it.
     */
    private var currentTime: Long = 0L
    /**
     * Created in initViews; the `!!` uses in initViews and showCalendarDialog assume that
     * initViews has already run.
     */
    private var calendarDialog: CalendarSelectDialog? = null

    private val sleepRadioAdapter by lazy { SleepRadioAdapter() }
    private val napAdapter by lazy { NapAdapter() }
    private val sleepAdapter by lazy { SleepAdapter() }
    /**
     * Rebuilt on every showSleepData call. The item click listener indexes into it by adapter
     * position, so it must stay in the same order as the list handed to sleepRadioAdapter.
     */
    private val mSleepRadioList = mutableListOf<SleepRadio>()


    companion object {
        // lastTime is in seconds, like currentTime. Both values are read back by initData under
        // the same keys.
        fun newInstance(lastTime: Long, type: Int): SleepNormalFragment {
            val personalSleepFragment = SleepNormalFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putLong("lastTime", lastTime)
            personalSleepFragment.arguments = bundle
            return personalSleepFragment
        }
    }

    /**
     * Throws a NullPointerException if the fragment was built without arguments, so it must be
     * created through newInstance. The detail list starts unfolded in every view except the year
     * view, and the nap row is hidden only in the day view.
     */
    override fun initData() {
        mType = arguments!!.getInt("type", 0)
        currentTime = arguments!!.getLong("lastTime")
        showDetail = mType != 3
        mBinding.llNap.visibility = if (mType == 0) View.GONE else View.VISIBLE

    }

    /**
     * Sets up the layout that stays fixed for this period type. The year view hides the score
     * block, the long description and the per-stage list, and shows the yearly average block
     * instead. The other views attach the stage and nap adapters.
     */
    override fun initViews() {
        mBinding.sleepDistributionTitle.visibility = View.GONE
        mBinding.mSleepBarNormalChart.setSelectListener(this)
        mBinding.mSleepBarDayChart.setSelectListener(this)
        mBinding.ivLast.setOnClickListener(this::onClick)
        mBinding.ivRight.setOnClickListener(this::onClick)
        mBinding.sleepDetailList.foldLayout.setOnClickListener(this::onClick)
        if (mType == 3) {
            mBinding.sleepDetailList.sleepScoreLayout.visibility = View.GONE
            mBinding.sleepDetailList.yearSleepLayout.visibility = View.VISIBLE
            mBinding.sleepDetailList.sleepLongDesc.visibility = View.GONE
            mBinding.sleepDetailList.rvSleepRadio.visibility = View.GONE
        } else {
            mBinding.sleepDetailList.sleepScoreLayout.visibility = View.VISIBLE
            mBinding.sleepDetailList.yearSleepLayout.visibility = View.GONE
            mBinding.sleepDetailList.sleepLongDesc.visibility = View.VISIBLE
            mBinding.sleepDetailList.rvSleepRadio.visibility = View.VISIBLE
            mBinding.sleepDetailList.rvSleepRadio.layoutManager = LinearLayoutManager(mContext)
            mBinding.sleepDetailList.rvSleepRadio.adapter = sleepRadioAdapter
            mBinding.sleepDetailList.rvNap.layoutManager = LinearLayoutManager(mContext)
            mBinding.sleepDetailList.rvNap.adapter = napAdapter
        }
        // The stage summary is a two-column grid with 6 dp spacing, fed by sleepAdapter from
        // showSleepData.
        mBinding.rvSleep.addItemDecoration(SpaceItemDecoration(UIHelper.dp2px(6f)))
        mBinding.rvSleep.layoutManager = GridLayoutManager(mContext, 2)
        mBinding.rvSleep.adapter = sleepAdapter
        // The rating bar's progress drawable is a layer list. Layers 1 and 2 get the same yellow
        // tint, and layer 0 keeps its own look.
        val ratingBar = mBinding.sleepDetailList.ratingBar.progressDrawable as LayerDrawable
        ratingBar.getDrawable(1)
            .setColorFilter(ContextCompat.getColor(mContext, R.color.color_ffcc00), PorterDuff.Mode.SRC_ATOP)
        ratingBar.getDrawable(2)
            .setColorFilter(ContextCompat.getColor(mContext, R.color.color_ffcc00), PorterDuff.Mode.SRC_ATOP)
        // The picked time is stored as is, so the dialog must hand back seconds, like every other
        // writer of currentTime. The arrow state is refreshed before reloading so that the right
        // arrow hides when the pick lands in the current period.
        calendarDialog = CalendarSelectDialog(mContext) { time, year, month, day ->
            currentTime = time
            checkLastTime(currentTime)
            getSleepBeatListByHttp()
        }
        // Paging months inside the dialog asks for the days of that month that have records. The
        // answer arrives through dayListData and is passed to the dialog in addObserve.
        calendarDialog!!.setMonthChange { year, month ->
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month - 1)
            // The month picker sends seconds. Calendar.MONTH counts from 0, so the 1-based month
            // is shifted; the day is the 1st and the time of day is left at now.
            if (mType == 0) mViewModel.querySleepDay(calendar.timeInMillis / 1000, DeviceDao.getCurrentDeviceMac())
            else mViewModel.queryDataDay(
                calendar.timeInMillis / 1000,
                mType,
                mDataType,
                DeviceDao.getCurrentDeviceMac()
            )
        }
        // Sets the right-arrow visibility for the starting period before any data arrives.
        checkLastTime(currentTime)
    }

    /**
     * Property initializers run at construction, before initViews uses this value, so declaring it
     * below initViews is harmless. It is sent with every data and day-list request.
     */
    private val mDataType = HealthData.DATA_TYPE_SLEEP

    /**
     * The first fetch uses the currentTime and type read by initData.
     */
    override fun loadData() {
        getSleepBeatListByHttp()
    }

    /**
     * Both arrows move by one period: 1 day, 7 days, 1 month or 12 months. For example, in the
     * week view the left arrow turns 1,700,000,000 into the time seven days earlier,
     * 1,699,395,200. An unknown type resets the anchor to 0.
     */
    fun onClick(view: View) {
        if (view.id == R.id.iv_last || view.id == R.id.iv_right) {
            currentTime = when (mType) {
                0 -> DateUtil.addDay(currentTime * 1000, if (view.id == R.id.iv_last) -1 else 1) / 1000
                1 -> DateUtil.addDay(currentTime * 1000, if (view.id == R.id.iv_last) -7 else 7) / 1000
                2 -> DateUtil.addMonth(currentTime * 1000, if (view.id == R.id.iv_last) -1 else 1) / 1000
                3 -> DateUtil.addMonth(currentTime * 1000, if (view.id == R.id.iv_last) -12 else 12) / 1000
                else -> 0L
            }
            // The selected-value texts are cleared before the new request so the old period's
            // numbers are not shown while the reply is pending.
            checkLastTime(currentTime)
            mBinding.tvSelectHour.text = 0.toString()
            mBinding.tvSelectMin.text = 0.toString()
            mBinding.sleepDesc.text = "--"
            getSleepBeatListByHttp()
        } else if (view.id == R.id.fold_layout) {
            showDetail = !showDetail
            foldSleepDetail()
        }
    }


    /**
     * The period bounds, in seconds, set by getSleepBeatListByHttp. Together they form the cache
     * and request key "begin_end".
     */
    private var beginTime = 0L
    private var endTime = 0L
    /**
     * Minutes. In the day view this is deep plus light plus REM, without awake time. In the other
     * views it is the average per night that had deep or light sleep.
     */
    private var totalSleepDuration = 0
    /**
     * Whole percentages for the circle view, the stage list and sharing. showSleepData resets them
     * to 0 before each display.
     */
    private var deepPercent = 0
    private var shallowPercent = 0
    private var awakePercent = 0
    private var remPercent = 0
    private var napPercent = 0

    /**
     * Builds the share model from the texts that showSleepData last wrote into the views, so it
     * reflects whatever is on screen. It does nothing when no user is stored. The REM text is
     * included only while the REM row is visible.
     */
    fun share() {
        val user: UserModel? = UserDao.getUser()
        if (user == null) {
            return;
        }
        val shareChartModel = SleepShareChartModel()
        shareChartModel.avatar = user?.avatar
        shareChartModel.nickName = user.nickname
        shareChartModel.timeStamp = beginTime
        // The score is 0 when the score text is not an integer, as can happen before any day score
        // has been set.
        shareChartModel.score = mBinding.sleepDetailList.scoreTv.text.toString().toIntOrNull() ?: 0
        shareChartModel.shortWrite = mBinding.sleepDetailList.sleepInstructions.text.toString()
        shareChartModel.longWrite = mBinding.sleepDetailList.sleepLongDesc.text.toString()
        shareChartModel.percentDesc = mBinding.sleepDetailList.scoreDescTv.text.toString()
        shareChartModel.deepSleepDesc = mBinding.sleepDetailList.deepSleep.text.toString()
        shareChartModel.shallowSleepDesc = mBinding.sleepDetailList.lightSleep.text.toString()
        if (mBinding.sleepDetailList.sleepRemLayout.visibility == View.VISIBLE) {
            shareChartModel.remSleepDesc = mBinding.sleepDetailList.remSleep.text.toString()
        }
        shareChartModel.awakeSleepDesc = mBinding.sleepDetailList.awakeSleep.text.toString()
        shareChartModel.totalSleepDuration = totalSleepDuration
        shareChartModel.deepPercent = deepPercent
        shareChartModel.shallowPercent = shallowPercent
        shareChartModel.awakePercent = awakePercent
        shareChartModel.remPercent = remPercent
        // The nap list and the day chart data are passed as they currently are, with no extra
        // copying here.
        shareChartModel.setmNapList(napAdapter.data)
        shareChartModel.sleepData = mBinding.mSleepBarDayChart.data
        val intent = Intent(mContext, SleepShareActivity::class.java)
        intent.putExtra("info", shareChartModel)
        startActivity(intent)
    }

    /**
     * Registers the two LiveData observers with the fragment as lifecycle owner, so replies stop
     * arriving once the fragment is destroyed.
     */
    override fun addObserve() {
        super.addObserve()
        mViewModel.healthLiveData.observe(this) {
            // Results are cached under the begin and end key they were requested for, and only
            // when no other request overlapped this one, since replies name no period; they are
            // shown only while that period is still the one shown.
            mPendingRequests = (mPendingRequests - 1).coerceAtLeast(0)
            // Example: requests A then B are sent before any reply, so the count is 2 and the
            // overlap flag is set. The first reply brings the count to 1 and caches nothing. The
            // second brings it to 0, is not cached because of the overlap, and clears the flag. A
            // lone request goes from 1 to 0 and is cached under its key.
            if (mPendingRequests == 0) {
                if (!mOverlapped) mCache[mRequestKey] = it.second
                mOverlapped = false
            }
            // mRequestKey is the key of the last request, so a late reply is dropped once the user
            // has moved to another period. The same applies after a cache hit, which leaves the
            // key pointing at the older period.
            if (mRequestKey == "${beginTime}_${endTime}") showSleepData(it.second)
        }

        // Marks on the calendar which days have records, for the month asked for in initViews or
        // showCalendarDialog.
        mViewModel.dayListData.observe(this) {
            calendarDialog?.setSchemeDate(it)
        }
    }

    // 获取到历史记录
    private fun getSleepBeatListByHttp() {
        // Each branch sets beginTime, endTime and the title for its period type. The period is
        // then either shown from the cache or requested, with the key recorded for the observer.
        when (mType) {
            0 -> {
                mBinding.tvTime.text = DateUtils.formatDateTime(
                    mContext,
                    currentTime * 1000,
                    DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR
                )
                // Both DateUtil helpers take and return seconds, as the later `* 1000` for
                // formatting shows.
                this.beginTime = DateUtil.getDayStartTime(currentTime)
                this.endTime = DateUtil.getDayEndTime(currentTime)
            }
            1 -> {
                this.beginTime = DateUtil.getFirstDayOfWeekFromMonDay(currentTime)
                this.endTime = DateUtil.getEndDayOfWeekFromMonDay(
                    currentTime
                )
                // The title is a date range, converted to milliseconds for DateUtils.
                mBinding.tvTime.text =
                    DateUtils.formatDateRange(mContext, beginTime * 1000, endTime * 1000, DateUtils.FORMAT_ABBREV_TIME)
            }
            2 -> {
                beginTime = DateUtil.getFirstDayOfMonth(
                    currentTime
                )
                endTime = DateUtil.getEndDayOfMonth(currentTime)
                // The month title formats the anchor time with the year and no day of the month.
                mBinding.tvTime.text =
                    DateUtils.formatDateTime(mContext, currentTime * 1000, DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_NO_MONTH_DAY)
            }
            3 -> {
                beginTime = DateUtil.getFirstDayOfYear(currentTime)
                endTime = DateUtil.getEndDayOfYear(currentTime)
                // The year title is the four-digit year followed by the localized year string.
                mBinding.tvTime.text = DateUtil.toString(
                    currentTime * 1000, "yyyy"
                ) + mContext.getString(R.string.year)
                mBinding.tvTotalDuration.text = getString(R.string.shuimian_rijun)
            }
        }
        // Only the week, month and year views read the cache. A cached empty list is ignored, so a
        // period that had no data is requested again instead of staying blank. A hit returns
        // before any request bookkeeping changes.
        if (mType != 0) {
            if (mCache.containsKey("${beginTime}_${endTime}")) {
                val cached = mCache["${beginTime}_${endTime}"]
                if (cached?.isNotEmpty() == true) {
                    showSleepData(cached)
                    return
                }
            }
        }

        // The key is recorded before the request so the observer can match the reply to it.
        mRequestKey = "${beginTime}_${endTime}"
        // Post-increment: the test sees the count before this request. From 0 it fails and the
        // count becomes 1. From 1 it passes, marks an overlap, and the count becomes 2.
        if (mPendingRequests++ > 0) mOverlapped = true
        // The last argument is true for every view except the day view.
        mViewModel.requestHealthData(
            mDataType,
            beginTime,
            endTime,
            DeviceDao.getCurrentDeviceMac(),
            1,
            false,
            mType != 0
        )
    }

    /**
     * Period key to reply list. Nothing in this class removes entries, so results live as long as
     * the fragment.
     */
    private val mCache = mutableMapOf<String, List<HealthData>>()
    // The key of the period last requested, the requests whose reply has not arrived yet, and
    // whether any was sent while another was out.
    private var mRequestKey = ""
    private var mPendingRequests = 0
    private var mOverlapped = false

    /**
     * Set while parsing a day. It is true when any record has type 3 or 17, and then switches to
     * REM and nap handling and adds the REM entry to the stage grid.
     */
    private var isNewSleep = false
    /**
     * Resets every view and the duration and percent fields to a no-data state, then fills them
     * from one of three paths: an empty reply, the day's segment records, or the per-bar
     * aggregates of a longer period. It then rebuilds the stage list, duration texts and scores,
     * and finally reapplies folding.
     */
    private fun showSleepData(healthDataList: List<HealthData>) {
        // The binding, getString and the adapters need an attached fragment, and replies can
        // arrive after it is detached.
        if (activity == null || !isAdded) {
            return
        }
        // These resets keep values from the previously shown period from leaking into this one
        // when the reply has fewer stages.
        showDetail = false
        mBinding.sleepDetailLayout.visibility = View.GONE
        mBinding.sleepColorLayout.visibility = View.GONE
        mBinding.mSleepBarNormalChart.setCustomLabel(floatArrayOf())
        mBinding.noData.visibility = View.VISIBLE
        mBinding.sleepDesc.visibility = View.INVISIBLE
        mBinding.mSleepBarNormalChart.visibility = if (mType == 0) View.GONE else View.VISIBLE
        mBinding.mSleepBarDayChart.visibility = if (mType == 0) View.VISIBLE else View.GONE
        mBinding.mSleepBarNormalChart.clearRangeFill()
        awakePercent = 0
        remPercent = 0
        deepPercent = 0
        shallowPercent = 0
        totalSleepDuration = 0
        mBinding.cardDay.visibility = if (mType == 0) View.VISIBLE else View.GONE
        mSleepRadioList.clear()
        LogUtils.i(TAG, "sleepDistributionTitle : " + Gson().toJson(healthDataList))
        var lightSleepDuration = 0
        var deepSleepDuration = 0
        var remSleepDuration = 0
        var awakeDuration = 0
        // 午睡时间
        var napDuration = 0
        // 日视图的起始时间，用于日评分
        var mStartTime = 0L
        if (healthDataList.isNotEmpty()) {
            mBinding.sleepDistributionTitle.visibility = View.VISIBLE
            mBinding.rvSleep.visibility = View.VISIBLE
            if (mType == 0) {
                val sleepList = mutableListOf<SleepBean>()
                // 获取nightTime
                var endTimeData =
                    healthDataList.findLast { data: HealthData -> data.getValue("value_sleep_type") != 17 }
                // 根据type 来，如果是新版睡眠显示详细的 否则显示大的版本
                val list = mutableListOf<SleepTypeData>()
                val timeList = mutableListOf<SleepTypeData>()
                var mEndTime = 0L
                // Old-format days have only type 1 and 2 as distinct stages. Every other type is
                // counted as awake and charted as it is.
                isNewSleep = queryNewSleep(healthDataList)
                // 解析数据
                for (i in healthDataList.indices) {
                    val item = healthDataList[i]
                    val type = item.getValue("value_sleep_type") as Int
                    val value = item.getValue("value_duration") as Int
                    if (isNewSleep) {
                        // 新版一级睡眠类型：1浅睡 2深睡 3REM 4清醒 17午睡
                        when (type) {
                            1 -> lightSleepDuration += value
                            2 -> deepSleepDuration += value
                            3 -> remSleepDuration += value
                            4 -> awakeDuration += value
                            17 -> {
                                val sleepTime = item.time
                                timeList.add(SleepTypeData(17, value, sleepTime))
                                napDuration += value
                            }
                        }
                        // Naps go only to the nap list. Every other new-format record, including
                        // unknown types, becomes a chart segment.
                        if (type != 17) {
                            list.add(SleepTypeData(type, value, item.time))
                        }
                    } else {
                        when (type) {
                            1 -> lightSleepDuration += value
                            2 -> deepSleepDuration += value
                            else -> awakeDuration += value
                        }
                        list.add(SleepTypeData(type, value, item.time))
                    }

                    // Re-evaluated on each pass, but it always yields the first chart segment's
                    // start, or, while only naps have been seen, one day before the first nap.
                    // Once a chart segment exists it takes precedence over an earlier nap.
                    if (list.isNotEmpty()) {
                        mStartTime = list[0].sleepTime
                    } else if (timeList.isNotEmpty()) {
                        LogUtils.i(TAG, timeList[0].sleepTime.toString())
                        mStartTime = DateUtil.addDay(timeList[0].sleepTime * 1000, -1) / 1000
                    }
                    // Computed on the last pass only. Durations are minutes, so the end is the
                    // start plus minutes times 60. For example, 1,700,020,000 with 45 minutes
                    // gives 1,700,022,700.
                    if (i == healthDataList.size - 1) mEndTime = if (endTimeData != null) {
                        endTimeData.time + endTimeData.getValue("value_duration") * 60L
                    } else {
                        item.time + value * 60L
                    }
                }
                // Over 60 minutes the text splits into hours and minutes: 95 becomes "1 h 35 min".
                // Exactly 60 stays "60 min".
                if (napDuration > 0) {
                    mBinding.llNapView.visibility = View.VISIBLE
                    mBinding.tvNapDuration.text =
                        if (napDuration > 60) "${napDuration / 60} ${getString(R.string.hour)} ${napDuration % 60} ${
                            this@SleepNormalFragment.getString(R.string.min)
                        }" else "$napDuration ${
                            getString(R.string.min)
                        }"
                } else {
                    mBinding.llNapView.visibility = View.GONE
                }
                napAdapter.setList(timeList)
                // Percentages use the time including awake minutes. Example: deep 120, light 240,
                // REM 60, awake 30 gives 450, which yields 27, 53 and 13. Awake takes the
                // remainder, 7, so the four always sum to 100. A day with only naps leaves the
                // first three at 0, and awake becomes 100.
                totalSleepDuration = deepSleepDuration + lightSleepDuration + remSleepDuration
                if (deepSleepDuration > 0 || lightSleepDuration > 0 || remSleepDuration > 0 || awakeDuration > 0) {
                    val sleepDuration = totalSleepDuration + awakeDuration
                    deepPercent = ((deepSleepDuration * 1.0f / sleepDuration) * 100).roundToInt()
                    shallowPercent = ((lightSleepDuration * 1.0f / sleepDuration) * 100).roundToInt()
                    remPercent = ((remSleepDuration * 1.0f / sleepDuration) * 100).roundToInt()
                }
                LogUtils.i(TAG, "deepPercent: $deepPercent")
                LogUtils.i(TAG, "shallowPercent: $shallowPercent")
                LogUtils.i(TAG, "remPercent: $remPercent")
                awakePercent = 100 - deepPercent - shallowPercent - remPercent
                LogUtils.i(TAG, "awakePercent: $awakePercent")
                showDetail = true
                mBinding.mSleepBarDayChart.data = SleepData(
                    mStartTime, mEndTime, list
                )
                mBinding.noData.visibility = View.GONE
                mBinding.tvSelectLayout.visibility = View.VISIBLE
                // The summary line stays hidden when only REM or nap time exists.
                mBinding.sleepDesc.visibility = if (deepSleepDuration <= 0 && lightSleepDuration <= 0 && awakeDuration <= 0) View.GONE else View.VISIBLE
                mBinding.sleepDetailLayout.visibility = View.VISIBLE
                mBinding.sleepColorLayout.visibility = View.VISIBLE
                // The minute total is turned into hour and minute strings through a date format; a
                // zero total shows 0 and 0 directly.
                val timeStr = if (totalSleepDuration > 0) CommonUtil.toString(
                    Date(totalSleepDuration.toLong() * 60 * 1000),
                    "H:m"
                ).split(":").toTypedArray() else arrayOf("0", "0")
                mBinding.tvSelectHour.text = timeStr[0]
                mBinding.tvSelectMin.text = timeStr[1]
                // 选中最后一条数据
                if (list.size > 0)
                    onSelect(list[list.size - 1])
                // Grid order is deep, light, awake, then REM only for the new format.
                sleepList.add(SleepBean(2, deepSleepDuration))
                sleepList.add(SleepBean(1, lightSleepDuration))
                sleepList.add(SleepBean(4, awakeDuration))
                if (isNewSleep) sleepList.add(
                    SleepBean(
                        3,
                        remSleepDuration
                    )
                )
                sleepAdapter.setList(sleepList)

                // The nap list is shown only for new-format days, the only ones whose parsing
                // produces nap entries.
                mBinding.sleepDetailList.rvNap.visibility = if (isNewSleep) View.VISIBLE else View.GONE
            } else {
                // For longer periods the first record carries the per-bar detail list and the
                // server-side ratios and sums.
                val healthData = healthDataList[0]
                val healthItems: MutableList<BarEntry> = ArrayList()
                mBinding.llNapView.visibility = View.GONE
                mBinding.tvNightSleep.visibility = View.GONE
                var sumDuration = 0
                var sleepCount = 0
                var napCount = 0

                var deepCount = 0
                var lightCount = 0
                var awakeCount = 0
                var remCount = 0

                var sumDeepSleep = 0
                var sumLightSleep = 0
                var sumAwakeSleep = 0
                var sumRem = 0
                var sumNap = 0
                var maxSleep = 0

                if (healthDataList.isNotEmpty()) {
                    val list = healthDataList[0].detailList
                    if (CollectionUtils.isNotEmpty(list)) {
                        for (item in list) {
                            // Bar values arrive in minutes. Dividing by 60 gives hours on the
                            // chart, and onSelect multiplies by 60 again. The stack order deep,
                            // light, awake, REM, nap must match the colors array below. The item
                            // is attached so onSelect can read awakeY.
                            val deepY = item.getValueY("deepY").toInt()
                            val shallowY = item.getValueY("shallowY").toInt()
                            val awakeY = item.getValueY("awakeY").toInt()
                            val remY = item.getValueY("remY").toInt()
                            val napY = item.getValueY("napY").toInt()
                            LogUtils.i(
                                TAG,
                                "deepY: $deepY  shallowY: $shallowY  awakeY:$awakeY  remY:$remY  napY:$napY"
                            )
                            healthItems.add(
                                BarEntry(
                                    item.position.toFloat(),
                                    floatArrayOf(
                                        deepY.toFloat() / 60, shallowY.toFloat() / 60,
                                        awakeY.toFloat() / 60, remY.toFloat() / 60, napY.toFloat() / 60
                                    ), item
                                )
                            )
                            // The bar total counts deep, light and REM but not awake or nap. A bar
                            // counts as a sleep night only if it has deep or light minutes, so
                            // REM-only minutes are added to the sum without raising the count.
                            val max = deepY + shallowY + remY

                            sumDuration += (max)
                            if (deepY > 0 || shallowY > 0) {
                                sleepCount += 1
                            }

                            sumDeepSleep += deepY
                            sumRem += remY
                            sumNap += napY
                            // Each stage average divides by the number of bars where that stage is
                            // above zero, not by all bars. Deep 90, 60 and 0 give 150 / 2 = 75.
                            if (deepY > 0) {
                                deepCount += 1
                            }
                            sumLightSleep += shallowY

                            if (shallowY > 0) {
                                lightCount += 1
                            }
                            sumAwakeSleep += awakeY

                            maxSleep = max.coerceAtLeast(maxSleep)

                            if (awakeY > 0) {
                                awakeCount += 1
                            }

                            if (remY > 0)
                                remCount += 1

                            if (napY > 0) {
                                napCount += 1
                            }
                        }
                    } else {
                        // A reply with no per-bar details hides the distribution title, while the
                        // chart still receives an empty set of bars.
                        mBinding.sleepDistributionTitle.visibility = View.GONE
                    }
                }
                // 平均总睡眠时长
                totalSleepDuration = if (sleepCount == 0) 0 else sumDuration / sleepCount
                LogUtils.i(TAG, "totalSleepDuration: $totalSleepDuration   $sumDuration   $sleepCount")
                deepSleepDuration = if (deepCount == 0) 0 else sumDeepSleep / deepCount
                lightSleepDuration = if (lightCount == 0) 0 else sumLightSleep / lightCount
                awakeDuration = if (awakeCount == 0) 0 else sumAwakeSleep / awakeCount
                remSleepDuration = if (remCount == 0) 0 else sumRem / remCount
                napDuration = if (napCount == 0) 0 else sumNap / napCount


                // 深睡比例
                deepPercent = healthData.getValue("deepRatio")
                //浅睡比例
                shallowPercent = healthData.getValue("shallowRatio")
                //清醒比例
                awakePercent = healthData.getValue("awakeRatio")
                //REM睡眠比例
                remPercent = healthData.getValue("remRatio")
                //午睡比例
                napPercent = healthData.getValue("napRatio")
                mBinding.sleepDetailList.deepSleepTitle.text = getString(R.string.avg_deep_sleep)
                mBinding.sleepDetailList.lightSleepTitle.text = getString(R.string.avg_light_sleep)
                mBinding.sleepDetailList.awakeSleepTitle.text = getString(R.string.avg_awake_sleep)
                val chartData = BarChartData(
                    beginTime,
                    healthItems
                )
                // One color per stack slot, in the same order as the float array built for each
                // BarEntry. The highlight set repeats the same colors.
                val colors = intArrayOf(
                    ContextCompat.getColor(mContext, R.color.color_sleep_deep),
                    ContextCompat.getColor(mContext, R.color.color_sleep_shallow),
                    ContextCompat.getColor(mContext, R.color.color_sleep_wake),
                    ContextCompat.getColor(mContext, R.color.color_sleep_rem),
                    ContextCompat.getColor(mContext, R.color.color_sleep_nap)
                )
                val highColors = intArrayOf(
                    ContextCompat.getColor(mContext, R.color.color_sleep_deep),
                    ContextCompat.getColor(mContext, R.color.color_sleep_shallow),
                    ContextCompat.getColor(mContext, R.color.color_sleep_wake),
                    ContextCompat.getColor(mContext, R.color.color_sleep_rem),
                    ContextCompat.getColor(mContext, R.color.color_sleep_nap)
                )
                chartData.setColors(*colors)
                chartData.setHighlightColors(*highColors)
                mBinding.mSleepBarNormalChart.setBarType(BaseBarChart.BAR_TYPE_NORMAL)
                mBinding.mSleepBarNormalChart.setType(mType, beginTime)
                mBinding.mSleepBarNormalChart.setData(chartData)
                // Starts on the bar with the largest x. With no bars it falls back to 7 for a
                // week, 12 for a year, and the day count of the month otherwise. selectLast below
                // selects the last entry again.
                mBinding.mSleepBarNormalChart.selectIndex(
                    healthItems.map { it.x }.maxWithOrNull(compareBy { it })?.toInt()
                        ?: (when (mType) {
                            1 -> 7
                            3 -> 12
                            else -> ChartUtils.getDayCount(beginTime)
                        })
                )
                // The server's sumDuration decides whether the detail block is shown. A period
                // with only naps gets the reduced nap layout instead.
                if (healthData.getValue("sumDuration") > 0) {
                    showDetail = true
                    mBinding.noData.visibility = View.GONE
                    mBinding.tvSelectLayout.visibility = View.VISIBLE
                    mBinding.sleepDesc.visibility = View.VISIBLE
                    mBinding.sleepDetailLayout.visibility = View.VISIBLE
                    mBinding.sleepColorLayout.visibility = View.VISIBLE
                    RangeFill(
                        0f,
                        (totalSleepDuration).toFloat() * 1f / 60,
                        ContextCompat.getColor(mContext, R.color.color_eeeeee),
                        0
                    )
                } else if (napCount > 0) {
                    mBinding.noData.visibility = View.GONE
                    mBinding.sleepDistributionTitle.visibility = View.GONE
                    showNapView()
                }
                selectLast(healthItems)
            }
            // RemLayout是否显示
            mBinding.llRem.visibility =
                if (remSleepDuration > 0 || DeviceDao.isSupport(123)) View.VISIBLE else View.GONE
            mBinding.sleepDetailList.sleepRemLayout.visibility =
                if (remSleepDuration > 0 || DeviceDao.isSupport(123)) View.VISIBLE else View.GONE
        } else {
            // An empty reply gives the day chart a window of 12 hours (43,200 s) on each side of
            // beginTime and gives the bar chart no bars. The local durations are zeroed, and the
            // percent fields are already 0 from the reset above.
            mBinding.llNapView.visibility = View.GONE
            mBinding.sleepDistributionTitle.visibility = View.GONE
            mBinding.rvSleep.visibility = View.GONE
            mBinding.mSleepBarDayChart.data = SleepData(
                beginTime - 12 * 60 * 60, beginTime + 12 * 60 * 60, mutableListOf()
            )
            mBinding.mSleepBarNormalChart.setType(mType, beginTime)
            mBinding.mSleepBarNormalChart.setData(BarChartData(beginTime, mutableListOf()))
            selectLast(null)
            deepSleepDuration = 0
            lightSleepDuration = 0
            napDuration = 0
            remSleepDuration = 0
            awakeDuration = 0
        }
        mBinding.sleepDetailList.mSleepCircleView.setSleepPercentageData(
            deepPercent, shallowPercent, awakePercent, remPercent
        )

        // The stage list holds total, deep, light and awake, optional REM, and, outside the day
        // view, a nap entry. Its sleepType codes match the click listener below. The awake
        // percentage is clamped here because the day-view remainder can round below zero.
        mSleepRadioList.add(
            SleepRadio(
                mType == 0,
                0,
                totalSleepDuration,
                getString(R.string.sleep_info_1)
            )
        )
        mSleepRadioList.add(
            SleepRadio(
                mType == 0,
                2,
                deepPercent,
                getString(R.string.sleep_info_7)
            )
        )
        mSleepRadioList.add(
            SleepRadio(
                mType == 0,
                1,
                shallowPercent,
                getString(R.string.sleep_info_12)
            )
        )
        mSleepRadioList.add(
            SleepRadio(
                mType == 0,
                4,
                if (awakePercent < 0) 0 else awakePercent,
                getString(R.string.sleep_info_16)
            )
        )
        if (remSleepDuration > 0 || DeviceDao.isSupport(123)) {
            mSleepRadioList.add(
                SleepRadio(
                    mType == 0,
                    3,
                    remPercent,
                    getString(R.string.sleep_info_rem)
                )
            )
        }
        if (mType != 0) {
            mSleepRadioList.add(SleepRadio(false, 17, napDuration, "", false))
        }
        sleepRadioAdapter.setList(mSleepRadioList)
        // Set again on every display. It reads the list and fields when clicked, so it always uses
        // the latest values. A nap entry (type 17) has no branch, so tapping it does nothing.
        sleepRadioAdapter.setOnItemClickListener { _, view, position ->
            when (mSleepRadioList[position].sleepType) {
                0 -> {
                    SleepInfoActivity.startSleepInfoActivity(mContext, SleepInfoActivity.TYPE_TOTAL_SLEEP, totalSleepDuration)
                }
                2 -> {
                    SleepInfoActivity.startSleepInfoActivity(mContext, SleepInfoActivity.TYPE_DEEP_SLEEP, deepPercent)
                }
                1 -> {
                    SleepInfoActivity.startSleepInfoActivity(mContext, SleepInfoActivity.TYPE_LIGHT_SLEEP, shallowPercent)
                }
                4 -> {
                    SleepInfoActivity.startSleepInfoActivity(mContext, SleepInfoActivity.TYPE_AWAKE_SLEEP, awakePercent)
                }
                3 -> {
                    SleepInfoActivity.startSleepInfoActivity(mContext, SleepInfoActivity.TYPE_REM_SLEEP, remPercent)
                }
            }
        }
        // Minutes are split into hours and minutes around the unit strings, so 135 shows as 2 and
        // 15. Outside the day view these are per-night averages.
        mBinding.sleepDetailList.deepSleep.text = "${deepSleepDuration / 60}${
            getString(R.string.shuimian_xiaoshi)
        }${deepSleepDuration % 60}${getString(R.string.shuimian_fenzhong)}"
        mBinding.sleepDetailList.lightSleep.text = "${lightSleepDuration / 60}${
            getString(R.string.shuimian_xiaoshi)
        }${lightSleepDuration % 60}${getString(R.string.shuimian_fenzhong)}"
        mBinding.sleepDetailList.remSleep.text = "${remSleepDuration / 60}${getString(R.string.shuimian_xiaoshi)}${remSleepDuration % 60}${
            getString(R.string.shuimian_fenzhong)
        }"
        LogUtils.i(TAG, "awakeDuration: $awakeDuration")
        mBinding.sleepDetailList.awakeSleep.text = "${awakeDuration / 60}${
            getString(R.string.shuimian_xiaoshi)
        }${awakeDuration % 60}${getString(R.string.shuimian_fenzhong)}"
        when (mType) {
            0 -> {
                // The day score depends on both the minute total and the start of the first
                // segment. The rating bar maps 0–100 onto five stars, so a score of 80 shows 4.0
                // stars.
                val (mSleepScore, mScoreRanking) = HealthDataAlgorithmUtils.getSleepDayScore(
                    totalSleepDuration,
                    mStartTime
                )
                val (sleepInstructions, sleepDesc) = HealthDataAlgorithmUtils.getSleepDayCopyWriting(
                    mContext,
                    totalSleepDuration,
                    mStartTime
                )
                mBinding.sleepDetailList.scoreTv.text = "${mSleepScore}"
                mBinding.sleepDetailList.scoreDescTv.text = getString(R.string.percentage_users_exceeded, "$mScoreRanking%")
                mBinding.sleepDetailList.ratingBar.rating = mSleepScore * 1f / 100 * 5
                mBinding.sleepDetailList.sleepInstructions.text = sleepInstructions
                mBinding.sleepDetailList.sleepLongDesc.text = sleepDesc
            }
            1 -> {
                // The week and month scores use the period's beginTime instead of a segment start.
                val (mSleepScoreWeek, mScoreRankingWeek, weekText) = HealthDataAlgorithmUtils.getSleepWeekScoreAndCopyWriting(
                    mContext,
                    totalSleepDuration,
                    beginTime
                )
                mBinding.sleepDetailList.scoreTv.text = "${mSleepScoreWeek}"
                mBinding.sleepDetailList.scoreDescTv.text = getString(R.string.percentage_users_exceeded, "$mScoreRankingWeek%")
                mBinding.sleepDetailList.ratingBar.rating = mSleepScoreWeek * 1f / 100 * 5
                mBinding.sleepDetailList.sleepInstructions.text = if (mType == 1) getString(
                    R.string.sleep_short_describe_11, mSleepScoreWeek,
                    totalSleepDuration / 60, totalSleepDuration % 60
                ) else
                    getString(
                        R.string.sleep_short_describe_12, mSleepScoreWeek,
                        totalSleepDuration / 60, totalSleepDuration % 60
                    )
                mBinding.sleepDetailList.sleepLongDesc.text = weekText
            }
            2 -> {
                val (mSleepScoreYear, mScoreRankingYear, yearText) = HealthDataAlgorithmUtils.getSleepMonthScore(
                    mContext,
                    totalSleepDuration,
                    beginTime
                )
                mBinding.sleepDetailList.scoreTv.text = "${mSleepScoreYear}"
                mBinding.sleepDetailList.scoreDescTv.text = getString(R.string.percentage_users_exceeded, "$mScoreRankingYear%")
                mBinding.sleepDetailList.ratingBar.rating = mSleepScoreYear * 1f / 100 * 5
                mBinding.sleepDetailList.sleepInstructions.text = if (mType == 1) getString(
                    R.string.sleep_short_describe_11, mSleepScoreYear,
                    totalSleepDuration / 60, totalSleepDuration % 60
                ) else
                    getString(
                        R.string.sleep_short_describe_12, mSleepScoreYear,
                        totalSleepDuration / 60, totalSleepDuration % 60
                    )
                mBinding.sleepDetailList.sleepLongDesc.text = yearText
            }
            3 -> {
                // The year view shows only the per-night average, split into hours and minutes:
                // 405 shows as 6 and 45.
                mBinding.sleepDetailList.yearSleepHour.text = (totalSleepDuration / 60).toString()
                mBinding.sleepDetailList.yearSleepMinute.text = (totalSleepDuration % 60).toString()
            }
        }
        // Runs last so the fold state matches the showDetail value decided above.
        foldSleepDetail()
    }


    /**
     * showDetail drives the detail views. A day view with no main sleep (total ≤ 0, for example
     * naps only) switches to the nap layout instead. The year view only toggles the outer detail
     * layout.
     */
    private fun foldSleepDetail() {
        mBinding.sleepDetailList.sleepLayout.visibility = if (showDetail) View.VISIBLE else View.GONE
        if (mType != 3) // 年
            if (mType == 0 && totalSleepDuration <= 0) {
                showNapView()
            } else {
                mBinding.sleepDetailList.rvSleepRadio.visibility = if (showDetail) View.VISIBLE else View.GONE
                if (showDetail)
                    DeviceDao.isSupport(123)
                // The nap list is shown only when unfolded and the nap adapter has entries.
                mBinding.sleepDetailList.rvNap.visibility = if (showDetail && napAdapter.data.size > 0) View.VISIBLE else View.GONE
                mBinding.sleepDetailList.foldLayout.visibility = View.VISIBLE
                mBinding.sleepDetailList.sleepLongDesc.visibility = if (showDetail) View.VISIBLE else View.GONE
                mBinding.sleepDetailList.customerServiceDescription.visibility = if (showDetail) View.VISIBLE else View.GONE
                // The fold button text and arrow follow the state, offering to collapse when open
                // and to expand when closed.
                mBinding.sleepDetailList.foldTv.text = getString(
                    if (showDetail) R.string.put_away
                    else R.string.more_analysis
                )
                mBinding.sleepDetailList.foldIv.setImageResource(
                    if (showDetail) R.drawable.ic_jiantou_top
                    else R.drawable.ic_jiantou_bottom
                )
            }
    }


    /**
     * Builds "stage duration start-end" for one day segment. The duration is formatted as HH:mm,
     * and the hour or minute part is dropped when it is zero. Type 17 and unknown types get no
     * stage label. The end time is the start plus duration × 60 seconds, so 95 minutes ends 5,700
     * s later.
     */
    override fun onSelect(data: SleepTypeData) {
        if (activity == null || !isAdded) {
            return
        }
        var tvSleep = ""
        when (data.type) {
            1 -> tvSleep += getString(R.string.light_sleep)
            4 -> tvSleep += "" + getString(R.string.wake)
            2 -> tvSleep += getString(R.string.deep_sleep)
            3 -> tvSleep += getString(R.string.string_rem)
        }
        val timeStr = CommonUtil.toString(Date(data.duration * 60L * 1000L), "HH:mm").split(":").toTypedArray()
        LogUtils.i(TAG, "timeStr: " + (data.duration * 60L * 1000) + "  0: " + timeStr[0] + " 1: " + timeStr[1])
        tvSleep += " ${if (timeStr[0].toInt() > 0) "${timeStr[0].toInt()}${getString(R.string.hour)}" else ""}${
            if (timeStr[1].toInt() > 0) "${timeStr[1].toInt()}${this.getString(R.string.min)}" else ""
        }"
        tvSleep += " ${DateUtil.toString(data.sleepTime * 1000, "HH:mm")}-${
            DateUtil.toString(
                (data.sleepTime + data.duration * 60) * 1000, "HH:mm"
            )
        }"
        mBinding.sleepDesc.visibility = View.VISIBLE
        mBinding.sleepDesc.text = tvSleep
    }

    /**
     * Handles a tapped bar in the week, month or year view. The date label comes from the bar
     * index, and the year view shows the index with the month string. entry.y is the stacked sum
     * in hours.
     */
    override fun onSelect(index: Int, entry: BarEntry) {
        if (activity == null || !isAdded) {
            return
        }
        val date = when (mType) {
            1 -> DateUtils.formatDateTime(
                mContext,
                DateUtil.getTimeByWeekIndex(currentTime, index) * 1000,
                DateUtils.FORMAT_NO_YEAR or DateUtils.FORMAT_SHOW_DATE
            )
            2 -> DateUtils.formatDateTime(
                mContext,
                DateUtil.getTimeByMonthIndex(currentTime, index) * 1000,
                DateUtils.FORMAT_NO_YEAR or DateUtils.FORMAT_SHOW_DATE
            )
            3 -> "$index${getString(R.string.month)}"
            else -> ""
        }
        mBinding.tvDate.text = date
        mBinding.tvNightSleep.visibility = if (mType == 0) View.VISIBLE else View.GONE
        // The stacked sum includes awake and nap, and awakeY (minutes) is subtracted below. Deep
        // 90, light 240, awake 30 and REM 60 give y = 7.0, which is 420 minutes, minus 30 = 390,
        // shown as 6 and 30.
        val sleepTotal = (entry.y * 60).roundToInt()
        // An empty bar clears the selected values and hides the date row without removing its
        // space.
        if (sleepTotal == 0) {
            mBinding.tvSelectHour.text = 0.toString()
            mBinding.tvSelectMin.text = 0.toString()
            mBinding.llDate.visibility = View.INVISIBLE
            mBinding.sleepDesc.visibility = View.INVISIBLE
        } else {
            var value = sleepTotal
            if (entry.data != null){
                value = (sleepTotal - (entry.data as HealthItem).getValueY("awakeY")).toInt()
            }
            mBinding.sleepDesc.visibility = View.GONE
            mBinding.llDate.visibility = View.VISIBLE
            mBinding.llDuration.visibility = View.GONE
            mBinding.llNapView.visibility = View.GONE
            mBinding.sleepWHour.text = (value / 60).toString()
            mBinding.sleepWMin.text = (value % 60).toString()
            mBinding.tvSleepDate.text = date
            mBinding.tvSelectHour.text = (value / 60).toString()
            mBinding.tvSelectMin.text = (value % 60).toString()
        }
    }

    /**
     * Requires initViews to have run. It asks for the marked days of the anchor's month in
     * seconds, the same unit the month-change callback sends.
     */
    fun showCalendarDialog() {
        calendarDialog!!.show(currentTime)
        if (mType == 0) mViewModel.querySleepDay(currentTime, DeviceDao.getCurrentDeviceMac())
        else mViewModel.queryDataDay(currentTime, mType, mDataType, DeviceDao.getCurrentDeviceMac())
    }

    /**
     * CollectionUtils.isEmpty covers null, so the later `!!` is reached only with a non-empty
     * list. An empty list falls back to the month's day count, 7, 12, or 0 for the day view.
     */
    private fun selectLast(data: List<Entry>?) {
        if (CollectionUtils.isEmpty(data)) {
            mBinding.mSleepBarNormalChart.selectIndex(
                when (mType) {
                    2 -> ChartUtils.getDayCount(currentTime)
                    1 -> 7
                    3 -> 12
                    else -> 0
                }
            )
        } else mBinding.mSleepBarNormalChart.selectIndex(data!!.last().x.toInt())
    }

    /**
     * 检查是否是最新的时间
     * @param time
     */
    private fun checkLastTime(time: Long) {
        // The right arrow is hidden, with its space kept, while the period contains the present,
        // so paging cannot move past the current period.
        val flag = when (mType) {
            0 -> HealthUtils.isThisDay(time)
            1 -> HealthUtils.isThisWeek(time)
            2 -> HealthUtils.isThisMonth(time)
            3 -> HealthUtils.isThisYear(time)
            else -> false
        }
        mBinding.ivRight.visibility = if (flag) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Returns true on the first record of type 3 or 17, and false for an empty list or any list
     * without them.
     */
    private fun queryNewSleep(info: List<HealthData>): Boolean {
        for (healthData in info) if (healthData.getValue("value_sleep_type") == 3 || healthData.getValue("value_sleep_type") == 17) return true
        return false
    }


    /**
     * Hides the score, yearly, description, stage-list, service and fold views. It is used for a
     * day with only naps and for a longer period whose bars hold only naps.
     */
    private fun showNapView() {
        mBinding.sleepDetailList.sleepScoreLayout.visibility = View.GONE
        mBinding.sleepDetailList.yearSleepLayout.visibility = View.GONE
        mBinding.sleepDetailList.sleepLongDesc.visibility = View.GONE
        mBinding.sleepDetailList.sleepLayout.visibility = View.GONE
        mBinding.sleepDetailList.rvSleepRadio.visibility = View.GONE
        mBinding.sleepDetailList.customerServiceDescription.visibility = View.GONE
        mBinding.sleepDetailList.foldLayout.visibility = View.GONE
    }
}
