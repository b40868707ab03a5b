/*
 * Runs a bound foreground service that records one sport session, and clients drive it through the
 * binder's start, pause, continue and stop calls, which all edit the SportData held in mSportData.
 * Starting loads a stored or unfinished record or creates a new one. It then registers the step
 * counter sensor, starts location updates unless the type is 257, and begins a once-per-second
 * ticker on a private HandlerThread. Each tick folds the latest fix and step count into the
 * session, copies a snapshot into SportCacheData for the registered listener, and refreshes the
 * ongoing notification, whose button broadcasts back to toggle pause. Unbinding tears all of this
 * down.
 */
package lenovo.sport.module.step

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.PowerManager
import android.os.RemoteException
import android.os.SystemClock
import android.view.View
import android.widget.RemoteViews

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson

import java.util.Locale

import lenovo.sport.common.base.BaseApplication
import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.location.CoordinateUtils
import lenovo.sport.common.location.ILocationListener
import lenovo.sport.common.location.LocationManager
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.entity.course.CourseActionDetail
import lenovo.sport.common.network.entity.course.CourseBroadcastBean
import lenovo.sport.common.storage.CacheManager
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.NumberUtils
import lenovo.sport.commonui.utils.CommonUtil
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.commonui.utils.UnitConvertUtils
import lenovo.sport.commponent.module.data.HiDataManager
import lenovo.sport.commponent.module.data.SportConfig
import lenovo.sport.commponent.module.data.SportData
import lenovo.sport.commponent.module.sport.LocationEntity
import lenovo.sport.commponent.module.sport.SportCacheData

/**
 * sports data acquisition service
 */
class SportService : Service() {

    /**
     * Set when a session is finished or the service is unbound, and cleared by startSport; while
     * it is true stopSport returns at once, so a finished session is not saved twice.
     */
    @Volatile
    private var isFinish = false

    /**
     * True while the session is counting. It is written from binder threads, the broadcast
     * receiver and the tick thread, so it is volatile. startStep and startLocation are ignored
     * while it is true, and each tick skips its work while it is false.
     */
    @Volatile
    private var isRunning = false
    private var notification: Notification? = null
    private var mLocationEntity: LocationEntity? = null
    /**
     * Replaced by a fresh instance in startStepDetector when a step counter sensor exists, so
     * other code must read the field rather than keep a reference.
     */
    private var mStepCounter = StepCounter()

    private var mSportListener: ISportListener? = null
    private var mSportStatusListener: ISportStatusListener? = null
    private var mSensorManager: SensorManager? = null
    private lateinit var mHandlerThread: HandlerThread
    private lateinit var mHandler: Handler
    private var mSportData = SportData()
    private var notificationBuild: Notification.Builder? = null
    private var remoteView: RemoteViews? = null
    private var notificationManager: NotificationManager? = null
    /**
     * Wall-clock milliseconds of the last full rebuild of the notification view;
     * updateNotification rebuilds the view only once more than 60 seconds have passed since this
     * time.
     */
    private var notifyUpdateTime = 0L
    /**
     * Lets onUnbind unregister receiveBroadcast only after initNotification has registered it,
     * because unregistering a receiver that is not registered throws.
     */
    @Volatile
    private var isReceiverRegistered = false

    /**
     * Used by both startForeground and notify, so each update replaces the same foreground
     * notification instead of adding a new one.
     */
    private val notifyId = 1000
    private val channelId = "sportChannelId"
    private val channelName = "sport_channel_name"
    /**
     * The notification button's broadcast in createRemoteView and the receiver filter in
     * initNotification both use this action, so the two must stay equal.
     */
    private val pauseOrContinueClick = "pauseOrContinueClick"

    /**
     * Created on first use and configured for continuous updates rather than a single fix.
     */
    private val mLocationManager: LocationManager by lazy {
        LocationManager.Builder()
            .apply { setOnceLocation(false) }
            .build()
    }

    /**
     * A single snapshot object is reused on every tick; its fields are overwritten in place before
     * each onSportDataChange call, and getSportCacheData returns this same object.
     */
    private val mSportCacheData = SportCacheData()

