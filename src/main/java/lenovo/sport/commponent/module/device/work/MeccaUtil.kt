/*
 * Computes the qibla bearing and the distance from a phone location to fixed Mecca coordinates.
 * Both companion functions take longitude first and then latitude, which is the reverse of
 * LatLng's order.
 */
package lenovo.sport.commponent.module.device.work

import com.google.android.gms.maps.model.LatLng

import lenovo.sport.commponent.module.sport.util.LocationUtil

class MeccaUtil {
    companion object {
        /**
         * 计算麦加朝向的方位角
         * @param longitude 用户手机当前所在位置的经度
         * @param latitude 用户手机当前所在位置的纬度
         * @return 方位角（度，0~360）
         */
        fun countMeccaDirectionAngle(longitude: Double, latitude: Double): Float {
            // The bearing uses the initial great-circle bearing formula, measured clockwise from
            // north: atan2 of sin(Δlon)·cos(latM) over cos(lat)·sin(latM) −
            // sin(lat)·cos(latM)·cos(Δlon).
            val meccaLat = 21.422507
            val meccaLon = 39.826209
            // 1.将两个点的经度差值赋值给“l”
            val l = meccaLon - longitude
            //将经度和纬度用弧度表示
            val latRad: Double = Math.toRadians(latitude)
            val lonRad: Double = Math.toRadians(l) // l
            val meccaLatRad: Double = Math.toRadians(meccaLat)

            // 2.计算方位角
            val qibla = Math.atan2(
                Math.sin(lonRad) * Math.cos(meccaLatRad),
                (Math.cos(latRad) * Math.sin(meccaLatRad) - Math.sin(latRad) * Math.cos(meccaLatRad) * Math.cos(lonRad))
            )
            // atan2 gives a result from −180 to 180 degrees. Adding 360 and taking % 360 maps it
            // into 0 up to 360, so −90 becomes 270 and 45 stays 45.
            return (((Math.toDegrees(qibla) + 360) % 360).toFloat())
        }

        /**
         * 计算到麦加的距离
         * @param longitude 用户手机当前所在位置的经度
         * @param latitude 用户手机当前所在位置的纬度
         * @return 距离
         */
        fun countMeccaDistance(longitude: Double, latitude: Double): Double {
            val meccaLat = 21.422507
            val meccaLon = 39.826209
            // LatLng takes latitude first, so the arguments are swapped relative to this
            // function's parameters.
            val startLatLng = LatLng(meccaLat, meccaLon)
            val endLatLng = LatLng(latitude, longitude)
            val latLngs = mutableListOf<LatLng>()
            latLngs.add(startLatLng)
            latLngs.add(endLatLng)
            return LocationUtil.gMapGetDistance(latLngs)
        }
    }


}
