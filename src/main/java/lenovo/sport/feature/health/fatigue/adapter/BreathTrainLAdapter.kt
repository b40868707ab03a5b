/*
 * Binds breathing-training items: cover, a corner badge, play count and name. The badge shows the
 * item's corner mark when it has one. Without a mark, members-only items show a member badge, and
 * other items hide the badge but keep its space.
 */
package lenovo.sport.feature.health.fatigue.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View

import lenovo.sport.common.network.entity.BasicResponse
import lenovo.sport.commonui.utils.ImageUtil
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.databinding.ItemBreathLTrainBinding
import lenovo.sport.feature.health.util.NumberConvertUtil

class BreathTrainLAdapter : BaseAdapter<BasicResponse.BreathingTrainBean, ItemBreathLTrainBinding>(
    ItemBreathLTrainBinding::inflate
) {
    override fun convert(holder: BaseViewHolder<ItemBreathLTrainBinding>, item: BasicResponse.BreathingTrainBean) {
        ImageUtil.load(holder.binding.ivCover, item.cover)
        val tvType = holder.binding.tvType
        // The member badge appears only when there is no corner mark, so a non-empty mark wins
        // even for member items.
        if (TextUtils.isEmpty(item.cornerMark) && item.memberEnable == 1) {
            tvType.visibility = View.VISIBLE
            tvType.text = tvType.context.getString(R.string.tip_21_0517_01)
            tvType.setTextColor(Color.parseColor("#FFAF6800"))
            tvType.setBackgroundResource(R.drawable.bg_shape_vip)
        } else {
            // Both branches set visibility, text, color and background, so a recycled view never
            // keeps the other style. INVISIBLE rather than GONE keeps the layout size when there
            // is no mark.
            tvType.visibility = if (TextUtils.isEmpty(item.cornerMark)) View.INVISIBLE else View.VISIBLE
            tvType.text = item.cornerMark
            tvType.setTextColor(tvType.context.getColor(R.color.white))
            tvType.setBackgroundResource(R.drawable.bg_shape_new)
        }

        holder.binding.tvNum.text = NumberConvertUtil.formatNum(item.playTimes.toString(), false)
        holder.binding.tvName.text = item.name
    }
}
