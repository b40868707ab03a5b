/*
 * Binds the rows of one history report group, writing a date or a date range as each title and
 * hiding the divider under the last row; setType must be called before any row is bound.
 */
package lenovo.sport.feature.user.adapter

import android.text.format.DateUtils
import android.view.View
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.user.databinding.ItemHistoryContentBinding
import lenovo.sport.feature.user.report.bean.HistoryReportBean

class ContentAdapter : BaseAdapter<HistoryReportBean, ItemHistoryContentBinding>(
    ItemHistoryContentBinding::inflate
) {

    /**
     * Read by both convert and format, so binding before setType throws on the uninitialized
     * lateinit.
     */
    private lateinit var type: String
    fun setType(type: String) {
        this.type = type
    }

    override fun convert(holder: BaseViewHolder<ItemHistoryContentBinding>, item: HistoryReportBean) {

        // Compares the holder's position with the current item count, so only the last row loses
        // its separator.
        holder.binding.viewLine.visibility =  if (holder.adapterPosition == itemCount-1) View.GONE else View.VISIBLE

        holder.binding.itemTvTitle.text = when (type) {
            "1" -> format(item.startTime)+"-"+ format(item.endTime)
            else -> format(item.startTime)
        }
    }

    /**
     * Times arrive in seconds and are scaled to milliseconds: type "1" gives a date, "2" gives
     * month and year, and any other type gives no text.
     */
    private fun format(time: Long): String {
        return when (type) {
            "1" -> DateUtils.formatDateTime(context,time*1000, DateUtils.FORMAT_SHOW_DATE)
            "2" -> DateUtils.formatDateTime(context,time*1000, DateUtils.FORMAT_NO_MONTH_DAY or DateUtils.FORMAT_SHOW_YEAR)
            else -> ""
        }
    }
}
