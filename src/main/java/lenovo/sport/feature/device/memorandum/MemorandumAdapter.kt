/*
 * Binds memorandum records into list rows that show the name, the creation time and the formatted
 * duration, and hides the divider under the last row. The more icon is registered as a child click
 * target so the owning screen gets taps on it.
 */
package lenovo.sport.feature.device.memorandum

import android.text.format.DateUtils
import android.view.View
import lenovo.sport.common.storage.memorandum.MemorandumModel
import lenovo.sport.common.utils.TimeUtils
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.databinding.ItemMemorandumBinding

class MemorandumAdapter :
    BaseAdapter<MemorandumModel, ItemMemorandumBinding>({ inflater, parent, attachToParent ->
        ItemMemorandumBinding.inflate(inflater, parent, attachToParent)
    }) {
    init {
        addChildClickViewIds(R.id.iv_memorandum_more)
    }

    override fun convert(holder: BaseViewHolder<ItemMemorandumBinding>, item: MemorandumModel) {
        val position = getItemPosition(item)
        // createTime is in seconds, so it is scaled to milliseconds. The format shows the time of
        // day and leaves out the year.
        val date: String = DateUtils.formatDateTime(
            context, item.createTime * 1000L,
            DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_NO_YEAR
        )
        holder.binding.tvMemorandumTitle.text = item.generateName
        holder.binding.tvMemorandumSaveTime.text = date
        holder.binding.tvMemorandumDuration.text = TimeUtils.formattedMusicDuration(item.duration)

        if (position == itemCount - 1) {
            holder.binding.lineView.visibility = View.INVISIBLE
        } else {
            holder.binding.lineView.visibility = View.VISIBLE
        }

    }
}
