/*
 * Decides whether a new GPS fix is uploaded, comparing it with the last uploaded point stored in
 * preferences under uid plus "lastPosition" as "lat,lon,time". checkSendServer is the entry point
 * and sendPositionToServer saves that record before posting, so each check compares against the
 * previous upload. All callers share the single instance from getInstance.
 */
package lenovo.sport.commponent.module.friends

import com.amap.api.maps.model.LatLng

import lenovo.sport.common.PreferencesUtils
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.BaseObserver
import lenovo.sport.common.network.NetworkScheduler
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.friend.LocationGps
import lenovo.sport.common.network.entity.friend.LocationPoint
import lenovo.sport.common.storage.UserDao

class MapLocationTool private constructor() {
    private val TAG = "MapLocationTool"

    companion object {
        private val instance = SingletonHolder.holder

        fun getInstance(): MapLocationTool {
            return instance
        }
    }

    private object SingletonHolder {
        val holder = MapLocationTool()
    }


    /**
     * 检查坐标信息，
     * 并判断是否发送到服务端。
     */
    fun checkSendServer(locationPoint: LocationPoint) {
        var uid = UserDao.getUid()

        // With no logged-in uid, nothing is compared, stored or sent.
        if (uid.isEmpty()) return

        val lastLocation =
                PreferencesUtils.getString(UserDao.getUid() + "lastPosition")
        if (lastLocation.isNullOrEmpty()) {


            sendPositionToServer(locationPoint)
        } else {
            // Expects three comma-separated fields, e.g. "1.5,2.5,1000" gives lat 1.5, lon 2.5,
            // time 1000.
            val split = lastLocation.split(",")
            val locationPoint1 = LocationPoint(0.0, 0.0, "", 0)
            locationPoint1.latData = split[0].toDouble()
            locationPoint1.lonData = split[1].toDouble()
            locationPoint1.time = split[2].toLong()


            val distance = OtherTool.getDistance(
                    LatLng(
                            locationPoint1.latData,
                            locationPoint1.lonData
                    ), LatLng(locationPoint.latData, locationPoint.lonData)
            )

            //300米以上，或者10分钟以上，就发送一次坐标
            if (locationPoint1.isEmpty() || distance > 300 || locationPoint.time - locationPoint1.time > 600000) {
                sendPositionToServer(locationPoint)
            }

        }
    }


    /**
     * 上传服务器
     */
    private fun sendPositionToServer(locationPoint: LocationPoint) {
        LogUtils.i(
                TAG,
                "发送坐标，坐标地址" + locationPoint.address + "坐标经纬度:location" + locationPoint.latData + "," + locationPoint.lonData
        )

        // The record is saved before the request is made, so later checks measure from this point
        // whether or not the upload succeeds.
        PreferencesUtils.putString(
                UserDao.getUid() + "lastPosition",
                locationPoint.latData.toString() + "," + locationPoint.lonData + "," + locationPoint.time
        )

        // Time is sent in seconds; the empty observer takes no action on the response.
        RetrofitManager.getInstance().apiFriend.postLocationGps(LocationGps(locationPoint.address, locationPoint.time/1000, locationPoint.latData.toString() + "," + locationPoint.lonData))
                .compose(NetworkScheduler.compose())
                .subscribe(object : BaseObserver<String>() {})
    }
}
