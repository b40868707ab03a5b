/*
 * Draws a finished workout trail onto an AMap for sharing, all in one call to initDescTrail: a
 * start and end marker, one solid polyline per recorded segment, a dashed line bridging each gap
 * between consecutive segments, and optionally numbered distance markers. getKmMarkerOpts picks
 * which distance points get markers, using the unit setting and the kmNumberList given to the
 * constructor.
 */
package lenovo.sport.feature.sport.trail.amap

import android.content.Context

import com.amap.api.maps.AMap
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.blankj.utilcode.util.CollectionUtils

import lenovo.sport.common.storage.UserDao
import lenovo.sport.commponent.module.sport.LocationEntity
import lenovo.sport.feature.sport.R
import lenovo.sport.feature.sport.trail.TrailUtils
import lenovo.sport.feature.sport.utils.AMapViewUtils

/**
 * kmNumberList holds the 1-based distance counts that should get a marker; counts not in it are
 * skipped.
 */
class ShareTrailHandler(val mContext: Context, val map: AMap, val kmNumberList: List<Int>) {
    var sportType = 257

    /**
     * total must hold at least one point, since its first and last entries place the start and end
     * markers; group is the same route split into segments, drawn in order.
     */
    fun initDescTrail(
            total: List<LocationEntity>,
            group: List<List<LocationEntity>>,
            isShowKm: Boolean
    ) {

        val totalLatLngList =
                total.map { LatLng(it.latitude, it.longitude) }

        val startMarker = AMapViewUtils.createTagMarker(
                mContext,
                totalLatLngList.first(),
                TrailUtils.getSportTrailImg(sportType)
        )
        val endMarker = AMapViewUtils.createTagMarker(
                mContext,
                totalLatLngList.last(),
                R.drawable.ic_map_sport_e
        )
        map.addMarker(startMarker)
        map.addMarker(endMarker)


        //轨迹点集合
        val mapDataList = ArrayList<List<LatLng>>()
        group.forEach {
            mapDataList.add(it.map { data ->
                LatLng(
                        data.latitude,
                        data.longitude
                )
            })
        }

        val groupSize = mapDataList.size
        for (i in 0 until groupSize) {
            val polyline = map.addPolyline(AMapViewUtils.createLineOptions())
            polyline.points = mapDataList[i]
            // The last segment has no following segment, so it gets no dashed connector; skipping
            // it here also keeps i + 1 in range.
            if (i == groupSize - 1) {
                continue
            }
            // An empty segment would make last() or first() throw, so no dashed gap line is drawn
            // from or toward it.
            if (CollectionUtils.isNotEmpty(mapDataList[i]) && CollectionUtils.isNotEmpty(mapDataList[i + 1])) {
                val dashedLineOptions = AMapViewUtils.createDashedLineOptions()
                dashedLineOptions.setPoints(
                        listOf(
                                mapDataList[i].last(),
                                mapDataList[i + 1].first()
                        )
                )
                map.addPolyline(dashedLineOptions)
            }
        }

        if (isShowKm) {
            val kmMarkArray = getKmMarkerOpts(total)
            if (kmMarkArray.size > 0) {
                map.addMarkers(kmMarkArray, false)
            }
        }

    }

    private fun getKmMarkerOpts(total: List<LocationEntity>): ArrayList<MarkerOptions> {
        val kmMarkOpts = ArrayList<MarkerOptions>()
        // unit 2 means miles
        val isKmUnit = UserDao.getUnit() != 2
        val kmPointList = total.filter {
            if (isKmUnit) {
                it.isKM
            } else {
                it.isMile
            }
        }.toMutableList()
        // Each point flagged for the current unit adds one to a 1-based count, and only counts in
        // kmNumberList get a marker, e.g. six flagged points with a list of 2 and 5 give markers
        // labeled 2 and 5 on the second and fifth flagged points.
        var totalKm = 0
        kmPointList.forEach {
            totalKm++
            if (kmNumberList.contains(totalKm)) {
                val orderMarkerOpt = AMapViewUtils.createTagMarker(
                        mContext,
                        LatLng(it.latitude, it.longitude),
                        R.drawable.ic_map_km, totalKm
                )
                kmMarkOpts.add(orderMarkerOpt)
            }
        }
        return kmMarkOpts
    }

}
