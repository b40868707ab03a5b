/*
 * Lists sport types, each row showing a name and icon looked up by categoryId through
 * SportTypeHelp, with a divider under every row but the last.
 */
package lenovo.sport.feature.sport.adapter

import android.view.View
import lenovo.sport.common.network.entity.sport.SportTypeModel
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.commponent.module.sport.SportTypeHelp
import lenovo.sport.feature.sport.databinding.AdapterSelectTypeItemBinding

class SelectTypeAdapter :
    BaseAdapter<SportTypeModel, AdapterSelectTypeItemBinding>(AdapterSelectTypeItemBinding::inflate) {

    override fun convert(
        holder: BaseViewHolder<AdapterSelectTypeItemBinding>,
        item: SportTypeModel,
    ) {
        val position = getItemPosition(item)
        // For 3 items, positions 0 and 1 show the divider and position 2 hides it.
        holder.binding.line.visibility = if (position == data.size -1 ) View.GONE else View.VISIBLE
        holder.binding.typeTv.text = context.getString(SportTypeHelp.getCategoryIDName(item.categoryId))
        holder.binding.typeIv.setImageResource(SportTypeHelp.getSportTypeIcon(item.categoryId))
    }

}
