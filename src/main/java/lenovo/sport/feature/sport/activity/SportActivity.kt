/*
 * Runs the live workout screen. It binds the sport service and receives sport data and GPS points
 * through binder listeners. It turns them into display strings and pushes them into configurable
 * data slots, the map overlay, voice announcements and a connected watch. Starting follows a
 * chain: initData either queries for an unfinished sport or calls initializeSport, the permission
 * chain from requestStepPermission also ends in initializeSport, and the service's onSportCreate
 * callback then starts step or location tracking. Pause, continue and stop can come from the
 * buttons, the service or the watch, and isSportPause, isResponseSendData and isFromDeviceStop
 * carry state between those paths.
 */
package lenovo.sport.feature.sport.activity

import android.Manifest
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.RotateAnimation
import android.widget.PopupWindow

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.DebouncingUtils
import com.bumptech.glide.Glide

import java.util.ArrayList

import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.EventMgr
import lenovo.sport.common.location.LocationUtils
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.permissions.PermissionsManager
import lenovo.sport.common.storage.SportMusicManager
import lenovo.sport.common.utils.NumberUtils.formatNumberToStr
import lenovo.sport.common.utils.SystemUtils
import lenovo.sport.commonui.dialog.CommonBottomTipDialog
import lenovo.sport.commonui.dialog.Loading2Dialog
import lenovo.sport.commonui.utils.CommonUtil
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.commonui.utils.UnitConvertUtils
import lenovo.sport.commonui.view.SlideUnlockView
import lenovo.sport.commonui.view.SportStopView
import lenovo.sport.commponent.Navigator
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.baidu.BaiduMapToolManager
import lenovo.sport.commponent.module.ble.BleOrderManager
import lenovo.sport.commponent.module.ble.DeviceSportStatus
import lenovo.sport.commponent.module.data.SportData
import lenovo.sport.commponent.module.device.DeviceState
import lenovo.sport.commponent.module.device.EventType
import lenovo.sport.commponent.module.device.OnEventListener
import lenovo.sport.commponent.module.sport.LocationEntity
import lenovo.sport.commponent.module.sport.SportCacheData
import lenovo.sport.commponent.module.sport.SportCourseEntity
import lenovo.sport.feature.sport.Constant
import lenovo.sport.feature.sport.R
import lenovo.sport.feature.sport.activity.music.SportAlbumListActivity
import lenovo.sport.feature.sport.dialog.MotionCalibrationDialog
import lenovo.sport.feature.sport.manager.BroadcastManager
import lenovo.sport.feature.sport.manager.SportServiceManger
import lenovo.sport.feature.sport.map.SportAMapFragment
import lenovo.sport.feature.sport.map.SportMapFragment
import lenovo.sport.feature.sport.utils.SportUtils
import lenovo.sport.feature.sport.viewmodel.SportViewModel
import lenovo.sport.module.play.MusicPlayListener
import lenovo.sport.module.play.MusicPlayManager
import lenovo.sport.module.play.models.MusicEntity
import lenovo.sport.module.step.ISportListener
import lenovo.sport.module.step.ISportStatusListener
import lenovo.sport.feature.sport.databinding.ActivitySportBinding

class SportActivity : BaseActivity<SportViewModel, ActivitySportBinding>() {

    /**
     * Set when the watch sends STOP. It makes onUnreasonableData end the sport without asking, and
     * makes onFinishData skip the motion calibration dialog.
     */
    private var isFromDeviceStop = false

    private var mPop: PopupWindow? = null
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Guards pause and continue: onPauseSport proceeds only while this is false and
     * onContinueSport only while it is true, so repeated button, service or watch events do not
     * run the slide animation twice.
     */
    private var isSportPause = false
    private var isLockScreen = false
    /**
     * Toggled by the voice button. While true, no pause, continue or end sounds are played and
     * checkBroadcast says nothing; the service is told separately through notifyVoice.
     */
    private var isMute = false

    /**
     * Show-type code per slot, using the mapping in showSportData (1 distance, 2 duration, 3 pace,
     * 4 speed, 5 calories, 6 heart rate, 7 climb, 9 altitude, 10 stride, 11 cadence, 12 steps).
     * showSportData stores the type whenever it draws a slot, and initViews replaces the defaults
     * for slots 1 to 4.
     */
    private var topShowType = 1
    private var data1ShowType = 3
    private var data2ShowType = 5
    private var data3ShowType = 6
    private var data4ShowType = 2
    private var data5ShowType = 10
    private var data6ShowType = 11
    private var data7ShowType = 7
    private var data8ShowType = 12
    private var data9ShowType = 9

    /**
     * Keeps startService and stopService from binding or unbinding twice, since several exit paths
     * and onDestroy all call stopService.
     */
    private var isBindService = false

    /**
     * Main-looper handler, used to re-enable a button 100 ms after its slide animation ends.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    private var indoorBgAnim: AnimationDrawable? = null

    //单位显示偏好设置
    private var isKm = true

    /**
     * Horizontal slide distance in pixels for the pause/continue buttons, 43 dp, set in initViews
     * before any click can use it.
     */
    private var moveValue = 0F

    /**
     * Announcement settings. broadcastType picks duration or distance mode. broadcastData is the
     * interval: checkBroadcast multiplies it by 60 in duration mode and by 1000 or 1609.344 in
     * distance mode. broadcastDistance counts the whole distance intervals already announced.
     */
    private var broadcastSwitch = false
    private var broadcastType = 0
    private var broadcastData = 0F
    private var broadcastDistance = 0
    /**
     * Prefix spoken before the distance in every announcement, set by setCurrentSportTitle.
     */
    private var broadcastTypeName = ""

    /**
     * Stays null or is removed for type 257, so every map call checks it first.
     */
    private var mapFragment: SportMapFragment<*, *>? = null
    /**
     * Taken from the launch intent and passed to startStep or startLocation; onStartSport starts
     * music only when it is above 0.
     */
    var startTimeStamp = 0L

    /**
     * Kept so onSportContinue and onDestroy can dismiss the too-short-sport dialog.
     */
    private var mUnreasonableDialog: CommonBottomTipDialog? = null

    //只是为了展示数据，不作任何业务逻辑处理，每次更新替换掉原始字符串，然后Bind到UI中
    private var mDuration = "--"
    /**
     * Kept as a number, not a string, because both the distance slot and the bottom bar pass it
     * through Km2Mile; 2350 m from the service becomes 2.35.
     */
    private var mDistance = 0F//单位km
    private var mPace = "--"
    private var mSpeed = "--"
    private var mCalories = "--"
    private var mHeartRate = "--"
    private var mCumulativeClimb = "--"
    private var mCumulativeDecline = "--"
    private var mAltitude = "--"
    private var mStride = "--"
    private var mCadence = "--"
    private var mStepCount = "--"

    //速度和配速的过滤阈值，随运动类型初始化
    private var speedThreshold = 999f
    /**
     * Read in onSportDataChange: a pace below this is shown as "--", just as a speed above
     * speedThreshold in km/h is. initViewLayout sets 70/51 for type 258 and 40/90 for other types.
     */
    private var paceThreshold = 1f
    /**
     * Whether the data grid is expanded to three rows; toggled by listDataOperate.
     */
    private var isExpanda = true
    /**
     * True while the music panel replaces the music icon; showControlView uses it to restore the
     * right one after the map view.
     */
    private var isShowMusic = false
    /**
     * Rotation of the album cover about its centre, one turn every 5 s, repeating; built on first
     * use by refreshMusicView.
     */
    private val musicAnim by lazy {
        val rotateAnimation = RotateAnimation(
            0f, 360f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f
        )
        // 设置动画持续时间
        rotateAnimation.duration = 5000
        // 动画的重复模式
        rotateAnimation.repeatMode = ObjectAnimator.INFINITE
        // 设置重复次数
        rotateAnimation.repeatCount = ObjectAnimator.INFINITE
        //动画完成后保持完成的状态
        rotateAnimation.fillAfter = true
        rotateAnimation
    }
    /**
     * Sport type code from the intent, 256 if absent. onSportDataCreate replaces it with the
     * service's type when they differ. 257 selects step tracking with no map or GPS, and 258
     * selects the cycling sounds, title and thresholds.
     */
    private var mType = 256

    private var isJumpSport = false
    /**
     * Set after the watch reconnects, so the next disconnect-status reply that is not 1 does not
     * send START. handlerDisConnectStatus clears it whenever it gets past its null check.
     */
    private var isReConnectDevice = false

