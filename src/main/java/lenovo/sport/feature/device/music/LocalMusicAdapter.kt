/*
 * Binds each LocalMusicNewEntity to a row in a list that can page in more items, showing the name,
 * the singer and a status icon. Taps on the status icon reach child-click listeners apart from
 * taps on the whole row.
 */
package lenovo.sport.feature.device.music

import android.text.TextUtils
import com.chad.library.adapter.base.module.LoadMoreModule
import lenovo.sport.common.network.entity.music.library.LocalMusicNewEntity
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.databinding.ItemLocalMusicBinding

class LocalMusicAdapter :
    BaseAdapter<LocalMusicNewEntity, ItemLocalMusicBinding>(ItemLocalMusicBinding::inflate),
    LoadMoreModule {

    init {
        addChildClickViewIds(R.id.item_lm_state)
    }

    override fun convert(holder: BaseViewHolder<ItemLocalMusicBinding>, item: LocalMusicNewEntity) {
        holder.binding.apply {
            itemLmName.text = item.name
            itemLmSinger.text =
                if (TextUtils.isEmpty(item.singer)) context.getString(R.string.local_music_unknown) else item.singer
            // An uploaded track shows the downloaded icon, and any other track shows the
            // download-file icon.
            if (item.upload) {
                itemLmState.setImageResource(R.drawable.ic_music_downloaded)
            } else {
                itemLmState.setImageResource(R.drawable.ic_music_down_file)
            }
        }
    }

}
