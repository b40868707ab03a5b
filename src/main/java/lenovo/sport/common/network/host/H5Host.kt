/*
 * Builds the web page addresses the app opens, picking test or live hosts by EvnMgr.isTest() and
 * adding a zh or en language parameter from the system language. The properties are lazy, so each
 * is built once on first read and keeps that language and host for the life of the process. The
 * functions rebuild their address on every call, so they follow the current language, user id and
 * token. Several addresses extend the private FAQ base host.
 */
package lenovo.sport.common.network.host

import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.RomUtils
import lenovo.sport.common.storage.UserDao

object H5Host {

    /**
     * Base that qrQueryHost, stepHelpUrl and getTutorialUrl append their paths to.
     */
    private val FAQ_BASE_HOST by lazy {
        return@lazy "https://api.example/app"
    }

    @JvmStatic val qrQueryHost by lazy {
        return@lazy "${FAQ_BASE_HOST}/help/info/get/qrcode"
    }

    val loginHelpUrl by lazy {
        return@lazy "http://pages.example/login/login_problem/login_problem.html"
    }

    @JvmStatic val networkShareUrl by lazy {
        return@lazy if (EvnMgr.isTest()) "https://api.example/portal/networkIndex?${if (isZh()) "lang=zh" else "lang=en"}"
        else "https://api.example/portal/networkIndex?${if (isZh()) "lang=zh" else "lang=en"}"
    }

    val userProtocolUrl by lazy {
        return@lazy "https://api.example/user_agreement.html"
    }

    val privacyProtocolUrl by lazy {
        return@lazy "https://api.example/privacy_policy.html"
    }

    @JvmStatic val helpUrl by lazy {
        return@lazy if (isZh()) "https://api.example/portal/faqIndex"
        else "https://api.example/portal/faqIndex"
    }
    val stepHelpUrl by lazy {
        return@lazy "${FAQ_BASE_HOST}/h5/faqCards?tabId=8"
    }
    val vipInfoUrl by lazy {
        return@lazy "http://pages.example/vipPrivilege/memberRightsCn.html"
    }

    val gradeInfoUrl by lazy {
        return@lazy "http://pages.example/gradeRule.html"
    }

    val vipProtocolUrl by lazy {
        return@lazy "http://cdn.example/cdn/html/member_agreement.html"
    }

    val userReportUrl by lazy {
        return@lazy if (EvnMgr.isTest()) "https://test.example/weekMonthReport/"
        else "https://reports.example/weekMonthReport/"
    }

    val vipRenewUrl by lazy {
        return@lazy if (EvnMgr.isTest())
            "https://test.example/h5/unsubscribe?${if (isZh()) "lang=zh" else "lang=en"}"
        else "https://support.example/h5/unsubscribe?${if (isZh()) "lang=zh" else "lang=en"}"
    }

    @JvmStatic
    fun getTutorialUrl(support: String): String {
        val locale = if (isZh()) "locale=zh" else "locale=en"
        val deviceSupport = "deviceSupport=$support"
        // For support "watch" on a Chinese system this gives the base host plus
        // "/h5/videoTutorialIndex?locale=zh&deviceSupport=watch"; support is inserted as given.
        return "${FAQ_BASE_HOST}/h5/videoTutorialIndex?${locale}&${deviceSupport}"
    }

    @JvmStatic
    fun getHealthMgrUrl(): String {
        val locale = if (isZh()) "locale=zh" else "locale=en"
        val host = if (EvnMgr.isTest()) "https://test.example/healthMonitor" else "https://vitals.example/healthMonitor"
        // The user id from UserDao is read on each call and placed before the locale, giving
        // "...healthMonitor?userId=<uid>&locale=en" on a non-Chinese system.
        return host + "?userId=${UserDao.getUid()}&" + locale
    }

    @JvmStatic
    fun getAliveFaqUrl(): String {
        val host = "https://static.example/console/index.html?${if (isZh()) "lang=zh" else "lang=en"}"
        val ids = arrayOf("huawei", "honor", "xiaomi", "oppo", "vivo", "realme", "oneplus", "meizu", "samsung", "lenovo")
        // The ROM name is lowercased and must equal a list entry exactly; "xiaomi" yields
        // "...&id=xiaomi", while any other ROM gets the address with only the lang parameter.
        val romInfo = RomUtils.getRomInfo().name.lowercase()
        return if (ids.contains(romInfo)) {
            "$host&id=$romInfo"
        } else host
    }

    @JvmStatic
    fun getSportAliveFaqUrl(): String {
        val host = "https://api.example/portal/sportPermissionSettingIndex?${if (isZh()) "lang=zh" else "lang=en"}"
        // "lenovo" is not needed in this list because the fallback below already yields id=lenovo.
        val ids = arrayOf("huawei", "honor", "xiaomi", "oppo", "vivo", "realme", "oneplus", "meizu", "samsung")
        val romInfo = RomUtils.getRomInfo().name.lowercase()
        // Unknown ROMs fall back to the "lenovo" page
        return if (ids.contains(romInfo)) {
            "$host&id=$romInfo"
        } else "$host&id=lenovo"
    }

    @JvmStatic
    fun getPointMallUrl(): String {
        // The token is read from UserDao on each call, so the address reflects whoever is logged
        // in at that moment.
        return "https://mall.example/micro-life/pointMallIndex?token=${UserDao.getToken()}"
    }

    @JvmStatic
    fun getReportUrl(): String {
        return "https://mall.example/annual_reports?token=${UserDao.getToken()}"
    }

    private fun isZh(): Boolean {
        // True whenever the system language code contains "zh"; every other language falls to the
        // English parameters.
        return LanguageUtils.getSystemLanguage().language.contains("zh")
    }

}