    /**
     * Whether the watch is being synced. While false, watch status commands are ignored and no
     * status or live data is sent to the watch. Heart event type 3 sets it to true, and a
     * connection failure sets it to false.
     */
    private var isResponseSendData = false
    /**
     * Latest duration in seconds from the service, read by onStopSport to decide on the loading
     * dialog.
     */
    private var mSportDuration = 0

    private var mCourseActionPosition = -1
    /**
     * Reads the launch extras. param_2 true means an unfinished sport may exist, so the view model
     * is queried and the observer in addObserve decides how to go on, instead of starting at once.
     */
    override fun initData() {
        super.initData()
        mType = intent.getIntExtra("type", 256)
        startTimeStamp = intent.getLongExtra("timeStamp", 0)
        // param_1 defaults to true, so without that extra the watch is not synced until it reports
        // heart event type 3.
        isResponseSendData = !intent.getBooleanExtra("param_1", true)

        isJumpSport = intent.getBooleanExtra("param_2", false)

        setCurrentSportTitle()

        if (isJumpSport) {
            //恢复意外终止的运动
            mViewModel.hasUncompletedSport()
        } else {
            //初始化运动
            initializeSport()
        }
    }

    /**
     * Track points grouped into segments. onSportGps writes into it by group and index, and
     * refreshMap hands the whole list to the map fragment.
     */
    private val mLocationList = ArrayList<List<LocationEntity>>()
    /**
     * Final step of the non-resume path in initData and of the permission chain. It binds the
     * service, and the service's callbacks then drive the sport; registering the four listeners
     * here is what onDestroy undoes.
     */
    internal fun initializeSport() {
        //开启运动服务
        startService()

        //绑定运动数据监听
        SportServiceManger.registerSportListener(mSportListener)

        //绑定服务状态监听
        SportServiceManger.registerSportStatusListener(mISportStatusListener)

        //针对音乐播放的监听
        MusicPlayManager.registerProgressListener(progressListener)

        //绑定设备事件监听
        ServiceManager.getDeviceService().registerListener(
            mCallback,
            EventType.TYPE_DEVICE_STATE,
            EventType.TYPE_DEVICE_SPORT
        )

        //初始化用户的播报偏好
        broadcastType = BroadcastManager.getBroadcastFrequencyType()
        broadcastData = BroadcastManager.getBroadcastFrequencyData()
        //未初始化的播报时间或者距离
        if (broadcastData <= 0) {
            // Without a stored interval, duration mode falls back to 5 (an announcement every 300
            // s) and distance mode to 0.5 (every 500 m in km).
            broadcastData = if (broadcastType == BroadcastManager.TYPE_BROADCAST_DURATION) 5f else 0.5f
        }
        broadcastSwitch = BroadcastManager.getBroadcastFrequencySwitch()

        //获取是否是公里数模式
        isKm = UnitConvertUtils.getUnit() == 1
    }

