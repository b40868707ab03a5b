/*
 * Runs a data sync session with the last connected device and queues the storage of every record
 * it returns. startSyncData reads the last sync time stored for the device MAC, notes the current
 * time in currSyncTime and sends two sync requests. The listener follows write results: after the
 * first order succeeds it asks for sleep data, and after a failure it ends the sync with code -1.
 * Most save calls restart a 3-second timer, so TYPE_SYNC_OVER fires only once data stops arriving;
 * on any code other than -1, currSyncTime is stored as the new last sync time.
 */
package lenovo.sport.module.device.work.dataSync

import android.os.Handler
import android.os.Looper
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.storage.CacheManager
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.common.utils.JobQueue
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.ble.BleOrderManager
import lenovo.sport.commponent.module.device.EventType
import lenovo.sport.commponent.module.device.OnEventListener
import lenovo.sport.module.device.work.DeviceEventMgr

/**
 * Description : 数据同步管理
 */
object DataSyncMgr {

    private const val TAG = "DataSyncMgr"

    /**
     * Main-looper handler that holds only the pending sync-over timer, since
     * removeCallbacksAndMessages(null) clears everything on it.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Every save method hands its proxy call to this queue instead of calling the proxy directly.
     */
    private val queue = JobQueue()
    private val dataProxy = DataSyncProxy()
    private val oldProxy = OldDataSyncProxy()

    /**
     * Set when a sync starts and stored only when the sync ends with a code other than -1, so
     * after a failure the next sync asks again from the earlier stored time.
     */
    private var currSyncTime = 0L

    private val listener = object : OnEventListener {
        override fun onEvent(type: EventType, code: Int, data: Any?) {
            if (type == EventType.TYPE_DEVICE_WRITE) {
                // A code of 0 means the write succeeded; data is cast to the order name string.
                handlerWrite(data as String, code == 0)
            } else if (type == EventType.TYPE_SYNC_OVER) {
                // handlerWrite sends -1 on failure; every other code counts as a completed sync.
                if (code != -1) {
                    val mac = DeviceDao.getLastDeviceMac()
                    // Same per-MAC key that startSyncData reads back.
                    CacheManager.saveLong("device_last_sync_time_${mac}", currSyncTime)
                }
            }
        }
    }

    init {
        // Registered in init, so the listener is active from the first access to DataSyncMgr.
        ServiceManager.getDeviceService().registerListener(
            listener, EventType.TYPE_DEVICE_WRITE, EventType.TYPE_SYNC_OVER
        )
    }


