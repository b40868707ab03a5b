/*
 * Binds EQ setting entries into list rows and styles custom entries differently from all other
 * entries.
 */
package lenovo.sport.feature.device.adapter

import android.view.View
import androidx.core.content.ContextCompat
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.databinding.AdapterEqSettingItemBinding
import lenovo.sport.feature.device.eq.EQSettingBean

class EQSettingAdapter : BaseAdapter<EQSettingBean, AdapterEqSettingItemBinding>(AdapterEqSettingItemBinding::inflate) {

    override fun convert(holder: BaseViewHolder<AdapterEqSettingItemBinding>, item: EQSettingBean) {
        holder.binding.apply {
            tvTitle.text = item.title
            // Custom entries use color_ff7300 and all others use color_333333; both branches
            // assign a color, so a recycled row never keeps the previous entry's color.
            tvTitle.setTextColor(ContextCompat.getColor(context, if (item.isCustom) R.color.color_ff7300 else R.color.color_333333))
            line.visibility = if (item.isCustom) View.GONE else View.VISIBLE
            // For custom entries the divider and check indicator are hidden. isSelected is still
            // set from check, so the selection state is kept even while the indicator is hidden.
            checkState.visibility = if (item.isCustom) View.GONE else View.VISIBLE
            checkState.isSelected = item.check
        }
    }
}
