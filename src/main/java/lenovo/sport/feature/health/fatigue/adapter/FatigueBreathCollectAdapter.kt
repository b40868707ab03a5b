/*
 * Binds each music item to a card: cover image, up to three labels in a nested list, a corner tag,
 * the name, and an end margin on the last card only. Taps on ivPlay are registered for child click
 * handling.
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
import lenovo.sport.feature.health.databinding.ItemBreathCollectBinding

class FatigueBreathCollectAdapter :
    BaseAdapter<BasicResponse.MusicItemBean, ItemBreathCollectBinding>(ItemBreathCollectBinding::inflate) {
    init {
        // 声明点击事件
        addChildClickViewIds(R.id.ivPlay)
    }

    override fun convert(
        holder: BaseViewHolder<ItemBreathCollectBinding>,
        item: BasicResponse.MusicItemBean
    ) {
        ImageUtil.load(holder.binding.ivCover, item.cover)
        // listLabel is split on commas and only the first three parts are shown, so "a,b,c,d"
        // shows a, b and c. An empty or null value hides the row.
        if (!TextUtils.isEmpty(item.listLabel)) {
            holder.binding.labelsView.visibility = View.VISIBLE
            holder.binding.labelsView.adapter =
                LabelsAdapter(item.listLabel!!.split(",").take(3).toMutableList())
        } else
            holder.binding.labelsView.visibility = View.GONE
        // Forwards touches on the label list to the card root, so touches landing on labels still
        // reach the card.
        holder.binding.labelsView.setOnTouchListener { _, event ->
            holder.binding.root.onTouchEvent(event)
        }
        holder.binding.tvType.apply {
            // A non-empty cornerMark always wins. Only without one does memberEnable == 1 show the
            // string resource on bg_shape_vip.
            if (TextUtils.isEmpty(item.cornerMark) && item.memberEnable == 1) {
                visibility = View.VISIBLE
                text = context.getString(R.string.tip_21_0517_01)
                setTextColor(Color.parseColor("#FFAF6800"))
                setBackgroundResource(R.drawable.bg_shape_vip)
            } else {
                visibility =
                    if (TextUtils.isEmpty(item.cornerMark)) View.INVISIBLE else View.VISIBLE
                text = item.cornerMark
                setTextColor(context.getColor(R.color.white))
                setBackgroundResource(R.drawable.bg_shape_new)
            }
        }
        holder.binding.tvName.text = item.name
        (holder.binding.root.layoutParams as? RecyclerView.LayoutParams)?.apply {
            // With 5 items, position 4 gives 4 + 1 == 5, so that card gets a marginEnd equal to
            // its marginStart. Every other card is reset to 0, which also clears a margin left on
            // a recycled view.
            marginEnd =
                if (holder.layoutPosition + 1 == itemCount) {
                    marginStart
                } else {
                    0
                }
        }

    }
}
