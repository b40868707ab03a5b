package lenovo.sport.common.network.entity.sport

/**
 * 	歌曲信息
 */
data class SportSongInfoBean(
    /** 	歌曲ID*/
    var musicId: Long = 0,

    /** 	歌曲名称	String*/
    var musicName: String = "",

    /** 	歌手	String*/
    var singer: String = "",

    /** 	封面	String*/
    var cover: String = "",

    /** 	音频文件	String*/
    var filePath: String = "",

    /**会员歌曲 1 -会员可以听 0-不可听*/
    var memberEnable: Int = 0,

    /** 歌词 key  */
    var source: String = "",

    /**歌曲总时长（秒单位）*/
    var duration: Int = 0,

    /** 	简介	String*/
    var summary: String = "",

    /** 风格-影视、流行、快乐、舞蹈、励志、运动、动漫、儿歌、其他*/
    var style: Int = 0,

    /**    标签*/
    var label: String = "",

    /**    播放次数*/
    var playNumber: Int = 0,

    /**    是否公开*/
    var showed: Int = 0
)
