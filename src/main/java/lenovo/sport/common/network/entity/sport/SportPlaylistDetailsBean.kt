package lenovo.sport.common.network.entity.sport

/**
 * 歌单详情
 */
data class SportPlaylistDetailsBean(
    /** 	歌单id*/
    var favoritesId: Long = 0,

    /** 	名称	String*/
    var favoritesName: String = "",

    /** 封面  */
    var cover: String = "",

    /** 简介  */
    var summary: String = "",

    /** 歌曲数量  */
    var count: Int = 0,

    /** 地方  */
    var locale: String = "",

    /**歌单音乐id列表*/
    var musicList:String = ""

)
