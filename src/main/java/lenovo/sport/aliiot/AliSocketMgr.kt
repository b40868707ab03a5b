/*
 * Relays a watch's Alipay IoT traffic between the device and a TCP socket to
 * iotapi.alipay.com:443, passing data as files in both directions. Files the device sends arrive
 * as TYPE_RECEIVE_FILE events once init has registered the listener: "Socket_write" files are
 * written to the socket, and "alipay_se_active_data" files are posted to the server. The server's
 * reply is pushed back as a file. Bytes read from the socket are saved to a file and pushed to the
 * device as "Socket_read". Each step's outcome is reported through AliSocketOrder, with 1 for
 * success and 255 for failure. startConnect must succeed before sendData or startReceive can do
 * anything, and each public call launches its own IO coroutine, so calls made back to back are not
 * ordered against each other.
 */
package lenovo.sport.aliiot

import android.text.TextUtils
import com.blankj.utilcode.util.FileIOUtils
import java.net.InetSocketAddress
import java.net.Socket
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import lenovo.sport.aliiot.order.AliSocketOrder
import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.BaseResult
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.utils.AppPath
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.device.EventType
import lenovo.sport.commponent.module.device.OnEventListener

/**
 * 必须全局单例
 */
object AliSocketMgr {
    /**
     * MainScope carries a SupervisorJob, so one failed launch does not cancel the others; every
     * launch here moves to Dispatchers.IO.
     */
    private val scope: CoroutineScope = MainScope()
    private const val TAG = "AliSocketMgr"
    /**
     * The single shared connection, which is why this object must stay a global singleton.
     */
    private val socket = MySocket()

    private fun sendActivation(path: String) {
        scope.launch(Dispatchers.IO) {
            //1、传递data文件
            val data = FileIOUtils.readFile2String(path)
            val map = HashMap<String, Any>()
            map["deviceInfo"] = data
            // Starts empty so that a thrown request leaves it empty and the isEmpty check below
            // ends the coroutine.
            var result: String? = ""
            try {
                val deviceToken: BaseResult<String> =
                    RetrofitManager.getInstance().aliiot.zfbActive(map)
                result = deviceToken.data
            } catch (e: Exception) {
                LogUtils.w(AliSocketMgr.TAG, "接口报错")
            }
            if (TextUtils.isEmpty(result)) {
                LogUtils.i(AliSocketMgr.TAG, "${result} 返回失败")
                return@launch
            }

            //2、写入文件
            val writePath = AppPath.getAppCache() + "alipay_se_active_data_rsp"
            // The reply must be on disk, because startPushCustomFile sends files by path, not
            // strings.
            val writeSuccess = FileIOUtils.writeFileFromString(writePath, result)
            if (!writeSuccess) {
                LogUtils.i(AliSocketMgr.TAG, "${writePath} 文件写入失败")
                return@launch
            }

            //3、传递至手表
            ServiceManager.getTransferService()
                .startPushCustomFile(writePath, "alipay_se_active_data_rsp",
                    2,
                    object : BaseCallback<Int>() {
                        // Only logs progress; a failed push is not reported to the device.
                        override fun callback(cmdId: Int, status: Int) {
                            when (cmdId) {
                                0 -> {
                                    LogUtils.i(AliSocketMgr.TAG, "sendFile start")
                                }

                                2 -> {
                                    LogUtils.i(AliSocketMgr.TAG, "sendFile success")
                                }

                                3 -> {
                                    LogUtils.i(AliSocketMgr.TAG, "sendFile COMPLETE")
                                }

                                -1 -> {
                                    LogUtils.i(AliSocketMgr.TAG, "sendFile fail")
                                }
                            }
                        }
                    })

        }
    }

