/*
 * Binds one market category per row, with its label name as the title and its apps in a nested
 * three-column grid. Clicks are reported through callback.
 */
package lenovo.sport.feature.device.appmarket.adpater

import androidx.recyclerview.widget.GridLayoutManager
import lenovo.sport.common.network.entity.device.AppMarketCategory
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.device.databinding.ItemAppMarketAppBinding

class AppMarketAppAdapter :
    BaseAdapter<AppMarketCategory, ItemAppMarketAppBinding>(ItemAppMarketAppBinding::inflate) {

    /**
     * When this is null, taps on titles and apps do nothing.
     */
    var callback: OnClickCallback? = null
    override fun convert(
        holder: BaseViewHolder<ItemAppMarketAppBinding>,
        item: AppMarketCategory
    ) {
        holder.binding.tvTitle.text = item.labelName

        holder.binding.rvApp.layoutManager = GridLayoutManager(context, 3)
        // A fresh inner adapter is made on each bind, so a recycled row never shows the apps of
        // its previous category.
        var adapter = AppMarketItemAdapter()
        holder.binding.rvApp.adapter = adapter

        holder.binding.llTitle.setOnClickListener {
            callback?.onItemMoreClick(item.labelId,item.labelName)
        }

        adapter.setList(item.apps)

        adapter.setOnItemClickListener { _, _, position ->
            callback?.onItemClick(adapter.getItem(position).id)
        }
    }

    interface OnClickCallback {
        fun onItemClick(id: Long)

        fun onItemMoreClick(labelId: Int, labelName: String)
    }
}
