/*
 * Binds dials into list rows, loading each image from its URL and showing the name. The tip label
 * is picked from the dial's step flag, its type, its dollar and price values, and the user's VIP
 * status.
 */
package lenovo.sport.feature.device.adapter.dial

import android.widget.TextView
import lenovo.sport.common.network.entity.device.DialModel
import lenovo.sport.common.storage.UserDao
import lenovo.sport.commonui.utils.ImageUtil
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.databinding.ItemMarketDialListBinding

class DialMoreListAdapter : BaseAdapter<DialModel, ItemMarketDialListBinding>(ItemMarketDialListBinding::inflate) {
    override fun convert(holder: BaseViewHolder<ItemMarketDialListBinding>, item: DialModel) {
        ImageUtil.load(context, item.imgUrl, holder.binding.ivImage)
        holder.binding.tvTitle.text = item.name
        showState(holder.binding.tvTip, item)
    }

    private fun showState(tvTip: TextView, item: DialModel) {
        if (item.isStep == 1) {
            tvTip.text = context.getString(R.string.tip77)
        } else if (item.type == 2) {
            // Formats the price with two decimals after a currency sign, so a price of 3.5 becomes
            // "￥ 3.50".
            tvTip.text = String.format("￥ %.2f", item.price)
        } else {
            // The not-installed text is set first and replaced only for a VIP user when dollar or
            // price is above zero. A VIP with both values at 0 keeps the not-installed text.
            tvTip.text = context.getString(R.string.dial_new_not_install)
            if (UserDao.isVip() && (item.dollar > 0 || item.price > 0)) {
                tvTip.text = context.getString(R.string.tip_21_0623_03)
            }
        }
    }

}
