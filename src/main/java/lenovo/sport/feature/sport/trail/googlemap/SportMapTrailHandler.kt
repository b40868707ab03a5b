/*
 * Draws a live sport trail on a GoogleMap and keeps it current as points arrive. initTrail lays
 * down the start marker, two markers at the current position, one solid polyline per segment,
 * dashed joins and numbered distance markers, keeping the polylines and distance markers in lists.
 * refreshTrail compares the incoming segments with those lists to either extend the newest line or
 * start a new one, and follows the latest point with the camera. An orientation sensor, started
 * and stopped by the caller, turns the position marker to the device heading.
 */
package lenovo.sport.feature.sport.trail.googlemap

import android.content.Context
import android.graphics.Point
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.blankj.utilcode.util.CollectionUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import kotlin.math.abs
import lenovo.sport.common.storage.UserDao
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.commponent.module.sport.LocationEntity
import lenovo.sport.feature.sport.R
import lenovo.sport.feature.sport.trail.TrailUtils
import lenovo.sport.feature.sport.utils.GoogleMapViewUtils

/**
 *@description: google地图轨迹处理
 */
class SportMapTrailHandler(val mContext: Context, val map: GoogleMap) {
    private val TAG = "SportMapTrailHandler"
    /**
     * Start point last drawn; refreshTrail moves startMarker only when the first point of the
     * first segment differs from it.
     */
    private var fist: LatLng? = null
    private var startMarker: Marker? = null
    private var moveMarker: Marker? = null
    private var moveAnimMarker: Marker? = null
    /**
     * Solid lines in segment order; their count is what refreshTrail compares with group.size to
     * tell a growing segment from a new one.
     */
    private val linesList = ArrayList<Polyline>()
    private val dashedLinesList = ArrayList<Polyline>()
    private val kmMarks = ArrayList<Marker>()
    var sportType = 257
    /**
     * Pixels by which moveCamera shifts the camera target down the screen, so the followed point
     * sits that far above the map centre.
     */
    var offsetY = UIHelper.dp2px(150f)
    /**
     * Read once when the handler is built: true unless UserDao.getUnit() returns 2. It selects
     * whether isKM or isMile flags count as distance points.
     */
    val isKmUnit = UserDao.getUnit() != 2

    /**
     * Returns without drawing when total is empty. kmMarks is replaced only when at least one
     * flagged point exists, so a call with none keeps the old list.
     */
    fun initTrail(total: List<LocationEntity>, group: List<List<LocationEntity>>) {
        val totalList = total.map {
            LatLng(it.latitude, it.longitude)
        }
        if (CollectionUtils.isEmpty(totalList)) {
            return
        }
        //轨迹起点&终点&公里数
        fist = totalList.first()
        val startOps = GoogleMapViewUtils.createTagMarker(
            mContext,
            totalList.first(),
            TrailUtils.getSportTrailImg(sportType),
        )
        startMarker = map.addMarker(startOps)
        val endMarkerOps = GoogleMapViewUtils.createMapMoveMarker(
            mContext,
            totalList.last(),
            R.drawable.ic_sport_map_move,
            2
        )
        moveMarker = map.addMarker(endMarkerOps)
        val mMoveAnimOps = GoogleMapViewUtils.createMapMoveMarker(
            mContext,
            totalList.last(),
            R.drawable.shape_dot_ff7300,
            1
        )
        moveAnimMarker = map.addMarker(mMoveAnimOps)

        //分段绘制
        val groupLen = group.size
        linesList.clear()
        dashedLinesList.clear()
        // Every index i adds exactly one entry to linesList, even for an empty segment, which
        // keeps linesList.size equal to group.size for refreshTrail.
        for (i in 0 until groupLen) {
            val options = GoogleMapViewUtils.createLineOptions()
            options.addAll(group[i].map {
                LatLng(it.latitude, it.longitude)
            })
            val line = map.addPolyline(options)
            linesList.add(line)

            if (i != groupLen - 1) {
                val nextP = group[i + 1]
                if (CollectionUtils.isNotEmpty(group[i]) && CollectionUtils.isNotEmpty(nextP)) {
                    val dashedLineOptions = GoogleMapViewUtils.createDashedLineOptions()
                    dashedLineOptions.addAll(
                        listOf(
                            group[i].last().run { LatLng(latitude, longitude) },  //上一组终点
                            nextP.first().run { LatLng(latitude, longitude) },   //下一组起点
                        )
                    )
                    val dashedLine = map.addPolyline(dashedLineOptions)
                    dashedLinesList.add(dashedLine)
                }
            }
        }
        //公里数markers
        val kmMarkerOpts = getKmMarkerOpts(total)
        if (kmMarkerOpts.size > 0) {
            kmMarks.clear()
            kmMarkerOpts.forEach { opt ->
                val marker = map.addMarker(opt)
                kmMarks.add(marker!!)
            }
        }
    }


