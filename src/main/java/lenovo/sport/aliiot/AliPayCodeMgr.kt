/*
 * Bridges the Alibaba agent SDK and the serial link for pay-code traffic. startConnect initialises
 * the SDK, installs a data-only Bluetooth transport and a connection callback, and checks the
 * triple data before it connects. Data the SDK sends goes out through
 * SicheAliPayUtils.sendToSerial. Device bytes pass through SicheAliPayUtils.serialReceive and the
 * SDK's upload callback toward the cloud. The shared agent field acts as the session flag:
 * disconnect, connect failure and check error clear it, and uploadData restarts the connection
 * when it finds it null.
 */
package lenovo.sport.aliiot

import com.alibaba.aliagentsdk.AliAgentSdk
import com.alibaba.aliagentsdk.api.IAliAgent
import com.alibaba.aliagentsdk.api.IAliBt
import com.alibaba.aliagentsdk.api.IJustDataTransportAliBt
import com.alibaba.aliagentsdk.callback.IBtDataUploadCallback
import com.alibaba.aliagentsdk.callback.IConnectCallback
import com.alibaba.aliagentsdk.callback.IFgsStateCheckCallback
import com.alibaba.aliagentsdk.callback.ISend2BtCallback

import lenovo.sport.common.base.BaseApplication
import lenovo.sport.common.log.LogUtils

object AliPayCodeMgr {
    const val TAG = "AliPayCodeMgr"
    /**
     * Null means no session is active; startConnect returns early while this is set.
     */
    private var agent: IAliAgent? = null
    /**
     * Set by the SDK through setBtDataUploadCallback; uploadData drops data until it is present.
     */
    private var uploadImpl: IBtDataUploadCallback? = null

    private val iAliBt: IAliBt = object : IJustDataTransportAliBt {

        /**
         * 有阿里来发布数据到设备
         */
        override fun sendData(data: ByteArray?, callback: ISend2BtCallback?) {
            if (data == null) {
                LogUtils.w(TAG, "sendData data is null")
                return
            }
            val text = String(data)
            LogUtils.i(TAG, "sendToDevice: $text")
            SicheAliPayUtils.sendToSerial(data, 2)
        }

        override fun setBtDataUploadCallback(callback: IBtDataUploadCallback?) {
            LogUtils.i(TAG, "setBtDataUploadCallback")
            uploadImpl = callback
        }
    }
    private val connectCallback: IConnectCallback = object : IConnectCallback {
        override fun onIotDisconnected() {
            LogUtils.i(TAG, "Iot连接断开")
            agent = null
        }

        override fun onIotConnected() {
            LogUtils.i(TAG, "Iot连接成功")
        }

        override fun onIotConnectFailure(msg: String?, code: Int) {
            LogUtils.e(TAG, "Iot连接失败 code: $code  msg:$msg")
            agent = null
        }
    }

    fun startConnect() {
        if (agent != null) {
            LogUtils.i(TAG, "startConnect agent != null return")
            return
        }
        LogUtils.i(TAG, "startConnect")
        val instance = AliAgentSdk.getInstance()
        instance.init(BaseApplication.getContext(), true)
        // agent is set before the asynchronous check, so a second startConnect returns early while
        // the check is still pending.
        agent = instance.agent
        // 设置连接回调
        agent!!.setLpConnectedCallback(connectCallback)
        agent!!.customBtImpl(iAliBt)
        agent!!.checkFgsState(object : IFgsStateCheckCallback {
            override fun onFgsCheckSuccess() {
                LogUtils.i(TAG, "检查三元组数 成功")
                // Connects only after the triple check succeeds; ?. is used because disconnect or
                // a failure callback may have cleared agent in the meantime.
                agent?.connectLp()
            }

            override fun onFgsCheckError(msg: String?, code: Int) {
                LogUtils.e(TAG, "检查三元组数据异常 code: $code  msg:$msg")
                agent = null
            }
        })
    }

    /**
     * 上传数据给阿里
     */
    fun uploadData(data: ByteArray?) {
        if (agent == null) {
            // A null agent starts a new connection attempt, and the current data is discarded
            // rather than kept for later.
            startConnect()
            LogUtils.w(TAG, "uploadData agent is null restart")
            return
        }
        if (data == null) {
            LogUtils.w(TAG, "uploadData data is null")
            return
        }
        // If serialReceive yields null, nothing is uploaded for this chunk.
        val resultData = SicheAliPayUtils.serialReceive(data) ?: return
        if (uploadImpl == null) {
            LogUtils.w(TAG, "uploadData uploadImpl is null")
            return
        }
        LogUtils.i(TAG, "sendToCloud: ${String(resultData)}")
        try {
            // Exceptions thrown by the SDK callback are logged and swallowed so the serial receive
            // path keeps running.
            uploadImpl!!.onDataUpload(resultData)
        } catch (e: Exception) {
            LogUtils.i(TAG, "uploadData error: ${e.message}")
        }
    }

    fun disconnect() {
        LogUtils.i(TAG, "disconnect")
        try {
            agent?.disconnectLp()
        } catch (e: Exception) {
            LogUtils.i(TAG, "disconnect error: ${e.message}")
        }
        // Cleared even when disconnectLp throws, so the next startConnect begins a new session.
        agent = null
    }
}
