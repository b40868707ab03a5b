/*
 * Binds ring category cells in a list. Each cell's width is fixed at creation to the window width
 * divided by 4.5, so about four and a half cells fit across. Each bind loads the icon with Glide
 * and sets the label.
 */
package lenovo.sport.feature.device.dial.ring.adapter

import android.text.TextUtils
import android.view.ViewGroup

import com.bumptech.glide.Glide

import lenovo.sport.common.network.entity.ring.RingListType
import lenovo.sport.commonui.databinding.ItemCategoryIconBinding
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder

/**
 * 铃声分类
 */
class RingTypeAdapter : BaseAdapter<RingListType, ItemCategoryIconBinding>(
    ItemCategoryIconBinding::inflate
) {
    override fun onCreateDefViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<ItemCategoryIconBinding> {
        val holder = super.onCreateDefViewHolder(parent, viewType)
        // For example, a 1080px window gives (1080 / 4.5) = 240px cells.
        holder.itemView.layoutParams.width = (UIHelper.getWindowWidth(context) / 4.5f).toInt()
        return holder
    }

    override fun convert(holder: BaseViewHolder<ItemCategoryIconBinding>, item: RingListType) {
        item.apply {
            // Empty icon or name values are skipped, so a recycled cell keeps whatever icon or
            // label it showed before.
            if (!TextUtils.isEmpty(icon)) {
                Glide.with(context).load(item.icon)
                    .into(holder.binding.ivTypeIcon)
            }
            if (!TextUtils.isEmpty(name)) {
                holder.binding.tvTypeLabel.text = item.name
            }
        }
    }
}
