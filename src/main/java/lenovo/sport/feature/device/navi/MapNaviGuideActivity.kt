/*
 * Runs a Baidu walk or bike turn-by-turn navigation session in this activity and mirrors it to the
 * connected wearable. initViews picks the walk or bike helper from BaiduMapMgr.naviType, hides the
 * SDK's own guide panels and attaches a route-guidance listener that fills the custom top and
 * bottom panels and pushes direction codes and text to the device through sendNaviData and
 * checkInducedDirection. Fixes from a continuous LocationManager are converted and fed into the
 * active helper, which drives those guidance callbacks. When picture sync is on, a handler loop
 * snapshots the map, the view model turns each bitmap into file data, and the transfer service
 * pushes it; startSendFile and imgNum are shared by the snapshot, observer and transfer callbacks
 * so that only one push runs at a time and image slots rotate. The session ends through
 * finishNavi, and onDestroy tears down the helper, handler, listeners, location and push.
 */
package lenovo.sport.feature.device.navi

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.Toast

import com.baidu.mapapi.bikenavi.BikeNavigateHelper
import com.baidu.mapapi.bikenavi.adapter.IBRouteGuidanceListener
import com.baidu.mapapi.bikenavi.model.BikeNaviDisplayOption
import com.baidu.mapapi.bikenavi.model.BikeRouteDetailInfo
import com.baidu.mapapi.bikenavi.model.IBRouteIconInfo
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapLanguage
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.tts.WNTTSManager
import com.baidu.mapapi.walknavi.WalkNavigateHelper
import com.baidu.mapapi.walknavi.adapter.IWRouteGuidanceListener
import com.baidu.mapapi.walknavi.model.IWRouteIconInfo
import com.baidu.mapapi.walknavi.model.RouteGuideKind
import com.baidu.mapapi.walknavi.model.WalkNaviDisplayOption
import com.baidu.platform.comapi.wnplatform.model.datastruct.WLocData

import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.base.SimpleCallback
import lenovo.sport.common.location.ILocationListener
import lenovo.sport.common.location.LocationBean
import lenovo.sport.common.location.LocationManager
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.common.storage.DeviceInfoDao
import lenovo.sport.common.storage.DeviceLocalSupports
import lenovo.sport.common.utils.SystemUtils
import lenovo.sport.commonui.dialog.CommonTipDialog
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.baidu.BaiduMapToolManager
import lenovo.sport.commponent.module.ble.BleOrderManager
import lenovo.sport.commponent.module.device.DeviceState
import lenovo.sport.commponent.module.device.EventType
import lenovo.sport.commponent.module.device.OnEventListener
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.databinding.ActivityBaiduNaviGuideBinding
import lenovo.sport.feature.device.viewModel.TransferViewModel

/**
 * Acts as the SDK's outer TTS player (playTTSText), as a location listener (onLocationChanged) and
 * as the map snapshot receiver (onSnapshotReady), so all three flows come back into this one
 * activity.
 */
