/*
 * Draws a live workout trail on an AMap and keeps it current as points arrive. initTrail must run
 * first: it places the start marker, two position markers, one solid polyline per segment with
 * dashed connectors between segments, and numbered distance markers. refreshTrail then extends the
 * last line or starts a new one, moves the position markers and camera, and adds the next distance
 * marker. Comparing group.size with linesList.size tells refreshTrail whether a new segment began.
 * A separate orientation-sensor listener, started and stopped by the caller, rotates the position
 * marker.
 */
package lenovo.sport.feature.sport.trail.amap

import android.content.Context
import android.graphics.Point
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Polyline
import com.blankj.utilcode.util.CollectionUtils

import lenovo.sport.common.storage.UserDao
import lenovo.sport.commponent.module.sport.LocationEntity
import lenovo.sport.feature.sport.R
import lenovo.sport.feature.sport.trail.TrailUtils
import lenovo.sport.feature.sport.utils.AMapViewUtils

class SportMapTrailHandler(val mContext: Context, val map: AMap) {
    private val TAG = "SportMapTrailHandler"

    /**
     * Screen-pixel shift added to the projected y of the current position before the camera is
     * moved.
     */
    var offsetY = 0
    /**
     * Last accepted heading, kept in the range -180 to 180.
     */
    var mAngle = 0f
    var sensorManager: SensorManager? = null

    //畫線
    private val linesList: ArrayList<Polyline> = ArrayList()
    private val dashedLinesList: ArrayList<Polyline> = ArrayList()

    private var startMarker: Marker? = null//起始標記點
    private var moveMarker: Marker? = null//當前位置點
    /**
     * Animated marker kept at the same spot as moveMarker; both are always moved together.
     */
    private var moveAnimMarker: Marker? = null

    private val kmMarks: ArrayList<Marker> = ArrayList()

    var sportType = 257

    // unit 2 means miles
    val isKmUnit = UserDao.getUnit() != 2

    //起始點位
    private var fist: LatLng? = null
    /**
     * Last position the camera was moved to, so repeated identical positions do not restart the
     * camera animation.
     */
    var preP: LatLng? = null

    /**
     * Time of the last applied sensor event; events within TIME_SENSOR (100 ms) of it are dropped.
     */
    var lastTime: Long = 0L
    private val TIME_SENSOR = 100L

    fun initTrail(
            total: List<LocationEntity>,
            group: List<List<LocationEntity>>) {
        val totalLatLngList = total.map { LatLng(it.latitude, it.longitude) }
        // Returning here keeps first() and last() from being called on an empty list, and leaves
        // the map without markers.
        if (CollectionUtils.isEmpty(totalLatLngList)) {
            return
        }
        fist = totalLatLngList.first()
        val startMarker = AMapViewUtils.createTagMarker(
                mContext,
                fist!!,
                TrailUtils.getSportTrailImg(sportType)
        )
        this.startMarker = map.addMarker(startMarker)
        val moveMarker = AMapViewUtils.createMapMoveMarker(
                mContext, totalLatLngList.last(), R.drawable.ic_sport_map_move, 2)
        this.moveMarker = map.addMarker(moveMarker)
        val moveAnimMarker = AMapViewUtils.createMapMoveMarker(
                mContext, totalLatLngList.last(), R.drawable.shape_dot_ff7300, 1)
        this.moveAnimMarker = map.addMarker(moveAnimMarker)
        this.moveAnimMarker!!.setAnimation(AMapViewUtils.createMapMoveMarkerAnim())
        this.moveAnimMarker!!.startAnimation()

        val groupSize = group.size
        // Rebuilding the lists keeps linesList in step with group, one polyline per segment, which
        // refreshTrail relies on to detect a new segment.
        linesList.clear()
        dashedLinesList.clear()
        for (i in 0 until groupSize) {
            val polyline = AMapViewUtils.createLineOptions()
            polyline.points = group[i].map { e -> LatLng(e.latitude, e.longitude) }
            linesList.add(map.addPolyline(polyline))
            if (i == groupSize - 1) {
                continue
            }
            if (CollectionUtils.isNotEmpty(group[i]) && CollectionUtils.isNotEmpty(group[i + 1])) {
                val dashedLineOpts = AMapViewUtils.createDashedLineOptions()
                dashedLineOpts.setPoints(
                        listOf(
                                LatLng(group[i].last().latitude, group[i].last().longitude),
                                LatLng(group[i + 1].first().latitude, group[i + 1].first().longitude)
                        )
                )
                dashedLinesList.add(map.addPolyline(dashedLineOpts))
            }
        }

        val kmMarkArray = getKmMarkerOpts(total)
        if (kmMarkArray.size > 0) {
            // kmMarks is only cleared when there are markers to add; refreshTrail compares its
            // size with the flagged point count.
            kmMarks.clear()
            kmMarks.addAll(map.addMarkers(kmMarkArray, false))
        }
    }

