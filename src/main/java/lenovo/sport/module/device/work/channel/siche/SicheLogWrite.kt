/*
 * Write callback for the log channel that only logs whether each write succeeded or failed. It
 * keeps no state and does not retry.
 */
package lenovo.sport.module.device.work.channel.siche

import lenovo.sport.common.log.LogUtils
import lenovo.sport.module.device.lib.callback.BleWriteCallback
import lenovo.sport.module.device.lib.exception.BleException

class SicheLogWrite : BleWriteCallback() {

    private val TAG = "SicheLog"

    override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
        LogUtils.i(TAG, "onWriteSuccess")
    }

    override fun onWriteFailure(exception: BleException?) {
        LogUtils.i(TAG, "onWriteFailure")
    }

}
