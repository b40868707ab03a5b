/*
 * Centered date picker dialog that takes and returns a date in epoch seconds. The incoming date is
 * split into year, month and day and applied to the wheels 50 ms after the views are set up. Years
 * run from 1900 through the current year, and the day wheel wraps. Confirming converts the
 * picker's date back to seconds, stores it in mDate, passes it to callback and closes the dialog.
 */
package lenovo.sport.commonui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import lenovo.sport.commonui.R
import lenovo.sport.commonui.databinding.DialogDatePickerBinding
import lenovo.sport.commonui.utils.UIHelper
import java.util.Calendar

class DatePickerDialog(context: Context, date: Long, private val callback: (Long) -> Unit) : BaseDialog<DialogDatePickerBinding>(context,R.style.BaseDialog) {
    /**
     * Epoch seconds; overwritten with the picked value on confirm.
     */
    var mDate: Long = date
    /**
     * Bound to the main looper, so the delayed selection runs on the UI thread.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    override fun initViews() {
        super.initViews()
        mBinding.datePick.selectedItemTextColor = Color.parseColor("#ff7300")
        mBinding.datePick.itemTextColor = Color.parseColor("#666666")
        mBinding.datePick.itemTextSize = UIHelper.dp2px(16f)
        mBinding.datePick.isCurved = false
        mBinding.datePick.visibleItemCount = 3
        mBinding.datePick.yearStart = 1900
        // Years after the current one cannot be chosen.
        mBinding.datePick.yearEnd = Calendar.getInstance()[Calendar.YEAR]
        mBinding.datePick.itemSpace = UIHelper.dp2px(30f)
        mBinding.datePick.wheelDayPicker.isCyclic = true

        mBinding.datePick.textViewYear.setTextColor(Color.parseColor("#ff7300"))
        mBinding.datePick.textViewMonth.setTextColor(Color.parseColor("#ff7300"))
        mBinding.datePick.textViewDay.setTextColor(Color.parseColor("#ff7300"))

        // Each wheel is set to 80 dp wide and keeps its current layout height.
        setWidth(mBinding.datePick.wheelYearPicker)
        setWidth(mBinding.datePick.wheelMonthPicker)
        setWidth(mBinding.datePick.wheelDayPicker)

        val calendar = Calendar.getInstance()
        // Seconds to milliseconds, for example 1700000000 becomes 1700000000000.
        calendar.timeInMillis = mDate * 1000
        val year = calendar[Calendar.YEAR]
        // Calendar.MONTH counts from 0, so January 0 is passed as 1.
        val month = calendar[Calendar.MONTH] + 1
        val day = calendar[Calendar.DAY_OF_MONTH]
        // The selection is applied 50 ms later instead of during initViews.
        mHandler.postDelayed({
            mBinding.datePick.setYearAndMonth(year, month)
            mBinding.datePick.selectedDay = day
        }, 50)
        mBinding.tvConfirm.setOnClickListener {
            // Integer division drops the milliseconds, for example 1700000000999 becomes
            // 1700000000.
            mDate = mBinding.datePick.currentDate.time / 1000
            callback.invoke(mDate)
            dismiss()
        }
        mBinding.tvCancel.setOnClickListener { dismiss() }
    }

    /**
     * Reads the existing layoutParams only to keep their height.
     */
    private fun setWidth(v: View) {
        val params = v.layoutParams
        UIHelper.setViewSize(v, UIHelper.dp2px(80f), params.height)
    }

    override fun onStart() {
        super.onStart()
        window!!.run {
            setGravity(Gravity.CENTER)
            setWindowAnimations(R.style.bottom_int_out_dialog_style)
            val dm = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(dm)
            setLayout(dm.widthPixels, attributes.height)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
