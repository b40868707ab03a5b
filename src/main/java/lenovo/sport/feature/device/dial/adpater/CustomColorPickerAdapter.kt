/*
 * Binds gallery colors as swatches. The full bind paints the swatch from the item's RGB parts and
 * sets the selection ring. The payload bind only toggles the ring, so a payload refresh leaves the
 * swatch color as the last full bind set it.
 */
package lenovo.sport.feature.device.dial.adpater

import android.graphics.Color
import android.view.View
import lenovo.sport.common.network.entity.device.dial.GalleryColorBean
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.databinding.ItemDialColorPickerBinding

class CustomColorPickerAdapter : BaseAdapter<GalleryColorBean, ItemDialColorPickerBinding>(
        inflate = ItemDialColorPickerBinding::inflate) {

    override fun convert(holder: BaseViewHolder<ItemDialColorPickerBinding>, item: GalleryColorBean) {
        // Color.rgb builds an opaque color, so each part is expected in 0..255.
        val rgb = Color.rgb(item.rgbR, item.rgbG, item.rgbB)
        holder.binding.imgColor.setBackgroundColor(rgb)
        if (item.isSelect) {
            holder.binding.ivSelect.visibility = View.VISIBLE
            holder.binding.ivSelect.setImageResource(R.drawable.shape_round_transp_line_40)
        } else {
            // GONE, not INVISIBLE, so an unselected swatch gives the ring no space.
            holder.binding.ivSelect.visibility = View.GONE
        }
    }

    /**
     * Used for updates that carry payloads; it does not touch the background and relies on an
     * earlier full bind for the swatch color.
     */
    override fun convert(holder: BaseViewHolder<ItemDialColorPickerBinding>, item: GalleryColorBean, payloads: List<Any>) {
        if (item.isSelect) {
            holder.binding.ivSelect.visibility = View.VISIBLE
            holder.binding.ivSelect.setImageResource(R.drawable.shape_round_transp_line_40)
        } else {
            holder.binding.ivSelect.visibility = View.GONE
        }
    }
}
