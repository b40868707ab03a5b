/*
 * Notify callback for the file-transfer characteristic, owned by a DeviceConnectMgr that it asks
 * to reopen the notify after a failure. On success it initialises DeviceSportDataMgr, and it also
 * initialises the IoT service for devices without file-transfer support. Incoming data goes to
 * FileTransferMgr or to the IoT service, chosen by the same support check.
 */
package lenovo.sport.module.device.work.channel.siche

import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.common.storage.DeviceLocalSupports
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.module.device.lib.callback.BleNotifyCallback
import lenovo.sport.module.device.lib.exception.BleException
import lenovo.sport.module.device.work.DeviceConnectMgr
import lenovo.sport.module.device.work.dataSync.gps.DeviceSportDataMgr
import lenovo.sport.module.device.work.fileTrans.FileTransferMgr

class FileTransNotify(val mgr: DeviceConnectMgr) : BleNotifyCallback() {

    private val TAG = "FileTransNotify"

    /**
     * Nothing here resets the counter, so one instance retries at most three times over its whole
     * life.
     */
    var tryCount = 0

    override fun onNotifySuccess(mac: String) {
        LogUtils.i(TAG, "onNotifySuccess")
        // 打开提醒，初始化gps，以及阿里云
        DeviceSportDataMgr.init()
        if (!DeviceLocalSupports.isSupportFileTrans(mac)) {
            ServiceManager.getAliIotService().initAliiot()
        }
    }

    override fun onNotifyFailure(mac: String, exception: BleException) {
        LogUtils.i(TAG, "onNotifyFailure treCount:$tryCount ${exception.toString()}.description")
        if (tryCount < 3) {
            tryCount += 1
            mgr.openFileTransNotify(false)
        }
    }

    override fun onCharacteristicChanged(data: ByteArray) {
        LogUtils.i(TAG, "onCharacteristicChanged")
        val lastMac = DeviceDao.getLastDeviceMac()
        // The check uses the last stored device MAC, because this callback is not given the MAC of
        // the device the data came from.
        if (DeviceLocalSupports.isSupportFileTrans(lastMac))
            FileTransferMgr.parseDeviceData(data)
        else
            ServiceManager.getAliIotService().parseDeviceData(data)
    }
}
