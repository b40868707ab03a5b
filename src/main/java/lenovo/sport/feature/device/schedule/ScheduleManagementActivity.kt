/*
 * Shows a calendar with a day-by-day schedule list under it, both fed by month data that the view
 * model loads for the selected year and month. Changing the selected date updates the year, month
 * and day fields, refreshes the list from the cached month data, or requests new data when the
 * month differs. Two observers push loaded data into the calendar painter and the week scroll
 * view. The title menu cycles the calendar through week, month and stretched states, with a flag
 * carrying a week-to-stretch switch across the month state change.
 */
package lenovo.sport.feature.device.schedule

import android.Manifest
import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.necer.enumeration.CalendarState
import com.necer.view.ICalendarView
import lenovo.sport.common.EventMgr
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.network.entity.schedule.ScheduleModel
import lenovo.sport.common.permissions.PermissionsManager
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.commonui.MyTitleBar
import lenovo.sport.commonui.calendar.CustomerInnerPainter
import lenovo.sport.commonui.dialog.LoadingDialog
import lenovo.sport.commonui.utils.PermissionsTipHelper
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.commonui.view.WeekScrollView
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.databinding.ActivityScheduleManagementBinding
import lenovo.sport.feature.device.dialog.ScheduleListDialog
import lenovo.sport.feature.device.viewModel.ScheduleManagementViewModel

class ScheduleManagementActivity : BaseActivity<ScheduleManagementViewModel, ActivityScheduleManagementBinding>() {

    /**
     * Last selected date, set to today in initData and on every calendar change; used for the add
     * screen's timestamp, for matching month list entries by day, and for re-requests.
     */
    private var mCurrentYear = 0
    private var mCurrentMonth = 0
    private var mCurrentDay = 0

    //是否是从周视图切换到拉伸视图
    private var isWeekFromGoToStretch = false

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        mBinding.mTopBar.setPadding(0, UIHelper.getStatusBarHeight(), 0, 0)

