/*
 * Shows a month calendar limited to 1 January 1990 through today. When the user taps a day, it
 * passes that day's epoch seconds and its year, month and day to onSelectListener, then closes.
 * Callers open it with show(time), which posts refreshView so that the calendar jumps to that time
 * in seconds. On each month change, setTime rewrites the title and toggles the right arrow, and
 * the change is then forwarded to the listener set through setMonthChange. setSchemeDate marks
 * days given in epoch seconds and does nothing while the dialog is hidden.
 */
package lenovo.sport.commonui.dialog.calendar

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.format.DateUtils
import android.view.View
import com.haibin.calendarview.CalendarView
import java.util.Calendar
import lenovo.sport.commonui.R
import lenovo.sport.commonui.databinding.DialogCalendarSelectBinding
import lenovo.sport.commonui.dialog.BaseDialog

class CalendarSelectDialog(
    context: Context,
    val onSelectListener: (Long, year: Int, month: Int, day: Int) -> Unit
) : BaseDialog<DialogCalendarSelectBinding>(
    context,
    R.style.BaseDialog
) {

    /**
     * A main-looper handler that show uses to run refreshView in a later message, after
     * super.show() has returned.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    override fun initViews() {
        super.initViews()
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        // The range takes 1-based months, so the 0-based Calendar.MONTH gets +1; for example, a
        // MONTH of 0 becomes January = 1.
        mBinding.calendarView.setRange(
            1990,
            1,
            1,
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH] + 1,
            calendar[Calendar.DAY_OF_MONTH]
        )
        mBinding.calendarView.setOnMonthChangeListener { year, month ->
            setTime(year, month)
            listener?.onMonthChange(year, month)
        }
        mBinding.ivLeft.setOnClickListener {
            mBinding.calendarView.scrollToPre()
        }
        mBinding.ivRight.setOnClickListener {
            mBinding.calendarView.scrollToNext()
        }
        mBinding.calendarView.setSchemeColor(
            Color.parseColor("#FF7300"),
            Color.parseColor("#333333"),
            Color.parseColor("#333333")
        )
        mBinding.calendarView.setOnCalendarSelectListener(object :
            CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar) {

            }

            override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar, isClick: Boolean) {
                // Only clicked selections reach the callback and dismiss the dialog; when isClick
                // is false, the method returns at once.
                if (!isClick) return
                val year = calendar.year
                val month = calendar.month
                val day = calendar.day
                // The library's milliseconds are divided by 1000, so the callback receives whole
                // epoch seconds, the same unit that show and setSchemeDate take.
                onSelectListener.invoke(calendar.timeInMillis / 1000, year, month, day)
                dismiss()
            }

        })
    }


    private fun refreshView(time: Long) {
        val calendar = Calendar.getInstance()
        // The time argument is in epoch seconds and is scaled to milliseconds here.
        calendar.timeInMillis = time * 1000
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        mBinding.calendarView.setMonthViewScrollable(false)
        mBinding.calendarView.setMonthViewScrollable(false)
        mBinding.calendarView.setYearViewScrollable(false)//设置年份界面不允许滑动
        // The final false scrolls to the day without animation, and setTime then fits the title to
        // that month.
        mBinding.calendarView.scrollToCalendar(year, month, day, false)
        setTime(year, month)
    }


    fun setSchemeDate(schemeList: List<Long>) {
        if (!isShowing) return
        mBinding.calendarView.clearSchemeDate()
        val map = mutableMapOf<String, com.haibin.calendarview.Calendar>()
        schemeList.forEach {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = it * 1000
            val schemeCalendar = com.haibin.calendarview.Calendar()
            schemeCalendar.year = calendar[Calendar.YEAR]
            schemeCalendar.month = calendar[Calendar.MONTH] + 1
            schemeCalendar.day = calendar[Calendar.DAY_OF_MONTH]
            // Entries are keyed by the library Calendar's toString(), so two timestamps on the
            // same day leave only one entry.
            map[schemeCalendar.toString()] = schemeCalendar
        }
        mBinding.calendarView.setSchemeDate(map)
    }

    fun show(time: Long) {
        super.show()
        mHandler.post {
            refreshView(time)
        }
    }

    private fun setTime(year: Int, month: Int) {
        val currentTime = Calendar.getInstance()
        val currentMonth = currentTime[Calendar.MONTH] + 1
        val currentYear = currentTime[Calendar.YEAR]
        val calendar = Calendar.getInstance()
        // avoid rolling into the next month when today's day doesn't exist in the target month
        calendar[Calendar.DAY_OF_MONTH] = 1
        calendar[Calendar.MONTH] = month - 1
        calendar[Calendar.YEAR] = year
        val time = calendar.timeInMillis
        mBinding.tvDate.text = DateUtils.formatDateTime(
            mContext, time,
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_MONTH_DAY or DateUtils.FORMAT_SHOW_YEAR
        )

        // The right arrow is hidden only on the current month, since the range ends today.
        mBinding.ivRight.visibility =
            if (currentMonth == month && currentYear == year) View.INVISIBLE else View.VISIBLE
    }

    /**
     * An optional second month-change observer that stays null until setMonthChange is called; a
     * later call replaces the earlier one.
     */
    private var listener: CalendarView.OnMonthChangeListener? = null
    fun setMonthChange(listener: CalendarView.OnMonthChangeListener) {
        this.listener = listener
    }
}
