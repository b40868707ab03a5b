/*
 * Binds each collected music item to a row: cover, all its labels with no cap of three, a card
 * shown when memberEnable is 1, the duration and the name. Taps on ivPlay are registered for child
 * click handling.
 */
package lenovo.sport.feature.health.fatigue.adapter

import android.text.TextUtils
import android.view.View
import lenovo.sport.common.network.entity.BasicResponse
import lenovo.sport.commonui.utils.ImageUtil
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.databinding.ItemMyCollectBinding

class MyCollectAdapter :
    BaseAdapter<BasicResponse.MusicItemBean, ItemMyCollectBinding>(ItemMyCollectBinding::inflate) {
init {
    // 声明点击事件
    addChildClickViewIds(R.id.ivPlay)
}

    override fun convert(
        holder: BaseViewHolder<ItemMyCollectBinding>,
        item: BasicResponse.MusicItemBean
    ) {
        ImageUtil.load(holder.binding.ivCover, item.cover)
        if (!TextUtils.isEmpty(item.listLabel)) {
            holder.binding.labelsView.visibility = View.VISIBLE
            // Every comma-separated entry of listLabel is kept here. An empty or null value hides
            // the row with GONE.
            holder.binding.labelsView.adapter =
                LabelsAdapter(item.listLabel!!.split(",").toMutableList())
        } else holder.binding.labelsView.visibility = View.GONE
        // Passes touches on the labels through to the row root.
        holder.binding.labelsView.setOnTouchListener { _, event ->
            holder.binding.root.onTouchEvent(event)
        }
        holder.binding.vipCardView.visibility =
            if (item.memberEnable == 1) View.VISIBLE else View.GONE
        // Integer division drops the remainder, so a duration of 150 shows 2 followed by the
        // home_fenzhong string.
        holder.binding.tvDuration.text =
            (item.duration / 60).toString() + context.getString(R.string.home_fenzhong)
        holder.binding.tvName.text = item.name

    }
}
