package lenovo.sport.module.device.work.dataSync.gps

/**
 * 配速记录：开始时间、最大配速、最小配速、平均配速和配速点列表，
 * 每个配速点包括时刻、距离、配速。
 */

data class PaceRecord(
    val startTime: Int,
    val maxPace: Int,
    val minPace: Int,
    val avgPace: Int,
    val list: List<Pace>,
)
