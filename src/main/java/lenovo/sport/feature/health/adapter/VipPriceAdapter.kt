/*
 * Shows membership price options as a single-choice list. selectIndex marks the highlighted row,
 * setSelect moves it and redraws all rows, and getSelect returns the model at that index. Each row
 * shows a title chosen from momberType, the current price and a struck-through original price.
 */
package lenovo.sport.feature.health.adapter

import android.graphics.Paint
import com.blankj.utilcode.util.CollectionUtils
import lenovo.sport.common.network.entity.user.VipPriceModel
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.databinding.ItemVipPriceBinding

class VipPriceAdapter(
    mList: List<VipPriceModel>? = null,
) : BaseAdapter<VipPriceModel, ItemVipPriceBinding>(ItemVipPriceBinding::inflate, mList?.toMutableList()) {

    /**
     * Starts at the first row, so the first option shows as selected until setSelect is called; it
     * must stay below data.size whenever data is non-empty.
     */
    private var selectIndex = 0

    fun setSelect(index: Int) {
        selectIndex = index
        // A full refresh is used because both the old and the new selected rows change background.
        notifyDataSetChanged()
    }

    fun getSelect(): VipPriceModel? {
        // Returns null for an empty list; otherwise it returns the model at selectIndex.
        return if (CollectionUtils.isEmpty(data)) null else data[selectIndex]
    }

    override fun convert(holder: BaseViewHolder<ItemVipPriceBinding>, item: VipPriceModel) {
        // Compares layoutPosition, so the highlight follows the row's current position in the
        // adapter.
        holder.binding.llMain.setBackgroundResource(
            if (holder.layoutPosition == selectIndex) R.drawable.shape_fff4f2_r8_line_e1a782
            else R.drawable.shape_white_r8_line_eeeeee
        )

        // Member type: 1-3 one-off month/quarter/year, 4-6 continuous month/quarter/year
        holder.binding.tvTitle.text = when (item.momberType) {
            1 -> context.getString(R.string.tip_21_0602_liu_20)
            2 -> context.getString(R.string.tip_21_0602_liu_21)
            3 -> context.getString(R.string.tip_21_0602_liu_22)
            4 -> context.getString(R.string.vip_continuous_month)
            5 -> context.getString(R.string.vip_continuous_quarter)
            6 -> context.getString(R.string.vip_continuous_year)
            else -> item.membersName
        }

        holder.binding.tvUnit.text = "￥"
        holder.binding.tvPrice.text = item.androidPriceCn.toString()
        holder.binding.tvOriginalPrice.text = "￥" + item.showAndroidPriceCn
        // ORs the strike-through flag into the existing flags, so any other paint flags stay set.
        holder.binding.tvOriginalPrice.paintFlags =
            holder.binding.tvOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }
}
