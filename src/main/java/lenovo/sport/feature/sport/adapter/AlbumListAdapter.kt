/*
 * Binds each playlist into a row with its name, song count, cover, a use/cancel button and a sound
 * indicator. The button's text and style depend on whether the playlist is the album stored in
 * SportMusicManager. The indicator shows only while the player is playing from this playlist.
 * Clicks on the button are registered as child clicks, so the screen that owns the adapter handles
 * them.
 */
package lenovo.sport.feature.sport.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import com.bumptech.glide.Glide
import lenovo.sport.common.network.entity.sport.SportPlaylistDetailsBean
import lenovo.sport.common.storage.SportMusicManager
import lenovo.sport.commonui.utils.ImageUtil
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.sport.R
import lenovo.sport.feature.sport.databinding.ItemAlbumListBinding
import lenovo.sport.module.play.MusicPlayManager
import pl.droidsonroids.gif.GifDrawable

class AlbumListAdapter :
    BaseAdapter<SportPlaylistDetailsBean, ItemAlbumListBinding>(ItemAlbumListBinding::inflate) {

    init {
        // Registers the state button for the base adapter's child click callback instead of giving
        // it a listener here.
        addChildClickViewIds(R.id.tv_sate)
    }

    override fun convert(
        holder: BaseViewHolder<ItemAlbumListBinding>,
        item: SportPlaylistDetailsBean
    ) {
        holder.binding.apply {
            tvFeaturedPlayContent.text = item.favoritesName
            tvSongNum.text =
                context.getString(R.string.sport_broadcast_song_num, item.count)
            ImageUtil.load(ivFeaturedPlaylist, item.cover)

            //设置专辑状态文案
            setSongListSate(tvSate, item.favoritesId)

            // Only the album id is compared, so this row lights up whichever song of the playlist
            // is playing.
            val play =
                item.favoritesId == MusicPlayManager.getPlayAlbumId() && MusicPlayManager.isPlaying()
            ivMusicPlay.visibility = if (play) View.VISIBLE else View.GONE
            if (play) {
                Glide.with(context).asGif().load(R.drawable.sound_on).into(ivMusicPlay)
            } else {
                // Stops a GIF left running on a recycled view when this playlist is not playing.
                if (ivMusicPlay.drawable is GifDrawable) {
                    val drawable: Drawable = ivMusicPlay.drawable
                    val gifDrawable = drawable as GifDrawable
                    if (gifDrawable.isRunning) {
                        gifDrawable.stop()
                    }
                }
            }
        }
    }

    /**
     * 设置专辑状态文案
     */
    private fun setSongListSate(tvSate: TextView, albumId: Long) {
        // A playlist other than the stored one gets the filled "use" style, and the stored one
        // gets the outlined cancel style.
        if (SportMusicManager.getAlbumId() != albumId)//不是使用中的专辑，是：取消
        {
            tvSate.text = context.resources.getText(R.string.sport_song_list_use)
            tvSate.setTextColor(context.resources.getColor(R.color.white))
            tvSate.background = context.resources.getDrawable(R.drawable.shape_ff7300_r16)
        } else {
            tvSate.text = context.resources.getText(R.string.btn_cancel)
            tvSate.setTextColor(context.resources.getColor(R.color.color_ff7300))
            tvSate.background = context.resources.getDrawable(R.drawable.shape_ff7300_r16_line)
        }
    }
}
