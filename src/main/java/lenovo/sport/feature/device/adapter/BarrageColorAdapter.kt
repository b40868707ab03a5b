/*
 * Binds a list of barrage colour choices. Each row fills its inner view with the item's colour and
 * marks the checked item with a different row background.
 */
package lenovo.sport.feature.device.adapter

import androidx.core.content.ContextCompat
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.barrage.BarrageColorBean
import lenovo.sport.feature.device.databinding.AdapterBarrageColorItemBinding

class BarrageColorAdapter : BaseAdapter<BarrageColorBean, AdapterBarrageColorItemBinding>(
    AdapterBarrageColorItemBinding::inflate
) {
    override fun convert(
        holder: BaseViewHolder<AdapterBarrageColorItemBinding>,
        item: BarrageColorBean
    ) {
        // Selection is shown only by swapping the row background between the two drawables. This
        // adapter never changes item.check itself.
        holder.itemView.setBackgroundResource(
            if (item.check)
                R.drawable.shape_ff7300_stroke_s8
            else
                R.drawable.shape_white_r8
        )
        // item.color is used as a colour resource id and resolved through ContextCompat. It is not
        // a raw ARGB value.
        holder.binding.bgIv.setBackgroundColor(ContextCompat.getColor(context, item.color))
    }

}
