/*
 * Collects the phone's location, city name and weather forecast and pushes them to the connected
 * watch as BLE commands. startSend checks that a device is connected and that its weather switch
 * is on, then starts location updates. The listener stops location on the first fix and hands the
 * coordinates to sendWeather, which reverse-geocodes on an IO coroutine. If the city is unchanged
 * and the last send is newer than the stored refresh duration, the cached bundle is resent.
 * Otherwise getWeather, getNowWeather and getHourWeather fill one WeatherAllInfo through nested
 * QWeather callbacks, and the last step calls sendWeatherDataToWatch; cached city, time and bundle
 * keys link these steps.
 */
package lenovo.sport.module.device.features

import android.content.Context
import android.hardware.SensorManager
import android.location.Geocoder
import android.util.Log
import com.blankj.utilcode.util.CollectionUtils
import com.google.gson.Gson
import com.qweather.sdk.bean.base.Code
import com.qweather.sdk.bean.weather.WeatherDailyBean
import com.qweather.sdk.bean.weather.WeatherHourlyBean
import com.qweather.sdk.bean.weather.WeatherNowBean
import com.qweather.sdk.view.QWeather
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import lenovo.sport.common.base.BaseApplication
import lenovo.sport.common.location.ILocationListener
import lenovo.sport.common.location.LocationManager
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.entity.weather.NowWeather
import lenovo.sport.common.network.entity.weather.WeatherAllInfo
import lenovo.sport.common.network.entity.weather.WeatherDayModel
import lenovo.sport.common.network.entity.weather.WeatherHourModel
import lenovo.sport.common.storage.CacheManager
import lenovo.sport.common.storage.DeviceSettingDao
import lenovo.sport.common.utils.WeatherUtils
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.ble.BleOrderManager
import lenovo.sport.module.device.work.DeviceManager

object WeatherManager {
    /**
     * Built once on first use with repeating (not one-shot) location; the listener below stops it
     * on its first callback.
     */
    private val mLocationManager: LocationManager by lazy {
        LocationManager.Builder().apply {
            setOnceLocation(false)
        }.build()
    }

    /**
     * Holds the epoch millis of the last send; sendWeather compares it against
     * WEATHER_REFRESH_DURATION, which it reads as minutes.
     */
    private const val CACHE_KEY = "weather_last_time"

    private const val TAG = "WeatherManager"

    /**
     * Location is stopped before sending so that later fixes from the repeating request do not
     * start more weather chains.
     */
    private val listener = ILocationListener {
        mLocationManager.stopLocation()
        LogUtils.i(TAG, "location success")
        sendWeather(it.lat, it.lon)
    }

    /**
     * Sends the on/off command straight to the device; the stored per-device setting and the
     * location flow are not touched.
     */
    @JvmStatic
    fun sendWeatherSwitch(isOpen: Boolean) {
        DeviceManager.getInstance()
            .sendData(BleOrderManager.getWatchService().sendWeatherSwitch(isOpen))
    }

    /**
     * 发送天气、定位等信息
     */
    @JvmStatic
    fun startSend(isForce: Boolean) {
        LogUtils.i(TAG, "start location")
        val iDeviceService = ServiceManager.getDeviceService()
        // Both checks run before location starts, so a disconnected watch or a disabled switch
        // means no location request and no network call.
        if (!iDeviceService.isConnected) {
            LogUtils.i(TAG, "天气：没连接设备")
            return
        }
        // The switch is read from the settings stored under the connected device's MAC.
        if (!DeviceSettingDao.getDeviceSettingModel(iDeviceService.currentDeviceMac).isWeatherControl) {
            LogUtils.i(TAG, "天气：没有打开开关")
            return
        }
        mLocationManager.startLocation(listener)
    }

