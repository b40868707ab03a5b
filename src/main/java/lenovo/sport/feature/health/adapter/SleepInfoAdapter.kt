/*
 * Shows SleepInfoModel items in two layouts, a title row and a content row, each writing
 * item.content into its only text view.
 */
package lenovo.sport.feature.health.adapter

import androidx.viewbinding.ViewBinding
import lenovo.sport.common.storage.model.SleepInfoModel
import lenovo.sport.commonui.viewHolder.BaseMultiAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.health.databinding.AdapterSleepInfoContentItemBinding
import lenovo.sport.feature.health.databinding.AdapterSleepInfoTitleItemBinding

/**
 * 类名:SleepInfoAdapter
 */
class SleepInfoAdapter : BaseMultiAdapter<SleepInfoModel>() {
    init {
        // Each key pairs a view type with a binding, and convert then tells rows apart by binding
        // class, not by key.
        addViewBinding(0, AdapterSleepInfoTitleItemBinding::inflate)
        addViewBinding(1, AdapterSleepInfoContentItemBinding::inflate)
    }

    /**
     * A binding of any other class matches neither branch and is left unchanged.
     */
    override fun convert(holder: BaseViewHolder<ViewBinding>, item: SleepInfoModel) {
        when (val binding = holder.binding) {
            is AdapterSleepInfoTitleItemBinding -> {
                binding.title.text = item.content
            }
            is AdapterSleepInfoContentItemBinding -> {
                binding.content.text = item.content
            }
        }
    }
}
