/*
 * Drives a firmware update through the ABOta engine over the app's BLE device service. It reports
 * to one BaseCallback<Int> with 0 on start, 1 plus a percent for progress, 2 with 100 on
 * completion and -1 on failure. start stores the callback and file path, registers
 * deviceEventListener and sends the startZkOta order. A zero push response from a device in OTA
 * state leads to startNotify, and its success calls reallyStart to load the file and begin.
 * ABOta's chunks leave through sendCallback, each matching write event triggers nextRun, and
 * notified bytes go to handleData.
 */
package lenovo.sport.module.device.ota

import android.os.Handler
import android.os.Looper
import com.bluetrum.fota.abota.ABOta
import com.bluetrum.fota.log.Logger
import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.common.storage.DeviceInfoDao
import lenovo.sport.common.storage.DeviceLocalSupports
import lenovo.sport.common.utils.FileUtils
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.ble.BleOrderManager
import lenovo.sport.commponent.module.ble.BleOrderModel
import lenovo.sport.commponent.module.device.DeviceState
import lenovo.sport.commponent.module.device.EventType
import lenovo.sport.commponent.module.device.OnEventListener
import lenovo.sport.module.device.lib.BleManager
import lenovo.sport.module.device.lib.callback.BleNotifyCallback
import lenovo.sport.module.device.lib.exception.BleException
import lenovo.sport.module.device.work.auto.AutoConnect
import lenovo.sport.module.device.work.utils.BleUUID

object FOtaMgr {

    private const val TAG = "FOtaMgr"

    /**
     * Replaced by a fresh instance on each start; the null-safe calls elsewhere make events that
     * arrive before the first start do nothing.
     */
    private var abOta: ABOta? = null

    /**
     * Every callback in this object is posted through this handler, so mCallback runs on the main
     * thread whichever thread raised the BLE or ABOta event.
     */
    private val mHandler: Handler = Handler(Looper.getMainLooper())

    private var filePath: String = ""

    /**
     * Set by start and cleared only by fail or by ABOta status 5.
     */
    @JvmStatic
    var installing = false

    var mCallback: BaseCallback<Int>? = null

    private var progress = 0

    private val mNotify: BleNotifyCallback = object : BleNotifyCallback() {
        override fun onNotifySuccess(mac: String?) {
            LogUtils.i(TAG, "onNotifySuccess start OTA")
            reallyStart()
        }

        override fun onNotifyFailure(mac: String?, exception: BleException?) {
            LogUtils.i(TAG, "onNotifyFailure")
            fail("notify fail")
        }

        // Each notified packet is forwarded to ABOta while the notification stays enabled.
        override fun onCharacteristicChanged(data: ByteArray?) {
            abOta?.handleData(data)
        }
    }

