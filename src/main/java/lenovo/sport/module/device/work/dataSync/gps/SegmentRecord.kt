package lenovo.sport.module.device.work.dataSync.gps

/**
 * 分段记录，
 * 包括开始时间、分段信息列表，共2个参数，
 * 每条分段信息
 * 包括段时刻、段时间、段距离、段配速。
 */
data class SegmentRecord(
    val startTime: Int,
    val list: List<Segment>,
)
