/*
 * Lets the user create a schedule entry or edit one passed in the intent, with a title, remark,
 * start and end time, an all-day flag and a single reminder. `initData` seeds three timestamps in
 * seconds (start, end, reminder), either from the incoming `ScheduleModel` or from defaults. The
 * switch, the time dialogs and the reminder picker then rewrite those timestamps. Every change is
 * redrawn through `initDateAndTime` and `setReminderTimeText`. Saving runs through
 * `createSchedule`, which copies the form into the model and hands it to the view model. A true
 * `addResult` closes the screen with `RESULT_OK`.
 */
package lenovo.sport.feature.device.schedule

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.text.format.DateUtils
import android.widget.CompoundButton
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import java.io.Serializable
import java.util.Calendar
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.network.entity.schedule.ScheduleModel
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.common.utils.ToastUtils
import lenovo.sport.commonui.dialog.CommonBottomTipDialog
import lenovo.sport.commonui.dialog.LoadingDialog
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.dialog.ScheduleTimeDialog
import lenovo.sport.feature.device.viewModel.ScheduleAddViewModel
import lenovo.sport.feature.device.databinding.ActivityScheduleAddBinding

class ScheduleAddActivity : BaseActivity<ScheduleAddViewModel, ActivityScheduleAddBinding>() {