    /**
     * Geocoding runs on Dispatchers.IO because Geocoder.getFromLocation blocks; any exception
     * there is logged and falls through to a fresh getWeather, so a failed lookup never takes the
     * cache path.
     */
    private fun sendWeather(lat: Double, lon: Double) {
        // 获取城市名
        GlobalScope.launch(Dispatchers.IO) {
            LogUtils.i(TAG, "start geocoder")
            try {
                val geocoder = Geocoder(BaseApplication.getContext())
                // Only one address is requested; its locality is used as the city name.
                val list = geocoder.getFromLocation(lat, lon, 1)
                // A null or empty result skips both the city update and the throttle check and
                // goes straight to getWeather.
                if (CollectionUtils.isNotEmpty(list)) {
                    val cityName = list!![0].locality
                    val cacheCityName = CacheManager.getString("CITY_NAME")
                    LogUtils.i(TAG, "geocoder cityName: $cityName, cacheCityName: $cacheCityName")
                    // A changed city sends the new name to the watch and skips the throttle, so
                    // fresh weather is fetched for the new place.
                    if (cityName != cacheCityName) {
                        ServiceManager.getDeviceService().sendData(
                            BleOrderManager.getWatchService().sendCityName(cityName)
                        )
                    } else {
                        val cacheDuration = CacheManager.getInt("WEATHER_REFRESH_DURATION")
                        val cacheTime = CacheManager.getLong(CACHE_KEY)
                        LogUtils.i(TAG, "cacheDuration: $cacheTime, cur: ${System.currentTimeMillis()}")
                        // Elapsed whole minutes since the last send. For example, a send at
                        // 1,000,000 ms and a current time of 1,450,000 ms give 450,000 / 60000 =
                        // 7; with a duration of 10 the cached bundle is reused.
                        val interval = ((System.currentTimeMillis() - cacheTime) / 60000).toInt()
                        LogUtils.i(TAG, "interval: $interval")
                        if (interval < cacheDuration) {
                            LogUtils.i(TAG, "天气间隔时间小于$cacheDuration 分钟")
                            val all = CacheManager.getData("WEATHER_INFO", WeatherAllInfo::class.java)
                            // When no bundle is cached, nothing is sent and nothing is fetched in
                            // this call, because the return below still runs.
                            if (all != null) {
                                sendWeatherDataToWatch(all)
                                CacheManager.saveLong(CACHE_KEY, cacheTime)
                            }
                            return@launch
                        }
                    }
                    // The city is saved only on the paths that go on to fetch new weather: a
                    // changed city or an expired interval.
                    CacheManager.saveString("CITY_NAME", cityName)
                }
            } catch (e: Exception) {
                LogUtils.i(TAG, "geocoder fail：${e.message}")
            }
            // 获取天气数据
            getWeather(lat, lon)
        }
    }

    /**
     * Starts the three-request chain with the location written as "lon,lat". The try only guards
     * starting the request, because the callbacks run later, outside it.
     */
    internal fun getWeather(lat: Double, lon: Double) {
        LogUtils.i(TAG, "start getWeather")
        try {
            QWeather.getWeather7D(
                BaseApplication.getContext(),
                "$lon,$lat",
                object : QWeather.OnResultWeatherDailyListener {
                    override fun onError(e: Throwable?) {
                        LogUtils.i(TAG, "7Day --->  getWeather onError: $e")
                    }

                    // A null response or a non-OK code ends the chain here, so no now or hourly
                    // request is made and nothing reaches the watch.
                    override fun onSuccess(weatherBean: WeatherDailyBean?) {
                        LogUtils.i(TAG, "7Day ---> ")
                        //Weather数据解析成功，返回WeatherBean实体类
                        if (Code.OK == weatherBean?.code) {
                            Log.i(TAG, "onSuccess: " + Gson().toJson(weatherBean))
                            LogUtils.i(TAG, "getWeather success")
                        } else {
                            Log.i(TAG, "failed code: ${weatherBean?.code}")
                            return
                        }
                        val daily = weatherBean.daily
                        LogUtils.i(TAG, "---> ${Gson().toJson(daily)}")

                        val weatherAllInfo = WeatherAllInfo()
                        val dailyVoList = mutableListOf<WeatherDayModel>()
                        daily.forEach {
                            val dayModel = WeatherDayModel()
                            dayModel.fxDate = it.fxDate
                            dayModel.sunrise = it.sunrise
                            dayModel.sunset = it.sunset
                            dayModel.moonrise = it.moonRise
                            dayModel.moonset = it.moonSet
                            dayModel.moonPhase = it.moonPhase
                            dayModel.tempMax = it.tempMax
                            dayModel.tempMin = it.tempMin
                            // The day's text phrase is turned into a code by WeatherUtils; the
                            // text itself is not copied into the model.
                            dayModel.code = WeatherUtils.phraseStrToCode(it.textDay)
                            dayModel.wind360Day = it.wind360Day
                            dayModel.windDirDay = it.windDirDay
                            dayModel.windScaleDay = it.windScaleDay
                            dayModel.windSpeedDay = it.windSpeedDay
                            dayModel.wind360Night = it.wind360Night
                            dayModel.windDirNight = it.windDirNight
                            dayModel.windScaleNight = it.windScaleNight
                            dayModel.windSpeedNight = it.windSpeedNight
                            dayModel.humidity = it.humidity
                            dayModel.precip = it.precip
                            dayModel.pressure = it.pressure
                            dayModel.vis = it.vis
                            dayModel.cloud = it.cloud
                            dayModel.uvIndex = it.uvIndex

                            dailyVoList.add(dayModel)
                        }
                        // With an empty daily list, the bundle's dailyVoList stays unset.
                        if (dailyVoList.size > 0) {
                            weatherAllInfo.dailyVoList = dailyVoList
                        }

                        // The same bundle is passed along; the now and hourly steps add to it
                        // before it is sent.
                        getNowWeather(BaseApplication.getContext(), "$lon,$lat", weatherAllInfo)
                    }
                })
        } catch (e: Exception) {
            LogUtils.e(TAG, "getWeather error: " + e.message)
        }
    }

