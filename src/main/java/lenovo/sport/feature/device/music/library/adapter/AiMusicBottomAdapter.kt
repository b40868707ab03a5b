/*
 * Binds one MusicLibraryEntity to each row of a list. The cover is loaded with Glide, and the name
 * and author fill the text views. The play count is formatted through the unit_ten_thousand
 * string. The playing flag picks one of two fixed styles for colors, the state icon and the hot
 * icon, so the row that is playing stands out from the rest.
 */
package lenovo.sport.feature.device.music.library.adapter

import android.text.TextUtils
import com.bumptech.glide.Glide
import lenovo.sport.common.network.entity.music.library.MusicLibraryEntity
import lenovo.sport.common.utils.NumberUtils
import lenovo.sport.commonui.utils.CommonUtil
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.databinding.ItemAiMusicBottomBinding

class AiMusicBottomAdapter : BaseAdapter<MusicLibraryEntity, ItemAiMusicBottomBinding>(ItemAiMusicBottomBinding::inflate) {

    /**
     * Both branches below write the same set of views, so a recycled holder never keeps the
     * colors, icons or marquee state of the row it showed before.
     */
    override fun convert(holder: BaseViewHolder<ItemAiMusicBottomBinding>, item: MusicLibraryEntity) {
        holder.binding.apply {

            Glide.with(context).load(item.icon).into(itemMusicBottomIv)

            itemLmName.text = item.name

            itemLmSinger.text = item.author + " • "
            // In a Chinese locale playNumStr is shown unchanged. Otherwise it is parsed and
            // multiplied by 10, so "1.5" becomes "15.0" before it is formatted into the string.
            itemLmHot.text =
                context.getString(
                    R.string.unit_ten_thousand,
                    if (CommonUtil.isZh()) item.playNumStr else (NumberUtils.parseFloat(item.playNumStr) * 10).toString()
                )
            if (item.playing) {
                itemLmHot.setTextColor(context.getColor(R.color.color_ff7300))
                itemLmName.setTextColor(context.getColor(R.color.color_ff7300))
                itemLmSinger.setTextColor(context.getColor(R.color.color_ff7300))
                itemLmState.setImageResource(R.drawable.ic_music_b_all_stop)
                itemLmHotIv.setImageResource(R.drawable.ic_music_hot_select)
                itemLmSinger.ellipsize = TextUtils.TruncateAt.MARQUEE
                // Selecting the singer view is what lets its marquee scroll run. The else branch
                // clears it, so only the playing row scrolls.
                itemLmSinger.isSelected = true
            } else {
                itemLmName.setTextColor(context.getColor(R.color.color_333333))
                itemLmHot.setTextColor(context.getColor(R.color.color_999999))
                itemLmSinger.setTextColor(context.getColor(R.color.color_999999))
                itemLmState.setImageResource(R.drawable.ic_music_b_all_play)
                itemLmHotIv.setImageResource(R.drawable.ic_music_hot)
                itemLmSinger.ellipsize = TextUtils.TruncateAt.MARQUEE//走马灯效果
                itemLmSinger.isSelected = false
            }
        }
    }
}
