/*
 * Shows a centered hour and minute picker that works in Unix seconds. mDate sets the starting
 * wheel positions. On confirm, the chosen hour and minute are set on the current date, and the
 * result is stored back in mDate and passed to callback. Both wheels hold zero-padded strings from
 * 00, so each wheel position equals its numeric value and can be used directly as the hour or
 * minute. onStart gives the window the full screen width, a transparent background and a
 * style-defined animation.
 */
package lenovo.sport.commonui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.Gravity
import java.util.Calendar

import lenovo.sport.commonui.R
import lenovo.sport.commonui.databinding.DialogTimePickerBinding
import lenovo.sport.commonui.utils.UIHelper

class TimePickerDialog(
    context: Context,
    var mDate: Long,
    private val callback: (Long) -> Unit
) :
    BaseDialog<DialogTimePickerBinding>(context, R.style.BaseDialog) {
    private val mHandler = Handler(Looper.getMainLooper())

    override fun initViews() {
        super.initViews()
        val calendar = Calendar.getInstance()
        // mDate is in seconds and Calendar takes milliseconds, so 1000 seconds becomes 1,000,000
        // ms.
        calendar.timeInMillis = mDate * 1000
        val initHour = calendar[Calendar.HOUR_OF_DAY]
        val initMinute = calendar[Calendar.MINUTE]
        //小时
        val hourList = ArrayList<String>()
        for (hour in 0..23) {
            val hourString = String.format("%02d", hour)
            hourList.add(hourString)
        }
        mBinding.hourPicker.setData(hourList)
        mBinding.hourPicker.setIndicator(false)
        mBinding.hourPicker.setItemTextSize(UIHelper.dp2px(16f))

        //分钟
        val minuteList = ArrayList<String>()
        for (minute in 0..59) {
            val minuteString = String.format("%02d", minute)
            minuteList.add(minuteString)
        }
        mBinding.minutePicker.setData(minuteList)
        mBinding.minutePicker.setIndicator(false)
        mBinding.minutePicker.setItemTextSize(UIHelper.dp2px(16f))

        // The starting positions are applied on the main thread after a 50 ms delay instead of
        // right after setData.
        mHandler.postDelayed({
            mBinding.hourPicker.setSelectedItemPosition(initHour)
            mBinding.minutePicker.setSelectedItemPosition(initMinute)
        }, 50)

        mBinding.tvConfirm.setOnClickListener {
            val hour = mBinding.hourPicker.currentItemPosition
            val minute = mBinding.minutePicker.currentItemPosition
            // A fresh Calendar keeps today's date and the current seconds; only the hour and
            // minute change. For example, choosing 07:30 at 15:12:45 yields today's 07:30:45, and
            // the date from mDate is not carried over.
            val cal = Calendar.getInstance()
            cal.set(Calendar.HOUR_OF_DAY, hour)
            cal.set(Calendar.MINUTE, minute)
            // Dividing by 1000 drops the milliseconds and converts back to the seconds that mDate
            // and callback use.
            mDate = cal.timeInMillis / 1000L
            callback.invoke(mDate)
            dismiss()
        }

        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        val window = window!!

        window.setGravity(Gravity.CENTER)

        //设置动画（在styles文件中声明）
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style)
        val dm = DisplayMetrics()
        window.windowManager.defaultDisplay.getMetrics(dm)
        //设置弹框宽度为屏幕宽度
        window.setLayout(dm.widthPixels, window.attributes.height)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
