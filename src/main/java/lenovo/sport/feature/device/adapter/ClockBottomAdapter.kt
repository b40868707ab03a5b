package lenovo.sport.feature.device.adapter

import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.device.databinding.ItemDialogHeartRemindSetBinding

/**
 * Multi-select list of option strings. The selection lives in a separate list of 0/1 flags,
 * matched to rows by position.
 */
class ClockBottomAdapter(data: MutableList<String>) : BaseAdapter<String, ItemDialogHeartRemindSetBinding>(ItemDialogHeartRemindSetBinding::inflate,data){

    private var selectIndexs: MutableList<Int> = ArrayList()
    override fun convert(holder: BaseViewHolder<ItemDialogHeartRemindSetBinding>, item: String) {
        with(holder.binding){
            tvTextView.text = item
            // selectIndexs must be given through setSelect with at least one entry per row before
            // binding. Otherwise this lookup goes out of bounds.
            ivSelect.isSelected = selectIndexs[holder.layoutPosition] == 1
        }
    }

    fun setSelect(list: MutableList<Int>){
        // The caller's list itself is kept, not a copy. Toggles made by clickSelect show up in
        // that list, and getSelect returns the same object.
        this.selectIndexs = list
    }
    fun clickSelect(index: Int){
        val it = selectIndexs[index]
        // Any value other than 1, not just 0, flips to 1.
        selectIndexs[index] = if (it == 1) 0 else 1
        notifyDataSetChanged()
    }
    fun getSelect() = selectIndexs
}
