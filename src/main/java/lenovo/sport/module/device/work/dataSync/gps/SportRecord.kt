package lenovo.sport.module.device.work.dataSync.gps

/**
 * 运动记录：
 * 运动类型、开始时间、运动时间、步数、热量、距离、心率、轨迹文件名、配速文件名、心率文件名、分段文件名（公制、英制）、版本号，共13个参数。
 */
data class SportRecord(
    /*运动类型*/
    val sportType: Int,
    /*开始时间*/
    val startTime: Int,
    /*运动时间*/
    val duration: Int,
    /*步数*/
    val step: Int,
    /*热量*/
    val kcal: Int,
    /*距离*/
    val distance: Int,
    /*心率值*/
    val heartRate: Int,
    /*轨迹文件名*/
    val trailFileName: String,
    /*配速文件名*/
    val paceFileName: String,
    /*心率文件名*/
    val hrFileName: String,
    /*公制分段文件名*/
    val segmentKmFileName: String,
    /*英制分段文件名*/
    val segmentMileFileName: String,
    val version: Int,
)
