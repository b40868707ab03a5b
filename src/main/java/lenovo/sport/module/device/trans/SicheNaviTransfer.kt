/*
 * Sends picture files to a watch through a bound LordanixWFService, using the fields of one object
 * as a shared state machine. startTransfer first starts and binds the service. onServiceConnected
 * installs an OnWFListener and begins a device connect. When onConnectionState reports 0,
 * sendTransferState sends an over-state order and device-state events are watched. initImgParams
 * supplies the image count and path prefix. A later startTransfer, once connected, runs
 * startSendFile, which converts and sends one file, and onFileSend reports the result. A
 * main-looper Handler runs the timeouts and delivers callback results, while conversion and
 * connecting run in IO coroutines.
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
import com.lordanix.watchfacelibrary.LordanixWFService.WFBinder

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

/**
 * A single shared instance, so every caller sees the same connection, binder, callback and
 * transfer state.
 */
object SicheNaviTransfer {

    private const val STATE_TRANSFER_NONE = 0
    private const val STATE_TRANSFERRING = 1
    private const val STATE_TRANSFER_PAUSE = 2
    private const val STATE_TRANSFER_STOP = 3
    /**
     * Set by sendTransferState while waiting after the over-state order; its 10 s runnable or
     * initImgParams returns it to NONE.
     */
    private const val STATE_TRANSFER_STATE_ING = 4
    private const val TAG = "SicheNaviTransfer"

    private var transferImgNum = 0
    private var transferFilePath = ""
    private var covertFilePath = ""
    /**
     * Cycles through 0 until transferImgNum-1 and is advanced before each send, so with three
     * images successive sends use 1, 2, 0, 1.
     */
    private var transferImgIndex = 0
    private var mCallback: BaseCallback<Int>? = null

    private var connectState = 0  //设备连接状态 0未连接 1连接中 2已连接
    private var transferState = STATE_TRANSFER_NONE //发送状态

    private var mBinder: WFBinder? = null
    private var mActivityWeakReference: WeakReference<Activity>? = null

    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * Registered only after the connection reaches state 2; a lost or failed device connection
     * routes into onDisTransfer.
     */
    private val mListener = object : OnEventListener {
        override fun onEvent(type: EventType, code: Int, data: Any?) {
            if (type == EventType.TYPE_DEVICE_STATE) {
                if (code == DeviceState.STATE_NO_CONNECTION || code == DeviceState.STATE_CONNECT_FAIL) {
                    onDisTransfer()
                }
            }
        }
    }

    /**
     * 开始传输图片
     */
    fun startTransfer(activity: Activity, path: String, callback: BaseCallback<Int>) {
        mCallback = callback
        // A call made during a send leaves STATE_TRANSFERRING alone; pause, stop or waiting states
        // go back to NONE so startSendFile's state check can pass.
        if (transferState != STATE_TRANSFERRING) {
            transferState = STATE_TRANSFER_NONE
        }
        // The first call only binds and does not keep the path, so nothing is sent until
        // startTransfer is called again after the connection is up.
        if (mBinder == null) {
            LogUtils.i(TAG, "start LordanixWFService")
            val intent = Intent(activity, LordanixWFService::class.java)
            activity.startService(intent)
            activity.bindService(intent, mConnection, Context.BIND_AUTO_CREATE)
            // Held weakly so stopService can unbind with the same activity without keeping it
            // alive.
            mActivityWeakReference = WeakReference(activity)
        } else {
            // A connect is pending, so only the new callback is kept.
            if (connectState == 1) {
                LogUtils.i(TAG, "device isDeviceConnecting...")
            } else {
                if (connectState != 2) {
                    startConnectDevice()
                } else {
                    //设备已连接
                    covertFilePath = path
                    startSendFile()
                }
            }
        }
    }

