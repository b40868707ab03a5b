/*
 * Binds MusicLibraryEntity rows into a bottom list layout. It loads the cover through Glide,
 * formats the play count through the unit_ten_thousand string and shows the name, with the
 * introduce text in the singer view. The playing flag switches the colors, the state icon and the
 * marquee selection of the singer text.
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
import lenovo.sport.feature.device.databinding.ItemMusicBottomBinding

class MusicBottomAdapter : BaseAdapter<MusicLibraryEntity, ItemMusicBottomBinding>(ItemMusicBottomBinding::inflate) {

    override fun convert(holder: BaseViewHolder<ItemMusicBottomBinding>, item: MusicLibraryEntity) {
        holder.binding.apply {

            Glide.with(context).load(item.icon).into(itemMusicBottomIv)

            // A Chinese locale shows playNumStr unchanged. Other locales parse it and multiply by
            // 10, so "0.8" becomes "8.0" before it is formatted.
            itemLmHot.text =
                context.getString(
                    R.string.unit_ten_thousand,
                    if (CommonUtil.isZh()) item.playNumStr else (NumberUtils.parseFloat(item.playNumStr) * 10).toString()
                )
            itemLmName.text = item.name
            // The singer view shows item.introduce here rather than an author name.
            itemLmSinger.text = item.introduce
            if (item.playing) {
                itemLmHot.setTextColor(context.getColor(R.color.color_ff7300))
                itemLmName.setTextColor(context.getColor(R.color.color_ff7300))
                itemLmSinger.setTextColor(context.getColor(R.color.color_ff7300))
                itemLmState.setImageResource(R.drawable.ic_music_b_all_stop)
                itemLmSinger.ellipsize = TextUtils.TruncateAt.MARQUEE
                // Setting isSelected lets the singer text's marquee scroll. The else branch resets
                // it, so a recycled row that stops playing also stops scrolling.
                itemLmSinger.isSelected = true
            } else {
                itemLmName.setTextColor(context.getColor(R.color.color_333333))
                itemLmHot.setTextColor(context.getColor(R.color.color_999999))
                itemLmSinger.setTextColor(context.getColor(R.color.color_999999))
                itemLmState.setImageResource(R.drawable.ic_music_b_all_play)
                itemLmSinger.ellipsize = TextUtils.TruncateAt.MARQUEE//走马灯效果
                itemLmSinger.isSelected = false
            }
        }
    }
}
