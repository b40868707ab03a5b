/*
 * Renders one purchase-history row per MyOrderModel: the name, the formatted time, the price with
 * a minus sign, a status label with two cases, and a divider that is hidden on the last row.
 */
package lenovo.sport.feature.user.order

import android.text.TextUtils
import android.view.View

import lenovo.sport.common.network.entity.other.MyOrderModel
import lenovo.sport.common.utils.TimeUtils
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.user.R
import lenovo.sport.feature.user.databinding.ItemMyorderBinding

class MyOrderAdapter
    :BaseAdapter<MyOrderModel, ItemMyorderBinding>(ItemMyorderBinding::inflate) {

    override fun convert(holder: BaseViewHolder<ItemMyorderBinding>, item: MyOrderModel) {
        holder.binding.tvOrderItem.text = item.orderName
        // orderTime is multiplied by 1000 because it is treated as seconds; for example,
        // 1600000000 becomes 1600000000000 ms.
        holder.binding.tvDate.text = TimeUtils.run { (item.orderTime * 1000).toTimeString("yyyy-MM-dd HH:mm:ss") }
        holder.binding.tvAmount.text = "-" + item.androidOrderPrice
        if (!TextUtils.isEmpty(item.orderStatus) && item.orderStatus == "1") {
            holder.binding.tvStatus.text = context.getString(R.string.tip_21_0519_28)
        } else {
            holder.binding.tvStatus.text = context.getString(R.string.tip_21_0630_liu_1)
        }
        with(holder.binding) {
            // getItemPosition looks the item up in data; the last row, where position + 1 equals
            // the size, hides its divider.
            line.visibility = if (getItemPosition(item) + 1 == data.size) View.GONE else View.VISIBLE
        }
    }
}
