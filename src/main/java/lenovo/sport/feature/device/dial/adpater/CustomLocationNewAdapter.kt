/*
 * Binds dial position choices to picker cells that show a three-part style preview (top, middle
 * and bottom images from the shared style) inside the llStyle block. The full bind sets the cell
 * size, corner rounding, margins, images, one of five placements and the check mark. The payload
 * bind only flips the check mark, so a selection change does not reload images or constraints. If
 * style is still null when a cell binds, that cell gets no images.
 */
package lenovo.sport.feature.device.dial.adpater

import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import lenovo.sport.common.network.entity.device.dial.GalleryStyleBean
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.device.databinding.ItemDialLocationPickerNewBinding
import lenovo.sport.feature.device.dial.bean.CustomPositionModel

class CustomLocationNewAdapter(private val resolution: IntArray, private val shapeType: Int) :
    BaseAdapter<CustomPositionModel, ItemDialLocationPickerNewBinding>(ItemDialLocationPickerNewBinding::inflate) {
    /**
     * Shared by every cell. It has to be assigned before binding, because convert reads it each
     * time.
     */
    var style: GalleryStyleBean? = null


    override fun convert(holder: BaseViewHolder<ItemDialLocationPickerNewBinding>, item: CustomPositionModel) {
        val isDefaultShape = shapeType == 0
        if (resolution[0] == resolution[1]) {
            UIHelper.setViewSize(holder.binding.clContainer, dp96, dp96)
        }
        // Round dials (shapeType 0) get 18dp of inset around the style block. Other shapes get 8dp
        // so the preview has more room.
        val margin18 = UIHelper.dp2px(18f)
        val margin8 = UIHelper.dp2px(8f)
        var mLeft = margin18
        var mRight = margin18
        if (isDefaultShape) {
            holder.binding.cardView.radius = dp96.toFloat()
        } else {
            mLeft = margin8
            mRight = margin8
        }
        val params = holder.binding.llStyle.layoutParams as ConstraintLayout.LayoutParams
        // setMargins takes left, top, right, bottom, so mLeft also sets the top and mRight the
        // bottom. The result is an even 18dp or 8dp inset on all sides.
        params.setMargins(mLeft, mRight, mLeft, mRight)
        holder.binding.llStyle.layoutParams = params
        // With no style set, the three image views keep whatever they last showed.
        style?.let {
            Glide.with(context).load(it.topImage).into(holder.binding.ivStyleTop)
            Glide.with(context).load(it.middleImage).into(holder.binding.ivStyleCenter)
            Glide.with(context).load(it.bottomImage).into(holder.binding.ivStyleBottom)
        }
        // Runs after the margins are set and works on the same LayoutParams instance, so both
        // changes reach the view together.
        adjustLayout(item.position, holder.binding)

        // 状态
        holder.binding.ivSelected.visibility = if (item.isSelect) View.VISIBLE else View.GONE

    }

    /**
     * Partial bind that only touches ivSelected. The images and constraints from the last full
     * bind stay in place.
     */
    override fun convert(
        holder: BaseViewHolder<ItemDialLocationPickerNewBinding>,
        item: CustomPositionModel,
        payloads: List<Any>
    ) {
        //只刷新选择状态
        holder.binding.ivSelected.visibility = if (item.isSelect) View.VISIBLE else View.GONE
    }

    //批量修改约束
    private fun adjustLayout(position: Int, binding: ItemDialLocationPickerNewBinding) {
        // The params are read, mutated and assigned back, which makes the view lay itself out
        // again.
        val params = binding.llStyle.layoutParams as ConstraintLayout.LayoutParams
        // PARENT_ID equals 0 and -1 is UNSET. Cases 1 to 3 pin the block to the top, centre or
        // bottom. Case 4 pins it top-start and case 5 top-end, and gravity aligns the block's
        // content to match. Any other number keeps the earlier constraints and gravity.
        when (position) {
            //上
            1 -> {
                params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                params.bottomToBottom = -1
                params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                binding.llStyle.gravity = Gravity.CENTER_HORIZONTAL
            }
            //中
            2 -> {
                params.topToTop = 0
                params.bottomToBottom = 0
                params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                binding.llStyle.gravity = Gravity.CENTER_HORIZONTAL
            }
            //下
            3 -> {
                params.topToTop = -1
                params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                binding.llStyle.gravity = Gravity.CENTER_HORIZONTAL
            }
            //左
            4 -> {
                params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                params.bottomToBottom = -1
                params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                params.endToEnd = -1
                binding.llStyle.gravity = Gravity.START
            }
            //右
            5 -> {
                params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                params.bottomToBottom = -1
                params.startToStart = -1
                params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                binding.llStyle.gravity = Gravity.END
            }
        }
        binding.llStyle.layoutParams = params
    }

    /**
     * Converted once per adapter instance and used for both the square cell size and the circular
     * radius.
     */
    private val dp96 = UIHelper.dp2px(96f)
}
