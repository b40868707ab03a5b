/*
 * Drives one watch over BLE through the BleManager singleton: scanning, connecting, opening notify
 * channels and sending orders one at a time, with progress reported through DeviceEventMgr.
 * connectDevice either scans for the mac first or connects directly, and onConnectSuccess or
 * onConnectFail then handle the result. On success the notify channel opens. Writes pass through
 * mWriteQueue: preWrite starts a write only when the queue was empty, and loopExecWrite moves on
 * to the next one, 100 ms later unless the order is in fastTrack. connectDevice sets currentMac
 * and isAutoConnect, and the failure and disconnect handlers read them; delayed steps run on a
 * main-looper Handler.
 */
package lenovo.sport.module.device.work

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.CollectionUtils
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.storage.CacheManager
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.ble.BleOrderManager
import lenovo.sport.commponent.module.device.BleDevice
import lenovo.sport.commponent.module.device.DeviceState
import lenovo.sport.commponent.module.device.EventType
import lenovo.sport.module.device.lib.BleManager
import lenovo.sport.module.device.lib.scan.BleScanRuleConfig
import lenovo.sport.module.device.work.auto.AutoConnect
import lenovo.sport.module.device.work.channel.WatchNotify
import lenovo.sport.module.device.work.channel.WatchWrite
import lenovo.sport.module.device.work.channel.siche.FileTransNotify
import lenovo.sport.module.device.work.channel.siche.SicheLogHandler
import lenovo.sport.module.device.work.channel.siche.SichePayCodeHandler
import lenovo.sport.module.device.work.connect.DeviceConnectCallback
import lenovo.sport.module.device.work.connect.DeviceScanAndConnectCallback
import lenovo.sport.module.device.work.connect.DeviceScanCallback
import lenovo.sport.module.device.work.utils.BleUUID
import lenovo.sport.module.device.work.utils.OrderPrint
import lenovo.sport.module.device.work.utils.WriteQueue

class DeviceConnectMgr {

    private val TAG = "Ble_Log"

    private val mBleManager = BleManager.getInstance()
    /**
     * The connect and scan-and-connect callbacks receive this manager, so they can call back into
     * it.
     */
    private val mScanCallback = DeviceScanCallback()
    private val mConnectCallback = DeviceConnectCallback(this)
    private val mScanAndConnectCallback = DeviceScanAndConnectCallback(this)

    /**
     * openNotify appends a new WatchNotify on every call, so one mac can have several entries; the
     * lookups by mac (find/firstOrNull) return the earliest one added.
     */
    private val notifyList = ArrayList<WatchNotify>()

    private val mWriteQueue = WriteQueue()
    private val mHandler = Handler(Looper.getMainLooper())

    private val mSicheLogHandler = SicheLogHandler()
    private val mSichePayCodeHandler = SichePayCodeHandler()

    /**
     * Empty until the first connectDevice call, which sets it before the attempt starts;
     * onDisConnected compares against it.
     */
    var currentMac = ""
    var isAutoConnect = false

    /**
     * Any running scan and connect attempt is cancelled first; an empty name list then only
     * reports TYPE_DEVICE_SCAN with code 1 and starts no scan.
     */
    fun scanDevice(bleNameList: MutableList<String>) {
        LogUtils.i(TAG, "scanDevice start：$bleNameList")

        mBleManager.cancelScan()
        mBleManager.cancelConnect()

        if (CollectionUtils.isEmpty(bleNameList)) {
            LogUtils.w(TAG, "scanDevice bluetoothNameList is empty")
            DeviceEventMgr.send(EventType.TYPE_DEVICE_SCAN, 1)
            return
        }

        mBleManager.initScanRule(
            BleScanRuleConfig.Builder()
                .setScanTimeOut(10000)
                .build()
        )
        mScanCallback.setBleNameList(bleNameList)
        mBleManager.scan(mScanCallback)
    }

