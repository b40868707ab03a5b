package lenovo.sport.module.device.work.dataSync.gps

/**
 * One track point; points with the same segmentIndex form one continuous segment.
 */
data class Location(
    // 时间
    val time: Int,
    // 记录段的id
    val segmentIndex:Int,
    // 经度
    val lon: Double,
    // 纬度
    val lat: Double,
)
