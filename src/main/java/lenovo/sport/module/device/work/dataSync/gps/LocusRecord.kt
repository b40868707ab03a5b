/*
 * Holds a parsed track file; its points are grouped by segmentIndex when saved.
 */
package lenovo.sport.module.device.work.dataSync.gps

data class LocusRecord(
    // 开始运动时间戳秒
    val startTime: Int,
    // 这段时间距离
    val distance: Int,
    // 轨迹段数
    val segmentCount: Int,
    // 轨迹点列表
    val list: List<Location>
)