    private val deviceEventListener: OnEventListener = OnEventListener { type, code, data ->
        when (type) {
            EventType.TYPE_DEVICE_STATE -> {
                // A dropped connection bumps AutoConnect's scan count, as preStart does, and is
                // then otherwise ignored.
                if (code == DeviceState.STATE_NO_CONNECTION) {
                    AutoConnect.getInstance().addScanCount()
                }
                if (code != DeviceState.STATE_CONNECTED) {
                    return@OnEventListener
                }
                val deviceMac = DeviceDao.getLastDeviceMac()
                // Only devices whose stored OTA type is 2 are handled on reconnect; any other type
                // is ignored.
                if (DeviceLocalSupports.getOtaType(deviceMac) != 2) {
                    return@OnEventListener
                }
                val models = DeviceInfoDao.getDeviceInfoModel(deviceMac)
                if (models == null) {
                    return@OnEventListener
                }
                val analyzeByte11 = models.analyzeByte11()
                // After a reconnect, the start order is resent if the stored device info reports
                // OTA state; otherwise the update is failed.
                if (analyzeByte11.isOta) {
                    ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().startZkOta())
                    return@OnEventListener
                }
                fail("设备返回非ota状态")
            }
            EventType.TYPE_DEVICE_WRITE -> {
                // Matches the label that sendCallback puts on each BleOrderModel, so every
                // completed chunk write pulls the next chunk from ABOta.
                if (("中科FOTA数据" == data)) {
                    abOta?.nextRun()
                }
            }
            EventType.TYPE_PUSH_RESP -> {
                // Any non-zero code is treated as a refusal and ends the update.
                if (code != 0) {
                    fail("设备回复不允许推送 code: $code")
                    return@OnEventListener
                }
                val deviceInfoModel = DeviceInfoDao.getDeviceInfoModel(DeviceDao.getLastDeviceMac())
                // Notification is opened only when the stored info already shows OTA state;
                // otherwise the flow waits for the TYPE_DEVICE_STATE connected branch.
                if (deviceInfoModel != null && deviceInfoModel.analyzeByte11().isOta) {
                    startNotify()
                } else {
                    LogUtils.i(TAG, "设备非OTA状态 等待进入OTA模式重连")
                }
            }
            else -> {}
        }
    }

    private val eventListener: ABOta.EventListener = object : ABOta.EventListener {
        override fun onStatusChanged(status: Int, value: Int) {
            when (status) {
                0 -> LogUtils.i(TAG, "OTA 准备完成")
                1 -> LogUtils.i(TAG, "OTA 开始")
                2 -> {
                    // Progress is reported only when it rises. With progress at 40, a repeated 40
                    // posts nothing and 41 posts callback(1, 41); progress still takes the latest
                    // value even when it falls.
                    if (value > progress) {
                        LogUtils.i(TAG, "progress = $value")
                        mHandler.post { mCallback?.callback(1, value) }
                    }
                    progress = value
                }
                3 -> LogUtils.i(TAG, "OTA 暂停")
                4 -> LogUtils.i(TAG, "OTA 继续")
                // This is the success path: it reports 2 with 100, unregisters the device listener
                // and bumps the scan count, but leaves abOta in place.
                5 -> {
                    LogUtils.i(TAG, "OTA 传输完成")
                    installing = false
                    mHandler.post { mCallback?.callback(2, 100) }
                    clearListener()
                    AutoConnect.getInstance().addScanCount()
                }
                6 -> LogUtils.i(TAG, "OTA 结束")
                7 -> fail("ota status fail code: $value")
            }
        }

        override fun onReceiveVersion(version: Int) {
            LogUtils.i(TAG, "onReceiveVersion version: $version")
        }

        override fun onReceiveTwsInfo(isTws: Boolean, isTwsConnected: Boolean) {

        }

        override fun onReceiveChannel(isLeftChannel: Boolean) {

        }
    }
    /**
     * Wraps each chunk that ABOta produces in a BleOrderModel under the label that the
     * TYPE_DEVICE_WRITE branch matches.
     */
    private val sendCallback = ABOta.SendCallback { bs ->
        ServiceManager.getDeviceService().sendData(
            BleOrderModel("中科FOTA数据", bs, false)
        )
    }

    init {
        // Routes ABOta's logger into LogUtils once, when the object is first initialised.
        Logger.setLogger { _: Int, tag: String?, msg: String, _: Throwable? -> LogUtils.i(TAG, "$tag $msg") }
    }

    @JvmStatic
    fun start(file: String, callback: BaseCallback<Int>) {
        LogUtils.i(TAG, "start")
        mCallback = callback
        filePath = file
        installing = true
        // The listener is registered before preStart sends the order, so the push response and
        // state events that follow can reach it.
        ServiceManager.getDeviceService().registerListener(deviceEventListener, EventType.TYPE_DEVICE_WRITE, EventType.TYPE_DEVICE_STATE, EventType.TYPE_PUSH_RESP)
        abOta = ABOta()
        abOta!!.setEventListener(eventListener)
        abOta!!.setSendCallback(sendCallback)
        mHandler.post { mCallback?.callback(0, 0) }
        preStart()
    }

    private fun preStart() {
        ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().startZkOta())
        AutoConnect.getInstance().addScanCount()
    }

    private fun reallyStart() {
        LogUtils.i(TAG, "reallyStart")
        abOta?.prepareToUpdate()
        try {
            // Reads the whole firmware file into memory. A read failure fails the update before
            // startOTA, although prepareToUpdate has already run.
            abOta?.setOtaData(FileUtils.fileToByte(filePath))
        } catch (e: Exception) {
            fail("start fileToByte error: " + e.message)
            return
        }
        abOta?.startOTA()
    }

    private fun startNotify() {
        LogUtils.i(TAG, "startNotify")
        val bleDevice = BleManager.getInstance().connectedDevice
        // Needs a currently connected BleDevice; without one the update fails instead of waiting.
        if (bleDevice == null) {
            fail("openFileTransNotify device is null")
            return
        }
        BleManager.getInstance().notify(bleDevice, BleUUID.ZK_FOTA_SERVICE_UUID, BleUUID.ZK_FOTA_NOTIFY_UUID, mNotify)
    }

    @JvmStatic
    fun clearListener() {
        ServiceManager.getDeviceService().unregisterListener(deviceEventListener)
    }

    /**
     * Shared failure exit: it posts -1,-1, clears installing and unregisters the device listener.
     */
    private fun fail(msg: String) {
        LogUtils.w(TAG, msg)
        mHandler.post { mCallback?.callback(-1, -1) }
        installing = false
        clearListener()
    }
}
