/*
 * Fills category cells with an icon and a label, each cell a fixed fraction of the window width.
 * The icon can come from a remote URL, a local resource id, or both.
 */
package lenovo.sport.feature.device.dial.adpater

import android.text.TextUtils
import android.view.ViewGroup
import com.bumptech.glide.Glide
import lenovo.sport.common.network.entity.device.dial.DialTypeModel
import lenovo.sport.commonui.databinding.ItemCategoryIconBinding
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder

class DialTypeAdapter(
    var list: List<DialTypeModel>
) : BaseAdapter<DialTypeModel, ItemCategoryIconBinding>(
    ItemCategoryIconBinding::inflate,
    list.toMutableList()
) {
    override fun onCreateDefViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<ItemCategoryIconBinding> {
        val viewHolder = super.onCreateDefViewHolder(parent, viewType)
        viewHolder.itemView.apply {
            // Float division keeps the fraction: a 1080 px window gives 240 px, so four and a half
            // cells span the width.
            layoutParams.width = (UIHelper.getWindowWidth(context) / 4.5f).toInt()
        }
        return viewHolder
    }

    override fun convert(holder: BaseViewHolder<ItemCategoryIconBinding>, item: DialTypeModel) {
        if (!TextUtils.isEmpty(item.icon)) {
            Glide.with(context).load(item.icon).into(holder.binding.ivTypeIcon)
        }
        // A nonzero local id is loaded after the URL into the same ImageView. When both are set,
        // Glide's later request replaces the remote one.
        if (item.iconLocal != 0) {
            Glide.with(context).load(item.iconLocal).into(holder.binding.ivTypeIcon)

        }
        if (!TextUtils.isEmpty(item.name)) {
            holder.binding.tvTypeLabel.text = item.name
        }
    }

}
