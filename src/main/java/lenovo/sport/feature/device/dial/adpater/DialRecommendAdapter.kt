/*
 * Fills cells for recommended dials, each one third of the window wide, with a Glide-loaded
 * preview image and the dial name. When the adapter is built with isExchange set, each cell also
 * gets a tip line. The item's isStep and type fields decide that tip's text and whether the bonus
 * icon shows.
 */
package lenovo.sport.feature.device.dial.adpater

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import lenovo.sport.common.network.entity.device.dial.DialRecommendedModel
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.databinding.ItemMarketDialListBinding

/**
 * The base adapter gets a mutable copy of list made at construction, so a later assignment to list
 * does not reach it.
 */
class DialRecommendAdapter(
    var list: List<DialRecommendedModel>,
    private val isExchange: Boolean = false

) : BaseAdapter<DialRecommendedModel, ItemMarketDialListBinding>(
    ItemMarketDialListBinding::inflate,
    list.toMutableList()
) {
    override fun onCreateDefViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<ItemMarketDialListBinding> {
        val viewHolder = super.onCreateDefViewHolder(parent, viewType)
        viewHolder.itemView.apply {
            // Integer division of the window width: a 1080 px window gives 360 px per cell.
            layoutParams.width = UIHelper.getWindowWidth(context) / 3
        }
        return viewHolder
    }

    override fun convert(holder: BaseViewHolder<ItemMarketDialListBinding>, item: DialRecommendedModel) {
        if (!TextUtils.isEmpty(item.imgUrl)) {
            Glide.with(context).load(item.imgUrl).into(holder.binding.ivImage)
        }
        if (!TextUtils.isEmpty(item.name)) {
            holder.binding.tvTitle.text = item.name
        }
        // Without isExchange only the image and title are bound, and the tip and bonus views are
        // left untouched.
        if (!isExchange) return

        // isStep wins over type: an item with isStep 1 and type 3 still shows the tip77 text and
        // no bonus icon.
        if (item.isStep == 1L) {
            holder.binding.ivBonus.visibility = View.GONE
            holder.binding.tvTip.text = context.getString(R.string.tip77)
        } else if (item.type == 3L) {
            holder.binding.tvTip.text = "${item.bonusPrice}"
            holder.binding.ivBonus.visibility = View.VISIBLE
        } else {
            holder.binding.ivBonus.visibility = View.GONE
            holder.binding.tvTip.text = context.getString(R.string.dial_new_not_install)
        }
    }

}
