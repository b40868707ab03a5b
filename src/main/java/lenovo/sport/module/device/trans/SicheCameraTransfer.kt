/*
 * Sends one converted camera picture to the current watch through a bound LordanixWFService, as a
 * singleton whose state every caller shares. The first startTransfer call starts and binds the
 * service; onServiceConnected installs an OnWFListener and starts a device connect by MAC, with a
 * 15 second timeout. onConnectionState records the link in connectState, turns camera preview on
 * and reports code 3; a later startTransfer call then converts the path and sends the file.
 * onFileSend ends through onSuccess or onFail, and a stop request made during a send is held as
 * STATE_TRANSFER_STOP until onClear acts on it.
 */
package lenovo.sport.module.device.trans

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.text.TextUtils
import com.lordanix.watchfacelibrary.OnWFListener
import com.lordanix.watchfacelibrary.LordanixWFService
import java.io.File
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import lenovo.sport.common.base.BaseApplication
import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.utils.AppPath
import lenovo.sport.common.utils.FileUtils
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.ble.BleOrderManager
import lenovo.sport.commponent.module.device.DeviceState
import lenovo.sport.commponent.module.device.EventType
import lenovo.sport.commponent.module.device.OnEventListener

object SicheCameraTransfer {

    private val TAG: String = "SicheCameraTransfer"
    /**
     * STATE_TRANSFER_STOP marks a teardown asked for while a send or connect was pending; onClear
     * or onConnectionState carries it out later.
     */
    private const val STATE_TRANSFER_NONE = 0x00
    private const val STATE_TRANSFERRING = 0x01
    private const val STATE_TRANSFER_STOP = 0x02

    private var transferImgNum = 4
    private var transferFilePath = ""
    /**
     * Source path for startSendFile; it is set only when startTransfer runs while connected, and
     * stopTransfer clears it.
     */
    private var covertFilePath = ""

    /**
     * Every callback is posted here, so BaseCallback runs on the main thread even when a result
     * comes from an IO coroutine; this handler also carries the connect timeout.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    private var mCallback: BaseCallback<Int>? = null

    private var transferState = 0
    // 0: not connected, 1: connecting, 2: connected
    private var connectState = 0

    /**
     * Registered once the watch link is up; losing or failing the device connection asks for a
     * stop, which is deferred if a file is mid-send.
     */
    private val mListener: OnEventListener = object : OnEventListener {
        override fun onEvent(eventType: EventType, eventCode: Int, obj: Any?) {
            if (eventType === EventType.TYPE_DEVICE_STATE) {
                when (eventCode) {
                    DeviceState.STATE_NO_CONNECTION,
                    DeviceState.STATE_CONNECT_FAIL -> {
                        onStopTransfer()
                    }
                }
            }
        }
    }
    /**
     * Each call replaces the callback. Only a call made while connectState is 2 sends; earlier
     * calls only bind or connect and do not keep their path, so the caller must call again after
     * the code 3 report.
     */
    fun startTransfer(activity: Activity, path: String, index: Int, callback: BaseCallback<Int>) {
        mCallback = callback
        // Clears a STOP left from an earlier run, but keeps TRANSFERRING so startSendFile rejects
        // an overlapping send.
        if (transferState != STATE_TRANSFERRING) {
            transferState = STATE_TRANSFER_NONE
        }
        if (mBinder == null) {
            LogUtils.i(TAG, "start LordanixWFService")
            val intent = Intent(activity, LordanixWFService::class.java)
            activity.startService(intent)
            activity.bindService(intent, mConnection, Context.BIND_AUTO_CREATE)
            // The activity is held weakly; stopService falls back to the application context once
            // it is gone.
            mActivityWeakReference = WeakReference(activity)
        } else if (connectState == 1) {
            LogUtils.i(TAG, "device isDeviceConnecting...")
        } else if (connectState != 2) {
            startConnectDevice()
        } else {
            covertFilePath = path
            startSendFile(index)
        }
    }

