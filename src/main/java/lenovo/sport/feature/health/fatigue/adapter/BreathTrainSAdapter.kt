/*
 * Binds breathing-training items with the same cover, badge, play count and name rules as
 * BreathTrainLAdapter. It also gives the last item an end margin, so the end of the row matches
 * its start.
 */
package lenovo.sport.feature.health.fatigue.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import lenovo.sport.common.network.entity.BasicResponse
import lenovo.sport.commonui.utils.ImageUtil
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.databinding.ItemBreathSTrainBinding
import lenovo.sport.feature.health.util.NumberConvertUtil

class BreathTrainSAdapter : BaseAdapter<BasicResponse.BreathingTrainBean, ItemBreathSTrainBinding>(
    ItemBreathSTrainBinding::inflate
) {

    override fun convert(holder: BaseViewHolder<ItemBreathSTrainBinding>, item: BasicResponse.BreathingTrainBean) {
        ImageUtil.load(holder.binding.ivCover, item.cover)
        val tvType = holder.binding.tvType
        // With no corner mark, members-only items get the member text in gold on the vip
        // background; a non-empty mark always takes precedence.
        if (TextUtils.isEmpty(item.cornerMark) && item.memberEnable == 1) {
            tvType.visibility = View.VISIBLE
            tvType.text = tvType.context.getString(R.string.tip_21_0517_01)
            tvType.setTextColor(Color.parseColor("#FFAF6800"))
            tvType.setBackgroundResource(R.drawable.bg_shape_vip)
        } else {
            // Both branches reset every badge property, so a recycled view drops the previous
            // item's style.
            tvType.visibility = if (TextUtils.isEmpty(item.cornerMark)) View.INVISIBLE else View.VISIBLE
            tvType.text = item.cornerMark
            tvType.setTextColor(tvType.context.getColor(R.color.white))
            tvType.setBackgroundResource(R.drawable.bg_shape_new)
        }

        holder.binding.tvNum.text = NumberConvertUtil.formatNum(item.playTimes.toString(), false)
        holder.binding.tvName.text = item.name
        val layoutParams = holder.binding.root.layoutParams as? RecyclerView.LayoutParams
        if (layoutParams != null) {
            // Only the last item gets an end margin, equal to its own start margin; with five
            // items that is position 4. Others are reset to 0 because views are reused.
            layoutParams.marginEnd = if (holder.layoutPosition + 1 == getItemCount()) layoutParams.getMarginStart() else 0
        }

    }

}
