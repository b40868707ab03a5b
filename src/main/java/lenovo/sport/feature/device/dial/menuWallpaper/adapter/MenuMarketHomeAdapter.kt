/*
 * Binds each home-page section, a style with its wallpapers, to a row holding the style name and a
 * nested three-column grid of tiles. Each bind builds a fresh MenuMarketItemAdapter from the
 * section's voList. Tile taps and the row's "more" tap are forwarded to the one listener the host
 * sets here.
 */
package lenovo.sport.feature.device.dial.menuWallpaper.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import lenovo.sport.common.network.entity.menubg.MenuWallpaperHome
import lenovo.sport.commonui.databinding.ItemMenuListLayoutBinding
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder

class MenuMarketHomeAdapter :
    BaseAdapter<MenuWallpaperHome, ItemMenuListLayoutBinding>(ItemMenuListLayoutBinding::inflate) {

    var listener: MyClickListener? = null

    override fun convert(holder: BaseViewHolder<ItemMenuListLayoutBinding>, item: MenuWallpaperHome) {
        holder.binding.tvMenuTypeName.text = item.styleName
        // A new child adapter and layout manager are made on every bind, so a recycled row never
        // shows the previous section's tiles.
        val adapter = MenuMarketItemAdapter(item.voList.toMutableList())
        val gridLayoutManager = GridLayoutManager(context, 3)
        gridLayoutManager.orientation = RecyclerView.VERTICAL
        holder.binding.rvMenu.layoutManager = gridLayoutManager
        holder.binding.rvMenu.adapter = adapter

        holder.binding.clMore.setOnClickListener {
            // listener is read at click time, so setting it after binding still works; while it is
            // null the tap does nothing.
            listener?.onClickMore(item.styleId,item.styleName)
        }

        // The child listener only relays the tapped menuId upward, so the host handles every
        // section's tiles through onClickItem.
        adapter.listener = object : MenuMarketItemAdapter.OnMenuClickListener {
            override fun onClick(menuId: Long) {
                listener?.onClickItem(menuId)
            }
        }
    }

    interface MyClickListener {
        fun onClickMore(styleId: Int,styleName: String)
        fun onClickItem(menuId: Long)
    }
}