    private var mActivityWeakReference: WeakReference<Activity>? = null
    private var mConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, binder: IBinder) {
            LogUtils.e(TAG, "onServiceConnected")
            mBinder = binder as LordanixWFService.WFBinder
            val lordanixWFService = mBinder?.service ?: return
            onWFListener = object : OnWFListener {
                override fun onConnectionState(state: Int) {
                    mHandler.removeCallbacks(mConnectDeviceRunnable)
                    LogUtils.e(TAG, "onConnectionState = $state")
                    // Without a live binder the service cannot be driven, so the whole transfer is
                    // torn down.
                    if (mBinder == null || mBinder != null && !mBinder!!.isBinderAlive) {
                        LogUtils.i(
                            TAG,
                            "mBinder is " + (mBinder == null) + " or isBinderAlive = " + if (mBinder != null) mBinder!!.isBinderAlive else null
                        )
                        stopTransfer()
                        return
                    }

                    // A repeated connected report is ignored, so preview-on is not resent, the
                    // listener is not registered again and transferState is left as it is.
                    if (state == 0 && connectState == 2) {
                        LogUtils.i(TAG, "device is connected")
                        return
                    }
                    LogUtils.i(TAG, "transferState = $transferState")
                    // Any nonzero state counts as disconnected: state 1 sets connectState to 0 and
                    // still posts code 3, so the next startTransfer starts a new connect.
                    connectState = if (state == 0) 2 else 0
                    if (connectState == 2) {
                        // STOP here means onStopTransfer ran while connecting, when stopTransfer
                        // skipped stopService; now that connectState is 2, this call finishes the
                        // teardown.
                        if (transferState == STATE_TRANSFER_STOP) {
                            LogUtils.i(TAG, "start stop transfer")
                            stopTransfer()
                            return
                        } else {
                            ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().sendCameraPreviewState(true))
                            ServiceManager.getDeviceService().registerListener(mListener, EventType.TYPE_DEVICE_STATE)
                        }
                    }
                    mHandler.post {
                        mCallback?.callback(3, 0)
                    }
                    transferState = STATE_TRANSFER_NONE
                }

                override fun onFileSend(result: Int) {
                    LogUtils.i(TAG, "onFileSend = " + (result == 0))
                    if (mBinder == null || mBinder != null && !mBinder!!.isBinderAlive) {
                        LogUtils.i(TAG, "mBinder is null or isBinderAlive")
                        stopTransfer()
                        return
                    }
                    if (result == 0) {
                        onSuccess()
                    } else {
                        // Marking STOP makes onClear call stopTransfer, so a failed send also
                        // disconnects, unbinds and stops the service.
                        transferState = STATE_TRANSFER_STOP
                        onFail()
                    }
                }
            }
            lordanixWFService.setOnWFListener(onWFListener)
            // Needs mBinder, which was set just above.
            startConnectDevice()
        }

        override fun onServiceDisconnected(name: ComponentName) {
            LogUtils.e(TAG, "onServiceDisconnected = $name")
            stopTransfer()
        }

        override fun onBindingDied(name: ComponentName) {
            super.onBindingDied(name)
            LogUtils.e(TAG, "onBindingDied = $name")
        }

        override fun onNullBinding(name: ComponentName) {
            super.onNullBinding(name)
            LogUtils.e(TAG, "onNullBinding = $name")
        }
    }
    /**
     * If no onConnectionState arrives within 15 s, connectState returns to 0, so the next
     * startTransfer retries instead of logging that a connect is in progress.
     */
    private val mConnectDeviceRunnable = Runnable {
        LogUtils.i(TAG, "connectDevice timeout")
        connectState = 0
    }

    fun onStopTransfer() {
        LogUtils.i(TAG, "onStopTransfer transferState = $transferState")
        // During a send only the flag is set; onClear runs stopTransfer once onFileSend reports.
        if (transferState != STATE_TRANSFERRING) {
            transferState = STATE_TRANSFER_STOP
            stopTransfer()
        } else {
            transferState = STATE_TRANSFER_STOP
        }
    }

    private fun stopService() {
        LogUtils.i(TAG, "stopService")
        // Acts only while a binder is held; afterwards mBinder is null, so a later call does
        // nothing.
        if (mBinder != null) {
            LogUtils.i(TAG, "disconnectDevice")
            try {
                mBinder?.disconnectDevice()
                val context: Context = mActivityWeakReference?.get() ?: BaseApplication.getContext()
                // The inner try lets stopService still run when unbindService throws.
                try {
                    context.unbindService(mConnection)
                } catch (e: Exception) {
                    LogUtils.e(TAG, "unbind error = " + e.message)
                }
                context.stopService(Intent(context, LordanixWFService::class.java))
            } catch (e: Exception) {
                LogUtils.e(TAG, "unbind error = " + e.message)
            }
            if (mActivityWeakReference != null) mActivityWeakReference!!.clear()
            connectState = 0
            mBinder = null
            onWFListener = null
            transferState = STATE_TRANSFER_NONE
        }
    }

    private fun stopTransfer() {
        LogUtils.i(TAG, "stopTransfer")
        // While a connect is pending the service stays bound; transferState keeps STOP, so
        // onConnectionState completes the teardown later.
        if (connectState != 1) stopService()
        ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().sendCameraPreviewState(false))
        // Clears the connect timeout unless a connect is still pending, so that timeout can still
        // reset connectState; callbacks already posted are still delivered.
        if (connectState != 1) mHandler.removeCallbacks(mConnectDeviceRunnable)
        covertFilePath = ""
        transferFilePath = ""
        transferImgNum = 0
        ServiceManager.getDeviceService().unregisterListener(mListener)
    }

    private var mBinder: LordanixWFService.WFBinder? = null
    private var onWFListener: OnWFListener? = null
    private fun startConnectDevice() {
        val deviceMac = ServiceManager.getDeviceService().currentDeviceMac
        LogUtils.i(TAG, "mBinder connectDevice = $deviceMac")
        // With no current MAC, connectState is unchanged and no timeout is scheduled.
        if (TextUtils.isEmpty(deviceMac)) return
        connectState = 1
        GlobalScope.launch(Dispatchers.IO) {
            mBinder?.connectDevice(deviceMac)
        }
        mHandler.postDelayed(mConnectDeviceRunnable, (15 * 1000).toLong())
    }

    private fun startSendFile(index: Int) {
        // Rejects a missing path or any state but NONE; a second call during TRANSFERRING returns
        // at once.
        if (TextUtils.isEmpty(covertFilePath) || transferState != STATE_TRANSFER_NONE) {
            LogUtils.i(TAG, "transferArray is null or transferState = $transferState")
            return
        }
        transferState = STATE_TRANSFERRING

        GlobalScope.launch(Dispatchers.IO) {
            try {
                val sendPath = ServiceManager.getTransferService().covertCameraPath(covertFilePath, "take_pic_$index", "pic_cache_$index")
                // onFail's onClear sees TRANSFERRING, so it resets to NONE without tearing down
                // the service.
                if (sendPath == null) {
                    onFail()
                    return@launch
                }
                LogUtils.i(TAG, "data length = " + File(sendPath).length())
                mHandler.post {
                    mCallback?.callback(0, 0)
                }
                // The result arrives later through onFileSend; code 0 has already been posted.
                mBinder?.sendFile(sendPath, null, 3, 0)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                LogUtils.e(TAG, "send file error = " + e.message)
                // Setting NONE first makes onStopTransfer stop at once instead of deferring.
                transferState = STATE_TRANSFER_NONE
                onStopTransfer()
            }
        }

    }

    private fun onSuccess() {
        // Both codes go in one runnable so 2 (with 100) always precedes 3.
        mHandler.post {
            mCallback?.callback(2, 100)
            mCallback?.callback(3, 0)
        }
        onClear()
    }

    private fun onFail() {
        mHandler.post {
            mCallback?.callback(-1, 0)
            mCallback?.callback(3, 0)
        }
        onClear()
    }

    private fun onClear() {
        // Deletes the file at AppPath.getAppOTACache() + "ex" after every outcome.
        FileUtils.delete(AppPath.getAppOTACache() + "ex")
        // Carries out a deferred stop, then leaves the state at NONE for the next send.
        if (transferState == STATE_TRANSFER_STOP) stopTransfer()
        transferState = STATE_TRANSFER_NONE
    }
}
