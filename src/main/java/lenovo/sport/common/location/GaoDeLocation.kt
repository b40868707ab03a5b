/*
 * Wraps the AMap location client as an AbstractLocation provider, with the same call order as the
 * Baidu provider. initLocation creates the client and routes its callback to handLocationResult;
 * startLocation then applies the shared option and restarts the client. Unlike the Baidu provider,
 * destroyLocation releases the client and clears the reference, so initLocation must run again
 * before the next start. Successful fixes are converted from GCJ-02 to WGS-84, persisted under
 * LocationManager.KEY_LOCATION and dispatched from an IO coroutine. Nonzero error codes go to the
 * error callbacks.
 */
package lenovo.sport.common.location

import android.content.Context
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.blankj.utilcode.util.Utils
import java.util.Locale
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.utils.SerializableUtil

/**
 * 高德地图的定位封装
 */
class GaoDeLocation(
    locationBuilder: LocationManager.Builder,
    listeners: CopyOnWriteArraySet<ILocationListener>
) : AbstractLocation(locationBuilder,listeners) {
    private val locationOption: AMapLocationClientOption

    init {
        locationOption=AMapLocationClientOption()
        // Defaults to one-shot until startLocation applies the builder's choice.
        locationOption.isOnceLocation = true
    }

    private var mLocationClient: AMapLocationClient? = null

    override fun initLocation(context: Context) {
        if (mLocationClient == null) {
            try {
                mLocationClient = AMapLocationClient(context)
                // The callback only forwards each fix; all processing happens on a coroutine in
                // handLocationResult.
                mLocationClient?.setLocationListener { aMapLocation ->
                    handLocationResult(aMapLocation)
                }
            } catch (e: Exception) {
                // Constructor failures become error 404 for listeners; an exception without a
                // message is not reported.
                e.localizedMessage?.let { onLocationError(404, it) }
            }
        }
    }

    override fun getLastLocation() {
        var location: AMapLocation? = null
        if (mLocationClient != null) {
            location = mLocationClient!!.lastKnownLocation
        }
        // With no client or no cached fix the bean is null, and it is still dispatched to
        // listeners.
        val bean = location?.let { parseLocation(it) }
        onLastKnownLocation(bean)
    }

    override fun isLocationStart(): Boolean {
        return if (mLocationClient!=null){
            mLocationClient!!.isStarted
        }else{
            false
        }
    }

    override fun startLocation() {
        // Inside run, stopLocation and startLocation resolve to the client's own methods, not this
        // provider's overrides, so there is no recursion. Stopping first makes start begin with
        // the option just set.
        mLocationClient?.run {
            setLocationOption(getLocationOption(mBuilder.getOnceLocation()))
            stopLocation()
            startLocation()
        }
    }

    override fun stopLocation() {
        // Resets the shared option to one-shot, so a result arriving after this point also stops
        // the client.
        locationOption.isOnceLocation = true
        mLocationClient?.run {
            stopLocation()
        }
    }

    override fun destroyLocation() {
        mLocationClient?.run {
            stopLocation()
            // After onDestroy the reference is cleared, so initLocation will create a new
            // client.
            onDestroy()
        }
        // Afterwards start and stop do nothing, and getLastLocation reports null, until
        // initLocation runs again.
        mLocationClient = null
    }

    /**
     * Mutates and returns the shared option. Example: once=true sets one-shot and asks for the
     * latest fix; once=false enables continuous updates every getLocationInterval() with the sport
     * purpose. Settings left by a previous call stay in the object.
     */
    private fun getLocationOption(once: Boolean): AMapLocationClientOption {
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
        if (once) {
            locationOption.isOnceLocation = true
            locationOption.setOnceLocationLatest(true)
        } else {
            locationOption.isOnceLocation = false
            //高德地图
            locationOption.locationPurpose = AMapLocationClientOption.AMapLocationPurpose.Sport
            locationOption.interval = mBuilder.getLocationInterval()
        }
        return locationOption
    }

    private fun handLocationResult(aMapLocation: AMapLocation) {
        GlobalScope.launch(Dispatchers.IO) {
            if (aMapLocation != null) {
                // Error code 0 means success; any other code is forwarded to listeners with the
                // SDK's error info.
                if (aMapLocation.errorCode == 0) {
                    LogUtils.i("LocationManager", "handLocationResult==location:$aMapLocation")
                    aMapLocation.let {
                        val bean = parseLocation(it)
                        SerializableUtil.saveSerializable(Utils.getApp(), bean, LocationManager.KEY_LOCATION)
                        onLocationChange(bean)
                        // In one-shot mode the first successful fix stops the client.
                        if (locationOption.isOnceLocation){
                            mLocationClient?.stopLocation()
                        }
                    }
                } else {
                    LogUtils.e(
                        "LocationManager",
                        "location Error, ErrCode:"
                                + aMapLocation.errorCode
                                + ", errInfo:"
                                + aMapLocation.errorInfo
                    )

                    onLocationError(aMapLocation.errorCode, aMapLocation.errorInfo)
                }
            }
        }
    }

    /**
     * Uses the same adCode truncation as the Baidu parser, but a code shorter than two (or four)
     * characters yields null instead of an empty string. Example: 310115 gives cityCode 3100 and
     * provinceCode 31010000.
     */
    private fun parseLocation(aMapLocation: AMapLocation):LocationBean{
        val cityCode: String?
        val provinceCode: String?
        val adCode: String = aMapLocation.adCode
        val charArray: CharArray = adCode.toCharArray()
        if (charArray.size >= 2) {
            var code = ""
            code += charArray[0]
            code += charArray[1]
            code += "00"
            cityCode = code
        } else cityCode = null
        if (charArray.size >= 4) {
            var code2 = ""
            code2 += charArray[0]
            code2 += charArray[1]
            code2 += charArray[2]
            code2 += charArray[3]
            code2 += "0000"
            provinceCode = code2
        } else provinceCode = null
        val locale = Locale.getDefault()
        // 返回值为[经度, 纬度]
        val locations: DoubleArray =
            CoordinateUtils.gcj02ToWGS84(aMapLocation.longitude, aMapLocation.latitude)
        val lat: Double = locations[1]
        val lon: Double = locations[0]
        val time: Long = aMapLocation.time
        // Both country fields come from the device's default Locale, not from the fix, so they
        // follow the phone's settings.
        val countryCodeAlpha3 = locale.country
        val country = locale.getDisplayCountry()
        val province = aMapLocation.province
        val city = aMapLocation.city
        val address = aMapLocation.address
        val speed: Float = aMapLocation.speed
        val accuracy: Float = aMapLocation.getAccuracy()
        val altitude: Double = aMapLocation.altitude
        // Fixed because the coordinates were converted above, unlike the Baidu provider, which
        // records the type its SDK reports.
        val coordinateType: String = "wgs84"

        val bean= LocationBean(
            lon = lon,
            lat = lat,
            time = time,
            province = province,
            provinceCode = provinceCode,
            city = city,
            cityCode = cityCode,
            country = country,
            countryCodeAlpha3 = countryCodeAlpha3,
            address = address,
            speed = speed,
            accuracy = accuracy,
            altitude = altitude,
            coordinateType = coordinateType
        )
        LogUtils.i("LocationManager", "parseLocation==locationBean:$bean")
        return bean

    }

}
