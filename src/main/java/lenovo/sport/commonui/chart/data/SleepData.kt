/*
 * Serializable record of a sleep session's time span and its typed segments.
 */
package lenovo.sport.commonui.chart.data

import java.io.Serializable

data class SleepData(
    val startTime: Long,
    val endTime: Long,
    val dataList: List<SleepTypeData>,
) : Serializable
