/*
 * Binds app entities as list rows with icon, name, type and summary. Each row also gets a state
 * badge chosen by isInstall and a divider that is hidden under the last row.
 */
package lenovo.sport.feature.device.appmarket.adpater

import android.graphics.Color
import android.view.View
import com.bumptech.glide.Glide
import lenovo.sport.common.network.entity.device.AppMarketEntity
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.databinding.ItemAppMarketGameBinding

class AppMarketGameAdapter : BaseAdapter<AppMarketEntity, ItemAppMarketGameBinding>(ItemAppMarketGameBinding::inflate){
    override fun convert(holder: BaseViewHolder<ItemAppMarketGameBinding>, item: AppMarketEntity) {
        Glide.with(context).load(item.icon).into(holder.binding.ivIcon)
        holder.binding.tvName.text = item.name
        holder.binding.tvType.text = item.type
        holder.binding.tvSummary.text = item.summary


        // 0 hides the badge entirely. -1, 1 and 2 show it with their own background, text colour
        // and string, and only 2 also shows the update icon.
        if (item.isInstall == 0) {
            holder.binding.llState.visibility = View.GONE
            return
        } else {
            holder.binding.llState.visibility = View.VISIBLE
            holder.binding.tvState.visibility = View.VISIBLE
            // This is reset on every bind because a recycled row may still show the icon from an
            // earlier item in state 2.
            holder.binding.ivUpdate.visibility = View.GONE
            // -1 and 2 share the orange text colour and the same background drawable, while 1 uses
            // grey text and a different drawable.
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
        // Compares the item's position with itemCount - 1, so with four rows only index 3 loses
        // its divider.
        holder.binding.line.visibility = if (getItemPosition(item) == itemCount - 1) View.GONE else View.VISIBLE

    }

}
