/*
 * Binds HealthTotalContentBean rows showing a time text, a value, an optional description, a
 * trailing arrow and a divider. The arrow's visibility is fixed by the constructor flag for every
 * row.
 */
package lenovo.sport.feature.health.adapter

import android.text.TextUtils
import android.view.View
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.health.bean.HealthTotalContentBean
import lenovo.sport.feature.health.databinding.AdapterHealthDetailItemBinding

/**
 * 类名:HealthDetailAdapter
 */
class HealthDetailAdapter(private var isShowArrow: Boolean) :
    BaseAdapter<HealthTotalContentBean, AdapterHealthDetailItemBinding>(AdapterHealthDetailItemBinding::inflate) {
    override fun convert(holder: BaseViewHolder<AdapterHealthDetailItemBinding>, item: HealthTotalContentBean) {
        holder.binding.content.text = item.timeContent
        holder.binding.title.text = item.value
        // The divider is hidden only on the last position, so with 3 items only the row at
        // position 2 loses it.
        holder.binding.line.visibility = if (getItemPosition(item) == data.size - 1) View.GONE else View.VISIBLE
        holder.binding.right.visibility = if (isShowArrow) View.VISIBLE else View.GONE
        // Both branches set visibility because holders are recycled, and a null or empty valueDesc
        // hides the description.
        if (TextUtils.isEmpty(item.valueDesc)) {
            holder.binding.titleDesc.visibility = View.GONE
        } else {
            holder.binding.titleDesc.visibility = View.VISIBLE
            holder.binding.titleDesc.text = item.valueDesc
        }

    }
}
