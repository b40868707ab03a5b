/*
 * Draws sport trails on an AMap MapView and picks the camera framing, gestures, background overlay
 * and trail handler from a view type. initType and initLocations must run before initViews,
 * because initViews reads viewType and totalLocations once to set up the buttons, the map and
 * whichever handler draws the trail. The trail, dynamic, share and card views draw once from the
 * stored points. The sport view draws through initSportTrail and then refreshMap as new location
 * groups arrive. User toggles and the trail view's last camera are kept in SportTrailManager,
 * which the share view reads back, and MapView lifecycle calls are forwarded from the fragment's
 * own callbacks.
 */
package lenovo.sport.feature.sport.map

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.Circle
import com.amap.api.maps.model.CircleOptions
import com.amap.api.maps.model.CustomMapStyleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ConvertUtils

import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.log.LogUtils
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.commponent.module.sport.LocationEntity
import lenovo.sport.commponent.module.sport.SportHeartEntity
import lenovo.sport.commponent.module.sport.SportSpeedEntity
import lenovo.sport.commponent.module.sport.SportStepFrequencyEntity
import lenovo.sport.feature.sport.Constant
import lenovo.sport.feature.sport.R
import lenovo.sport.feature.sport.bean.CustomTrailEntity
import lenovo.sport.feature.sport.databinding.FragmentSportAmapBinding
import lenovo.sport.feature.sport.manager.SportTrailManager
import lenovo.sport.feature.sport.trail.DynamicCallback
import lenovo.sport.feature.sport.trail.amap.DescTrailHandler
import lenovo.sport.feature.sport.trail.amap.DynamicTrailHandler
import lenovo.sport.feature.sport.trail.amap.HomeCardHandler
import lenovo.sport.feature.sport.trail.amap.ShareTrailHandler
import lenovo.sport.feature.sport.trail.amap.SportMapTrailHandler

class SportAMapFragment : SportMapFragment<BaseViewModel, FragmentSportAmapBinding>() {
    /**
     * Defaults to the trail view. It is read when initViews runs, so a later initType call does
     * not reconfigure the buttons or gestures already set.
     */
    private var viewType = Constant.MAP_VIEW_TYPE_TRAIL
    private lateinit var map: AMap
    /**
     * One instance is reused. refreshCustomMap loads style bytes into it, and the map-type button
     * reapplies it when switching back to the normal map.
     */
    private val customMapStyle: CustomMapStyleOptions = CustomMapStyleOptions() // 自定义地图的样式
    /**
     * Background circle that hides the base map under the trail. It is assigned only in initMap,
     * for the trail, share and card views, and only when there are locations.
     */
    private lateinit var emptyOverlay: Circle
    /**
     * Segments exactly as handed in. totalLocations holds the same points concatenated in order
     * and is used for bounds and for the first and last points.
     */
    private val groupLocations = ArrayList<List<LocationEntity>>()
    private val totalLocations = ArrayList<LocationEntity>()
    /**
     * Handed to DescTrailHandler. The km button toggles the visibility of whatever markers this
     * list holds.
     */
    private val kmMarkerList = ArrayList<Marker>()
    private var dynamicTrailHandler: DynamicTrailHandler? = null
    private var sportMapTrailHandler: SportMapTrailHandler? = null
    /**
     * Makes initSportTrail run only once per fragment instance.
     */
    private var isSportInit: Boolean = false

    override fun initType(type: Int) {
        viewType = type
    }

    // 保存分段轨迹，并合并为完整的轨迹点
    override fun initLocations(list: ArrayList<List<LocationEntity>>) {
        // Both lists are cleared first, so repeated calls such as refreshMap replace the points
        // instead of appending. For example, groups [[a,b],[c]] give totalLocations [a,b,c].
        totalLocations.clear()
        groupLocations.clear()
        groupLocations.addAll(list)
        for (locations in groupLocations) {
            totalLocations.addAll(locations)
        }
    }