    fun connectDevice(mac: String, isFromAuto: Boolean, isScan: Boolean) {
        LogUtils.i(TAG, "connectDevice $mac" + " start isFromAuto: $isFromAuto")

        // A second call for a mac that is already connecting or connected returns before any state
        // or saved mac changes.
        if (mBleManager.isConnecting(mac) || mBleManager.isConnected(mac)) {
            LogUtils.w(TAG, "connectDevice connecting or connected return")
            return
        }
        // All other devices are disconnected, so at most one connection is pursued at a time.
        mBleManager.disconnectAllDevice()
        mBleManager.cancelConnect()

        isAutoConnect = isFromAuto
        // Drops the pending handler messages of the earliest WatchNotify registered for this mac
        // before a new attempt.
        val mWatchNotify = notifyList.find { notify -> notify.mac == mac }
        mWatchNotify?.clearHandlerMsg()

        currentMac = mac
        DeviceDao.saveLastDeviceMac(mac)

        val bleName = mBleManager.getBleName(mac)
        // Scan-and-connect is used when the caller asks for it or BleManager knows no name for the
        // mac; for example, isScan=false with an empty name still scans, with a rule filtered to
        // this mac.
        if (isScan || TextUtils.isEmpty(bleName)) {
            LogUtils.i(TAG, "connectDevice is scanAndConnect")
            AutoConnect.getInstance().setOpenStrategy(true)
            mBleManager.initScanRule(
                BleScanRuleConfig.Builder()
                    .setScanTimeOut(10000)
                    .setDeviceMac(mac)
                    .build()
            )
            mBleManager.scanAndConnect(mScanAndConnectCallback)
        } else {
            LogUtils.i(TAG, "connectDevice direct connect")
            AutoConnect.getInstance().setOpenStrategy(false)
            mBleManager.connect(mac, mConnectCallback)
        }

        // Sent after either path has started, so listeners see STATE_CONNECTING even though the
        // result arrives later through the callbacks.
        DeviceEventMgr.sendState(DeviceState.STATE_CONNECTING, currentMac)
    }

    fun cancelConnect() {
        LogUtils.i(TAG, "cancelConnect")
        mBleManager.cancelConnect()
    }

    /**
     * Starts the auto-connect strategy, switches to the 2M PHY, then opens the watch notify
     * channel with a retry reset.
     */
    fun onConnectSuccess(bleDevice: BleDevice) {
        AutoConnect.getInstance().startAutoConnect()
        mBleManager.setPhy2M()
        openWatchNotify(bleDevice)
    }

    /**
     * Failures of auto-initiated connects return silently, with no event. Manual failures always
     * send STATE_CONNECT_FAIL, and if DeviceConnectActivity is on top the saved last mac is also
     * removed.
     */
    fun onConnectFail() {
        if (isAutoConnect) return

        // A failed manual connect from the connect screen forgets the last device
        val topActivity = ActivityUtils.getTopActivity()
        if (topActivity != null) {
            val activityName = topActivity!!::class.simpleName!!
            if (activityName.contains("DeviceConnectActivity")) {
                DeviceDao.removeLastMac()
            }
        }
        DeviceEventMgr.sendState(DeviceState.STATE_CONNECT_FAIL, currentMac)
    }

    private fun openWatchNotify(bleDevice: BleDevice) {
        // The RttUserCrcCheck flag is stored as true on every successful connection, before notify
        // is opened.
        CacheManager.saveBoolean("RttUserCrcCheck", true)
        openNotify(bleDevice, true)
    }

    /**
     * A null device does nothing. isReset clears the retry count on the existing entry for the
     * mac, and then a fresh WatchNotify is always created and registered, so the reset touches the
     * old instance, not the new one.
     */
    fun openNotify(bleDevice: BleDevice?, isReset: Boolean) {
        LogUtils.i(TAG, "openNotify start")
        if (bleDevice == null) {
            return
        }
        val mac = bleDevice.mac
        if (isReset) {
            val mWatchNotify = notifyList.firstOrNull { notify -> notify.mac == mac }
            mWatchNotify?.clearRetryCount()
        }

        val mWatchNotify = WatchNotify(this, mac)
        notifyList.add(mWatchNotify)
        mBleManager.notify(
            bleDevice,
            BleUUID.WATCH_SERVICE_UUID,
            BleUUID.WATCH_NOTIFY_CHARACTERISTIC_UUID,
            mWatchNotify
        )
    }

    fun preWrite(deviceOrder: String, bytes: ByteArray, isSplit: Boolean) {
        preWrite(deviceOrder, bytes, isSplit, 0)
    }

    /**
     * With no connected device the order is not queued and TYPE_DEVICE_WRITE is sent with code -1
     * and the order name. Otherwise, if the queue held nothing, size becomes 1 and the write
     * starts now. A second call while one is pending makes size 2 and returns, leaving it to
     * loopExecWrite.
     */
    fun preWrite(deviceOrder: String, bytes: ByteArray, isSplit: Boolean, splitNum: Int) {
        val mBluetoothGatt = mBleManager.connectedDevice
        if (mBluetoothGatt == null) {
            LogUtils.e(TAG, "writeBytes $deviceOrder device is null")
            DeviceEventMgr.send(EventType.TYPE_DEVICE_WRITE, -1, deviceOrder)
            return
        }
        mWriteQueue.add(deviceOrder, bytes, isSplit, splitNum)
        if (mWriteQueue.size() > 1) {
            return
        }
        val writeModel = mWriteQueue.get()
        if (writeModel != null) {
            execWrite(writeModel)
        }
    }

