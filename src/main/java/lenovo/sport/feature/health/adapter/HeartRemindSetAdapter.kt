/*
 * Lists strings and marks the one row whose position equals select.
 */
package lenovo.sport.feature.health.adapter

import lenovo.sport.commonui.databinding.ItemDialogHeartRemindSetBinding
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder

/**
 * 类名:HeartRemindSetAdapter
 */
class HeartRemindSetAdapter(data: List<String>) :
    BaseAdapter<String, ItemDialogHeartRemindSetBinding>(
        ItemDialogHeartRemindSetBinding::inflate,
        data.toMutableList()
    ) {
    /**
     * The setter redraws every row so the old mark clears and the new one shows. An index outside
     * the list marks no row.
     */
    var select: Int = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder<ItemDialogHeartRemindSetBinding>, item: String) {
        holder.binding.tvTextView.text = item
        holder.binding.ivSelect.isSelected = select == holder.layoutPosition
    }
}
