/*
 * Binds background-sound items and shows a play or pause icon on the one selected position.
 * updatePlayState stores the selection and a single shared playing flag, then asks the list to
 * rebind the rows involved. convert redraws each row from that state.
 */
package lenovo.sport.feature.health.fatigue.adapter

import android.view.View

import lenovo.sport.common.network.entity.BasicResponse
import lenovo.sport.commonui.utils.ImageUtil
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.databinding.ItemBreathTrainSoundBinding
import lenovo.sport.feature.health.util.NumberConvertUtil

class BreathTrainSoundAdapter : BaseAdapter<BasicResponse.BackgroundMusicBean, ItemBreathTrainSoundBinding>(
    ItemBreathTrainSoundBinding::inflate
) {

    private var isPlayIng:Boolean = false
    /**
     * -1 means no row is selected yet, so no row shows the icon.
     */
    private var selectPos = -1

    override fun convert(holder: BaseViewHolder<ItemBreathTrainSoundBinding>, item: BasicResponse.BackgroundMusicBean) {
        ImageUtil.load(holder.binding.ivCover, item.cover)
        holder.binding.tvNum.text = NumberConvertUtil.formatNum(item.playTimes.toString(), false)
        holder.binding.tvName.text = item.name
        // Only the selected row shows the icon. The playing flag is shared, so it describes that
        // row alone.
        if (selectPos == holder.layoutPosition) {
            holder.binding.ivPlay.visibility = View.VISIBLE
            holder.binding.ivPlay.setImageResource(if (isPlayIng) R.drawable.ic_item_breath_pause else R.drawable.ic_item_breath_play2)
        }else{
            holder.binding.ivPlay.visibility = View.GONE
        }
    }

    fun updatePlayState(pos: Int, isPlay: Boolean) {
        isPlayIng = isPlay
        if (pos == selectPos) {
            notifyItemChanged(pos)
        } else {
            // When the selection moves, the old row is rebound too, so its icon gets hidden.
            notifyItemChanged(pos)
            notifyItemChanged(selectPos)
        }
        selectPos = pos
    }

}
