/*
 * Binds schedule entries into list rows with a title, a time label and a type marker. The time
 * label is either the all-day string or an HH:mm start–end range built from timestamps in seconds.
 * The marker drawable and the from layout's visibility are chosen by a holiday check first, then a
 * source check.
 */
package lenovo.sport.feature.device.adapter

import android.view.View
import lenovo.sport.common.network.entity.schedule.ScheduleModel
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.databinding.AdapterScheduleListItemDialogBinding

class ScheduleListAdapter :
    BaseAdapter<ScheduleModel, AdapterScheduleListItemDialogBinding>(
        AdapterScheduleListItemDialogBinding::inflate,
    ) {
    override fun convert(
        holder: BaseViewHolder<AdapterScheduleListItemDialogBinding>,
        item: ScheduleModel,
    ) {
        holder.binding.apply {
            title.text = item.title
            // The invented time is used when it is non-null, otherwise the plain time. Values are
            // in seconds and are scaled to milliseconds before formatting, so a start of
            // 1_700_000_000 becomes 1_700_000_000_000.
            timeTv.text =
                when (item.allDay) {
                    // Only allDay == 1 counts as all-day; any other value, including 0, falls
                    // through to the time range.
                    1 -> context.getString(R.string.all_day)
                    else ->
                        "${
                            DateUtil.toString(
                                (item.startInventedTime ?: item.startTime) * 1000,
                                "HH:mm"
                            )
                        } - ${
                            DateUtil.toString(
                                (item.endInventedTime ?: item.endTime) * 1000,
                                "HH:mm"
                            )
                        }"
                }
            // isHoliday is nullable, so null counts as not a holiday, and a holiday wins over
            // source == 2. The from layout is shown in both of those branches and hidden only in
            // the last one. Every branch sets both views, so recycled rows stay correct.
            if (item.isHoliday == true) {
                typeSignIv.setImageResource(R.drawable.shape_56c256_s_c2efc2_o)
                fromLayout.visibility = View.VISIBLE
            } else if (item.source == 2) {
                typeSignIv.setImageResource(R.drawable.shape_329dfd_s_def1ff_o)
                fromLayout.visibility = View.VISIBLE
            } else {
                typeSignIv.setImageResource(R.drawable.shape_ff7300_s_ffecd2_o)
                fromLayout.visibility = View.GONE
            }
        }
    }
}
