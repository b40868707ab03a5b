/*
 * Renders one day cell of the clock-in calendar grid, using the item's type to decide whether a
 * dot is shown and which of two oval drawables it uses.
 */
package lenovo.sport.feature.user.adapter

import android.view.View
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.user.R
import lenovo.sport.feature.user.databinding.AdapterClockInCalendarDetailItemBinding
import lenovo.sport.feature.user.goals.bean.CalendarClockInDetailBean

class CalendarClockInDetailAdapter : BaseAdapter<CalendarClockInDetailBean, AdapterClockInCalendarDetailItemBinding>(
    AdapterClockInCalendarDetailItemBinding::inflate
) {
    override fun convert(
        holder: BaseViewHolder<AdapterClockInCalendarDetailItemBinding>,
        item: CalendarClockInDetailBean
    ) {
        // 1: grey dot, 2: orange dot, anything else: no dot
        when (item.type) {
            1 -> {
                // Visibility is set again in each visible branch because a recycled holder may
                // still be INVISIBLE from an earlier day that had no dot.
                holder.binding.icon.visibility = View.VISIBLE
                holder.binding.icon.setImageResource(R.drawable.shape_e7e7e7_oval)
            }
            2 -> {
                holder.binding.icon.visibility = View.VISIBLE
                holder.binding.icon.setImageResource(R.drawable.shape_ffb575_oval)
            }
            else -> {
                // INVISIBLE rather than GONE keeps the icon's space, so days without a dot take
                // the same room as days with one.
                holder.binding.icon.visibility = View.INVISIBLE
            }
        }

    }
}
