/*
 * Runs a Nordic DFU update by configuring DfuServiceInitiator and starting NordicDfuService. It
 * translates the library's events into the same BaseCallback<Int> codes: 0 on start, 1 with a
 * rising percent, 2 with 100 on completion, and -1 with 0 on abort or error. The installing flag
 * blocks a second start until completion, abort or error clears it. Each terminal event posts its
 * callback on the main looper and then calls cancelNotification. That drops the callback and, 200
 * ms later, unregisters the progress listener and cancels the DFU notification.
 */
package lenovo.sport.module.device.ota

import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import java.io.File
import lenovo.sport.common.base.BaseApplication
import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.log.LogUtils
import no.nordicsemi.android.dfu.DfuBaseService
import no.nordicsemi.android.dfu.DfuLogListener
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter
import no.nordicsemi.android.dfu.DfuServiceInitiator
import no.nordicsemi.android.dfu.DfuServiceListenerHelper

object NordicOtaMgr {

    private const val TAG = "NordicOtaMgr"


    private val mHandler: Handler = Handler(Looper.getMainLooper())

    @JvmStatic
    var installing = false

    var mCallback: BaseCallback<Int>? = null

    private var progress = 0

    /**
     * Library log lines go to LogUtils, prefixed with the device address.
     */
    private val logListener = DfuLogListener { address: String?, level: Int, message: String? ->
        LogUtils.i(TAG, "$address $message")
    }

    private val listener: DfuProgressListenerAdapter = object : DfuProgressListenerAdapter() {
        override fun onProgressChanged(deviceAddress: String, percent: Int, speed: Float, avgSpeed: Float, currentPart: Int, partsTotal: Int) {
            // Only a higher percent is posted. For example, 12 followed by 12 again posts once,
            // and a later 13 posts callback(1, 13).
            if (percent > progress) {
                LogUtils.i(TAG, "progress = $percent")
                mHandler.post {
                    mCallback?.callback(1, percent)
                }
            }
            progress = percent
        }

        override fun onDfuCompleted(deviceAddress: String) {
            LogUtils.i(TAG, "onDfuCompleted")
            installing = false
            mHandler.post {
                mCallback?.callback(2, 100)
                cancelNotification()
            }
        }

        override fun onDfuAborted(deviceAddress: String) {
            LogUtils.i(TAG, "onDfuAborted")
            installing = false
            mHandler.post {
                mCallback?.callback(-1, 0)
                cancelNotification()
            }
        }

        // Errors report the same -1 with 0 as an abort; the error details reach only the log.
        override fun onError(deviceAddress: String, error: Int, errorType: Int, message: String?) {
            LogUtils.i(TAG, "onError $deviceAddress, error: $error, errorType: $errorType, message: $message")
            installing = false
            mHandler.post {
                mCallback?.callback(-1, 0)
                cancelNotification()
            }
        }
    }

    @JvmStatic
    fun start(address: String, name: String, filePath: String, callback: BaseCallback<Int>) {
        LogUtils.i(TAG, "start")
        // Guards against a second concurrent DFU. In that case the new callback is not stored and
        // is never called.
        if (installing) {
            LogUtils.w(TAG, "start installing")
            return
        }
        mCallback = callback
        val context: Context? = BaseApplication.getContext()
        // Without an application context the call returns after storing the callback, but it never
        // invokes it and never sets installing.
        if (context == null) {
            return
        }
        // Both listeners are registered before the service starts, so its first events reach this
        // object.
        DfuServiceListenerHelper.registerProgressListener(context, listener)
        DfuServiceListenerHelper.registerLogListener(context, logListener)

        // 准备开始升级
        val starter = DfuServiceInitiator(address)
            .setDeviceName(name)
            .setKeepBond(true)
            .setForceDfu(false)
            .setPacketsReceiptNotificationsEnabled(true)
            .setPacketsReceiptNotificationsValue(12)
            .setPrepareDataObjectDelay(400L)
            .setCurrentMtu(512)
            .setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true)
        // Android O and later need the library's DFU notification channel to exist before the
        // service shows its notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            DfuServiceInitiator.createDfuNotificationChannel(context)
        }
        starter.setZip(Uri.fromFile(File(filePath)), filePath)
        starter.start(context, NordicDfuService::class.java)

        // installing is set only after the service start call returns, and the start code 0 is
        // posted after it.
        installing = true
        mHandler.post { mCallback?.callback(0, 0) }
    }

    private fun cancelNotification() {
        // Cleared first, so any progress post still queued finds no callback.
        mCallback = null
        mHandler.postDelayed({
            val context: Context? = BaseApplication.getContext()
            // After 200 ms the progress listener is unregistered and the library's notification is
            // cancelled; the log listener stays registered.
            DfuServiceListenerHelper.unregisterProgressListener(context!!, listener)
            (context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(DfuBaseService.NOTIFICATION_ID)
        }, 200)
    }
}