    private val callback: OnEventListener = object : OnEventListener {
        override fun onEvent(type: EventType, code: Int, data: Any?) {
            when (type) {
                EventType.TYPE_RECEIVE_FILE -> {
                    // Only code 2 is handled; other codes for received files are ignored.
                    if (code != 2) return
                    // A non-String payload throws ClassCastException here.
                    val fileName = data as String
                    fileName.let {
                        // "Socket_write" is checked first, so a name containing both markers is
                        // treated as socket data.
                        if (it.contains("Socket_write")) {
                            //提交手表发来的数据
                            LogUtils.i(TAG, "收到设备发送数据")
                            scope.launch(Dispatchers.IO) {
                                // Reading happens here, and sendData then launches another IO
                                // coroutine to write the bytes.
                                AliSocketMgr.sendData(FileIOUtils.readFile2BytesByStream(it))
                            }
                        } else if (it.contains("alipay_se_active_data")) {
                            //上报手表发来的data到我们服务器
                            LogUtils.i(TAG, "收到设备发送active_data数据")
                            sendActivation(it)
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Must run before any device file can be handled; until then the callback is never invoked.
     */
    fun init() {
        LogUtils.i(TAG, "type data registerListener")
        ServiceManager.getDeviceService().registerListener(
            callback, EventType.TYPE_RECEIVE_FILE
        )
    }

    fun startConnect() {
        scope.launch(Dispatchers.IO) {
            socket.connect()
        }
    }

    fun startReceive() {
        scope.launch(Dispatchers.IO) {
            socket.receive()
        }
    }


    fun sendData(data: ByteArray) {
        scope.launch(Dispatchers.IO) {
            socket.send(data)
        }
    }

    fun close() {
        scope.launch(Dispatchers.IO) {
            socket.close()
        }
    }

    private class MySocket {
        private var socket: Socket? = null

        /**
         * A new Socket replaces the field on every call. connect has no timeout, so it blocks
         * until the OS connects or fails. Either outcome is reported to the device.
         */
        fun connect() {
            LogUtils.i(TAG, "connect start")
            try {
                socket = Socket()
                val server = InetSocketAddress("iotapi.alipay.com", 443)
                socket!!.connect(server)

                ServiceManager.getDeviceService()
                    .sendData(AliSocketOrder.sendConnectState(1))

                LogUtils.i(TAG, "connect success")
            } catch (e: Exception) {
                LogUtils.i(TAG, "connect fail: " + e.message)
                ServiceManager.getDeviceService()
                    .sendData(AliSocketOrder.sendConnectState(255))
            }
        }

        /**
         * Writes the bytes as given over plain TCP, with no framing, then reports state 1. A
         * missing or closed socket, or a write error, reports 255.
         */
        fun send(data: ByteArray) {
            LogUtils.i(TAG, "sendToService start")
            if (socket == null || socket!!.isClosed) {
                LogUtils.i(TAG, "sendToService socket isClosed return")
                ServiceManager.getDeviceService()
                    .sendData(AliSocketOrder.sendDateState(255))
                return
            }
            try {
                val os = socket!!.getOutputStream()
                os.write(data)
                os.flush()

                ServiceManager.getDeviceService()
                    .sendData(AliSocketOrder.sendDateState(1))

                LogUtils.i(TAG, "sendToService success")
            } catch (e: Exception) {
                LogUtils.i(TAG, "sendToService fail: " + e.message)

                ServiceManager.getDeviceService()
                    .sendData(AliSocketOrder.sendDateState(255))
            }
        }

        /**
         * Performs a single read of at most 2048 bytes per call, so startReceive must be called
         * again for each further chunk.
         */
        suspend fun receive() {
            LogUtils.i(TAG, "receive start")
            if (socket == null || socket!!.isClosed) {
                LogUtils.i(TAG, "receive socket isClosed return")
                ServiceManager.getDeviceService()
                    .sendData(AliSocketOrder.readDateState(255))
                return
            }
            try {
                val inputStream = socket!!.getInputStream()
                val recvBuf = ByteArray(512 * 4)
                val len = inputStream.read(recvBuf)
                // If read returns -1 at end of stream, ByteArray(-1) throws, and the catch reports
                // 255 just as the len check would.
                val realBuf = ByteArray(len)
                System.arraycopy(recvBuf, 0, realBuf, 0, len)
                if (len <= 0) {
                    LogUtils.i(TAG, "receive len = 0")
                    ServiceManager.getDeviceService()
                        .sendData(AliSocketOrder.readDateState(255))
                    return
                }
                // The millisecond timestamp keeps successive chunk files apart in the Alipay
                // socket folder.
                val name = "socket_read_" + System.currentTimeMillis() + ".bin"
                val path: String = AppPath.getAlipaySocket() + name
                //保存数据
                FileIOUtils.writeFileFromBytesByStream(path, realBuf)
                //发送
                LogUtils.i(TAG, "receive success sendStart")
                // Suspends this coroutine until the push reports cmdId 3. Its returned string is
                // ignored.
                subSendTask(path)
            } catch (e: Exception) {
                LogUtils.i(TAG, "receive fail: " + e.message)
                ServiceManager.getDeviceService()
                    .sendData(AliSocketOrder.readDateState(255))
            }
        }

        /**
         * Bridges the callback-based push into a suspend call. Success and failure states are sent
         * to the device from inside the callback rather than by receive.
         */
        private suspend fun subSendTask(path: String): String =
            suspendCancellableCoroutine {
                ServiceManager.getTransferService().startPushCustomFile(
                    path, "Socket_read", 2,
                    object : BaseCallback<Int>() {
                        override fun callback(cmdId: Int, status: Int) {
                            when (cmdId) {
                                0 -> {
                                    LogUtils.i(TAG, "sendToDevice start")
                                }

                                2 -> {
                                    LogUtils.i(TAG, "sendToDevice success")
                                    ServiceManager.getDeviceService()
                                        .sendData(AliSocketOrder.readDateState(1))
                                }

                                3 -> {
                                    // A second cmdId 3 would resume an already resumed
                                    // continuation and throw IllegalStateException, so the error
                                    // is caught and logged.
                                    try {
                                        it.resume("")
                                    } catch (e: Exception) {
                                        LogUtils.i(TAG, "continuation.resume error: " + e.message)
                                    }
                                }

                                -1 -> {
                                    LogUtils.i(TAG, "sendToDevice fail")
                                    ServiceManager.getDeviceService()
                                        .sendData(AliSocketOrder.readDateState(255))
                                }
                            }
                        }
                    })
            }

        /**
         * Reports state 1 even when there was no open socket to close.
         */
        fun close() {
            LogUtils.i(TAG, "startClose")
            try {
                if (socket != null && !socket!!.isClosed) {
                    socket?.close()
                }

                ServiceManager.getDeviceService()
                    .sendData(AliSocketOrder.sendCloseState(1))

                LogUtils.i(TAG, "close success")
            } catch (e: Exception) {
                LogUtils.i(TAG, "close fail: " + e.message)
                ServiceManager.getDeviceService()
                    .sendData(AliSocketOrder.sendCloseState(255))
            } finally {
                // Clearing the field makes later send and receive calls take their early 255 path
                // until connect runs again.
                socket = null
            }
        }
    }
}
