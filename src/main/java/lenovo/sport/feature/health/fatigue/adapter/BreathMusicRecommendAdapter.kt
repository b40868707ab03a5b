/*
 * Binds breath-music recommendations into list items: cover, up to three labels, a member badge,
 * play count, name and duration in minutes. Margins depend on position, so the first and last
 * items get wider outer spacing.
 */
package lenovo.sport.feature.health.fatigue.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import lenovo.sport.common.network.entity.BasicResponse
import lenovo.sport.commonui.utils.ImageUtil
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.databinding.ItemBreathMusicRecommendBinding
import lenovo.sport.feature.health.util.NumberConvertUtil

class BreathMusicRecommendAdapter :
    BaseAdapter<BasicResponse.MusicItemBean, ItemBreathMusicRecommendBinding>(
        ItemBreathMusicRecommendBinding::inflate
    ) {

    init {
        addChildClickViewIds(R.id.ivPlay)
    }

    override fun convert(holder: BaseViewHolder<ItemBreathMusicRecommendBinding>, item: BasicResponse.MusicItemBean) {
        ImageUtil.load(holder.binding.ivCover, item.cover)
        val pos = getItemPosition(item)
        val lp = holder.binding.root.layoutParams as ViewGroup.MarginLayoutParams
        // The first item gets a 20dp start margin and every other item 12dp; setting both cases
        // stops a recycled view from keeping the first item's margin.
        lp.marginStart = if (pos == 0) UIHelper.dp2px(20.0f) else   UIHelper.dp2px(12.0f)
        holder.binding.root.layoutParams = lp

        if (!TextUtils.isEmpty(item.pageLabel)) {
            holder.binding.labelsView.visibility = View.VISIBLE
            // Keeps at most three labels; for example "a,b,c,d" shows a, b and c.
            val list = item.pageLabel.split(",").take(3).toMutableList()
            holder.binding.labelsView.adapter = LabelsAdapter(list)
        }else{
            holder.binding.labelsView.visibility = View.GONE
        }

        // Touches on the label list go to the item root, so the labels don't cut off the item's
        // own touch handling.
        holder.binding.labelsView.setOnTouchListener { _, event
            -> holder.binding.root.onTouchEvent(event)
        }

        holder.binding.vipCardView.visibility = if (item.memberEnable == 1) View.VISIBLE else View.GONE
        holder.binding.tvNum.text = NumberConvertUtil.formatNum(item.playTimes.toString(), false)
        holder.binding.tvName.text = item.name

        val layoutParams = holder.binding.root.layoutParams as? RecyclerView.LayoutParams
        if (layoutParams != null) {
            // The last item gets an end margin equal to its start margin (12dp, or 20dp when it is
            // also the first); all others get 0.
            layoutParams.marginEnd = if (holder.layoutPosition + 1 == itemCount) layoutParams.marginStart else 0
        }
        // Duration is divided by 60 before the minute unit is added; an integer duration of 150
        // shows 2.
        holder.binding.tvDuration.text = "${item.duration / 60}${  context.getString(R.string.home_fenzhong)}"
    }
}
