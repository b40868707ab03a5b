/*
 * Binds one wallpaper tile: image, name and a status label chosen by showState. Tapping the tile
 * reports the item's id through listener, which MenuMarketHomeAdapter sets for each nested grid.
 */
package lenovo.sport.feature.device.dial.menuWallpaper.adapter

import android.widget.TextView

import lenovo.sport.common.network.entity.menubg.MenuWallpaperEntity
import lenovo.sport.common.storage.UserDao
import lenovo.sport.commonui.databinding.ItemMarketMenuListBinding
import lenovo.sport.commonui.utils.ImageUtil
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.device.R

class MenuMarketItemAdapter(list: MutableList<MenuWallpaperEntity>) :
    BaseAdapter<MenuWallpaperEntity, ItemMarketMenuListBinding>(
        ItemMarketMenuListBinding::inflate,
        list
    ) {

    var listener: OnMenuClickListener? = null

    override fun convert(holder: BaseViewHolder<ItemMarketMenuListBinding>, item: MenuWallpaperEntity) {
        ImageUtil.load(context, item.imgUrl, holder.binding.ivImage)
        holder.binding.tvTitle.text = item.wallpaperName
        showState(holder.binding.tvTip, item)
        // The handler is set again on each bind so it captures the item now shown, not one from a
        // recycled position.
        holder.itemView.setOnClickListener {
            listener?.onClick(item.id)
        }
    }

    /**
     * Checks run in order: setupStatus 1 wins over everything. Otherwise any type but 1 shows the
     * price, and type 1 shows dial_new_not_install, replaced by tip_21_0623_03 for VIP users when
     * dollar or price is above zero.
     */
    private fun showState(tvTip: TextView, item: MenuWallpaperEntity) {
        if (item.setupStatus == 1) {
            tvTip.text = context.getString(R.string.tip77)
            return
        }

        if (item.type != 1) {
            // The price is shown with two decimals, so a price of 3.5 displays as "￥ 3.50".
            tvTip.text = String.format("￥ %.2f", item.price)
        } else {
            tvTip.text = context.getString(R.string.dial_new_not_install)
            if (UserDao.isVip()) {
                if (item.dollar > 0 || item.price > 0) {
                    tvTip.text = context.getString(R.string.tip_21_0623_03)
                }
            }
        }
    }

    interface OnMenuClickListener {
        fun onClick(menuId: Long)
    }
}
