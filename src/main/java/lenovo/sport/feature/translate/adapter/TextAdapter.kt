/*
 * Binds each TextEntity record to a row showing its source text in tvBefore and its translation in
 * tvAfter.
 */
package lenovo.sport.feature.translate.adapter

import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.commponent.module.translate.TextEntity
import lenovo.sport.feature.translate.databinding.ItemTextRecordBinding

class TextAdapter : BaseAdapter<TextEntity, ItemTextRecordBinding>(
    ItemTextRecordBinding::inflate
) {
    /**
     * Both fields are set on every bind, so a recycled row keeps no text from its previous item.
     */
    override fun convert(holder: BaseViewHolder<ItemTextRecordBinding>, item: TextEntity) {
        holder.binding.tvBefore.text = item.beforeStr
        holder.binding.tvAfter.text = item.afterStr
    }
}