class MapNaviGuideActivity : BaseActivity<TransferViewModel, ActivityBaiduNaviGuideBinding>(),
    WNTTSManager.IWNOuterTTSPlayerCallback,
    ILocationListener, BaiduMap.SnapshotReadyCallback {

    /**
     * Direction code last sent, taken from RouteGuideTypeHelper; it stays -1 until the first guide
     * icon arrives, and sendNaviData sends nothing while it is negative.
     */
    private var naviDirection = -1
    /**
     * Joined guidance text last seen; new text is compared against it so that unchanged
     * instructions are not resent, and while it is empty sendNaviData sends nothing.
     */
    private var naviDesc = ""
    /**
     * Comes from the intent extra param_1; when false, no guidance data and no map snapshots go to
     * the device.
     */
    private var isSyncData = false
    /**
     * Set just before finishNavi on arrival, so that the final status message carries endAddress
     * instead of an empty string.
     */
    private var isArriveDest = false
    private var isSwitchLocation = false
    private var isOverView = false
    /**
     * Slot of the image being pushed. It is used in the file name and in every sendNaviState
     * message, and it advances after each completed transfer, wrapping after imgCount.
     */
    private var imgNum = 0
    private var endAddress = ""
    /**
     * Custom snapshot size from the intent. Only when both w and h differ from -1 do they replace
     * the device resolution in onSnapshotReady.
     */
    private var w = -1
    private var h = -1
    /**
     * Passed unchanged to generateBitmapData for every image.
     */
    private val maxSize = 20
    /**
     * Highest slot index before imgNum wraps back to 0. It starts at 4 and is replaced by any Int
     * that arrives with TYPE_TRANSFER_PICTURE_INFO.
     */
    private var imgCount = 4
    /**
     * Evaluated once, on the first snapshot, and kept for the rest of the activity's life.
     */
    private val isFtpDevice by lazy { isFtp() }
    /**
     * Looked up only in bike mode; in walk mode it stays null, so the overview click's hide step
     * does nothing there.
     */
    private var mNoView: View? = null
    /**
     * SDK-owned buttons inside the navigation view; the activity's own location and overview
     * buttons forward their clicks to them.
     */
    private var mLocationView: View? = null
    private var mOverView: View? = null
    /**
     * Gate that keeps a second snapshot from starting a push while one is still converting or
     * transferring; every path that ends or aborts a push clears it.
     */
    private var startSendFile = false
    /**
     * Main-thread handler that carries the snapshot runnable and the delayed finish; onDestroy
     * clears both.
     */
    private var mHandler = Handler(Looper.getMainLooper())
    /**
     * Compass words searched for in guidance text as "向…出发". The diagonal words are tried first;
     * checkInducedDirection turns the match into a 0–7 code.
     */
    private val directionFirstArray = arrayOf("东北", "东南", "西南", "西北")
    private val directionSecondArray = arrayOf("北", "东", "南", "西")

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Returns before any TTS, navigation or location setup, leaving the screen empty apart
        // from the keep-screen-on flag.
        if (intent == null) {
            LogUtils.i(TAG, "MapNaviGuideActivity intent is null")
            return
        }
        isSyncData = intent.getBooleanExtra("param_1", false)
        endAddress = intent.getStringExtra("param_2") ?: ""
        w = intent.getIntExtra("customWidth", -1)
        h = intent.getIntExtra("customHeight", -1)
        // Pushes the custom top guide panel below the status bar, with 10dp of extra space.
        mBinding.rlBikeTopGuide.layoutParams.let { layoutParams ->
            (layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                UIHelper.getStatusBarHeight() + UIHelper.dp2px(10f)
        }
        // Makes this activity the outer TTS player, so SDK speech arrives in playTTSText instead
        // of being spoken by the SDK.
        WNTTSManager.getInstance().initTTS(this)

        if (BaiduMapMgr.getInstance().naviType == BaiduMapMgr.TYPE_WALK) {
            // Turns off the SDK's built-in top and bottom guide layouts and its location image;
            // the activity's own panels are filled from the guidance listener instead.
            val walkOption = WalkNaviDisplayOption()
                .showImageToAr(false)
                .showCalorieLayoutEnable(false)
                .showLocationImage(false)
                .showTopGuideLayout(false)
                .showBottomGuideLayout(false)
            WalkNavigateHelper.getInstance().setWalkNaviDisplayOption(walkOption)
            try {
                // If onCreate returns null, navigation is still started, but the SDK buttons stay
                // null and the custom location and overview buttons have nothing to forward to.
                WalkNavigateHelper.getInstance().onCreate(this)?.let { walkView ->
                    mBinding.container.addView(walkView)
                    // setViewMargin hides the walk view's direct RelativeLayout children.
                    setViewMargin(walkView)
                    mLocationView = walkView.findViewById(R.id.bnav_rg_btn_location)
                    mOverView = walkView.findViewById(R.id.bottom_bar_ly)
                } ?: run {
                    LogUtils.i(TAG, "start walkNavi view is null")
                }
                // The start result only decides whether the map language is set; the listener and
                // the map-loaded callback are attached either way.
                val successNavi = WalkNavigateHelper.getInstance().startWalkNavi(this)
                LogUtils.e(TAG, "startWalkNavi result : $successNavi")

                WalkNavigateHelper.getInstance()
                    .setRouteGuidanceListener(this, walkRouteGuidanceListener)
                // Any system language tag that contains "zh" gives Chinese map labels; every other
                // language gives English.
                if (successNavi) {
                    WalkNavigateHelper.getInstance().naviMap.map.apply {
                        val language = SystemUtils.getLanguage()
                        setMapLanguage(
                            if (language.language.contains("zh")) {
                                MapLanguage.CHINESE
                            } else {
                                MapLanguage.ENGLISH
                            }
                        )
                    }
                }
                // The map-loaded callback is what first starts the snapshot loop when sync is on.
                WalkNavigateHelper.getInstance().naviMap.map.setOnMapLoadedCallback(mapLoadListener)
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtils.e(TAG, "start walkNavi error = ${e.message}")
            }
        } else {
            // Same setup as the walk branch, except that the SDK dialog and speed layout are also
            // disabled and no children are hidden.
            val bikeOption = BikeNaviDisplayOption()
                .showLocationImage(false)
                .showDialogEnable(false)
                .showSpeedLayout(false)
                .showTopGuideLayout(false)
                .showBottomGuideLayout(false)
            BikeNavigateHelper.getInstance().setBikeNaviDisplayOption(bikeOption)
            try {
                BikeNavigateHelper.getInstance().onCreate(this)?.let { bikeView ->
                    mBinding.container.addView(bikeView)
                    mLocationView = bikeView.findViewById(R.id.bikenavi_btn_location)
                    mOverView = bikeView.findViewById(R.id.bikenavi_btn_lookover)
                    mNoView = bikeView.findViewById(R.id.vw_scroll)
                } ?: run {
                    LogUtils.i(TAG, "start bikeNavi view is null")
                }
                val successNavi = BikeNavigateHelper.getInstance().startBikeNavi(this)
                LogUtils.e(TAG, "startBikeNavi result : $successNavi")

                BikeNavigateHelper.getInstance()
                    .setRouteGuidanceListener(this, bikeRouteGuidanceListener)
                if (successNavi) {
                    BikeNavigateHelper.getInstance().naviMap.map.apply {
                        val language = SystemUtils.getLanguage()
                        setMapLanguage(
                            if (language.language.contains("zh")) {
                                MapLanguage.CHINESE
                            } else {
                                MapLanguage.ENGLISH
                            }
                        )
                    }
                }
                BikeNavigateHelper.getInstance().naviMap.map.setOnMapLoadedCallback(mapLoadListener)
                // Zoom controls are shown in bike mode only.
                BikeNavigateHelper.getInstance().naviMap.showZoomControls(true)
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtils.e(TAG, "start bikeNavi error = ${e.message}")
            }
        }

        // The caller sets param_3 to show the "current navigation" toast on entry.
        if (intent.getBooleanExtra("param_3", false)) {
            Toast.makeText(this, getString(R.string.navi_start_current_navi), Toast.LENGTH_SHORT).show()
        }
        // Starts the fix stream that reaches onLocationChanged; onDestroy stops it.
        mLocationManager.startLocation(this)

        // When DeviceDao.isSupport(123) is false, switchSpeed(true) is sent here, and onDestroy
        // sends the matching switchSpeed(false).
        if (!DeviceDao.isSupport(123)) {
            ServiceManager.getDeviceService()
                .sendData(BleOrderManager.getWatchService().switchSpeed(true))
        }
    }

    override fun onDestroy() {
        // Helper quit and TTS detach share one try, so an SDK error there is logged and the rest
        // of teardown still runs.
        try {
            if (BaiduMapMgr.getInstance().naviType == BaiduMapMgr.TYPE_WALK) {
                WalkNavigateHelper.getInstance().quit()
            } else {
                BikeNavigateHelper.getInstance().quit()
            }
            WNTTSManager.getInstance().removeOutTTSPlayerListener(this)
        } catch (e: Exception) {
            LogUtils.e(TAG, "quit error = ${e.message}")
        }
        super.onDestroy()
        // Drops any pending snapshot runnable and any queued finish so that neither runs after
        // destroy.
        mHandler.removeCallbacksAndMessages(null)
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        ServiceManager.getDeviceService().unregisterListener(mapNaviStatusCallBack)
        mLocationManager.removeListener(this)
        mLocationManager.stopLocation()
        // stop push navi
        ServiceManager.getTransferService().stopPushNavi(false)
        if (!DeviceDao.isSupport(123)) {
            ServiceManager.getDeviceService()
                .sendData(BleOrderManager.getWatchService().switchSpeed(false))
        }
    }

    /**
     * Back is swallowed. The session ends only through the back-button dialog, the device's end
     * event or arrival.
     */
    override fun onBackPressed() {
        // ignore
    }

    override fun onResume() {
        super.onResume()
        // Resumes whichever helper matches naviType.
        if (BaiduMapMgr.getInstance().naviType == BaiduMapMgr.TYPE_WALK) {
            WalkNavigateHelper.getInstance().resume()
        } else {
            BikeNavigateHelper.getInstance().resume()
        }
    }

    override fun addObserve() {
        super.addObserve()
        // Listens for device-side navigation end, connection state changes and the picture count,
        // all handled in mapNaviStatusCallBack.
        ServiceManager.getDeviceService()
            .registerListener(
                mapNaviStatusCallBack,
                EventType.TYPE_DEVICE_MAP_NAVI_END,
                EventType.TYPE_DEVICE_STATE,
                EventType.TYPE_TRANSFER_PICTURE_INFO
            )
        mBinding.btnBack.setOnClickListener {
            // Asks for confirmation first; confirming calls finishNavi(true), which sends the stop
            // status to the device and finishes on the next handler turn.
            CommonTipDialog(
                this,
                getString(R.string.tip89),
                getString(R.string.navi_stop_tip),
                arrayListOf(getString(R.string.btn_cancel), getString(R.string.btn_confirm)).toTypedArray()
            ).apply {
                setCallBack {
                    finishNavi(true)
                }
            }.show()
        }
        // Forwards the click to the SDK's location button and then flips the local icon state; the
        // icon follows isSwitchLocation only and is never read back from the SDK.
        mBinding.btnLocation.setOnClickListener {
            mLocationView?.callOnClick()
            isSwitchLocation = !isSwitchLocation
            mBinding.btnLocation.setImageResource(
                if (isSwitchLocation) {
                    R.drawable.wsdk_drawable_rg_ic_north2d
                } else {
                    R.drawable.wsdk_drawable_rg_ic_car3d
                }
            )
        }
        // Forwards the click to the SDK's overview button and toggles the panel. In overview mode
        // the distance and time panel is hidden and the label switches to "continue navigation".
        mBinding.bikenaviBtnOverview.setOnClickListener {
            mOverView?.callOnClick()
            mNoView?.visibility = View.GONE
            isOverView = !isOverView
            if (isOverView) {
                mBinding.totalDistanceTime.visibility = View.GONE
                mBinding.bikenaviBtnLookover.text = getString(R.string.navi_continue_navi)
            } else {
                mBinding.totalDistanceTime.visibility = View.VISIBLE
                mBinding.bikenaviBtnLookover.text = getString(R.string.navi_view_overview)
            }
        }

        // Last stage of the snapshot pipeline. An empty or null second element aborts the push and
        // reopens the gate; TextUtils.isEmpty also covers null, so the !! below cannot throw.
        mViewModel.convertDataLiveData.apply {
            observe(this@MapNaviGuideActivity) {
                if (TextUtils.isEmpty(it.second)) {
                    startSendFile = false
                    return@observe
                }
                ServiceManager.getTransferService().startPushNavi(
                    it.first,
                    it.second!!,
                    transferCallback
                )
            }
        }

        // Middle stage: a null conversion result reopens the gate; otherwise the image is built
        // for the current slot, e.g. imgNum 2 gives "map_2.jpg".
        mViewModel.covertBitmapLiveData.apply {
            observe(this@MapNaviGuideActivity) {
                if (it == null) {
                    startSendFile = false
                    return@observe
                }
                mViewModel.generateBitmapData(context, imgNum, "map_$imgNum.jpg", it, maxSize)
            }
        }
    }

    /**
     * Device-side events registered in addObserve.
     */
    private val mapNaviStatusCallBack = object : OnEventListener {
        override fun onEvent(type: EventType, code: Int, data: Any?) {
            when (type) {
                // The device ended navigation itself, so finishNavi(false) sends no status back
                // and closes at once.
                EventType.TYPE_DEVICE_MAP_NAVI_END -> {
                    LogUtils.i(TAG, "receive map navi end")
                    finishNavi(false)
                }
                EventType.TYPE_DEVICE_STATE -> {
                    // Every state change clears the gate, so a push cut off by a disconnect does
                    // not block later snapshots.
                    startSendFile = false
                    if (code == DeviceState.STATE_CONNECTED) {
                        // On connect, the current guidance is resent. If sync is on and the map
                        // mode is not text, the snapshot loop restarts after 1000 ms.
                        sendNaviData()
                        if (BaiduMapMgr.getInstance()
                                .getMapMode() != BaiduMapMgr.MODE_TEXT
                        ) {
                            if (isSyncData) {
                                mHandler.postDelayed(mSnapRunnable, 1000)
                            }
                        }
                    } else if (code == DeviceState.STATE_NO_CONNECTION
                        || code == DeviceState.STATE_CONNECT_FAIL
                    ) {
                        // Disconnect or connect failure stops the snapshot loop until the next
                        // connect.
                        mHandler.removeCallbacks(mSnapRunnable)
                    }
                }
                EventType.TYPE_TRANSFER_PICTURE_INFO -> {
                    // Data that is not an Int leaves the previous imgCount in place.
                    if (data is Int) {
                        imgCount = data
                    }
                    LogUtils.i(TAG, "receive picture = $imgCount")
                }
                else -> {
                }
            }
        }
    }

    /**
     * Push progress codes: -1, 0 and 2 each report to the device with sendNaviState and the
     * current imgNum, 1 only logs the progress value, and 3 ends the push.
     */
    private val transferCallback = object : SimpleCallback<Int>(this@MapNaviGuideActivity) {
        override fun onCallback(code: Int, t: Int) {
            when (code) {
                -1 -> {
                    LogUtils.i(TAG, "传输图片失败")
                    ServiceManager.getDeviceService()
                        .sendData(
                            BleOrderManager.getWatchService().sendNaviState(
                                1,
                                1,
                                imgNum
                            )
                        )
                }
                0 -> {
                    LogUtils.i(TAG, "开始传输图片")
                    ServiceManager.getDeviceService()
                        .sendData(
                            BleOrderManager.getWatchService().sendNaviState(
                                0,
                                0,
                                imgNum
                            )
                        )
                }
                1 -> {
                    LogUtils.i(TAG, "传输图片进度 = $t")
                }
                2 -> {
                    LogUtils.i(TAG, "传输图片成功")
                    ServiceManager.getDeviceService().sendData(
                        BleOrderManager.getWatchService().sendNaviState(
                            1,
                            0,
                            imgNum
                        )
                    )
                }
                3 -> {
                    LogUtils.i(TAG, "传输图片完成")
                    // Reopens the gate so that the next onSnapshotReady can start a push.
                    startSendFile = false
                    // Advances the slot unless t is -1. With imgCount 4, imgNum runs 0, 1, 2, 3, 4
                    // and then back to 0, so imgCount + 1 slots are used.
                    if (t != -1) {
                        imgNum = if (imgNum < imgCount) {
                            imgNum + 1
                        } else {
                            0
                        }
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Null speech is ignored. Other speech is passed through getTransText, and the result is
     * played with the zh or en voice according to the system language. The method returns 0 at
     * once, without waiting for playback.
     */
    override fun playTTSText(speech: String?, p1: Int, p2: Int): Int {
        LogUtils.i(TAG, "playTTSText = $speech")
        speech?.let {
            BaiduMapToolManager.getTransText(it, object : BaseCallback<String>() {
                override fun callback(code: Int, t: String) {
                    val language = SystemUtils.getLanguage()
                    val type = if (language.language.contains("zh")) {
                        "zh"
                    } else {
                        "en"
                    }
                    BaiduMapToolManager.startTtsPlay(t, type)
                }

            })
        }
        return 0
    }

    /**
     * Always reports state 0 to the SDK.
     */
    override fun getTTSState(): Int {
        return 0
    }

    /**
     * Walk guidance events. The bike listener below handles each matching event with the same
     * code, so changes here usually belong there as well.
     */
    private var walkRouteGuidanceListener = object : IWRouteGuidanceListener {
        override fun onRouteGuideIconInfoUpdate(routeIconInfo: IWRouteIconInfo) {
            LogUtils.i(
                TAG,
                "onRoadGuideTextUpdate walk Drawable = ${routeIconInfo.iconDrawable} Name = ${routeIconInfo.iconName}"
            )
            // Updates only the icon; the null texts leave both text lines as they are.
            updateTopGuide(routeIconInfo.iconDrawable, null, null)
            // Maps the SDK icon file name to a direction code and sends only when the code differs
            // from the last one sent.
            RouteGuideTypeHelper.getNumberFromRouteType(routeIconInfo.iconName).let {
                if (it != naviDirection) {
                    naviDirection = it
                    sendNaviData()
                }
            }
        }

        override fun onRouteGuideIconUpdate(icon: Drawable) {
            LogUtils.i(TAG, "onRouteGuideIconUpdate  Drawable= $icon")
        }

        override fun onRouteGuideKind(routeGuideKind: RouteGuideKind) {
            LogUtils.i(TAG, "onRouteGuideKind: ${routeGuideKind.name} ; ${routeGuideKind.ordinal}")
        }

        override fun onRoadGuideTextUpdate(charSequence: CharSequence, charSequence1: CharSequence) {
            LogUtils.i(
                TAG,
                "onRoadGuideTextUpdate   charSequence=$charSequence   charSequence1 = $charSequence1"
            )
            updateTopGuide(null, "$charSequence", "$charSequence1")
            // The compass direction is checked and sent on every text update, without comparing it
            // to earlier ones.
            checkInducedDirection("$charSequence", "$charSequence1")
            // The joined text is the key for sending only changed guidance, and it is also the
            // text the device receives after translation.
            val str = "$charSequence$charSequence1"
            if (str != naviDesc) {
                naviDesc = str
                sendNaviData()
            }
        }

        override fun onRemainDistanceUpdate(charSequence: CharSequence) {
            LogUtils.i(TAG, "onRemainDistanceUpdate: charSequence = :$charSequence")
            updateBottomDisAndTime("$charSequence", "")
        }

        override fun onRemainTimeUpdate(charSequence: CharSequence) {
            LogUtils.i(TAG, "onRemainTimeUpdate: charSequence = :$charSequence")
            updateBottomDisAndTime("", "$charSequence")
        }

        override fun onGpsStatusChange(charSequence: CharSequence, drawable: Drawable) {
            LogUtils.i(TAG, "onGpsStatusChange: charSequence = :$charSequence")
            // Passing an empty second line hides the bottom text view while the GPS status is
            // shown.
            updateTopGuide(drawable, "$charSequence", "")
        }

        // Off-route: the yaw direction code and the SDK text are sent even if they have not
        // changed. Null or empty text only updates the panel.
        override fun onRouteFarAway(charSequence: CharSequence?, drawable: Drawable?) {
            LogUtils.i(TAG, "onRouteFarAway: charSequence = :$charSequence")
            updateTopGuide(drawable, "$charSequence", "")
            if (!charSequence.isNullOrEmpty()) {
                naviDirection =
                    RouteGuideTypeHelper.getNumberFromRouteType("wn_yaw.png")
                naviDesc = charSequence.toString()
                sendNaviData()
            }
        }

        // Re-planning after going off-route: the planning code and the text are sent even if they
        // have not changed.
        override fun onRoutePlanYawing(charSequence: CharSequence, drawable: Drawable) {
            LogUtils.i(TAG, "onRoutePlanYawing: charSequence = :$charSequence")
            updateTopGuide(drawable, "$charSequence", "")
            if (!charSequence.isNullOrEmpty()) {
                naviDirection =
                    RouteGuideTypeHelper.getNumberFromRouteType("wn_yaw_planning.png")
                naviDesc = "$charSequence"
                sendNaviData()
            }
        }

        // A successful reroute always sends the fixed reroute-success text with its own direction
        // code.
        override fun onReRouteComplete() {
            LogUtils.i(TAG, "onReRouteComplete")
            naviDirection =
                RouteGuideTypeHelper.getNumberFromRouteType("wn_recalculated_successfully.png")
            naviDesc = "重新规划路线成功"
            sendNaviData()
        }

        override fun onArriveDest() {
            LogUtils.i(TAG, "onArriveDest")
            // isArriveDest must be set before finishNavi so that the status includes endAddress;
            // the screen closes 3 s later.
            isArriveDest = true
            finishNavi(true, true)
        }

        override fun onIndoorEnd(msg: Message) {
            LogUtils.i(TAG, "onIndoorEnd = $msg")
        }

        // Handled exactly like onArriveDest.
        override fun onFinalEnd(msg: Message) {
            LogUtils.i(TAG, "onArriveDest = $msg")
            isArriveDest = true
            finishNavi(true, true)
        }

        override fun onVibrate() {
            LogUtils.i(TAG, "onVibrate")
        }

    }

    /**
     * Bike guidance events, handled the same way as in the walk listener. onGetRouteDetailInfo has
     * an empty body, so route details are ignored.
     */
    private var bikeRouteGuidanceListener = object : IBRouteGuidanceListener {
        override fun onRouteGuideIconInfoUpdate(routeIconInfo: IBRouteIconInfo) {
            LogUtils.i(
                TAG,
                "onRoadGuideTextUpdate bike Drawable = ${routeIconInfo.iconDrawable} Name = ${routeIconInfo.iconName}  type = ${
                    RouteGuideTypeHelper.getNumberFromRouteType(
                        routeIconInfo.iconName
                    )
                }"
            )
            updateTopGuide(routeIconInfo.iconDrawable, null, null)
            RouteGuideTypeHelper.getNumberFromRouteType(routeIconInfo.iconName).let {
                if (it != naviDirection) {
                    naviDirection = it
                    sendNaviData()
                }
            }
        }

        override fun onRouteGuideIconUpdate(icon: Drawable) {
            LogUtils.i(TAG, "onRouteGuideIconUpdate  Drawable= $icon")
        }

        override fun onRouteGuideKind(routeGuideKind: RouteGuideKind) {
            LogUtils.i(TAG, "onRouteGuideKind: ${routeGuideKind.name} ; ${routeGuideKind.ordinal}")
        }

        override fun onRoadGuideTextUpdate(charSequence: CharSequence, charSequence1: CharSequence) {
            LogUtils.i(
                TAG,
                "onRoadGuideTextUpdate   charSequence=$charSequence   charSequence1 = $charSequence1"
            )
            updateTopGuide(null, "$charSequence", "$charSequence1")
            checkInducedDirection("$charSequence", "$charSequence1")
            val str = "$charSequence$charSequence1"
            if (str != naviDesc) {
                naviDesc = str
                sendNaviData()
            }
        }

        override fun onRemainDistanceUpdate(charSequence: CharSequence) {
            LogUtils.i(TAG, "onRemainDistanceUpdate: charSequence = :$charSequence")
            updateBottomDisAndTime("$charSequence", "")
        }

        override fun onRemainTimeUpdate(charSequence: CharSequence) {
            LogUtils.i(TAG, "onRemainTimeUpdate: charSequence = :$charSequence")
            updateBottomDisAndTime("", "$charSequence")
        }

        override fun onGpsStatusChange(charSequence: CharSequence, drawable: Drawable) {
            LogUtils.i(TAG, "onGpsStatusChange: charSequence = :$charSequence")
            updateTopGuide(drawable, "$charSequence", "")
        }

        override fun onRouteFarAway(charSequence: CharSequence?, drawable: Drawable?) {
            LogUtils.i(TAG, "onRouteFarAway: charSequence = :$charSequence")
            updateTopGuide(drawable, "$charSequence", "")
            if (!charSequence.isNullOrEmpty()) {
                naviDirection =
                    RouteGuideTypeHelper.getNumberFromRouteType("wn_yaw.png")
                naviDesc = charSequence.toString()
                sendNaviData()
            }
        }

        override fun onRoutePlanYawing(charSequence: CharSequence, drawable: Drawable) {
            LogUtils.i(TAG, "onRoutePlanYawing: charSequence = :$charSequence")
            updateTopGuide(drawable, "$charSequence", "")
            if (!charSequence.isNullOrEmpty()) {
                naviDirection =
                    RouteGuideTypeHelper.getNumberFromRouteType("wn_yaw_planning.png")
                naviDesc = "$charSequence"
                sendNaviData()
            }
        }

        override fun onReRouteComplete() {
            LogUtils.i(TAG, "onReRouteComplete")
            naviDirection =
                RouteGuideTypeHelper.getNumberFromRouteType("wn_recalculated_successfully.png")
            naviDesc = "重新规划路线成功"
            sendNaviData()
        }

        override fun onArriveDest() {
            LogUtils.i(TAG, "onArriveDest")
            isArriveDest = true
            finishNavi(true, true)
        }

        override fun onVibrate() {
            LogUtils.i(TAG, "onVibrate")
        }

        override fun onGetRouteDetailInfo(detailInfo: BikeRouteDetailInfo?) {
        }

    }

    /**
     * Once the map has loaded, and only when sync is on and the map mode is not text, the snapshot
     * loop starts after 500 ms and the transfer tip is shown.
     */
    private var mapLoadListener = BaiduMap.OnMapLoadedCallback {
        if (BaiduMapMgr.getInstance().getMapMode() != BaiduMapMgr.MODE_TEXT) {
            if (isSyncData) {
                mHandler.postDelayed(mSnapRunnable, 500)
                mBinding.mapTranTipLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Continuous Baidu location at 1 s intervals, built on first access.
     */
    private val mLocationManager: LocationManager by lazy {
        LocationManager.Builder().apply {
            setOnceLocation(false)
            setLocationInterval(1000L)
            setBaiduLocation(true)
        }.build()
    }

    override fun onLocationChanged(locationBean: LocationBean?) {
        // Null fixes are dropped. Null accuracy and null speed become 0f.
        locationBean?.let {
            val wLocData = WLocData().apply {
                latitude = locationBean.lat
                longitude = locationBean.lon
                accuracy = locationBean.accuracy ?: 0f
                speed = locationBean.speed ?: 0f
                // Maps coordinate type names to codes: bd09ll gives 2, bd09mc gives 1, gcj02 gives
                // 3, and any other value, including null, gives 0.
                coordType = when (locationBean.coordinateType) {
                    "bd09ll" -> {
                        2
                    }
                    "bd09mc" -> {
                        1
                    }
                    "gcj02" -> {
                        3
                    }
                    else -> {
                        0
                    }
                }
            }
            LogUtils.i(TAG, "wLocData = $wLocData")

            // Feeds the fix to the helper that matches naviType; that helper then raises the
            // guidance callbacks above.
            if (BaiduMapMgr.getInstance().naviType == BaiduMapMgr.TYPE_WALK) {
                WalkNavigateHelper.getInstance().triggerLocation(wLocData)
            } else {
                BikeNavigateHelper.getInstance().triggerLocation(wLocData)
            }
        }
    }

    /**
     * When isNeedNaviData is true, the final status goes to the device: 0 for walk or 1 for bike,
     * then 0, then endAddress only after arrival. The activity then finishes with RESULT_OK in
     * every case.
     */
    private fun finishNavi(isNeedNaviData: Boolean, delayed: Boolean = false) {
        if (isNeedNaviData) {
            ServiceManager.getDeviceService()
                .sendData(
                    BleOrderManager.getWatchService().sendMapNaviStatus(
                        if (BaiduMapMgr.getInstance().naviType == BaiduMapMgr.TYPE_WALK) {
                            0
                        } else {
                            1
                        }, 0, if (isArriveDest) {
                            endAddress
                        } else {
                            ""
                        }
                    )
                )
        }
        // Arrival passes delayed=true and keeps the screen up for 3000 ms; the other callers
        // finish on the next handler turn.
        mHandler.postDelayed({
            setResult(RESULT_OK)
            finish()
        }, if (delayed) {
            3000L
        } else {
            0L
        })
    }

    /**
     * Sends only when both text and direction are known and sync is on. The text is translated
     * first, and the naviDirection value sent is the one current when the translation callback
     * runs.
     */
    private fun sendNaviData() {
        LogUtils.i(
            TAG, "sendNaviData naviDesc = $naviDesc ; naviDirection = $naviDirection ; " +
                    "isSyncData = $isSyncData"
        )
        if (naviDesc.isNotEmpty() && naviDirection >= 0) {

            if (isSyncData) {
                BaiduMapToolManager.getTransText(naviDesc, object : BaseCallback<String>() {
                    override fun callback(code: Int, t: String) {
                        ServiceManager.getDeviceService()
                            .sendData(
                                BleOrderManager.getWatchService()
                                    .sendMapNaviData(
                                        naviDirection,
                                        t
                                    )
                            )
                    }

                })
            }
        }
    }

    /**
     * Shows the top panel and sets the icon and the two text lines. Text is translated
     * asynchronously, so the lines can update out of order with the icon.
     */
    private fun updateTopGuide(drawable: Drawable?, charSequence: String?, charSequence1: String?) {
        // The panel becomes visible on the first guidance event.
        if (mBinding.rlBikeTopGuide.visibility == View.GONE) {
            mBinding.rlBikeTopGuide.visibility = View.VISIBLE
        }
        // A null drawable keeps the previous icon.
        if (drawable != null) {
            mBinding.guidanceIcon.visibility = View.VISIBLE
            mBinding.guidanceIcon.setImageDrawable(drawable)
        }
        if (!charSequence.isNullOrEmpty()) {
            BaiduMapToolManager.getTransText(charSequence, object : BaseCallback<String>() {
                override fun callback(code: Int, t: String) {
                    // A translation that arrives after the activity has started finishing or has
                    // been destroyed is dropped.
                    if (!isDestroyed && !isFinishing) {
                        mBinding.guidanceTopTv.text = t
                        mBinding.guidanceTopTv.onFocusChangeListener
                    }
                }

            })
        }
        // An empty or null second line hides the bottom text instead of clearing it.
        if (!charSequence1.isNullOrEmpty()) {
            mBinding.guidanceBottomTv.visibility = View.VISIBLE
            BaiduMapToolManager.getTransText(charSequence1, object : BaseCallback<String>() {
                override fun callback(code: Int, t: String) {
                    if (!isDestroyed && !isFinishing) {
                        mBinding.guidanceBottomTv.text = t
                    }
                }

            })
        } else {
            mBinding.guidanceBottomTv.visibility = View.GONE
        }
    }

    /**
     * Callers pass either a distance or a time, with the other as "", so only one field changes
     * per call.
     */
    private fun updateBottomDisAndTime(distance: String?, time: String?) {
        // The panel is shown again only outside overview mode, so updates cannot undo the overview
        // toggle.
        if (mBinding.totalDistanceTime.visibility == View.GONE && !isOverView) {
            mBinding.totalDistanceTime.visibility = View.VISIBLE
        }
        // An empty value is skipped, and that field keeps its last text.
        if (!distance.isNullOrEmpty()) {
            BaiduMapToolManager.getTransText(distance, object : BaseCallback<String>() {
                override fun callback(code: Int, t: String) {
                    if (!isDestroyed && !isFinishing) {
                        mBinding.totalDistance.text = t
                    }
                }

            })
        }
        if (!time.isNullOrEmpty()) {
            BaiduMapToolManager.getTransText(time, object : BaseCallback<String>() {
                override fun callback(code: Int, t: String) {
                    if (!isDestroyed && !isFinishing) {
                        mBinding.totalDuration.text = t
                    }
                }
            })
        }
    }

    /**
     * The loop reposts itself first, so snapshots keep coming every 500 ms after the previous one,
     * even when the bitmap is null or a push is still running.
     */
    override fun onSnapshotReady(bitmap: Bitmap?) {
        mHandler.postDelayed(mSnapRunnable, 500)
        val deviceInfoModel = DeviceInfoDao.getDeviceInfoModel(DeviceDao.getCurrentDeviceMac())
        bitmap ?: return
        if (startSendFile) {
            return
        }
        startSendFile = true
        val resolution = deviceInfoModel.resolution
        // The intent's custom size overwrites entries 0 and 1 of the device resolution array, e.g.
        // w 240 and h 280 give [240, 280].
        if (w != -1 && h != -1) {
            resolution[0] = w
            resolution[1] = h
        }
        // screenType 0 is passed as true. The result comes back through covertBitmapLiveData.
        mViewModel.covertBitmap(
            bitmap,
            deviceInfoModel.screenType == 0,
            resolution,
            isFtpDevice
        )
    }

    /**
     * Picks the map of the active helper. If that map or its BaiduMap is missing, nothing is
     * reposted, so the loop stops until the next connect or map load.
     */
    private val mSnapRunnable = Runnable {
        var naviMap: MapView?
        if (BaiduMapMgr.getInstance().naviType == BaiduMapMgr.TYPE_WALK) {
            naviMap = WalkNavigateHelper.getInstance().naviMap
        } else {
            naviMap = BikeNavigateHelper.getInstance().naviMap
        }
        if (naviMap == null || naviMap.map == null) {
            return@Runnable
        }
        naviMap.map.snapshot(this@MapNaviGuideActivity)
    }

    /**
     * True only when the last device MAC has local type 9 and file-transfer support.
     */
    private fun isFtp(): Boolean {
        val lastDeviceMac = DeviceDao.getLastDeviceMac()
        val type = DeviceLocalSupports.getType(lastDeviceMac)
        val supportFileTrans = DeviceLocalSupports.isSupportFileTrans(lastDeviceMac)
        return type == 9 && supportFileTrans
    }

    /**
     * Hides every direct RelativeLayout child of a FrameLayout; other children, and views that are
     * not FrameLayouts, are left unchanged.
     */
    private fun setViewMargin(view: View) {
        if (view is FrameLayout) {
            if (view.childCount > 0 && view.childCount < 30000) {
                for (i in 0 until view.childCount) {
                    val view1 = view.getChildAt(i)
                    if (view1 is RelativeLayout) {
                        view1.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Finds a "向<direction>出发" phrase in the guidance text and sends its code: 0 北, 1 东北, 2 东, 3
     * 东南, 4 南, 5 西南, 6 西, 7 西北. For example, "向东南出发" matches the first array at index 1 and gives
     * 1*2+1 = 3, while "向西出发" matches the second array at index 3 and gives 6.
     */
    private fun checkInducedDirection(
        str1: String?,
        str2: String?
    ) {
        // Null parts count as empty strings.
        val value = (str1 ?: "") + (str2 ?: "")
        LogUtils.i(TAG, "checkInducedDirection value = $value")
        var index = -1
        if (!TextUtils.isEmpty(value)) {
            // return@run leaves the loop at the first match.
            run {
                directionFirstArray.forEachIndexed { i, str ->
                    if (value.contains("向${str}出发")) {
                        index = i
                        return@run
                    }
                }
            }
            LogUtils.i(TAG, "first contains = $index")
            // diagonal directions map to odd indices, cardinal ones to even
            if (index >= 0) {
                index = index * 2 + 1
            }
            // The cardinal directions are tried only when no diagonal direction matched.
            if (index < 0) {
                run {
                    directionSecondArray.forEachIndexed { i, str ->
                        if (value.contains("向${str}出发")) {
                            index = i
                            return@run
                        }
                    }
                }
                LogUtils.i(TAG, "second contains = $index")
                if (index >= 0) {
                    index *= 2
                }
            }
        }
        LogUtils.i(TAG, "checkInducedDirection index = $index")
        // The code is sent on every call that finds a phrase, with no comparison to the last code
        // sent; no match sends nothing.
        if (index >= 0) {
            ServiceManager.getDeviceService()
                .sendData(BleOrderManager.getWatchService().sendMapNaviDirection(index))
        }
    }

}