    override fun initViews() {
        super.initViews()
        // Passing null means the MapView restores nothing from a saved bundle here. onCreate has
        // to run before mapView.map is read.
        mBinding.mapView.onCreate(null)
        map = mBinding.mapView.map
        map.clear()
        // Only the trail view shows the function buttons; every other type hides them.
        if (viewType == Constant.MAP_VIEW_TYPE_SPORT) {
            mBinding.llFunctionBtn.visibility = View.GONE
        } else if (viewType == Constant.MAP_VIEW_TYPE_DYNAMIC) {
            mBinding.llFunctionBtn.visibility = View.GONE
        } else if (viewType == Constant.MAP_VIEW_TYPE_TRAIL) {
            mBinding.llFunctionBtn.visibility = View.VISIBLE
        } else {
            mBinding.llFunctionBtn.visibility = View.GONE
        }
        // initMap sets the map type, camera and background circle before initTrail lets a handler
        // draw onto the same map.
        initBtn()
        initMap()
        initTrail()
    }

    private fun initBtn() {
        mBinding.ivResetLocation.setOnClickListener {
            resetLocation()
        }
        mBinding.ivShowMap.setOnClickListener {
            // The toggles write to SportTrailManager rather than to this fragment, so the choice
            // carries over to the next map that reads it.
            SportTrailManager.isShowMapBg = !SportTrailManager.isShowMapBg
            mBinding.ivShowMap.background = ContextCompat.getDrawable(
                mContext,
                if (SportTrailManager.isShowMapBg) R.drawable.ic_map_o else R.drawable.ic_map_c
            )
            // emptyOverlay is only assigned in initMap when locations exist; until then the click
            // only flips the setting.
            if (this::emptyOverlay.isInitialized) emptyOverlay.isVisible = !SportTrailManager.isShowMapBg
        }
        mBinding.ivKmMark.setOnClickListener {
            SportTrailManager.isShowKM = !SportTrailManager.isShowKM
            mBinding.ivKmMark.background = ContextCompat.getDrawable(
                mContext,
                if (SportTrailManager.isShowKM) R.drawable.ic_km_o else R.drawable.ic_km_c
            )
            // Applies only to markers already in the list. Markers added later get their
            // visibility from the isShowKM value passed to the handler.
            kmMarkerList.forEach {
                it.isVisible = SportTrailManager.isShowKM
            }
        }
        mBinding.ivMapType.setOnClickListener {
            // 当前非普通，切换普通；当前普通，切换卫星
            if (map.mapType != AMap.MAP_TYPE_NORMAL) {
                map.mapType = AMap.MAP_TYPE_NORMAL
                mBinding.ivMapType.background = ContextCompat.getDrawable(
                    mContext,
                    R.drawable.ic_map_n
                )
                SportTrailManager.showMapType = AMap.MAP_TYPE_NORMAL
            } else {
                map.mapType = AMap.MAP_TYPE_SATELLITE
                mBinding.ivMapType.background = ContextCompat.getDrawable(
                    mContext,
                    R.drawable.ic_map_s
                )
                SportTrailManager.showMapType = AMap.MAP_TYPE_SATELLITE
            }
            // A custom style applies only to the normal map, so it is reapplied after switching
            // back. The satellite branch leaves the style data untouched.
            if (map.mapType == AMap.MAP_TYPE_NORMAL) {
                map.setCustomMapStyle(customMapStyle)
            }
        }
    }

