/*
 * Replays a recorded sport track on an AMap map as an animation, and can also draw it as a still
 * picture. initDynamicTrail draws start and end markers, one solid line per location group and
 * dashed links between groups, and records each line's length in lineBeans in drawing order. start
 * chains camera zoom, rotation and the move. While a MovingPointOverlay carries a marker along
 * datas, a timer callback grows a polyline behind it, switches between solid and dashed pieces by
 * following lineBeans, drops distance and anchor markers, and reports progress through callback.
 * stopAnim cancels both and redraws the still trail.
 */
package lenovo.sport.feature.sport.trail.amap

import android.content.Context
import android.os.Handler
import android.os.Looper

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.utils.overlay.MovingPointOverlay

import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.RxTimerUtil
import lenovo.sport.commponent.module.sport.LocationEntity
import lenovo.sport.commponent.module.sport.SportHeartEntity
import lenovo.sport.commponent.module.sport.SportSpeedEntity
import lenovo.sport.commponent.module.sport.SportStepFrequencyEntity
import lenovo.sport.commponent.module.sport.util.LocationUtil
import lenovo.sport.feature.sport.R
import lenovo.sport.feature.sport.bean.CustomTrailEntity
import lenovo.sport.feature.sport.bean.TrailLineBean
import lenovo.sport.feature.sport.trail.DynamicCallback
import lenovo.sport.feature.sport.trail.TrailUtils
import lenovo.sport.feature.sport.utils.AMapViewUtils
import lenovo.sport.feature.sport.utils.CustomTrailManager

/**
 * datas is the point list the marker moves along, group holds the solid pieces in order, and
 * kmNumberList lists the distance counts that get a marker; datas must not be empty, since first()
 * and last() are read.
 */
