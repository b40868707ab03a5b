/*
 * Shows a list of label strings, writing each one into the row's tvName. The constructor passes a
 * mutable copy of the given list to the base adapter, so the caller's list is not used directly.
 */
package lenovo.sport.feature.health.fatigue.adapter

import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.health.databinding.ItemBreathLabelExplanationBinding

class LabelsExplanationAdapter(labels: List<String>) :
    BaseAdapter<String, ItemBreathLabelExplanationBinding>(ItemBreathLabelExplanationBinding::inflate, labels.toMutableList()) {


    override fun convert(
        holder: BaseViewHolder<ItemBreathLabelExplanationBinding>,
        item: String
    ) {
        holder.binding.tvName.text = item
    }
}
