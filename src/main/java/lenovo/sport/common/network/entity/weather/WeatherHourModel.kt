/*
 * Holds one forecast hour with the current-weather fields plus precip; everything is nullable text
 * except the int code.
 */
package lenovo.sport.common.network.entity.weather

/**
 * One hour of the forecast, as sent to the watch; see [NowWeather] for the units.
 */
class WeatherHourModel {
    var fxTime: String? = null
    var code: Int = 0
    var temp: String? = null
    var pop: String? = null
    var humidity: String? = null
    var precip: String? = null
    var pressure: String? = null
    var cloud: String? = null
    var wind360: String? = null
    var windDir: String? = null
    var windScale: String? = null
    var windSpeed: String? = null
}
