/*
 * A mutable holder of the current conditions; every value except code is nullable text kept as
 * received.
 */
package lenovo.sport.common.network.entity.weather

/**
 * Current weather as sent to the watch. The values are the weather service's strings (°C, %,
 * hPa, km/h); code is the watch's weather code (WeatherUtils.phraseStrToCode).
 */
class NowWeather {
    var fxTime: String? = null
    var temp: String? = null
    /**
     * An int that starts at 0 until set, and it is set apart from the text fields.
     */
    var code: Int = 0
    var pop: String? = null
    var humidity: String? = null
    var pressure: String? = null
    var cloud: String? = null
    var wind360: String? = null
    var windDir: String? = null
    var windScale: String? = null
    var windSpeed: String? = null
}
