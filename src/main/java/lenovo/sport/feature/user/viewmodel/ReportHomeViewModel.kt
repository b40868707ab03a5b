/*
 * Builds the URL that opens the user report web page, adding the report type, time range, time
 * zone, step goal and language as query parameters.
 */
package lenovo.sport.feature.user.viewmodel

import com.blankj.utilcode.util.LanguageUtils
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.network.host.H5Host
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.DateUtil
import java.util.Calendar
import java.util.Locale

open class ReportHomeViewModel : BaseViewModel() {

    /**
     * H5 的调用参数
     */
    fun getReportH5Params(type: Int, startTime: Long, endTime: Long): String {
        // The calendar is only used to read the default time zone id.
        val calendar = Calendar.getInstance(Locale.getDefault())
        // startTime and endTime are in seconds, since they are multiplied by 1000 for DateUtil.
        // endTime gets 1 added, so an end of 23:59:59 becomes the next midnight and dayNoEnd shows
        // the next day's date. The step goal falls back to 10000 when there is no user. The locale
        // is "zh" for Chinese system languages and "en" for all others.
        val stringBuilder = StringBuffer().append(H5Host.userReportUrl)
        //拼接参数
        stringBuilder.append("?token=" + UserDao.getToken()).append("&")
            .append("type=" + type).append("&")
            .append("startTime=" + startTime).append("&")
            .append("endTime=" + (endTime + 1)).append("&")//结束时间调整加1秒
            .append("timeZone=" + calendar.timeZone.id).append("&")
            .append("targetStep=" + (UserDao.getUser()?.goalNum ?: 10000)).append("&")
            .append("dayNoStart=" + DateUtil.toString(startTime * 1000, "yyyyMMdd")).append("&")
            .append("dayNoEnd=" + DateUtil.toString((endTime + 1) * 1000, "yyyyMMdd")).append("&")
            .append("locale=" + if (LanguageUtils.getSystemLanguage().language.contains("zh")) "zh" else "en")
        return stringBuilder.toString()
    }
}
