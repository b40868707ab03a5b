/*
 * Replays a recorded track on an AMap by sliding a marker along all points while a trail grows
 * behind it. initDescTrail converts the locations to LatLng and adds the start and moving markers.
 * It then prepares one solid line per group, a dashed connector between neighbouring non-empty
 * groups, and a matching TrailLineBean holding each segment's distance. A repeating RxTimerUtil
 * callback samples the moving marker and appends its position to the current polyline, switching
 * to a new solid or dashed line once the current one reaches its bean's distance. The move
 * listener sets isEnd and adds the end and km markers, after which the callback swaps the growing
 * lines for the prepared full lines and cancels itself.
 */
package lenovo.sport.feature.sport.trail.amap

import android.content.Context
import android.os.Handler
import android.os.Looper

import com.amap.api.maps.AMap
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.maps.utils.overlay.MovingPointOverlay

import kotlin.jvm.Volatile

import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.RxTimerUtil
import lenovo.sport.commponent.module.sport.LocationEntity
import lenovo.sport.commponent.module.sport.util.LocationUtil
import lenovo.sport.feature.sport.R
import lenovo.sport.feature.sport.bean.TrailLineBean
import lenovo.sport.feature.sport.trail.TrailUtils
import lenovo.sport.feature.sport.utils.AMapViewUtils

