/*
 * Album details with its songs; every field has a default, so it can be built without arguments.
 */
package lenovo.sport.common.network.entity.sport

data class SportAlbumInfoBean(
    var favoritesName: String = "",
    var cover: String = "",
    var summary: String = "",
    var count: Int = 0,
    var musicList: List<SportSongInfoBean> = listOf()
)
