/*
 * Binds LocalMusicNewEntity rows in a list that can load more pages, and registers the state icon
 * in each row as a child click target. Each bind fills the name, a shortened singer label and the
 * play count, then loads the cover with Glide. It styles the row by its playing flag and finally
 * sets the state icon from the upload flag.
 */
package lenovo.sport.feature.device.music.library.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import com.bumptech.glide.Glide
import lenovo.sport.common.network.entity.music.library.LocalMusicNewEntity
import lenovo.sport.common.utils.NumberUtils
import lenovo.sport.commonui.utils.CommonUtil
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.databinding.ItemLocalMusicNewBinding
import com.chad.library.adapter.base.module.LoadMoreModule

class LocalMusicNewAdapter : BaseAdapter<LocalMusicNewEntity, ItemLocalMusicNewBinding>(ItemLocalMusicNewBinding::inflate), LoadMoreModule {

    init {
        // Registering item_lm_state lets the adapter's child click listener receive taps on that
        // icon, not only on the whole row.
        addChildClickViewIds(R.id.item_lm_state)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder<ItemLocalMusicNewBinding>, item: LocalMusicNewEntity) {
        holder.binding.itemLmName.text = item.name
        // An empty singer falls back to the local_music_unknown string, so the label is never
        // blank.
        val s = if (TextUtils.isEmpty(item.singer)) context.getString(R.string.local_music_unknown) else item.singer
        // Singer names longer than 35 characters are cut to their first 35. A 40 character name
        // keeps 35 characters before the " • " suffix is added.
        val singer = if (s.length > 35) {
            s.substring(0, 35)
        } else {
            s
        }
        holder.binding.itemLmSinger.text = "$singer • "
        // In a Chinese locale playNumStr is shown as is. Otherwise it is parsed and multiplied by
        // 10, so "2.5" turns into "25.0" before formatting.
        holder.binding.itemLmHot.text =
            context.getString(
                R.string.unit_ten_thousand,
                if (CommonUtil.isZh()) item.playNumStr else (NumberUtils.parseFloat(item.playNumStr) * 10).toString()
            )

        Glide.with(context).load(item.icon).into(holder.binding.itemLocalMusicIv)
        if (item.playing) {
            holder.binding.itemLmHot.setTextColor(context.getColor(R.color.color_ff7300))
            holder.binding.itemLmName.setTextColor(context.getColor(R.color.color_ff7300))
            holder.binding.itemLmSinger.setTextColor(context.getColor(R.color.color_ff7300))
            holder.binding.itemLmState.setImageResource(R.drawable.ic_music_b_all_stop)
            holder.binding.itemLmHotIv.setImageResource(R.drawable.ic_music_hot_select)
        } else {
            holder.binding.itemLmName.setTextColor(context.getColor(R.color.color_333333))
            holder.binding.itemLmHot.setTextColor(context.getColor(R.color.color_999999))
            holder.binding.itemLmSinger.setTextColor(context.getColor(R.color.color_999999))
            holder.binding.itemLmState.setImageResource(R.drawable.ic_music_b_all_play)
            holder.binding.itemLmHotIv.setImageResource(R.drawable.ic_music_hot)
        }

        // This check runs after the playing branch and writes itemLmState again, so the upload
        // flag alone decides which state icon stays on screen.
        if (item.upload) {
            holder.binding.itemLmState.setImageResource(R.drawable.ic_music_downloaded)
        } else {
            holder.binding.itemLmState.setImageResource(R.drawable.ic_music_down_file)
        }
    }
}
