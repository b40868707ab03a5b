/*
 * Binds HealthData records for the single health type given at construction. The time column is
 * formatted from item.time in seconds as HH:mm, and the type then chooses the title and may widen
 * the time into a range.
 */
package lenovo.sport.feature.health.adapter

import android.view.View
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.databinding.AdapterHealthDetailItemBinding

/**
 * 类名:HealthTotalDetailAdapter
 */
class HealthTotalDetailAdapter(private var healthType: Int) :
    BaseAdapter<HealthData, AdapterHealthDetailItemBinding>(AdapterHealthDetailItemBinding::inflate) {

    override fun convert(holder: BaseViewHolder<AdapterHealthDetailItemBinding>, item: HealthData) {
        // This value stays for step rows, while the sleep and active branches overwrite it with a
        // start-end range.
        holder.binding.content.text = DateUtil.toString(item.time * 1000, "HH:mm")
        when (healthType) {
            HealthData.DATA_TYPE_STEP -> {
                holder.binding.title.text = item.getValue("value_step_shallow").toString() + context.getString(R.string.set_bu)
            }
            HealthData.DATA_TYPE_SLEEP -> {
                val value = item.getValue("value_duration")
                // value_duration is treated as minutes, so 135 splits into 2 and 15 and shows "2"
                // plus the hour string, then "15" plus the min string.
                holder.binding.title.text =  "${value/60}${context.getString(R.string.hour)}" + "${value%60}${context.getString(R.string.min)}"
                // The end time adds the duration in milliseconds to the start, so a 23:00 start
                // with 135 minutes shows 23:00-01:15.
                holder.binding.content.text = "${DateUtil.toString(item.time*1000, "HH:mm")}" + "-" + DateUtil.toString((item.time*1000) + value * 60 * 1000, "HH:mm")
            }
            HealthData.DATA_TYPE_ACTIVE_TIME -> {
                holder.binding.title.text = context.getString(R.string.heart_times, item.getValue("value_is_activity_finish").toString())
                // The range is always one hour, 3600 seconds, after the start, whatever the stored
                // value.
                holder.binding.content.text = "${DateUtil.toString(item.time*1000, "HH:mm")}" + "-" + DateUtil.toString((item.time+3600)*1000, "HH:mm")
            }
        }
        holder.binding.line.visibility = if (getItemPosition(item) == data.size - 1) View.GONE else View.VISIBLE
    }
}