    fun startDirectionSensor() {
        sensorManager = mContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val gravitySensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ORIENTATION)
        // If the device has no orientation sensor, no listener is registered and the marker never
        // rotates.
        if (gravitySensor != null) {
            sensorManager?.registerListener(
                    sensorListener,
                    gravitySensor,
                    SensorManager.SENSOR_DELAY_UI
            )
        }
    }

    fun stopDirectionSensor() {
        sensorManager?.unregisterListener(sensorListener)
    }

    private val sensorListener: SensorEventListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent?) {
            // lastTime is only updated when an angle is applied, so events dropped by the 3-degree
            // check do not restart the throttle window.
            if (System.currentTimeMillis() - lastTime < TIME_SENSOR) {
                return
            }
            if (event == null) {
                return
            }
            if (event.sensor.type != Sensor.TYPE_ORIENTATION) {
                return
            }
            // Folds the reading into -180 to 180, e.g. 270 becomes -90 and 359 becomes -1.
            var direction = event.values[0] % 360f

            if (direction > 180f) {
                direction -= 360f
            } else if (direction < -180f) {
                direction += 360f
            }
            // Changes under 3 degrees are ignored, e.g. mAngle 10 and direction 12 return early. A
            // NaN direction fails this check, reaches the branch below and resets mAngle to 0.
            if (Math.abs(mAngle - direction) < 3f) {
                return
            }

            if (java.lang.Float.isNaN(direction)) {
                mAngle = 0f
            } else {
                mAngle = direction
            }

            if (moveMarker != null) {
                // Rotation is 360 minus the heading, e.g. heading 90 gives 270 and heading -90
                // gives 450.
                moveMarker!!.setRotateAngle(360 - mAngle)
            }

            lastTime = System.currentTimeMillis()
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    }

    /**
     * group holds every segment recorded so far, not just new points. The start marker follows the
     * first point of the first segment whenever that point changes.
     */
    fun refreshTrail(group: ArrayList<List<LocationEntity>>) {
        if (CollectionUtils.isNotEmpty(group) && CollectionUtils.isNotEmpty(group[0])) {
            val el = group[0].first()
            val sp = LatLng(el.latitude, el.longitude)
            if (sp != fist) {
                fist = sp
                startMarker?.position = fist
            }
        }
        // When the segment count matches the drawn line count, the current segment has only grown,
        // so the last polyline's points are replaced as a whole. E.g. two lines and two segments
        // take this branch; a third segment goes to the else branch.
        if (group.size == linesList.size && CollectionUtils.isNotEmpty(group.last())) {
            val ep = group.last()
            val lst = ep.last()
            val currentPosition = LatLng(lst.latitude, lst.longitude)
            moveMarker?.position = currentPosition
            moveAnimMarker?.position = currentPosition
            if (currentPosition != preP) {
                moveCamera(currentPosition)
            }
            if (linesList.size > 0) {
                linesList.last().points = ep.map { e -> LatLng(e.latitude, e.longitude) }
            }
        } else {
            // A new segment began: a dashed line joins the end of the last drawn polyline to the
            // new segment's first point, the markers and camera move there, and one polyline is
            // added for the new segment.
            val ep = group.last()
            if (CollectionUtils.isNotEmpty(ep) && CollectionUtils.isNotEmpty(linesList)
                    && CollectionUtils.isNotEmpty(linesList.last().points)) {
                val ps = group.last().first()
                val pe = linesList.last().points.last()
                val curPoint = LatLng(ps.latitude, ps.longitude)

                val dashedLineOpts = AMapViewUtils.createDashedLineOptions()
                dashedLineOpts.setPoints(listOf(pe, curPoint))
                dashedLinesList.add(map.addPolyline(dashedLineOpts))

                moveMarker?.position = curPoint
                moveAnimMarker?.position = curPoint
                if (curPoint != preP) {
                    moveCamera(curPoint)
                }

                val polyline = AMapViewUtils.createLineOptions()
                polyline.points = ep.map { e -> LatLng(e.latitude, e.longitude) }
                linesList.add(map.addPolyline(polyline))
            }
        }

        // Counts flagged points across all segments, with currentP ending on the last one. If the
        // count passes the number of markers, one marker labeled with the count is added there,
        // e.g. three markers and four flagged points add marker 4 at the fourth point. Only one
        // marker is added per call.
        var totalKm = 0
        var currentP: LocationEntity? = null
        group.forEach {
            it.forEach { it1 ->
                if (if (isKmUnit) {
                            it1.isKM
                        } else {
                            it1.isMile
                        }
                ) {
                    totalKm++
                    currentP = it1
                }
            }
        }
        if (totalKm > kmMarks.size) {
            currentP?.run {
                val orderMarkerOpt = AMapViewUtils.createTagMarker(
                        mContext,
                        LatLng(latitude, longitude),
                        R.drawable.ic_map_km, totalKm
                )
                kmMarks.add(map.addMarker(orderMarkerOpt))
            }
        }
    }

    /**
     * Projects p to the screen, shifts it down by offsetY pixels and converts back. Centering on
     * that target at zoom 16 leaves p shown offsetY pixels above the map center when offsetY is
     * positive.
     */
    private fun moveCamera(p: LatLng) {
        val projection = map.projection
        val point = projection.toScreenLocation(p)
        point.y += offsetY
        val target = projection.fromScreenLocation(point)
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(target,16f))
        preP=p
    }

    /**
     * Unlike the sharing view, every flagged point gets a marker, numbered 1 to n in route order.
     */
    private fun getKmMarkerOpts(total: List<LocationEntity>): ArrayList<MarkerOptions> {
        val kmMarkOpts = ArrayList<MarkerOptions>()
        val kmPointList = total.filter {
            if (isKmUnit) {
                it.isKM
            } else {
                it.isMile
            }
        }.toMutableList()
        var totalKm = 0
        kmPointList.forEach {
            totalKm++
            val orderMarkerOpt = AMapViewUtils.createTagMarker(
                    mContext,
                    LatLng(it.latitude, it.longitude),
                    R.drawable.ic_map_km, totalKm
            )
            kmMarkOpts.add(orderMarkerOpt)
        }
        return kmMarkOpts
    }
}