    /**
     * Assigned in both branches of `initData`; `createSchedule` writes into it, so it must not run
     * before `initData` has.
     */
    private lateinit var scheduleModel: ScheduleModel
    /**
     * Cached hour and minute of the start and end, refreshed only by `resetHourAndMinute`, so
     * switching all-day off can restore the clock times the user had before switching it on.
     */
    private var mCurrentStartHour = 0
    private var mCurrentStartMinute = 0
    private var mCurrentEndHour = 0
    private var mCurrentEndMinute = 0
    /**
     * The picker's result replaces the reminder only on `RESULT_OK` with data; a missing
     * `timeStamp` extra reads as 0, which the rest of this class treats as no reminder.
     */
    private val selectReminderResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.data != null && result.resultCode == Activity.RESULT_OK) {
                val data = result.data!!
                reminderStamp = data.getLongExtra("timeStamp", 0)
                setReminderTimeText()
            }
        }

    /**
     * Start, end and reminder are all in seconds, as the `* 1000` before every formatting call
     * shows.
     */
    @JvmField
    var startTimeStamp: Long = 0

    @JvmField
    var endTimeStamp: Long = 0

    /**
     * Zero means no reminder: `setReminderTimeText` shows the no-reminder text, and
     * `createSchedule` sends a null list.
     */
    @JvmField
    var reminderStamp: Long = 0

    override fun initData() {
        super.initData()
        // Only the hour is kept, so a new entry starts on a whole hour and minutes are dropped.
        val current = Calendar.getInstance()
        val hour = current[Calendar.HOUR_OF_DAY]

        // Zero, or an absent extra, makes a new entry fall back to the start of today.
        val timeStamp = intent.getLongExtra("timeStamp", 0)
        // An edit: the fields and button label come from the passed model.
        if (intent.getSerializableExtra("data") != null) {
            scheduleModel = intent.getSerializableExtra("data") as ScheduleModel
            startTimeStamp = scheduleModel.startTime
            endTimeStamp = scheduleModel.endTime
            val list = scheduleModel.reminderList
            // Only the first stored reminder is shown and kept, because `createSchedule` writes
            // back a list of at most one element.
            reminderStamp = if (list.isNullOrEmpty()) 0
            else list.first()
            mBinding.scheduleTitle.setText(scheduleModel.title)
            mBinding.detailContent.setText(scheduleModel.remark)
            mBinding.broadcastSwitch.isChecked = scheduleModel.allDay == 1
            mBinding.addSchedule.text = getString(R.string.edit_schedule)
        } else {
            // For example, if `timeStamp` is day start D and it is now 14:xx, start is D + 14·3600
            // + 3600, which is 15:00 that day. End is then 16:00 and the reminder 14:45. At 23:xx
            // the start rolls over to 00:00 of the next day.
            startTimeStamp = (if (timeStamp == 0L) DateUtil.getDayStartTime() else timeStamp) + hour * 3600 + 3600
            endTimeStamp = startTimeStamp + 3600
            // 默认提醒为Start Time的前15分钟
            reminderStamp = startTimeStamp - 15 * 60
            scheduleModel = ScheduleModel()
            mBinding.addSchedule.text = getString(R.string.add_schedule)
        }
        // The cache has to be filled before the all-day switch can be toggled back off, or the
        // start and end would be rebuilt at 00:00.
        resetHourAndMinute()
        setReminderTimeText()
    }

    override fun initViews() {
        super.initViews()
        initDateAndTime()
        mBinding.mTopBar.setCallBack { onBackPressed() }
        // Saving needs a non-empty title, and a check on whether the entry lies in the past comes
        // before anything is sent.
        mBinding.addSchedule.setOnClickListener {
            if (TextUtils.isEmpty(
                    mBinding.scheduleTitle.text.toString()
                )
            ) {
                ToastUtils.showToast(getString(R.string.title_is_not_empty))
                return@setOnClickListener
            }

            // Only whole days are compared, so an entry earlier today is not past. The tip appears
            // only when both the start day and the end day are before today.
            if (DateUtil.getDayStartTime(startTimeStamp) < DateUtil.getDayStartTime() && DateUtil.getDayStartTime(endTimeStamp) < DateUtil.getDayStartTime()) {
                showCreatePastTimeTip(false)
            } else {
                createSchedule()
            }
        }
        // Turning all-day on snaps the start to midnight, the end to 01:00 of its own day, and the
        // reminder to 09:00 on the start day. The cache is left untouched, so turning it off
        // restores the earlier times; for example, a 14:30 start becomes 00:00 and then 14:30
        // again.
        mBinding.broadcastSwitch.setOnCheckedChangeListener { _: CompoundButton?, b: Boolean ->
            if (b) {
                startTimeStamp = DateUtil.getDayStartTime(startTimeStamp)
                endTimeStamp = DateUtil.getDayStartTime(endTimeStamp) + 3600
                // 默认提醒为Start Time的当天早上9点
                reminderStamp = startTimeStamp + 9 * 3600
            } else {
                startTimeStamp = DateUtil.getDayStartTime(startTimeStamp) + mCurrentStartHour * 3600 + mCurrentStartMinute * 60
                endTimeStamp = DateUtil.getDayStartTime(endTimeStamp) + mCurrentEndHour * 3600 + mCurrentEndMinute * 60
                // 默认提醒为Start Time的前15分钟
                reminderStamp = startTimeStamp - 15 * 60
            }
            // Both labels depend on the switch state and on the new timestamps, so both are
            // redrawn.
            initDateAndTime()
            setReminderTimeText()
        }
        mBinding.reminderLayout.setOnClickListener {
            // The current reminder, the start and the all-day flag are passed so the picker can
            // work from them; its answer comes back through `selectReminderResultLauncher`.
            selectReminderResultLauncher.launch(
                Intent(context, ScheduleReminderActivity::class.java)
                    .putExtra(
                        "reminderTime",
                        reminderStamp
                    ).putExtra(
                        "startTime",
                        startTimeStamp
                    ).putExtra(
                        "isAllDay",
                        mBinding.broadcastSwitch.isChecked
                    )
            )
        }
        mBinding.startTimeLayout.setOnClickListener {
            // A new start discards the earlier end and reminder: the end becomes one hour later
            // and the reminder 15 minutes before the new start.
            ScheduleTimeDialog(
                context,
                startTimeStamp,
                mBinding.broadcastSwitch.isChecked,
                getString(R.string.sit_kaishishijian)
            ) { timeStamp: Long ->
                startTimeStamp = timeStamp
                endTimeStamp = startTimeStamp + 3600
                // 默认提醒为Start Time的前15分钟
                reminderStamp = startTimeStamp - 15 * 60
                // The cache is refreshed before redrawing, so a later all-day toggle restores the
                // newly picked times.
                resetHourAndMinute()
                initDateAndTime()
                setReminderTimeText()
            }.show()
        }
        // An end must be strictly after the start; an equal or earlier pick only shows a toast and
        // changes nothing. The reminder is never touched here.
        mBinding.endTimeLayout.setOnClickListener {
            ScheduleTimeDialog(
                context,
                endTimeStamp,
                mBinding.broadcastSwitch.isChecked,
                getString(R.string.sit_jiesushijian)
            ) { timeStamp: Long ->
                if (timeStamp > startTimeStamp) {
                    endTimeStamp = timeStamp
                    resetHourAndMinute()
                    initDateAndTime()
                } else {
                    ToastUtils.showToast(getString(R.string.schedule_add_tip_1))
                }
            }.show()
        }
    }

    /**
     * Only a true result closes the screen with `RESULT_OK`; false leaves the form open for
     * another try.
     */
    override fun addObserve() {
        super.addObserve()
        mViewModel.addResult.observe(this) { aBoolean: Boolean ->
            if (aBoolean) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    /**
     * With an empty title, back leaves at once. Otherwise it asks whether to save or discard.
     */
    override fun onBackPressed() {
        if (TextUtils.isEmpty(
                mBinding.scheduleTitle.text.toString()
            )
        ) {
            super.onBackPressed()
        } else {
            showSaveTipDialog()
        }
    }

    /**
     * The base behaviour runs first, then the shared loading dialog is shown; `dismissLoading`
     * mirrors this.
     */
    override fun showLoading() {
        super.showLoading()
        LoadingDialog.showLoading(this)
    }

    override fun dismissLoading() {
        super.dismissLoading()
        LoadingDialog.dismissLoading()
    }

    /**
     * Must be called after start or end change by picking, so the all-day-off branch rebuilds from
     * current values.
     */
    fun resetHourAndMinute() {
        mCurrentStartHour = DateUtil.getHour(startTimeStamp)
        mCurrentStartMinute = DateUtil.getMinute(startTimeStamp)
        mCurrentEndHour = DateUtil.getHour(endTimeStamp)
        mCurrentEndMinute = DateUtil.getMinute(endTimeStamp)
    }

    /**
     * For all-day, the date field shows the date and the time field shows only the weekday, since
     * no clock time applies. For timed entries, the date field shows date and weekday, and the
     * time field shows HH:mm.
     */
    fun initDateAndTime() {
        if (mBinding.broadcastSwitch.isChecked) {
            mBinding.startTimeDate.text = DateUtils.formatDateTime(
                context,
                startTimeStamp * 1000, DateUtils.FORMAT_SHOW_DATE
            )
            mBinding.endTimeDate.text = DateUtils.formatDateTime(
                context,
                endTimeStamp * 1000, DateUtils.FORMAT_SHOW_DATE
            )

            mBinding.startTime.text =
                DateUtils.formatDateTime(context, startTimeStamp * 1000, DateUtils.FORMAT_SHOW_WEEKDAY)
            mBinding.endTime.text =
                DateUtils.formatDateTime(context, endTimeStamp * 1000, DateUtils.FORMAT_SHOW_WEEKDAY)
        } else {
            mBinding.startTimeDate.text = DateUtils.formatDateTime(
                context,
                startTimeStamp * 1000,
                DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_WEEKDAY
            )
            mBinding.endTimeDate.text = DateUtils.formatDateTime(
                context,
                endTimeStamp * 1000,
                DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_WEEKDAY
            )

            mBinding.startTime.text = DateUtil.toString(startTimeStamp * 1000, "HH:mm")
            mBinding.endTime.text = DateUtil.toString(endTimeStamp * 1000, "HH:mm")
        }
    }

    /**
     * Overwrites the form fields on the same model instance that was passed in for an edit. Fields
     * not set here keep whatever that model already held.
     */
    private fun createSchedule() {
        scheduleModel.title = mBinding.scheduleTitle.text.toString()
        scheduleModel.remark = mBinding.detailContent.text.toString()
        scheduleModel.startTime = startTimeStamp
        scheduleModel.endTime = endTimeStamp
        scheduleModel.source = 1
        // The start date is formatted as eight digits, yyyyMMdd, and parsed to an Int, so `dayNo`
        // follows the start, not the end.
        val dayNo = DateUtil.toString(startTimeStamp * 1000, "yyyyMMdd")
        scheduleModel.dayNo = dayNo.toInt()
        scheduleModel.allDay = if (mBinding.broadcastSwitch.isChecked) 1 else 0
        // A zero reminder becomes a null list rather than a list holding 0.
        val list =
            if (reminderStamp == 0L) null else arrayListOf(reminderStamp)
        scheduleModel.reminderList = list

        mViewModel.addSchedule(this, scheduleModel)
    }

    /**
     * `isFinish` decides whether cancelling this tip also closes the activity: it is true when
     * reached from the back-press save dialog, where declining should still leave. The dialog is
     * not cancelable, so one of the two buttons must be chosen.
     */
    private fun showCreatePastTimeTip(isFinish: Boolean) {
        val dialog = CommonBottomTipDialog(
            context,
            getString(R.string.tip89),
            getString(R.string.create_schedule_tip),
            arrayOf(
                getString(R.string.dialog_quxiao),
                getString(R.string.qinyou_queding)
            )
        )
        dialog.setCallBack(object : CommonBottomTipDialog.OnCommonBottomTipDialogCallBack {
            override fun onSuccess() {
                createSchedule()
            }

            override fun onFail() {
                dialog.dismiss()
                if (isFinish) {
                    finish()
                }
            }
        })
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Picks a named label when the reminder matches one of a fixed set of offsets, and otherwise
     * shows the full reminder time. All-day entries are measured from midnight of the start day;
     * timed entries are measured from the start itself.
     */
    private fun setReminderTimeText() {
        if (mBinding.broadcastSwitch.isChecked) {
            // StartTime当天0点时间
            val nowDay = DateUtil.getDayStartTime(startTimeStamp)
            if (reminderStamp == 0L) {
                mBinding.reminderText.text = getString(R.string.no_reminder)
            } else {
                // At 9:00 AM, 2 days before
                if (reminderStamp == nowDay - 48 * 3600 + 9 * 3600) {
                    mBinding.reminderText.text =
                        getString(
                            R.string.reminder_text,
                            getString(R.string.before_2_day_9_hour)
                        )
                } else if (reminderStamp == nowDay - 48 * 3600 + 8 * 3600) { // At 8:00 AM, 2 days before
                    mBinding.reminderText.text =
                        getString(
                            R.string.reminder_text,
                            getString(R.string.before_2_day_8_hour)
                        )
                } else if (reminderStamp == nowDay - 24 * 3600 + 9 * 3600) { // At 9:00 AM, 1 day before
                    mBinding.reminderText.text =
                        getString(
                            R.string.reminder_text,
                            getString(R.string.before_1_day_9_hour)
                        )
                } else if (reminderStamp == nowDay - 24 * 3600 + 8 * 3600) { // At 8:00 AM, 1 day before
                    mBinding.reminderText.text =
                        getString(
                            R.string.reminder_text,
                            getString(R.string.before_1_day_8_hour)
                        )
                } else if (reminderStamp == nowDay + 9 * 3600) { // At 9:00 AM, same day
                    mBinding.reminderText.text =
                        getString(
                            R.string.reminder_text,
                            getString(R.string.current_day_9_hour)
                        )
                } else if (reminderStamp == nowDay + 8 * 3600) { // At 8:00 AM, same day
                    mBinding.reminderText.text =
                        getString(
                            R.string.reminder_text,
                            getString(R.string.current_day_8_hour)
                        )
                } else {
                    // At exact time
                    mBinding.reminderText.text =
                        getString(
                            R.string.reminder_text,
                            DateUtil.toString(
                                reminderStamp * 1000,
                                "yyyy-MM-dd HH:mm:ss"
                            )
                        )
                }
            }
        } else {
            // Timed entries compare the reminder with exact gaps before the start; for example, a
            // 15:00 start with a 14:45 reminder differs by 900 seconds and shows the 15-minute
            // label. Any other value shows its full yyyy-MM-dd HH:mm:ss time.
            if (reminderStamp == 0L) {
                mBinding.reminderText.text = getString(R.string.no_reminder)
            } else {
                if (reminderStamp == startTimeStamp) { // At the begin Time
                    mBinding.reminderText.text =
                        getString(
                            R.string.reminder_text,
                            getString(R.string.at_the_begin)
                        )
                } else if (reminderStamp == startTimeStamp - 24 * 3600 * 2) { // 2 Day Before
                    mBinding.reminderText.text =
                        getString(R.string.reminder_text, getString(R.string.before_2_day))
                } else if (reminderStamp == startTimeStamp - 24 * 3600) { // 1 Day Before
                    mBinding.reminderText.text =
                        getString(R.string.reminder_text, getString(R.string.before_1_day))
                } else if (reminderStamp == startTimeStamp - 2 * 3600) { // 2 Hours Before
                    mBinding.reminderText.text =
                        getString(R.string.reminder_text, getString(R.string.before_2_hour))
                } else if (reminderStamp == startTimeStamp - 3600) { // 1 Hour Before
                    mBinding.reminderText.text =
                        getString(R.string.reminder_text, getString(R.string.before_1_hour))
                } else if (reminderStamp == startTimeStamp - 30 * 60) { // 30 Minutes Before
                    mBinding.reminderText.text =
                        getString(R.string.reminder_text, getString(R.string.before_30_minute))
                } else if (reminderStamp == startTimeStamp - 15 * 60) { // 15 Minutes Before
                    mBinding.reminderText.text =
                        getString(R.string.reminder_text, getString(R.string.before_15_minute))
                } else if (reminderStamp == startTimeStamp - 5 * 60) { // 5 Minutes Before
                    mBinding.reminderText.text =
                        getString(R.string.reminder_text, getString(R.string.before_5_minute))
                } else {
                    // At exact time
                    mBinding.reminderText.text =
                        getString(
                            R.string.reminder_text,
                            DateUtil.toString(
                                reminderStamp * 1000,
                                "yyyy-MM-dd HH:mm:ss"
                            )
                        )
                }
            }
        }
    }

    /**
     * Shown on back when the title is not empty: discard closes without saving, and save follows
     * the same past-day check as the save button.
     */
    private fun showSaveTipDialog() {
        val dialog = CommonBottomTipDialog(
            context, getString(R.string.tip89),
            getString(R.string.dialog_tip1),
            arrayOf(
                getString(R.string.dialog_fangqi),
                getString(R.string.dialog_baocun)
            )
        )
        dialog.setCallBack(object : CommonBottomTipDialog.OnCommonBottomTipDialogCallBack {
            override fun onSuccess() {
                // `isFinish` is true here, so cancelling the past-time tip still leaves the screen
                // instead of returning to the form.
                if (DateUtil.getDayStartTime(startTimeStamp) < DateUtil.getDayStartTime() && DateUtil.getDayStartTime(endTimeStamp) < DateUtil.getDayStartTime()) {
                    showCreatePastTimeTip(true)
                } else {
                    createSchedule()
                }
            }

            override fun onFail() {
                finish()
            }
        })
        dialog.setCancelable(false)
        dialog.show()
    }

    companion object {
        /**
         * A null model opens the screen for creating a new entry, and a zero `timeStamp` makes the
         * new entry default to today. The screen is started with `startActivity`, not for a
         * result.
         */
        fun startScheduleAddActivity(
            context: Context,
            timeStamp: Long,
            scheduleModel: ScheduleModel?
        ) {
            context.startActivity(
                Intent(
                    context,
                    ScheduleAddActivity::class.java
                ).putExtra("timeStamp", timeStamp)
                    .putExtra("data", scheduleModel as Serializable?)
            )
        }
    }
}
