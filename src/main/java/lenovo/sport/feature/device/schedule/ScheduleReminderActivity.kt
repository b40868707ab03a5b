/*
 * Lets the user pick when a schedule reminder fires and returns the choice to the caller as a
 * "timeStamp" extra in seconds. The caller passes the event start, the current reminder and an
 * all-day flag. initRadioBtn relabels and hides options for all-day events and pre-checks the
 * button that matches the current reminder. Only after that does initViews attach the change
 * listener, which maps each preset button to an offset from the start, sets RESULT_OK and
 * finishes. The last button instead opens a time dialog, and the value picked there is returned
 * the same way.
 */
package lenovo.sport.feature.device.schedule

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.databinding.ActivityScheduleReminderBinding
import lenovo.sport.feature.device.dialog.ScheduleTimeDialog

class ScheduleReminderActivity :
    BaseActivity<BaseViewModel, ActivityScheduleReminderBinding>() {

    /**
     * Reminder currently set by the caller, in seconds; it is 0 when the extra is absent, which
     * the timed branch of initRadioBtn maps to radio9.
     */
    private val reminderTimeStamp by lazy { intent.getLongExtra("reminderTime", 0) }
    private val startTimeStamp by lazy { intent.getLongExtra("startTime", 0) }
    private val isAllDay by lazy { intent.getBooleanExtra("isAllDay", false) }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // Runs before the change listener is attached, so checking the initial button here does
        // not immediately return a result and finish.
        initRadioBtn()
        mBinding.mTopBar.setCallBack { finish() }
        // Timestamps are in seconds
        mBinding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            var timeStamp: Long = 0
            when (checkedId) {
                mBinding.radio2.id -> {
                    // Offsets are in seconds: 28800 is 8 h, 32400 is 9 h, 86400 one day and 172800
                    // two days. For example, an all-day start of 1000000 gives 1032400 here.
                    timeStamp = startTimeStamp - 300
                    if (isAllDay) {
                        timeStamp = startTimeStamp + 32400
                    }
                }
                mBinding.radio3.id -> {
                    timeStamp = startTimeStamp - 900
                    if (isAllDay) {
                        // One day earlier at 8 h: start - 86400 + 28800 = start - 57600.
                        timeStamp = startTimeStamp - 86400 + 28800
                    }
                }
                mBinding.radio4.id -> {
                    timeStamp = startTimeStamp - 1800
                    if (isAllDay) {
                        timeStamp = startTimeStamp - 86400 + 32400
                    }
                }
                mBinding.radio5.id -> {
                    timeStamp = startTimeStamp - 3600
                    if (isAllDay) {
                        timeStamp = startTimeStamp - 172800 + 28800
                    }
                }
                mBinding.radio6.id -> {
                    // Only reachable for timed events, since initRadioBtn hides radio6 to radio8
                    // when isAllDay is true.
                    timeStamp = startTimeStamp - 7200
                }
                mBinding.radio7.id -> {
                    timeStamp = startTimeStamp - 86400
                }
                mBinding.radio8.id -> {
                    timeStamp = startTimeStamp - 172800
                }
                mBinding.radio9.id -> {
                    timeStamp = if (isAllDay) {
                        startTimeStamp - 172800 + 32400
                    } else {
                        0
                    }

                }
                mBinding.radio10.id -> {
                    // No result is set here; radio10 returns its value through the dialog opened
                    // by its click listener.
                    return@setOnCheckedChangeListener
                }
                else -> {
                    // Covers radio1 and any id not listed above: the event start itself, or 8 h
                    // after it for all-day events.
                    timeStamp = if (isAllDay) {
                        startTimeStamp + 28800
                    } else {
                        startTimeStamp
                    }

                }
            }
            setResult(Activity.RESULT_OK, Intent().putExtra("timeStamp", timeStamp))
            finish()
        }
        mBinding.radio10.setOnClickListener {
            // The dialog opens at the current time in seconds, and its callback value is passed
            // back unchanged as timeStamp.
            ScheduleTimeDialog(
                this,
                System.currentTimeMillis() / 1000,
                false,
                getString(R.string.course_tip_87)
            ) {
                setResult(Activity.RESULT_OK, Intent().putExtra("timeStamp", it))
                finish()
            }.show()
        }
    }

    private fun initRadioBtn() {
        if (isAllDay) {
            // The dividers are hidden together with their buttons so no stray separators remain in
            // the all-day list.
            mBinding.radio6.visibility = View.GONE
            mBinding.view6.visibility = View.GONE
            mBinding.radio7.visibility = View.GONE
            mBinding.view7.visibility = View.GONE
            mBinding.radio8.visibility = View.GONE
            mBinding.view8.visibility = View.GONE
            mBinding.radio1.text = getString(R.string.current_day_8_hour)
            mBinding.radio2.text = getString(R.string.current_day_9_hour)
            mBinding.radio3.text = getString(R.string.before_1_day_8_hour)
            mBinding.radio4.text = getString(R.string.before_1_day_9_hour)
            mBinding.radio5.text = getString(R.string.before_2_day_8_hour)
            mBinding.radio9.text = getString(R.string.before_2_day_9_hour)
            // Candidates are compared against the day start from DateUtil rather than
            // startTimeStamp itself, so a value saved by the listener matches here when
            // startTimeStamp already equals that day start.
            val allDayStartTime = DateUtil.getDayStartTime(startTimeStamp)
            if (reminderTimeStamp == allDayStartTime - 172800 + 32400) {
                mBinding.radio9.isChecked = true
            } else if (reminderTimeStamp == allDayStartTime - 172800 + 28800) {
                mBinding.radio5.isChecked = true
            } else if (reminderTimeStamp == allDayStartTime - 86400 + 32400) {
                mBinding.radio4.isChecked = true
            } else if (reminderTimeStamp == allDayStartTime - 86400 + 28800) {
                mBinding.radio3.isChecked = true
            } else if (reminderTimeStamp == allDayStartTime + 32400) {
                mBinding.radio2.isChecked = true
            } else if (reminderTimeStamp == allDayStartTime + 28800) {
                mBinding.radio1.isChecked = true
            } else {
                // Any value that matches no preset is shown as the custom option.
                mBinding.radio10.isChecked = true
            }
        } else {
            // Zero is tested first and maps back to radio9, the button that stores 0.
            if (reminderTimeStamp == 0L) {
                mBinding.radio9.isChecked = true
            } else if (reminderTimeStamp == startTimeStamp) {
                mBinding.radio1.isChecked = true
            } else if (reminderTimeStamp == startTimeStamp - 172800) {
                mBinding.radio8.isChecked = true
            } else if (reminderTimeStamp == startTimeStamp - 86400) {
                mBinding.radio7.isChecked = true
            } else if (reminderTimeStamp == startTimeStamp - 86400 / 12) {
                mBinding.radio6.isChecked = true
            } else if (reminderTimeStamp == startTimeStamp - 3600) {
                mBinding.radio5.isChecked = true
            } else if (reminderTimeStamp == startTimeStamp - 1800) {
                mBinding.radio4.isChecked = true
            } else if (reminderTimeStamp == startTimeStamp - 900) {
                mBinding.radio3.isChecked = true
            } else if (reminderTimeStamp == startTimeStamp - 300) {
                mBinding.radio2.isChecked = true
            } else {
                mBinding.radio10.isChecked = true
            }
        }
    }
}