        mBinding.mTopBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finish()
            }

            override fun onClickMenu() {
                // WEEK goes to month and then on to stretch, MONTH goes straight to stretch, and
                // any other state returns to the plain month view.
                when (mBinding.customCalendar.calendarState) {
                    CalendarState.WEEK -> {
                        mBinding.customCalendar.toMonth()
                        // Read by the state listener below: when MONTH is reported, it continues
                        // on to the stretched view.
                        isWeekFromGoToStretch = true
                    }
                    CalendarState.MONTH -> {
                        goToMonthCalendar()
                    }
                    else -> {
                        goToDayCalendar()
                    }
                }
            }
        })

        mBinding.addSchedule.setOnClickListener {
            // DateUtil.getTime yields seconds, since the title code multiplies it by 1000 for
            // formatDateTime's milliseconds.
            val timeStamp = DateUtil.getTime(mCurrentYear, mCurrentMonth, mCurrentDay)
            ScheduleAddActivity.startScheduleAddActivity(this, timeStamp, null)
        }

        // A null date returns early, so the stored selection and title stay unchanged.
        mBinding.customCalendar.setOnCalendarChangedListener { view, year, month, localDate, _ ->
            localDate ?: return@setOnCalendarChangedListener

            val sameMonth = month == mCurrentMonth && year == mCurrentYear
            if (!sameMonth) {
                // The response reaches the scheduleMonthListLiveData observer, which picks the
                // entry whose x equals mCurrentDay, already set below by then.
                mViewModel.requestScheduleMonthData(this, year, month)
            }

            // Within the shown month every reported date refreshes the list, so tapping the
            // current day re-shows it. A date in another month only asks for that month's data.
            if (sameMonth) {

                val list = arrayListOf<ScheduleModel>()

                // Entries are matched by x against the day of month; if no month data is cached
                // yet, the list stays empty and the week view is left as it was.
                mViewModel.scheduleMonthListLiveData.value?.let { monthList ->
                    monthList.find {
                        localDate.dayOfMonth == it.x
                    }?.let {
                        list.addAll(it.fullDaySchedule)
                        list.addAll(it.reminderSchedule)
                        //通知日程列表更新
                        notifyWeekScrollView(allDayList = it.fullDaySchedule, it.reminderSchedule)
                    } ?: run {
                        notifyWeekScrollView(allDayList = arrayListOf(), arrayListOf())
                    }
                }

                // Only in the stretched state does a tap open a popup. Its position comes from the
                // date cell's distance from the top of the page view, found by a tag equal to the
                // pager's current item.
                if (mBinding.customCalendar.calendarState == CalendarState.MONTH_STRETCH) {
                    //弹出当天的日程列表
                    val calendarView = view.findViewWithTag<View>(view.currentItem)
                    val distance = (calendarView as ICalendarView).getDistanceFromTop(localDate)

                    ScheduleListDialog(context, distance, localDate, list).show()
                }
            }

            // Stored after the sameMonth test so that test compares against the previous
            // selection.
            mCurrentYear = year
            mCurrentMonth = month
            mCurrentDay = localDate.dayOfMonth

            // Shows year and month only; the day is left out.
            mBinding.mTopBar.tvTitle.text = DateUtils.formatDateTime(
                this@ScheduleManagementActivity,
                DateUtil.getTime(
                    mCurrentYear,
                    mCurrentMonth,
                    mCurrentDay
                ) * 1000,
                DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_NO_MONTH_DAY
            )
        }

        mBinding.customCalendar.setOnCalendarStateChangedListener { state ->
            if (state == CalendarState.MONTH) {
                mBinding.guideIv.setImageResource(R.drawable.ic_up)
                if (isWeekFromGoToStretch) {
                    //从周视图切换而来，继续切换到拉伸视图
                    goToMonthCalendar()
                }
            } else if (state == CalendarState.WEEK) {
                mBinding.guideIv.setImageResource(R.drawable.ic_parallel)
            }
        }

        // Posted so the title bar has been laid out and its height is known; the empty view fills
        // the window minus 340dp minus the bar.
        mBinding.noDataLayout.post {
            mBinding.noDataLayout.layoutParams.height =
                UIHelper.getWindowHeight(this) - UIHelper.dp2px(340f) - mBinding.mTopBar.height
        }

        mBinding.weekScrollView.setOnCheckEventListener(object : WeekScrollView.OnCheckEventListener {
            override fun onCheckEvent(weekEvent: ScheduleModel) {
                ScheduleDetailActivity.startScheduleDetailActivity(this@ScheduleManagementActivity.context, weekEvent)
            }
        })

        mBinding.scrollView.setCalendar(mBinding.customCalendar)
    }

    override fun initData() {
        super.initData()

        // currentTimeMillis is divided by 1000 because DateUtil works in seconds; the month gets
        // one added.
        mCurrentYear = DateUtil.getYear(System.currentTimeMillis() / 1000)
        mCurrentMonth = DateUtil.getMonth(System.currentTimeMillis() / 1000) + 1
        mCurrentDay = DateUtil.getDay(System.currentTimeMillis() / 1000)

        mBinding.mTopBar.tvTitle.text =
            DateUtils.formatDateTime(this,
                DateUtil.getTime(
                    mCurrentYear,
                    mCurrentMonth, mCurrentDay
                ) * 1000,
                DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_NO_MONTH_DAY
            )
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.scheduleDayLiveData.observe(this) {
            runOnUiThread {
                (mBinding.customCalendar.calendarPainter as CustomerInnerPainter).apply {
                    // The pair's second part sets the day markers every time; the first part
                    // replaces the stretch text only when non-empty, otherwise the previous text
                    // stays.
                    setPointList(it.second)
                    if (it.first.isNotEmpty()) {
                        setStretchStrData(it.first)
                    }

                }
            }
        }

        mViewModel.scheduleMonthListLiveData.observe(this) {
            runOnUiThread {
                // An empty month list and a month without an entry for mCurrentDay both end in the
                // empty state.
                if (it.isNotEmpty()) {
                    //通知日程列表更新
                    it.find { model ->
                        model.x == mCurrentDay
                    }?.let { model ->
                        notifyWeekScrollView(allDayList = model.fullDaySchedule, model.reminderSchedule)
                    } ?: run {
                        notifyWeekScrollView(allDayList = arrayListOf(), arrayListOf())
                    }
                } else {
                    notifyWeekScrollView(allDayList = arrayListOf(), reminderList = arrayListOf())
                }
            }
        }

        // Re-requests the shown month; the matching unsubscribe is in onDestroy.
        EventMgr.prePageEvent.subscribe(this) {
            //上一页事件触发时重新请求当月日程
            mViewModel.requestScheduleMonthData(this, mCurrentYear, mCurrentMonth)
        }
    }

    override fun loadData() {
        super.loadData()

        // Month data is requested whether calendar access is granted or denied.
        PermissionsManager.queryPermission(callback = object :
            PermissionsManager.Callback() {
            override fun onGranted() {
                mViewModel.requestScheduleMonthData(this@ScheduleManagementActivity, mCurrentYear, mCurrentMonth)
            }

            override fun onDenied() {
                mViewModel.requestScheduleMonthData(this@ScheduleManagementActivity, mCurrentYear, mCurrentMonth)
            }

            override fun onShowDesc(): Snackbar {
                return PermissionsTipHelper.showDesc(window.decorView, "CALENDAR")
            }
        }, Manifest.permission.READ_CALENDAR)
    }

    override fun onResume() {
        super.onResume()
        // Event clicks are enabled only while resumed, so a tap can't open a detail screen while
        // paused.
        mBinding.weekScrollView.setClickEnable(true)
    }

    override fun onPause() {
        super.onPause()
        mBinding.weekScrollView.setClickEnable(false)
    }

    override fun showLoading() {
        super.showLoading()
        LoadingDialog.showLoading(this)
    }

    override fun dismissLoading() {
        super.dismissLoading()
        LoadingDialog.dismissLoading()
    }

    private fun goToDayCalendar() {
        // Turns stretching off and scrolling on before returning to month, the reverse of
        // goToMonthCalendar.
        mBinding.customCalendar.setStretchCalendarEnable(false)
        mBinding.customCalendar.setScrolling(true)
        mBinding.customCalendar.toMonth()//默认切换为月视图
        mBinding.mTopBar.ivMenu.setBackgroundResource(R.drawable.ic_switch_calendar)
    }

    private fun goToMonthCalendar() {
        mBinding.customCalendar.setStretchCalendarEnable(true)
        mBinding.customCalendar.setScrolling(false)
        mBinding.customCalendar.toStretch()
        // Cleared so later MONTH states don't switch to stretch again on their own.
        isWeekFromGoToStretch = false
    }

    private fun notifyWeekScrollView(allDayList: MutableList<ScheduleModel>, reminderList: MutableList<ScheduleModel>) {
        // Exactly one of the two views is visible: the week view if either list has items,
        // otherwise the empty layout.
        mBinding.weekScrollView.visibility = if (reminderList.isEmpty() && allDayList.isEmpty()) View.GONE else View.VISIBLE
        mBinding.noDataLayout.visibility = if (reminderList.isEmpty() && allDayList.isEmpty()) View.VISIBLE else View.GONE

        mBinding.weekScrollView.setData(allDayList, reminderList)
        if (reminderList.isNotEmpty() || allDayList.isNotEmpty()) {
            // Posted so the scroll runs after setData has been laid out.
            mBinding.scrollView.post {
                //滚动到当前时间附近
                val width = UIHelper.dp2px(28f)

                val hourHeight = UIHelper.dp2px(62f)//每格的高度

                //全日程的高度大于日程条目的高度时取全日程的高度
                var allDayHeight = hourHeight
                // The all-day band is one row per all-day item, but at least one hour row: 3 items
                // give 84dp, and 1 item (28dp) stays at 62dp.
                if (allDayList.isNotEmpty() && allDayList.size * width > hourHeight) {
                    allDayHeight = allDayList.size * width
                }

                val hour = DateUtil.getHour(System.currentTimeMillis() / 1000)
                val minute = DateUtil.getMinute(System.currentTimeMillis() / 1000)
                //超过3点时，内容首行抬高三格
                val scrollHeight: Int = if (hour > 3) {
                    hour - 3
                } else {
                    hour
                }
                val y = scrollHeight * hourHeight + hourHeight / 60f * minute + UIHelper.dp2px(24f)
                mBinding.scrollView.scrollY = (allDayHeight + y).toInt()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the subscribe in addObserve so the event no longer calls back into a
        // destroyed activity.
        EventMgr.prePageEvent.unsubscribe(this)
    }
}
