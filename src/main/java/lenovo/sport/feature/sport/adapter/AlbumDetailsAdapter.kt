/*
 * Binds each song of an album into a numbered row showing its name, a formatted duration and an
 * animated sound indicator. The indicator appears only when the player's current song and album
 * both match the row and playback is running, so the owner sets albumId to the album on display
 * before rows are bound.
 */
package lenovo.sport.feature.sport.adapter

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.Glide
import lenovo.sport.common.network.entity.sport.SportSongInfoBean
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.sport.R
import lenovo.sport.feature.sport.databinding.ItemAlbumDetailsBinding
import lenovo.sport.module.play.MusicPlayManager
import pl.droidsonroids.gif.GifDrawable
import java.util.Locale

class AlbumDetailsAdapter :
    BaseAdapter<SportSongInfoBean, ItemAlbumDetailsBinding>(ItemAlbumDetailsBinding::inflate) {

    /**
     * Album the list belongs to; it is compared with the player's album id so that a song playing
     * from another album is not marked here.
     */
    var albumId = -1L

    override fun convert(holder: BaseViewHolder<ItemAlbumDetailsBinding>, item: SportSongInfoBean) {
        // Row numbers are 1-based: layout position 0 shows 1.
        holder.binding.tvNum.text = (holder.layoutPosition + 1).toString()
        holder.binding.tvSongName.text = item.musicName
        holder.binding.tvSongDuration.text = formattedDuration(item.duration)
        val isPlay =
            item.musicId == MusicPlayManager.getPlayMusicId() && albumId == MusicPlayManager.getPlayAlbumId() && MusicPlayManager.isPlaying()
        holder.binding.ivMusicPlay.visibility = if (isPlay) View.VISIBLE else View.GONE
        if (isPlay) {
            Glide.with(context).asGif().load(R.drawable.sound_on).into(holder.binding.ivMusicPlay)
        } else {
            // A recycled row may still hold a running GIF from an earlier bind, so it is stopped
            // when this song is not playing.
            if (holder.binding.ivMusicPlay.drawable is GifDrawable) {
                val drawable: Drawable = holder.binding.ivMusicPlay.drawable
                val gifDrawable = drawable as GifDrawable
                if (gifDrawable.isRunning) {
                    gifDrawable.stop()
                }
            }
        }
    }

    /**
     * 格式化，时长
     */
    private fun formattedDuration(progress: Int): String {
        // The seconds are split into hours, minutes and seconds, and hours appear only from 3600
        // up. For example, 3725 gives 1, 2 and 5, shown as "01:02:05", while 125 gives "02:05".
        val stringBuilder = StringBuilder(8)
        val hour = progress / 3600
        val min = (progress - hour * 3600) / 60
        val second = progress - hour * 3600 - min * 60
        if (progress >= 3600) {
            stringBuilder.append(String.format(Locale.getDefault(), "%02d", hour)).append(":")
        }
        stringBuilder.append(String.format(Locale.getDefault(), "%02d", min)).append(":")
            .append(String.format(Locale.getDefault(), "%02d", second))
        return stringBuilder.toString()
    }
}
