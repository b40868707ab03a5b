/*
 * Binds one month of the clock-in calendar. Each row shows the formatted month and hosts a nested
 * seven-column grid, whose day cells CalendarClockInDetailAdapter fills from the item's detail
 * list.
 */
package lenovo.sport.feature.user.adapter

import android.text.format.DateUtils
import androidx.recyclerview.widget.GridLayoutManager
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.user.databinding.AdapterClockInCalendarItemBinding
import lenovo.sport.feature.user.goals.bean.CalendarClockInBean

class CalendarClockInAdapter : BaseAdapter<CalendarClockInBean, AdapterClockInCalendarItemBinding>(
    AdapterClockInCalendarItemBinding::inflate
) {


    override fun convert(holder: BaseViewHolder<AdapterClockInCalendarItemBinding>, item: CalendarClockInBean) {

        // item.month is in seconds, so it is scaled to milliseconds, and the flag leaves the day
        // of the month out of the label.
        val month = DateUtils.formatDateTime(context, item.month * 1000, DateUtils.FORMAT_NO_MONTH_DAY)

        holder.binding.month.text = month

        // A fresh inner adapter is made on every bind, so a recycled row never keeps the previous
        // month's days.
        val adapter = CalendarClockInDetailAdapter()

        // one row per week
        holder.binding.recyclerView.apply {
            this.adapter = adapter
            layoutManager = GridLayoutManager(context,7)
        }

        adapter.setList(item.detailList)
    }
}
