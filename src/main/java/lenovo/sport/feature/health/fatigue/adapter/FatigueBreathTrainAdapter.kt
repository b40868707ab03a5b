/*
 * Binds each music item to a training card. It shows the cover, up to three page labels, a corner
 * tag, a formatted play count and the name, and puts an end margin on the last card only. Unlike
 * the collect adapter, it registers no child click views.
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
import lenovo.sport.feature.health.databinding.ItemBreathTrainBinding
import lenovo.sport.feature.health.util.NumberConvertUtil

class FatigueBreathTrainAdapter :
    BaseAdapter<BasicResponse.MusicItemBean, ItemBreathTrainBinding>(ItemBreathTrainBinding::inflate) {


    override fun convert(
        holder: BaseViewHolder<ItemBreathTrainBinding>,
        item: BasicResponse.MusicItemBean
    ) {
        ImageUtil.load(holder.binding.ivCover, item.cover)
        // pageLabel is split on commas and cut to three entries, so "a,b,c,d" shows a, b and c. A
        // null or empty value hides the label row.
        if (!TextUtils.isEmpty(item.pageLabel)) {
            holder.binding.labelsView.visibility = View.VISIBLE
            holder.binding.labelsView.adapter =
                LabelsAdapter(item.pageLabel!!.split(",").take(3).toMutableList())
        } else holder.binding.labelsView.visibility = View.GONE
        // Routes label-list touches to the card root, so touching the labels still acts on the
        // card.
        holder.binding.labelsView.setOnTouchListener { _, event ->
            holder.binding.root.onTouchEvent(event)
        }
        holder.binding.tvType.apply {
            // cornerMark takes priority. The string resource on bg_shape_vip appears only when
            // cornerMark is empty and memberEnable is 1. With no corner mark, the tag is
            // INVISIBLE, so it keeps its space.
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
        // playTimes is passed as a string to NumberConvertUtil.formatNum with false.
        holder.binding.tvNum.text = NumberConvertUtil.formatNum(item.playTimes.toString(), false)
        holder.binding.tvName.text = item.name
        (holder.binding.root.layoutParams as? RecyclerView.LayoutParams)?.apply {
            // Only the last position, where layoutPosition + 1 == itemCount, copies marginStart to
            // marginEnd. Other cards get 0, so recycled views lose a stale margin.
            marginEnd =
                if (holder.layoutPosition + 1 == itemCount) {
                    marginStart
                } else {
                    0
                }
        }

    }
}
