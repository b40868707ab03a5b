/*
 * Holds a parsed heart rate file: header values plus every sample.
 */
package lenovo.sport.module.device.work.dataSync.gps

data class HrRecord(
    // 开始心率时间
    val startTime:Int,
    // 最大心率
    val maxHr:Int,
    // 最小心率
    val minHr:Int,
    // 平均心率
    val avgHr:Int,
    val list:List<HeartRate>
)
