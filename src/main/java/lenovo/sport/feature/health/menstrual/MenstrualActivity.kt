/*
 * Shows a menstrual calendar for the selected day, using the record that MenstrualManager returns.
 * It shows the cycle length, a phase title, tips and a day count, and marks period, forecast and
 * ovulation days for five cycles around the selection. The selection is kept in calendarTime, in
 * seconds. Every day pick or month change updates it and then runs refreshData, refreshCalendar
 * and refreshTime in that order. The SetMenstrualManager callback is registered in initData and
 * unregistered in onDestroy, and it redraws the data and calendar after the saved record changes;
 * ads come from the view model and fill a list.
 */
package lenovo.sport.feature.health.menstrual

import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.haibin.calendarview.CalendarView
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.network.entity.other.AdMultiItemEntity
import lenovo.sport.common.storage.MenstrualManager
import lenovo.sport.common.storage.model.MenstrualEntity
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.commonui.MyTitleBar
import lenovo.sport.commonui.ad.ListAdAdapter
import lenovo.sport.commonui.dialog.HomeTopDialog
import lenovo.sport.commponent.Navigator
import lenovo.sport.commponent.module.bi.PageEventConstants
import lenovo.sport.commponent.module.bi.PageEventManager
import lenovo.sport.commponent.module.health.MenstrualType
import lenovo.sport.commponent.module.health.MenstrualUtils.addCycle
import lenovo.sport.commponent.module.health.MenstrualUtils.calculation
import lenovo.sport.commponent.module.health.MenstrualUtils.calculationType
import lenovo.sport.commponent.module.health.MenstrualUtils.getTime
import lenovo.sport.commponent.module.health.MenstrualUtils.isSameMonth
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.databinding.ActivityMenstrualBinding
import lenovo.sport.feature.health.viewmodel.HealthBaseViewModel
import java.util.ArrayList
import java.util.Calendar

class MenstrualActivity : BaseActivity<HealthBaseViewModel, ActivityMenstrualBinding>() {
    /**
     * Created once per activity; the ad observer attaches it to the list and the item-click
     * handler reads its data by position.
     */
    private val mAdAdapter = ListAdAdapter()

    override fun initData() {
        super.initData()
        // All timestamps in this class are seconds, so the current millis are divided by 1000
        // before getTime.
        calendarTime = getTime(System.currentTimeMillis() / 1000)
        // Paired with unregisterCallback in onDestroy so the callback does not touch a destroyed
        // view binding.
        SetMenstrualManager.getInstance().registerCallback(callback)
        // Upper limit for right-arrow navigation: now plus two months, converted to seconds.
        nextMonth = DateUtil.addMonth(System.currentTimeMillis(), 2) / 1000
    }

    override fun initViews() {
        super.initViews()
        val mActivity = this
        mBinding.mTopBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finish()
            }

            override fun onClickMenu() {
                val mList: MutableList<HomeTopDialog.MenuBean> = ArrayList()
                mList.add(HomeTopDialog.MenuBean(getString(R.string.menstrual_set), 0))
                mList.add(HomeTopDialog.MenuBean(getString(R.string.explain), 0))
                HomeTopDialog(
                    context, mList
                ) { position: Int -> doClickMenu(position) }.showMenuDialog()
            }

