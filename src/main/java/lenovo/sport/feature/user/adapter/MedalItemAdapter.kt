/*
 * Binds medal entries to list rows through the shared BaseAdapter: each row shows the medal name
 * and loads one of two large images into the same ImageView with Glide.
 */
package lenovo.sport.feature.user.adapter

import com.bumptech.glide.Glide
import lenovo.sport.common.network.entity.user.MedalItemModel
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.user.databinding.ItemMedalitemBinding

// Shows each medal's name and its coloured image if obtained, otherwise the colourless one.
class MedalItemAdapter(list: List<MedalItemModel>) :
    BaseAdapter<MedalItemModel, ItemMedalitemBinding>(ItemMedalitemBinding::inflate, list.toMutableList()) {
    override fun convert(
        holder: BaseViewHolder<ItemMedalitemBinding>,
        item: MedalItemModel
    ) {
        holder.binding.tvName.text = item.medalName
        // Only the value 1 counts as obtained; any other value, 0 included, falls through to the
        // colourless image.
        if (item.isObtain == 1) {
            Glide.with(context)
                .load(item.colourBigImg)
                .into(holder.binding.ivImage)
        }else {
            Glide.with(context)
                .load(item.colourlessBigImg)
                .into(holder.binding.ivImage)
        }
    }
}
