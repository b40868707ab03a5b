/*
 * Shows one schedule entry passed in through the Intent and lets the user edit or delete it.
 * initData reads the model, initViews fills the title, dates, remark and first reminder and wires
 * the buttons, and loadData may fetch reminders from the view model. addObserve reacts to deletion
 * by posting a page event and closing, and to fetched details by redrawing the reminder line.
 * Every read goes through the lateinit scheduleModel, so initData must run before initViews,
 * loadData or the observers touch it. Times on the model are second-based, and they are multiplied
 * by 1000 wherever a formatter needs milliseconds.
 */
package lenovo.sport.feature.device.schedule

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.PermissionUtils
import com.google.android.material.snackbar.Snackbar
import lenovo.sport.common.EventMgr
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.network.entity.schedule.ScheduleModel
import lenovo.sport.common.permissions.PermissionsManager
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.commonui.MyTitleBar
import lenovo.sport.commonui.dialog.CommonBottomTipDialog
import lenovo.sport.commonui.dialog.LoadingDialog
import lenovo.sport.commonui.utils.PermissionsTipHelper
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.databinding.ActivityScheduleDetailBinding
import lenovo.sport.feature.device.viewModel.ScheduleDetailViewModel

class ScheduleDetailActivity :
    BaseActivity<ScheduleDetailViewModel, ActivityScheduleDetailBinding>() {
    companion object {
        /**
         * The model goes in under the key "data", which is the same key initData reads it back
         * from, so ScheduleModel must be Serializable.
         */
        fun startScheduleDetailActivity(context: Context, scheduleModel: ScheduleModel) {
            val intent = Intent(context, ScheduleDetailActivity::class.java)
            intent.putExtra("data", scheduleModel)
            context.startActivity(intent)
        }
    }

    /**
     * This is set once in initData. Any access before that throws
     * UninitializedPropertyAccessException. The scheduleDetailResult observer later replaces its
     * reminderList in place.
     */
    lateinit var scheduleModel: ScheduleModel
    private val setUpdateScheduleModelResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // A RESULT_OK from the edit screen closes this page instead of refreshing the fields
            // already drawn. Any other result code leaves the page open as it is.
            if (it.resultCode == Activity.RESULT_OK) finish()
        }

    override fun initData() {
        super.initData()
        // The unchecked cast throws if the extra is missing or of another type. The activity
        // therefore cannot be opened without going through startScheduleDetailActivity or a launch
        // that sets the same extra.
        scheduleModel = intent.getSerializableExtra("data") as ScheduleModel
    }

    override fun initViews() {
        super.initViews()
        val activity = this
        getMBinding().mTopBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finish()
            }

            override fun onClickMenu() {
                super.onClickMenu()
                // The current model is handed to ScheduleAddActivity through the launcher rather
                // than startActivity, so the result callback above can close this page.
                setUpdateScheduleModelResultLauncher
                    .launch(Intent(getContext(), ScheduleAddActivity::class.java)
                        .putExtra("timeStamp", 0)
                        .putExtra("data", scheduleModel)
                    )
            }
        })
        getMBinding().titleTv.text = scheduleModel.title
        // An allDay value of 1 marks an all-day entry, which shows dates and weekdays only. Any
        // other value puts the clock time, formatted as HH:mm, in the fields used for weekdays in
        // the all-day case.
        if (scheduleModel.allDay == 1) {
            getMBinding().detailAllDayTagLayout.visibility = View.VISIBLE
            getMBinding().detailStartDate.text = DateUtils.formatDateTime(
                getContext(),
                scheduleModel.startTime * 1000,
                DateUtils.FORMAT_SHOW_DATE
            )
            getMBinding().detailStartWeek.text = DateUtils.formatDateTime(
                getContext(),
                scheduleModel.startTime * 1000,
                DateUtils.FORMAT_SHOW_WEEKDAY
            )
            getMBinding().detailEndDate.text = DateUtils.formatDateTime(
                getContext(),
                scheduleModel.endTime * 1000,
                DateUtils.FORMAT_SHOW_DATE
            )
            getMBinding().detailEndWeek.text = DateUtils.formatDateTime(
                getContext(),
                scheduleModel.endTime * 1000,
                DateUtils.FORMAT_SHOW_WEEKDAY
            )
        } else {
            getMBinding().detailAllDayTagLayout.visibility = View.GONE
            getMBinding().detailStartDate.text = DateUtils.formatDateTime(
                getContext(),
                scheduleModel.startTime * 1000,
                DateUtils.FORMAT_SHOW_DATE
                        or DateUtils.FORMAT_SHOW_WEEKDAY
            )
            getMBinding().detailEndDate.text = DateUtils.formatDateTime(
                getContext(),
                scheduleModel.endTime * 1000,
                DateUtils.FORMAT_SHOW_DATE
                        or DateUtils.FORMAT_SHOW_WEEKDAY
            )
            getMBinding().detailStartWeek.text =
                DateUtil.toString(scheduleModel.startTime * 1000, "HH:mm")
            getMBinding().detailEndWeek.text =
                DateUtil.toString(scheduleModel.endTime * 1000, "HH:mm")
        }
        getMBinding().contentDesc.text = scheduleModel.remark
        getMBinding().deleteSchedule.setOnClickListener {
            // An entry with source 2 is removed through deleteSystemSchedule, which is guarded by
            // WRITE_CALENDAR. Every other source goes straight to deleteSchedule.
            if (activity.scheduleModel.source == 2) {
                PermissionsManager.queryPermission(object : PermissionsManager.Callback() {
                    override fun onGranted() {
                        getMViewModel().deleteSystemSchedule(activity.getContext(), scheduleModel)
                    }

                    override fun onDenied() {
                        // When the permission is denied, a two-button dialog is shown. Its second
                        // button opens the app's settings page so the user can grant the
                        // permission there.
                        val dialog = CommonBottomTipDialog(
                            activity.getContext(),
                            getString(R.string.tip89),
                            getString(R.string.delete_permission_tip),
                            arrayOf(
                                activity.getString(R.string.dialog_quxiao),
                                activity.getString(R.string.setting_permission)
                            )
                        )
                        dialog.setCallBack(object :
                            CommonBottomTipDialog.OnCommonBottomTipDialogCallBack {
                            override fun onSuccess() {
                                PermissionUtils.launchAppDetailsSettings()
                                dialog.dismiss()
                            }

                            override fun onFail() {
                                dialog.dismiss()
                            }

                        })
                        dialog.show()
                    }

                    // This supplies the Snackbar that PermissionsManager shows to explain the
                    // calendar permission request.
                    override fun onShowDesc(): Snackbar {
                        return PermissionsTipHelper.showDesc(
                            activity.window.decorView,
                            "CALENDAR"
                        )

                    }

                }, Manifest.permission.WRITE_CALENDAR)
            } else {
                getMViewModel().deleteSchedule(scheduleModel)
            }
        }
        // For source 2 the edit menu is hidden, so such entries can only be viewed or deleted from
        // here. The == true test treats a null isHoliday like false, which keeps the delete and
        // reminder rows visible.
        if (scheduleModel.source == 2) {
            getMBinding().fromLayout.visibility = View.VISIBLE
            getMBinding().mTopBar.tvMenu.visibility = View.GONE
            if (scheduleModel.isHoliday == true){
                getMBinding().deleteSchedule.visibility = View.GONE
                getMBinding().reminderLayout.visibility = View.GONE
            }
        }
        // Only the first reminder is shown. A null or empty list becomes 0L, which
        // setReminderTimeText renders as the no-reminder text.
        val firstReminder =
            if ((scheduleModel.reminderList.isNullOrEmpty())) {
                0L
            } else {
                scheduleModel.reminderList!![0]
            }
        setReminderTimeText(
            firstReminder,
            scheduleModel.startTime,
            scheduleModel.allDay == 1
        )
        // An empty or null remark hides the whole content block rather than showing an empty
        // label.
        getMBinding().contentLayout.visibility =
            if (TextUtils.isEmpty(scheduleModel.remark)) View.GONE else View.VISIBLE
    }

    override fun loadData() {
        super.loadData()
        // Reminders are fetched only for source 1 entries that arrived without any. A null id is
        // sent as 0.
        if (scheduleModel.source == 1 && scheduleModel.reminderList.isNullOrEmpty()){
            getMViewModel().requestScheduleDetail(scheduleModel.id?:0)
        }
    }

    override fun addObserve() {
        super.addObserve()
        getMViewModel().deleteResult.observe(this) {
            if (it) {
                // The value 1 is posted on prePageEvent before finishing, so listeners there learn
                // of the deletion. A false result leaves the page open.
                EventMgr.prePageEvent.post(1)
                finish()
            }
        }
        getMViewModel().scheduleDetailResult.observe(this){
            // This overwrites the reminders on the same model object that onClickMenu later passes
            // to the edit screen. It then repeats the first-reminder derivation from initViews.
            scheduleModel.reminderList = it.reminderList
            val firstReminder =
                if ((scheduleModel.reminderList.isNullOrEmpty())) {
                    0L
                } else {
                    scheduleModel.reminderList!![0]
                }
            setReminderTimeText(
                firstReminder,
                scheduleModel.startTime,
                scheduleModel.allDay == 1
            )
        }
    }

    override fun showLoading() {
        super.showLoading()
        LoadingDialog.showLoading(this)
    }

    override fun dismissLoading() {
        super.dismissLoading()
        LoadingDialog.dismissLoading()
    }

    /**
     * This maps a second-based reminder time to a preset label by exact equality against offsets,
     * in the order written, so the first match wins and 0 is always checked first. Anything that
     * matches no preset is printed as a full date-time after multiplying by 1000.
     */
    private fun setReminderTimeText(
        reminderStamp: Long,
        startTimeStamp: Long,
        isAllDay: Boolean
    ) {
        if (isAllDay) {
            // All-day presets are measured from the start of the start day, not from startTime.
            // For example, D − 172800 + 32400 = D − 140400 matches before_2_day_9_hour, which is
            // two days earlier at 09:00.
            val dayStartTimeStamp = DateUtil.getDayStartTime(startTimeStamp)
            if (reminderStamp == 0L) {
                getMBinding().reminderText.text = getString(R.string.no_reminder)
            } else if (reminderStamp == (dayStartTimeStamp - 60 * 60 * 24 * 2 + 60 * 60 * 9)) {
                getMBinding().reminderText.text = getString(
                    R.string.reminder_text,
                    getString(R.string.before_2_day_9_hour)
                )
            } else if (reminderStamp == (dayStartTimeStamp - 60 * 60 * 24 * 2 + 60 * 60 * 8)) {
                getMBinding().reminderText.text = getString(
                    R.string.reminder_text,
                    getString(R.string.before_2_day_8_hour)
                )
            } else if (reminderStamp == (dayStartTimeStamp - 60 * 60 * 24 + 60 * 60 * 9)) {
                getMBinding().reminderText.text = getString(
                    R.string.reminder_text,
                    getString(R.string.before_1_day_9_hour)
                )
            } else if (reminderStamp == (dayStartTimeStamp - 60 * 60 * 24 + 60 * 60 * 8)) {
                getMBinding().reminderText.text = getString(
                    R.string.reminder_text,
                    getString(R.string.before_1_day_8_hour)
                )
            } else if (reminderStamp == (dayStartTimeStamp + 60 * 60 * 9)) {
                getMBinding().reminderText.text = getString(
                    R.string.reminder_text,
                    getString(R.string.current_day_9_hour)
                )
            } else if (reminderStamp == (dayStartTimeStamp + 60 * 60 * 8)) {
                getMBinding().reminderText.text = getString(
                    R.string.reminder_text,
                    getString(R.string.current_day_8_hour)
                )
            } else {
                getMBinding().reminderText.text =
                    getString(
                        R.string.reminder_text,
                        DateUtil.toString(reminderStamp * 1000, "yyyy-MM-dd HH:mm:ss")
                    )
            }
        } else {
            // Timed presets are offsets from startTime itself. For example, with a startTime of
            // 1,000,000 and a reminder of 996,400, the difference is 3600 seconds, which selects
            // before_1_hour.
            if (reminderStamp == 0L) {
                getMBinding().reminderText.text = getString(R.string.no_reminder)
            } else if (reminderStamp == startTimeStamp) {
                getMBinding().reminderText.text =
                    getString(R.string.reminder_text, getString(R.string.at_the_begin))
            } else if (reminderStamp == (startTimeStamp - 60 * 60 * 24 * 2)) {
                getMBinding().reminderText.text =
                    getString(R.string.reminder_text, getString(R.string.before_2_day))
            } else if (reminderStamp == (startTimeStamp - 60 * 60 * 24)) {
                getMBinding().reminderText.text =
                    getString(R.string.reminder_text, getString(R.string.before_1_day))
            } else if (reminderStamp == (startTimeStamp - 60 * 60 * 2)) {
                getMBinding().reminderText.text =
                    getString(R.string.reminder_text, getString(R.string.before_2_hour))
            } else if (reminderStamp == (startTimeStamp - 60 * 60)) {
                getMBinding().reminderText.text =
                    getString(R.string.reminder_text, getString(R.string.before_1_hour))
            } else if (reminderStamp == (startTimeStamp - 60 * 30)) {
                getMBinding().reminderText.text =
                    getString(R.string.reminder_text, getString(R.string.before_30_minute))
            } else if (reminderStamp == (startTimeStamp - 60 * 15)) {
                getMBinding().reminderText.text =
                    getString(R.string.reminder_text, getString(R.string.before_15_minute))
            } else if (reminderStamp == (startTimeStamp - 60 * 5)) {
                getMBinding().reminderText.text =
                    getString(R.string.reminder_text, getString(R.string.before_5_minute))
            } else {
                getMBinding().reminderText.text =
                    getString(
                        R.string.reminder_text,
                        DateUtil.toString(reminderStamp * 1000, "yyyy-MM-dd HH:mm:ss")
                    )
            }
        }

    }
}
