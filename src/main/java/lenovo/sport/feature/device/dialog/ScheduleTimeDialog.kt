/*
 * Shows a picker for a date and, unless isAllDay is set, an hour and minute, then reports the
 * choice in seconds. initViews sets up the wheels, splits the seconds-based timeStamp into
 * calendar fields and selects them after a short delay. Confirm rebuilds a seconds value from the
 * date and wheel positions, stores it back in timeStamp, passes it to callback and closes the
 * dialog. onStart makes the window as wide as the screen with a transparent background.
 */
package lenovo.sport.feature.device.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.Window

import androidx.core.content.ContextCompat

import java.util.Calendar

import lenovo.sport.commonui.dialog.BaseDialog
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.databinding.DialogScheduleTimeBinding

class ScheduleTimeDialog(
    context: Context,
    var timeStamp: Long,
    var isAllDay: Boolean,
    var titleText:String,
    private val callback: (Long) -> Unit
) : BaseDialog<DialogScheduleTimeBinding>(context, R.style.BaseDialog) {

    /**
     * Main-thread handler used only to post the initial picker selection.
     */
    private val mHandler = Handler(Looper.getMainLooper())


    override fun initViews() {
        super.initViews()
        mBinding.tipTv.text = titleText

        //日期选择器设置
        mBinding.datePicker.setSelectedItemTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.color_333333
            )
        )
        mBinding.datePicker.setItemTextColor(ContextCompat.getColor(mContext, R.color.color_9a9a9a))
        mBinding.datePicker.setItemTextSize(UIHelper.dp2px(16f))
        mBinding.datePicker.setCurved(false)
        mBinding.datePicker.setVisibleItemCount(5)
        mBinding.datePicker.setYearStart(1900)
        mBinding.datePicker.setYearEnd(2100)
        mBinding.datePicker.setItemSpace(UIHelper.dp2px(30f))
        mBinding.datePicker.getWheelDayPicker().isCyclic = false

        //小时选择器设置
        if (!isAllDay) {
            // Each entry's index equals its value, so position 7 holds "07"; the confirm handler
            // relies on this to read hours and minutes straight from positions.
            val hourList = mutableListOf<String>()
            for (i in 0..23) {
                hourList.add(String.format("%02d", i))
            }
            mBinding.hourPicker.data = hourList
            mBinding.hourPicker.setIndicator(false)
            mBinding.hourPicker.visibleItemCount = 5
            mBinding.hourPicker.setItemTextSize(UIHelper.dp2px(16f))
            //分钟选择器设置
            val minuteList = mutableListOf<String>()
            for (i in 0..59) {
                minuteList.add(String.format("%02d", i))
            }
            mBinding.minutePicker.data = minuteList
            mBinding.minutePicker.setIndicator(false)
            mBinding.minutePicker.visibleItemCount = 5
            mBinding.minutePicker.setItemTextSize(UIHelper.dp2px(16f))
        } else {
            mBinding.hourPicker.visibility = View.GONE
            mBinding.minutePicker.visibility = View.GONE
        }

        val calendar = Calendar.getInstance()
        //  timeStamp秒
        calendar.timeInMillis = timeStamp * 1000
        val mYear = calendar[Calendar.YEAR]
        // Calendar months start at 0, so adding 1 gives 1-based months: January becomes 1.
        val mMonth = calendar[Calendar.MONTH] + 1
        val mDay = calendar[Calendar.DAY_OF_MONTH]
        val mHour = calendar[Calendar.HOUR_OF_DAY]
        val mMinute = calendar[Calendar.MINUTE]
        // The selection runs 50 ms later on the main thread, after initViews has returned; hour
        // and minute are applied only when their pickers are shown.
        mHandler.postDelayed({
            mBinding.datePicker.setYearAndMonth(mYear, mMonth)
            mBinding.datePicker.setSelectedDay(mDay)
            if (!isAllDay) {
                mBinding.hourPicker.selectedItemPosition = mHour
                mBinding.minutePicker.selectedItemPosition = mMinute
            }
        }, 50)

        mBinding.tvConfirm.setOnClickListener {
            timeStamp = if (isAllDay) {
                mBinding.datePicker.getCurrentDate().time / 1000
            } else {
                // Adds the hour and minute positions as seconds to the date's seconds: positions 9
                // and 30 add 9*3600 + 30*60 = 34200.
                mBinding.datePicker.getCurrentDate().time / 1000 +
                        mBinding.hourPicker.currentItemPosition * 60 * 60 + mBinding.minutePicker.currentItemPosition * 60
            }
            // The result is kept in timeStamp before the callback fires and the dialog closes.
            callback.invoke(timeStamp)
            dismiss()
        }

        mBinding.tvCancel.setOnClickListener { dismiss() }
    }


    override fun onStart() {
        super.onStart()
        val win: Window = window!!
        win.setGravity(Gravity.CENTER)
        win.setWindowAnimations(R.style.bottom_int_out_dialog_style)
        //宽度设置为屏幕宽度
        val dm = DisplayMetrics()
        win.windowManager.defaultDisplay.getMetrics(dm)
        // Width matches the display's pixel width while the window's current height attribute is
        // kept.
        win.setLayout(dm.widthPixels, win.attributes.height)
        val drawable = ColorDrawable(Color.TRANSPARENT)
        win.setBackgroundDrawable(drawable)
    }

}