            // Positions follow the order of the menu list built in onClickMenu: 0 opens cycle
            // setup, 1 opens the explanation screen.
            private fun doClickMenu(position: Int) {
                when (position) {
                    0 -> Navigator.start(
                        context, MenstrualSetStartActivity::class.java
                    )

                    1 -> Navigator.start(
                        context, MenstrualInfoActivity::class.java
                    )
                }
            }
        })
        // Month swiping is turned off, so months change through the arrow buttons, where the right
        // arrow enforces the nextMonth limit.
        mBinding.calendarView.setMonthViewScrollable(false)
        mBinding.tvReset.setOnClickListener {
            Navigator.start(
                context, MenstrualSetStartActivity::class.java
            )
        }
        mBinding.ivLeft.setOnClickListener {
            // Going back always leaves the limit month, so the right arrow is restored to full
            // opacity.
            mBinding.ivRight.setAlpha(1F)
            mBinding.calendarView.scrollToPre()
        }
        mBinding.ivRight.setOnClickListener {
            // The first check blocks scrolling past the limit month. The second check dims the
            // arrow to 0.4, and it relies on calendarTime having been updated by the month-change
            // listener.
            if (isSameMonth(calendarTime, nextMonth)) return@setOnClickListener
            mBinding.calendarView.scrollToNext()
            if (isSameMonth(calendarTime, nextMonth)) {
                mBinding.ivRight.setAlpha(0.4F)
            }
        }
        mBinding.calendarView.setOnMonthChangeListener { year, month: Int ->
            val calendar = Calendar.getInstance()
            // The library's months are 1-based and java.util.Calendar's are 0-based: library month
            // 3 becomes MONTH 2. Day 1 makes the selection the first day of the shown month.
            calendar[Calendar.YEAR] = year
            calendar[Calendar.MONTH] = month - 1
            calendar[Calendar.DAY_OF_MONTH] = 1
            calendarTime = getTime(calendar.timeInMillis / 1000) //选择的时间
            refreshData(calendarTime) //更新Data
            refreshCalendar(calendarTime) //更新日历
            refreshTime(calendarTime) //更新时间
        }
        mBinding.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar) {

            }

            override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar, isClick: Boolean) {
                // Fields are applied only when timeInMillis is read, so setting MONTH before YEAR
                // still gives the tapped date.
                val calendarTimestamp = Calendar.getInstance()
                calendarTimestamp[Calendar.MONTH] = calendar.month - 1
                calendarTimestamp[Calendar.YEAR] = calendar.year
                calendarTimestamp[Calendar.DAY_OF_MONTH] = calendar.day
                calendarTime = getTime(calendarTimestamp.timeInMillis / 1000) //选择的时间
                refreshData(calendarTime) //更新Data
                refreshCalendar(calendarTime) //更新日历
                refreshTime(calendarTime) //更新时间
            }
        })
        mAdAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
            PageEventManager.get().onEventMessage(PageEventConstants.EVENT_HOME_HEART_ARTICLE_DETAIL)
            // Passes the clicked ad's jumpVo as a serializable "model" extra to the transfer
            // route.
            Navigator.start(
                mActivity, "/appPage/transfer", Bundle().apply {
                    putSerializable(
                        "model",
                        mAdAdapter.data[position].data.jumpVo
                    )
                }
            )
        }
        // Initial render for the starting selection; the listeners above repeat this same sequence
        // later.
        refreshData(calendarTime) //更新Data
        refreshCalendar(calendarTime) //更新日历
        refreshTime(calendarTime) //更新时间
    }

    private fun refreshData(selectTime: Long) {
        val data = MenstrualManager.getData()
        mBinding.tvCycleValue.text = data.cycle.toString()
        // True when the selection lies after the last recorded period day. Example: start on day 1
        // with severalDay 5 makes day 5 the last day, so day 6 is a forecast.
        val isForecast = selectTime > DateUtil.addDay(data.startTime * 1000, data.severalDay - 1) / 1000
        // calculationType decides the phase of the selected day; refreshDataView turns it into the
        // title, the tips and the day number.
        val diffTime = calculationType(selectTime, data)

        refreshDataView(diffTime, isForecast)
    }

    private fun refreshDataView(menstrualType: MenstrualType, isForecast: Boolean) {
        // Only type 1 uses isForecast to choose between the forecast title and the recorded title;
        // type 2 and every other value ignore it.
        when (menstrualType.type) {
            1 -> {
                mBinding.tvMenstrualTitle.text =
                    if (isForecast) getString(R.string.menstrual_forecast) else getString(
                        R.string.menstrual_title
                    )
                mBinding.tvTips.text = getString(R.string.menstrual_tips1)
            }

            2 -> {
                mBinding.tvMenstrualTitle.text = getString(R.string.menstrual_pregnancy)
                mBinding.tvTips.text = getString(R.string.menstrual_tips2)
            }

            else -> {
                mBinding.tvMenstrualTitle.text = getString(R.string.menstrual_security)
                mBinding.tvTips.text = getString(R.string.menstrual_tips3)
            }
        }
        // diffDay is shown as a plain number for every type.
        mBinding.tvMenstrualValue.text = menstrualType.diffDay.toString()
    }

    /**
     * 根据当前选择时间刷新日历信息
     * 刷新策略：
     * 1、获取选择时间所在周期及前后各两个周期的月经周期信息
     * 2、根据每一个周期标记月经期间每一天及排卵期
     * 3、将标记好的日期展示在日历中
     */
    private fun refreshCalendar(time: Long) {
        // Clears the old marks first, so days marked for a previous selection do not stay once the
        // five-cycle window moves.
        mBinding.calendarView.clearSchemeDate()
        val data = MenstrualManager.getData()
        //首次月经开始时间
        val startTime = data.startTime
        //以今日为基准计算的周期时间
        val ovulationNextEnd = calculation(
            getTime(System.currentTimeMillis() / 1000),
            data.startTime,
            data.cycle
        )
        // These two values are handed unchanged to every calculationScheme call below.
        val ovulationStart = addCycle(ovulationNextEnd, data.cycle * 2)

        //选择时间往前推两个周期的数据

        //以选择时间为基准计算所在周期
        val curTime = calculation(time, startTime, data.cycle)
        // With cycle 28, the five calls below use addCycle offsets of -56, -28, 0, +28 and +56
        // from curTime.
        val nextMenstrualTime = addCycle(curTime, -2 * data.cycle)
        calculationScheme(data, nextMenstrualTime, ovulationNextEnd, ovulationStart)
        //往前的第一个月
        val next2MenstrualTime = addCycle(curTime, -data.cycle)
        calculationScheme(data, next2MenstrualTime, ovulationNextEnd, ovulationStart)

        calculationScheme(data, curTime, ovulationNextEnd, ovulationStart)

        //从选择时间，往后推两个周期的数据
        //往后的第一个月
        val prevMenstrualTime = addCycle(curTime, data.cycle)
        calculationScheme(data, prevMenstrualTime, ovulationNextEnd, ovulationStart)
        //往后的第二个月
        val prev2MenstrualTime = addCycle(curTime, 2 * data.cycle)
        calculationScheme(data, prev2MenstrualTime, ovulationNextEnd, ovulationStart)
    }

    /**
     * 标记一次月经及其排卵期的日期
     * @param entity 保存的月经信息
     * @param startTime 一次月经开始时间戳（秒）
     */

    private fun calculationScheme(
        entity: MenstrualEntity,
        startTime: Long,
        ovulationNextEnd: Long,
        ovulationStart: Long
    ) {
        val startMillis = startTime * 1000
        // Last day of this period, in seconds: start plus severalDay - 1 days.
        val endTime = DateUtil.addDay(startMillis, entity.severalDay - 1) / 1000

        // 一次月经需要标记的日期列表
        val monthList = ArrayList<Long>()
        val calendar1 = Calendar.getInstance()
        // Builds one timestamp per period day, each day added through Calendar so month ends roll
        // over. With severalDay 0 the list is empty.
        for (i in 0 until entity.severalDay) {
            calendar1.timeInMillis = startMillis
            calendar1.add(Calendar.DAY_OF_MONTH, i)
            val timestamp = calendar1.timeInMillis / 1000
            monthList.add(timestamp)
        }
        // Cycles that start after the recorded start are marked "3" (forecast); the recorded cycle
        // and earlier ones are marked "1".
        val isForecast = startTime > entity.startTime
        addScheme(monthList, if (isForecast) "3" else "1")

        // 排卵期标记日期列表
        //排卵区间
        calendar1.timeInMillis = startMillis
        calendar1.add(Calendar.DAY_OF_MONTH, entity.cycle)
        // The ovulation window starts cycle - 19 days after the period start. With cycle 28 and a
        // start on day 1, the 10-day window below covers days 10 to 19.
        calendar1.add(Calendar.DAY_OF_MONTH, -19)
        val ovulationNextEnd: Long = calendar1.timeInMillis / 1000
        val ovulationList = ArrayList<Long>()
        for (i in 0..9) {
            calendar1.timeInMillis = ovulationNextEnd * 1000
            calendar1.add(Calendar.DAY_OF_MONTH, i)
            val ovulationDay =
                calendar1.timeInMillis / 1000
            // Drops window days that overlap the period. With cycle 21 and severalDay 5, days 3 to
            // 5 are dropped and days 6 to 12 are kept.
            if (ovulationDay > endTime) {
                ovulationList.add(ovulationDay)
            }
        }
        addScheme(ovulationList, "2")
    }

    private fun addScheme(monthList: List<Long>, type: String) {
        val map: MutableMap<String, com.haibin.calendarview.Calendar> =
            LinkedHashMap()
        for (item in monthList) {
            val calendar =
                Calendar.getInstance()
            calendar.timeInMillis = item * 1000
            val calendar1 = com.haibin.calendarview.Calendar()
            calendar1.year = calendar[Calendar.YEAR]
            calendar1.month = calendar[Calendar.MONTH] + 1
            calendar1.day = calendar[Calendar.DAY_OF_MONTH]
            calendar1.scheme = type
            // Keyed by the library calendar's string form, so a day that appears twice in the list
            // ends up as a single entry.
            map[calendar1.toString()] = calendar1
        }
        mBinding.calendarView.addSchemeDate(map)
    }

    private fun refreshTime(time: Long) {
        // Shows year and month without the day, for the header over the month grid.
        val formatter = DateUtils.formatDateTime(
            context, time * 1000, DateUtils.FORMAT_SHOW_YEAR or
                    DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_MONTH_DAY
        )
        mBinding.tvDate.text = formatter
    }

    override fun addObserve() {
        super.addObserve()
        // Each emission makes the ad title and list visible, sets the layout manager and adapter
        // again, and replaces the adapter data with a mutable copy of the result.
        mViewModel.adListData.observe(this) { result: List<AdMultiItemEntity> ->
            mBinding.tvAdv.visibility = View.VISIBLE
            mBinding.rvAdv.visibility = View.VISIBLE
            mBinding.rvAdv.layoutManager =
                LinearLayoutManager(context)
            mBinding.rvAdv.adapter = mAdAdapter
            mAdAdapter.setNewInstance(result.toMutableList())
        }
    }

    override fun loadData() {
        mViewModel.queryAd("20")
    }

    override fun onDestroy() {
        super.onDestroy()
        SetMenstrualManager.getInstance().unregisterCallback(callback)
    }

    /**
     * Selected day in seconds; it is written by initData and by both calendar listeners.
     */
    private var calendarTime: Long = 0
    private var nextMonth: Long = 0

    /**
     * Leaves out refreshTime because a settings change does not move the selection.
     */
    private val callback = SetMenstrualManager.Callback {
        refreshData(calendarTime)
        refreshCalendar(calendarTime)
    }
}
