/*
 * Binds AI dial entries into grid cards. The card width is set from outside. Each card shows
 * either the item's icon or one shared default image, along with the item's name and a selection
 * mark.
 */
package lenovo.sport.feature.device.aigc

import android.view.View
import lenovo.sport.common.network.entity.aigc.AiDialBean
import lenovo.sport.commonui.utils.ImageUtil
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.databinding.ItemAiDialPlateBinding

class AiDialAdapter :
    BaseAdapter<AiDialBean, ItemAiDialPlateBinding>(ItemAiDialPlateBinding::inflate) {

    /**
     * The width is read in convert, so the change only reaches items bound after this call.
     */
    fun setWidth(width: Int){
        mWidth = width
    }
    // when set, every item shows the default style image instead of its icon
    var isDefault = false
    private var mWidth = 0
    override fun convert(holder: BaseViewHolder<ItemAiDialPlateBinding>, item: AiDialBean) {
        holder.binding.itemAiCv.layoutParams.width = mWidth
        if (isDefault) {
            ImageUtil.load(context, R.drawable.ic_ai_style_default, holder.binding.itemAiAidlIv)
        } else {
            ImageUtil.load(context, item.icon, holder.binding.itemAiAidlIv)
        }
        holder.binding.itemAiAidlTv.text = item.name
        // GONE rather than INVISIBLE, so the mark takes no space on unselected items.
        holder.binding.itemAiAidlSelect.visibility = if (item.select) View.VISIBLE else View.GONE
    }
}
