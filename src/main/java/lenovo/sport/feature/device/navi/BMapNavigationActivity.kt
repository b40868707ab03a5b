/*
 * Runs a map screen where the user picks a start and an end place, previews up to three walking or
 * cycling routes, and launches turn-by-turn navigation, optionally in step with a connected
 * device. Typing in either route field starts a nearby POI search, or a suggestion search before
 * the first location fix. POI results are followed by appended suggestion results in one shared
 * list. Picking a row sets startNode or endNode, and once both exist startSearch requests route
 * plans that showRouteView draws. Starting navigation runs through permission checks, an optional
 * mode dialog, a device status query answered in mapStatusCallBack, engine init, route planning
 * and finally goToMapNavi. Nodes, addresses and flags live in the companion object, and resetData
 * clears them in onDestroy.
 */
package lenovo.sport.feature.device.navi

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import com.baidu.mapapi.SDKInitializer
import com.baidu.mapapi.bikenavi.BikeNavigateHelper
import com.baidu.mapapi.bikenavi.adapter.IBEngineInitListener
import com.baidu.mapapi.bikenavi.adapter.IBRoutePlanListener
import com.baidu.mapapi.bikenavi.model.BikeRoutePlanError
import com.baidu.mapapi.bikenavi.params.BikeNaviLaunchParam
import com.baidu.mapapi.bikenavi.params.BikeRouteNodeInfo
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapLanguage
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.RouteLine
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiDetailResult
import com.baidu.mapapi.search.poi.PoiDetailSearchResult
import com.baidu.mapapi.search.poi.PoiIndoorResult
import com.baidu.mapapi.search.poi.PoiNearbySearchOption
import com.baidu.mapapi.search.poi.PoiResult
import com.baidu.mapapi.search.poi.PoiSearch
import com.baidu.mapapi.search.route.BikingRouteResult
import com.baidu.mapapi.search.route.BikingRoutePlanOption
import com.baidu.mapapi.search.route.DrivingRouteResult
import com.baidu.mapapi.search.route.IndoorRouteResult
import com.baidu.mapapi.search.route.MassTransitRouteResult
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener
import com.baidu.mapapi.search.route.PlanNode
import com.baidu.mapapi.search.route.RoutePlanSearch
import com.baidu.mapapi.search.route.TransitRouteResult
import com.baidu.mapapi.search.route.WalkingRoutePlanOption
import com.baidu.mapapi.search.route.WalkingRouteResult
import com.baidu.mapapi.search.sug.SuggestionResult
import com.baidu.mapapi.search.sug.SuggestionSearch
import com.baidu.mapapi.search.sug.SuggestionSearchOption
import com.baidu.mapapi.walknavi.WalkNavigateHelper
import com.baidu.mapapi.walknavi.adapter.IWEngineInitListener
import com.baidu.mapapi.walknavi.adapter.IWRoutePlanListener
import com.baidu.mapapi.walknavi.model.WalkRoutePlanError
import com.baidu.mapapi.walknavi.params.WalkNaviLaunchParam
import com.baidu.mapapi.walknavi.params.WalkRouteNodeInfo
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener

import java.util.ArrayList

import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.location.ILocationListener
import lenovo.sport.common.location.LocationBean
import lenovo.sport.common.location.LocationManager
import lenovo.sport.common.location.LocationUtils
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.permissions.PermissionsManager
import lenovo.sport.common.utils.SystemUtils
import lenovo.sport.commonui.bean.TabEntity
import lenovo.sport.commonui.dialog.CommonBottomTipDialog
import lenovo.sport.commonui.dialog.Loading2Dialog
import lenovo.sport.commonui.utils.StringUtils
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.baidu.BaiduMapToolManager
import lenovo.sport.commponent.module.bi.PageEventConstants
import lenovo.sport.commponent.module.bi.PageEventManager
import lenovo.sport.commponent.module.ble.BleOrderManager
import lenovo.sport.commponent.module.device.EventType
import lenovo.sport.commponent.module.device.OnEventListener
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.adapter.BMapNaviResultAdapter
import lenovo.sport.feature.device.bean.NaviSearchBean
import lenovo.sport.feature.device.databinding.ActivityBaiduMapNaviBinding
import lenovo.sport.feature.device.databinding.ItemBaiduNaviFooterViewBinding
import lenovo.sport.feature.device.navi.overlayUtil.OverlayManager
import lenovo.sport.feature.device.viewModel.BMapNavigationViewModel

import org.json.JSONObject

/**
 * The activity is its own location listener, so the LocationManager built in initData delivers
 * each fix to onLocationChanged.
 */
