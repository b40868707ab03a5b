/*
 * Binds menu wallpaper entities to the dial tile layout. Each tile loads imgUrl through ImageUtil,
 * shows wallpaperName and always hides the label.
 */
package lenovo.sport.watch.android.view.device.home.adapter

import android.view.View
import lenovo.sport.common.network.entity.menubg.MenuWallpaperEntity
import lenovo.sport.commonui.utils.ImageUtil
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.watch.android.databinding.ItemDeviceHomeDialBinding

class DeviceMenuWallpaperAdapter : BaseAdapter<MenuWallpaperEntity, ItemDeviceHomeDialBinding>(ItemDeviceHomeDialBinding::inflate) {
    /**
     * Read on each bind, where false dims the tile to 0.4 alpha. Changing it affects only tiles
     * that are bound afterwards.
     */
    var hasConnectDevice = false

    override fun convert(
        holder: BaseViewHolder<ItemDeviceHomeDialBinding>,
        item: MenuWallpaperEntity
    ) {
        with(holder.binding) {
            root.alpha = if (hasConnectDevice) 1.0f else 0.4f
            ImageUtil.load(context, item.imgUrl, dialImg)
            dialName.text = item.wallpaperName
            dialLabel.visibility = View.GONE
        }
    }
}
