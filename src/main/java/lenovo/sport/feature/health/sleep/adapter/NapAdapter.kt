/*
 * Binds each nap record to a row that shows how long the nap lasted and the clock span it covered.
 * convert passes the item's duration in minutes and sleepTime in seconds to getDuration, which
 * returns both labels as a pair: the length text first and the time range second.
 */
package lenovo.sport.feature.health.sleep.adapter

import lenovo.sport.common.utils.DateUtil
import lenovo.sport.commonui.chart.data.SleepTypeData
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.databinding.ItemSleepNapBinding

class NapAdapter : BaseAdapter<SleepTypeData, ItemSleepNapBinding>(ItemSleepNapBinding::inflate) {
    override fun convert(holder: BaseViewHolder<ItemSleepNapBinding>, item: SleepTypeData) {
        holder.binding.apply {
            val duration = getDuration(item.duration, item.sleepTime)
            tvNapSleepValue.text = duration.first
            tvNapSleepParagraph.text = duration.second
        }
    }

    /**
     * Hour and minute parts appear only when they are nonzero, so 95 gives "1" plus the hour label
     * and "35" plus the minute label, 45 gives only the minute part, and 0 gives an empty string.
     */
    private fun getDuration(duration: Int, sleepTime: Long): Pair<String, String> {
        val hour = duration / 60
        val minute = duration % 60
        val stringBuffer = StringBuilder()
        val time = StringBuilder()
        if (hour > 0) {
            stringBuffer.append("$hour" + context.getString(R.string.shuimian_xiaoshi))
        }
        if (minute > 0) {
            stringBuffer.append("$minute" + context.getString(R.string.shuimian_fenzhong))
        }
        // sleepTime is in seconds, duration in minutes
        val startTime = DateUtil.toString(sleepTime * 1000, "HH:mm")
        // The end is the start plus duration times 60 seconds, and both are scaled to
        // milliseconds, so a 95-minute nap ends 5700 seconds after it starts.
        val endTime = DateUtil.toString((sleepTime + duration * 60) * 1000, "HH:mm")
        time.append(startTime).append("-").append(endTime)

        return stringBuffer.toString() to time.toString()
    }
}
