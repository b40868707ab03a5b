/*
 * Shows each label string in its own row by setting tvName. The given list is copied into a new
 * mutable list before it is handed to the base adapter.
 */
package lenovo.sport.feature.health.fatigue.adapter

import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.health.databinding.ItemBreathLabelContentBinding

class LabelsContentAdapter(labels: List<String>) :
    BaseAdapter<String, ItemBreathLabelContentBinding>(ItemBreathLabelContentBinding::inflate, labels.toMutableList()) {


    override fun convert(holder: BaseViewHolder<ItemBreathLabelContentBinding>, item: String) {
        holder.binding.tvName.text = item
    }
}
