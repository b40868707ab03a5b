/*
 * Gates navigation file pushes with a small state machine held in a shared singleton. init() arms
 * it, and startTransfer checks the armed flag and the current state before handing index and path
 * to FtpTransferMgr.startPushNavi. onPauseTransfer and onStopTransfer change the state that later
 * start calls see. A stop also disarms the object, so init() must run again before any transfer
 * starts; until then, each start sends a sendNaviTransferOverState(1) order and reports
 * STATE_TRANSFER_STOP with -1.
 */
package lenovo.sport.module.device.trans

import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.log.LogUtils
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.ble.BleOrderManager

/**
 * 导航文件传输管理类
 */
object ZKNaviTransfer {

    private const val TAG = "ZKNaviTransfer"

    /**
     * Cleared by onStopTransfer; while it is false, startTransfer refuses every request.
     */
    private var isInit = false

    // 传输状态
    @Volatile
    private var state = 0

    private const val STATE_TRANSFER_NONE = 0  //初始
    private const val STATE_TRANSFERRING = 1   //传输中
    private const val STATE_TRANSFER_PAUSE = 2 //暂停
    private const val STATE_TRANSFER_STOP = 3 //停止
    private const val STATE_TRANSFER_STATE_ING = 4 //传输状态变更中

    /**
     * Also clears a pause or stop, because state returns to STATE_TRANSFER_NONE.
     */
    fun init() {
        LogUtils.i(TAG, "init or resume")
        isInit = true
        state = STATE_TRANSFER_NONE
    }

    /**
     * 开始传输
     *
     * @param index 传输序号
     */
    fun startTransfer(index: Int, path: String, callback: BaseCallback<Int>) {
        if (!isInit) {
            val resp = BleOrderManager.getWatchService().sendNaviTransferOverState(1)
            ServiceManager.getDeviceService().sendData(resp)
            callback.callback(STATE_TRANSFER_STOP, -1)
            return
        }
        // A stopped transfer is dropped without calling the callback.
        if (state == STATE_TRANSFER_STOP) {
            return
        }
        // When paused, the callback gets STATE_TRANSFER_STOP with -1, but no order is sent.
        if (state == STATE_TRANSFER_PAUSE) {
            callback.callback(STATE_TRANSFER_STOP, -1)
            return
        }
        LogUtils.i(TAG, "startTransfer index: $index")
        FtpTransferMgr.startPushNavi(index, path, callback)
        state = STATE_TRANSFER_STATE_ING
    }

    /**
     * 停止传输
     *
     * @param isDevice 是否由设备端发起停止，设备端发起时无需通知手表
     */
    fun onStopTransfer(isDevice: Boolean) {
        LogUtils.i(TAG, "onStopTransfer")
        // Later startTransfer calls take the not-initialised branch until init() runs again.
        isInit = false
        state = STATE_TRANSFER_STOP
        if (!isDevice) {
            val resp = BleOrderManager.getWatchService().sendNaviTransferOverState(0)
            ServiceManager.getDeviceService().sendData(resp)
        }
    }

    /**
     * 暂停传输
     */
    fun onPauseTransfer() {
        LogUtils.i(TAG, "onPauseTransfer")
        state = STATE_TRANSFER_PAUSE
    }

}
