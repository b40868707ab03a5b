/*
 * Fetches the device log through a dedicated BLE service, using one characteristic for both the
 * notify and the write. getSicheLog only opens notifications through SicheLogNotify, which is
 * given this handler. sendGetLogOrder writes the log request with SicheLogWrite as its callback.
 * Both calls log a warning and return when no device is connected.
 */
package lenovo.sport.module.device.work.channel.siche

import lenovo.sport.common.log.LogUtils
import lenovo.sport.commponent.module.ble.BleOrderManager
import lenovo.sport.module.device.lib.BleManager
import lenovo.sport.module.device.work.utils.BleUUID

class SicheLogHandler {

    private val TAG = "SicheLog"

    private val mNotify = SicheLogNotify(this)
    private val mWrite = SicheLogWrite()

    /**
     * The BleManager singleton is looked up on first use rather than at construction.
     */
    private val mBleManager: BleManager by lazy { BleManager.getInstance() }

    fun sendGetLogOrder() {
        LogUtils.i(TAG, "sendGetLogOrder")
        val device = mBleManager.connectedDevice
        if (device == null) {
            LogUtils.w(TAG, "getSicheLog device == null")
            return
        }
        // The order supplies the payload, a split flag and whether a write response is needed; its
        // first component is not used.
        val (_, data, split, isNeedResponse) = BleOrderManager.getWatchService().getSicheLog()
        mBleManager.write(
            device,
            BleUUID.SICHE_LOG_SERVICE_UUID,
            BleUUID.SICHE_CHARACTERISTIC_UUID,
            data,
            split,
            isNeedResponse,
            mWrite
        )
    }

    fun getSicheLog() {
        openSicheLogNotify()
    }

    private fun openSicheLogNotify() {
        val device = mBleManager.connectedDevice
        if (device == null) {
            LogUtils.w(TAG, "openSicheLogNotify device == null")
            return
        }
        mBleManager.notify(
            device,
            BleUUID.SICHE_LOG_SERVICE_UUID,
            BleUUID.SICHE_CHARACTERISTIC_UUID,
            mNotify
        )
    }

}
