/*
 * Draws a finished trail on a GoogleMap for sharing: a start marker using the sport-type image, an
 * end marker, one solid polyline per recorded segment, dashed joins between segments, and
 * optionally numbered distance markers. initDescTrail is the only entry point. It turns each
 * LocationEntity into a LatLng and adds every overlay straight to the map without keeping
 * references, so nothing here can later update or remove them. Set sportType before the call,
 * because the start icon is chosen from it at that moment.
 */
package lenovo.sport.feature.sport.trail.googlemap

import android.content.Context
import com.blankj.utilcode.util.CollectionUtils
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import lenovo.sport.commponent.module.sport.LocationEntity
import lenovo.sport.feature.sport.R
import lenovo.sport.feature.sport.trail.TrailUtils
import lenovo.sport.feature.sport.utils.GoogleMapViewUtils

/**
 *@description: google地图分享轨迹处理
 */
class ShareTrailHandler(val mContext: Context, val map: GoogleMap) {
    /**
     * Passed to TrailUtils.getSportTrailImg to pick the start marker icon, and read only when
     * initDescTrail runs.
     */
    var sportType = 257

    /**
     * total is the whole trail in order and must be non-empty, since first() and last() throw on
     * an empty list. group holds the points split into segments; an empty segment still gets a
     * polyline with no points.
     */
    fun initDescTrail(
        total: List<LocationEntity>,
        group: List<List<LocationEntity>>,
        isShowKm: Boolean
    ) {
        //轨迹起点&终点&公里数
        val totalList = total.map {
            LatLng(it.latitude, it.longitude)
        }
        val startOps = GoogleMapViewUtils.createTagMarker(
            mContext,
            totalList.first(),
            TrailUtils.getSportTrailImg(sportType),
        )
        val endOps = GoogleMapViewUtils.createTagMarker(
            mContext,
            totalList.last(),
            R.drawable.ic_map_sport_e
        )

        map.addMarker(startOps)
        map.addMarker(endOps)

        //轨迹线
        val polyLines = ArrayList<List<LatLng>>()
        group.forEach {
            val value = it.map { point ->
                LatLng(point.latitude, point.longitude)
            }
            polyLines.add(value)
        }
        // Each segment is drawn solid. A dashed line then joins the last point of a segment to the
        // first point of the next one when both have points, which marks a gap in recording.
        for (i in polyLines.indices) {
            val options = GoogleMapViewUtils.createLineOptions()
            val line = map.addPolyline(options)
            val points = polyLines[i]
            line.points = points
            if (i != polyLines.size - 1) {
                val nextP = polyLines[i + 1]
                if (CollectionUtils.isNotEmpty(points) && CollectionUtils.isNotEmpty(nextP)) {
                    val dashedLineOptions = GoogleMapViewUtils.createDashedLineOptions()
                    val dashedLine = map.addPolyline(dashedLineOptions)
                    val nextLine: List<LatLng> =
                        listOf(polyLines[i].last(), nextP.first())
                    dashedLine.points = nextLine
                }
            }
        }

        if (isShowKm) {
            val kmMarkerOpts =
                getKmMarkerOpts(total)
            kmMarkerOpts.forEach { opt ->
                map.addMarker(opt)
            }
        }
    }

    /**
     * Numbers the points flagged isKM from 1 in trail order, so the third flagged point gets label
     * 3. Returns an empty list when no point is flagged.
     */
    private fun getKmMarkerOpts(
        total: List<LocationEntity>,
    ): java.util.ArrayList<MarkerOptions> {
        val kmList = total.filter {
            it.isKM
        }
        var index = 0
        val kmMarkerOpts = ArrayList<MarkerOptions>()
        kmList.forEach {
            index++
            val km = LatLng(it.latitude, it.longitude)
            kmMarkerOpts.add(
                GoogleMapViewUtils.createTagMarker(
                    mContext,
                    km,
                    R.drawable.ic_map_km,
                    index
                )
            )
        }
        return kmMarkerOpts
    }
}
