package lenovo.sport.common.network.entity.sport

/**
 * 	歌单卡片
 */
data class SportShareMusicBean(
    /** 	记录列表*/
    val records: List<Music>,

    /** 	总行数	integer	yes*/
    val total: Int,

    /** 	每页显示条数	integer	yes*/
    val size: Int,

    /** 	当前页码	integer	yes*/
    val current: Int,
)
