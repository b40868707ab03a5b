/*
 * Binds each music category row: it shows the category name, fills a nested vertical list with the
 * category's songs and opens MusicLibraryMoreActivity for the category when the more area is
 * tapped. Tapping a song row either pauses or resumes through AudioPlayManager when that row is
 * already flagged as playing, or starts playback of the whole category from the tapped position.
 * It then redraws the nested list.
 */
package lenovo.sport.feature.device.music.library.adapter

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import lenovo.sport.common.network.entity.music.library.MusicLibraryEntity
import lenovo.sport.common.network.entity.music.library.MusicLibraryListEntity
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.commponent.Navigator
import lenovo.sport.feature.device.databinding.ItemMusicBottomTypeBinding
import lenovo.sport.feature.device.music.library.MusicLibraryMoreActivity
import lenovo.sport.module.play.AudioPlayManager
import lenovo.sport.module.play.models.AudioEntity

class MusicTypeListAdapter(val type: Int) : BaseAdapter<MusicLibraryListEntity, ItemMusicBottomTypeBinding>(ItemMusicBottomTypeBinding::inflate) {
    override fun convert(holder: BaseViewHolder<ItemMusicBottomTypeBinding>, item: MusicLibraryListEntity) {
        holder.binding.tvMusicTypeName.text = item.name
        // The constructor's type picks the nested adapter, with 0 giving AiMusicBottomAdapter and
        // any other value MusicBottomAdapter, and is also passed on as "type" to the more screen.
        val musicListAdapter = if (type == 0) AiMusicBottomAdapter() else MusicBottomAdapter()
        holder.binding.rvMusicList.layoutManager = LinearLayoutManager(context).apply { orientation = LinearLayoutManager.VERTICAL }
        holder.binding.rvMusicList.adapter = musicListAdapter
        musicListAdapter.setList(item.aiMusicVOList)
        musicListAdapter.setOnItemClickListener { _, _, position ->
            val playing = musicListAdapter.data[position].playing
            if (playing) {
                AudioPlayManager.playPause()
            } else {
                // The whole category is handed over, with the tapped row's position as the start
                // index, so the player can move on to the following songs.
                AudioPlayManager.startPlay(convertMusicList(item.aiMusicVOList), position)
            }
            // Every flag is cleared before the tapped one is set, so at most one row is marked;
            // tapping the row that is playing leaves no row marked.
            musicListAdapter.data.map { it.playing = false }
            musicListAdapter.data[position].playing = !playing
            musicListAdapter.notifyDataSetChanged()
        }
        holder.binding.clMore.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("id", item.musicClassify)
            bundle.putString("title", item.name)
            bundle.putInt("type", type)
            Navigator.start(context, MusicLibraryMoreActivity::class.java, bundle)
        }
    }

    /**
     * Each entity's link, name and icon go into an AudioEntity, the full entity is stored as Gson
     * JSON in ext, and type is set to 2. The order is kept, so a click position points at the same
     * song.
     */
    private fun convertMusicList(data: List<MusicLibraryEntity>): ArrayList<AudioEntity> {
        val gson = Gson()
        return data.map { AudioEntity(it.link, it.name, it.icon).apply { ext = gson.toJson(it); type = 2 } }
            .toList()
            .toCollection(ArrayList<AudioEntity>())
    }
}
