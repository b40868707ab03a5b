/*
 * Report type codes, passed as strings in extras and through toInt for URL parameters.
 */
package lenovo.sport.feature.user.report

const val SPORT_REPORT_WEEK_TYPE = "1"
const val SPORT_REPORT_MONTH_TYPE = "2"
const val SPORT_REPORT_YEAR_TYPE = "3"