    /**
     * Wires every control. Each data slot's value and label route to onClick, which handles the
     * top slot and slots 1 to 4.
     */
    override fun initViews() {
        mBinding.statusBarLayout.statusBar.layoutParams.height = UIHelper.getStatusBarHeight()

        moveValue = UIHelper.dp2px(43f).toFloat()

        mBinding.topTv.setOnClickListener {
            onClick(it)
        }
        mBinding.topUnitTv.setOnClickListener {
            onClick(it)
        }
        mBinding.data1Tv.setOnClickListener {
            onClick(it)
        }
        mBinding.data1UnitTv.setOnClickListener {
            onClick(it)
        }
        mBinding.data2Tv.setOnClickListener {
            onClick(it)
        }
        mBinding.data2UnitTv.setOnClickListener {
            onClick(it)
        }
        mBinding.data3Tv.setOnClickListener {
            onClick(it)
        }
        mBinding.data3UnitTv.setOnClickListener {
            onClick(it)
        }
        mBinding.data4Tv.setOnClickListener {
            onClick(it)
        }
        mBinding.data4UnitTv.setOnClickListener {
            onClick(it)
        }
        mBinding.data5Tv.setOnClickListener {
            onClick(it)
        }
        mBinding.data5UnitTv.setOnClickListener {
            onClick(it)
        }
        mBinding.data6Tv.setOnClickListener {
            onClick(it)
        }
        mBinding.data6UnitTv.setOnClickListener {
            onClick(it)
        }
        mBinding.data7Tv.setOnClickListener {
            onClick(it)
        }
        mBinding.data7UnitTv.setOnClickListener {
            onClick(it)
        }
        mBinding.data8Tv.setOnClickListener {
            onClick(it)
        }
        mBinding.data8UnitTv.setOnClickListener {
            onClick(it)
        }
        mBinding.data9Tv.setOnClickListener {
            onClick(it)
        }
        mBinding.data9UnitTv.setOnClickListener {
            onClick(it)
        }

        mBinding.ivPause.setOnClickListener {
            onPauseSport()
        }
        mBinding.ivContinue.setOnClickListener {
            onContinueSport()
        }
        // Toggles the data grid between one row and three rows, using the measured height of the
        // first row as the unit; a 60 px row gives 180 px expanded and 60 px collapsed.
        mBinding.listDataOperate.setOnClickListener {
            val layoutParams = mBinding.listDataScroll.layoutParams
            isExpanda = !isExpanda
            val drawable = ContextCompat.getDrawable(
                context, if (isExpanda) {
                    R.drawable.ic_jiantou_top
                } else {
                    R.drawable.ic_jiantou_bottom
                }
            )
            // Bounds are required here, because setCompoundDrawables draws a drawable at the
            // bounds it already has.
            drawable!!.setBounds(
                0,
                0,
                drawable.minimumWidth,
                drawable.minimumHeight
            )
            mBinding.listDataOperate.setCompoundDrawables(
                null,
                null,
                drawable,
                null
            )
            if (isExpanda) {
                layoutParams.height = mBinding.data1Layout.measuredHeight * 3
                mBinding.listDataOperate.text = getString(R.string.put_away)
            } else {
                layoutParams.height = mBinding.data1Layout.measuredHeight
                mBinding.listDataOperate.text = getString(R.string.open)
            }
            mBinding.listDataScroll.layoutParams = layoutParams
        }
        mBinding.ivMap.setOnClickListener {
            showMap()
        }
        mBinding.ivSportMapClose.setOnClickListener {
            showControlView()
        }
        mBinding.ivLock.setOnClickListener {
            onLockSport()
        }
        // Mute changes this screen's sounds and announcements directly; the service is told
        // through notifyVoice, and a remote failure is only logged.
        mBinding.ivVoice.setOnClickListener {
            isMute = !isMute
            mBinding.ivVoice.setImageResource(
                if (isMute) {
                    R.drawable.ic_sport_mute
                } else {
                    R.drawable.ic_sport_voice
                }
            )
            try {
                SportServiceManger.getServiceBinder()?.notifyVoice(isMute)
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }
        // Finishing the slide on the unlock bar runs onUnLockSport.
        mBinding.unlockLayout.setCallback(object : SlideUnlockView.UnlockCallback {
            override fun onUnlock() {
                onUnLockSport()
            }
        })
        // The stop view's finish callback only asks the service to stop; the screen closes later
        // from the service's finish callbacks.
        mBinding.ivStop.setCallback(object : SportStopView.FinishCallback {
            override fun onFinish() {
                onStopSport()
            }
        })

        mBinding.ivSportSet.setOnClickListener {
            Navigator.start(context, SportSettingActivity::class.java)
        }

        //初始化样式
        data1ShowType = if (mType == 259) {
            4
        } else {
            3
        }
        data2ShowType = 2
        data3ShowType = 5
        data4ShowType = 6

        //计步运动不显示地图入口
        mBinding.ivMap.visibility = if (257 == mType) {
            View.GONE
        } else {
            View.VISIBLE
        }

        //初始化运动类型显示
        initViewLayout()
        initMusicView()
    }

    /**
     * Switches between the step layout and the GPS layout for the current mType. onSportDataCreate
     * also calls it when the service reports a different type.
     */
    private fun initViewLayout() {
        //初始化默认的速度和配速
        speedThreshold = if (mType == 258) 70f else 40f
        paceThreshold = if (mType == 258) 51f else 90f
        if (257 == mType) {
            //地图不显示
            mBinding.gpsLayout.visibility = View.GONE
            mBinding.indoorRunDesc.visibility = View.VISIBLE
            mBinding.pauseContinueLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            mBinding.pauseContinueLayout.setPadding(0, UIHelper.dp2px(12f), 0, UIHelper.dp2px(12f))
            // Removes a map added by an earlier layout; commitAllowingStateLoss lets this run from
            // a service callback even after the state has been saved.
            mapFragment?.let {
                supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
            }
        } else {
            mBinding.indoorRunDesc.visibility = View.GONE
            mBinding.gpsLayout.visibility = View.VISIBLE
            mBinding.pauseContinueLayout.layoutParams.height = UIHelper.dp2px(120f)
            mBinding.pauseContinueLayout.setPadding(0, 0, 0, 0)

            initMapView()
        }
    }

    /**
     * Maps the tapped value or label to its slot index (0 for the top) and passes the slot's
     * current type to startSelectDataType.
     */
    private fun onClick(v: View) {
        if (v == mBinding.topTv || v == mBinding.topUnitTv) {
            startSelectDataType(topShowType, 0)
        } else if (v == mBinding.data1Tv || v == mBinding.data1UnitTv) {
            startSelectDataType(data1ShowType, 1)
        } else if (v == mBinding.data2Tv || v == mBinding.data2UnitTv) {
            startSelectDataType(data2ShowType, 2)
        } else if (v == mBinding.data3Tv || v == mBinding.data3UnitTv) {
            startSelectDataType(data3ShowType, 3)
        } else if (v == mBinding.data4Tv || v == mBinding.data4UnitTv) {
            startSelectDataType(data4ShowType, 4)
        }
    }

    /**
     * Gives the fragment the sport type and the sport view mode before adding it into
     * fl_map_container. Points arrive later through refreshMap, once the fragment is added.
     */
    private fun initMapView() {
        mapFragment = SportAMapFragment()
        mapFragment!!.sportType = mType
        mapFragment!!.initType(Constant.MAP_VIEW_TYPE_SPORT)
        supportFragmentManager.beginTransaction()
            .add(R.id.fl_map_container, mapFragment!!)
            .commitAllowingStateLoss()
    }

    override fun addObserve() {
        super.addObserve()

        // Album info that playMusic requests through the view model is handed to
        // SportAlbumPlayObserver.
        mViewModel.albumInfo.observe(this) {
            SportAlbumPlayObserver(it)
        }

        // Announcement setting changes arrive as a Triple of mode, interval and switch.
        EventMgr.sportPlaySetEvent.subscribe(this) {
            handlerPlaySetting(it)
        }

        // An empty result means there is nothing to resume, so the normal permission and start
        // chain runs. Otherwise the user chooses between giving up and continuing, and
        // SportDataTipCallback handles the choice.
        mViewModel.getHasUncompletedSportLiveData().observe(this) {
            if (it.isNullOrEmpty()) {
                //没有未完成的运动，直接跳转运动
                requestStepPermission()
            } else {
                val dialog = CommonBottomTipDialog(
                    this,
                    getString(R.string.tip144),
                    getString(R.string.sport_uncomplete_tip),
                    arrayOf(
                        getString(R.string.dialog_fangqi),
                        getString(R.string.string_continue)
                    )
                )
                dialog.setCallBack(SportDataTipCallback(it, this@SportActivity))
                dialog.show()
            }
        }
    }

    /**
     * Back is consumed without calling super, so the key does not leave the running sport screen.
     */
    override fun onBackPressed() {

    }

    /**
     * Unbinds the service, unregisters the four listeners registered in initializeSport and stops
     * music. It then closes the GPS popup and the too-short dialog, releases the TTS callback,
     * stops the indoor animation and unsubscribes from the settings event.
     */
    override fun onDestroy() {
        super.onDestroy()

        stopService()

        //解绑设备事件监听
        ServiceManager.getDeviceService().unregisterListener(mCallback)

        //解绑服务状态监听
        SportServiceManger.unregisterSportListener(mSportListener)

        //解绑运动状态监听
        SportServiceManger.unregisterSportStatusListener(mISportStatusListener)

        //解绑音乐播放状态
        MusicPlayManager.unregisterProgressListener(progressListener)
        //强杀音乐
        MusicPlayManager.finishPlay()

        //关闭GPS弱信号弹窗
        mPop?.dismiss()

        mUnreasonableDialog?.dismiss()

        //释放播报
        ServiceManager.getTtsService().removeCallback()

        //释放室内运动动画
        indoorBgAnim?.stop()

        //注销订阅
        EventMgr.sportPlaySetEvent.unsubscribe(this)
    }

    /**
     * Slides a button by moveValue over 200 ms and keeps it disabled while it moves; 100 ms after
     * the end it is enabled again. If isUpdateListener is set, it then sets the final visibility:
     * with isVisibility true, stop and continue are visible and pause is gone; with false, both
     * are invisible and pause is visible.
     */
    private fun startSportContinueOrPauseAnimate(
        view: View,
        moveValue: Float,
        isUpdateListener: Boolean, isVisibility: Boolean
    ) {
        view.isEnabled = false
        view.animate()
            .translationXBy(moveValue)
            .setDuration(200)
            .setUpdateListener {
                // The last frame reports an animated value of 1.0, which is how the end of the
                // slide is detected here.
                if (it.animatedValue == 1.0f) {
                    mHandler.postDelayed({
                        view.isEnabled = true
                    }, 100)

                    if (isUpdateListener) {
                        mBinding.ivStop.visibility =
                            if (isVisibility) View.VISIBLE else View.INVISIBLE
                        mBinding.ivContinue.visibility =
                            if (isVisibility) View.VISIBLE else View.INVISIBLE
                        mBinding.ivPause.visibility = if (isVisibility) View.GONE else View.VISIBLE
                    }
                }
            }
            .start()
    }

    /**
     * Device events. Connection state changes go to handlerConnectEvent. For sport events, code 0
     * carries a pair of type and heart rate, code 1 a pair whose first value is the watch's sport
     * status, and code 2 an Int disconnect-sync status.
     */
    private val mCallback = object : OnEventListener {
        override fun onEvent(type: EventType, code: Int, data: Any?) {
            when (type) {
                EventType.TYPE_DEVICE_STATE -> {
                    handlerConnectEvent(code)
                }

                EventType.TYPE_DEVICE_SPORT -> {
                    if (code == 0) {
                        //刷新心率UI
                        handlerHeartEvent(data as Pair<Int, Int>)
                    } else if (code == 1) {
                        /**
                         * 收到手表运动状态，如果是等于START，忽略即可
                         * @see lenovo.sport.commponent.module.ble.DeviceSportStatus.START_SPORT
                         */
                        val status = (data as Pair<Int, Int>).first
                        if (status == DeviceSportStatus.START_SPORT.status) return
                        handlerSportStatus(status)
                    } else if (code == 2) {
                        //处理app与手表的运动状态同步
                        handlerDisConnectStatus(data as Int)
                    }
                }

                else -> {
                }
            }
        }
    }

    /**
     * On reconnect it asks the watch for its disconnect status and sets isReConnectDevice, so the
     * reply does not auto-start. On failure or no connection it stops syncing and records the
     * disconnect time in epoch seconds in the service; a RemoteException is ignored.
     */
    private fun handlerConnectEvent(code: Int) {
        if (code == DeviceState.STATE_CONNECTED) {
            //重新连接后同步运动状态
            ServiceManager.getDeviceService().sendData(
                BleOrderManager.getWatchService().checkSportDisConnectStatus()
            )
            isReConnectDevice = true
        } else if (code == DeviceState.STATE_CONNECT_FAIL || code == DeviceState.STATE_NO_CONNECTION) {
            isResponseSendData = false
            try {
                SportServiceManger.getServiceBinder()
                    ?.onRecordDisConnectTime(System.currentTimeMillis() / 1000)
            } catch (e: RemoteException) {
            }
        }
    }

    /**
     * Type 2 is answered with APP_ANSWER, and only a positive heart rate is forwarded to the
     * service. Type 3 turns watch sync on and binds the current device MAC to the sport.
     */
    private fun handlerHeartEvent(data: Pair<Int, Int>) {
        val type = data.first
        if (type == 2) {
            ServiceManager.getDeviceService().sendData(
                BleOrderManager.getWatchService().sendSportStatus(
                    DeviceSportStatus.APP_ANSWER,
                    mType
                )
            )
            val heart = data.second
            if (heart > 0) {
                try {
                    SportServiceManger.getServiceBinder()?.onReceiveHeart(heart)
                } catch (e: RemoteException) {
                }
            }
        }
        if (type == 3) {
            isResponseSendData = true
            try {
                SportServiceManger.getServiceBinder()
                    ?.onBindDeviceMac(ServiceManager.getDeviceService().getCurrentDeviceMac())
            } catch (e: RemoteException) {
            }
        }
    }

    /**
     * Watch commands act only while syncing. They call the same pause and continue as the buttons
     * but with isNeedSendData false, so the command is not sent back to the watch. A watch STOP
     * sets isFromDeviceStop first, which changes how the finish callbacks close the screen.
     */
    private fun handlerSportStatus(state: Int) {
        if (!isResponseSendData) {
            return
        }
        if (state == DeviceSportStatus.CONTINUE_SPORT.status) {
            onContinueSport(false)
        } else if (state == DeviceSportStatus.STOP_SPORT.status) {
            isFromDeviceStop = true
            onStopSport()
        } else if (state == DeviceSportStatus.PAUSE_SPORT.status) {
            onPauseSport(false)
        }
    }

    /**
     * Returns if the service has no sport data. For status 1, the watch is told START only if the
     * sport's bound MAC is non-empty and equals the current device's, and STOP otherwise. Any
     * other status sends START only when no device is bound and this is not the reply to a
     * reconnect.
     */
    private fun handlerDisConnectStatus(status: Int) {
        val sportData = SportServiceManger.getSportData() ?: return
        val bindDeviceMac = sportData.otherEntity.bindDeviceMac
        if (status == 1) {
            //只有运动绑定的是当前手表才继续运动
            val isSameDevice = !TextUtils.isEmpty(bindDeviceMac) &&
                    bindDeviceMac == ServiceManager.getDeviceService().getCurrentDeviceMac()
            val isUnBindTimeout = sportData.otherEntity.unBindDeviceTime <= 0L ||
                    System.currentTimeMillis() / 1000 - sportData.otherEntity.unBindDeviceTime >= 60L
            ServiceManager.getDeviceService().sendData(
                BleOrderManager.getWatchService().sendSportStatus(
                    if (isSameDevice) DeviceSportStatus.START_SPORT else DeviceSportStatus.STOP_SPORT,
                    mType
                )
            )
        } else if (TextUtils.isEmpty(bindDeviceMac) && !isReConnectDevice) {
            ServiceManager.getDeviceService().sendData(
                BleOrderManager.getWatchService().sendSportStatus(
                    DeviceSportStatus.START_SPORT,
                    mType
                )
            )
        }
        isReConnectDevice = false
    }

    /**
     * Example: at 3.2 km with a 1 km interval, three intervals have been announced. Switching to
     * 0.5 km resets the count to 0, so the next update (6 intervals) gives one announcement and
     * stores 6, not six announcements.
     */
    private fun handlerPlaySetting(setting: Triple<Int, Float, Boolean>) {
        broadcastSwitch = setting.third
        val type = setting.first
        val data = setting.second
        //播报方式或间隔变化后重新计算里程播报进度
        if (type != broadcastType || data != broadcastData) {
            broadcastDistance = 0
        }
        broadcastType = type
        broadcastData = data
    }

    /**
     * Service lifecycle callbacks. Most of them post to the UI thread with runOnUiThread before
     * touching views or dialogs.
     */
    private val mISportStatusListener = object : ISportStatusListener.Stub() {
        override fun onSportCreate() {
            onStartSport()
        }

        // A continue from the service closes any open too-short dialog, then runs the normal
        // continue, which does nothing unless isSportPause is true.
        override fun onSportContinue() {
            mUnreasonableDialog?.dismiss()
            runOnUiThread {
                onContinueSport()
            }
        }

        // When the service's type differs from the intent's (as when resuming), the title, layout
        // and music follow the service's type. The course is then transferred. With a watch
        // connected, the disconnect status is requested if not yet syncing, and the connecting
        // device's MAC is bound otherwise.
        override fun onSportDataCreate() {
            val data = SportServiceManger.getSportData()
            if (data == null) return
            runOnUiThread {
                if (mType != data.type) {
                    mType = data.type
                    setCurrentSportTitle()

                    initViewLayout()

                    //开始播放缓存音乐
                    playMusic()
                }

                //传输课程
                SportServiceManger.getServiceBinder()?.transferCourseData()

                //处理与手表的逻辑
                if (ServiceManager.getDeviceService().isConnected()) {
                    if (!isResponseSendData) {
                        //同步运动状态
                        ServiceManager.getDeviceService().sendData(
                            BleOrderManager.getWatchService().checkSportDisConnectStatus()
                        )
                    } else {
                        try {
                            SportServiceManger.getServiceBinder()
                                ?.onBindDeviceMac(ServiceManager.getDeviceService().getConnectingMac())
                        } catch (e: RemoteException) {
                            e.printStackTrace()
                        }
                    }
                }

                //更新课程
                refreshCourseAction(data.courseRecord)
            }
        }

        // The sport was judged too short. After a watch stop it ends without asking, through
        // stopUnreasonableSport, unbinding and finish. Otherwise the user picks End or Continue in
        // a dialog handled by UnreasonableDataCallback. Any loading dialog from onStopSport is
        // closed first.
        override fun onUnreasonableData() {
            runOnUiThread {
                Loading2Dialog.dismissLoading()

                if (isFromDeviceStop) {
                    //手表结束的，直接关闭即可
                    onStopUnreasonableSport()
                    stopService()
                    finishSport()
                } else {
                    mUnreasonableDialog = CommonBottomTipDialog(
                        context,
                        "",
                        getString(R.string.string_sport_too_short_tip),
                        arrayOf(getString(R.string.string_end), getString(R.string.string_continue))
                    )
                    mUnreasonableDialog?.setCallBack(UnreasonableDataCallback(this@SportActivity))
                    mUnreasonableDialog?.show()
                }
            }
        }

        // For type 257 stopped from the phone, the screen stays open on the motion calibration
        // dialog. Other cases open the details screen, unbind and finish.
        override fun onFinishData() {
            val data = SportServiceManger.getSportData()
            if (data == null) return
            runOnUiThread {
                Loading2Dialog.dismissLoading()
                //如果不是手表直接结束的动作，需要进行运动校准
                if (data.type == 257 && !isFromDeviceStop) {
                    showMotionCalibrationDialog(data)
                    return@runOnUiThread
                }

                SportDetailsActivity.startSportDetailActivity(this@SportActivity, true, data)
                stopService()
                finishSport()
            }
        }

        override fun onSportPause() {
            runOnUiThread {
                onPauseSport()
            }
        }
    }

    /**
     * 运动数据监听
     */
    private val mSportListener: ISportListener = object : ISportListener.Stub() {
        override fun onSportDataChange(sportData: SportCacheData) {
            // Updates that arrive while finishing are dropped. mSportDuration is stored before the
            // UI hop, so onStopSport reads the newest value.
            if (isFinishing || isDestroyed) return
            mSportDuration = sportData.duration

            runOnUiThread {
                mDuration = CommonUtil.convertSecond(sportData.duration)
                mDistance = (sportData.distance / 1000.0f)
                // Zero pace, or a pace below paceThreshold, shows "--".
                mPace = if (sportData.pace == 0 || sportData.pace < paceThreshold) "--" else {
                    SportUtils.formatPace(sportData.pace)
                }
                // Speed arrives in m/s and ×3.6 gives km/h; 5 m/s becomes 18 km/h, formatted to
                // two decimals unless it is above speedThreshold.
                mSpeed =
                    if (sportData.speed == 0f || sportData.speed * 3.6f > speedThreshold) "--" else formatNumberToStr(
                        sportData.speed * 3.6f, 2
                    )
                //单位kcal
                mCalories = if (sportData.kcal == 0f) "--" else formatNumberToStr(
                    sportData.kcal, 2
                )
                //单位次/分
                mHeartRate = if (sportData.heart == 0) "--" else sportData.heart.toString()
                //累计爬升
                mCumulativeClimb =
                    if (sportData.climb == 0.0) "--" else formatNumberToStr(
                        sportData.climb, 2
                    )
                //累计下坡
                mCumulativeDecline =
                    if (sportData.decline == 0.0) "--" else formatNumberToStr(
                        sportData.decline, 2
                    )
                //海拔
                mAltitude =
                    if (sportData.altitude == 0.0) "--" else formatNumberToStr(
                        sportData.altitude, 2
                    )
                //步幅,步数>0，且步幅<200，否则默认为--
                mStride = if (sportData.step > 0 && (sportData.distance * 100) / sportData.step < 200) {
                    ((sportData.distance * 100) / sportData.step).toString()
                } else "--"
                //步频,步/分
                val cadenceValue: Int = (sportData.step / (sportData.duration / 60f)).toInt()
                // Stride, computed above, is centimetres per step (distance in metres × 100 /
                // steps): 1500 m over 2000 steps gives 75, and zero steps skips the division.
                // Cadence is steps per minute: 1800 steps over 600 s gives 180, and zero steps
                // gives 0, shown as "--".
                mCadence = if (cadenceValue <= 0) "--" else cadenceValue.toString()
                mStepCount = if (sportData.step == 0) "--" else sportData.step.toString()

                // Only the top slot and slots 1 to 4 are redrawn here; slots 5 to 9 keep their
                // last text.
                showSportData(topShowType, 0)
                showSportData(data1ShowType, 1)
                showSportData(data2ShowType, 2)
                showSportData(data3ShowType, 3)
                showSportData(data4ShowType, 4)
                // The map overlay shows distance, duration and calories in slots 10 to 12.
                showMapData()

                mBinding.distanceBottom.text = formatNumberToStr(
                    UnitConvertUtils.Km2Mile(mDistance), 2
                )
                mBinding.durationBottom.text = mDuration

                //只用跑步/骑行才有GPS信号
                if (sportData.type != 257) {
                    refreshGpsView(sportData.gpsAccuracy)
                }
                //播报
                checkBroadcast(sportData)

                //处理需要向手表回调数据
                if (isResponseSendData) {
                    // Live data goes to the watch only while syncing and while the link is up.
                    if (ServiceManager.getDeviceService().isConnected()) {
                        ServiceManager.getDeviceService().sendData(
                            BleOrderManager.getWatchService().sendSportData(sportData)
                        )
                    }
                }

                refreshCourseAction(sportData.courseRecord)
            }
        }

        // Null points are ignored. A point at an existing index replaces the old one and returns
        // without redrawing. A new index is appended to its group, a groupIndex past the end adds
        // a new group holding this point, and then the map is redrawn.
        override fun onSportGps(entity: LocationEntity?, groupIndex: Int, index: Int) {
            if (entity == null) return
            runOnUiThread {
                LogUtils.i(
                    TAG,
                    "location = ${entity.latitude} ; ${entity.longitude} ; $groupIndex ; $index"
                )
                when {
                    groupIndex < mLocationList.size -> {
                        when {
                            index < mLocationList[groupIndex].size -> {
                                (mLocationList[groupIndex] as MutableList)[index] = entity
                                return@runOnUiThread
                            }

                            else -> {
                                (mLocationList[groupIndex] as MutableList).add(entity)
                            }
                        }
                    }

                    else -> {
                        mLocationList.add(mutableListOf(entity))
                    }
                }
                refreshMap()
            }
        }
    }

    /**
     * Looks up the label and current string for showType and writes them into the slot given by
     * direction. For the top slot and slots 1 to 9 it also stores the type, so the next update
     * keeps it; map slots 10 to 12 store nothing. An unknown showType such as 8 writes empty text
     * and label, and an unknown direction falls back to slot 9.
     */
    private fun showSportData(showType: Int, direction: Int) {
        var value = ""
        val unit: String
        when (showType) {
            1 -> {
                unit = getString(if (isKm) R.string.unit_gongli else R.string.mile)
                value = formatNumberToStr(
                    UnitConvertUtils.Km2Mile(mDistance), 2
                )
            }

            2 -> {
                unit = getString(R.string.sport_total_duration)
                value = mDuration
            }

            3 -> {
                unit = getString(R.string.sport_real_time_pace)
                value = mPace
            }

            4 -> {
                unit = getString(R.string.sport_real_time_speed)
                value = mSpeed
            }

            5 -> {
                unit = getString(R.string.tip_21_0625_liu_2)
                value = mCalories
            }

            6 -> {
                unit = getString(R.string.home_xinlv)
                value = mHeartRate
            }

            7 -> {
                unit = getString(R.string.sport_leijipasheng)
                value = mCumulativeClimb
            }

            9 -> {
                unit = getString(R.string.sport_altitude)
                value = mAltitude
            }

            10 -> {
                unit = getString(R.string.sport_stride)
                value = mStride
            }

            11 -> {
                unit = getString(R.string.sport_pingjunbuping)
                value = mCadence
            }

            12 -> {
                unit = getString(R.string.tip_21_0113_2)
                value = mStepCount
            }

            else -> unit = ""
        }

        when (direction) {
            0 -> {
                mBinding.topTv.text = value
                mBinding.topUnitTv.text = unit
                topShowType = showType
            }

            1 -> {
                mBinding.data1Tv.text = value
                mBinding.data1UnitTv.text = unit
                data1ShowType = showType
            }

            2 -> {
                mBinding.data2Tv.text = value
                mBinding.data2UnitTv.text = unit
                data2ShowType = showType
            }

            3 -> {
                mBinding.data3Tv.text = value
                mBinding.data3UnitTv.text = unit
                data3ShowType = showType
            }

            4 -> {
                mBinding.data4Tv.text = value
                mBinding.data4UnitTv.text = unit
                data4ShowType = showType
            }

            5 -> {
                mBinding.data5Tv.text = value
                mBinding.data5UnitTv.text = unit
                data5ShowType = showType
            }

            6 -> {
                mBinding.data6Tv.text = value
                mBinding.data6UnitTv.text = unit
                data6ShowType = showType
            }

            7 -> {
                mBinding.data7Tv.text = value
                mBinding.data7UnitTv.text = unit
                data7ShowType = showType
            }

            8 -> {
                mBinding.data8Tv.text = value
                mBinding.data8UnitTv.text = unit
                data8ShowType = showType
            }

            9 -> {
                mBinding.data9Tv.text = value
                mBinding.data9UnitTv.text = unit
                data9ShowType = showType
            }

            10 -> {
                mBinding.map1Tv.text = value
                mBinding.map1UnitTv.text = unit
            }

            11 -> {
                mBinding.map2Tv.text = value
                mBinding.map2UnitTv.text = unit
            }

            12 -> {
                mBinding.map3Tv.text = value
                mBinding.map3UnitTv.text = unit
            }

            else -> {
                mBinding.data9Tv.text = value
                mBinding.data9UnitTv.text = unit
                data9ShowType = showType
            }
        }
    }

    /**
     * Called from onSportCreate once the service is up. Type 257 starts step counting and other
     * types start location tracking, both with the launch timestamp; music starts only when a
     * timestamp was passed.
     */
    private fun onStartSport() {
        setCurrentSportTitle()
        if (257 == mType) {
            SportServiceManger.getServiceBinder()?.startStep(mType, startTimeStamp)
        } else {
            SportServiceManger.getServiceBinder()?.startLocation(mType, startTimeStamp)
        }
        if (startTimeStamp > 0) {
            playMusic()
        }
    }

    /**
     * 锁定运动
     */
    private fun onLockSport() {
        // Slides the control row off to the left by the window width and moves the unlock bar the
        // same way in 50 ms. On that animation's last frame, if the bar was still hidden, it is
        // shown and slid back in over 200 ms, ending at its original position.
        val offsetWidth = UIHelper.getWindowWidth(this)
        mBinding.pauseContinueLayout.visibility = View.INVISIBLE
        mBinding.pauseContinueLayout.animate().translationXBy(-1 * offsetWidth.toFloat()).start()
        mBinding.unlockLayout.animate().translationXBy(-1 * offsetWidth.toFloat()).setDuration(50)
            .setUpdateListener {
                if (it.animatedValue == 1.0f && mBinding.unlockLayout.visibility == View.GONE) {
                    mBinding.unlockLayout.visibility = View.VISIBLE
                    mBinding.unlockLayout.animate().translationXBy(offsetWidth.toFloat())
                        .setDuration(200).start()
                }
            }.start()
        isLockScreen = true
    }

    /**
     * 解锁运动
     */
    private fun onUnLockSport() {
        // Reverses onLockSport. The unlock bar slides out to the right over 200 ms and, on its
        // last frame, is hidden and moved back by the window width, so its offset is back where
        // lock expects it. The control row slides back in.
        val offsetWidth = UIHelper.getWindowWidth(this)
        mBinding.unlockLayout.animate().translationXBy(offsetWidth.toFloat()).setDuration(200)
            .setUpdateListener {
                if (it.animatedValue == 1.0f && mBinding.unlockLayout.visibility == View.VISIBLE) {
                    mBinding.unlockLayout.visibility = View.GONE
                    mBinding.unlockLayout.animate().translationXBy(-1 * offsetWidth.toFloat())
                        .start()
                }
            }.start()
        mBinding.pauseContinueLayout.visibility = View.VISIBLE
        mBinding.pauseContinueLayout.animate().translationXBy(offsetWidth.toFloat())
            .setDuration(200).start()
        isLockScreen = false
    }

    /**
     * Rejected for taps within 600 ms of the last accepted one, when already paused, or when the
     * service is not bound. Otherwise it swaps the buttons, plays the pause sound when
     * announcements are on and not muted, and pauses the service. Unless the watch asked for the
     * pause, it sends PAUSE to a syncing watch.
     */
    private fun onPauseSport(isNeedSendData: Boolean = true) {
        if (!DebouncingUtils.isValid(mBinding.ivPause, 600)) {
            return
        }
        if (isSportPause || SportServiceManger.getServiceBinder() == null) {
            return
        }
        isSportPause = true

        mBinding.ivPause.visibility = View.GONE
        mBinding.ivStop.visibility = View.VISIBLE
        mBinding.ivContinue.visibility = View.VISIBLE

        // Continue slides left and stop slides right, each by moveValue, and both stay visible.
        startSportContinueOrPauseAnimate(mBinding.ivContinue, moveValue * -1, true, true)
        startSportContinueOrPauseAnimate(mBinding.ivStop, moveValue, true, true)
        if (broadcastSwitch && !isMute) {
            setMediaPlay(
                if (mType == 258) {
                    R.raw.sport_ride_pause
                } else {
                    R.raw.sport_run_pause
                }
            )
        }
        try {
            SportServiceManger.getServiceBinder()?.pauseSport()
        } catch (e: RemoteException) {
            e.printStackTrace()
        }

        //告诉手表运动状态发生变化
        if (isNeedSendData && isResponseSendData) {
            ServiceManager.getDeviceService().sendData(
                BleOrderManager.getWatchService().sendSportStatus(
                    DeviceSportStatus.PAUSE_SPORT,
                    mType
                )
            )
        }
    }

    /**
     * Mirror of onPauseSport, with the same guards in the opposite state and its own 600 ms
     * debounce on the continue button. The buttons slide back and end hidden with pause shown;
     * then the service continues, and a syncing watch gets CONTINUE unless it asked itself.
     */
    internal fun onContinueSport(isNeedSendData: Boolean = true) {
        if (!DebouncingUtils.isValid(mBinding.ivContinue, 600)) {
            return
        }
        if (!isSportPause || SportServiceManger.getServiceBinder() == null) {
            return
        }
        isSportPause = false


        startSportContinueOrPauseAnimate(mBinding.ivContinue, moveValue, true, false)
        startSportContinueOrPauseAnimate(mBinding.ivStop, moveValue * -1, true, false)

        if (broadcastSwitch && !isMute) {
            setMediaPlay(
                if (mType == 258) {
                    R.raw.sport_ride_continue
                } else {
                    R.raw.sport_run_continue
                }
            )
        }
        try {
            SportServiceManger.getServiceBinder()?.continueSport()
        } catch (e: RemoteException) {
            e.printStackTrace()
        }

        //告诉手表运动状态发生变化
        if (isNeedSendData && isResponseSendData) {
            ServiceManager.getDeviceService().sendData(
                BleOrderManager.getWatchService().sendSportStatus(
                    DeviceSportStatus.CONTINUE_SPORT,
                    mType
                )
            )
        }
    }

    /**
     * Only asks the service to stop; the screen ends later in onFinishData or onUnreasonableData.
     * Sports longer than 1200 s show a loading dialog meanwhile: 1201 s shows it, 1200 s does not.
     */
    private fun onStopSport() {
        if (mSportDuration > 20 * 60) {
            //大于20分钟以上，则显示正在查询弹窗
            Loading2Dialog.showLoading(context)
        }
        try {
            SportServiceManger.getServiceBinder()?.stopSport()
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    /**
     * Asks the service to end a sport judged too short; a RemoteException is only printed.
     */
    internal fun onStopUnreasonableSport() {
        try {
            SportServiceManger.getServiceBinder()?.stopUnreasonableSport()
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    /**
     * Type 258 uses the cycling prefix, and every other type uses the generic sport prefix.
     */
    private fun setCurrentSportTitle() {
        broadcastTypeName =
            if (mType == 258) getString(R.string.cycling) else getString(R.string.main_yundong)
    }

    private fun startService() {
        if (!isBindService) {
            isBindService = true
            //开启运动服务
            SportServiceManger.bindSportService()
        }
    }

    internal fun stopService() {
        if (isBindService) {
            isBindService = false
            SportServiceManger.unBindSportService()
        }
    }

    /**
     * Stops music and speech, plays the end sound when announcements are on and not muted, sends
     * STOP to a syncing watch and closes the screen. Unbinding is left to the callers and
     * onDestroy.
     */
    internal fun finishSport() {
        MusicPlayManager.finishPlay()
        ServiceManager.getTtsService().stopPlay()

        //播放内置铃声
        if (broadcastSwitch && !isMute) {
            setMediaPlay(
                if (mType == 258) {
                    R.raw.sport_ride_end
                } else {
                    R.raw.sport_run_end
                }
            )
        }

        //发送结束状态结束手表的服务
        if (isResponseSendData) {
            ServiceManager.getDeviceService().sendData(
                BleOrderManager.getWatchService().sendSportStatus(
                    DeviceSportStatus.STOP_SPORT,
                    mType
                )
            )
        }
        finish()
    }

    /**
     * 选择展示数据类型后刷新对应的位置
     */
    private val selectTypeResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.let { mIntentData ->
                val showType = mIntentData.getIntExtra(
                    "showType",
                    3
                )
                val dataType = mIntentData.getIntExtra(
                    "dataType",
                    0
                )
                showSportData(showType, dataType)
            }
        }

    private fun startSelectDataType(showType: Int, dataType: Int) {
    }

    /**
     * 展示GPS提醒
     */
    private fun showGpsPopupWindow() {
        // The popup is created once and reused. It appears 20 px below the GPS indicator, takes no
        // focus and ignores outside touches; refreshGpsView closes it when the signal returns.
        if (mPop != null) {
            if (!mPop!!.isShowing) {
                mPop?.showAsDropDown(mBinding.gpsLayout, 0, 20)
            }
            return
        }
        val view = layoutInflater.inflate(R.layout.layout_gps_pop, null)
        mPop = PopupWindow(
            view,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        mPop?.isOutsideTouchable = false
        mPop?.isFocusable = false
        mPop?.showAsDropDown(mBinding.gpsLayout, 0, 20)
    }

    /**
     * Passes the recorded distance to the calibration dialog; ShowMotionCalibrationCallback
     * decides what happens after calibration.
     */
    private fun showMotionCalibrationDialog(sportData: SportData) {
        val dialog = MotionCalibrationDialog(
            context, sportData.distance,
            ShowMotionCalibrationCallback(
                sportData, this
            )
        )
        dialog.show()
    }

    /**
     * 变更位置
     */
    private fun changeGpsPosition(isMusic: Boolean) {
        // Acts only while the GPS indicator is shown. It re-anchors the indicator's top and bottom
        // constraints in topLayout to the music icon when isMusic is true, and to the settings
        // icon otherwise.
        if (mBinding.gpsLayout.visibility != View.VISIBLE) return

        val topId = if (isMusic) R.id.iv_music else R.id.iv_sport_set

        val constraintSet = ConstraintSet()
        constraintSet.clone(mBinding.topLayout)
        constraintSet.connect(R.id.gps_layout, ConstraintSet.TOP, topId, ConstraintSet.TOP)
        constraintSet.connect(R.id.gps_layout, ConstraintSet.BOTTOM, topId, ConstraintSet.BOTTOM)
        constraintSet.applyTo(mBinding.topLayout)
    }

    /**
     * 1、已有选中的歌曲则继续播放
     * 2、否则加载上一次的播放专辑
     */
    private fun playMusic() {
        // Does nothing while music is already playing. A positive music id means a song is loaded
        // but not playing, so playPause resumes it. The album fetch result is handled by the
        // albumInfo observer in addObserve.
        if (MusicPlayManager.isPlaying()) {
            return
        }
        if (MusicPlayManager.getPlayMusicId() > 0) {
            MusicPlayManager.playPause()
            return
        }

        val albumId = SportMusicManager.getAlbumId()
        if (albumId > 0) {
            // 获取专辑信息
            mViewModel.getSportAlbumInfo(albumId)
        }
    }

    /**
     * 运动语音播报
     */
    private fun checkBroadcast(sportData: SportCacheData) {

        //只要开启运动，就尝试播放
        if (broadcastSwitch && !isMute && SportServiceManger.isSportRunning()) {

            // Runs on every data update, and only while the service reports the sport as running.
            // For types other than 257, a lost signal (accuracy -1) is warned about when the
            // duration is a positive multiple of 300 s. A non-positive interval returns before any
            // of this, the GPS warning included.
            if (broadcastData <= 0) return

            val value = StringBuilder()

            //服务传来的距离单位为米，先转为公里，再转换成对应单位
            val tempValue = UnitConvertUtils.Km2Mile(sportData.distance / 1000f)
            // Whole values are spoken without decimals: 3.0 becomes "3", while 3.25 keeps two
            // decimals.
            val formatDistance = "${
                if ((tempValue - tempValue.toInt()) * 100 <= 0) tempValue.toInt().toString()
                else formatNumberToStr(tempValue, 2)
            }"

            //1、判断GPS信号是否丢失，只有运动类型为室外跑/骑行才需要判断
            if (sportData.type != 257 && sportData.duration > 0 && sportData.duration % 300 == 0 && sportData.gpsAccuracy == -1) {
                //每5分钟提示一次信号丢失
                value.append(getString(R.string.gps_weak_signal))
            }

            // The sport prefix followed by the formatted distance; both announcement templates
            // include it.
            val mBroadcast = StringBuilder()
            mBroadcast.append(broadcastTypeName).append(formatDistance)

            //2、表示时间播报
            if (broadcastType == BroadcastManager.TYPE_BROADCAST_DURATION) {
                // Fires when the elapsed seconds are a multiple of interval × 60; with 5 that is
                // 300 s, 600 s and so on. A second that never arrives in an update is not caught
                // up.
                if (sportData.duration > 0 && sportData.duration % (broadcastData * 60) == 0f) {
                    value.append(
                        getString(
                            if (isKm) R.string.sport_broadcast_duration else R.string.sport_broadcast_duration_mile,
                            mBroadcast.toString(), SportUtils.getDurationDesc(this, sportData.duration)
                        )
                    )
                }
            }
            //3、表示里程播报
            else if (broadcastType == BroadcastManager.TYPE_BROADCAST_DISTANCE) {
                //播报间隔换算为米
                val broadcastDistance =
                    if (isKm) broadcastData * 1000 else broadcastData * 1609.344f
                //获取进度
                val distanceDifference: Int = (sportData.distance / broadcastDistance).toInt()
                // Counts whole intervals covered. The local broadcastDistance is the interval in
                // metres, while this.broadcastDistance is the count already announced. With 0.5 km
                // (500 m) and 1260 m, 1260 / 500 = 2.52 gives 2; if 1 was announced before, this
                // announces and stores 2.
                if (sportData.distance > 0 && distanceDifference > this.broadcastDistance) {
                    LogUtils.i(
                        TAG,
                        "distanceDifference = $distanceDifference ; distance = ${sportData.distance} ; broadcastData = $broadcastData ; broadcastDistance = ${this.broadcastDistance}"
                    )
                    // The longer template, which adds the latest split duration, needs split data
                    // and at least 1500 m covered (2414 m in miles). Otherwise only the distance
                    // and total time are spoken.
                    if ((if (isKm) sportData.paceData != null else sportData.milePaceData != null) && sportData.distance >= if (isKm) 1500 else 2414) {
                        value.append(
                            getString(
                                if (isKm) R.string.sport_broadcast_distance_2 else R.string.sport_broadcast_distance_2_mile,
                                mBroadcast.toString(),
                                SportUtils.getDurationDesc(this, sportData.duration),
                                SportUtils.getDurationDesc(
                                    this, if (isKm) {
                                        sportData.paceData?.duration ?: 0
                                    } else {
                                        sportData.milePaceData?.duration ?: 0
                                    }
                                )
                            )
                        )
                    } else {
                        value.append(
                            getString(
                                if (isKm) R.string.sport_broadcast_distance_1 else R.string.sport_broadcast_distance_1_mile,
                                mBroadcast.toString(),
                                SportUtils.getDurationDesc(this, sportData.duration)
                            )
                        )
                    }
                    this.broadcastDistance = distanceDifference
                }
            }

            if (value.isNotEmpty()) {
                // Speech is in Chinese when the system language code contains "zh", and in English
                // otherwise.
                BaiduMapToolManager.startTtsPlay(
                    value.toString(),
                    if (SystemUtils.getLanguage().language.contains("zh")) "zh" else "en"
                )
            }
        }
    }

    /**
     * -1 means signal lost: first icon and the warning popup. 0 and 1 set their icons and close
     * the popup, and any other value leaves the view unchanged.
     */
    private fun refreshGpsView(accuracy: Int) {
        if (isDestroyed || isFinishing) {
            return
        }
        if (accuracy == -1) {
            //信号丢失
            mBinding.gpsStatus.setImageResource(R.drawable.img_gps_1)
            showGpsPopupWindow()
        } else if (accuracy == 0) {
            //有信号，关闭弹窗
            mBinding.gpsStatus.setImageResource(R.drawable.img_gps_2)
            mPop?.dismiss()
        } else if (accuracy == 1) {
            //有信号，关闭弹窗
            mBinding.gpsStatus.setImageResource(R.drawable.img_gps_3)
            mPop?.dismiss()
        }
    }

    /**
     * 配置音乐相关ui
     */
    private fun initMusicView() {
        // The icon, cover and title all open the album list. The title scrolls as a marquee, which
        // needs single line, selection and focusability set.
        mBinding.ivMusic.setOnClickListener {
            Navigator.start(context, SportAlbumListActivity::class.java)
        }
        mBinding.ivMusicCover.setOnClickListener {
            Navigator.start(context, SportAlbumListActivity::class.java)
        }
        mBinding.tvMusicName.setOnClickListener {
            Navigator.start(context, SportAlbumListActivity::class.java)
        }
        mBinding.tvMusicName.ellipsize = TextUtils.TruncateAt.MARQUEE
        mBinding.tvMusicName.setSingleLine(true)
        mBinding.tvMusicName.isSelected = true
        mBinding.tvMusicName.isFocusable = true
        mBinding.tvMusicName.isFocusableInTouchMode = true
        mBinding.flMusicPlay.setOnClickListener {
            MusicPlayManager.playPause()
        }
        mBinding.flMusicPre.setOnClickListener {
            MusicPlayManager.playPre()
        }
        mBinding.flMusicNext.setOnClickListener {
            MusicPlayManager.playNext()
        }
    }

    /**
     * Only play-state changes are handled here. The panel hides when playback stopped and no song
     * is loaded (id -1). Otherwise it shows the current song and the GPS indicator moves next to
     * the settings icon.
     */
    private val progressListener = object : MusicPlayListener {
        override fun onProgressChange(progress: Int, duration: Int) {

        }

        override fun onCompletion() {
        }

        override fun onPrepared() {
        }

        override fun onMusicPlayStateChange(isPlay: Boolean, musicId: Long) {
            if (!isPlay && MusicPlayManager.getPlayMusicId() == -1L) {
                mBinding.ivMusic.visibility = View.VISIBLE
                isShowMusic = false
                mBinding.clMusicLayout.visibility = View.GONE
                mBinding.ivMusicCover.clearAnimation()
                changeGpsPosition(true)
            } else {
                mBinding.ivMusic.visibility = View.INVISIBLE
                isShowMusic = true
                mBinding.clMusicLayout.visibility = View.VISIBLE
                refreshMusicView(musicId, MusicPlayManager.getPlayList(), isPlay)
                changeGpsPosition(false)
            }
        }
    }

    /**
     * Finds the entry with musicId and updates cover, title and play icon. Previous is disabled on
     * the first song and next on the last, so a one-song list disables both. The cover rotates
     * only while playing, and an id not in the list changes nothing.
     */
    private fun refreshMusicView(musicId: Long, musicList: List<MusicEntity>, isPlay: Boolean) {
        musicList.forEachIndexed { index, entity ->
            if (entity.musicId == musicId) {
                Glide.with(this).load(entity.imgUrl).into(mBinding.ivMusicCover)
                mBinding.tvMusicName.text = entity.name
                mBinding.ivMusicPlay.setBackgroundResource(
                    if (isPlay) R.drawable.ic_music_stop else R.drawable.ic_music_play
                )

                if (index == 0) {
                    mBinding.ivMusicPre.setBackgroundResource(R.drawable.ic_music_upgray)
                    mBinding.flMusicPre.isEnabled = false
                } else {
                    mBinding.ivMusicPre.setBackgroundResource(R.drawable.ic_music_up)
                    mBinding.flMusicPre.isEnabled = true
                }

                if (index == musicList.size - 1) {
                    mBinding.ivMusicNext.setBackgroundResource(R.drawable.ic_music_downgray)
                    mBinding.flMusicNext.isEnabled = false
                } else {
                    mBinding.ivMusicNext.setBackgroundResource(R.drawable.ic_music_down)
                    mBinding.flMusicNext.isEnabled = true
                }

                if (isPlay) {
                    mBinding.ivMusicCover.startAnimation(musicAnim)
                } else {
                    mBinding.ivMusicCover.clearAnimation()
                }
            }
        }
    }

    /**
     * ACTIVITY_RECOGNITION is requested only from Android Q on. After that, type 257 starts
     * directly and other types go on to the GPS check. A denial shows a tip dialog, and dismissing
     * it still calls initializeSport.
     */
    internal fun requestStepPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
            !PermissionsManager.checkPermission(
                Manifest.permission.ACTIVITY_RECOGNITION,
            )
        ) {
            PermissionsManager.queryPermission(object : PermissionsManager.Callback() {
                override fun onGranted() {
                    if (257 == mType) {
                        initializeSport()
                    } else {
                        checkGps()
                    }
                }

                override fun onDenied() {
                    showPermissionTip(
                        getString(R.string.sport_step_permission_title),
                        getString(R.string.sport_step_permission_content)
                    )
                }
            }, Manifest.permission.ACTIVITY_RECOGNITION)
            return
        }
        if (257 == mType) {
            initializeSport()
        } else {
            checkGps()
        }
    }

    /**
     * With GPS off, a dialog offers the GPS settings and starts the sport when dismissed; with GPS
     * on, location permissions are checked next.
     */
    private fun checkGps() {
        if (!LocationUtils.isGpsEnabled()) {
            showGpsTipDialog()
            return
        } else {
            checkPermissions()
        }
    }

    /**
     * Coarse and fine location must both be granted before moving on to background location.
     */
    private fun checkPermissions() {
        val permissions = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
        )
        if (PermissionsManager.checkPermission(*permissions)) {
            checkBackgroundLocationPermission()
        } else {
            PermissionsManager.queryPermission(object : PermissionsManager.Callback() {
                override fun onGranted() {
                    checkBackgroundLocationPermission()
                }

                override fun onDenied() {
                    showPermissionTip(
                        getString(R.string.sport_location_permission_title),
                        getString(R.string.permission_tip_01)
                    )
                }
            }, *permissions)
        }
    }

    /**
     * Background location is a separate runtime permission from Android Q on; earlier versions go
     * straight to initializeSport.
     */
    private fun checkBackgroundLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
            !PermissionsManager.checkPermission(
                Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            )
        ) {
            PermissionsManager.queryPermission(object : PermissionsManager.Callback() {
                override fun onGranted() {
                    initializeSport()
                }

                override fun onDenied() {
                    showPermissionTip(
                        getString(R.string.sport_location_permission_title),
                        getString(R.string.permission_tip_01)
                    )
                }
            }, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            return
        } else {
            initializeSport()
        }
    }

