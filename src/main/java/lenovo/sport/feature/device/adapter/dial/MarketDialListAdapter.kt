/*
 * Binds market dials into list rows and adds a bonus branch keyed on the areaId given at
 * construction. Row clicks go to an optional listener with the dial id as a string, that areaId
 * and the equipment id. The listener is read when a click happens, so it may be assigned after the
 * adapter is built.
 */
package lenovo.sport.feature.device.adapter.dial

import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import lenovo.sport.common.network.entity.device.DialModel
import lenovo.sport.common.storage.UserDao
import lenovo.sport.commonui.utils.ImageUtil
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.databinding.ItemMarketDialListBinding

class MarketDialListAdapter(list: MutableList<DialModel>, val areaId: Int = -1) :
    BaseAdapter<DialModel, ItemMarketDialListBinding>(ItemMarketDialListBinding::inflate, list) {
    override fun convert(holder: BaseViewHolder<ItemMarketDialListBinding>, item: DialModel) {
        ImageUtil.load(context, item.imgUrl, holder.binding.ivImage)
        holder.binding.tvTitle.text = item.name
        showState(holder.binding.tvTip, item, holder.binding.ivBonus)
        // The click handler is reattached on every bind so it captures the item now shown in the
        // recycled row. With no listener set, the click does nothing.
        holder.itemView.setOnClickListener {
            listener?.onDialDetailClick(item.id.toString(), areaId, item.equipmentId)
        }
    }

    private fun showState(tvTip: TextView, item: DialModel, ivBonus: ImageView) {
        // The bonus icon is hidden first on every bind, so a recycled row never keeps it from an
        // earlier dial.
        ivBonus.isVisible = false
        if (item.isStep == 1) {
            tvTip.text = context.getString(R.string.tip77)
        } else if (item.type == 2) {
            tvTip.text = String.format("￥ %.2f", item.price)
        } else {
            // The bonus branch applies only when areaId is 14. With the default of -1, a type 3
            // dial falls to the not-installed or VIP text instead.
            if (areaId == 14 && item.type == 3) {
                ivBonus.isVisible = true
                tvTip.text = "${item.bonusPrice}"
            } else {
                tvTip.text = context.getString(R.string.dial_new_not_install)
                if (UserDao.isVip() && (item.dollar > 0 || item.price > 0)) {
                    tvTip.text = context.getString(R.string.tip_21_0623_03)
                }
            }
        }
    }

    var listener: OnDialDetailViewListener? = null

    interface OnDialDetailViewListener {
        fun onDialDetailClick(dialId: String, areaId: Int, equipmentId: Int)
    }

}