    /**
     * Handles the notification button: pauses when the session is running, otherwise continues it.
     */
    private val receiveBroadcast = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == pauseOrContinueClick) {
                if (isRunning) {
                    onPauseSport()
                } else {
                    onContinueSport()
                }
            }
        }
    }

    private val mIBinder = object : ISportInterface.Stub() {

        // Ignored while a session is running; otherwise judgeSportData chooses which record to
        // run.
        override fun startStep(type: Int, timeStamp: Long) {
            if (this@SportService.isRunning) {
                return
            }
            judgeSportData(type, timeStamp)
        }

        override fun continueSport() {
            onContinueSport()
        }

        override fun pauseSport() {
            onPauseSport()
        }

        // Behaves exactly like startStep; whether location is used is decided later in startSport
        // from the type.
        override fun startLocation(type: Int, timeStamp: Long) {
            if (this@SportService.isRunning) {
                return
            }
            judgeSportData(type, timeStamp)
        }

        // Starts this service as a foreground service, then initNotification posts the
        // notification and calls startForeground with it.
        override fun forceForeground() {
            // 开启前台通知
            val mIntent = Intent(this@SportService, SportService::class.java)
            ContextCompat.startForegroundService(this@SportService, mIntent)
            initNotification()
        }

        // Stops counting first, then keeps the session only if it covers enough distance: type 258
        // needs more than 300 and every other type more than 100. For example, type 258 with
        // distance 250 triggers onUnreasonableData and leaves isFinish false, while another type
        // with distance 250 is finished and saved.
        override fun stopSport() {
            if (isFinish) {
                return
            }

            this@SportService.isRunning = false
            mStepCounter.setRunning(this@SportService.isRunning)
            val minDistance =
                if (mSportData.type == 258) 300 else 100
            if (mSportData.distance > minDistance) {
                //Valid sports
                isFinish = true
                // Finishing runs in a fixed order: operation record, per-km pace and location,
                // then final totals with the current step count. After that the record is replaced
                // in storage, cached under CACHE_SPORT_DATA, and the listener is told. Only
                // RemoteException is caught here.
                try {
                    SportDataTool.finishSportOperation(mSportData)
                    SportDataTool.dealKmPaceLocation(mSportData)
                    SportDataTool.finishSportData(mSportData, mLocationEntity, mStepCounter.getCurrentStep())
                    HiDataManager.replaceSportData(mSportData)
                    CacheManager.saveData("CACHE_SPORT_DATA", mSportData)
                    mSportStatusListener?.onFinishData()
                } catch (e: RemoteException) {
                    e.printStackTrace()
                    LogUtils.e(TAG, "onFinishData RemoteException: ${e.message}")
                }
            } else {
                try {
                    mSportStatusListener?.onUnreasonableData()
                } catch (e: RemoteException) {
                    e.printStackTrace()
                    LogUtils.e(TAG, "onUnreasonableData RemoteException: ${e.message}")
                }
            }
        }

        // Removes the current session record from storage, while mSportData itself stays in
        // memory.
        override fun stopUnreasonableSport() {
            HiDataManager.deleteSportData(arrayListOf(mSportData))
        }

        override fun registerSport(listener: ISportListener) {
            this@SportService.mSportListener = listener
        }

        // Stores the listener and reports onSportCreate to it at once; a RemoteException from that
        // call is only printed.
        override fun registerSportStatus(listener: ISportStatusListener) {
            this@SportService.mSportStatusListener = listener
            try {
                mSportStatusListener?.onSportCreate()
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }

        // Heart rate readings are merged straight into the current session by SportDataTool.
        override fun onReceiveHeart(heart: Int) {
            SportDataTool.dealSportHeart(heart, mSportData)
        }

        // Setting a device resets its disconnect time to 0; onRecordDisConnectTime later stores
        // the time the device dropped.
        override fun onBindDeviceMac(mac: String) {
            mSportData.otherEntity.bindDeviceMac = mac
            mSportData.otherEntity.unBindDeviceTime = 0
        }

        override fun onRecordDisConnectTime(timeStamp: Long) {
            mSportData.otherEntity.unBindDeviceTime = timeStamp
        }

        override fun getSportCacheData(): SportCacheData {
            return mSportCacheData
        }

        override fun isRunning(): Boolean {
            return this@SportService.isRunning
        }

        // Reads the course action and broadcast lists cached as JSON and merges each list that is
        // non-empty into the session. Both cache keys are removed in every case, so each cached
        // course is consumed once even if parsing throws.
        override fun transferCourseData() {
            try {
                // Gson returns null for null input, and isNullOrEmpty below treats that as nothing
                // to merge.
                val courseActionList = Gson().fromJson<List<CourseActionDetail>>(
                    CacheManager.getString("run_course_action_list"),
                    CourseActionListTypeToken().type
                )
                if (!courseActionList.isNullOrEmpty()) {
                    SportDataTool.dealCoursePeriodData(courseActionList, mSportData)
                }

                val broadcastList = Gson().fromJson<List<CourseBroadcastBean>>(
                    CacheManager.getString("run_course_broadcast_list"),
                    CourseBroadcastListTypeToken().type
                )
                if (!broadcastList.isNullOrEmpty()) {
                    SportDataTool.dealCourseBroadcastData(broadcastList, mSportData)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtils.e(TAG, "transferCourseData error = ${e.message}")
            } finally {
                CacheManager.remove("run_course_action_list")
                CacheManager.remove("run_course_broadcast_list")
            }
        }

        // Only passes the mute flag to SportDataTool; the session data is not touched.
        override fun notifyVoice(isMute: Boolean) {
            SportDataTool.dealMuteVoice(isMute)
        }
    }

    /**
     * Converts each fix from WGS-84 to GCJ-02 and keeps only the latest one, which the tick reads
     * later instead of reacting to every fix. Missing speed, altitude and accuracy default to 0,
     * altitude is rounded to one decimal, and time is divided by 1000.
     */
    private val mListener = ILocationListener {
        LogUtils.e(TAG, "ILocationListener = $it")
        val point = CoordinateUtils.wgs84ToGcj02(it.lon, it.lat)
        mLocationEntity = LocationEntity(
            point[1],
            point[0],
            it.time / 1000,
            it.speed ?: 0f,
            NumberUtils.formatNumber(it.altitude ?: 0.0, 1).toDouble(),
            it.accuracy ?: 0f
        )
    }

    /**
     * Sets up the sensor manager and the count_sport thread, whose handler runs the
     * once-per-second ticks away from the main thread.
     */
    override fun onCreate() {
        super.onCreate()
        LogUtils.i(TAG, "onCreate")
        mSensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        mHandlerThread = HandlerThread("count_sport")
        mHandlerThread.start()
        mHandler = Handler(mHandlerThread.looper)
        mSportData = SportData()
    }

    /**
     * Synchronized with cleanNotification, so posting and removing the foreground notification
     * cannot interleave. It builds the view and registers the button receiver before creating the
     * channel and calling startForeground.
     */
    @Synchronized
    private fun initNotification() {
        // Tapping the notification body opens this URI with ACTION_VIEW through an immutable
        // PendingIntent.
        val uri = Uri.parse("lenovo://lenovo.com/def")
        val intent =
            Intent(Intent.ACTION_VIEW, uri).apply { addCategory(Intent.CATEGORY_DEFAULT) }
        val pendingIntent =
            PendingIntent.getActivity(this, 100, intent, PendingIntent.FLAG_IMMUTABLE)
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        createRemoteView()
        val filter = IntentFilter().apply {
            addAction(pauseOrContinueClick)
        }
        // Registered only here; onUnbind unregisters it only when it has been registered.
        ContextCompat.registerReceiver(
            this,
            receiveBroadcast,
            filter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        isReceiverRegistered = true
        updateRemoteView()
        notifyUpdateTime = System.currentTimeMillis()
        notificationBuild = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is built at high importance but lowered to low, with lights, vibration
            // and sound off, before it is created, so the ongoing notification stays quiet.
            val channel = NotificationChannel(
                channelId,
                channelName,
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.enableLights(false)
            channel.enableVibration(false)
            channel.setSound(null, null)
            channel.importance = NotificationManager.IMPORTANCE_LOW
            notificationManager?.createNotificationChannel(channel)
            Notification.Builder(this@SportService, channelId).setSmallIcon(R.mipmap.ic_launcher)
                .setCustomContentView(remoteView).setPriority(Notification.PRIORITY_LOW)
                .setContentText(getString(R.string.content_notification_bar))
                .setContentTitle(getString(R.string.title_notification_bar))
        } else {
            Notification.Builder(Utils.getApp()).setSmallIcon(R.mipmap.ic_launcher)
                .setContent(remoteView).setPriority(Notification.PRIORITY_LOW)
                .setContentText(getString(R.string.content_notification_bar))
                .setContentTitle(getString(R.string.title_notification_bar))
        }
        // Both branches above assign notificationBuild, so the non-null assertion holds here.
        notification = notificationBuild!!.setContentIntent(pendingIntent).build()
        startForeground(notifyId, notification)
    }

    /**
     * Builds a fresh RemoteViews on each call, choosing layout and padding by ROM. Huawei or honor
     * get their own layout with 16 dp sides and 12 dp top. Xiaomi gets 16 dp sides and 6 dp top,
     * and Vivo gets none. Motorola or Lenovo get 6 dp top with the kcal views hidden, and all
     * others get 16 dp sides and 12 dp top. Top and bottom padding share one value.
     */
    private fun createRemoteView() {
        remoteView = null
        val rom = RomUtils.getRomInfo()
        if (rom.name.lowercase(Locale.getDefault()) == "huawei" || rom.name.lowercase(Locale.getDefault()) == "honor") {
            remoteView = RemoteViews(packageName, R.layout.layout_notification_hw_view)
            remoteView!!.setViewPadding(
                lenovo.sport.commonui.R.id.rl_step_notify_root,
                UIHelper.dp2px(16f),
                UIHelper.dp2px(12f),
                UIHelper.dp2px(16f),
                UIHelper.dp2px(12f)
            )
        } else {
            remoteView = RemoteViews(packageName, R.layout.layout_notification_view)

            val marginTop: Int
            val marginStart: Int
            val marginEnd: Int
            when {
                RomUtils.isXiaomi() -> {
                    marginTop = UIHelper.dp2px(6f)
                    marginStart = UIHelper.dp2px(16f)
                    marginEnd = UIHelper.dp2px(16f)
                }
                RomUtils.isVivo() -> {
                    marginTop = UIHelper.dp2px(0f)
                    marginStart = UIHelper.dp2px(0f)
                    marginEnd = UIHelper.dp2px(0f)
                }

                RomUtils.isMotorola() || RomUtils.isLenovo() -> {
                    marginTop = UIHelper.dp2px(6f)
                    marginStart = UIHelper.dp2px(0f)
                    marginEnd = UIHelper.dp2px(0f)
                    remoteView?.setViewVisibility(R.id.kcal, View.GONE)
                    remoteView?.setViewVisibility(R.id.kcal_unit, View.GONE)
                }
                else -> {
                    marginTop = UIHelper.dp2px(12f)
                    marginStart = UIHelper.dp2px(16f)
                    marginEnd = UIHelper.dp2px(16f)
                }
            }
            remoteView?.setViewPadding(lenovo.sport.commonui.R.id.rl_step_notify_root, marginStart, marginTop, marginEnd, marginTop)
        }

        val apiLevel = Build.VERSION.SDK_INT
        if (apiLevel >= Build.VERSION_CODES.S) {
            //Android12 及以上隐藏图标和标题
            remoteView?.setViewVisibility(R.id.iv_logo, View.GONE)
            remoteView?.setViewVisibility(R.id.tv_title, View.GONE)
        }
        // Shows the mile label when UserDao.getUnit() is 2, otherwise the kilometre label.
        remoteView?.setTextViewText(
            R.id.distance_unit,
            getString(if (UserDao.getUnit() == 2) R.string.mile else R.string.unit_gongli)
        )
        // Restricting the package keeps this broadcast inside the app, where the non-exported
        // receiver registered in initNotification receives it.
        val intent = Intent(pauseOrContinueClick).setPackage(packageName)
        val pendingIntent =
            PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        remoteView?.setOnClickPendingIntent(R.id.btn, pendingIntent)
    }

    /**
     * Called on every tick and on pause, with a 10 ms partial wake lock held around the update.
     * The view is rebuilt only after more than 60 seconds, for example 61,000 ms after the last
     * rebuild. Otherwise the existing view just gets new numbers, and notify reposts it under
     * notifyId.
     */
    private fun updateNotification() {
        val powerManager =
            BaseApplication.getContext().getSystemService(Context.POWER_SERVICE) as PowerManager
        val wakeLock =
            powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyApp::MyWakelockTag")
        wakeLock.acquire(10)
        if (System.currentTimeMillis() - notifyUpdateTime > 60 * 1000L) {
            createRemoteView()
            notifyUpdateTime = System.currentTimeMillis()
            notification = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Requires initNotification to have run, since notificationBuild is assigned only
                // there.
                notificationBuild!!.setCustomContentView(remoteView).build()
            } else {
                notificationBuild!!.setContent(remoteView).build()
            }
        }
        updateRemoteView()
        notificationManager?.notify(notifyId, notification)
        wakeLock.release()
    }

    /**
     * Writes distance, duration and kcal from mSportData into the current view without reposting
     * it. Distance is divided by 1000, passed through Km2Mile and shown with two decimals.
     */
    private fun updateRemoteView() {
        remoteView?.setTextViewText(
            R.id.distance,
            NumberUtils.formatNumberToStr(UnitConvertUtils.Km2Mile(mSportData.distance / 1000f), 2)
        )
        remoteView?.setTextViewText(R.id.duration, CommonUtil.convertSecond(mSportData.duration))
        remoteView?.setTextViewText(R.id.kcal, NumberUtils.formatNumberToStr(mSportData.kcal, 2))
    }

    /**
     * Every client receives the same binder, so all of them act on the one session in this
     * service.
     */
    override fun onBind(intent: Intent): IBinder {
        LogUtils.i(TAG, "onBind")
        return mIBinder.asBinder()
    }

    /**
     * Stops everything the session started: wake lock, step sensor, location, pending ticks and
     * the handler thread. It then drops both listeners and marks the session finished, so a later
     * stopSport does nothing. Pending ticks are removed before the thread quits.
     */
    override fun onUnbind(intent: Intent): Boolean {
        LogUtils.i(TAG, "onUnbind")
        WakeLockUtils.getLock(this@SportService).release()
        mStepCounter.resetData()
        mSensorManager?.unregisterListener(mStepCounter)
        mLocationManager.stopLocation()
        mLocationManager.removeListener(mListener)
        mHandler.removeCallbacksAndMessages(null)
        mHandlerThread.quitSafely()
        mSportStatusListener = null
        mSportListener = null
        isRunning = false
        isFinish = true
        if (isReceiverRegistered) {
            unregisterReceiver(receiveBroadcast)
            isReceiverRegistered = false
        }
        return super.onUnbind(intent)
    }

    /**
     * Removes the foreground notification while the service is destroyed.
     */
    override fun onDestroy() {
        LogUtils.i(TAG, "onDestroy")
        cleanNotification()
        super.onDestroy()
    }

    @Synchronized
    private fun cleanNotification() {
        stopForeground(true)
    }

    /**
     * Returns early and keeps the current StepCounter if the device has no step counter sensor.
     * Otherwise a fresh counter is registered at the fastest rate and seeded with the session's
     * stored step count, so a resumed session counts on from that total.
     */
    private fun startStepDetector() {
        val countSensor = mSensorManager!!.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
        if (countSensor == null) {
            LogUtils.e(TAG, "startStepDetector countSensor is null")
            return
        }
        mStepCounter = StepCounter()
        val isSuccess = mSensorManager!!.registerListener(
            mStepCounter,
            countSensor,
            SensorManager.SENSOR_DELAY_FASTEST
        )
        mStepCounter.setCounterStep(mSportData.step)
        LogUtils.i(TAG, "startStepDetector registerListener isSuccess: $isSuccess")
    }

    /**
     * Chooses the record to run. A positive timeStamp queries records of this type at exactly that
     * time and takes one whose syncState has the 0x40 bit set, so 0x41 matches but 0x01 does not;
     * with no match a new record is made. A timeStamp of 0 or less resumes the first uncompleted
     * record with its own type, or else starts a new record of the given type. Both paths cache
     * the record, then call onSportDataCreate.
     */
    private fun judgeSportData(type: Int, timeStamp: Long) {
        LogUtils.e(TAG, "judgeSportData type = $type ; timeStamp = $timeStamp")
        if (timeStamp > 0) {
            val config = SportConfig.Builder(arrayListOf(type), timeStamp, timeStamp).build()
            HiDataManager.querySportData(config, object : BaseCallback<List<SportData>>() {
                override fun callback(code: Int, t: List<SportData>) {
                    //Find temporary storage data
                    val data = t.find { (it.syncState and 0x40) == 0x40 }
                    mSportData = data ?: initSportData(type)
                    SportDataTool.dealTemporaryData(mSportData)
                    startSport(type)
                    // Only a found temporary record is saved back as temporary on this path; a
                    // newly created one is not.
                    data?.let {
                        SportDataTool.saveTemporaryData(it)
                    }
                    CacheManager.saveData("CACHE_SPORT_DATA", mSportData)
                    mSportStatusListener?.onSportDataCreate()
                }
            })
        } else {
            HiDataManager.requestUncompletedData(object : BaseCallback<List<SportData>>() {
                override fun callback(code: Int, t: List<SportData>) {
                    LogUtils.i(TAG, "UncompletedData size = ${t.size}")
                    if (t.isNotEmpty()) {
                        // Continue the uncompleted sport
                        mSportData = t[0]
                        SportDataTool.dealTemporaryData(mSportData)
                        startSport(mSportData.type)
                    } else {
                        // initSportData assigns mSportData itself, so its return value is not
                        // needed here.
                        initSportData(type)
                        startSport(type)
                        SportDataTool.saveTemporaryData(mSportData)
                    }
                    CacheManager.saveData("CACHE_SPORT_DATA", mSportData)
                    mSportStatusListener?.onSportDataCreate()
                }
            })
        }
    }

    /**
     * Marks the session running, starts the step counter and, unless the type is 257, location
     * updates, then schedules the ticker. Each tick calls super.run() first, so the next tick is
     * booked before a paused session returns early. Ticks therefore keep running while paused and
     * only skip their work.
     */
    private fun startSport(type: Int) {
        WakeLockUtils.getLock(this@SportService)
        isRunning = true
        isFinish = false
        startStepDetector()
        if (type != 257) {
            mLocationManager.startLocation(mListener)
        } else {
            mLocationManager.stopLocation()
        }
        startTimer(object : TickerRunnable(mHandler) {
            override fun run() {
                super.run()
                if (!isRunning) {
                    return
                }
                mLocationEntity?.let {
                    // Maps fix accuracy to a level: up to 10 gives 1, up to 30 gives 0, anything
                    // worse gives -1, so 25 gives 0. Before any fix arrives the previous level is
                    // kept.
                    mSportData.gpsAccuracy =
                        when {
                            it.accuracy <= 10f -> 1
                            it.accuracy <= 30f -> 0
                            else -> -1
                        }
                }

                // Runs on every running tick, even before the first fix, when mLocationEntity is
                // still null.
                SportDataTool.dealLocationEntity(
                    mLocationEntity,
                    mSportData,
                    mStepCounter.getCurrentStep(),
                    mSportListener
                )

                try {
                    // The snapshot is filled only when a listener is registered; the last entries
                    // of the pace lists are sent, or null when a list is empty.
                    mSportListener?.let {
                        mSportCacheData.let { cache ->
                            cache.type = mSportData.type
                            cache.duration = mSportData.duration
                            cache.distance = mSportData.distance
                            cache.pace = mSportData.pace
                            cache.speed = mSportData.speed
                            cache.kcal = mSportData.kcal
                            cache.step = mSportData.step
                            cache.heart = mSportData.heart
                            cache.climb = mSportData.otherEntity.climb
                            cache.decline = mSportData.otherEntity.decline
                            cache.altitude = mSportData.currentAltitude
                            cache.gpsAccuracy = mSportData.gpsAccuracy

                            cache.paceData =
                                if (mSportData.paceList.isNotEmpty()) mSportData.paceList[mSportData.paceList.size - 1] else null
                            cache.milePaceData =
                                if (mSportData.milePaceList.isNotEmpty()) mSportData.milePaceList[mSportData.milePaceList.size - 1] else null
                            cache.courseRecord = mSportData.courseRecord
                            it.onSportDataChange(cache)
                        }
                    }
                } catch (e: RemoteException) {
                    e.printStackTrace()
                    LogUtils.e(TAG, "startStep RemoteException: ${e.message}")
                }
                // Runs after the listener block, so the notification still updates when that call
                // throws RemoteException.
                updateNotification()
            }
        })
    }

    /**
     * Reached from the binder and from the notification button. It stops counting, lets
     * SportDataTool record the pause, shows the continue icon and reposts the notification at
     * once.
     */
    private fun onPauseSport() {
        isRunning = false
        mStepCounter.setRunning(isRunning)
        SportDataTool.dealPauseLocation(mSportData)
        SportDataTool.dealPauseOperation(mSportData)
        try {
            mSportStatusListener?.onSportPause()
        } catch (e: RemoteException) {
            e.printStackTrace()
            LogUtils.e(TAG, "pauseSport RemoteException: ${e.message}")
        }
        remoteView?.setImageViewResource(
            R.id.btn,
            if (isRunning) R.drawable.ic_sport_pause else R.drawable.ic_sport_continue
        )
        updateNotification()
    }

    /**
     * Mirrors onPauseSport but only updates the view in memory; the pause icon and the numbers
     * reach the shade with the next tick's updateNotification.
     */
    private fun onContinueSport() {
        isRunning = true
        mStepCounter.setRunning(isRunning)
        SportDataTool.dealContinueOperation(mSportData)
        try {
            mSportStatusListener?.onSportContinue()
        } catch (e: RemoteException) {
            e.printStackTrace()
            LogUtils.e(TAG, "continueSport RemoteException: ${e.message}")
        }

        remoteView?.setImageViewResource(
            R.id.btn,
            if (isRunning) R.drawable.ic_sport_pause else R.drawable.ic_sport_continue
        )
        updateRemoteView()
    }

    /**
     * Clears any earlier ticker first, so two never run at once. postAtTime takes an uptime, and
     * 1000 ms of uptime has normally already passed, so the first tick runs as soon as the thread
     * is free; each tick then reschedules itself.
     */
    private fun startTimer(runnable: TickerRunnable) {
        mHandler.removeCallbacksAndMessages(null)
        mHandler.postAtTime(runnable, 1000L)
    }

    /**
     * Replaces mSportData with a new phone-sourced record: start time in seconds, uid 0 when no
     * user is stored, and the given type.
     */
    private fun initSportData(type: Int): SportData {
        mSportData = SportData()
        mSportData.startTime = System.currentTimeMillis() / 1000
        val user = UserDao.getUser()
        mSportData.uid = user?.uid ?: 0
        mSportData.mac = "Phone"
        mSportData.otherEntity.name = "Phone"
        mSportData.otherEntity.sourceType = 1
        mSportData.type = type
        return mSportData
    }

    // Re-posts itself at the start of the next whole second
    private open class TickerRunnable(private val mHandler: Handler) : Runnable {
        /**
         * Rounds up to the next multiple of ONE_SECOND in uptime: at 12,345 ms it posts for
         * 13,000, and at exactly 12,000 it also posts for 13,000, a full second later.
         */
        override fun run() {
            val currentTime = SystemClock.uptimeMillis()
            val nextTickTime =
                currentTime + (ONE_SECOND - currentTime % ONE_SECOND)
            mHandler.postAtTime(this, nextTickTime)
        }
    }

    companion object {
        private const val TAG = "SportService"
        private const val ONE_SECOND = 1000L
    }
}