    fun execWrite(writeModel: WriteQueue.WriteModel) {
        // Ignored orders are not sent, but the queue still advances through loopExecWrite, so the
        // orders behind them are not held up.
        if (ignoreList.isNotEmpty() && ignoreList.contains(writeModel.order)) {
            LogUtils.i(TAG, "execWrite ignoreList: ${writeModel.order}")
            loopExecWrite()
            return
        }

        var mDatas = writeModel.datas
        // For this order the queued bytes are replaced at send time with a freshly built
        // setTimeSync() payload.
        if (writeModel.order == "设置同步时间") {
            mDatas = BleOrderManager.getWatchService().setTimeSync().bytes
        }
        val splitNum = writeModel.getSplitNum()

        OrderPrint.printSendOrder(writeModel)

        val device = mBleManager.connectedDevice
        // Non-empty custom UUIDs on the model override the default watch service and write
        // characteristic.
        val serviceUUId = if (TextUtils.isEmpty(writeModel.customServiceUUId)) BleUUID.WATCH_SERVICE_UUID else writeModel.customServiceUUId
        val wireUUId = if (TextUtils.isEmpty(writeModel.customWireUUId)) BleUUID.WATCH_WRITE_CHARACTERISTIC_UUID else writeModel.customWireUUId
        mBleManager.write(
            device, serviceUUId, wireUUId, mDatas, writeModel.isSplit, splitNum, WatchWrite(this, writeModel)
        )
    }

    /**
     * When next() yields null, nothing is scheduled. fastTrack orders are written immediately; any
     * other order waits 100 ms on the main looper.
     */
    fun loopExecWrite() {
        val writeModel = mWriteQueue.next()
        if (writeModel == null) {
            return
        }
        if (fastTrack.contains(writeModel.order)) {
            execWrite(writeModel)
        } else {
            mHandler.postDelayed({ execWrite(writeModel) }, 100)
        }
    }

    /**
     * Clears the notify messages for the mac and stops music playback after asking BleManager to
     * disconnect.
     */
    fun disconnectDevice(mac: String?) {
        LogUtils.i(TAG, "start disconnectDevice mac: $mac")
        mBleManager.disconnectDevice(mac)
        val mWatchNotify = notifyList.firstOrNull { notify -> notify.mac == mac }
        mWatchNotify?.clearHandlerMsg()
        ServiceManager.getMusicLibraryService().clearPlay()
    }

    /**
     * aliCodeDisconnect runs only when the lost device is currentMac; the STATE_NO_CONNECTION
     * event and clearing playback happen for any mac.
     */
    fun onDisConnected(device: BleDevice) {
        val mac = device.mac
        if (mac == currentMac) {
            ServiceManager.getAliIotService().aliCodeDisconnect()
        }
        DeviceEventMgr.sendState(DeviceState.STATE_NO_CONNECTION, mac)
        ServiceManager.getMusicLibraryService().clearPlay()
    }

    fun getSicheLog() {
        mSicheLogHandler.getSicheLog()
    }

    fun beginAliPayCode() {
        // The pay-code notify starts 3000 ms after this call, not immediately.
        mHandler.postDelayed({
            mSichePayCodeHandler.startNotifyPayCode()
        }, 3000)
    }

    fun sendAliPayCodeData(data: ByteArray) {
        mSichePayCodeHandler.sendAliPayCodeData(data)
    }

    /**
     * A single lazily created FileTransNotify is reused for every open, so its tryCount carries
     * over unless openFileTransNotify resets it.
     */
    private val ftpNotify by lazy { FileTransNotify(this) }

    private fun onOpenFtpNotify() {
        val device = mBleManager.connectedDevice
        if (device == null) {
            LogUtils.w(TAG, "openFileTransNotify device is null")
            return
        }
        mBleManager.notify(
            device,
            BleUUID.FILE_TRANS_SERVICE_UUID,
            BleUUID.FILE_TRANS_NOTIFY_UUID,
            ftpNotify
        )
    }

    /**
     * By default tryCount is reset. The notify is opened 2000 ms later, and if no device is
     * connected by then it is skipped with only a warning.
     */
    fun openFileTransNotify(isReset: Boolean = true) {
        if (isReset) {
            ftpNotify.tryCount = 0
        }
        mHandler.postDelayed({ onOpenFtpNotify() }, 2000)
    }

    /**
     * Orders named here are skipped by execWrite until removeIgnore; addIgnore keeps at most one
     * copy of each name.
     */
    private val ignoreList: MutableList<String> = ArrayList()

    fun addIgnore(order: String) {
        if (!ignoreList.contains(order)) {
            ignoreList.add(order)
        }
    }

    fun removeIgnore(order: String) {
        ignoreList.remove(order)
    }

    // Orders written without the usual delay between queued writes
    private val fastTrack = listOf("中科FOTA数据", "文件传输文件头", "文件传输文件数据")
}
