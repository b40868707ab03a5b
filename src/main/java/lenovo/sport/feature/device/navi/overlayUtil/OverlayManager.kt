/*
 * Draws one route at a time on a map as start and end markers plus a polyline through every step's
 * waypoints, then fits the camera to that polyline. The object's three lists are shared by all
 * callers and describe only the route drawn last. addMapOverlay always calls removeFromMap first,
 * so the lists start empty before options are built, added to the map and recorded. The overlays
 * the map returns are kept so that the next call can remove them.
 */
package lenovo.sport.feature.device.navi.overlayUtil

import android.graphics.Color
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.Overlay
import com.baidu.mapapi.map.OverlayOptions
import com.baidu.mapapi.map.PolylineOptions
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.model.LatLngBounds
import com.baidu.mapapi.search.core.RouteLine
import com.baidu.mapapi.search.core.RouteNode
import com.baidu.mapapi.search.core.RouteStep
import lenovo.sport.feature.device.R

/**
 * @description 用以覆盖物的添加、移除
 **/
object OverlayManager {
    /**
     * Options for the current route: up to two markers and at most one polyline, in the order they
     * are added to the map.
     */
    private val mOverlayOptionList: MutableList<OverlayOptions> = ArrayList()
    /**
     * Waypoints of all steps joined in step order. The same list gives both the polyline's points
     * and the camera bounds.
     */
    private val mLatLngList: MutableList<LatLng> = ArrayList()
    /**
     * Overlays returned by addOverlay. removeFromMap removes each of these from the map.
     */
    private val mOverlayList: MutableList<Overlay> = ArrayList()


    /**
     * 添加路线到地图中，包括起点/终点标记和轨迹
     * @param paddingBottom 底部的留白，解决地图绘制内容被遮挡
     */
    fun addMapOverlay(
        mBaiduMap: BaiduMap?,
        mRouteLine: RouteLine<*>, paddingLeft: Int,
        paddingTop: Int, paddingRight: Int, paddingBottom: Int
    ) {
        // Clears the previous route's overlays and lists, so points from earlier calls never join
        // this route's polyline.
        removeFromMap(mBaiduMap)
        val starting = mRouteLine.starting
        if (starting != null) {
            // Markers use zIndex 10, while the polyline sets no zIndex.
            mOverlayOptionList.add(
                MarkerOptions()
                    .position(starting.location)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_sport_s))
                    .zIndex(10)
            )
        }
        val terminal = mRouteLine.terminal
        if (terminal != null) {
            mOverlayOptionList.add(
                MarkerOptions()
                    .position(terminal.location)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_sport_e))
                    .zIndex(10)
            )
        }
        if (mRouteLine.allStep != null && mRouteLine.allStep.size > 0) {
            for (step in mRouteLine.allStep) {
                if (step.wayPoints != null && step.wayPoints.size > 0) {
                    // Steps with null or empty waypoints are skipped. Each step's points are
                    // appended after the previous step's, so the polyline joins one step's last
                    // point to the next step's first.
                    mLatLngList.addAll(step.wayPoints)
                }
            }
            // Added whenever allStep is non-empty, even if every step was skipped and mLatLngList
            // is still empty.
            mOverlayOptionList.add(
                PolylineOptions()
                    .points(mLatLngList)
                    .width(15)
                    .lineJoinType(PolylineOptions.LineJoinType.LineJoinRound)
                    .color(Color.parseColor("#60B1FF"))
            )
        }
        for (option in mOverlayOptionList) {
            // With a null map nothing is added or recorded, though the options were still built.
            val overlay = mBaiduMap?.addOverlay(option)
            if (overlay != null) {
                mOverlayList.add(overlay)
            }
        }
        // The bounds take only polyline points, so marker positions do not widen the view. The
        // four paddings keep the route clear of views that cover the map's edges.
        val builder = LatLngBounds.Builder()
        if (mLatLngList.size > 0) {
            builder.include(mLatLngList)
        }
        mBaiduMap?.setMapStatus(
            MapStatusUpdateFactory.newLatLngBounds(
                builder.build(),
                paddingLeft, paddingTop, paddingRight, paddingBottom
            )
        )
    }


    /**
     * 将所有Overlay 从 地图上消除，并且清空Overlay相关的列表数据
     */
    fun removeFromMap(baiduMap: BaiduMap?) {
        // clear() removes every overlay on the map, including ones not added here. The tracked
        // overlays are then removed one by one.
        baiduMap?.clear()
        for (overlay in mOverlayList) {
            overlay.remove()
        }
        mOverlayOptionList.clear()
        mOverlayList.clear()
        mLatLngList.clear()
    }
}
