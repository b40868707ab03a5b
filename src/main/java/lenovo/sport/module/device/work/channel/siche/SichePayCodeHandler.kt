/*
 * Subscribes to pay-code notifications and writes queued pay-code packets to the same
 * characteristic one at a time. The `isWriting` flag allows only one write in flight. Each write
 * callback, on success or failure, clears the flag and schedules the next queued packet after 150
 * ms, so the queue drains by itself. A failed notify subscription can be retried once, after 5 s.
 */
package lenovo.sport.module.device.work.channel.siche

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ConcurrentLinkedQueue
import lenovo.sport.common.log.LogUtils
import lenovo.sport.module.device.lib.BleManager
import lenovo.sport.module.device.lib.callback.BleWriteCallback
import lenovo.sport.module.device.lib.exception.BleException

class SichePayCodeHandler {

    /**
     * This is read outside the synchronized `execSend` by `sendAliPayCodeData` and by the write
     * callbacks.
     */
    @Volatile
    private var isWriting = false

    /**
     * Counts notify retries. `startNotifyPayCode` resets it, and `retryNotify` allows one.
     */
    private var tryCount = 0

    private val TAG = "SichePayCode"

    private val mSichePayCodeNotify = SichePayCodeNotify(this)

    private val mBleManager by lazy { BleManager.getInstance() }

    private val queue = ConcurrentLinkedQueue<ByteArray>()

    private val mHandler = Handler(Looper.getMainLooper())

    // 每包写完（无论成败）后延时发送队列中的下一包
    private val writeCallback = object : BleWriteCallback() {
        override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
            LogUtils.i(TAG, "onWriteSuccess")
            isWriting = false
            mHandler.postDelayed({ execSend() }, 150L)
        }

        override fun onWriteFailure(exception: BleException?) {
            LogUtils.i(TAG, "onWriteFailure: ${exception?.toString()}")
            isWriting = false
            mHandler.postDelayed({ execSend() }, 150L)
        }
    }

    fun startNotifyPayCode() {
        LogUtils.i(TAG, "notifyPayCode start")
        tryCount = 0
        notifyPayCode()
    }

    private fun notifyPayCode() {
        val connectedDevice = mBleManager.connectedDevice
        if (connectedDevice == null) {
            LogUtils.w(TAG, "notifyPayCode device is null")
            return
        }
        mBleManager.notify(
            connectedDevice,
            "00003803-0000-1000-8000-00805f9b34fb",
            "00004a03-0000-1000-8000-00805f9b34fb",
            mSichePayCodeNotify
        )
    }

    fun retryNotify() {
        // With the reset to 0, only one delayed retry runs per start.
        if (tryCount >= 1) {
            LogUtils.w(TAG, "notifyPayCode tryCount >= 2 fail")
            return
        }
        tryCount++
        LogUtils.w(TAG, "retryNotify tryCount: $tryCount")
        mHandler.postDelayed({ notifyPayCode() }, 5000L)
    }

    fun sendAliPayCodeData(data: ByteArray) {
        queue.add(data)
        // While a write is pending, the packet just waits in the queue, and the write callback's
        // delayed `execSend` picks it up.
        if (isWriting) {
            return
        }
        execSend()
    }

    @Synchronized
    private fun execSend() {
        // Checked again under the lock, because the early check in `sendAliPayCodeData` is not
        // synchronized.
        if (isWriting) {
            return
        }
        val connectedDevice = mBleManager.connectedDevice
        // With no device, packets stay queued, and nothing reschedules a send until another packet
        // is added.
        if (connectedDevice == null) {
            LogUtils.w(TAG, "execSend device is null")
            return
        }
        val bytes = queue.poll()
        // An empty queue ends the chain. The next call to `sendAliPayCodeData` starts it again.
        if (bytes == null) {
            LogUtils.i(TAG, "execSend end")
            return
        }
        isWriting = true
        mBleManager.write(
            connectedDevice,
            "00003803-0000-1000-8000-00805f9b34fb",
            "00004a03-0000-1000-8000-00805f9b34fb",
            bytes,
            false,
            0,
            writeCallback
        )
    }

}
