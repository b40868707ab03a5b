/*
 * Lets the user pick the period start date on a calendar limited to 1 January 1990 through today,
 * stores it in seconds in the entity and forwards the entity to MenstrualSetSeveralDayActivity.
 * The entity comes from MenstrualManager when data is stored, otherwise a new entity with all
 * fields zero. calendarTime follows the month in view and currMonth holds the current month, both
 * passed through MenstrualUtils.getTime as seconds; when they are in the same month the right
 * arrow is dimmed. refreshTime puts the month in view into the header, and a SetMenstrualManager
 * callback closes the screen.
 */
package lenovo.sport.feature.health.menstrual

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.format.DateUtils
import java.util.Calendar
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.storage.MenstrualManager
import lenovo.sport.common.storage.model.MenstrualEntity
import lenovo.sport.commponent.Navigator
import lenovo.sport.commponent.module.health.MenstrualUtils
import lenovo.sport.feature.health.databinding.ActivityMenstrualSetStartBinding

class MenstrualSetStartActivity : BaseActivity<BaseViewModel, ActivityMenstrualSetStartBinding>() {
    lateinit var menuEntity: MenstrualEntity
    private val hasData = MenstrualManager.hasData()

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Starts as now, is replaced by a stored start time, then follows every month change.
     */
    private var calendarTime = 0L

    private var currMonth = 0L

    private val callback = SetMenstrualManager.Callback {
        finish()
    }

    override fun initData() {
        super.initData()
        SetMenstrualManager.getInstance().registerCallback(callback)

        // A startTime of 0 means no start date has been saved.
        menuEntity = if (hasData) MenstrualManager.getData() else MenstrualEntity(0, 0, 0, 0)
        calendarTime = MenstrualUtils.getTime(System.currentTimeMillis() / 1000)

        if (menuEntity.startTime != 0L) calendarTime = menuEntity.startTime
        currMonth = MenstrualUtils.getTime(System.currentTimeMillis() / 1000)
    }

    override fun initViews() {
        super.initViews()

        mBinding.mTopBar.setCallBack { finish() }

        mBinding.tvNext.setOnClickListener {
            val selectedCalendar = mBinding.calendarView.selectedCalendar

            // Dividing by 1000 stores seconds, matching the startTime * 1000 conversions below.
            menuEntity.startTime = MenstrualUtils.getTime(selectedCalendar.timeInMillis / 1000)

            val bundle = Bundle().apply {
                putSerializable("entity", menuEntity)
            }
            Navigator.start(context, MenstrualSetSeveralDayActivity::class.java, bundle)
        }

        val instance = Calendar.getInstance().apply { timeInMillis = System.currentTimeMillis() }
        // The range takes 1-based months, hence the +1 on the 0-based Calendar.MONTH.
        mBinding.calendarView.setRange(
            1990, 1, 1,
            instance.get(Calendar.YEAR),
            instance.get(Calendar.MONTH) + 1,
            instance.get(Calendar.DAY_OF_MONTH)
        )

        mBinding.flLeft.setOnClickListener {
            // Moving back always leaves a month before the latest one, so the right arrow returns
            // to full opacity.
            mBinding.ivRight.alpha = 1f
            mBinding.calendarView.scrollToPre()
        }
        mBinding.flRight.setOnClickListener {
            mBinding.calendarView.scrollToNext()
            if (MenstrualUtils.isSameMonth(
                    calendarTime,
                    currMonth
                )
            ) mBinding.ivRight.alpha = 0.4f
        }
        mBinding.calendarView.setOnMonthChangeListener { year, month ->
            val instance = Calendar.getInstance()
            // Day 1 keeps the result from overflowing, for example into March when today is the
            // 31st and the target month is February; the listener's 1-based month is shifted to
            // 0-based below.
            instance.set(Calendar.DAY_OF_MONTH, 1)
            instance.set(Calendar.MONTH, month - 1)
            instance.set(Calendar.YEAR, year)
            val timeInMillis = instance.timeInMillis

            calendarTime = MenstrualUtils.getTime(instance.timeInMillis / 1000)
            refreshTime(timeInMillis)

        }

        // Sets the arrow state for the first month shown.
        if (MenstrualUtils.isSameMonth(calendarTime, currMonth)) mBinding.ivRight.alpha = 0.4f

        // With a saved start date, the header and the calendar open on that date instead of today.
        if (menuEntity.startTime != 0L) {
            refreshTime(
                menuEntity.startTime * 1000
            )

            // startTime is in seconds, so it is multiplied by 1000 to get milliseconds.
            val instance = Calendar.getInstance().apply { timeInMillis = menuEntity.startTime * 1000 }
            val year = instance.get(Calendar.YEAR)
            val month = instance.get(Calendar.MONTH) + 1
            val day = instance.get(Calendar.DAY_OF_MONTH)

            // Jump to the month first, then select the day after the calendar has settled
            mBinding.calendarView.scrollToCalendar(year, month, 1, false)
            handler.postDelayed({
                mBinding.calendarView.scrollToCalendar(year, month, day, false)
            }, 100)

        } else refreshTime(System.currentTimeMillis())
    }

    /**
     * Takes milliseconds; the flags show the year and month without the day.
     */
    fun refreshTime(time: Long) {
        val dateTime = DateUtils.formatDateTime(
            context, time,
            DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_MONTH_DAY
        )
        mBinding.tvDate.text = dateTime
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the callback stops the manager from holding this destroyed activity.
        SetMenstrualManager.getInstance().unregisterCallback(callback)
    }

}
