/*
 * Binds dial style choices to picker cells, each showing item.imgUrl and a check mark when
 * selected. A square resolution makes the container 96dp square, and shapeType 0 rounds the card
 * into a circle.
 */
package lenovo.sport.feature.device.dial.adpater

import android.view.View
import com.bumptech.glide.Glide
import lenovo.sport.common.network.entity.device.DialStyleModel
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.device.databinding.ItemDialStylePickerBinding

class CustomStylePickerAdapter(private val resolution: IntArray, private val shapeType: Int) :
    BaseAdapter<DialStyleModel, ItemDialStylePickerBinding>(ItemDialStylePickerBinding::inflate) {

    override fun convert(holder: BaseViewHolder<ItemDialStylePickerBinding>, item: DialStyleModel) {
        val isDefaultShape = shapeType == 0
        // Needs at least two entries in resolution. The size is forced only when width equals
        // height.
        if (resolution[0] == resolution[1]) {
            UIHelper.setViewSize(holder.binding.clContainer, dp96, dp96)
        }
        if (isDefaultShape) {
            // A 96dp radius on a cell at most 96dp wide makes it circular.
            holder.binding.cardView.radius = dp96.toFloat()
        }
        holder.binding.ivSelected.visibility = if (item.isSelect) View.VISIBLE else View.GONE
        Glide.with(context).load(item.imgUrl).into(holder.binding.ivContent)
    }


    private val dp96 = UIHelper.dp2px(96f)
}
