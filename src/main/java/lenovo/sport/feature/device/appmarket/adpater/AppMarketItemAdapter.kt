/*
 * Binds app entities as grid cells with an icon, a name and a state badge, and both
 * AppMoreActivity and AppMarketAppAdapter use it. The badge follows isInstall the same way as in
 * AppMarketGameAdapter, but the cells have no type, summary or divider.
 */
package lenovo.sport.feature.device.appmarket.adpater

import android.graphics.Color
import android.view.View
import com.bumptech.glide.Glide
import lenovo.sport.common.network.entity.device.AppMarketEntity
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.databinding.ItemAppMarketItemBinding

class AppMarketItemAdapter :
    BaseAdapter<AppMarketEntity, ItemAppMarketItemBinding>(ItemAppMarketItemBinding::inflate) {
    override fun convert(holder: BaseViewHolder<ItemAppMarketItemBinding>, item: AppMarketEntity) {
        Glide.with(context).load(item.icon).into(holder.binding.ivIcon)
        holder.binding.tvName.text = item.name

        // In AppMoreActivity.refreshState, -1 means no device package matched. 1 means the device
        // version is not older than the market one, and 2 means the market version is newer. 0
        // hides the badge.
        if (item.isInstall == 0) {
            holder.binding.llState.visibility = View.GONE
        } else {
            holder.binding.llState.visibility = View.VISIBLE
            holder.binding.tvState.visibility = View.VISIBLE
            // The icon is hidden first, so a recycled cell shows the update icon only when its
            // current item is in state 2.
            holder.binding.ivUpdate.visibility = View.GONE
            if (item.isInstall == -1) {
                holder.binding.llState.background =
                    context.getDrawable(R.drawable.shape_fff1e6_r999)
                holder.binding.tvState.setTextColor(Color.parseColor("#FF7300"))
                holder.binding.tvState.text = context.getString(R.string.tip56)


            } else if (item.isInstall == 1) {
                holder.binding.llState.background =
                    context.getDrawable(R.drawable.shape_f6f6f6_r999)
                holder.binding.tvState.setTextColor(Color.parseColor("#999999"))
                holder.binding.tvState.text = context.getString(R.string.tip77)

            } else if (item.isInstall == 2) {
                holder.binding.llState.background =
                    context.getDrawable(R.drawable.shape_fff1e6_r999)
                holder.binding.tvState.setTextColor(Color.parseColor("#FF7300"))
                holder.binding.tvState.text = context.getString(R.string.tip52)
                holder.binding.ivUpdate.visibility = View.VISIBLE
            }
        }
    }
}
