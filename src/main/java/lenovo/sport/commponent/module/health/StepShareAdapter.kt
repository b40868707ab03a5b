/*
 * Binds share-picker items to a StepShareItemBinding row. An Int item is shown as a drawable
 * resource. Any other item is cast to StepShareBean.StepShareDetailBean: its thumbnail is loaded
 * and a selection marker is shown when select is true. The payload overload runs the base handling
 * first, then re-applies only the marker visibility for detail beans.
 */
package lenovo.sport.commponent.module.health

import android.view.View
import com.bumptech.glide.Glide
import lenovo.sport.common.network.entity.health.StepShareBean
import lenovo.sport.commonui.databinding.StepShareItemBinding
import lenovo.sport.commonui.utils.ImageUtil
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.commponent.R

class StepShareAdapter :
    BaseAdapter<Any, StepShareItemBinding>(StepShareItemBinding::inflate) {

    override fun convert(holder: BaseViewHolder<StepShareItemBinding>, item: Any) {
        with(holder.binding) {
            when (item) {
                is Int -> {
                    imageView.setImageResource(item)
                }
                else -> {
                    // Any item that is neither an Int nor a StepShareDetailBean makes this cast
                    // throw ClassCastException.
                    val bean = item as StepShareBean.StepShareDetailBean
                    Glide.with(context).load(bean.thumbnail)
                        .error(R.drawable.ic_share_icon_bg)
                        .into(imageView)
                    ImageUtil.load(imageView, bean.thumbnail)
                    // The marker is set in both branches of visibility, so a recycled row never
                    // keeps a stale marker.
                    selectPosition.visibility = if (bean.select) View.VISIBLE else View.GONE
                }

            }
        }
    }

    override fun convert(
        holder: BaseViewHolder<StepShareItemBinding>,
        item: Any,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        val binding = holder.binding
        if (item is StepShareBean.StepShareDetailBean) {
            // Non-bean items, such as Int resources, get no marker update here.
            binding.selectPosition.visibility = if (item.select) View.VISIBLE else View.GONE
        }
    }

}
