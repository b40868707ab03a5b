/*
 * Renders one row per group of health records, where each item is a list from one device. The
 * first record supplies the device name and mac, and the steps of all records are summed into the
 * row's total.
 */
package lenovo.sport.feature.health.adapter

import android.view.View
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.databinding.AdapterStepFromItemBinding

class StepTypeAdapter(

) : BaseAdapter<List<HealthData>, AdapterStepFromItemBinding>(AdapterStepFromItemBinding::inflate) {
    override fun convert(
        holder: BaseViewHolder<AdapterStepFromItemBinding>,
        item: List<HealthData>
    ) {
        // Each item must hold at least one record, because the name and mac are read from the
        // first.
        val mac = item[0].mac
        holder.binding.stepFromType.text = item[0].getOtherValueString("device_name")
        var count = 0
        // Summing "value_step_shallow" over records of 300 and 450 gives 750, which is shown
        // followed by the step-unit string.
        item.forEach {
            count += it.getValue("value_step_shallow")
        }

        holder.binding.stepTv.text = "${count}${context.getString(R.string.qinyou_bu)}"
        // The divider line is hidden only on the last row.
        holder.binding.lineView.visibility =
            if (getItemPosition(item) == data.size - 1) View.GONE else View.VISIBLE
        holder.binding.stepIv.setImageResource(
            if (mac == "Phone")
                R.mipmap.ic_phone_icon else R.mipmap.ic_watch_icon
        )
    }
}