    /**
     * The callback opens the app's settings page. Dismissing the dialog starts the sport anyway,
     * with whatever permissions are granted.
     */
    private fun showPermissionTip(title: String, content: String) {
        val dialog = CommonBottomTipDialog(
            this, title, content, arrayOf(
                getString(R.string.tip40), getString(R.string.setting_permission)
            )
        )
        dialog.setCallBack { AppUtils.launchAppDetailsSettings() }
        dialog.setOnDismissListener { initializeSport() }
        dialog.show()
    }

    private fun showGpsTipDialog() {
        val dialog = CommonBottomTipDialog(
            this, getString(R.string.tip32), getString(R.string.tip31), arrayOf(
                getString(R.string.tip40), getString(R.string.tip33)
            )
        )
        dialog.setCallBack { LocationUtils.openGpsSettings() }
        dialog.setOnDismissListener { initializeSport() }
        dialog.show()
    }

    /**
     * Skipped while finishing, without a map fragment, before the fragment is added, or before any
     * point has arrived. Otherwise the whole point list is passed to the map on each redraw.
     */
    private fun refreshMap() {
        if (isDestroyed || isFinishing) return
        if (mapFragment != null && mapFragment!!.isAdded && CollectionUtils.isNotEmpty(mLocationList)) {
            mapFragment?.initSportTrail(mLocationList)
            mapFragment?.refreshMap(mLocationList)
        }
    }

