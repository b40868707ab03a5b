/*
 * Draws a finished track on a home card: start and end markers and one solid polyline of width 2
 * through all points, added to whatever the map already shows.
 */
package lenovo.sport.feature.sport.trail.amap

import android.content.Context

import com.amap.api.maps.AMap
import com.amap.api.maps.model.LatLng

import lenovo.sport.commponent.module.sport.LocationEntity
import lenovo.sport.feature.sport.R
import lenovo.sport.feature.sport.utils.AMapViewUtils

class HomeCardHandler(
        val mContext: Context,
        val map: AMap) {

    var sportType = 257

    /**
     * 轨迹绘制
     */
    fun initTrail(total: List<LocationEntity>) {
        // An empty list makes first() throw, so at least one location is needed.
        val datas = total.map { LatLng(it.latitude, it.longitude) }

        //运动轨迹起终点

        map.addMarker(
                AMapViewUtils.createHomeMarker(mContext,
                        datas.first(),
                        R.drawable.ic_sport_home_card_s))

        map.addMarker(
                AMapViewUtils.createHomeMarker(mContext,
                        datas.last(),
                        R.drawable.ic_sport_home_card_e))

        //所有实线
        val polylineOptions = AMapViewUtils.createLineOptions(lineWidth = 2f)
        polylineOptions.points = datas
        map.addPolyline(polylineOptions)
    }
}