    private val mConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            LogUtils.e(TAG, "onServiceConnected")
            mBinder = service as WFBinder
            val wfService = mBinder?.service ?: return
            onWFListener = object : OnWFListener {
                override fun onConnectionState(state: Int) {
                    // Any connection report cancels the 15 s connect timeout.
                    mHandler.removeCallbacks(mConnectDeviceRunnable)
                    LogUtils.e(TAG, "onConnectionState = " + state)
                    if (mBinder == null || !mBinder!!.isBinderAlive) {
                        LogUtils.i(TAG, "mBinder is " + (mBinder == null) + " or isBinderAlive = " + mBinder?.isBinderAlive)
                        stopTransfer()
                        return
                    }
                    // Only 0 counts as connected; a repeated 0 while already at 2 is ignored so
                    // the over-state order and listener registration are not repeated.
                    if (state == 0 && connectState == 2) {
                        LogUtils.i(TAG, "device is connected")
                    } else {
                        LogUtils.i(TAG, "transferState = $transferState")
                        connectState = if (state == 0) {
                            2
                        } else {
                            0
                        }
                        if (connectState == 2) {
                            // A stop requested while connecting is carried out once the connection
                            // arrives.
                            if (transferState == STATE_TRANSFER_STOP) {
                                LogUtils.i(TAG, "start stop transfer")
                                stopTransfer()
                                return
                            }
                            sendTransferState()
                            ServiceManager.getDeviceService().registerListener(mListener, EventType.TYPE_DEVICE_STATE)
                        }
                        // This overrides the STATE_ING set just before by sendTransferState,
                        // although its 10 s runnable stays posted.
                        transferState = STATE_TRANSFER_NONE
                    }
                }

                override fun onFileSend(state: Int) {
                    LogUtils.i(TAG, "onFileSend = " + (state == 0))
                    if (mBinder == null || !mBinder!!.isBinderAlive) {
                        LogUtils.i(TAG, "mBinder is null or isBinderAlive")
                        stopTransfer()
                        return
                    }
                    if (state == 0) {
                        onSuccess()
                    } else {
                        // Marking STOP first makes onClear call stopTransfer, so a failed send
                        // also tears down the service.
                        transferState = STATE_TRANSFER_STOP
                        onFail()
                    }
                }
            }
            wfService.setOnWFListener(onWFListener)
            // Connecting starts as soon as the listener is in place.
            startConnectDevice()
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
            LogUtils.e(TAG, "onServiceDisconnected")
            // Losing the service tears everything down, while the two callbacks below only log.
            stopTransfer()
        }

        override fun onBindingDied(name: ComponentName) {
            super.onBindingDied(name)
            LogUtils.e(TAG, "onBindingDied")
        }

        override fun onNullBinding(name: ComponentName) {
            super.onNullBinding(name)
            LogUtils.e(TAG, "onNullBinding")
        }

    }

    private var onWFListener: OnWFListener? = null

    /**
     * Returns the state to NONE if no image parameters arrive within 10 s of sendTransferState.
     */
    private val mTransferStateRunnable = Runnable {
        LogUtils.i(TAG, "transferState timeout")
        transferState = STATE_TRANSFER_NONE
    }

    /**
     * 停止传输
     */
    fun onStopTransfer() {
        LogUtils.i(TAG, "onStopTransfer transferState = $transferState")
        // Outside a send it tears down at once; during a send it only marks STOP, and onClear
        // stops after onFileSend reports.
        if (transferState != STATE_TRANSFERRING) {
            transferState = STATE_TRANSFER_STOP
            stopTransfer()
            return
        }
        transferState = STATE_TRANSFER_STOP
    }

    /**
     *  暂停传输
     */
    fun onPauseTransfer() {
        LogUtils.i(TAG, "onPauseTransfer")
        transferState = STATE_TRANSFER_PAUSE
    }

    /**
     *  发现断开连接
     */
    fun onDisTransfer() {
        LogUtils.i(TAG, "onDisTransfer")
        onStopTransfer()
        // Forced to PAUSE even after teardown reset it to NONE; the next startTransfer or
        // initImgParams clears it.
        transferState = STATE_TRANSFER_PAUSE
    }

    /**
     * 传输图片参数
     */
    fun initImgParams(imgNum: Int, filePath: String) {
        LogUtils.i(TAG, "initImgParams = $transferState")
        // Parameters arrived, so the waiting timeout is no longer needed.
        mHandler.removeCallbacks(mTransferStateRunnable)
        transferImgNum = imgNum
        transferFilePath = filePath
        if (transferState == STATE_TRANSFERRING) {
            return
        }
        transferState = STATE_TRANSFER_NONE
        // Reports code 3 with 0, the same pair sent after each send result.
        mCallback?.callback(3, 0)
    }

    /**
     * 停止服务
     */
    private fun stopService() {
        LogUtils.i(TAG, "stopService")
        // Does nothing once the binder is cleared, so repeated calls are harmless.
        if (mBinder != null) {
            LogUtils.i(TAG, "disconnectDevice")
            try {
                mBinder?.disconnectDevice()
                val context = mActivityWeakReference?.get() ?: BaseApplication.getContext()
                // The inner catch lets stopService still stop the service if unbinding throws.
                try {
                    context.unbindService(mConnection)
                } catch (e: Exception) {
                    LogUtils.e(TAG, "unbind error = " + e.message)
                }
                context.stopService(Intent(context, LordanixWFService::class.java))
            } catch (e: Exception) {
                LogUtils.e(TAG, "unbind error = " + e.message)
            }
            mActivityWeakReference?.clear()
            connectState = 0
            mBinder = null
            onWFListener = null
            transferState = STATE_TRANSFER_NONE
        }
    }

    /**
     * 停止传输并销毁所有
     */
    private fun stopTransfer() {
        LogUtils.i(TAG, "stopTransfer")
        // While a connect is pending the service stays bound and the connect timeout stays posted.
        if (connectState != 1) {
            stopService()
        }
        // Removes the timeouts, but keeps the connect timeout while a connect is pending, so it can
        // still reset connectState; results already posted are still delivered.
        if (connectState != 1) mHandler.removeCallbacks(mConnectDeviceRunnable)
        mHandler.removeCallbacks(mTransferStateRunnable)
        covertFilePath = ""
        transferFilePath = ""
        transferImgNum = 0
        transferImgIndex = 0
        // Results posted before the stop still reach the callback they were posted for.
        mCallback = null
        ServiceManager.getDeviceService().unregisterListener(mListener)
        // Reports over-state 0 to the watch, against 1 in sendTransferState.
        ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().sendNaviTransferOverState(0))
    }

    private val mConnectDeviceRunnable = Runnable {
        LogUtils.i(TAG, "connectDevice timeout")
        // Frees connectState so a later startTransfer can try connecting again.
        connectState = 0
    }

    /**
     * 发起连接
     */
    private fun startConnectDevice() {
        val address = ServiceManager.getDeviceService().currentDeviceMac
        LogUtils.i(TAG, "mBinder connectDevice = $address")
        // With no current device address, connectState stays as it was and no timeout is posted.
        if (TextUtils.isEmpty(address)) {
            return
        }
        connectState = 1
        // Runs the connect off the main thread; the outcome arrives through onConnectionState.
        GlobalScope.launch(Dispatchers.IO) {
            mBinder?.connectDevice(address)
        }
        mHandler.postDelayed(mConnectDeviceRunnable, 15000)
    }

    /**
     * 开始传输
     */
    private fun startSendFile() {
        // Without parameters yet, it sends the over-state 1 order again and waits for
        // initImgParams.
        if (transferImgNum <= 0 || TextUtils.isEmpty(transferFilePath)) {
            LogUtils.i(TAG, "transferImgNum = $transferImgNum ; transferFilePath = $transferFilePath")
            sendTransferState()
            return
        }
        // Needs a source path, which only startTransfer sets, and an idle state, so a second send
        // cannot overlap one in progress.
        if (TextUtils.isEmpty(covertFilePath) || transferState != STATE_TRANSFER_NONE) {
            LogUtils.i(TAG, "transferArray is null or transferState = $transferState")
            return
        }
        transferState = STATE_TRANSFERRING
        transferImgIndex = if (transferImgIndex < transferImgNum - 1) {
            transferImgIndex + 1
        } else {
            0
        }
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // The target name is prefix, index and .jpg, so prefix /a/img with index 2 gives
                // /a/img2.jpg; a null result is reported as failure.
                val covertPath = ServiceManager.getTransferService().startPushPicture(covertFilePath, (transferFilePath + transferImgIndex) + ".jpg")
                if (covertPath == null) {
                    onFail()
                    return@launch
                }
                LogUtils.i(TAG, "data length = " + File(covertPath).length())
                // Reports code 0 with the index on the main thread before the file is sent.
                mHandler.post {
                    mCallback?.callback(0, transferImgIndex)
                }
                // The send result comes back through onFileSend.
                mBinder?.sendFile(covertPath, null, 3, 0)
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtils.e(TAG, "send file error = ${e.message}")
                // Resetting to NONE first makes onStopTransfer take its immediate teardown branch.
                transferState = STATE_TRANSFER_NONE
                onStopTransfer()
            }
        }
    }

    /**
     * 发送传输状态
     */
    private fun sendTransferState() {
        ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().sendNaviTransferOverState(1))
        transferState = STATE_TRANSFER_STATE_ING
        // The waiting state lasts until this 10 s timeout, initImgParams, or the reset in
        // onConnectionState.
        mHandler.postDelayed(mTransferStateRunnable, 10 * 1000)
    }

    private fun onSuccess() {
        // Captured before onClear, which may call stopTransfer and null mCallback; the posted
        // block still uses this instance.
        val callback = mCallback
        mHandler.post {
            callback?.callback(2, transferImgIndex)
            callback?.callback(3, 0)
        }
        onClear()
    }

    private fun onFail() {
        // Captured for the same reason as in onSuccess, so the failure codes still reach the
        // caller after a teardown.
        val callback = mCallback
        mHandler.post {
            callback?.callback(-1, transferImgIndex)
            callback?.callback(3, 0)
        }
        onClear()
    }

    private fun onClear() {
        // Removes the ex entry under the OTA cache path after every result.
        FileUtils.delete(AppPath.getAppOTACache() + "ex")
        if (transferState == STATE_TRANSFER_STOP) {
            stopTransfer()
        }
        // Always ends at NONE, even after a stop teardown, so the next send can start.
        transferState = STATE_TRANSFER_NONE
    }

}