    /**
     * An empty action list hides the plan panel. Otherwise the top slot becomes a countdown for
     * the current course action and the panel shows its position, name, length and heart-rate
     * range.
     */
    private fun refreshCourseAction(courseRecord: SportCourseEntity) {
        if (courseRecord.courseActionDetailList.isEmpty()) {
            mBinding.planLayout.visibility = View.GONE
            return
        }
        val totalSize: Int = courseRecord.courseActionDetailList.size
        val currentPosition: Int = courseRecord.coursePosition
        // All actions are done. The finish text and the total course duration replace the plan
        // text and the top value, and this branch leaves planLayout's visibility as it was.
        if (currentPosition == totalSize) {
            mBinding.planDesc.text =
                "${currentPosition} / $totalSize${"  "}${getString(R.string.run_goal_finish_tip)}"
            mBinding.progressBar.progress = 0
            showSportData(2, 0)
            mBinding.topTv.text = CommonUtil.convertMinuteSecond(courseRecord.courseDuration)
            return
        }
        mBinding.planLayout.visibility = View.VISIBLE
        val list = courseRecord.courseActionDetailList
        // A position past the end uses the last action instead of indexing out of range.
        val detail =
            if (currentPosition >= totalSize) list[totalSize - 1] else list[currentPosition]

        // Length of the current action in seconds: count × actionCount + rest, so 30 × 2 + 20 = 80
        // s, shown as 1 min 20 s. The progress bar is filled by courseDuration.
        val totalTime = (detail.count * detail.actionCount) + detail.rest
        mBinding.progressBar.max = totalTime
        mBinding.progressBar.progress = courseRecord.courseDuration

        val minute = totalTime / 60
        val second = totalTime % 60
        val builder = StringBuilder()
        // Positions are shown 1-based: position 0 of 4 reads "1 / 4".
        builder.append("${currentPosition + 1} / $totalSize")
            .append("  ").append(detail.name)
            .append(if (minute > 0) getString(R.string.adjust_minute, minute) else "")
            .append(if (second > 0) getString(R.string.unit_seconds, second) else "")

        // The heart-rate range is appended only when both bounds are positive.
        if (detail.heartbeatHigh > 0 && detail.heartbeatLow > 0) {
            builder.append(" | ")
                .append(getString(R.string.run_course_heart_time, "${detail.heartbeatLow}-${detail.heartbeatHigh}"))
        }
        mBinding.planDesc.text = builder.toString()

        // Sets the top label to duration and stores type 2, then overwrites the value with the
        // time left in this action (80 − 25 = 55 s). The top slot is disabled, so its type cannot
        // be changed during a course.
        showSportData(2, 0)
        mBinding.topTv.text =
            CommonUtil.convertMinuteSecond(totalTime - courseRecord.courseDuration)
        mBinding.topTv.isEnabled = false
        mBinding.topUnitTv.isEnabled = false
    }

