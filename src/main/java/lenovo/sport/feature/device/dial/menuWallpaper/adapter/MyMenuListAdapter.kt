/*
 * Binds the user's own wallpapers into tiles showing an image and a name, each as wide as the
 * width given to the constructor. This adapter sets no click handling.
 */
package lenovo.sport.feature.device.dial.menuWallpaper.adapter

import android.view.ViewGroup

import lenovo.sport.common.network.entity.menubg.MenuWallpaperEntity
import lenovo.sport.commonui.utils.ImageUtil
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.device.databinding.ItemMarketDialListBinding

class MyMenuListAdapter(val width: Int) :
    BaseAdapter<MenuWallpaperEntity, ItemMarketDialListBinding>(ItemMarketDialListBinding::inflate) {

    override fun convert(holder: BaseViewHolder<ItemMarketDialListBinding>, item: MenuWallpaperEntity) {
        // The width is applied on every bind and the height fills the parent, so all tiles share
        // the caller's width whatever the layout declares.
        UIHelper.setViewSize(holder.binding.llMain, width, ViewGroup.LayoutParams.MATCH_PARENT)
        ImageUtil.load(context, item.imgUrl, holder.binding.ivImage)
        holder.binding.tvTitle.text = item.wallpaperName
    }
}