class BMapNavigationActivity : BaseActivity<BMapNavigationViewModel, ActivityBaiduMapNaviBinding>(),
    ILocationListener {

    /**
     * Stays null unless initViews runs with the SDK initialized, and is set back to null in
     * onDestroy. Every map call goes through a safe call, so map work is silently skipped when the
     * map was never created.
     */
    private var mBaiduMap: BaiduMap? = null
    /**
     * Built in initData after the permission gates pass, then stopped in goToMapNavi. It is torn
     * down in onDestroy.
     */
    private var mLocationManager: LocationManager? = null
    /**
     * The route field that a picked list row is written into. It is set when a field gains focus
     * and cleared by closeSearch, so a pick made after closeSearch changes no text.
     */
    var mSelectEditText: EditText? = null
    /**
     * Bound to the main looper. It carries the 10-second device-reply timeout and the delayed
     * launch of the guide screen, and onDestroy drops both with removeCallbacksAndMessages.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * The three search clients are created with the activity instance. onDestroy destroys them, so
     * none may be used after it runs.
     */
    private val mSuggestionSearch: SuggestionSearch = SuggestionSearch.newInstance()
    private val mPoiSearch: PoiSearch = PoiSearch.newInstance()
    private val mRouteSearch: RoutePlanSearch = RoutePlanSearch.newInstance()

    /**
     * One adapter shows history, POI results and suggestion results in turn. Its content is
     * whatever the last observer or listener wrote, and the history footer is removed whenever
     * search results replace the list.
     */
    private val mAdapter = BMapNaviResultAdapter()

    /**
     * The default is replaced by the city of each location fix, or kept when the fix has no city.
     * It is only read when building suggestion searches.
     */
    private var searchCity = "北京"
    /**
     * The last keyword passed to startPoiSearch. The POI result listener reuses it for its
     * follow-up suggestion search, so a result always pairs with the newest typed text, not
     * necessarily the text that produced it.
     */
    private var searchKeyWord = ""

    /**
     * When false, routeStartEdt edits startNode and routeEndEdt edits endNode. Each tap on turnIv
     * flips it, reversing that mapping in the focus listeners, text watchers, item clicks and
     * startNaviRoute. For example, after one tap, focusing routeStartEdt sets selectPositionType
     * to TYPE_END.
     */
    var isTurnNormal = false

    /**
     * Companion state is shared by every instance of the activity and outlives any one of them.
     * Only resetData, run from onDestroy, clears it; mapWidth and mapHeight are never reset there.
     */
    companion object {
        /**
         * Values for selectPositionType. TYPE_NONE means a picked row changes neither node.
         */
        const val TYPE_NONE = 1001
        const val TYPE_START = 1002
        const val TYPE_END = 1003

        /**
         * Route preview and navigation both need startNode and endNode to be non-null. Clearing a
         * field's text, or tapping turnIv, sets the matching node back to null.
         */
        var startNode: PlanNode? = null
        var endNode: PlanNode? = null
        /**
         * Refreshed on every fix. startNaviRoute uses it to replace the chosen start with the live
         * position.
         */
        private var mCurrentNode: PlanNode? = null
        /**
         * True only between checkDeviceNaviStatus and either a device reply or the 10-second
         * timeout. A status reply that arrives while it is false only closes loading and stores
         * the reported size.
         */
        private var isClickStartNavi = false
        /**
         * Sent to the guide screen as param_3. startNaviRoute sets it to true only when it swapped
         * the chosen start for the current location.
         */
        private var isCurrentStart = false
        /**
         * Set to -1 until a device status message reports width and height. The values are
         * forwarded as customWidth and customHeight.
         */
        private var mapWidth = -1
        private var mapHeight = -1

        /**
         * endAddress is sent to the device in sendMapNaviStatus and passed to the guide screen as
         * param_2. startAddress is compared with mCurrentAddress in startNaviRoute.
         */
        var endAddress = ""
        var startAddress = ""
        private var mCurrentAddress = ""
        /**
         * Null until the first fix. The null check tells onLocationChanged to run its one-time
         * start setup, and it lets startPoiSearch choose a nearby search over a suggestion search.
         */
        private var mCurrentLatLng: LatLng? = null
    }

    /**
     * Decides whether a picked row becomes the start or the end node. The focus listeners set it,
     * and closeSearch resets it to TYPE_NONE; with TYPE_NONE a pick still runs startSearch and
     * saves history but sets no node.
     */
    var selectPositionType = TYPE_NONE
    /**
     * Written by the first location fix and by each start pick.
     */
    var mTempAddress = ""

    /**
     * SDK initialization is attempted before super.onCreate. If it still fails, the map, lifecycle
     * and listener setup below all skip their map work, because each one checks
     * SDKInitializer.isInitialized().
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        LogUtils.i("BMapNavigationActivity", "Baidu sdk is init = " + SDKInitializer.isInitialized())
        if (!SDKInitializer.isInitialized()) {
            BaiduMapToolManager.initBuiDuMapAndNav()
        }
        super.onCreate(savedInstanceState)

    }

    /**
     * Builds the map view, places the route panel under the status bar, sets the map language and
     * mode tabs, and attaches the listeners. All of this happens only when the SDK is initialized.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        if (SDKInitializer.isInitialized()) {
            //初始化地图
            mBinding.mapView.onCreate(this, savedInstanceState)
            mBaiduMap = mBinding.mapView.map
            val layoutParams = mBinding.routeLayout.layoutParams as ViewGroup.MarginLayoutParams
            // The top margin is the status bar height plus 12dp. For example, a 72px status bar at
            // density 3 gives 72 + 36 = 108px.
            layoutParams.topMargin = UIHelper.getStatusBarHeight() + UIHelper.dp2px(12f)
            // Any system language code containing "zh" gets Chinese map labels; every other
            // language gets English.
            mBaiduMap?.setMapLanguage(
                if (SystemUtils.getLanguage().language.contains("zh")
                ) MapLanguage.CHINESE else MapLanguage.ENGLISH
            )

            val mDatas = ArrayList<CustomTabEntity>()
            mDatas.add(
                TabEntity(
                    getString(R.string.navi_electric_vehicle),
                    R.drawable.ic_map_tab_electric_ride_sel,
                    R.drawable.ic_map_tab_electric_ride_normal
                )
            )
            mDatas.add(
                TabEntity(
                    getString(R.string.navi_bicycle),
                    R.drawable.ic_map_tab_ride_sel,
                    R.drawable.ic_map_tab_ride_normal
                )
            )
            mDatas.add(
                TabEntity(
                    getString(R.string.sport_buxing),
                    R.drawable.ic_map_tab_walk_sel,
                    R.drawable.ic_map_tab_walk_normal
                )
            )
            mBinding.tabLayout.setTabData(mDatas)
            // The tab listener is only attached later in initListener, so setting the tab here
            // does not update naviType. The next lines set naviType explicitly.
            mBinding.tabLayout.currentTab = 1

            mBinding.recyclerView.adapter = mAdapter

            //设置初始数据
            BaiduMapMgr.getInstance().naviType = BaiduMapMgr.TYPE_RIDE
            // Both defaults are written on every screen build. The text mode stays in place until
            // MapNaviSynDialog saves another one, and goToMapNavi reads it back to send to the
            // device.
            BaiduMapMgr.getInstance().saveMapMode(BaiduMapMgr.MODE_TEXT)

            // Listeners attach only on the initialized path, so without the SDK the fields, tabs,
            // list and buttons do nothing.
            initListener()
        }
    }

    /**
     * Also runs again from onActivityResult on RESULT_OK. Each run builds a fresh LocationManager
     * with continuous Baidu-backed updates that go to onLocationChanged.
     */
    override fun initData() {
        super.initData()
        if (SDKInitializer.isInitialized()) {
            //设置定位
            checkGpsAndLocationPermission(object : BaseCallback<Boolean>() {
                override fun callback(code: Int, isGranted: Boolean) {
                    mLocationManager = LocationManager.Builder().apply {
                        setOnceLocation(false)
                        setBaiduLocation(true)
                    }.build()
                    mLocationManager?.startLocation(this@BMapNavigationActivity)
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        if (SDKInitializer.isInitialized()) {
            // The MapView needs the activity's resume and pause events forwarded to it. They are
            // skipped when the map was never created.
            mBinding.mapView.onResume()
        }
    }

    override fun onPause() {
        super.onPause()
        if (SDKInitializer.isInitialized()) {
            mBinding.mapView.onPause()
        }
    }

    /**
     * Teardown order: map view and overlays first, then both navigation engines, search clients,
     * location, the device listener, pending handler tasks, and finally the shared static state.
     */
    override fun onDestroy() {
        if (SDKInitializer.isInitialized()) {
            mBinding.mapView.onDestroy()
            OverlayManager.removeFromMap(mBaiduMap)
            mBaiduMap?.clear()
            mBaiduMap = null
        }

        // The engines are shut down even if they were never started. Any exception is logged so
        // that the rest of teardown still runs.
        try {
            WalkNavigateHelper.getInstance().quit()
            WalkNavigateHelper.getInstance().unInitNaviEngine()
            WalkNavigateHelper.getInstance().onDestroy(true)
            BikeNavigateHelper.getInstance().quit()
            BikeNavigateHelper.getInstance().unInitNaviEngine()
            BikeNavigateHelper.getInstance().onDestroy(true)
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.e(TAG, "error = " + e.message)
        }

        //销毁检索
        mSuggestionSearch.destroy()
        mPoiSearch.destroy()
        mRouteSearch.destroy()

        super.onDestroy()
        mLocationManager?.removeListener(this)
        mLocationManager?.destroyLocation()
        ServiceManager.getDeviceService().unregisterListener(mapStatusCallBack)
        // Removes both the device-reply timeout and any pending guide-screen launch, so neither
        // can run against a destroyed activity.
        mHandler.removeCallbacksAndMessages(null)

        resetData()
    }

    /**
     * Clears the node, address and flag state shared through the companion, so the next instance
     * waits for a first fix again. The map size fields keep their last reported values.
     */
    private fun resetData() {
        startNode = null
        endNode = null
        mCurrentNode = null
        endAddress = ""
        startAddress = ""
        mCurrentAddress = ""
        isCurrentStart = false
        isClickStartNavi = false
        mCurrentLatLng = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (SDKInitializer.isInitialized()) {
            mBinding.mapView.onSaveInstanceState(outState)
        }
    }

    override fun showLoading() {
        super.showLoading()
        // The base loading state and Loading2Dialog are shown and dismissed together in these two
        // overrides.
        Loading2Dialog.showLoading(this)
    }

    override fun dismissLoading() {
        super.dismissLoading()
        Loading2Dialog.dismissLoading()
    }

    override fun addObserve() {
        super.addObserve()
        // History rows get a footer with a clear button. The footer is added once when the list is
        // non-empty and not already present, and removed when the list is empty. For example, a
        // first non-empty emission adds the footer, a second one only replaces the rows, and an
        // empty emission removes it.
        mViewModel.planNodeHistoryLiveData.observe(this) { list ->
            if (!mAdapter.hasFooterLayout() && list.size > 0) {
                val footViewBinding =
                    ItemBaiduNaviFooterViewBinding.inflate(LayoutInflater.from(this))
                val root = footViewBinding.root
                mAdapter.addFooterView(root)
                footViewBinding.clear.setOnClickListener {
                    // Clears the saved history through the view model.
                    mViewModel.clearSuggestionInfoList()
                }
            } else if (list.size <= 0) {
                mAdapter.removeAllFooterView()
            }
            mAdapter.setList(list)
        }

        // Search results replace the list and always drop the history footer.
        mViewModel.searchPoiResultLiveData.observe(this) { list ->
            if (mAdapter.footerLayoutCount > 0) {
                mAdapter.removeAllFooterView()
            }
            mAdapter.setList(list)
        }
        // Subscribes only to map navigation status events. The subscription is undone in
        // onDestroy.
        ServiceManager.getDeviceService()
            .registerListener(mapStatusCallBack, EventType.TYPE_DEVICE_MAP_NAVI_STATUS)
    }

    /**
     * Runs its work on the UI thread and ignores null fixes. The first fix makes the current
     * position the start node, labels the start field, turns on the location layer and zooms to
     * level 18; every later fix only refreshes the current-location fields and the marker.
     */
    @SuppressLint("SetTextI18n")
    override fun onLocationChanged(locationBean: LocationBean?) {
        locationBean?.let {
            runOnUiThread {
                searchCity = it.city ?: "北京"
                val lng = LatLng(it.lat, it.lon)
                if (mCurrentLatLng == null) {
                    startNode = PlanNode.withLocation(lng)
                    startAddress = it.address ?: ""
                    mTempAddress = it.address ?: ""
                    // setText fires the field's TextWatcher, which calls startPoiSearch with the
                    // label text. mCurrentLatLng is still null at that moment, so that call takes
                    // the suggestion branch.
                    mBinding.routeStartEdt.setText(getString(R.string.navi_my_location))
                    mBaiduMap?.isMyLocationEnabled = true
                    mBaiduMap?.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(lng, 18f))
                }
                // Assigned after the first-fix check, so the setup above runs once until resetData
                // clears it.
                mCurrentLatLng = lng
                mCurrentNode = PlanNode.withLocation(lng)
                mCurrentAddress = it.address ?: ""
                // A null accuracy or speed in the fix is sent to the map as 0f.
                val locData =
                    MyLocationData.Builder().latitude(lng.latitude).longitude(lng.longitude)
                        .accuracy(it.accuracy ?: 0f).speed(it.speed ?: 0f).build()
                mBaiduMap?.setMyLocationData(locData)
            }
        }
    }

    /**
     * 获取POI搜索结果
     */
    private val onGetPoiSearchResultListener = object : OnGetPoiSearchResultListener {
        // Clears the list, then fills it with the named POIs. It always drops the footer and
        // chains a suggestion search whose results are appended. For example, 10 POIs with 2
        // unnamed give 8 rows, followed by the suggestion rows.
        override fun onGetPoiResult(result: PoiResult?) {
            //获取POI检索结果
            mAdapter.setList(ArrayList())
            if (result != null) {
                LogUtils.i(
                    TAG,
                    "totalPageNum = " + result.totalPageNum + " ; currentPageNum = " + result.currentPageNum + " ; status = " + result.status
                )
                if (result.allPoi != null && result.allPoi.size > 0) {

                    val dataList = result.allPoi.filter {
                        !TextUtils.isEmpty(it.name)
                    }.map { suggestInfo ->
                        NaviSearchBean(
                            suggestInfo.location,
                            suggestInfo.name,
                            suggestInfo.address,
                            suggestInfo.uid
                        )
                    }

                    LogUtils.i(TAG, "poi dataList = " + dataList.size)
                    mAdapter.setList(dataList)

                } else {
                    LogUtils.i(TAG, "onGetPoiResult empty")
                }
            } else {
                LogUtils.i(TAG, "onGetPoiResult result null")
            }

            // The footer is dropped even when no POIs came back, because the list now holds search
            // output rather than history.
            if (mAdapter.footerLayoutCount > 0) {
                mAdapter.removeAllFooterView()
            }

            // The chained request reuses searchKeyWord. onGetSuggestionResult appends its entries
            // after the POI rows instead of replacing them.
            mSuggestionSearch.requestSuggestion(
                SuggestionSearchOption()
                    .keyword(searchKeyWord)
                    .citylimit(false)
                    .city(searchCity)
            )

        }

        override fun onGetPoiDetailResult(result: PoiDetailResult?) {}

        override fun onGetPoiDetailResult(result: PoiDetailSearchResult?) {}

        override fun onGetPoiIndoorResult(result: PoiIndoorResult?) {}
    }

    /**
     * 获取路线规划结果
     */
    private val onGetRoutePlanResultListener = object : OnGetRoutePlanResultListener {
        override fun onGetWalkingRouteResult(walkingRouteResult: WalkingRouteResult) {
            LogUtils.i(TAG, "onGetWalkingRouteResult")
            // A null or empty routeLines counts as failure and is handled by dealRouteResult.
            if (walkingRouteResult.routeLines != null && !walkingRouteResult.routeLines.isEmpty()) {
                LogUtils.i(
                    TAG,
                    "onGetWalkingRouteResult size = " + walkingRouteResult.routeLines.size
                )
                // Capped at three because there are three route tab layouts. For example, 5 lines
                // show indexes 0, 1 and 2, and 2 lines leave the third tab hidden.
                val maxSize =
                    if (walkingRouteResult.routeLines.size > 3) 3 else walkingRouteResult.routeLines.size
                for (i in 0 until maxSize) {
                    val mRouteLine = walkingRouteResult.routeLines[i]
                    showRouteView(i, mRouteLine)
                }
            } else {
                LogUtils.i(
                    TAG,
                    "onGetWalkingRouteResult empty = " + walkingRouteResult.status + " ; " + walkingRouteResult.error
                )
                dealRouteResult(walkingRouteResult.error)
            }
        }

        // Handles both the electric and the bicycle route previews, since startSearch sends both
        // as biking searches, differing only in ridingType.
        override fun onGetBikingRouteResult(bikingRouteResult: BikingRouteResult) {
            LogUtils.i(TAG, "onGetBikingRouteResult")
            if (bikingRouteResult.routeLines != null && !bikingRouteResult.routeLines.isEmpty()) {
                LogUtils.i(
                    TAG,
                    "onGetBikingRouteResult size = " + bikingRouteResult.routeLines.size
                )
                val maxSize =
                    if (bikingRouteResult.routeLines.size > 3) 3 else bikingRouteResult.routeLines.size
                for (i in 0 until maxSize) {
                    val mRouteLine: RouteLine<*> = bikingRouteResult.routeLines[i]
                    showRouteView(i, mRouteLine)
                }
            } else {
                //没找到结果 需要提示
                LogUtils.i(
                    TAG,
                    "onGetBikingRouteResult empty = " + bikingRouteResult.status + " ; " + bikingRouteResult.error
                )
                dealRouteResult(bikingRouteResult.error)
            }
        }

        // Hides the route panel and shows a toast. ST_EN_TOO_NEAR gets its own message; every
        // other error code gets the general one.
        private fun dealRouteResult(error: SearchResult.ERRORNO) {
            mBinding.routeListLayout.visibility = View.GONE
            Toast.makeText(
                this@BMapNavigationActivity,
                when (error) {
                    SearchResult.ERRORNO.ST_EN_TOO_NEAR -> getString(R.string.navi_route_result_error_near)
                    else -> getString(R.string.navi_route_result_error)
                }, Toast.LENGTH_SHORT
            ).show()
        }

        // startSearch never requests these route kinds, so their results are only logged.
        override fun onGetTransitRouteResult(result: TransitRouteResult?) {
            LogUtils.e(TAG, "onGetTransitRouteResult = $result")
        }

        override fun onGetMassTransitRouteResult(result: MassTransitRouteResult?) {
            LogUtils.e(TAG, "onGetMassTransitRouteResult = $result")
        }

        override fun onGetDrivingRouteResult(result: DrivingRouteResult?) {
            LogUtils.e(TAG, "onGetDrivingRouteResult = $result")
        }

        override fun onGetIndoorRouteResult(result: IndoorRouteResult?) {
            LogUtils.e(TAG, "onGetIndoorRouteResult = $result")
        }
    }

    /**
     * Fires 10 seconds after checkDeviceNaviStatus if no reply arrived. It closes loading and
     * clears the flag, so a late reply no longer starts navigation.
     */
    private val syncDeviceDelayTip = Runnable {
        dismissLoading()
        isClickStartNavi = false
    }

    /**
     * The payload must be a JSONObject with integer mode, width and height keys. Every valid reply
     * stores the size, closes loading and cancels the timeout, but only a reply that follows a
     * start tap goes further. Mode 0 starts synced navigation; any other mode shows a tip, for
     * example mode 4 shows the low-power text.
     */
    private val mapStatusCallBack = OnEventListener { type, _, o ->
        if (type != EventType.TYPE_DEVICE_MAP_NAVI_STATUS) {
            return@OnEventListener
        }

        // A null payload is dropped before any state changes, so loading and the timeout stay as
        // they were.
        if (o == null) {
            return@OnEventListener
        }

        val data = o as JSONObject

        val mode = data.getInt("mode")
        mapWidth = data.getInt("width");
        mapHeight = data.getInt("height");

        LogUtils.i(TAG, "receive map status = $mode ; isClickStartNavi = $isClickStartNavi")

        // Loading is closed and the timeout cancelled before the flag check, so unsolicited status
        // messages also end a pending wait.
        dismissLoading()
        mHandler.removeCallbacks(syncDeviceDelayTip)
        if (!isClickStartNavi) {
            return@OnEventListener
        }

        // Cleared before acting, so a duplicate reply cannot start the engine a second time.
        isClickStartNavi = false
        if (mode == 0) {
            //开始导航
            initNaviEngine(true)
        } else {
            //1 - 手机起导航  2 - 运动类型不对  4 - 电量不足  8 - 没解锁
            val tip = when (mode) {
                1 -> getString(R.string.navi_sync_tip_phone)
                2 -> getString(R.string.navi_sync_tip_sport)
                4 -> getString(R.string.navi_sync_tip_electricity)
                8 -> getString(R.string.navi_sync_tip_unlock)
                else -> getString(R.string.navi_sync_tip_error)
            }
            // Passing true means confirming the tip sends a new device status query rather than
            // starting without the device.
            showSyncDeviceTip(tip, true)
        }
    }

    /**
     * Keeps only suggestions that have a key and a point, and appends them with addData. Appending
     * is what lets them follow the POI rows. The footer is dropped only when rows were actually
     * added.
     */
    private fun onGetSuggestionResult(result: SuggestionResult?) {
        //获取联想词条结果
        if (result != null) {
            LogUtils.i(TAG, "onGetSuggestionResult status = " + result.status)
            if (result.allSuggestions != null && result.allSuggestions.size > 0) {
                LogUtils.i(TAG, "onGetSuggestionResult size = " + result.allSuggestions.size)
                val grayDataList = result.allSuggestions.filter {
                    !TextUtils.isEmpty(it.key) && it.pt != null
                }.map { suggestInfo ->
                    NaviSearchBean(
                        suggestInfo.pt,
                        suggestInfo.key,
                        suggestInfo.address,
                        suggestInfo.uid
                    )
                }

                mAdapter.addData(grayDataList)

                if (mAdapter.footerLayoutCount > 0) {
                    mAdapter.removeAllFooterView()
                }
            } else {
                LogUtils.i(TAG, "onGetSuggestionResult empty")
            }
        } else {
            LogUtils.i(TAG, "onGetSuggestionResult result null")
        }
    }

    private fun initListener() {

        // Back first closes an open search panel. Only when the panel is hidden does it finish the
        // activity.
        mBinding.back.setOnClickListener {
            if (mBinding.recyclerViewLayout.visibility == View.VISIBLE) {
                closeSearch()
            } else {
                finish()
            }
        }

        // Result listeners are attached before any field can trigger a search.
        mPoiSearch.setOnGetPoiSearchResultListener(onGetPoiSearchResultListener)
        mSuggestionSearch.setOnGetSuggestionResultListener { result ->
            onGetSuggestionResult(result)
        }
        mRouteSearch.setOnGetRoutePlanResultListener(onGetRoutePlanResultListener)

        // Requires an end node, otherwise it shows a toast and returns before the analytics event.
        // The first start shows the mode dialog, which leads to the device check; later starts go
        // straight to checkDeviceNaviStatus.
        mBinding.startNavi.setOnClickListener {
            checkGpsAndLocationPermission(object : BaseCallback<Boolean>() {
                override fun callback(code: Int, isGranted: Boolean) {
                    if (endNode == null) {
                        ToastUtils.showShort(R.string.navi_no_end_tip)
                        return
                    }

                    if (!BaiduMapMgr.getInstance().isHasShowChooseMapModeTip) {
                        showChooseModelTip()
                    } else {
                        checkDeviceNaviStatus()
                    }

                    PageEventManager.get().onEventMessage(PageEventConstants.EVENT_NAVI_START)
                }
            })

        }

        // Flips the field-to-node mapping, clears both nodes and swaps the two texts. Both nodes
        // stay null until rows are picked again. The swapped texts fire both TextWatchers, so each
        // non-empty text starts a new POI search.
        mBinding.turnIv.setOnClickListener {
            checkGpsAndLocationPermission(object : BaseCallback<Boolean>() {
                override fun callback(code: Int, isGranted: Boolean) {
                    isTurnNormal = !isTurnNormal
                    mBinding.turnIv.isSelected = isTurnNormal
                    startNode = null
                    endNode = null
                    val start = mBinding.routeStartEdt.text.toString()
                    val end = mBinding.routeEndEdt.text.toString()
                    mBinding.routeStartEdt.text = Editable.Factory.getInstance().newEditable(end)
                    mBinding.routeEndEdt.text = Editable.Factory.getInstance().newEditable(start)
                    PageEventManager.get().onEventMessage(PageEventConstants.EVENT_NAVI_SWITCH)
                }
            })
        }

        // Only focus gain matters. The permission gates run before the search panel opens.
        mBinding.routeStartEdt.setOnFocusChangeListener { view, b ->
            if (b) {
                checkGpsAndLocationPermission(object : BaseCallback<Boolean>() {
                    override fun callback(code: Int, isGranted: Boolean) {
                        // The upper field edits the start normally and the end after a swap. For
                        // example, with isTurnNormal true this focus sets TYPE_END.
                        selectPositionType = if (isTurnNormal) {
                            TYPE_END
                        } else {
                            TYPE_START
                        }
                        mSelectEditText = mBinding.routeStartEdt
                        openSearch(mSelectEditText!!)
                        PageEventManager.get().onEventMessage(PageEventConstants.EVENT_NAVI_START_FOCUS)
                    }
                })
            }
        }

        // Mirror of the start field listener, with the roles reversed.
        mBinding.routeEndEdt.setOnFocusChangeListener { view, b ->
            if (b) {
                checkGpsAndLocationPermission(object : BaseCallback<Boolean>() {
                    override fun callback(code: Int, isGranted: Boolean) {
                        selectPositionType = if (isTurnNormal) {
                            TYPE_START
                        } else {
                            TYPE_END
                        }
                        mSelectEditText = mBinding.routeEndEdt
                        openSearch(mSelectEditText!!)
                        PageEventManager.get().onEventMessage(PageEventConstants.EVENT_NAVI_END_FOCUS)
                    }
                })
            }
        }

        // The tab position is stored directly as naviType, so the order of tabs built in initViews
        // must match the BaiduMapMgr type values. Route search reruns for the new mode but does
        // nothing unless both nodes exist.
        mBinding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                BaiduMapMgr.getInstance().naviType = position
                startSearch()
                PageEventManager.get().onEventMessage(
                    when (BaiduMapMgr.getInstance().naviType) {
                        BaiduMapMgr.TYPE_ELECTRIC_RIDE -> PageEventConstants.EVENT_NAVI_ELECTRIC_RIDE_TAB
                        BaiduMapMgr.TYPE_RIDE -> PageEventConstants.EVENT_NAVI_BIKE_TAB
                        BaiduMapMgr.TYPE_WALK -> PageEventConstants.EVENT_NAVI_WALK_TAB
                        else -> PageEventConstants.EVENT_NAVI_ELECTRIC_RIDE_TAB
                    }
                )
            }

            override fun onTabReselect(position: Int) {

            }
        })

        // Emptying the field nulls the node it currently maps to and skips searching. Any other
        // text, including text written by setText from a pick, a swap or a location label, starts
        // a POI search.
        mBinding.routeStartEdt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
                if (p0.isEmpty()) {
                    if (isTurnNormal) {
                        endNode = null
                    } else {
                        startNode = null
                    }
                    return
                }
                startPoiSearch(p0.toString())
            }

            override fun afterTextChanged(p0: Editable?) {

            }

        })

        // Same as the start field's watcher, with the node mapping reversed.
        mBinding.routeEndEdt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
                if (p0.isEmpty()) {
                    if (isTurnNormal) {
                        startNode = null
                    } else {
                        endNode = null
                    }
                    return
                }
                startPoiSearch(p0.toString())
            }

            override fun afterTextChanged(p0: Editable?) {

            }

        })

        // Writes the picked name into the active field, which also fires that field's search. It
        // then sets the node chosen by selectPositionType, tries a route search and records the
        // pick in history.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val mNaviSearchBean = mAdapter.data[position]
            mSelectEditText?.setText(mNaviSearchBean.name)
            when (selectPositionType) {
                TYPE_START -> {
                    // The node keeps both coordinates and POI id. startNaviRoute later reads only
                    // its location.
                    startNode =
                        PlanNode.withLocationAndPoiId(mNaviSearchBean.latLng, mNaviSearchBean.poiId)
                    startAddress = mNaviSearchBean.name
                    // When the other end is still missing, openSearch focuses the field that maps
                    // to it. That field's focus listener then switches selectPositionType, so the
                    // next pick fills the other node.
                    if (endNode == null) {
                        val endEdit = if (isTurnNormal) {
                            mBinding.routeStartEdt
                        } else {
                            mBinding.routeEndEdt
                        }
                        openSearch(endEdit)
                    }
                    mTempAddress = mNaviSearchBean.name
                }
                TYPE_END -> {
                    endNode =
                        PlanNode.withLocationAndPoiId(mNaviSearchBean.latLng, mNaviSearchBean.poiId)
                    endAddress = mNaviSearchBean.name
                    if (startNode == null) {
                        val startEdit =
                            if (isTurnNormal) mBinding.routeEndEdt else mBinding.routeStartEdt
                        openSearch(startEdit)
                    }
                }
            }

            // Runs after every pick, but only searches and closes the panel once both nodes exist.
            startSearch()
            mViewModel.saveSuggestionInfoHistory(mNaviSearchBean)
        }
    }

    /**
     * With a fix, it searches POIs within 10 km of the current position, page 0, 10 per page, and
     * the result listener chains a suggestion search. Without a fix, it only requests suggestions
     * and clears the list.
     */
    private fun startPoiSearch(keyWord: String) {
        searchKeyWord = keyWord
        if (mCurrentLatLng != null) {
            LogUtils.i(TAG, "start searchNearby = $keyWord")
            mPoiSearch.searchNearby(
                PoiNearbySearchOption()//POI city检索参数类
                    .keyword(keyWord)//检索关键字
                    .pageNum(0)//分页索引
                    .pageCapacity(10)//分页数据条目数(检索结果每页条目数)
                    .radius(10000)  // 设置检索半径范围。单位 米
                    .location(mCurrentLatLng)
            )
        } else {
            LogUtils.i(TAG, "start requestSuggestion = $keyWord")
            mSuggestionSearch.requestSuggestion(
                SuggestionSearchOption()
                    .keyword(keyWord)
                    .citylimit(false)
                    .city(searchCity)
            )
            mAdapter.setList(ArrayList())
        }
    }

    fun startSearch() {
        // Does nothing unless both nodes exist. Electric ride uses a biking search with ridingType
        // 1, walk uses a walking search, and every other type, including TYPE_RIDE, uses biking
        // with ridingType 0.
        if (startNode != null && endNode != null) {
            when (BaiduMapMgr.getInstance().naviType) {
                BaiduMapMgr.TYPE_ELECTRIC_RIDE -> {
                    mRouteSearch.bikingSearch(
                        BikingRoutePlanOption()
                            .ridingType(1)
                            .from(startNode)
                            .to(endNode)
                    )
                }
                BaiduMapMgr.TYPE_WALK -> {
                    mRouteSearch.walkingSearch(
                        WalkingRoutePlanOption()
                            .from(startNode)
                            .to(endNode)
                    )
                }
                else -> {
                    mRouteSearch.bikingSearch(
                        BikingRoutePlanOption()
                            .ridingType(0)
                            .from(startNode)
                            .to(endNode)
                    )
                }
            }
            // The three route tabs are hidden until the route result listener shows one per
            // returned line.
            closeSearch()
            mBinding.routeTabLayout1.container.visibility = View.GONE
            mBinding.routeTabLayout2.container.visibility = View.GONE
            mBinding.routeTabLayout3.container.visibility = View.GONE
        }
    }

    /**
     * Stores the sync flag that goToMapNavi reads, shows loading and starts the walk or bike
     * engine. Success continues in startNaviRoute. Failure or an exception closes loading and
     * shows a toast, and an engine-init failure also uninitializes the engine.
     */
    fun initNaviEngine(isSync: Boolean) {
        BaiduMapMgr.getInstance().setIsSyncDevice(isSync)
        showLoading()
        if (BaiduMapMgr.getInstance().naviType == BaiduMapMgr.TYPE_WALK) {
            //步行
            LogUtils.i(TAG, "startWalkNavi")
            try {
                WalkNavigateHelper.getInstance()
                    .initNaviEngine(this, object : IWEngineInitListener {
                        // The walk engine success path goes to startNaviRoute, which plans the
                        // route for the current naviType.
                        override fun engineInitSuccess() {
                            LogUtils.i(TAG, "walk engineInitSuccess")
                            startNaviRoute()
                        }

                        override fun engineInitFail() {
                            LogUtils.i(TAG, "walk engineInitFail")
                            dismissLoading()
                            WalkNavigateHelper.getInstance().unInitNaviEngine()
                            Toast.makeText(
                                getContext(),
                                getString(R.string.navi_fail_route_again),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    })
            } catch (e: Exception) {
                LogUtils.i(TAG, "startWalkNavi Exception = " + e.message)
                e.printStackTrace()
                dismissLoading()
                Toast.makeText(
                    this,
                    getString(R.string.navi_fail_route_again),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            //骑行 或者电动车
            LogUtils.i(TAG, "startBikeNavi")
            // Electric ride and bicycle share the bike engine. The two are told apart later by the
            // vehicle value in startNaviRoute.
            try {
                BikeNavigateHelper.getInstance()
                    .initNaviEngine(this, object : IBEngineInitListener {
                        override fun engineInitSuccess() {
                            LogUtils.i(TAG, "bike engineInitSuccess")
                            startNaviRoute()
                        }

                        override fun engineInitFail() {
                            LogUtils.i(TAG, "bike engineInitFail")
                            dismissLoading()
                            BikeNavigateHelper.getInstance().unInitNaviEngine()
                            Toast.makeText(
                                getContext(),
                                getString(R.string.navi_fail_route_again),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    })
            } catch (e: Exception) {
                LogUtils.i(TAG, "startBikeNavi Exception = " + e.message)
                e.printStackTrace()
                dismissLoading()
                Toast.makeText(
                    this,
                    getString(R.string.navi_fail_route_again),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun startNaviRoute() {
        // Both nodes can be null again here, for example after a swap or a cleared field, so the
        // check repeats before planning.
        if (startNode == null || endNode == null) {
            Toast.makeText(
                this,
                getString(R.string.navi_route_fail_again),
                Toast.LENGTH_SHORT
            ).show()
            dismissLoading()
            return
        }

        isCurrentStart = false
        var mStartLocation = startNode?.location

        // If a fix exists and its address differs from the chosen start address, navigation starts
        // from the live position instead. The field is relabeled, the preview is refreshed and
        // isCurrentStart is set. Addresses are compared as text, so equal addresses keep the
        // chosen node's location.
        if (mCurrentLatLng != null && mCurrentNode != null && mCurrentAddress != startAddress) {
            mStartLocation = mCurrentLatLng
            startNode = mCurrentNode
            startAddress = mCurrentAddress
            // The field showing the start depends on the swap state, matching the mapping used by
            // the focus listeners.
            if (isTurnNormal) {
                mBinding.routeEndEdt.setText(getString(R.string.navi_my_location))
            } else {
                mBinding.routeStartEdt.setText(getString(R.string.navi_my_location))
            }
            startSearch()
            isCurrentStart = true
        }

        // The end location comes from whichever PlanNode was picked last for the end.
        val mEndLocation = endNode?.location

        if (BaiduMapMgr.getInstance().naviType == BaiduMapMgr.TYPE_WALK) {
            //步行
            val startNode = WalkRouteNodeInfo().apply {
                location = mStartLocation
            }
            val endNode = WalkRouteNodeInfo().apply {
                location = mEndLocation
            }
            val walkParam = WalkNaviLaunchParam().startNodeInfo(startNode).endNodeInfo(endNode)
            WalkNavigateHelper.getInstance()
                .routePlanWithRouteNode(walkParam, object : IWRoutePlanListener {
                    override fun onRoutePlanStart() {
                        LogUtils.i(TAG, "walk onRoutePlanStart")
                    }

                    override fun onRoutePlanSuccess() {
                        goToMapNavi()
                    }

                    override fun onRoutePlanFail(error: WalkRoutePlanError?) {
                        LogUtils.i(TAG, "WalkNavi onRoutePlanFail = $error")
                        dismissLoading()
                        WalkNavigateHelper.getInstance().unInitNaviEngine()
                        Toast.makeText(
                            getContext(),
                            getString(R.string.navi_route_fail_walk),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                })
        } else {
            //骑行
            val startNode: BikeRouteNodeInfo = BikeRouteNodeInfo().apply {
                location = mStartLocation
            }
            val endNode: BikeRouteNodeInfo = BikeRouteNodeInfo().apply {
                location = mEndLocation
            }
            // The vehicle value is 1 for electric ride and 0 for bicycle, the same split
            // startSearch makes with ridingType.
            val bikeParam =
                BikeNaviLaunchParam().startNodeInfo(startNode).endNodeInfo(endNode)
                    .vehicle(if (BaiduMapMgr.getInstance().naviType == BaiduMapMgr.TYPE_ELECTRIC_RIDE) 1 else 0)
            BikeNavigateHelper.getInstance()
                .routePlanWithRouteNode(bikeParam, object : IBRoutePlanListener {
                    override fun onRoutePlanStart() {
                        LogUtils.i(TAG, "bike onRoutePlanStart")
                    }

                    // A successful plan hands over to goToMapNavi. On failure the engine is
                    // uninitialized and the planning error is only logged.
                    override fun onRoutePlanSuccess() {
                        goToMapNavi()
                    }

                    override fun onRoutePlanFail(error: BikeRoutePlanError?) {
                        LogUtils.i(TAG, "WalkNavi onRoutePlanFail = $error")
                        dismissLoading()
                        BikeNavigateHelper.getInstance().unInitNaviEngine()
                        Toast.makeText(
                            getContext(),
                            getString(R.string.navi_route_fail_walk),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                })
        }
    }

    /**
     * When synced, sends the map mode and the navigation status to the device and waits 2000 ms
     * before opening the guide screen; otherwise it opens it on the next main-thread turn.
     * Location updates stop right away, and onActivityResult restarts them on RESULT_OK.
     */
    private fun goToMapNavi() {

        val isSyncDevice = BaiduMapMgr.getInstance().getIsSyncDevice()
        LogUtils.i(
            TAG, "goToMapNavi = " + isSyncDevice +
                " ; chooseMode = " + BaiduMapMgr.getInstance().getMapMode()
        )
        var sendTime: Long = 0
        if (isSyncDevice) {
            ServiceManager.getDeviceService().sendData(
                BleOrderManager.getWatchService().sendMapMode(BaiduMapMgr.getInstance().getMapMode())
            )
            // The first argument is 0 for walk and 1 for both ride types. The second is always 1,
            // and the third is the end address text.
            ServiceManager.getDeviceService().sendData(
                BleOrderManager.getWatchService()
                    .sendMapNaviStatus(
                        if (BaiduMapMgr.getInstance().naviType == BaiduMapMgr.TYPE_WALK) 0 else 1,
                        1,
                        endAddress
                    )
            )
            sendTime = 2000
        }

        // Posted even with a 0 delay. onDestroy removes it if the activity goes away before it
        // runs.
        mHandler.postDelayed({
            dismissLoading()
            val intent = Intent(getContext(), MapNaviGuideActivity::class.java)
                .putExtra("param_1", isSyncDevice)
                .putExtra("param_2", endAddress)
                .putExtra("param_3", isCurrentStart)
                .putExtra("customWidth", mapWidth)
                .putExtra("customHeight", mapHeight)
            // The result comes back through onActivityResult, which does not check this request
            // code.
            startActivityForResult(intent, 999)
        }, sendTime)

        mLocationManager?.stopLocation()
    }

    /**
     * 展示选择导航模式弹框
     */
    fun showChooseModelTip() {
        // The chosen mode is saved before the device check, so goToMapNavi later sends that mode.
        val dialog = MapNaviSynDialog(this) { type ->
            LogUtils.i(TAG, "t = $type")
            BaiduMapMgr.getInstance().saveMapMode(type)
            checkDeviceNaviStatus()
        }
        dialog.show()
    }

    /**
     * 显示同步设备提示词
     */
    fun showSyncDeviceTip(tip: String, isSync: Boolean) {
        // A two-button tip dialog. The callback either queries the device again (isSync true) or
        // starts navigation without the device (isSync false).
        val dialog = CommonBottomTipDialog(
            this,
            getString(R.string.tip144),
            tip,
            arrayOf(
                getString(R.string.navi_without_end),
                getString(R.string.dataadmin_tongbu)
            )
        )
        dialog.setCallBack {
            if (isSync) {
                checkDeviceNaviStatus()
            } else {
                initNaviEngine(false)
            }
        }
        dialog.show()
    }

    fun checkDeviceNaviStatus() {
        // Sends the status query, then marks the wait, shows loading and arms the 10-second
        // timeout. mapStatusCallBack or syncDeviceDelayTip ends the wait, whichever comes first.
        ServiceManager.getDeviceService()
            .sendData(BleOrderManager.getWatchService().checkDeviceNaviStatus())
        isClickStartNavi = true
        showLoading()
        mHandler.postDelayed(syncDeviceDelayTip, 1000 * 10)
    }

    /**
     * Fills one of three route tabs by index. Index 0 is highlighted and drawn right away, while
     * indexes 1 and 2 are filled but only drawn when tapped. Any index above 1 goes to the third
     * tab, which is why callers cap at three lines.
     */
    private fun showRouteView(i: Int, mRouteLine: RouteLine<*>) {
        mBinding.routeListLayout.visibility = View.VISIBLE
        when (i) {
            0 -> {
                //固定路线
                mBinding.routeTabLayout1.container.visibility = View.VISIBLE
                mBinding.routeTabLayout1.container.setBackgroundColor(Color.WHITE)
                showRouteDetailView(
                    mBinding.routeTabLayout1.detailTitle, mRouteLine.title,
                    mBinding.routeTabLayout1.detailDuration, mRouteLine.duration,
                    mBinding.routeTabLayout1.detailDistance, mRouteLine.distance
                )
                showRouteOverlay(mRouteLine)

                // Each tab's click highlights itself, clears the other two and redraws the map
                // with its own route line.
                mBinding.routeTabLayout1.container.setOnClickListener {
                    mBinding.routeTabLayout1.container.setBackgroundColor(Color.WHITE)
                    mBinding.routeTabLayout2.container.setBackgroundColor(Color.TRANSPARENT)
                    mBinding.routeTabLayout3.container.setBackgroundColor(Color.TRANSPARENT)
                    showRouteOverlay(mRouteLine)
                }
            }
            1 -> {
                mBinding.routeTabLayout2.container.visibility = View.VISIBLE
                showRouteDetailView(
                    mBinding.routeTabLayout2.detailTitle, mRouteLine.title,
                    mBinding.routeTabLayout2.detailDuration, mRouteLine.duration,
                    mBinding.routeTabLayout2.detailDistance, mRouteLine.distance
                )
                mBinding.routeTabLayout2.container.setOnClickListener {
                    mBinding.routeTabLayout2.container.setBackgroundColor(Color.WHITE)
                    mBinding.routeTabLayout1.container.setBackgroundColor(Color.TRANSPARENT)
                    mBinding.routeTabLayout3.container.setBackgroundColor(Color.TRANSPARENT)
                    showRouteOverlay(mRouteLine)
                }
            }
            else -> {
                mBinding.routeTabLayout3.container.visibility = View.VISIBLE
                showRouteDetailView(
                    mBinding.routeTabLayout3.detailTitle, mRouteLine.title,
                    mBinding.routeTabLayout3.detailDuration, mRouteLine.duration,
                    mBinding.routeTabLayout3.detailDistance, mRouteLine.distance
                )
                mBinding.routeTabLayout3.container.setOnClickListener {
                    mBinding.routeTabLayout3.container.setBackgroundColor(Color.WHITE)
                    mBinding.routeTabLayout1.container.setBackgroundColor(Color.TRANSPARENT)
                    mBinding.routeTabLayout2.container.setBackgroundColor(Color.TRANSPARENT)
                    showRouteOverlay(mRouteLine)
                }
            }
        }
    }

    /**
     * 设置路线
     */
    private fun showRouteDetailView(
        titleTextView: TextView?,
        title: String?,
        durationTextView: TextView?,
        duration: Int,
        distanceTextView: TextView?,
        distance: Int
    ) {
        // A null title falls back to a fixed string. Duration and distance are formatted by
        // StringUtils, with distance passed to meter2String.
        titleTextView?.text = title ?: getString(R.string.activity_tuijian)
        durationTextView?.text = StringUtils.time2String(duration, getContext())
        distanceTextView?.text = StringUtils.meter2String(distance, getContext())
    }

    /**
     * 展示路线
     */
    private fun showRouteOverlay(mRouteLine: RouteLine<*>) {
        // Draws the line with padding of 50dp twice plus the measured heights of the route panel
        // and the start bar. Those heights are 0 if this runs before layout.
        OverlayManager.addMapOverlay(
            mBaiduMap,
            mRouteLine,
            UIHelper.dp2px(50f),
            mBinding.routeLayout.height,
            UIHelper.dp2px(50f),
            mBinding.startNaviLayout.height
        )
    }

    /**
     * 打开搜索结果页
     */
    fun openSearch(et: EditText) {
        // Loads saved history, which reaches the list through the planNodeHistoryLiveData observer
        // with its footer. selectPositionType is not set here but by the field's focus listener.
        mViewModel.getSuggestionInfoList()
        openSoftKeyboard(et)
        mBinding.recyclerViewLayout.visibility = View.VISIBLE
        mBinding.grayBg.visibility = View.VISIBLE
        mBinding.tabLayout.visibility = View.GONE
    }

    /**
     * 关闭搜索结果页
     */
    private fun closeSearch() {
        // Clears focus and the selection state so a later pick sets no node. The route panel and
        // tabs are hidden too unless both nodes exist.
        closeSoftKeyboard(this@BMapNavigationActivity)
        selectPositionType = TYPE_NONE
        mSelectEditText = null
        mBinding.routeStartEdt.clearFocus()
        mBinding.routeEndEdt.clearFocus()
        mBinding.recyclerViewLayout.visibility = View.GONE
        mBinding.grayBg.visibility = View.GONE
        mBinding.tabLayout.visibility = View.VISIBLE
        if (startNode == null || endNode == null) {
            mBinding.routeListLayout.visibility = View.GONE
            mBinding.routeTabLayout1.container.visibility = View.GONE
            mBinding.routeTabLayout2.container.visibility = View.GONE
            mBinding.routeTabLayout3.container.visibility = View.GONE
        }
    }

    /**
     * 打开软键盘
     */
    private fun openSoftKeyboard(et: EditText?) {
        // Select-all means typing replaces the current text. requestFocus triggers the field's
        // focus listener, which runs the permission gates and sets selectPositionType.
        if (et != null) {
            et.isFocusable = true
            et.isFocusableInTouchMode = true
            et.setSelectAllOnFocus(true)
            et.requestFocus()
            val imm = et.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(et, 0)
        }
    }

    /**
     * 关闭软键盘
     */
    fun closeSoftKeyboard(context: Context?) {
        // Acts only when given an Activity that has a focused view. It clears that focus and hides
        // the keyboard, and exceptions are printed.
        if (context != null && context is Activity) {
            if (context.currentFocus != null) {
                try {
                    val view = context.currentFocus!!
                    val inputManager =
                        view.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    view.clearFocus()
                    inputManager.hideSoftInputFromWindow(view.windowToken, 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 检查位置权限
     */
    private fun checkGpsAndLocationPermission(callback: BaseCallback<Boolean>) {
        // 判断GPS是否正常启动
        if (!LocationUtils.isGpsEnabled()) {
            // Gates run in order: GPS on, network available, coarse and fine location, then
            // background location on newer versions. Each failure shows its own UI and calls the
            // callback with false; full success calls it with true.
            val dialog = CommonBottomTipDialog(
                this,
                getString(R.string.tip32),
                getString(R.string.tip31),
                arrayOf(getString(R.string.tip40), getString(R.string.tip33))
            )
            // Confirming opens the system GPS settings. The callback has already been told false,
            // so the user must retry the action after enabling GPS.
            dialog.setCallBack {
                // 返回开启GPS导航设置界面
                LocationUtils.openGpsSettings()
            }
            dialog.show()
            callback.callback(0, false)
            return
        }

        if (!SystemUtils.hasNetwork()) {
            Toast.makeText(this, getString(R.string.navi_network_tip), Toast.LENGTH_SHORT).show()
            callback.callback(0, false)
            return
        }

        //定位权限相关
        val permissions = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        // Already-granted foreground permissions skip the request and go straight to the
        // background check.
        if (!PermissionsManager.checkPermission(*permissions)) {
            //权限检查
            PermissionsManager.queryPermission(
                object : PermissionsManager.Callback() {
                    override fun onGranted() {
                        checkBackgroundLocationPermission(callback)
                    }

                    override fun onDenied() {
                        showPermissionTip(getString(R.string.navi_permission_tip))
                        callback.callback(0, false)
                    }
                },
                *permissions
            )
        } else {
            checkBackgroundLocationPermission(callback)
        }
    }

    private fun checkBackgroundLocationPermission(callback: BaseCallback<Boolean>) {
        // Background location is a separate runtime permission only from Android 10 (Q). On older
        // versions this step passes at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
            !PermissionsManager.checkPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        ) {
            PermissionsManager.queryPermission(
                object : PermissionsManager.Callback() {
                    override fun onGranted() {
                        callback.callback(0, true)
                    }

                    override fun onDenied() {
                        showPermissionTip(getString(R.string.navi_permission_backgroup_tip))
                        callback.callback(0, false)
                    }
                },
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            )
        } else {
            callback.callback(0, true)
        }
    }

    fun showPermissionTip(content: String) {
        // Confirming the dialog opens this app's system settings page so the denied permission can
        // be granted there.
        val dialog = CommonBottomTipDialog(
            this,
            getString(R.string.tip144),
            content,
            arrayOf(
                getString(R.string.navi_permission_tip_cancel),
                getString(R.string.btn_setting)
            )
        )
        dialog.setCallBack {
            //权限跳转
            AppUtils.launchAppDetailsSettings()
        }
        dialog.show()
    }

    /**
     * RESULT_OK from any started activity reruns initData, which rebuilds the LocationManager that
     * goToMapNavi stopped.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            initData()
        }
    }
}
