/*
 * Replays a recorded sport route on a GoogleMap. initDynamicTrail draws the whole route at once:
 * one solid polyline per location group, dashed connectors between groups, and the length of each
 * segment stored in lineBeans in drawing order. initDynamicTrail must run before start, because
 * the replay steps through that list. start clears the map, zooms to the first point and moves a
 * MovingPointOverlay along datas. Meanwhile a timer samples the marker's position to grow a trail
 * behind it, place distance markers and pause at max-value markers. Progress reaches callback
 * through posts on the main-thread handler.
 */
package lenovo.sport.feature.sport.trail.googlemap

import android.content.Context
import android.os.Handler
import android.os.Looper

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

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
import lenovo.sport.feature.sport.trail.MovingPointOverlay
import lenovo.sport.feature.sport.trail.TrailUtils
import lenovo.sport.feature.sport.utils.CustomTrailManager
import lenovo.sport.feature.sport.utils.GoogleMapViewUtils

/**
 * datas is the path the moving marker follows and must be non-empty, since first() and last()
 * throw otherwise. group holds the segments drawn as separate polylines. kmNumberList lists which
 * whole distance units get a marker.
 */
class DynamicTrailHandler(
    val mContext: Context,
    val map: GoogleMap,
    val datas: List<LatLng>,
    val group: List<List<LocationEntity>>,
    val kmNumberList: List<Int>
) {

    /**
     * Handed to MovingPointOverlay.setTotalDuration in startAnim.
     */
    private val ANIM_TIME = 12  //显示时间

    /**
     * Any unit value other than 2 counts as metric, so distance markers count kilometres rather
     * than miles.
     */
    val isKmUnit = UserDao.getUnit() != 2//true:代表公制   false:代表英制

    /**
     * Set by start. showFlagMarker pauses the replay once at each entity's anchorDistance, and a
     * null entity gets no marker.
     */
    var maxSpeedEntity: SportSpeedEntity? = null
    var maxHeartEntity: SportHeartEntity? = null
    var maxStepEntity: SportStepFrequencyEntity? = null
    /**
     * Index into lineBeans of the segment the growing trail is currently drawing.
     */
    private var lineIndex = 0

    /**
     * These flags keep each max marker to one appearance per replay; moveAnim clears them.
     */
    var isShowSpeedMarker = false
    var isShowHeartMarker = false
    var isShowStepMarker = false

    /**
     * Null until startAnim creates it, and timer ticks before that do nothing.
     */
    @Volatile
    var movePoint: MovingPointOverlay? = null

    /**
     * Sum of the dashed connector lengths entered so far, subtracted so that distance markers
     * count only recorded movement.
     */
    @Volatile
    var dottedD: Double = 0.0

    /**
     * Set when the overlay reports progress 0.0; from then on timer ticks stop extending the
     * trail.
     */
    @Volatile
    var isEnd = false

    /**
     * All end-of-replay marker changes and all callback invocations are posted here.
     */
    val handler = Handler(Looper.getMainLooper())
    private var lineBeans = arrayListOf<TrailLineBean>()

    @Volatile
    var kmNumber = 1

    /**
     * Length of all finished segments, so total plus the current line's length gives the distance
     * travelled.
     */
    @Volatile
    var total: Double = 0.0
    private var timer = RxTimerUtil()

    var callback: DynamicCallback? = null
    var sportType: Int = 257

    /**
     * 初始化 动态轨迹画面
     */
    fun initDynamicTrail() {
        // Clearing first stops repeated calls, including the one from stopAnim, from stacking
        // drawings.
        map.clear()
        map.addMarker(
            GoogleMapViewUtils.createTagMarker(
                mContext,
                datas.first(),
                TrailUtils.getSportTrailImg(sportType)
            )
        )
        map.addMarker(
            GoogleMapViewUtils.createTagMarker(
                mContext,
                datas.last(),
                R.drawable.ic_map_sport_e
            )
        )

        // lineBeans is rebuilt in drawing order: group 0, connector 0→1, group 1, and so on.
        // startTrail depends on this order when advancing lineIndex.
        lineBeans.clear()
        val size = group.size
        group.forEachIndexed { index, list ->
            //正常轨迹
            map.addPolyline(
                GoogleMapViewUtils.createLineOptions(
                    CustomTrailManager.getCustomEntity().getTrailColorStr()
                )
            ).apply {
                points = list.map { LatLng(it.latitude, it.longitude) }
            }
            lineBeans.add(
                TrailLineBean(
                    distance = LocationUtil.getDistance(list)
                )
            )

            //中间虚线
            if (index != size - 1 && list.isNotEmpty() && group[index + 1].isNotEmpty()) {
                //最后一个
                val endLocation = group[index].last()
                //下个的第一个
                val startLocation = group[index + 1].first()
                //虚线
                val options =
                    GoogleMapViewUtils.createDashedLineOptions(CustomTrailManager.getCustomEntity().getTrailColorStr())
                options.addAll(
                    listOf(
                        LatLng(endLocation.latitude, endLocation.longitude),
                        LatLng(startLocation.latitude, startLocation.longitude)
                    )
                )

                map.addPolyline(options)
                lineBeans.add(
                    TrailLineBean(
                        distance = LocationUtil.getDistance(endLocation, startLocation),
                        isDotted = true
                    )
                )
            }
        }
    }

    /***
     * 开始动画
     */
    fun start(
        maxSpeedEntity: SportSpeedEntity?,
        maxHeartEntity: SportHeartEntity?,
        maxStepEntity: SportStepFrequencyEntity?
    ) {
        this.maxSpeedEntity = maxSpeedEntity
        this.maxHeartEntity = maxHeartEntity
        this.maxStepEntity = maxStepEntity

        // Removes the static drawing so the replay redraws the route from scratch; lineBeans from
        // initDynamicTrail is kept.
        map.clear()
        handler.post {
            initZoomAnim()
        }
    }


    private fun initZoomAnim() {
        // Zooms out a little when already closer than 18. For example, zoom 19 gives value 3 and
        // level 18, and zoom 21 gives 19. Anything below 18 goes to 16.
        val zoom = map.cameraPosition.zoom
        val value = zoom - 16
        val newZoom = 16f
        val level: Float = when {
            value >= 4 -> zoom - 2
            value >= 2 -> zoom - 1
            else -> newZoom
        }
        val cameraUpdate =
            CameraUpdateFactory.newLatLngZoom(datas.first(), level)
        // The replay begins only after this 300 ms camera move finishes. A cancelled move is only
        // logged, so moveAnim does not run.
        map.animateCamera(cameraUpdate, 300, object : MyAMapAnimCallback() {
            override fun onFinish() {
                moveAnim()
            }

        })
    }

    /***
     * 移动对象动画
     */
    private fun moveAnim() {
        // The start icon is added again because start cleared the map.
        map.addMarker(
            GoogleMapViewUtils.createTagMarker(
                mContext,
                datas.first(),
                TrailUtils.getSportTrailImg(sportType)
            )
        )
        //移动view
        val moveMarker =
            map.addMarker(GoogleMapViewUtils.createMoveMarker(mContext, datas.first()))!!
        //重置bool 里程数标识
        isShowSpeedMarker = false
        isShowStepMarker = false
        isShowHeartMarker = false

        // Per-replay counters are reset so a second run starts from the first segment and the
        // first unit.
        kmNumber = 1
        total = 0.0
        dottedD = 0.0
        lineIndex = 0

        // The timer starts first, but its ticks skip until startAnim assigns movePoint.
        startTrail()
        startAnim(moveMarker)

        handler.post {
            callback?.onStartMove()
        }
    }

    /**
     * 跟随移动点逐段绘制轨迹线，并添加里程标记
     */
    private fun startTrail() {
        var moveLine = map.addPolyline(
            GoogleMapViewUtils.createLineOptions(
                CustomTrailManager.getCustomEntity().getTrailColorStr()
            )
        )

        // Seeds the growing trail with the start point.
        moveLine.points = moveLine.points.apply { add(datas.first()) }

        var pre: LatLng?=null
        var last:LatLng? = null
        timer.intervalRange(15100, 25) {
            if (movePoint == null) return@intervalRange

            last = movePoint!!.position

            // Work happens only when the marker has moved since the previous tick and the overlay
            // has not ended.
            if (last != pre && !isEnd) {
                val d = LocationUtil.gMapGetDistance(moveLine.points)
                val distance = total + d
                //km减去虚线
                val length = distance - dottedD
                // Converts metres to kilometres, or to miles at 1609.344 m each.
                val value = if (isKmUnit) length / 1000 else  length / 1609.344f
                // At most one unit is passed per tick. For example, a metric length of 2100 with
                // kmNumber 2 gives 2.1 > 2, so unit 2 is marked if listed and kmNumber becomes 3.
                if (value > kmNumber) {
                    if (kmNumberList.contains(kmNumber)) {
                        map.addMarker(
                            GoogleMapViewUtils.createTagMarker(
                                mContext,
                                movePoint!!.position,
                                R.drawable.ic_map_km,
                                kmNumber
                            )
                        )
                    }
                    kmNumber++
                }

                //添加轨迹线
                val lineBean = lineBeans[lineIndex]
                // When the current line reaches its recorded segment length and another segment
                // follows, its length moves into total and a new solid or dashed polyline takes
                // over. The last segment just keeps growing.
                if (d >= lineBean.distance && lineIndex + 1 < lineBeans.size) {
                    total += d
                    lineIndex++
                    moveLine = if (lineBeans[lineIndex].isDotted) {
                        // A dashed segment's full length is subtracted as soon as that segment
                        // begins.
                        dottedD += lineBeans[lineIndex].distance
                        map.addPolyline(GoogleMapViewUtils.createDashedLineOptions(CustomTrailManager.getCustomEntity().getTrailColorStr()))
                    } else {
                        map.addPolyline(
                            GoogleMapViewUtils.createLineOptions(
                                CustomTrailManager.getCustomEntity().getTrailColorStr()
                            )
                        )
                    }
                }

                // The max-marker thresholds are compared with distance, which still includes
                // dashed lengths.
                showFlagMarker(distance, movePoint!!.position)

                // Appending after any switch makes the current position the first point of a fresh
                // polyline.
                moveLine.points = moveLine.points.apply {
                    add(last!!)
                }

                // The camera follows the marker on every update.
                map.animateCamera(
                    CameraUpdateFactory.newLatLng(last!!)
                )
                pre = last
            }
        }
    }


    private fun startAnim(moveMarker: Marker) {
        movePoint = MovingPointOverlay(map, moveMarker)
        movePoint!!.setPoints(datas)
        movePoint!!.setTotalDuration(ANIM_TIME)
        isEnd = false
        // A progress value of exactly 0.0 is taken as the end of the route.
        movePoint!!.setMoveListener { value ->
            if (value == 0.0) {
                isEnd = true

                handler.post {
                    moveMarker.isVisible = false
                    showEndMarker()

                    callback?.onAnimEnd()
                }
            }
        }
        movePoint!!.startSmoothMove()
    }


    private fun showEndMarker() {
        // Custom trail types get their own end icon; other types reuse the plain end flag.
        val options = when (CustomTrailManager.getCustomEntity().trailType) {
            CustomTrailEntity.TRAIL_TYPE_YEAR -> {
                GoogleMapViewUtils.createCustomMoveMarker(
                    mContext,
                    datas.last(),
                    R.drawable.ic_track_move_2
                )
            }
            CustomTrailEntity.TRAIL_TYPE_HU -> {
                GoogleMapViewUtils.createCustomMoveMarker(
                    mContext,
                    datas.last(),
                    R.drawable.ic_track_move_3
                )
            }
            CustomTrailEntity.TRAIL_TYPE_RUN -> {
                GoogleMapViewUtils.createCustomMoveMarker(
                    mContext,
                    datas.last(),
                    R.drawable.ic_track_move_4
                )
            }
            else -> {
                GoogleMapViewUtils.createTagMarker(
                    mContext,
                    datas.last(),
                    R.drawable.ic_map_sport_e
                )
            }
        }
        map.addMarker(options)
    }

    /**
     * Runs on every tick with the distance so far. Each present max entity fires once, when dis
     * first reaches its anchorDistance. It pauses the moving point, drops its icon at latLng and
     * posts onStartLabelAnim with 1 for speed, 2 for heart or 3 for step. Several entities can
     * fire in one tick, and the caller restarts the movement with resumeAnim.
     */
    private fun showFlagMarker(dis: Double, latLng: LatLng) {
        maxSpeedEntity?.let {
            if (!isShowSpeedMarker && dis >= it.anchorDistance) {
                movePoint!!.stopMove()
                isShowSpeedMarker = true
                map.addMarker(
                    GoogleMapViewUtils.createTrailMarker(
                        mContext,
                        latLng,
                        R.drawable.ic_marker_speed
                    )
                )

                handler.post {
                    callback?.onStartLabelAnim(1)
                }
            }

        }

        maxHeartEntity?.let {
            if (!isShowHeartMarker && dis >= it.anchorDistance) {
                movePoint!!.stopMove()
                isShowHeartMarker = true
                map.addMarker(
                    GoogleMapViewUtils.createTrailMarker(
                        mContext,
                        latLng,
                        R.drawable.ic_marker_heart
                    )
                )
                handler.post {
                    callback?.onStartLabelAnim(2)
                }
            }

        }

        maxStepEntity?.let {
            if (!isShowStepMarker && dis >= it.anchorDistance) {
                movePoint!!.stopMove()
                isShowStepMarker = true
                map.addMarker(
                    GoogleMapViewUtils.createTrailMarker(
                        mContext,
                        latLng,
                        R.drawable.ic_marker_step
                    )
                )
                handler.post {
                    callback?.onStartLabelAnim(3)
                }
            }

        }
    }


    /**
     * Restarts the overlay after a pause from showFlagMarker.
     */
    fun resumeAnim() {
        movePoint?.startSmoothMove()
    }

    /**
     * Stops the ticks and the movement, then redraws the full static trail so start can be called
     * again.
     */
    fun stopAnim() {
        timer.cancel()
        movePoint?.stopMove()
        initDynamicTrail()
    }

    /**
     * Lets callers implement only onFinish; a cancelled camera move is just logged.
     */
    private abstract class MyAMapAnimCallback : GoogleMap.CancelableCallback {

        override fun onCancel() {
            LogUtils.i("TrailAnimHandler", "onCancel")
        }
    }

}