    @JvmStatic
    fun startSyncData() {
        val mac = DeviceDao.getLastDeviceMac()
        val lastTime = CacheManager.getLong("device_last_sync_time_${mac}")
        // The start time, not the end time, becomes the next lastTime, so records made during this
        // session are requested again next time.
        currSyncTime = System.currentTimeMillis()
        LogUtils.i(TAG, "startSyncData lastTime: $lastTime")
        ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().setSyncDataHr(lastTime))
        ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().syncGpsData(0))
    }

    @JvmStatic
    fun postOverDelay() {
        // Removing and posting under one lock keeps two threads from both posting a timer after
        // both have cleared it.
        synchronized(DataSyncMgr::class.java) {
            mHandler.removeCallbacksAndMessages(null)
            mHandler.postDelayed(
                {
                    DeviceEventMgr.send(EventType.TYPE_SYNC_OVER)
                }, 3 * 1000L
            )
        }
    }


    /**
     * The first order's success starts the sleep request for the last 7 days and arms the timer. A
     * failure of either order ends the sync at once with -1.
     */
    private fun handlerWrite(order: String, isSuccess: Boolean) {
        if (order == "下拉同步时间数据2.0") {
            if (!isSuccess) {
                DeviceEventMgr.send(EventType.TYPE_SYNC_OVER, -1)
                return
            }
            //发送睡眠
            ServiceManager.getDeviceService().sendData(
                BleOrderManager.getWatchService().syncSleepData(
                    DateUtil.addDay(System.currentTimeMillis(), -7)
                )
            )
            postOverDelay()
        } else if (order == "下拉同步睡眠数据") {
            if (!isSuccess) {
                // Cancels the timer armed after the first order so a later sync-over does not
                // follow the failure.
                mHandler.removeCallbacksAndMessages(null)
                DeviceEventMgr.send(EventType.TYPE_SYNC_OVER, -1)
                return
            }
            postOverDelay()
        }
    }


    /********************************** 数据保存 **********************************/

    @JvmStatic
    fun saveSport(mac: String, bytes: ByteArray, datas: List<Int>) {
        // Sport and sport SB saves do not restart the sync-over timer.
        queue.submit { dataProxy.saveSport(mac, bytes, datas) }
    }

    @JvmStatic
    fun saveSportSB(mac: String, bytes: ByteArray, datas: List<Int>) {
        queue.submit { dataProxy.saveSportSB(mac, bytes, datas) }
    }

    @JvmStatic
    fun saveCurrentStep(mac: String, bytes: ByteArray, datas: List<Int>) {
        queue.submit { dataProxy.saveCurrentStep(mac, bytes, datas) }
        // Each of these saves pushes the end of the sync another 3 seconds out.
        postOverDelay()
    }

    @JvmStatic
    fun hourlyMeasure1(mac: String, bytes: ByteArray, datas: List<Int>) {
        queue.submit { dataProxy.hourlyMeasure1(mac, bytes, datas) }
        postOverDelay()
    }

    @JvmStatic
    fun hourlyMeasure2(mac: String, datas: List<Int>) {
        queue.submit { dataProxy.hourlyMeasure2(mac, datas) }
        postOverDelay()
    }

    @JvmStatic
    fun saveMeasureHR(mac: String, datas: List<Int>) {
        queue.submit { dataProxy.saveMeasureHR(mac, datas) }
        postOverDelay()
    }

    @JvmStatic
    fun saveMeasureBO(mac: String, datas: List<Int>) {
        queue.submit { dataProxy.saveMeasureBO(mac, datas) }
        postOverDelay()
    }

    @JvmStatic
    fun saveMeasureBP(mac: String, datas: List<Int>) {
        queue.submit { dataProxy.saveMeasureBP(mac, datas) }
        postOverDelay()
    }

    @JvmStatic
    fun saveMeasureTemperature(mac: String, datas: List<Int>) {
        queue.submit { dataProxy.saveMeasureTemperature(mac, datas) }
        postOverDelay()
    }

    @JvmStatic
    fun saveMeasureIMM(mac: String, datas: List<Int>) {
        queue.submit { dataProxy.saveMeasureIMM(mac, datas) }
        postOverDelay()
    }

    @JvmStatic
    fun saveSleep(mac: String, bytes: ByteArray, datas: List<Int>) {
        queue.submit { dataProxy.saveSleep(mac, bytes, datas) }
        postOverDelay()
    }

    @JvmStatic
    fun savePressure(mac: String, datas: List<Int>) {
        queue.submit { dataProxy.savePressure(mac, datas) }
        postOverDelay()
    }

    @JvmStatic
    fun saveOnceKey(mac: String, datas: List<Int>) {
        // Calls routed to oldProxy never touch the sync-over timer.
        queue.submit { oldProxy.saveOnceKey(mac, datas) }
    }

    @JvmStatic
    fun saveSingleHR(mac: String, datas: List<Int>) {
        queue.submit { oldProxy.saveSingleHR(mac, datas) }
    }

    @JvmStatic
    fun saveSingleBO(mac: String, datas: List<Int>) {
        queue.submit { oldProxy.saveSingleBO(mac, datas) }
    }

    @JvmStatic
    fun saveSingleBP(mac: String, datas: List<Int>) {
        queue.submit { oldProxy.saveSingleBP(mac, datas) }
    }

    @JvmStatic
    fun saveSingleTemperature(mac: String, datas: List<Int>) {
        queue.submit { oldProxy.saveSingleTemperature(mac, datas) }
    }

    @JvmStatic
    fun saveSingleIMM(mac: String, datas: List<Int>) {
        queue.submit { oldProxy.saveSingleIMM(mac, datas) }
    }

    @JvmStatic
    fun saveCurrentHR(mac: String, datas: List<Int>) {
        queue.submit { oldProxy.saveCurrentHR(mac, datas) }
    }

    @JvmStatic
    fun saveCurrentBO(mac: String, datas: List<Int>) {
        queue.submit { oldProxy.saveCurrentBO(mac, datas) }
    }

    @JvmStatic
    fun saveCurrentBP(mac: String, datas: List<Int>) {
        queue.submit { oldProxy.saveCurrentBP(mac, datas) }
    }

    @JvmStatic
    fun saveDuration(datas: List<Int>) {
        // Duration and count saves take no MAC, unlike every other save.
        queue.submit { oldProxy.saveDuration(datas) }
    }

    @JvmStatic
    fun saveCount(datas: List<Int>) {
        queue.submit { oldProxy.saveCount(datas) }
    }
    /****************************************************************************/

}