    /**
     * 播放[id]对应的媒体文件
     */
    private fun setMediaPlay(id: Int) {
        // Any previous player is reset, then a new one is created from the raw resource and
        // started. On completion, the current player is reset, released and cleared.
        mediaPlayer?.reset()

        mediaPlayer = MediaPlayer.create(this@SportActivity, id)
        mediaPlayer?.start()

        mediaPlayer?.setOnCompletionListener {
            mediaPlayer?.reset()
            mediaPlayer?.release()
            mediaPlayer = null
        }
    }

    /**
     * Hides the data sheet, controls, music and settings, and shows the map overlay with fresh
     * values; showControlView undoes this.
     */
    private fun showMap() {
        mBinding.sheetLayout.visibility = View.GONE
        mBinding.bottomLayout.visibility = View.GONE

        mBinding.clMusicLayout.visibility = View.GONE
        mBinding.ivMusic.visibility = View.INVISIBLE
        mBinding.ivSportSet.visibility = View.INVISIBLE

        mBinding.mapDataLayout.visibility = View.VISIBLE
        mBinding.ivSportMapClose.visibility = View.VISIBLE
        showMapData()
    }

    private fun showMapData() {
        showSportData(1, 10)
        showSportData(2, 11)
        showSportData(5, 12)
    }

    /**
     * Brings back the sheet, controls and settings and hides the map overlay; the music panel or
     * icon follows isShowMusic.
     */
    private fun showControlView() {
        mBinding.sheetLayout.visibility = View.VISIBLE
        mBinding.bottomLayout.visibility = View.VISIBLE
        mBinding.clMusicLayout.visibility = if (isShowMusic) View.VISIBLE else View.GONE
        mBinding.ivMusic.visibility = if (isShowMusic) View.INVISIBLE else View.VISIBLE
        mBinding.ivSportSet.visibility = View.VISIBLE

        mBinding.mapDataLayout.visibility = View.GONE
        mBinding.ivSportMapClose.visibility = View.GONE
    }

}
