/*
 * Binds each step-source entry to a dialog list row, choosing a phone or watch icon and the name
 * to display.
 */
package lenovo.sport.feature.health.adapter

import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.bean.StepSourceBean
import lenovo.sport.feature.health.databinding.DialogAdapterStepSourceItemBinding

class StepSourceAdapter :
    BaseAdapter<StepSourceBean, DialogAdapterStepSourceItemBinding>(DialogAdapterStepSourceItemBinding::inflate) {
    override fun convert(
        holder: BaseViewHolder<DialogAdapterStepSourceItemBinding>,
        item: StepSourceBean
    ) {
        // Only stepType 1 gets the phone icon; every other value, including unknown ones, falls
        // back to the watch icon.
        holder.binding.icon.setImageResource(
            if (item.stepType == 1) R.drawable.ic_step_source_phone else
                R.drawable.ic_step_source_watch
        )
        // Only the exact lowercase name "phone" is shown as "Phone"; any other name is shown as
        // is.
        holder.binding.name.text = if (item.stepName == "phone") "Phone" else item.stepName
    }
}
