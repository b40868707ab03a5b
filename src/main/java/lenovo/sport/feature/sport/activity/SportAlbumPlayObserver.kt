/*
 * Receives a music id paired with album info and starts playing the album's tracks. Each track is
 * copied into a MusicEntity, and the player gets the whole list, the first track's id and the
 * paired id.
 */
package lenovo.sport.feature.sport.activity

import com.blankj.utilcode.util.CollectionUtils
import lenovo.sport.common.network.entity.sport.SportAlbumInfoBean
import lenovo.sport.module.play.MusicPlayManager
import lenovo.sport.module.play.models.MusicEntity

/**
 * 专辑播放监听
 *
 */
 internal  object SportAlbumPlayObserver : (Pair<Long, SportAlbumInfoBean>) -> Unit {
    override fun invoke(pair: Pair<Long, SportAlbumInfoBean>)
    {
        val (musicId, it) = pair
        val listMusic = ArrayList<MusicEntity>()
        listMusic.addAll(it.musicList.map { item ->
            MusicEntity(
                item.musicId,
                item.filePath,
                item.musicName,
                item.cover,
                item.source
            )
        })
        // An album with no tracks starts nothing.
        if (CollectionUtils.isNotEmpty(listMusic))
        {
            val first = listMusic[0]
            MusicPlayManager.startPlay(listMusic, first.musicId, musicId)
        }
    }
}