class DescTrailHandler(val mContext: Context, val map: AMap, val totalLocation: List<LocationEntity>,
                       val group: List<List<LocationEntity>>, val kmMarkerList: ArrayList<Marker>,
                       val isShowKm: Boolean, val kmNumberList: List<Int>) {

    /**
     * 移动动画标识
     */
    @Volatile
    var isEnd = false

    /**
     * 动画移动点
     */
    @Volatile
    var movePoint: MovingPointOverlay? = null

    /**
     * 动画时间
     */
    private val ANIM_TIME = 3

    val handler = Handler(Looper.getMainLooper())

    /**
     * Filled by initDescTrail from totalLocation; the moving overlay follows these points and the
     * end marker uses the last one.
     */
    var totalDatas = listOf<LatLng>()

    /**
     * Index into lineBeans of the segment the currently growing polyline is tracing; it only moves
     * forward.
     */
    private var lineIndex = 0
    /**
     * One bean per solid group and per dashed connector, in drawing order, so it stays parallel to
     * lineOptsList.
     */
    private val lineBeans = arrayListOf<TrailLineBean>()
    /**
     * Selects the start icon through TrailUtils, so it must be set before initDescTrail runs.
     */
    var sportType : Int = 257

    /**
     * 轨迹线集合
     */
    @Volatile
    var moveLines = arrayListOf<Polyline>()


    /**
     * totalLocation must be non-empty, because first() is called on its converted points.
     */
    fun initDescTrail() {
        totalDatas = totalLocation.map {
            LatLng(it.latitude, it.longitude)
        }

        /**
         * 路径集合
         */
        val groupDatas = group.map {
            it.map { e ->
                LatLng(e.latitude, e.longitude)
            }
        }

        /**
         * 起点标志
         */
        val startMarker =
            map.addMarker(AMapViewUtils.createTagMarker(mContext, totalDatas.first(), TrailUtils.getSportTrailImg(sportType)))
        startMarker.setAnimation(AMapViewUtils.createMarkerAnim())
        startMarker.startAnimation()

        /**
         * 移动点
         */
        val moveMarker = map.addMarker(AMapViewUtils.createMoveMarker(mContext, totalDatas.first()))


        /**
         * 这里组装画线集合
         */
        val size = groupDatas.size

        val lineOptsList: ArrayList<PolylineOptions> = arrayListOf()

        for (i in 0 until size) {
            val options = AMapViewUtils.createLineOptions()
            options.setPoints(groupDatas[i])
            lineOptsList.add(options)

            lineBeans.add(TrailLineBean(LocationUtil.aMapGetDistance(groupDatas[i])))

            // The last group has no following group, so the loop stops before reading groupDatas[i
            // + 1].
            if (i == size - 1) break

            // A dashed connector joins the end of this group to the start of the next one. An
            // empty group on either side gets no connector, which would fail on last() or first().
            if (groupDatas[i].isNotEmpty() && groupDatas[i + 1].isNotEmpty()) {
                val splitLine = listOf(groupDatas[i].last(), groupDatas[i + 1].first())

                val dottedOpts = AMapViewUtils.createDashedLineOptions()
                dottedOpts.setPoints(splitLine)

                lineOptsList.add(dottedOpts)

                lineBeans.add(TrailLineBean(LocationUtil.aMapGetDistance(splitLine), true))
            }
        }

        /**
         * 真正画上去的线
         */
        var moveLineOpts = map.addPolyline(AMapViewUtils.createLineOptions())
        this.moveLines.add(moveLineOpts)
        // The options are read, given the first point and written back, so the first growing line
        // starts at the track's origin.
        val firstOption = moveLineOpts.options
        firstOption.add(totalDatas.first())
        moveLineOpts.options = firstOption
        var lastPoint: LatLng? = null
        var nowPoint: LatLng? = null

        // The timer is started before startAnim creates movePoint, so its earliest ticks see null
        // and do nothing.
        val util = RxTimerUtil()
        util.intervalRangeThread(3500L, 15) {
            // A tick is skipped while the marker has not moved since the previous one, so no
            // duplicate points are appended.
            if (movePoint != null) {
                nowPoint = movePoint!!.position
                if (nowPoint == lastPoint) return@intervalRangeThread
            } else return@intervalRangeThread

            // Once isEnd is set, the sampled lines are removed and the prepared full lines are
            // drawn instead, so the final trail is complete.
            if (isEnd) {
                moveLines.forEach { l ->
                    l.remove()
                }
                for (opt in lineOptsList) {
                    map.addPolyline(opt)
                }
                util.cancel()
                return@intervalRangeThread
            }

            //判断画哪条线
            val moveLineDistance = LocationUtil.aMapGetDistance(moveLineOpts.points)
            // Example: beans [solid 1200 m, dashed 80 m, solid 900 m]. When the growing line
            // measures 1200 m, lineIndex becomes 1 and a dashed line starts. The bound check lets
            // the last line keep growing.
            val t = lineBeans[lineIndex]
            if (moveLineDistance >= t.distance && lineIndex + 1 < lineBeans.size) {
                lineIndex++
                moveLineOpts =
                    if (lineBeans[lineIndex].isDotted) map.addPolyline(AMapViewUtils.createDashedLineOptions()) else map.addPolyline(
                        AMapViewUtils.createLineOptions()
                    )
                moveLines.add(moveLineOpts)
            }

            //画自己的线
            val option = moveLineOpts.options
            // nowPoint is non-null here, since the null and unchanged cases returned earlier.
            option.add(nowPoint)
            moveLineOpts.options = option

            lastPoint = nowPoint
        }

        startAnim(kmMarkerList, moveMarker)
    }


    private fun startAnim(kmMarkerList: ArrayList<Marker>, moveMarker: Marker) {
        movePoint = MovingPointOverlay(map, moveMarker)
        movePoint!!.setPoints(totalDatas)
        // The whole track is covered in ANIM_TIME regardless of its length.
        movePoint!!.setTotalDuration(ANIM_TIME)

        // Cleared before moving, so a leftover true value cannot send the timer straight to its
        // end branch.
        isEnd = false


        movePoint!!.setMoveListener {
            // A value of 0.0 from the listener is treated as arrival and triggers the one-time end
            // handling.
            if (it == 0.0) {
                isEnd = true
                val endMarker =
                    map.addMarker(AMapViewUtils.createTagMarker(mContext, totalDatas.last(), R.drawable.ic_map_sport_e))
                endMarker.setAnimation(AMapViewUtils.createMarkerAnim())
                endMarker.startAnimation()

                // The moving marker is hidden because the end marker now marks the final point.
                moveMarker.isVisible = false

                if (isShowKm) {
                    val kmOptions = getKmMarkerOpts(totalLocation)
                    if (kmOptions.size > 0) {
                        val kmMarkers = map.addMarkers(kmOptions, false)
                        // The caller-owned list is emptied and refilled, so it holds exactly the
                        // km markers just added.
                        kmMarkerList.clear()
                        kmMarkerList.addAll(kmMarkers)
                    }
                }
            }
        }
        movePoint!!.startSmoothMove()
    }


    /**
     * 获取公里标记
     * @param locList List<LocationEntity>
     * @return ArrayList<MarkerOptions>
     */
    private fun getKmMarkerOpts(locList: List<LocationEntity>): ArrayList<MarkerOptions> {
        // A unit value of 2 switches to the entries flagged isMile; any other value uses isKM
        // entries.
        val isKm = UserDao.getUnit() != 2
        val longLat = locList.filter { if (isKm) (it.isKM) else (it.isMile) }
        val kmMarkerOpts = arrayListOf<MarkerOptions>()
        // Example: kmNumberList [1, 3] with three filtered entries gives markers labelled 1 and 3,
        // on the first and third entries.
        longLat.forEachIndexed { index, locationEntity ->
            if (kmNumberList.contains(index + 1)) {
                val latLng = LatLng(locationEntity.latitude, locationEntity.longitude)
                val kmOptions =
                    AMapViewUtils.createTagMarker(mContext, latLng, R.drawable.ic_map_km, index + 1)
                kmMarkerOpts.add(kmOptions)
            }
        }
        return kmMarkerOpts
    }
}
