/*
 * Binds each dial module to a row that shows its name and icon, using selectColor as the
 * background for a selected row and white for any other.
 */
package lenovo.sport.feature.device.dial.adpater

import android.graphics.Color
import com.bumptech.glide.Glide
import lenovo.sport.common.network.entity.device.dial.DialModule
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.device.databinding.ItemDialBigModelBinding

class BigModelAdapter : BaseAdapter<DialModule, ItemDialBigModelBinding>(
    inflate = ItemDialBigModelBinding::inflate
) {
    /**
     * Parsed once per adapter instead of on every bind.
     */
    private val selectColor = Color.parseColor("#F6F6F6")

    override fun convert(holder: BaseViewHolder<ItemDialBigModelBinding>, item: DialModule) {
        holder.binding.tvModel.text = item.name

        // Glide loads the icon asynchronously, so the image can appear after the row is already on
        // screen.
        Glide.with(context).load(item.icon).into(holder.binding.ivModel)

        holder.binding.root.setBackgroundColor(if (item.isSelect) selectColor else Color.WHITE )
    }
}