class DynamicTrailHandler(
        val mContext: Context,
        val map: AMap,
        val datas: List<LatLng>,
        val group: List<List<LocationEntity>>,
        val kmNumberList: List<Int>) {

    /**
     * Total duration handed to MovingPointOverlay.setTotalDuration for the whole path.
     */
    private val ANIM_TIME = 12

    /**
     * Volatile so writes made in the move listener and the timer callback are visible to each
     * other.
     */
    @Volatile
    var movePoint: MovingPointOverlay? = null

    @Volatile
    var isEnd = false

    var sportType = 257

    /**
     * Sum of the lengths of dashed pieces entered so far; it is subtracted before unit counting,
     * so gaps between groups do not count toward kilometres or miles.
     */
    @Volatile
    var dottedD = 0.0

    /**
     * Length of all finished pieces of the moving line; adding the current piece's length gives
     * the distance travelled.
     */
    @Volatile
    var total = 0.0

    /**
     * Next whole kilometre or mile to cross; it starts at 1 and rises by at most one per timer
     * tick.
     */
    @Volatile
    var kmNumber = 1

    /**
     * Any unit setting other than 2 counts kilometres; 2 counts miles of 1609.344 m.
     */
    val isKmUnit = UserDao.getUnit() != 2

    val handler = Handler(Looper.getMainLooper())

    private var lineIndex = 0

    /**
     * Filled by initDynamicTrail and read on every timer tick, so initDynamicTrail must run before
     * start or lineBeans[lineIndex] has no element.
     */
    private val lineBeans = ArrayList<TrailLineBean>()
    private val timer = RxTimerUtil()
    var callback: DynamicCallback? = null

    /**
     * When set, each adds one marker and one label callback (1 speed, 2 heart, 3 step) once the
     * travelled distance reaches its anchorDistance.
     */
    var maxSpeedEntity: SportSpeedEntity? = null
    var maxHeartEntity: SportHeartEntity? = null
    var maxStepEntity: SportStepFrequencyEntity? = null

    /**
     * Keep each anchor marker to one appearance per run; moveAnim resets them.
     */
    var isShowSpeedMarker = false
    var isShowStepMarker = false
    var isShowHeartMarker = false

    /**
     * Subclasses supply onFinish to start the next camera step; a cancelled step only logs, so the
     * chain stops there.
     */
    private abstract class MyAMapAnimCallback : AMap.CancelableCallback {
        override fun onCancel() {
            LogUtils.i("TrailAnimHandler", "onCancel")
        }
    }

    /**
     * 轨迹绘制
     */
    fun initDynamicTrail() {
        //运动轨迹起终点
        map.clear()
        map.addMarker(
                AMapViewUtils.createTagMarker(mContext,
                        datas.first(),
                        TrailUtils.getSportTrailImg(sportType)))

        map.addMarker(
                AMapViewUtils.createTagMarker(mContext,
                        datas.last(),
                        R.drawable.ic_map_sport_e))

        //所有实线
        lineBeans.clear()
        // Each group gives one solid line and, except after the last group, a dashed link to the
        // next, so three non-empty groups give lineBeans entries solid, dashed, solid, dashed,
        // solid.
        group.forEachIndexed { index, locations ->
            val polylineOptions = AMapViewUtils.createLineOptions(CustomTrailManager.getCustomEntity().getTrailColorStr())
            val polyline = map.addPolyline(polylineOptions)
            polyline.points = locations.map {
                LatLng(it.latitude, it.longitude)
            }
            // The solid piece's length tells startTrail when the moving line has covered it.
            lineBeans.add(TrailLineBean(LocationUtil.getDistance(group[index])))

            //绘制虚线
            if (index != group.lastIndex) {
                // A dashed link is drawn only when both this group and the next group have points.
                if (group[index].isNotEmpty() && group[index + 1].isNotEmpty()) {
                    val options = AMapViewUtils.createDashedLineOptions(CustomTrailManager.getCustomEntity().getTrailColorStr())
                    val last = group[index].last()
                    val first = group[index + 1].first()
                    options.points = listOf(LatLng(last.latitude, last.longitude),
                            LatLng(first.latitude, first.longitude))
                    map.addPolyline(options)
                    // The second argument marks the entry as dashed; startTrail checks isDotted to
                    // pick the line style.
                    lineBeans.add(TrailLineBean(LocationUtil.getDistance(last, first), true))
                }
            }
        }
    }


    fun start(maxSpeedEntity: SportSpeedEntity?, maxHeartEntity: SportHeartEntity?,
              maxStepEntity: SportStepFrequencyEntity?) {
        this.maxSpeedEntity = maxSpeedEntity
        this.maxHeartEntity = maxHeartEntity
        this.maxStepEntity = maxStepEntity

        // Clears the still drawing, since the animated pass redraws everything from the first
        // point.
        map.clear()
        handler.post {
            initZoomAnim()
        }
    }

    private fun initZoomAnim() {
        // Keeps zoom 16 unless the current zoom is at least 2 higher: current 19 gives 19 - 16 =
        // 3, so level 18; current 21 gives 5, so level 19.
        var level = 16F
        val zoom = map.cameraPosition.zoom
        if (zoom - level >= 4) {
            level = zoom - 2
        } else if (zoom - level >= 2) {
            level = zoom - 1
        }
        val update = CameraUpdateFactory.newLatLngZoom(datas.first(), level)
        map.animateCamera(update, 300, object : MyAMapAnimCallback() {
            override fun onFinish() {
                initRotateAnim()
            }
        })
    }

    private fun initRotateAnim() {
        // Turns the bearing to the angle from the first point to the last.
        val update = CameraUpdateFactory.changeBearing(LocationUtil.getAngle(datas.first(), datas.last()))
        map.animateCamera(update, 300, object : MyAMapAnimCallback() {
            override fun onFinish() {
                moveAnim()
            }
        })
    }


    //开始动态绘制
    private fun moveAnim() {

        //初始化起点
        val startMarker = map.addMarker(
                AMapViewUtils.createTagMarker(mContext,
                        datas.first(),
                        TrailUtils.getSportTrailImg(sportType)))
        startMarker.setAnimation(AMapViewUtils.createMarkerAnim())
        startMarker.startAnimation()

        //绘制动态起点
        val moveMarker = map.addMarker(
                AMapViewUtils.createMoveMarker(mContext, datas.first()))

        // Reset per-run state so a replay after stopAnim starts counting from zero.
        isShowSpeedMarker = false
        isShowStepMarker = false
        isShowHeartMarker = false
        kmNumber = 1
        total = 0.0
        dottedD = 0.0
        lineIndex = 0

        // The timer skips ticks while movePoint is null, so starting it before startAnim sets
        // movePoint is harmless.
        startTrail()
        startAnim(moveMarker)

        handler.post { callback?.onStartMove() }
    }

    /**
     * 开始绘制轨迹
     */
    private fun startTrail() {
        // The moving line starts at the first point; each tick appends the marker's current
        // position.
        var moveLine = map.addPolyline(
                AMapViewUtils.createLineOptions(CustomTrailManager.getCustomEntity().getTrailColorStr()))
        val options = moveLine.options
        options.add(datas.first())
        moveLine.options = options

        var pre: LatLng? = null
        var current: LatLng? = null
        timer.intervalRange(15100L, 25L, {
            movePoint?.let {
                current = it.position
                // Skips ticks where the marker has not moved, for example while paused at an
                // anchor, and every tick after the end.
                if (current == pre) return@intervalRange
                if (isEnd) return@intervalRange
                val lineDistance = LocationUtil.aMapGetDistance(moveLine.points).toDouble()
                var index = -1
                // Distance travelled: finished pieces plus the current one.
                val cd = total + lineDistance
                if (isKmUnit) {
                    //运动轨迹点与点的距离
                    //是否等于公里数
                    if ((cd - dottedD) / 1000 > kmNumber) {
                        if (kmNumberList.contains(kmNumber)) {
                            index = kmNumber
                        }
                        kmNumber++
                    }
                } else {
                    //是否等于英里数
                    if ((cd - dottedD) / 1609.344f > kmNumber) {
                        if (kmNumberList.contains(kmNumber)) {
                            index = kmNumber
                        }
                        kmNumber++
                    }
                }
                //足迹线
                if (lineDistance >= lineBeans[lineIndex].distance) {
                    if (lineIndex + 1 < lineBeans.size) {
                        total += lineDistance
                        lineIndex++
                        if (lineBeans[lineIndex].isDotted) {
                            // A dashed piece's full length is added on entry, so unit counting
                            // leaves it out from then on.
                            dottedD += lineBeans[lineIndex].distance
                            moveLine = map.addPolyline(
                                    AMapViewUtils.createDashedLineOptions(CustomTrailManager.getCustomEntity().getTrailColorStr()))
                        } else {
                            moveLine = map.addPolyline(
                                    AMapViewUtils.createLineOptions(CustomTrailManager.getCustomEntity().getTrailColorStr()))
                        }
                    }
                }

                val position = movePoint!!.position
                if (index != -1) {
                    val m = map.addMarker(
                            AMapViewUtils.createTagMarker(mContext,
                                    position, R.drawable.ic_map_km, index))
                    m.setAnimation(AMapViewUtils.createMarkerAnim())
                    m.startAnimation()
                }
                // Anchor markers use the same cd, so unlike the unit markers they include dashed
                // distance.
                showFlagMarker(cd, position)
                val pp = moveLine.options
                pp.add(current)
                moveLine.options = pp
                // Keeps the camera centred on the moving marker.
                map.animateCamera(CameraUpdateFactory.newLatLng(current))
                pre = current
            }
        })
    }

    private fun startAnim(moveMarker: Marker) {
        movePoint = MovingPointOverlay(map, moveMarker)
        movePoint!!.setPoints(datas)
        movePoint!!.setTotalDuration(ANIM_TIME)
        isEnd = false
        // A reported distance of 0.0 is taken as arrival; isEnd then stops the timer from drawing,
        // and the UI work is posted to the main looper.
        movePoint!!.setMoveListener { distance ->
            if (distance == 0.0) {
                isEnd = true
                handler.post {
                    moveMarker.isVisible = false
                    //显示终点
                    showEndMarker()
                    callback?.onAnimEnd()
                }
            }
        }
        movePoint!!.startSmoothMove()
    }

    /**
     * 终点样式
     */
    private fun showEndMarker() {

        // The end marker follows the custom trail type; any other type uses the plain end tag.
        val options = when (CustomTrailManager.getCustomEntity().trailType) {
            CustomTrailEntity.TRAIL_TYPE_YEAR -> {
                AMapViewUtils.createCustomMoveMarker(mContext, datas.last(), R.drawable.ic_track_move_2)
            }
            CustomTrailEntity.TRAIL_TYPE_HU -> {
                AMapViewUtils.createCustomMoveMarker(mContext, datas.last(), R.drawable.ic_track_move_3)
            }
            CustomTrailEntity.TRAIL_TYPE_RUN -> {
                AMapViewUtils.createCustomMoveMarker(mContext, datas.last(), R.drawable.ic_track_move_4)
            }
            else -> {
                AMapViewUtils.createTagMarker(mContext,
                        datas.last(),
                        R.drawable.ic_map_sport_e)
            }
        }

        val marker = map.addMarker(options)
        marker.setAnimation(AMapViewUtils.createMarkerAnim())
        marker.startAnimation()
    }

    /**
     * 达到锚点距离后显示
     *
     * @param dis   当前行进的距离 米
     */
    private fun showFlagMarker(dis: Double, position: LatLng) {
        // Each anchor pauses the moving point with stopMove and fires onStartLabelAnim once;
        // movement continues only when resumeAnim is called.
        maxSpeedEntity?.let {
            if (!isShowSpeedMarker) {
                if (dis >= it.anchorDistance) {
                    movePoint!!.stopMove()
                    isShowSpeedMarker = true
                    val marker = map.addMarker(AMapViewUtils.createTrailMarker(mContext,
                            position, R.drawable.ic_marker_speed))
                    marker.setAnimation(AMapViewUtils.createMarkerAnim())
                    marker.startAnimation()
                    this.handler.post { this.callback?.onStartLabelAnim(1) }
                }
            }
        }

        maxHeartEntity?.let {
            if (!isShowHeartMarker) {
                if (dis >= it.anchorDistance) {
                    movePoint!!.stopMove()
                    isShowHeartMarker = true
                    val marker = map.addMarker(AMapViewUtils.createTrailMarker(mContext,
                            position, R.drawable.ic_marker_heart))
                    marker.setAnimation(AMapViewUtils.createMarkerAnim())
                    marker.startAnimation()
                    this.handler.post { this.callback?.onStartLabelAnim(2) }
                }
            }
        }

        maxStepEntity?.let {
            if (!isShowStepMarker) {
                if (dis >= it.anchorDistance) {
                    movePoint!!.stopMove()
                    isShowStepMarker = true
                    val marker = map.addMarker(AMapViewUtils.createTrailMarker(mContext,
                            position, R.drawable.ic_marker_step))
                    marker.setAnimation(AMapViewUtils.createMarkerAnim())
                    marker.startAnimation()
                    this.handler.post { this.callback?.onStartLabelAnim(3) }
                }
            }
        }
    }

    /**
     * Restarts smooth movement after an anchor pause.
     */
    fun resumeAnim() {
        movePoint?.startSmoothMove()
    }

    /**
     * initDynamicTrail clears the map and draws the full still trail in place of the partial
     * animation.
     */
    fun stopAnim() {
        timer.cancel()
        movePoint?.stopMove()
        initDynamicTrail()
    }
}
