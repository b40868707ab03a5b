/*
 * Draws a recorded sport trail on a Google map, with a start and an end marker, and can add
 * numbered kilometre markers. initDescTrail does all the drawing in one pass. It reads the
 * constructor lists and sportType, converts points to LatLng, and adds the markers and polylines.
 * When isShowKm is set, it also refills the caller-supplied kmMarkerList with the kilometre
 * markers it creates.
 */
package lenovo.sport.feature.sport.trail.googlemap

import android.content.Context
import android.os.Handler
import android.os.Looper

import com.blankj.utilcode.util.CollectionUtils
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

import lenovo.sport.commponent.module.sport.LocationEntity
import lenovo.sport.feature.sport.R
import lenovo.sport.feature.sport.trail.TrailUtils
import lenovo.sport.feature.sport.utils.GoogleMapViewUtils

class DescTrailHandler(
    val mContext: Context,
    val map: GoogleMap,
    val total: List<LocationEntity>,
    val group: List<List<LocationEntity>>,
    val kmMarkerList: ArrayList<Marker>,
    val isShowKm: Boolean,
) {

    /**
     * Only used to pick the start marker image, so it must be set before initDescTrail is called.
     */
    var sportType: Int = 257

    val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Stays empty until initDescTrail runs, then holds every point of total in order.
     */
    var totalDatas: List<LatLng> = emptyList()

    fun initDescTrail() {

        // total must not be empty, because first() and last() below throw NoSuchElementException
        // on an empty list.
        totalDatas = total.map { LatLng(it.latitude, it.longitude) }.toMutableList()

        val groupDatas = group.map { it.map { data -> LatLng(data.latitude, data.longitude) } }

        map.addMarker(
            GoogleMapViewUtils.createTagMarker(
                mContext,
                totalDatas.first(),
                TrailUtils.getSportTrailImg(sportType)
            )
        )
        map.addMarker(
            GoogleMapViewUtils.createTagMarker(
                mContext,
                totalDatas.last(),
                R.drawable.ic_map_sport_e
            )
        )

        val count = groupDatas.size

        // Each group becomes its own solid polyline, so an empty group adds a polyline with no
        // points.
        for (index in 0 until count) {

            val polyLineData = map.addPolyline(GoogleMapViewUtils.createLineOptions())

            polyLineData.points = groupDatas[index]

            // Connect the end of this segment to the start of the next one with a dashed line
            if (index != count - 1 && CollectionUtils.isNotEmpty(groupDatas[index]) && CollectionUtils.isNotEmpty(groupDatas[index + 1])) {

                val dashedLineData =
                    map.addPolyline(GoogleMapViewUtils.createDashedLineOptions())

                dashedLineData.points = listOf(groupDatas[index].last(), groupDatas[index + 1].first())
            }
        }

        if (isShowKm)
            kmMarkerList.apply {
                // Clearing only empties the list; markers already added to the map stay on it.
                clear()
                getKmMarkerOpts(total).forEach {
                    this.add(map.addMarker(it)!!)
                }
            }

    }

    private fun getKmMarkerOpts(data: List<LocationEntity>): ArrayList<MarkerOptions> {
        val elkmIndex = ArrayList<MarkerOptions>()

        // Kilometre markers are numbered starting from 1
        data.filter { it.isKM }.forEachIndexed { index, it ->

            elkmIndex.add(
                GoogleMapViewUtils.createTagMarker(
                    mContext,
                    LatLng(it.latitude, it.longitude),
                    R.drawable.ic_map_km,
                    index + 1
                )
            )
        }

        return elkmIndex
    }

}
