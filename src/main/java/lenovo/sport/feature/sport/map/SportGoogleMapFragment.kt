/*
 * Shows sport trails on a Google map in one of several modes picked by viewType, such as live
 * sport, detail, dynamic playback, share image and home card. Callers set the mode through
 * initType and the trail segments through initLocations, which also flattens them into one point
 * list. Once the map is ready, initMap styles it, may add a cover circle and fits the camera, and
 * initTrail passes the points to the handler for the current mode. The live mode is drawn later by
 * initSportTrail and updated by refreshMap. Settings kept in SportTrailManager (km markers, map
 * type, saved camera) are shared across views, so the detail view records its camera and the share
 * view restores it.
 */
package lenovo.sport.feature.sport.map

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.CollectionUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.commponent.module.sport.LocationEntity
import lenovo.sport.commponent.module.sport.SportHeartEntity
import lenovo.sport.commponent.module.sport.SportSpeedEntity
import lenovo.sport.commponent.module.sport.SportStepFrequencyEntity
import lenovo.sport.feature.sport.Constant
import lenovo.sport.feature.sport.R
import lenovo.sport.feature.sport.bean.CustomTrailEntity
import lenovo.sport.feature.sport.databinding.FragmentSportGoogleBinding
import lenovo.sport.feature.sport.manager.SportTrailManager
import lenovo.sport.feature.sport.trail.DynamicCallback
import lenovo.sport.feature.sport.trail.googlemap.DescTrailHandler
import lenovo.sport.feature.sport.trail.googlemap.DynamicTrailHandler
import lenovo.sport.feature.sport.trail.googlemap.HomeCardHandler
import lenovo.sport.feature.sport.trail.googlemap.ShareTrailHandler
import lenovo.sport.feature.sport.trail.googlemap.SportMapTrailHandler

class SportGoogleMapFragment : SportMapFragment<BaseViewModel, FragmentSportGoogleBinding>() {
    /**
     * Set only inside the getMapAsync callback; initSportTrail checks isInitialized, but the other
     * overrides that touch map expect it to be set already.
     */
    private lateinit var map: GoogleMap
    private var isSportInit = false
    private var viewType = Constant.MAP_VIEW_TYPE_TRAIL // 2 详情，3 动态，4 分享，5 首页卡片

    /**
     * Trail segments exactly as passed to initLocations; totalLocations holds the same points
     * flattened in order.
     */
    private val groupLocations = arrayListOf<List<LocationEntity>>()
    private val totalLocations = arrayListOf<LocationEntity>()
    /**
     * Passed to DescTrailHandler; the km button toggles the visibility of whatever markers this
     * list holds.
     */
    private val kmMarkerList = arrayListOf<Marker>()
    /**
     * Created only for the detail, share and card modes when there are points, so any other code
     * path must not read it.
     */
    private lateinit var emptyOverlay: Circle
    private var sportMapTrailHandler: SportMapTrailHandler? = null
    private var dynamicTrailHandler: DynamicTrailHandler? = null

    override fun initViews() {
        super.initViews()
        val mapFragment = childFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment
        mapFragment.getMapAsync {
            map = it
            initMap()
            initTrail()
        }

        // Only the detail mode shows the function buttons; the live, dynamic and other modes hide
        // them.
        if (viewType == Constant.MAP_VIEW_TYPE_SPORT) {
            mBinding.llFunctionBtn.visibility = View.GONE
        } else if (viewType == Constant.MAP_VIEW_TYPE_TRAIL) {
            mBinding.llFunctionBtn.visibility = View.VISIBLE
        } else {
            mBinding.llFunctionBtn.visibility = View.GONE
        }

        initBtn()
    }

    private fun initBtn() {

        mBinding.ivResetLocation.setOnClickListener {
            resetLocation()
        }

        mBinding.ivKmMark.setOnClickListener {
            // The flag lives in SportTrailManager, so the detail and share handlers read the same
            // setting when they draw.
            SportTrailManager.isShowKM = !SportTrailManager.isShowKM
            val resId = if (SportTrailManager.isShowKM) {
                R.drawable.ic_km_o
            } else {
                R.drawable.ic_km_c
            }
            mBinding.ivKmMark.background = ContextCompat.getDrawable(getMContext(), resId)

            kmMarkerList.forEach {
                it.isVisible = SportTrailManager.isShowKM
            }
        }

        mBinding.ivMapType.setOnClickListener {
            // 普通图
            if (map.mapType == GoogleMap.MAP_TYPE_NORMAL) {
                SportTrailManager.showMapType = GoogleMap.MAP_TYPE_SATELLITE
                mBinding.ivMapType.background =
                    ContextCompat.getDrawable(getMContext(), R.drawable.ic_map_s)
            } else {
                SportTrailManager.showMapType = GoogleMap.MAP_TYPE_NORMAL
                mBinding.ivMapType.background =
                    ContextCompat.getDrawable(getMContext(), R.drawable.ic_map_n)
            }

            map.mapType = SportTrailManager.showMapType

        }
    }

