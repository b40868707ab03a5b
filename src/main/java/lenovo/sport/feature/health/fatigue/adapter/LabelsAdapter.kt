/*
 * Shows a list of label strings, one per row, by writing each string into tvName. The constructor
 * copies the given list into a mutable list for the base adapter.
 */
package lenovo.sport.feature.health.fatigue.adapter

import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.health.databinding.ItemBreathLabelBinding

class LabelsAdapter(labels: List<String>) :
    BaseAdapter<String, ItemBreathLabelBinding>(ItemBreathLabelBinding::inflate, labels.toMutableList()) {


    override fun convert(holder: BaseViewHolder<ItemBreathLabelBinding>, item: String) {
        holder.binding.tvName.text = item
    }
}
