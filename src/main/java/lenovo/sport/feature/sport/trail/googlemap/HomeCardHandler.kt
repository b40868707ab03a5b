/*
 * Draws a finished route on a home card map as a 2-width line with start and end icons, on top of
 * whatever the map already shows.
 */
package lenovo.sport.feature.sport.trail.googlemap

import android.content.Context

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

import lenovo.sport.commponent.module.sport.LocationEntity
import lenovo.sport.feature.sport.R
import lenovo.sport.feature.sport.utils.GoogleMapViewUtils

class HomeCardHandler(val mContext: Context, val map: GoogleMap) {

    var sportType: Int = 257

    /**
     * total must be non-empty, because first() and last() throw on an empty list. A single point
     * places both icons on the same spot.
     */
    fun initTrail(total : List<LocationEntity>) {
        val list = total.map { LatLng(it.latitude, it.longitude) }
        map.addMarker(
            GoogleMapViewUtils.createHomeMarker(
                mContext,
                list.first(),
                R.drawable.ic_sport_home_card_s
            )
        )
        map.addMarker(
            GoogleMapViewUtils.createHomeMarker(
                mContext,
                list.last(),
                R.drawable.ic_sport_home_card_e
            )
        )
        val options = GoogleMapViewUtils.createLineOptions(lineWidth = 2f)
        options.addAll(list)
        map.addPolyline(options)

    }

}