    private fun initMap() {
        // If the raw style fails to load, the exception is ignored and the map keeps its default
        // look.
        try {
            map.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(
                    getMContext(), R.raw.google_map_style
                )
            )
        } catch (e: Exception) {

        }

        map.uiSettings.isZoomControlsEnabled = false
        map.uiSettings.isTiltGesturesEnabled = false
        // Share and card views are static pictures, so all gestures are turned off.
        if (viewType == Constant.MAP_VIEW_TYPE_SHARE || viewType == Constant.MAP_VIEW_CARD) {
            map.uiSettings.setAllGesturesEnabled(false)
        }
        map.moveCamera(CameraUpdateFactory.zoomTo(16F))
        map.isTrafficEnabled = false
        map.mapType = SportTrailManager.showMapType

        // 纯色遮罩，用于隐藏地图底图
        if (viewType == Constant.MAP_VIEW_TYPE_TRAIL || viewType == Constant.MAP_VIEW_TYPE_SHARE || viewType == Constant.MAP_VIEW_CARD) {
            // A circle of the largest possible radius and stroke, drawn at zIndex 100, covers the
            // whole base map so that only the trail stays visible; it shows when isShowMapBg is
            // false, and the card always shows it.
            if (CollectionUtils.isNotEmpty(totalLocations)) {
                val loc = totalLocations.first()
                val source = LatLng(loc.latitude, loc.longitude)
                val option = CircleOptions()
                    .fillColor(if (viewType == Constant.MAP_VIEW_CARD) Color.WHITE else Color.parseColor("#F6F6F6"))
                    .center(source)
                    .zIndex(100f)
                    .radius(Double.MAX_VALUE)
                    .strokeWidth(Float.MAX_VALUE)
                    .visible(false)
                emptyOverlay = map.addCircle(option)
                emptyOverlay.isVisible = !SportTrailManager.isShowMapBg
                // 首页卡片始终显示遮罩
                if (viewType == Constant.MAP_VIEW_CARD) {
                    emptyOverlay.isVisible = true
                }
            }
        }

