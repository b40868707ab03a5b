/*
 * Fills cells from DialModel items with a preview image and a name, and the width of each cell
 * comes from the constructor.
 */
package lenovo.sport.feature.device.dial.adpater

import lenovo.sport.common.network.entity.device.DialModel
import lenovo.sport.commonui.utils.ImageUtil
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.device.databinding.ItemMarketDialListBinding

class MyDialListAdapter(val width: Int) :
    BaseAdapter<DialModel, ItemMarketDialListBinding>(ItemMarketDialListBinding::inflate) {


    override fun convert(holder: BaseViewHolder<ItemMarketDialListBinding>, item: DialModel) {
        // Sizing happens in convert rather than at holder creation, so the cell is sized again
        // each time it is bound.
        UIHelper.setViewSize(holder.binding.llMain, width, -1)
        ImageUtil.load(context, item.imgUrl, holder.binding.ivImage)
        holder.binding.tvTitle.text = item.name
    }
}
