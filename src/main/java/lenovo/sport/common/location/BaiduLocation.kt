/*
 * Wraps the Baidu LocationClient as an AbstractLocation provider. initLocation must run first: it
 * creates the client and registers the inner CustomerLocation listener. Until then, start and stop
 * do nothing, isLocationStart is false and getLastLocation reports null. startLocation configures
 * the shared option for one-shot or interval sport tracking from the builder, then restarts the
 * client. Each result is handled on an IO coroutine: valid GPS or network fixes are converted to
 * LocationBean, persisted under LocationManager.KEY_LOCATION and dispatched, and all other results
 * go to the error callbacks.
 */
package lenovo.sport.common.location

import android.content.Context
import android.text.TextUtils
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.model.LatLng
import com.blankj.utilcode.util.Utils
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.utils.SerializableUtil

/**
 * 百度地图的定位封装
 */
class BaiduLocation(
    locationBuilder: LocationManager.Builder,
    listeners: CopyOnWriteArraySet<ILocationListener>
) : AbstractLocation(locationBuilder, listeners) {

    /**
     * One option object is reused for every start; getLocationOption and stopLocation change it in
     * place, and handLocationResult reads its once flag.
     */
    private val locationOption: LocationClientOption
    private var mLocationClient: LocationClient? = null
    private var mCustomerLocation:CustomerLocation?=null

    init {
        locationOption = LocationClientOption()
        initLocationClientOption()
    }

    /**
     * 定位配置项 LocationClientOption
     */
    private fun initLocationClientOption() {
        //可选，设置返回经纬度坐标类型，默认gcj02: gcj02：国测局坐标系； bd09ll：百度墨卡托坐标系；
        //如果配合百度地图使用，建议设置为bd09ll;
        locationOption.coorType = "bd09ll"
        //可选，设置是否使用gps，默认false
        //使用高精度和仅用设备两种定位模式的，参数必须设置为true
        locationOption.setOpenGnss(true)
        //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
        locationOption.setLocationNotify(true)
        //可选，设置是否需要地址信息，默认不需要
        locationOption.setIsNeedAddress(true)
        locationOption.setIsNeedAltitude(true)
        //可选，是否需要语义化结果，可以在BDLocation.getAddrStr()来获取结果，需要定位模式为高精度定位模式，才会有效果。
        locationOption.setIsNeedLocationDescribe(true)
        //设置开启最新版本的逆地址解析功能
        locationOption.setNeedNewVersionRgc(true)
        //可选，设置是否需要设备方向结果
        locationOption.setNeedDeviceDirect(true)
    }

    override fun initLocation(context: Context) {
        // Privacy consent is set before the client is constructed, and it is set again on every
        // call, even when a client already exists.
        LocationClient.setAgreePrivacy(true)
        // This guard makes repeated calls no-ops once a client exists.
        if (mLocationClient == null) {
            try {
                mLocationClient = LocationClient(context)
                if (mCustomerLocation==null){
                    mCustomerLocation=CustomerLocation()
                }
                mLocationClient?.registerLocationListener(mCustomerLocation!!)
            } catch (e: Exception) {
                // Construction failures reach listeners as error 404; an exception without a
                // message is not reported.
                e.localizedMessage?.let { onLocationError(404, it) }
            }
        }
    }

    override fun getLastLocation() {
        var location: BDLocation? = null
        if (mLocationClient != null) {
            location = mLocationClient!!.getLastKnownLocation()
        }
        // With no client or no cached fix the bean is null, and it is still dispatched, so
        // listeners get a reply on every call.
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

    /**
     * 开始定位
     */
    override fun startLocation() {
        mLocationClient?.let {
            // The option is rebuilt from the builder's once flag on each start, and stopping first
            // means start begins a fresh run with that option.
            it.setLocOption(getLocationOption(mBuilder.getOnceLocation()))
            it.stop();
            it.start();
        }
    }

    /**
     * 停止定位
     */
    override fun stopLocation() {
        // Resets the shared option to one-shot, so any result delivered after this point also
        // stops the client in handLocationResult; the next startLocation overwrites the flag.
        locationOption.isOnceLocation = true
        mLocationClient?.let {
            it.stop()
        }
    }

    /**
     * 销毁定位
     */
    override fun destroyLocation() {
        // Only stops the client; the client and its registered listener are kept, so startLocation
        // can reuse them without another initLocation.
        mLocationClient?.let {
            it.stop()
        }
    }

    /**
     * Mutates and returns the shared option. Example: once=false with a builder interval of 2000
     * sets continuous mode, scanSpan 2000 (the Long is narrowed with toInt) and the sport purpose.
     * once=true only sets the one-shot flag and leaves any earlier scanSpan in place.
     */
    private fun getLocationOption(once: Boolean): LocationClientOption {
        locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy)
        if (once) {
            locationOption.isOnceLocation = true
        } else {
            locationOption.isOnceLocation = false
            //可选项，扫描间隔，需要设置成大于1000
            locationOption.scanSpan = mBuilder.getLocationInterval().toInt()
            //百度地图
            locationOption.setLocationPurpose(LocationClientOption.BDLocationPurpose.Sport)
        }
        return locationOption
    }

    /**
     * Inner class so the SDK callback can reach the provider's private handLocationResult; it only
     * forwards each fix.
     */
    inner class CustomerLocation : BDAbstractLocationListener() {
        override fun onReceiveLocation(bdLocation: BDLocation) {
            handLocationResult(bdLocation)
        }
    }

    private fun handLocationResult(bdLocation: BDLocation) {
        // Saving the bean writes to storage, so the work runs on an IO coroutine; results from
        // consecutive callbacks may therefore be handled concurrently and out of order.
        GlobalScope.launch(Dispatchers.IO) {
            LogUtils.i(
                "LocationManager",
                "handLocationResult baidu locationCoorType = ${bdLocation.coorType} ; where = ${bdLocation.locationWhere} ; location = $bdLocation"
            )
            // GPS定位结果和网络定位结果(161)都表示定位成功
            if ((bdLocation.locType == BDLocation.TypeGpsLocation || bdLocation.locType == BDLocation.TypeNetWorkLocation) && bdLocation.latitude != 0.0 && bdLocation.longitude != 0.0) {
                val bean=parseLocation(bdLocation)
                // The latest good fix is persisted before dispatch, under the same key the GaoDe
                // provider writes.
                SerializableUtil.saveSerializable(Utils.getApp(), bean, LocationManager.KEY_LOCATION)
                onLocationChange(bean)
                // In one-shot mode the first valid fix ends the session.
                if (locationOption.isOnceLocation) {
                    mLocationClient?.stop()
                }
            } else {
                LogUtils.e(
                    "LocationManager",
                    "location Error, ErrCode:"
                            + bdLocation.locType
                            + ", errInfo:"
                            + bdLocation.locTypeDescription
                )
                // Every other result, including success types with a zero coordinate, reaches
                // listeners as an error carrying the SDK's code and description.
                onLocationError(bdLocation.locType, bdLocation.locTypeDescription)
            }
        }
    }

    /**
     * Derives both codes by truncating adCode. Example: adCode 110105 gives cityCode 1100 (first
     * two characters plus 00) and provinceCode 11010000 (first four plus 0000). A null or empty
     * adCode leaves both as empty strings.
     */
    private fun parseLocation(bdLocation: BDLocation): LocationBean {
        var cityCode = ""
        var provinceCode = ""
        if (bdLocation.adCode != null && !TextUtils.isEmpty(bdLocation.adCode)) {
            val adCode = bdLocation.adCode
            val charArray = adCode.toCharArray()
            if (charArray.size >= 2) {
                var code = ""
                code += charArray[0]
                code += charArray[1]
                code += "00"
                cityCode = code
            }
            if (charArray.size >= 4) {
                var code2 = ""
                code2 += charArray[0]
                code2 += charArray[1]
                code2 += charArray[2]
                code2 += charArray[3]
                code2 += "0000"
                provinceCode = code2
            }
        }
        // Coordinates pass through LatLng without conversion, so lat and lon stay in the client's
        // coordinate type, which is recorded in coordinateType.
        val latLng = LatLng(bdLocation.latitude, bdLocation.longitude)

        val bean = LocationBean(
            lat = latLng.latitude,
            lon = latLng.longitude,
            time = bdLocation.timeStamp,
            countryCodeAlpha3 = bdLocation.countryCode,
            country = bdLocation.country,
            cityCode = cityCode,
            province = bdLocation.province,
            provinceCode = provinceCode,
            city = bdLocation.city,
            address = bdLocation.address.address,
            accuracy = bdLocation.acc.toFloat(),
            altitude = bdLocation.altitude,
            speed = bdLocation.speed,
            coordinateType = bdLocation.coorType
        )
        LogUtils.i("LocationManager", "parseLocation==locationBean:$bean")
        return bean
    }
}
