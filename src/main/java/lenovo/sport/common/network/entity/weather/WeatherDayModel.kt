/*
 * A mutable holder of one forecast day. Every value is nullable text except the int code, and the
 * day and night winds are kept in separate sets of fields.
 */
package lenovo.sport.common.network.entity.weather

/**
 * One day of the forecast, as sent to the watch; the first day also carries the hourly forecast.
 * See [NowWeather] for the units.
 */
class WeatherDayModel {
    var fxDate: String? = null
    var sunrise: String? = null
    var sunset: String? = null
    var moonrise: String? = null
    var moonset: String? = null
    var moonPhase: String? = null
    var tempMax: String? = null
    var tempMin: String? = null
    var code: Int = 0
    var wind360Day: String? = null
    var windDirDay: String? = null
    var windScaleDay: String? = null
    var windSpeedDay: String? = null
    var wind360Night: String? = null
    var windDirNight: String? = null
    var windScaleNight: String? = null
    var windSpeedNight: String? = null
    var humidity: String? = null
    var precip: String? = null
    var pressure: String? = null
    var vis: String? = null
    var cloud: String? = null
    var uvIndex: String? = null
    /**
     * Nullable, so a caller must handle a day that has no hourly list before iterating it.
     */
    var hourlyVoList: List<WeatherHourModel>? = null
}