        // First fits the camera to the trail; the share mode then replaces this with the camera
        // saved by the detail mode.
        resetLocation()
        if (viewType == Constant.MAP_VIEW_TYPE_SHARE) {
            // Both saved coordinates must be non-zero, so a centre lying exactly on the equator or
            // the prime meridian is treated as not saved.
            if (SportTrailManager.centerLat != 0.0 && SportTrailManager.centerLng != 0.0) {
                val cameraPosition = CameraPosition.builder()
                    .bearing(SportTrailManager.bearing)
                    .zoom(SportTrailManager.zoom)
                    .target(LatLng(SportTrailManager.centerLat, SportTrailManager.centerLng))
                    .build()

                val cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition)
                map.moveCamera(cameraUpdate)
            }
        }

        if (viewType == Constant.MAP_VIEW_TYPE_TRAIL) {
            // Stores every camera change of the detail view so the share view can rebuild the same
            // framing.
            map.setOnCameraChangeListener {
                if (null != it.target) {
                    SportTrailManager.centerLat = it.target.latitude
                    SportTrailManager.centerLng = it.target.longitude
                }
                SportTrailManager.bearing = it.bearing
                SportTrailManager.zoom = it.zoom
            }
        }
    }

    private fun initTrail() {
        // Both lists come from initLocations, so it must be called before the map is ready or no
        // trail is drawn here.
        if (CollectionUtils.isEmpty(totalLocations) || CollectionUtils.isEmpty(groupLocations)) {
            return
        }
        // The live sport mode has no branch here; its trail is drawn by initSportTrail.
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
        val descTrailHandler =
            DescTrailHandler(
                getMContext(),
                map,
                totalLocations,
                groupLocations,
                kmMarkerList,
                SportTrailManager.isShowKM
            )
        descTrailHandler.sportType = sportType
        descTrailHandler.initDescTrail()
    }

    private fun initDynamicTrail() {
        // Kept in a field because startDynamicAnim, resumeDynamicAnim, stopDynamicAnim and
        // resetTrail drive it later; kmNumberList comes from the superclass.
        dynamicTrailHandler =
            DynamicTrailHandler(
                getMContext(),
                map,
                totalLocations.map { LatLng(it.latitude, it.longitude) }.toList(),
                groupLocations,
                kmNumberList
            )
        dynamicTrailHandler?.sportType = sportType
        dynamicTrailHandler?.initDynamicTrail()
    }

    /**
     * 运动中的轨迹
     */
    override fun initSportTrail(list: ArrayList<List<LocationEntity>>) {
        // Runs at most once, and only after the map is ready; later updates go through refreshMap
        // to refreshTrail.
        if (!::map.isInitialized) {
            return
        }

        if (isSportInit) {
            return
        }
        isSportInit = true

        initLocations(list)

        sportMapTrailHandler = SportMapTrailHandler(getMContext(), map)
        sportMapTrailHandler?.sportType = sportType
        sportMapTrailHandler?.initTrail(totalLocations, groupLocations)
        sportMapTrailHandler?.startDirectionSensor()

        // Moves the camera so the newest point sits 150dp above the screen centre.
        resetOffset(UIHelper.dp2px(150F))
    }

    private fun initShareTrail() {
        val shareTrailHandler =
            ShareTrailHandler(getMContext(), map)
        shareTrailHandler.sportType = sportType
        shareTrailHandler.initDescTrail(
            totalLocations,
            groupLocations,
            SportTrailManager.isShowKM
        )

    }

    private fun initHomeCard() {
        val handler =  HomeCardHandler(getMContext(), map)
        handler.initTrail(totalLocations)
    }

    private fun resetLocation() {
        if (CollectionUtils.isEmpty(totalLocations)) {
            return
        }

        val latLngAll = totalLocations.map { LatLng(it.latitude, it.longitude) }.toList()
        val builder = LatLngBounds.builder()
        latLngAll.forEach {
            builder.include(it)
        }
        val bounds = builder.build()
        // A single point gives bounds of zero size, so the camera centres on it at zoom 16 rather
        // than fitting bounds; otherwise it fits with a 50dp margin for the card and 70dp for the
        // rest.
        if (totalLocations.size < 2) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(bounds.center, 16F))
        } else {
            val margin = if (viewType == Constant.MAP_VIEW_CARD) {
                UIHelper.dp2px(50F)
            } else {
                UIHelper.dp2px(70F)
            }
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, margin))
        }
    }

    override fun resetOffset(offsetY: Int) {
        if (CollectionUtils.isEmpty(totalLocations)) {
            return
        }

        // Projects the newest point to the screen, moves it offsetY pixels down and maps it back;
        // centring the camera there puts the newest point offsetY above centre. The pixel offset
        // is measured at the current zoom, before the move to zoom 15.
        val points = totalLocations.map {
            LatLng(it.latitude, it.longitude)
        }.toList()
        val newPoint = points.last()
        val projection = map.projection
        val point = projection.toScreenLocation(newPoint)
        point.y += offsetY
        val coordinates = projection.fromScreenLocation(point)
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(coordinates, 15F)
        // The handler keeps the offset so it can apply it when following new points.
        sportMapTrailHandler?.offsetY = offsetY
        map.moveCamera(cameraUpdate)
    }

    override fun initType(type: Int) {
        this.viewType = type
    }

    /**
     * Replaces both lists with the new data; for example [[a,b],[c]] gives groupLocations of two
     * segments and totalLocations [a,b,c].
     */
    override fun initLocations(list: ArrayList<List<LocationEntity>>) {
        totalLocations.clear()
        groupLocations.clear()
        groupLocations.addAll(list)
        groupLocations.forEach {
            it.forEach { location ->
                totalLocations.add(location)
            }
        }
    }

    /**
     * The point lists are always replaced, but the trail is only redrawn when the live handler
     * exists, that is after initSportTrail has run.
     */
    override fun refreshMap(list: ArrayList<List<LocationEntity>>) {
        initLocations(list)
        sportMapTrailHandler?.refreshTrail(list)
    }

    override fun getMapBitmap(callback: BaseCallback<Bitmap?>) {
        // The snapshot is reported with code 0.
        map.snapshot {
            // The snapshot bitmap is passed as is, so a null snapshot reaches the callback as null.
            callback.callback(0, it)
        }
    }

    /**
     * Fits the trail first, then zooms out from the fitted zoom: 20.5 gives a diff of 4.5 and a
     * target of 18.5; 18.7 gives 2.7 and 17.7; 17 gives 1 and falls back to 16. The camera then
     * animates for 800ms to the first point. The trail must not be empty, as first() throws on an
     * empty list.
     */
    override fun preLoadTrailZoom(callback: BaseCallback<Boolean>) {
        resetLocation()
        val defaultZoom = 16F
        val cameraPosition = map.cameraPosition
        val currentZoom = cameraPosition.zoom
        val diff = currentZoom - defaultZoom

        var preLoadZoom = defaultZoom
        if (diff >= 4F) {
            preLoadZoom = currentZoom - 2F
        } else if (diff >= 2F) {
            preLoadZoom = currentZoom - 1F
        }

        val location = totalLocations.first()
        val cameraUpdate =
            CameraUpdateFactory.newLatLngZoom(
                LatLng(location.latitude, location.longitude),
                preLoadZoom
            )
        map.animateCamera(
            cameraUpdate,
            800,
            object : GoogleMap.CancelableCallback {
                // Reports true only when the animation finishes; a cancelled animation never calls
                // the callback.
                override fun onFinish() {
                    callback.callback(0, true)
                }

                override fun onCancel() {

                }
            })
    }

    /**
     * The card keeps its map type; otherwise any value other than satellite gives the normal map.
     * Neither SportTrailManager.showMapType nor the button icon is changed.
     */
    override fun refreshCustomMap(customType: Int) {
        if (viewType == Constant.MAP_VIEW_CARD) {
            return
        }

        if (customType == CustomTrailEntity.MAP_TYPE_SATELLITE) {
            map.mapType = GoogleMap.MAP_TYPE_SATELLITE
        } else {
            map.mapType = GoogleMap.MAP_TYPE_NORMAL
        }
    }

    /**
     * Restarts the dynamic trail on the existing handler; it does nothing unless the dynamic mode
     * has created one.
     */
    override fun resetTrail() {
        dynamicTrailHandler?.initDynamicTrail()
    }

    override fun resetLocation(isAnim: Boolean) {
        // Like resetLocation(), an empty trail returns early, since building bounds from no points
        // throws.
        if (CollectionUtils.isEmpty(totalLocations)) {
            return
        }
        val points = totalLocations.map { LatLng(it.latitude, it.longitude) }.toList()
        val builder = LatLngBounds.builder()
        points.forEach {
            builder.include(it)
        }
        // Margins by mode: card 55dp, share 260dp for a long share image (isShareLong from the
        // superclass) or 60dp otherwise, detail 100dp and any other mode 70dp.
        val cameraUpdate = if (viewType == Constant.MAP_VIEW_CARD) {
            CameraUpdateFactory.newLatLngBounds(
                builder.build(),
                UIHelper.dp2px(55F)
            )
        } else if (viewType == Constant.MAP_VIEW_TYPE_SHARE) {
            CameraUpdateFactory.newLatLngBounds(
                builder.build(),
                UIHelper.dp2px(if (isShareLong) 260F else 60F)
            )
        } else {
            if (viewType == Constant.MAP_VIEW_TYPE_TRAIL) {
                CameraUpdateFactory.newLatLngBounds(builder.build(), UIHelper.dp2px(100F))
            } else {
                CameraUpdateFactory.newLatLngBounds(builder.build(), UIHelper.dp2px(70F))
            }
        }

        // Animated fits take 500ms; otherwise the camera jumps at once.
        if (isAnim) {
            map.animateCamera(cameraUpdate, 500, null)
        } else {
            map.moveCamera(cameraUpdate)
        }
    }

    override fun startDynamicAnim(
        callback: DynamicCallback,
        maxSpeedEntity: SportSpeedEntity?,
        maxHeartEntity: SportHeartEntity?,
        maxStepEntity: SportStepFrequencyEntity?
    ) {
        // The callback is set before start so the handler can report from the start of playback.
        dynamicTrailHandler?.callback = callback
        dynamicTrailHandler?.start(maxSpeedEntity, maxHeartEntity, maxStepEntity)
    }

    override fun resumeDynamicAnim() {
        dynamicTrailHandler?.resumeAnim()
    }

    override fun stopDynamicAnim() {
        // After playback stops, the camera jumps back to frame the whole trail.
        dynamicTrailHandler?.stopAnim()
        resetLocation()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the direction sensor that initSportTrail started; it has no effect if the live
        // handler was never created.
        sportMapTrailHandler?.stopDirectionSensor()
    }
}
