package lenovo.sport.common.network.host

/**
 * Each host is read from EvnMgr only on first access and then kept, so switching environment later
 * does not change a host already used.
 */
object Host {
    /**
     * Always built on TEST_URL, with no EvnMgr check, so test and online builds share this base.
     */
    val mainHost: String by lazy { "${TEST_URL}base/" }

    // BI上报
    val biHost: String by lazy {
        if (EvnMgr.isTest()) {
            // test
            "https://beta.bravo.example/apitest/tracking/"
        } else {
            // online
            "https://tracking.bravo.example/"
        }
    }

    val healthHost: String by lazy { "${TEST_URL}health/" }
    val sportHost: String by lazy { "${TEST_URL}sport/" }


    // 运营活动
    val operateHost: String by lazy {
        // The test value is TEST_URL itself, with no path suffix.
        if (EvnMgr.isTest()) {
            // test
            TEST_URL
        } else {
            // online
            "https://operate.bravo.example/"
        }
    }

    // 球球接口
    val courseHost: String by lazy {
        if (EvnMgr.isTest()) {
            // test
            "${TEST_URL}course/"
        } else {
            // online
            "https://course.bravo.example/"
        }
    }


    // 球球日程
    val scheduleHost: String by lazy {
        if (EvnMgr.isTest()) {
            // test
            "https://api.alpha.example/"
        } else {
            // online
            "https://schedule.bravo.example/"
        }
    }

    val alipBindHost: String by lazy {
        if (EvnMgr.isTest()) {
            // test
            "https://beta.bravo.example/apitest/zfbMac/"
        } else {
            // online
            "https://zfbmac.bravo.example/"
        }
    }

    val medalHost: String by lazy {
        if (EvnMgr.isTest()) {
            "https://api.alpha.example/"
        } else {
            // online
            "https://medal.bravo.example/"
        }
    }

    val breathHost: String by lazy { "${TEST_URL}music/" }


    // 球球商城接口
    val mallHost: String by lazy {
        if (EvnMgr.isTest()) {
            // test
            "https://api.alpha.example/"
        } else {
            // online
            "https://mall.bravo.example/"
        }
    }

    // 扫码登录接口
    val scanLoginHost: String by lazy {
        if (EvnMgr.isTest()) {
            // test
            "https://api.alpha.example/"
        } else {
            // online
            "https://health-monitor.bravo.example/"
        }
    }

    // 球球快报接口
    val headlinesHost: String by lazy {
        if (EvnMgr.isTest()) {
            "https://api.alpha.example/"
        } else {
            "https://health-news.bravo.example/"
        }
    }


    // 聚类接口
    val clusterHost: String by lazy { "${TEST_URL}wallpaper/" }

    // 微信通话接口
    val wechatCallsHost: String by lazy {
        // Unlike the other hosts, the non-test branch here uses TEST_URL, so online builds reach
        // api.alpha.example/user/.
        if (EvnMgr.isTest()) {
            "https://test-ai.bravo.example/gateway/user/"
        } else {
            "${TEST_URL}user/"
        }
    }

    /**
     * Same value in every environment.
     */
    val aiHost: String by lazy { "https://gateway.bravo.example/" }

    /**
     * Compile-time constant, so the lazy hosts above can use it even though it is declared after
     * them.
     */
    private const val TEST_URL: String = "https://api.alpha.example/"

    /**
     * The server setting: the system property "app.server" (e.g. http://127.0.0.1:8080/) points
     * every address the app calls at one server on this machine, which reads the original host as
     * the first segment of the path. Unset, an address stays as given. Read on every call.
     */
    @JvmStatic
    fun at(url: String): String {
        val server = System.getProperty("app.server")
        if (server.isNullOrEmpty() || url.startsWith(server) || !url.contains("://")) return url
        return server.trimEnd('/') + "/" + url.substringAfter("://")
    }


    // 天气网络请求
    const val WEATHER_DATA_URL: String = "https://bravo.example/api/"


    const val BAIDU_AIGC_BASE_URL: String = "https://afd.bj.baidubce.com/"
}
