/*
 * Maps a weather phrase to a numeric code through a fixed table, with 999 for anything not in it.
 */
package lenovo.sport.common.utils

/**
 * Weather phrases of the weather service (QWeather, Chinese text) to the service's own weather
 * codes, which the weather frames carry.
 */
object WeatherUtils {

    /**
     * Two phrases share the code 309. The table is only read, so its order has no effect on
     * lookups.
     */
    private val CODES = linkedMapOf(
        "晴" to 100, "多云" to 101, "少云" to 102, "晴间多云" to 103, "阴" to 104,
        "阵雨" to 300, "强阵雨" to 301, "雷阵雨" to 302, "强雷阵雨" to 303, "雷阵雨伴有冰雹" to 304,
        "小雨" to 305, "中雨" to 306, "大雨" to 307, "极端降雨" to 308, "毛毛雨" to 309,
        "细雨" to 309, "暴雨" to 310, "大暴雨" to 311, "特大暴雨" to 312, "冻雨" to 313,
        "雨" to 399, "小雪" to 400, "中雪" to 401, "大雪" to 402, "暴雪" to 403,
        "雨夹雪" to 404, "雨雪天气" to 405, "阵雨夹雪" to 406, "阵雪" to 407, "雪" to 499,
        "薄雾" to 500, "雾" to 501, "霾" to 502, "扬沙" to 503, "浮尘" to 504,
        "沙尘暴" to 507, "强沙尘暴" to 508, "热" to 900, "冷" to 901
    )

    /** 999 (unknown) for a phrase the service does not use. */
    @JvmStatic
    fun phraseStrToCode(phrase: String?): Int = CODES[phrase?.trim()] ?: 999
}