    var sensorManager: SensorManager? = null
    var mAngle = 0f
    var preP: LatLng? = null
    /**
     * Minimum milliseconds between applied heading updates; lastTime is stamped only when the
     * marker is actually rotated.
     */
    private val TIME_SENSOR = 100L
    var lastTime: Long = 0
    private val sensorListener: SensorEventListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent?) {
            if (System.currentTimeMillis() - lastTime < TIME_SENSOR) {
                return
            }
            if (event?.sensor?.type == Sensor.TYPE_ORIENTATION) {
                // Folds the heading into -180..180: a reading of 270 becomes -90, and the marker
                // rotation is then set to 360 - (-90) = 450.
                var angle = event.values[0] % 360.0f
                if (angle > 180.0f) {
                    angle -= 360.0f
                } else if (angle < -180.0f) {
                    angle += 360.0f
                }
                // Changes under 3 degrees are dropped without touching lastTime. A NaN angle fails
                // this test, reaches the next line and is stored as 0.
                if (abs(mAngle - angle) < 3) {
                    return
                }
                mAngle = if (java.lang.Float.isNaN(angle)) 0f else angle
                moveMarker?.rotation = 360 - mAngle
                lastTime = System.currentTimeMillis()
            }
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        }

    }

    /**
     * Registers at UI rate only when the device has an orientation sensor; otherwise the position
     * marker is never rotated.
     */
    fun startDirectionSensor() {
        sensorManager = mContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val aSensor = sensorManager!!.getDefaultSensor(Sensor.TYPE_ORIENTATION)
        if (aSensor != null) {
            sensorManager!!.registerListener(
                sensorListener,
                aSensor,
                SensorManager.SENSOR_DELAY_UI
            )
        }
    }

    fun stopDirectionSensor() {
        sensorManager?.unregisterListener(sensorListener)
    }

    /**
     * 刷新轨迹
     */
    fun refreshTrail(group: ArrayList<List<LocationEntity>>) {
        if (group.isNotEmpty() && group[0].isNotEmpty()) {
            val firstP = group[0].first().run { LatLng(latitude, longitude) }
            if (firstP != fist) {
                fist = firstP
                startMarker?.position = firstP
            }
        }
        // Zero means the last drawn line belongs to the newest segment and only needs its points
        // replaced. Any other value counts as a new segment: with 3 lines drawn and 4 groups, one
        // dashed join and one new line for the last group are added.
        val disLen = group.size - linesList.size
        //仅更新终点线 & marker
        if (disLen == 0 && CollectionUtils.isNotEmpty(group.last())) {
            // group must be non-empty, or last() throws.
            val lastGroup = group.last()
            val lastP = lastGroup.last().run { LatLng(latitude, longitude) }
            moveMarker?.position = lastP
            moveAnimMarker?.position = lastP
            // The camera follows only when the end point moved since the last moveCamera call.
            if (lastP != preP) {
                moveCamera(lastP)
            }
            if (linesList.size > 0) {
                val lastLine = linesList.last()
                lastLine.points = lastGroup.map {
                    LatLng(it.latitude, it.longitude)
                }
            }
            //点断开线 & 加上一段新线
        } else {
            val lastGroup = group.last()
            if (CollectionUtils.isNotEmpty(lastGroup)
                && CollectionUtils.isNotEmpty(linesList)
                && CollectionUtils.isNotEmpty(linesList.last().points)
            ) {
                //点断的虚线
                val firstP = lastGroup.first()
                // This local preP is the end of the last drawn line and shadows the field, which
                // is reached as this.preP below.
                val preP = linesList.last().points.last()
                val newPoint = LatLng(firstP.latitude, firstP.longitude)
                val lineOptions = GoogleMapViewUtils.createDashedLineOptions()
                lineOptions.addAll(listOf(preP, newPoint))
                val pointLine = map.addPolyline(lineOptions)
                dashedLinesList.add(pointLine)

                //新的终点
                moveMarker?.position = newPoint
                val moveAnimPosition = newPoint
                moveAnimMarker?.position = moveAnimPosition
                if (moveAnimPosition != this.preP) {
                    moveCamera(moveAnimPosition)
                }
                //新轨迹线
                val polyOptions = GoogleMapViewUtils.createLineOptions()
                polyOptions.addAll(lastGroup.map {
                    LatLng(it.latitude, it.longitude)
                })
                val polyLine = map.addPolyline(polyOptions)
                linesList.add(polyLine)
            }
        }
        // Counts every flagged point across all segments and keeps the last one. At most one
        // marker is added per call: with 2 markers drawn and 3 flagged points, a marker labelled 3
        // goes at the third point.
        var totalKms = 0
        var km: LocationEntity? = null
        for (g in group) {
            for (p in g) {
                if (if (isKmUnit) p.isKM else p.isMile) {
                    totalKms++
                    km = p
                }
            }
        }
        if (totalKms > kmMarks.size) {
            val kmP = km!!.run { LatLng(latitude, longitude) }
            val markerOptions =
                GoogleMapViewUtils.createTagMarker(
                    mContext,
                    kmP,
                    R.drawable.ic_map_km,
                    totalKms
                )
            val kmMarker = map.addMarker(markerOptions)
            kmMarks.add(kmMarker!!)
        }

    }

    /**
     * Converts the point to screen pixels, moves it offsetY down, converts back and animates there
     * at zoom 15, so the point itself ends up offsetY pixels above centre. The conversion uses the
     * current projection, so the offset on the ground depends on the zoom before the move.
     */
    private fun moveCamera(latLng: LatLng) {
        //按 offsetY 偏移镜头中心
        val p: Projection = map.projection
        val point: Point = p.toScreenLocation(latLng)
        point.y = point.y + offsetY
        val loc: LatLng = p.fromScreenLocation(point)
        map.apply {
            animateCamera(CameraUpdateFactory.newLatLngZoom(loc, 15f))
        }
        preP = latLng
    }

    private fun getKmMarkerOpts(
        total: List<LocationEntity>,
    ): java.util.ArrayList<MarkerOptions> {
        val kmList = total.filter {
            if (isKmUnit) it.isKM else it.isMile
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
