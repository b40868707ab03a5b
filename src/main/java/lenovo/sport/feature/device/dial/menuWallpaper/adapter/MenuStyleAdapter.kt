/*
 * Shows style categories as tiles with an icon and a label. Each tile's width is fixed when its
 * holder is created, so every recycled holder keeps it.
 */
package lenovo.sport.feature.device.dial.menuWallpaper.adapter

import android.text.TextUtils
import android.view.ViewGroup

import com.bumptech.glide.Glide

import lenovo.sport.common.network.entity.menubg.MenuWallpaperStyle
import lenovo.sport.commonui.databinding.ItemCategoryIconBinding
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder

class MenuStyleAdapter : BaseAdapter<MenuWallpaperStyle, ItemCategoryIconBinding>(ItemCategoryIconBinding::inflate) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ItemCategoryIconBinding> {
        val viewHolder = super.onCreateDefViewHolder(parent, viewType)
        val lp = viewHolder.itemView.layoutParams
        // The window width is split by 4.5 and truncated, so a 1080 px window gives 240 px tiles
        // and four and a half fit across.
        lp.width = (UIHelper.getWindowWidth(context) / 4.5f).toInt()
        return viewHolder
    }

    override fun convert(holder: BaseViewHolder<ItemCategoryIconBinding>, item: MenuWallpaperStyle) {
        // When icon or styleName is empty, nothing is loaded or set, and that view is left
        // unchanged.
        if (!TextUtils.isEmpty(item.icon))
            Glide.with(context).load(item.icon).into(holder.binding.ivTypeIcon)

        if (!TextUtils.isEmpty(item.styleName))
            holder.binding.tvTypeLabel.text = item.styleName
    }
}
