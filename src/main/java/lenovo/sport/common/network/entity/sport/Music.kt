package lenovo.sport.common.network.entity.sport

/**
 * 音乐实体类
 */
data class Music(
    val musicName:String,
    val singer:String,
    val filePath:String,
    val cover:String,
    val sort:Int)
