/*
 * Groups the MusicLibraryEntity items in aiMusicVOList under one classify code and name.
 */
package lenovo.sport.common.network.entity.music.library

class MusicLibraryListEntity(
    val musicClassify: Int,
    val name: String,
    val aiMusicVOList: List<MusicLibraryEntity>

)
