/*
 * Binds each position choice for a custom dial to one picker cell. The cell shows the single image
 * from styleUrl, pinned to the top, middle or bottom of its container by the item's position
 * number, with a check mark when the item is selected. The constructor's resolution and shapeType
 * decide the cell's size and rounding. styleUrl should be set before items are bound, because
 * every convert call loads it.
 */
package lenovo.sport.feature.device.dial.adpater

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.device.databinding.ItemDialLocationPickerBinding
import lenovo.sport.feature.device.dial.bean.CustomPositionModel

class CustomLocationAdapter(private val resolution: IntArray, private val shapeType: Int) :
    BaseAdapter<CustomPositionModel, ItemDialLocationPickerBinding>(ItemDialLocationPickerBinding::inflate) {
    /**
     * Shared by all cells. Each bind reloads it into ivContent, so changing it affects only cells
     * bound afterwards.
     */
    var styleUrl: String = ""

    override fun convert(holder: BaseViewHolder<ItemDialLocationPickerBinding>, item: CustomPositionModel) {
        val isDefaultShape = shapeType == 0
        // Reads indexes 0 and 1, so resolution needs at least two entries. Only a square
        // resolution, for example 454 by 454, forces the container to 96dp by 96dp.
        if (resolution[0] == resolution[1]) {
            UIHelper.setViewSize(holder.binding.clContainer, dp96, dp96)
        }
        if (isDefaultShape) {
            // A 96dp corner radius is at least half of a 96dp side, so the card is clipped to a
            // circle when shapeType is 0.
            holder.binding.cardView.radius = dp96.toFloat()
        }
        val params = holder.binding.ivContent.layoutParams as ConstraintLayout.LayoutParams
        holder.binding.ivContent.layoutParams = adjust(item.position, params)
        holder.binding.ivSelected.visibility = if (item.isSelect) View.VISIBLE else View.GONE
        Glide.with(context).load(styleUrl).into(holder.binding.ivContent)

    }

    /**
     * Mutates and returns the same params object. PARENT_ID equals 0 and -1 is UNSET, so 1 pins
     * the image to the top, 2 centres it and 3 pins it to the bottom. Any other number leaves the
     * constraints as they were.
     */
    private fun adjust(position: Int, layoutParams: ConstraintLayout.LayoutParams): ConstraintLayout.LayoutParams {
        when (position) {
            //上
            1 -> {
                layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.bottomToBottom = -1
                layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.endToEnd = 0

            }
            //中
            2 -> {
                layoutParams.topToTop = 0
                layoutParams.bottomToBottom = 0
                layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            }
            //下
            3 -> {
                layoutParams.topToTop = -1
                layoutParams.bottomToBottom = 0
                layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            }
        }
        return layoutParams
    }

    private val dp96 = UIHelper.dp2px(96f)
}