    /**
     * Converts a pressure in hPa to metres, measured against standard sea-level pressure.
     */
    private fun getAltitude(p: Float): Float {
        return SensorManager.getAltitude(SensorManager.PRESSURE_STANDARD_ATMOSPHERE, p)
    }

    /**
     * onError ends the chain. A success without now data still continues to the hourly step, and
     * the bundle then has no nowWeathers.
     */
    internal fun getNowWeather(context: Context, location: String, weatherAllInfo: WeatherAllInfo) {
        QWeather.getWeatherNow(
            context,
            location,
            object : QWeather.OnResultWeatherNowListener {
                override fun onError(p0: Throwable?) {
                    LogUtils.i(TAG, "实时天气")
                }

                override fun onSuccess(p0: WeatherNowBean?) {
                    if (p0 != null && p0.now != null) {
                        val weather = p0.now
                        val nowWeather = NowWeather()
                        nowWeather.fxTime = weather.obsTime
                        nowWeather.temp = weather.temp
                        nowWeather.code = WeatherUtils.phraseStrToCode(weather.text)
                        // NowWeather.pop is filled from the observed precip value of the now
                        // response.
                        nowWeather.pop = weather.precip
                        nowWeather.humidity = weather.humidity
                        nowWeather.pressure = weather.pressure
                        nowWeather.cloud = weather.cloud
                        nowWeather.wind360 = weather.wind360
                        nowWeather.windDir = weather.windDir
                        nowWeather.windScale = weather.windScale
                        nowWeather.windSpeed = weather.windSpeed

                        weatherAllInfo.nowWeathers = nowWeather
                    }
                    // The same location string is queried, so the hourly data matches the daily
                    // and now data.
                    getHourWeather(BaseApplication.getContext(), "$location", weatherAllInfo)
                }
            }
        )
    }

    /**
     * This is the last step of the chain: it attaches the hourly list and sends the whole bundle.
     * A null result or onError ends the chain without sending.
     */
    internal fun getHourWeather(context: Context, location: String, weatherAllInfo: WeatherAllInfo) {
        QWeather.getWeather24Hourly(
            context,
            location,
            object : QWeather.OnResultWeatherHourlyListener {
                override fun onError(p0: Throwable?) {
                    Log.i(TAG, "24Hour ---> ${p0?.message}")
                }

                override fun onSuccess(p0: WeatherHourlyBean?) {
                    LogUtils.i(TAG, "current: ${Gson().toJson(p0)}")
                    if (p0 != null) {
                        val hourly = p0.hourly
                        val hourlyVoList = mutableListOf<WeatherHourModel>()
                        hourly.forEach {
                            val hour = WeatherHourModel()
                            hour.fxTime = it.fxTime
                            hour.code = WeatherUtils.phraseStrToCode(it.text)
                            hour.temp = it.temp
                            hour.pop = it.pop
                            hour.humidity = it.humidity
                            hour.precip = it.precip
                            hour.pressure = it.pressure
                            hour.cloud = it.cloud
                            hour.wind360 = it.wind360
                            hour.windDir = it.windDir
                            hour.windScale = it.windScale
                            hour.windSpeed = it.windSpeed

                            hourlyVoList.add(hour)
                        }
                        // The 24-hour list is stored on the first daily entry, so the first
                        // forecast day carries the hourly detail.
                        weatherAllInfo.dailyVoList!![0].hourlyVoList = hourlyVoList

                        LogUtils.i(TAG, "开始发送天气指令")
                        sendWeatherDataToWatch(weatherAllInfo)
                    }
                }
            }
        )
    }

    internal fun sendWeatherDataToWatch(weatherInfo: WeatherAllInfo) {
        // The bundle is cached before sending, so that sendWeather's throttle path can resend it
        // later.
        CacheManager.saveData("WEATHER_INFO", weatherInfo)

        // 发送天气信息一包数据
        DeviceManager.getInstance()
            .sendData(BleOrderManager.getWatchService().sendWeatherInfo(weatherInfo))

        // 发送天气信息二包数据
        DeviceManager.getInstance()
            .sendData(BleOrderManager.getWatchService().sendWeatherInfo2(weatherInfo))

        // 天气城市信息
        DeviceManager.getInstance()
            .sendData(BleOrderManager.getWatchService().sendCityWeather(weatherInfo))

        // This fourth packet carries air pressure and UV, taken from the same bundle as the three
        // packets before it.
        DeviceManager.getInstance()
            .sendData(BleOrderManager.getWatchService().sendAirPressureAndUV(weatherInfo))

        // The timestamp is written after all four packets are queued; when the cached bundle is
        // resent, the caller restores the previous time so the throttle window is not extended.
        CacheManager.saveLong(CACHE_KEY, System.currentTimeMillis())
    }
}
