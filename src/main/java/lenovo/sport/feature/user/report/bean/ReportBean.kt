/*
 * Pairs a period start time with a list of report periods.
 */
package lenovo.sport.feature.user.report.bean

data class ReportBean(val month: Long, val historyReportBeans: List<HistoryReportBean>)