    // 初始化地图设置
    private fun initMap() {
        map.uiSettings.isZoomControlsEnabled = false
        map.uiSettings.isTiltGesturesEnabled = false
        // The dynamic view is a playback, so all gestures are off and base-map text is hidden.
        if (viewType == Constant.MAP_VIEW_TYPE_DYNAMIC) {
            map.uiSettings.setAllGesturesEnabled(false)
            // 不显示底图上的道路、地区、地点等文字，只显示图形
            map.showMapText(false)
        }
        // The share and card views are captured as images, so gestures are disabled there too.
        if (viewType == Constant.MAP_VIEW_TYPE_SHARE || viewType == Constant.MAP_VIEW_CARD) {
            map.uiSettings.setAllGesturesEnabled(false)
        }
        // Restores the shared map type. refreshCustomMap below overrides it with normal or
        // satellite for every view except the card.
        map.mapType = SportTrailManager.showMapType
        map.uiSettings.setLogoBottomMargin(UIHelper.dp2px(118f))
        // Zoom 16 is only a default. resetLocation replaces it by fitting the trail when there are
        // points.
        val update = CameraUpdateFactory.zoomTo(16f)
        map.moveCamera(update) // 默认缩放
        map.isTrafficEnabled = false
        map.isMyLocationEnabled = false
        if (viewType == Constant.MAP_VIEW_TYPE_TRAIL || viewType == Constant.MAP_VIEW_TYPE_SHARE || viewType == Constant.MAP_VIEW_CARD) {
            if (CollectionUtils.isNotEmpty(totalLocations)) {
                // 地图层
                val locationFirst = totalLocations.first()
                // The circle is centred on the first point, has radius Double.MAX_VALUE and zIndex
                // 100, so it spans the whole map beneath the trail layers above it. The card fills
                // it with -0x1, which is opaque white, and the other views use #F6F6F6.
                emptyOverlay = map.addCircle(
                    CircleOptions().fillColor(
                        if (viewType == Constant.MAP_VIEW_CARD) -0x1 else Color.parseColor(
                            "#F6F6F6"
                        )
                    ).center(
                        LatLng(locationFirst.latitude, locationFirst.longitude)
                    ).zIndex(100f)
                        .radius(Double.MAX_VALUE).visible(false)
                )
                emptyOverlay.isVisible = !SportTrailManager.isShowMapBg
                // The card always shows the plain background, whatever the user setting is.
                if (viewType == Constant.MAP_VIEW_CARD) {
                    emptyOverlay.isVisible = true
                }
            }
        }
        // customType comes from the base class. The camera is then fitted to the trail before the
        // share view may override it.
        refreshCustomMap(customType)
        resetLocation()
        // 恢复地图的 level 和 位置为设置的值
        if (viewType == Constant.MAP_VIEW_TYPE_SHARE) {
            // A 0.0 latitude or longitude is treated as "no saved camera", so the fitted bounds
            // are kept.
            if (SportTrailManager.centerLat != 0.0 && SportTrailManager.centerLng != 0.0) {
                val cameraPosition = CameraPosition.builder()
                    .bearing(SportTrailManager.bearing)
                    .zoom(SportTrailManager.zoom)
                    .target(LatLng(SportTrailManager.centerLat, SportTrailManager.centerLng))
                    .build()
                map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
            }
        }
        if (viewType == Constant.MAP_VIEW_TYPE_TRAIL) {
            // Only the trail view records the camera. Each finished move stores target, bearing
            // and zoom for the share view to restore.
            map.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
                override fun onCameraChange(cameraPosition: CameraPosition?) {
                }

                override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
                    cameraPosition?.let {
                        it.target?.let { l ->
                            SportTrailManager.centerLat = l.latitude
                            SportTrailManager.centerLng = l.longitude
                        }
                        SportTrailManager.bearing = it.bearing
                        SportTrailManager.zoom = it.zoom
                    }
                }
            })
        }
    }

    /**
     * 加载自定义的地图 或者 切换回原始地图
     */
    override fun refreshCustomMap(customType: Int) {
        // The card keeps the map type set in initMap and gets no custom style.
        if (viewType == Constant.MAP_VIEW_CARD) {
            return
        }
        // 一些地图需要用到卫星
        if (customType == CustomTrailEntity.MAP_TYPE_SATELLITE) {
            map.mapType = AMap.MAP_TYPE_SATELLITE
            return
        }
        // 切换回普通地图
        map.mapType = AMap.MAP_TYPE_NORMAL
        // 其他自定义地图
        val styleName = "style_${customType}.data"
        val styleExtraName = "style_extra_${customType}.data"
        val style = ConvertUtils.inputStream2Bytes(resources.assets.open(styleName))
        val styleExtra = ConvertUtils.inputStream2Bytes(resources.assets.open(styleExtraName))
        customMapStyle.setStyleData(style) // 设置自定义样式
        customMapStyle.setStyleExtraData(styleExtra) // 设置自定义样式 extra 数据
        map.setCustomMapStyle(customMapStyle)
    }

    /**
     * Only the dynamic handler can be reset; in every other view this does nothing.
     */
    override fun resetTrail() {
        dynamicTrailHandler?.initDynamicTrail()
    }

    /**
     * The bounds are built from every trail point. An empty trail returns early, since the
     * builder would have nothing to include.
     */
    override fun resetLocation(isAnim: Boolean) {
        if (CollectionUtils.isEmpty(totalLocations)) {
            return
        }
        val totalLatLng = totalLocations.map { latLng ->
            LatLng(latLng.latitude, latLng.longitude)
        }
        val boundsBuilder = LatLngBounds.builder()
        totalLatLng.forEach {
            boundsBuilder.include(it)
        }
        // newLatLngBoundsRect takes left, right, top and bottom padding. The card uses 20dp sides
        // and 55dp top and bottom. The share view uses 60dp sides, 100dp top, and a 260dp bottom
        // for the long share layout or 60dp otherwise.
        val newLatLngBounds = if (viewType == Constant.MAP_VIEW_CARD) {
            // 分享card样式
            CameraUpdateFactory.newLatLngBoundsRect(
                boundsBuilder.build(),
                UIHelper.dp2px(20f), UIHelper.dp2px(20f),
                UIHelper.dp2px(55f), UIHelper.dp2px(55f)
            )
        } else if (viewType == Constant.MAP_VIEW_TYPE_SHARE) {
            // 分享全图的左下间距
            CameraUpdateFactory.newLatLngBoundsRect(
                boundsBuilder.build(),
                UIHelper.dp2px(60f), UIHelper.dp2px(60f),
                UIHelper.dp2px(100f), UIHelper.dp2px(if (isShareLong) 260f else 60f)
            )
        } else if (viewType == Constant.MAP_VIEW_TYPE_TRAIL) {
            CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), UIHelper.dp2px(100f))
        } else {
            // 详情&动画
            CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), UIHelper.dp2px(70f))
        }
        // The animated path takes 500 ms and has no completion callback.
        if (isAnim) {
            map.animateCamera(newLatLngBounds, 500L, null)
        } else {
            map.moveCamera(newLatLngBounds)
        }
    }

    /**
     * 向上移动位置
     * 屏幕中心移动到轨迹最后一点下方 offsetY 处
     */
    override fun resetOffset(offsetY: Int) {
        // Projects the last trail point to screen pixels and shifts it down by offsetY. It then
        // centres the camera on that shifted spot at zoom 16, which puts the last point offsetY
        // pixels above the screen centre.
        if (CollectionUtils.isEmpty(totalLocations)) {
            return
        }
        val totalLatLng = totalLocations.map { latLng ->
            LatLng(latLng.latitude, latLng.longitude)
        }
        val newPoint = totalLatLng[totalLatLng.size - 1]
        val proj = map.projection
        val screenPoint = proj.toScreenLocation(newPoint)
        screenPoint.y += offsetY
        val geo = proj.fromScreenLocation(screenPoint)
        // The sport trail handler gets the same offset, so later moves it makes can use it.
        sportMapTrailHandler?.offsetY = offsetY
        map.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                geo,
                16f
            )
        )
    }

    private fun initTrail() {
        // The sport view has no branch here. Its trail is drawn through initSportTrail once data
        // arrives.
        if (CollectionUtils.isEmpty(totalLocations) || CollectionUtils.isEmpty(groupLocations)) {
            return
        }
        if (viewType == Constant.MAP_VIEW_TYPE_TRAIL) {
            initDescTrail()
        } else if (viewType == Constant.MAP_VIEW_TYPE_DYNAMIC) {
            initDynamicTrail()
        } else if (viewType == Constant.MAP_VIEW_TYPE_SHARE) {
            initShareTrail()
        } else if (viewType == Constant.MAP_VIEW_CARD) {
            initHomeCard()
        }
    }

    private fun initDescTrail() {
        // Kept only as a local, since the static trail needs no further calls after initDescTrail.
        val descTrailHandler = DescTrailHandler(mContext, map, totalLocations, groupLocations, kmMarkerList, SportTrailManager.isShowKM, kmNumberList)
        descTrailHandler.sportType = sportType
        descTrailHandler.initDescTrail()
    }

    private fun initDynamicTrail() {
        val totalLatLng = totalLocations.map { latLng ->
            LatLng(latLng.latitude, latLng.longitude)
        }
        // Stored in a field because startDynamicAnim, resumeDynamicAnim, stopDynamicAnim and
        // resetTrail all drive it later.
        dynamicTrailHandler = DynamicTrailHandler(mContext, map, totalLatLng, groupLocations, kmNumberList)
        dynamicTrailHandler?.sportType = sportType
        dynamicTrailHandler?.initDynamicTrail()
    }

    override fun initSportTrail(list: ArrayList<List<LocationEntity>>) {
        // Later location updates must go through refreshMap; calling this again changes nothing.
        if (isSportInit) {
            return
        }
        isSportInit = true
        initLocations(list)
        sportMapTrailHandler = SportMapTrailHandler(mContext, map)
        sportMapTrailHandler?.sportType = sportType
        sportMapTrailHandler?.initTrail(totalLocations, groupLocations)
        sportMapTrailHandler?.startDirectionSensor()
        // Places the newest point 150dp above the screen centre once the trail is drawn.
        resetOffset(UIHelper.dp2px(150f))
    }

    /**
     * Fits the whole trail first, then chooses a zoom relative to 16 and animates to the first
     * point. A fitted zoom of 20.5 is 4.5 over, giving 18.5. Zoom 18.7 is 2.7 over, giving 17.7.
     * Zoom 17 or 14 gives 16. totalLocations must not be empty, because first() throws on an empty
     * list.
     */
    override fun preLoadTrailZoom(callback: BaseCallback<Boolean>) {
        resetLocation()
        val level = map.cameraPosition.zoom
        val maxLevel = 16f
        val offLevel = level - maxLevel
        val toLevel = when {
            offLevel >= 4f -> level - 2
            offLevel >= 2f -> level - 1
            else -> maxLevel
        }
        // 全景图的视角中心在第一个点，非中心点
        val locationFirst = totalLocations.first()
        val newLatLngZoom = CameraUpdateFactory.newLatLngZoom(
            LatLng(locationFirst.latitude, locationFirst.longitude),
            toLevel
        )
        map.animateCamera(
            newLatLngZoom, 800L, object : AMap.CancelableCallback {
                override fun onFinish() {
                    // The callback fires only when the animation finishes; a cancelled animation
                    // never reports.
                    callback.callback(0, true)
                }

                override fun onCancel() {
                }
            })
    }

    private fun initShareTrail() {
        // Kept only as a local; the share handler draws once with the current km setting.
        val shareTrailHandler = ShareTrailHandler(mContext, map, kmNumberList)
        shareTrailHandler.sportType = sportType
        shareTrailHandler.initDescTrail(totalLocations, groupLocations, SportTrailManager.isShowKM)
    }

    private fun initHomeCard() {
        // The home card draws only the merged point list, without the segment grouping.
        val homeCardHandler = HomeCardHandler(mContext, map)
        homeCardHandler.initTrail(totalLocations)
    }

    override fun startDynamicAnim(callback: DynamicCallback, maxSpeedEntity: SportSpeedEntity?, maxHeartEntity: SportHeartEntity?, maxStepEntity: SportStepFrequencyEntity?) {
        // Does nothing unless initDynamicTrail created the handler. The callback is set before
        // start so the first events reach it.
        dynamicTrailHandler?.callback = callback
        dynamicTrailHandler?.start(maxSpeedEntity, maxHeartEntity, maxStepEntity)
    }

    override fun resumeDynamicAnim() {
        dynamicTrailHandler?.resumeAnim()
    }

    override fun stopDynamicAnim() {
        // After stopping, the camera goes back to framing the whole trail.
        dynamicTrailHandler?.stopAnim()
        resetLocation()
    }

    /**
     * 运动过程中刷新地图
     * 1、检查是否需要移动轨迹
     * 2、检查是否需要刷新轨迹
     */
    override fun refreshMap(list: ArrayList<List<LocationEntity>>) {
        // Stores the new points for later camera calls, then passes the full group list to the
        // sport handler to redraw.
        initLocations(list)
        sportMapTrailHandler?.refreshTrail(list)
    }

    override fun getMapBitmap(callback: BaseCallback<Bitmap?>) {
        map.getMapScreenShot(object : AMap.OnMapScreenShotListener {
            override fun onMapScreenShot(bitmap: Bitmap?, status: Int) {
                LogUtils.i(TAG, "getMapBitmap onMapScreenShot status $status")
                // The status from the screenshot listener is passed through unchanged along with a
                // bitmap that may be null.
                callback.callback(status, bitmap)
            }

            // This overload is left empty, so only the status-carrying overload reaches the
            // callback.
            override fun onMapScreenShot(bitmap: Bitmap?) {
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // MapView needs its lifecycle calls forwarded to render and pause correctly.
        mBinding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mBinding.mapView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.mapView.onDestroy()
        // Stops the direction sensor that initSportTrail started. In views without a sport handler
        // this does nothing.
        sportMapTrailHandler?.stopDirectionSensor()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets MapView add its own state to the fragment's bundle.
        mBinding.mapView.onSaveInstanceState(outState)
    }
}
