/*
 * Fills each music list row with the cover image, optional labels, member badge, play count,
 * length in minutes and name of a MusicItemBean. The play button is registered as a child click
 * target so its taps can be handled apart from the row itself.
 */
package lenovo.sport.feature.health.sleep.adapter

import android.text.TextUtils
import android.view.View
import lenovo.sport.common.network.entity.BasicResponse
import lenovo.sport.commonui.utils.ImageUtil
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.databinding.ItemSleepMusicBinding
import lenovo.sport.feature.health.fatigue.adapter.LabelsAdapter
import lenovo.sport.feature.health.util.NumberConvertUtil

class SleepMusicAdapter :
    BaseAdapter<BasicResponse.MusicItemBean, ItemSleepMusicBinding>(ItemSleepMusicBinding::inflate) {

    init {
        addChildClickViewIds(R.id.ivPlay)
    }

    override fun convert(
        holder: BaseViewHolder<ItemSleepMusicBinding>,
        item: BasicResponse.MusicItemBean
    ) {
        ImageUtil.load(holder.binding.ivCover, item.cover)
        // listLabel is a comma-separated string, so "a,b" yields two labels. The !! holds because
        // TextUtils.isEmpty also treats null as empty.
        if (!TextUtils.isEmpty(item.listLabel)) {
            holder.binding.labelsView.visibility = View.VISIBLE
            holder.binding.labelsView.adapter =
                LabelsAdapter(item.listLabel!!.split(",").toMutableList())
        } else {
            holder.binding.labelsView.visibility = View.GONE
        }
        // forward touches on the label list to the item view
        holder.binding.labelsView.setOnTouchListener { v, event ->
            holder.binding.root.onTouchEvent(event)
        }
        // Only memberEnable equal to 1 shows the member card.
        holder.binding.vipCardView.visibility = if (item.memberEnable == 1) {
            View.VISIBLE
        } else {
            View.GONE
        }
        holder.binding.tvNum.text = NumberConvertUtil.formatNum(item.playTimes.toString(), false)
        // Integer division drops the remainder, so a duration of 150 shows as 2 and anything under
        // 60 shows as 0.
        holder.binding.tvDuration.text = (item.duration / 60).toString() + context.getString(R.string.home_fenzhong)
        holder.binding.tvName.text = item.name
    }
}
