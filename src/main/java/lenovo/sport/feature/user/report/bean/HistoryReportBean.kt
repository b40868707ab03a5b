/*
 * Holds one report period as a start time and an end time.
 */
package lenovo.sport.feature.user.report.bean

data class HistoryReportBean(val startTime: Long, val endTime: Long)
