/*
 * Binds gallery styles to picker cells. Each item supplies its own top, middle and bottom images,
 * which are laid out in llStyle. The full bind sets the size, rounding, margins, images and check
 * mark. The payload bind updates only the check mark, so the three images are not reloaded when
 * the selection changes.
 */
package lenovo.sport.feature.device.dial.adpater

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import lenovo.sport.common.network.entity.device.dial.GalleryStyleBean
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.device.databinding.ItemDialStylePickerNewBinding

class CustomStylePickerNewAdapter(private val resolution: IntArray, private val shapeType: Int) :
    BaseAdapter<GalleryStyleBean, ItemDialStylePickerNewBinding>(ItemDialStylePickerNewBinding::inflate) {

    override fun convert(holder: BaseViewHolder<ItemDialStylePickerNewBinding>, item: GalleryStyleBean) {
        val isDefaultShape = shapeType == 0
        if (resolution[0] == resolution[1]) {
            UIHelper.setViewSize(holder.binding.clContainer, dp96, dp96)
        }
        // 18dp applies to round dials and 8dp to all other shapes.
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
        // The order is left, top, right, bottom, so both values give an even inset on every side,
        // for example 8dp all round on a non-round dial.
        params.setMargins(mLeft, mRight, mLeft, mRight)
        holder.binding.llStyle.layoutParams = params

        // All three images are loaded on every full bind, so a recycled cell shows only this
        // item's pictures.
        Glide.with(context).load(item.topImage).into(holder.binding.ivStyleTop)
        Glide.with(context).load(item.middleImage).into(holder.binding.ivStyleCenter)
        Glide.with(context).load(item.bottomImage).into(holder.binding.ivStyleBottom)

        holder.binding.ivSelected.visibility = if (item.isSelect) View.VISIBLE else View.GONE
    }

    /**
     * Partial refresh that leaves the images and margins from the last full bind untouched.
     */
    override fun convert(
        holder: BaseViewHolder<ItemDialStylePickerNewBinding>,
        item: GalleryStyleBean,
        payloads: List<Any>
    ) {
        //只刷新选择状态
        holder.binding.ivSelected.visibility = if (item.isSelect) View.VISIBLE else View.GONE
    }


    private val dp96 = UIHelper.dp2px(96f)
}
