/*
 * Relays data between a cloud MQTT session and a connected watch, using a block-and-packet
 * transfer protocol sent through the device service. Outgoing payloads enter addQueueData, are
 * split into 4096-byte blocks, are announced by a head frame and are then sent packet by packet as
 * parseDeviceData receives the watch's acknowledgements. Incoming head and packet frames are
 * checked by CRC, reassembled and passed by fileDesc to pushBusCode or pushFnd. Startup runs
 * initAliiot and then deviceAuth, whose mTimestamp pushFnd reuses to connect. Connection callbacks
 * report state bytes to the watch through a one-second timer, and one shared instance holds all
 * transfer state for both directions.
 */
package lenovo.sport.aliiot

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.blankj.utilcode.util.ArrayUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.fd.Aliiot.AliFdIotObject
import com.fd.Aliiot.IAliFdIotCallback
import com.fd.Aliiot.core.business.ThingCommunicate
import com.fd.Aliiot.core.common.Base64Tools
import com.fd.Aliiot.core.common.HTTP_AlinkCallback
import com.fd.Aliiot.core.common.HTTP_AlinkProtocol
import com.fd.Aliiot.core.common.btVtransfer
import com.fd.Aliiot.core.service.IotService
import com.fd.Aliiot.core.service.RideYardService
import lenovo.sport.common.base.BaseApplication
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.BaseObserver
import lenovo.sport.common.network.NetworkScheduler
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.BasicResponse
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.storage.model.DeviceModel
import lenovo.sport.common.temp.BleUtil
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.ble.BleOrderManager
import lenovo.sport.watch.android.model.entity.other.AliCheckAuth
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttMessage
import java.io.IOException
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import java.util.UUID

/**
 * One instance, reached through getInstance, holds the MQTT client, the outgoing queue and the
 * buffers for both directions, so MQTT callbacks, the timer thread and replies passed to
 * parseDeviceData all act on the same fields.
 */
@Suppress("PrivatePropertyName", "LocalVariableName", "PropertyName")
class BusCodeManager private constructor() {
    private var aliFdIotObject: AliFdIotObject? = null
    private var mBtVtrans: btVtransfer? = null

    /**
     * Block currently being sent to the watch; startSend sets it to block 0 and a 0xB1 success
     * reply in parseDeviceData moves it on.
     */
    private var mShouldSend = byteArrayOf()
    /**
     * Incoming block being rebuilt from packets; every packet 0 replaces it and later packets
     * append to it.
     */
    private var mTargetBytes = byteArrayOf()
    /**
     * Verified incoming blocks joined so far; the file is complete once its size equals
     * mTotalDataLength.
     */
    private var mTotalBytes = byteArrayOf()
    /**
     * Expected length of the incoming block, read from bytes 5 and 6 of its packet 0.
     */
    private var length = 0
    /**
     * CRC carried by the incoming packet 0, compared with the CRC of the rebuilt block.
     */
    private var mReceiverCrc = 0
    /**
     * Total incoming file size read from the head frame; 0 again after clearData.
     */
    private var mTotalDataLength = 0
    /**
     * Name read from an incoming head frame; it keeps its old value when the frame's name length
     * is 0.
     */
    private var fileName: String = ""
    /**
     * Has two roles: getHeadData writes it into every outgoing head, and sendBusCodeDataRes uses
     * the value from the last incoming head to choose pushBusCode or pushFnd. Reading it before
     * any assignment throws, so a send that runs before initAliiot or another setter fails.
     */
    lateinit var fileDesc: String

    /**
     * Set by iotConnect and cleared by iotDisConnect or disConnectIot; it gates uploads in
     * pushBusCode and the duplicate check in addQueueData.
     */
    var isConnectedIot = false

    /**
     * Outgoing payload split into blocks of at most 4096 bytes; block numbers in the watch's
     * replies index this list.
     */
    private var lists: List<List<Byte>>? = null
    /**
     * Timestamp text that deviceAuth writes into the auth request and pushFnd sends back with the
     * auth code, so deviceAuth must run before its reply is handled.
     */
    private var mTimestamp: String? = null

    /**
     * Created on demand by iotConnect and set to null on disconnect, so the services built from it
     * are renewed for each connection.
     */
    private var thingCommunicate: ThingCommunicate?= null
    private var iotService: IotService ?= null
    private var rideYardService: RideYardService ?= null

    fun getRideYardService(): RideYardService? = rideYardService
    fun setRideYardService(value: RideYardService?) { rideYardService = value }

    fun getIotService(): IotService? = iotService
    fun setIotService(value: IotService?) { iotService = value }

    fun getAliFdIotObject(): AliFdIotObject? = aliFdIotObject
    fun setAliFdIotObject(value: AliFdIotObject?) { aliFdIotObject = value }

    fun getMBtVtrans(): btVtransfer? = mBtVtrans
    fun setMBtVtrans(value: btVtransfer?) { mBtVtrans = value }

    fun getMTimestamp(): String? = mTimestamp
    fun setMTimestamp(value: String?) { mTimestamp = value }

    fun getMTimer(): Timer? = mTimer
    fun setMTimer(value: Timer?) { mTimer = value }

    fun getFileName(): String = fileName
    fun setFileName(value: String) { fileName = value }

    private var mTimer: Timer? = null
    /**
     * Bound to the looper of the thread that first calls getInstance; that thread must have a
     * looper or the !! throws, and queued sends run on it.
     */
    private val mHandler = Handler(Looper.myLooper()!!)

    /**
     * Pending outgoing payloads; addQueueData caps it at five, and any error reply or
     * disConnectIot clears it.
     */
    private val mBusCodeWriteQueue = BusCodeWriteQueue()

    // region 初始化

    fun initAliiot() {
        // A live connection is kept as it is rather than replaced by a new session.
        if (aliFdIotObject != null && isConnectedIot) {
            LogUtils.i(TAG, "已连接 不重新初始化IOT")
            return
        }
        LogUtils.i(TAG, "初始化支付宝 乘车码")
        aliFdIotObject = AliFdIotObject.getInstance()
        // Reconnects are driven by this class instead: iotDisConnect reconnects right away and a
        // failed upload calls connect(true).
        aliFdIotObject?.isAutoReconnect = false
        aliFdIotObject?.keepAliveInterval = 30
        aliFdIotObject?.qos = 1
        aliFdIotObject?.setHost("tcp://YOUR_PRODUCT_KEY.iot-as-mqtt.cn-shanghai.aliyuncs.com")
        // A fresh random id for each call, with its dashes removed, is paired with the user id as
        // the device identity.
        val uuid = UUID.randomUUID().toString().trim().replace("-", "")
        val uid: String = UserDao.getUid()
        aliFdIotObject?.setProductKey("YOUR_PRODUCT_KEY")
        aliFdIotObject?.setDevice(uid, uuid)
        mBtVtrans = btVtransfer(BaseApplication.getContext())
        fileDesc = FND
        val isInit = aliFdIotObject?.init(BaseApplication.getContext(), object : IAliFdIotCallback {
            override fun onIotDisconnected(exception: Throwable?) {
                // A disconnect callback with no exception is ignored; otherwise state 3 is
                // scheduled, which tells the watch and then reconnects.
                if (exception == null) {
                    return
                }
                LogUtils.i(TAG, "onIotDisconnected 通知断开 " + (exception as MqttException).message)
                startTimer(3)
            }

            override fun onIotConnected() {
                LogUtils.i(TAG, "onIotConnected 通知连接")
                // Connect and disconnect both go through startTimer, so a burst of callbacks
                // within one second leaves only the last one to act.
                startTimer(0)
            }

            override fun onIotConnectFailure(exception: Throwable?) {
                if (exception == null) {
                    return
                }
                if (exception is MqttException) {
                    // Only these two reason codes are reported to the watch, as state bytes 2 and
                    // 1; other codes send nothing.
                    when (exception.reasonCode) {

                        32103 -> {
                            LogUtils.w(TAG, "mqtt 签权超时")
                            if (mBtVtrans != null) {
                                sendMqttStateToDevice(2)
                            }
                        }

                        4 -> {
                            LogUtils.w(TAG, "mqtt 签权失败，用户名密码错误")
                            if (mBtVtrans != null) {
                                sendMqttStateToDevice(1)
                            }
                        }
                    }
                }
            }

            override fun onMessageArrived(p0: String, p1: MqttMessage) {
                LogUtils.i(TAG, "onMessageArrived -- 测试专用 p0 = $p0 ; p1 = $p1")
            }

            override fun onIotMessageArrived(data: String, message: String, code: Int) {
                LogUtils.i(TAG, "onIotMessageArrived 接收IOT 下发数据 data : $data  message :$message")
            }

            override fun onBusCodeMessageArrived(data: String, message: String, code: Int) {
                LogUtils.i(TAG, "onBusCodeMessageArrived 接收乘车码 下发数据")
                // Switching fileDesc to ALIPAY makes the head of this payload's transfer carry
                // that tag.
                fileDesc = ALIPAY
                // Both branches queue the payload; the status code only changes the log line.
                when (code) {

                    200 -> {
                        LogUtils.i(TAG, "onBusCodeMessageArrived 实际发送数据 data : $data  message :$message")
                        addQueueData(data.toByteArray())
                    }

                    else -> {
                        LogUtils.i(TAG, "message: $message, data: $data 状态码: $code")
                        addQueueData(data.toByteArray())
                    }
                }
            }
        })

        // With mBtVtrans set, the connection waits for the watch's reply to deviceAuth, and
        // pushFnd then supplies the credentials and connects.
        if (mBtVtrans != null) {
            LogUtils.i(TAG, "蓝牙自动交互连接iot")
            deviceAuth()
        } else {
            LogUtils.i(TAG, "直连iot")
            aliFdIotObject?.connect()
        }

        // The result of init is only logged; the handshake or connect above has already started.
        if (isInit == false) {
            LogUtils.i(TAG, "IOT 连接初始化失败")
        }
    }

    /**
     * Clears pending sends whenever a client exists, but disconnects and resets the connection
     * state only when connected; unlike iotDisConnect it neither tells the watch nor reconnects.
     */
    fun disConnectIot() {
        if (aliFdIotObject != null) {
            LogUtils.i(TAG, " 设备断开 主动断开IOT连接")
            mBusCodeWriteQueue.clear()
            if (isConnectedIot) {
                LogUtils.i(TAG, " 设备断开MLGB")
                aliFdIotObject?.disconnect()
                isConnectedIot = false
                thingCommunicate = null
            }
        }
    }

    // endregion

    // region Iot连接与断开

    private fun startTimer(state: Byte) {
        // Cancelling any pending timer first lets a newer state replace one that has not yet been
        // acted on.
        removeTimer()
        mTimer = Timer()
        val timerStart = System.currentTimeMillis()
        try {
            // One-shot task after 1000 ms on the Timer's own thread, so iotConnect and
            // iotDisConnect run off the main thread.
            mTimer?.schedule(object : TimerTask() {
                override fun run() {
                    if (System.currentTimeMillis() - timerStart >= 1000) {
                        // State values other than 0 and 3 do nothing except cancel the timer.
                        if (state == 0.toByte()) {
                            LogUtils.i(TAG, "定时器 能发连接")
                            iotConnect()
                        } else if (state == 3.toByte()) {
                            LogUtils.i(TAG, "定时器 能发断开")
                            iotDisConnect()
                        }
                        removeTimer()
                    } else {
                        LogUtils.i(TAG, "定时器 不让发")
                    }
                }
            }, 1000)
        } catch (_: Exception) { }
    }

    private fun removeTimer() {
        if (mTimer != null) {
            mTimer?.cancel()
            mTimer = null
        }
    }

    fun iotDisConnect() {
        // Acts only on a live connection with a transfer object present. It clears the flag first
        // so repeated calls do nothing, sends state 3 to the watch, drops the session objects and
        // reconnects at once.
        if (mBtVtrans != null && isConnectedIot) {
            LogUtils.i(TAG, "iot断开 发送指令")
            isConnectedIot = false
            sendMqttStateToDevice(3)
            thingCommunicate = null
            try {
                aliFdIotObject?.disconnect()
                // A successful reconnect reaches onIotConnected, which schedules iotConnect.
                aliFdIotObject?.connect()
            } catch (_: Exception) {
                LogUtils.e(TAG, "iotDisConnect error")
            }
        }
    }

    fun iotConnect() {
        // The flag is set before the watch is told, so a second connect callback does not resend
        // state 0.
        if (mBtVtrans != null && !isConnectedIot) {
            LogUtils.i(TAG, "iot连接 发送指令")
            isConnectedIot = true
            sendMqttStateToDevice(0)
        }
        // Services are rebuilt only after a disconnect has set thingCommunicate to null.
        if (thingCommunicate == null) {
            thingCommunicate = ThingCommunicate(aliFdIotObject)
            rideYardService = RideYardService(thingCommunicate)
            iotService = IotService(thingCommunicate)
        }
    }

    // endregion

    // region 消息推送

    private fun pushBusCode(dataFile: ByteArray) {
        // The payload is sent as a string, and nothing is uploaded unless iotConnect has marked
        // the session connected.
        val inDoorCodeMessage = String(dataFile)
        if (!isConnectedIot) {
            LogUtils.i(TAG, "发消息 - IOT还没连接 不发")
            return
        }
        LogUtils.i(TAG, "发送云端消息----$inDoorCodeMessage")
        // The callback logs the token's message id and calls connect(true).
        rideYardService?.uploadData(inDoorCodeMessage, "") { token, p1 ->
            LogUtils.i(
                TAG, "发送消息失败 " +
                        "message = ${p1?.message} ${token.messageId} "
            )
            aliFdIotObject?.connect(true)
        }
    }

    /**
     * Handles an incoming file tagged FND: a JSON wrapper whose data field holds Base64. A parse
     * failure or an empty field ends the call here.
     */
    private fun pushFnd(dataFile: ByteArray) {
        var fromJson: AliCheckAuth? = null
        try {
            fromJson = GsonUtils.fromJson(String(dataFile), AliCheckAuth::class.java)
        } catch (_: Exception) { }

        if (fromJson == null || TextUtils.isEmpty(fromJson.data)) {
            LogUtils.w(TAG, "pushFnd fromJson is null or fromJson.data is empty")
            return
        }

        val decode = Base64Tools.decode(fromJson.data)
        LogUtils.i(TAG, "解析 设备飞鸟单回传data = " + BleUtil.bytesToHexStr(decode))
        // 83 bytes cover the three fixed slices below: 11 bytes from index 3, 29 from index 14 and
        // 40 from index 43. Any bytes past index 82 are ignored.
        if (decode == null || decode.size < 83) {
            LogUtils.w(TAG, "pushFnd data length is invalid")
            return
        }
        val pkBytes = decode.copyOfRange(3, 14)
        val dnBytes = decode.copyOfRange(14, 43)
        val authCodeBytes = decode.copyOfRange(43, 83)
        val authCode = String(authCodeBytes)
        val pk = String(pkBytes)
        val dn = String(dnBytes)
        // The timestamp from deviceAuth goes out with the auth code; if deviceAuth never ran, it
        // becomes the text "null".
        val time = mTimestamp.toString()
        LogUtils.i(TAG, "pk:$pk, dn:$dn timeStamp:$time")

        // Connects only when both the pk and dn slices hold a non-zero byte; otherwise no
        // connection is tried.
        if (hasNonZeroByte(pkBytes) && hasNonZeroByte(dnBytes)) {
            try {
                aliFdIotObject?.setDeviceInfo(pk, dn)
                aliFdIotObject?.setAuthCode(time, authCode)
                aliFdIotObject?.connect()
            } catch (e: Exception) {
                LogUtils.e(TAG, "乘车码SDK内部异常 " + e.message)
            }
        } else {
            LogUtils.i(TAG, "未烧录三元组，不进行IOT连接")
        }
    }

    /**
     * Returns false for an empty array as well as for an array of zero bytes.
     */
    private fun hasNonZeroByte(array: ByteArray): Boolean {
        array.forEach {
            if (it != 0x00.toByte()) {
                return true
            }
        }
        return false
    }
    // endregion

    private fun deviceAuth() {
        // Builds a 16-byte request whose bytes from index 3 on are overwritten with the decimal
        // millisecond timestamp; a 13-digit value fills indices 3 to 15.
        val stringBuilder = StringBuilder()
        val timeStamp = System.currentTimeMillis()
        val data = byteArrayOf(0x01, 0x0D, 0x00, 0x31, 0x32, 0x33,
            0x34, 0x35, 0x36, 0x37, 0x38, 0x39, 0x30, 0x31, 0x32, 0x33)
        mTimestamp = timeStamp.toString()
        LogUtils.i(TAG, "get timestamp:$mTimestamp")
        mTimestamp!!.toByteArray().forEachIndexed { index, byte ->
            data[index + 3] = byte
        }
        // The request is wrapped as Base64 inside the AliCheckAuth JSON and queued under FND, the
        // same envelope pushFnd unwraps on the way back.
        val encodeToString = Base64Tools.encodeToString(data)
        val alipay = AliCheckAuth(encodeToString)
        val toJson = GsonUtils.toJson(alipay)
        LogUtils.i(TAG, "设备认证 toJson = $toJson")
        stringBuilder.append(toJson)
        fileDesc = FND
        addQueueData(stringBuilder.toString().toByteArray())
    }

    /**
     * Four-byte frame whose last byte is replaced by state: 0 on connect, 3 on disconnect, and 2
     * or 1 for the two connect-failure codes. It is queued under FND like any other payload.
     */
    fun sendMqttStateToDevice(state: Byte) {
        val stringBuilder = StringBuilder()
        val data = byteArrayOf(0x03, 0x01, 0x00, 0x55)
        data[3] = state
        LogUtils.i(TAG, "发送状态 = ${BleUtil.bytesToHexStr(data)}")
        val encodeToString = Base64Tools.encodeToString(data)
        val alipay = AliCheckAuth(encodeToString)
        val toJson = GsonUtils.toJson(alipay)
        LogUtils.i(TAG, "连接状态 toJson = $toJson")
        stringBuilder.append(toJson)
        fileDesc = FND
        addQueueData(stringBuilder.toString().toByteArray())
    }

    /**
     * Asks for a device secret over HTTP. The callback parses the result and logs success when
     * code is 0, and only an IOException from the request is caught here.
     */
    fun activationAlpWhitelist(productKey: String, deviceName: String, productSecret: String) {
        LogUtils.i(TAG, " 支付宝 白名单进来激活")
        val protocol = HTTP_AlinkProtocol(
            BaseApplication.getContext(),
            "https://iot-auth.cn-shanghai.aliyuncs.com",
            "https://iot-as-http.cn-shanghai.aliyuncs.com",
            object : HTTP_AlinkCallback() {
                override fun onDSGetRecved(content: String) {
                    LogUtils.i(TAG, "Alink DS get : $content")
                }
                override fun onDynamicRegistered(result: String) {
                    LogUtils.i(TAG, "Alink Dynamic Register : $result")
                    val alink = GsonUtils.fromJson(result, BasicResponse.AlinkDynamicResult::class.java)
                    val code = alink.code
                    if (code == 0) {
                        LogUtils.i(TAG, "激活成功")
                    }
                }
            }
        )
        try {
            protocol.getDeviceSecret(productKey, deviceName, productSecret)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }


    // region 发送乘车码数据队列

    fun addQueueData(bytes: ByteArray) {
        // When five entries are already waiting, all of them are dropped before the new one is
        // added.
        if (mBusCodeWriteQueue.size() >= 5) {
            mBusCodeWriteQueue.clear()
        }
        // Read before the add, so last is the previous tail.
        val last = mBusCodeWriteQueue.getLast()
        mBusCodeWriteQueue.add(bytes)
        // With another entry ahead and the session connected, the new one waits for
        // loopExecWriteBusCode, and an exact copy of the previous tail is removed instead.
        // Otherwise the entry from get() is sent at once.
        if (mBusCodeWriteQueue.size() >1 && isConnectedIot) {
            LogUtils.i(TAG, "当前数据队列 =  " + mBusCodeWriteQueue.size())
            if (String(last!!) == String(bytes)) {
                LogUtils.i(TAG, "数据一致，不添加队列 删除")
                mBusCodeWriteQueue.pollLast()
            }
            return
        }
        startSend(mBusCodeWriteQueue.get()!!)
    }

    /**
     * Called when the watch reports a finished transfer (0xB1 with status 0x03) or after an empty
     * payload. A null from next() ends the chain, and the 100 ms delay runs the send on mHandler's
     * looper.
     */
    private fun loopExecWriteBusCode() {
        val bytes = mBusCodeWriteQueue.next() ?: return
        LogUtils.i(TAG, "执行队列数据 " + String(bytes))
        mHandler.postDelayed({ startSend(bytes) }, 100)
    }

    /**
     * An empty payload skips straight to the next one. Otherwise the blocks are stored in lists,
     * block 0 is made ready and only the head frame is sent; packets follow once the watch accepts
     * the head.
     */
    private fun startSend(fileBytes: ByteArray) {
        if (fileBytes.isEmpty()) {
            LogUtils.w(TAG, "数据为空 跳过")
            loopExecWriteBusCode()
            return
        }
        lists = splitList(fileBytes, 4096)
        LogUtils.i(TAG, "总数据长度 = ${fileBytes.size} ; 总数据分块数 = ${lists?.size}")
        mShouldSend = getShouldSend(lists!!, 0)
        sendBusCodeHead(fileBytes)
    }

    /**
     * Head frame: 0xA0, four zero bytes, then the head length and head CRC as big-endian 16-bit
     * values, then the head itself. With fileDesc FND (6 bytes), the head is 15 bytes and the
     * frame is 24.
     */
    private fun sendBusCodeHead(file: ByteArray) {
        val headData = getHeadData(file)
        val send = BleUtil.addBytes(byteArrayOf(
            0xA0.toByte(), 0x00, 0x00, 0x00, 0x00, (headData.size / 256).toByte(),
            (headData.size % 256).toByte(), (BleUtil.crcTable(headData) / 256).toByte(),
            (BleUtil.crcTable(headData) % 256).toByte()), headData)
        LogUtils.i(TAG, "sendBusCodeHead length " + send.size + "; 发送通道 = $fileDesc sendBusCodeHead" + "---" + BleUtil.bytesToHexStr(send))
        ServiceManager.getDeviceService().sendData(
            BleOrderManager.getWatchService().sendFileTransHead(send)
        )
    }

    /**
     * Layout: 0x02, a zero name length, the fileDesc length and bytes, the 32-bit big-endian file
     * size and the file CRC; a 300-byte file gives size bytes 00 00 01 2C. The zero lands where
     * sendBusCodeHeadRes reads the name length.
     */
    private fun getHeadData(file: ByteArray): ByteArray {
        var data = byteArrayOf(0x02.toByte(), 0x00, fileDesc.toByteArray().size.toByte())
        data = BleUtil.addBytes(data, fileDesc.toByteArray())
        data = BleUtil.addBytes(data, byteArrayOf(
            (file.size shr 24 and 0xff).toByte(),
            (file.size shr 16 and 0xff).toByte(),
            (file.size shr 8 and 0xff).toByte(),
            (file.size and 0xff).toByte(),
            (BleUtil.crcTable(file) / 256).toByte(),
            (BleUtil.crcTable(file) % 256).toByte()))
        return data
    }

    /**
     * Packet frame: 0xA1, then the block and packet numbers as 16-bit values. A non-zero crc16
     * marks packet 0 and adds the block length and CRC, giving a 9-byte header instead of 5, so
     * header plus payload equals the MTU.
     */
    private fun sendBusCodeData(blockNo: Int, packageNo: Int, crc16: Int, data: ByteArray, blockLength: Int) {
        var byteArr = if (crc16 != 0) {
            ByteArray(9)
        } else {
            ByteArray(5)
        }
        byteArr[0] = 0xA1.toByte()
        byteArr[1] = (blockNo / 256).toByte()
        byteArr[2] = (blockNo % 256).toByte()
        byteArr[3] = (packageNo / 256).toByte()
        byteArr[4] = (packageNo % 256).toByte()
        if (crc16 != 0) {
            LogUtils.i(TAG, "块数据长度---$blockLength")
            byteArr[5] = (blockLength / 256).toByte()
            byteArr[6] = (blockLength % 256).toByte()
            byteArr[7] = (crc16 / 256).toByte()
            byteArr[8] = (crc16 % 256).toByte()
        }
        byteArr = BleUtil.addBytes(byteArr, data)
        LogUtils.i(TAG, "sendBusCodeData length " + byteArr.size + "; sendBusCodeData" + "---" + BleUtil.bytesToHexStr(byteArr))
        ServiceManager.getDeviceService().sendData(
            BleOrderManager.getWatchService().sendFileTransData(byteArr)
        )
    }

    private fun sendBusCode(fileBytes: ByteArray, blockNo: Int) {
        var first = 0
        val length = fileBytes.size
        // The MTU comes from saved preferences, or 23 if none was stored.
        val mtu = SPUtils.getInstance().getInt("device_mtu", 23)
        // With MTU 23, packet 0 carries 14 bytes and each later packet 18. A 51-byte block gives
        // sizeLen (51+18-14)/18 = 3, so packets 0 to 2 carry 14+18+18 = 50 bytes and packet 3
        // carries the last byte. A 10-byte block gives sizeLen 0.
        val frameLen = mtu - 5
        // The loop count also counts the bytes packet 0 is short of a later packet, so whatever
        // the loop leaves over fits in the single packet sent by the remainder step below.
        val sizeLen = (length + frameLen - (mtu - 9)) / frameLen
        for (packageNo in 0 until sizeLen) {
            if (packageNo == 0) {
                val firstPkg = mtu - 9
                val data = ByteArray(firstPkg)
                System.arraycopy(fileBytes, 0, data, 0, firstPkg)
                // Packet 0 carries the CRC and length of the whole block, not of its own bytes.
                sendBusCodeData(blockNo, 0, BleUtil.crcTable(fileBytes), data, length)
                first = firstPkg
            } else {
                val package_data = ByteArray(frameLen)
                System.arraycopy(fileBytes, first, package_data, 0, package_data.size)
                sendBusCodeData(blockNo, packageNo, 0, package_data, 0)
                first += frameLen
            }
        }
        val sizeRemainder = length - first
        if (sizeRemainder > 0) {
            val data = ByteArray(sizeRemainder)
            System.arraycopy(fileBytes, first, data, 0, sizeRemainder)
            // A block shorter than mtu-9 skips the loop, so its only packet must still be packet 0
            // with the block CRC and length.
            if (sizeLen == 0) {
                sendBusCodeData(blockNo, 0, BleUtil.crcTable(data), data, length)
            } else {
                sendBusCodeData(blockNo, sizeLen, 0, data, 0)
            }
        }
    }

    /**
     * Dispatches on the first byte. 0xB0 and 0xB1 are the watch's replies to our head and packets,
     * with the status in byte 3; 0xA0 and 0xA1 are the watch's own head and packets.
     */
    fun parseDeviceData(bytes: ByteArray) {
        LogUtils.i(TAG, "parseDeviceData length " + bytes.size + "; 设备返回---" + BleUtil.bytesToHexStr(bytes))
        if (bytes.size < 4) {
            LogUtils.w(TAG, "parseDeviceData 数据长度不足")
            return
        }
        val commandId = BleUtil.bytesToArrayList(bytes)[0]
        when (commandId) {
            // An accepted head (0x00) starts block 0's packets, statuses 0x01 and 0x02 drop the
            // whole queue, and other values do nothing.
            0xB0 -> when (BleUtil.bytesToArrayList(bytes)[3]) {
                0x00 -> {
                    sendBusCode(mShouldSend, 0)
                }
                0x01  ->  {
                    LogUtils.i(TAG, "头文件传输---错误 list.get = (" + BleUtil.bytesToArrayList(bytes)[3] + ")")
                    mBusCodeWriteQueue.clear()
                }
                0x02  ->  {
                    LogUtils.i(TAG, "头文件传输---错误 list.get = (" + BleUtil.bytesToArrayList(bytes)[3] + ")")
                    mBusCodeWriteQueue.clear()
                }
                else -> {
                }
            }
            0xB1 -> when (BleUtil.bytesToArrayList(bytes)[3]) {
                0x00 -> {
                    // The acknowledged block number sits in bytes 1 and 2. A reply for the last
                    // block, or one that arrives before any send, stops here.
                    val blockNo = (bytes[1].toInt() and 0xff) * 256 + (bytes[2].toInt() and 0xff)
                    LogUtils.i(TAG, "文件包数据响应 - OxB1 BlockNo= $blockNo")

                    val currentLists = lists
                    if (currentLists == null || blockNo + 1 >= currentLists.size) {
                        LogUtils.w(TAG, "文件包数据响应 - 块序号超出范围 BlockNo= $blockNo")
                        return
                    }
                    val shouldSend = getShouldSend(currentLists, blockNo + 1)
                    mShouldSend = shouldSend
                    sendBusCode(shouldSend, blockNo + 1)
                }
                0x01  ->  {
                    LogUtils.i(TAG, "数据包传输---错误 list.get = (" + BleUtil.bytesToArrayList(bytes)[3] + ")")
                    mBusCodeWriteQueue.clear()
                }
                0x02  ->  {
                    LogUtils.i(TAG, "数据包传输---错误 list.get = (" + BleUtil.bytesToArrayList(bytes)[3] + ")")
                    mBusCodeWriteQueue.clear()
                }
                0x04  ->  {
                    LogUtils.i(TAG, "数据包传输---错误 list.get = (" + BleUtil.bytesToArrayList(bytes)[3] + ")")
                    mBusCodeWriteQueue.clear()
                }
                // Status 0x03 marks the whole payload as received, so the next queued payload is
                // started.
                0x03  ->  {
                    LogUtils.i(TAG," 文件接收完成 = 3")
                    loopExecWriteBusCode()
                }
                else -> {
                }
            }
            0xA0   ->  {
                LogUtils.i(TAG, "设备回传文件头信息")
                sendBusCodeHeadRes(bytes)
            }
            0xA1   ->   {
                LogUtils.i(TAG, "设备回传文件包信息")
                sendBusCodeDataRes(bytes)
            }
            else -> {
            }
        }
    }

    /**
     * Parses a head frame with the layout getHeadData builds: head length at bytes 5 and 6, head
     * CRC at 7 and 8, the head from byte 9, the name length at 10 and the description length right
     * after the name. A bounds or CRC failure replies with status 1; success stores the total
     * length and replies 0.
     */
    private fun sendBusCodeHeadRes(bytes: ByteArray) {
        if (bytes.size < 12) {
            LogUtils.w(TAG, "文件头数据长度异常")
            return
        }
        val receiverCrc = (bytes[7].toInt() and 0xff) * 256 + (bytes[8].toInt() and 0xff)

        val fileNameSize: Byte
        val headLength = (bytes[5].toInt() and 0xff) * 256 + (bytes[6].toInt() and 0xff)
        fileNameSize = bytes[10]
        // fileNameSize is a signed byte, so a value above 127 is negative and rejected here.
        if (9 + headLength > bytes.size || fileNameSize < 0 || 12 + fileNameSize > bytes.size) {
            LogUtils.w(TAG, "文件头数据长度异常")
            ServiceManager.getDeviceService().sendData(
                BleOrderManager.getWatchService().sendFileReceiveHeadResp(1)
            )
            return
        }
        val descSizeCheck = bytes[11 + fileNameSize]
        if (descSizeCheck > 0 && 12 + fileNameSize + descSizeCheck > bytes.size) {
            LogUtils.w(TAG, "文件头数据长度异常")
            ServiceManager.getDeviceService().sendData(
                BleOrderManager.getWatchService().sendFileReceiveHeadResp(1)
            )
            return
        }
        val headData = BleUtil.subBytes(bytes, 9, headLength)
        val hostCrc = BleUtil.crcTable(headData)
        if (fileNameSize > 0) {
            val copyOfRange = bytes.copyOfRange(11, fileNameSize + 11)
            fileName = String(copyOfRange)
        }

        val fileDescSize = bytes[11 + fileNameSize]
        // A zero description length keeps the previous fileDesc, and that value then decides where
        // the incoming file goes.
        if (fileDescSize > 0) {
            val copyOfRange = bytes.copyOfRange(12 + fileNameSize, 12 + fileNameSize + fileDescSize)
            fileDesc = String(copyOfRange)
        }

        LogUtils.i(TAG, "文件名长度: " + fileNameSize + " ,文件名: " + fileName + " , 文件描述长度: " + fileDescSize + " , 文件描述 " + fileDesc)
        LogUtils.i(TAG, "receiverCrc = $receiverCrc")
        LogUtils.i(TAG, "hostCrc = $hostCrc")

        if (hostCrc != receiverCrc) {
            LogUtils.i(TAG, "Crc 匹配不上")
            ServiceManager.getDeviceService().sendData(
                BleOrderManager.getWatchService().sendFileReceiveHeadResp(1)
            )
            return
        }
        // The total size comes from the four bytes before the last two, matching the size-then-CRC
        // ending of getHeadData; this relies on the frame ending right after the head.
        mTotalDataLength = BleUtil.byteArrayToInt(byteArrayOf(bytes[bytes.size-6], bytes[bytes.size-5],
            bytes[bytes.size-4], bytes[bytes.size-3]))
        LogUtils.i(TAG, "总数据长度 = $mTotalDataLength")
        ServiceManager.getDeviceService().sendData(
            BleOrderManager.getWatchService().sendFileReceiveHeadResp(0)
        )
    }

    /**
     * Rebuilds the watch's packets. Packet 0 sets the block length and CRC and starts a new block,
     * and later packets append their bytes after a 5-byte header. Each verified block is added to
     * mTotalBytes and acknowledged with status 0 until the total matches the head's size. Then
     * status 3 is sent, and the file is dispatched by fileDesc and cleared.
     */
    private fun sendBusCodeDataRes(bytes: ByteArray) {
        if (bytes.size < 5) {
            LogUtils.w(TAG, "文件包数据长度异常")
            return
        }
        val blockNo: Int = (bytes[1].toInt() and 0xff) * 256 + (bytes[2].toInt() and 0xff)
        val mPackgeno: Int = (bytes[3].toInt() and 0xff) * 256 + (bytes[4].toInt() and 0xff)
        if (mPackgeno == 0) {
            if (bytes.size < 9) {
                LogUtils.w(TAG, "文件包数据长度异常")
                return
            }
            length = (bytes[5].toInt() and 0xff) * 256 + (bytes[6].toInt() and 0xff)
            mReceiverCrc = (bytes[7].toInt() and 0xff) * 256 + (bytes[8].toInt() and 0xff)
            mTargetBytes = ByteArray(bytes.size - 9)
            System.arraycopy(bytes, 9, mTargetBytes, 0, mTargetBytes.size)
            // Shortcut for a file that fits in packet 0: it is checked and dispatched without
            // touching mTotalBytes.
            if (mTotalDataLength == mTargetBytes.size) {
                LogUtils.i(TAG, " 解析设备发送过来的文件包 " + String(mTargetBytes))
                val crc16 = BleUtil.crcTable(mTargetBytes)
                if (crc16 != mReceiverCrc) {
                    LogUtils.i(TAG, "Crc 不匹配 - hostCrc= ${BleUtil.crcTable(mTargetBytes)}")
                    ServiceManager.getDeviceService().sendData(
                        BleOrderManager.getWatchService().sendFileReceiveDataResp(blockNo, 1)
                    )
                    return
                }
                ServiceManager.getDeviceService().sendData(
                    BleOrderManager.getWatchService().sendFileReceiveDataResp(0, 3)
                )
                LogUtils.i(TAG, " 文件描述 " + fileDesc)
                when(fileDesc){
                    ALIPAY -> {
                        pushBusCode(mTargetBytes)
                    }

                    FND -> {
                        pushFnd(mTargetBytes)
                    }
                }
                clearData()
                return
            }
        }
        // Reached by later packets, or by a packet 0 whose payload already equals the block
        // length.
        if (mPackgeno != 0 || length == mTargetBytes.size) {
            if (mPackgeno != 0) {
                val sourceBytes = ByteArray(bytes.size - 5)
                System.arraycopy(bytes, 5, sourceBytes, 0, sourceBytes.size)
                mTargetBytes = BleUtil.addBytes(mTargetBytes, sourceBytes)
            }
            if (length == mTargetBytes.size) {
                val crc16 = BleUtil.crcTable(mTargetBytes)
                if (crc16 != mReceiverCrc) {
                    LogUtils.i(TAG, "Crc 不匹配 - hostCrc= ${BleUtil.crcTable(mTargetBytes)}")
                    ServiceManager.getDeviceService().sendData(
                        BleOrderManager.getWatchService().sendFileReceiveDataResp(blockNo, 1)
                    )
                    return
                }
                // For example, blocks of 4096 and 808 bytes with a 4904-byte total get status 0
                // after the first block and status 3 after the second.
                mTotalBytes = BleUtil.addBytes(mTotalBytes, mTargetBytes)
                LogUtils.i(TAG,"Crc 匹配 - 发送块数据长度${mTotalBytes.size}")
                if (!ArrayUtils.isEmpty(mTotalBytes)) {
                    if (mTotalDataLength == mTotalBytes.size) {
                        ServiceManager.getDeviceService().sendData(
                            BleOrderManager.getWatchService().sendFileReceiveDataResp(0, 3)
                        )
                        LogUtils.i(TAG, " 文件描述 " + fileDesc)
                        when(fileDesc){
                            ALIPAY -> {
                                pushBusCode(mTotalBytes)
                            }

                            FND -> {
                                pushFnd(mTotalBytes)
                            }
                        }
                        clearData()
                    } else {
                        ServiceManager.getDeviceService().sendData(
                            BleOrderManager.getWatchService().sendFileReceiveDataResp(blockNo, 0)
                        )
                    }
                }
            }
        }
    }

    /**
     * Resets the incoming buffers after dispatch; mReceiverCrc, fileName and fileDesc keep their
     * values.
     */
    private fun clearData() {
        mTargetBytes = ByteArray(0)
        mTotalBytes = ByteArray(0)
        length = 0
        mTotalDataLength = 0
    }

    /**
     * Cuts the input into lists of at most subSize bytes, the last one possibly shorter; 9000
     * bytes with 4096 give 4096, 4096 and 808. Empty input gives an empty list.
     */
    private fun splitList(bytes: ByteArray, subSize: Int): List<List<Byte>> {
        val noOfSub = if (bytes.size % subSize == 0) {
            bytes.size / subSize
        } else{
            bytes.size / subSize + 1
        }
        val splitList: MutableList<List<Byte>> = ArrayList<List<Byte>> ()
        for (i in 0 until noOfSub) {
            var index = i * subSize
            val list: MutableList<Byte> = ArrayList<Byte>()
            for (j in 0 until subSize) {
                if (index >= bytes.size) {
                    break
                } else {
                    list.add(bytes[index])
                    index++
                }
            }
            splitList.add(list)
        }
        return splitList
    }

    /**
     * Copies block req back into a byte array; req must be a valid index or the list lookup
     * throws.
     */
    private fun getShouldSend(sourceList: List<List<Byte>>, req: Int): ByteArray {
        val list: List<Byte> = sourceList[req]
        val bytes = ByteArray(list.size)
        for (i in bytes.indices) {
            bytes[i] = list[i]
        }
        return bytes
    }

    companion object {
        /**
         * Incoming files are routed by comparing fileDesc with these two values; a file with any
         * other description is received but dispatched nowhere.
         */
        const val FND = "wearos"
        const val ALIPAY = "alipay"
        const val TAG = "BusCodeBiz"

        fun getInstance(): BusCodeManager {
            return BusCodeHolder.instance
        }
    }

    //静态内部类，首次调用getInstance时创建实例
    //线程安全，调用效率高
    private object BusCodeHolder{
        val instance = BusCodeManager()
    }

    /**
     * Fetches credentials for the current device from the server and passes them to
     * activationAlpWhitelist, using the mother device's Bluetooth name when one is set. Does
     * nothing if there is no current device.
     */
    fun getTernaryInfo(deviceModel: DeviceModel, deviceVersion: String) {
        val currentDevice = DeviceDao.getCurrentDevice()
        if (currentDevice == null) {
            LogUtils.e(TAG, "shortVideoControl device is null")
            return
        }
        var bluetoothName = currentDevice.bluetoothName
        if (!TextUtils.isEmpty(currentDevice.motherBluetoothName)) {
            bluetoothName = currentDevice.motherBluetoothName
        }
        RetrofitManager.getInstance().apiSystem
            .getTernaryInfo(deviceModel.code, bluetoothName, deviceVersion)
            .compose(NetworkScheduler.compose())
            .subscribe(object : BaseObserver<BasicResponse.AlpThreeParams>() {
                override fun onSuccess(data: BasicResponse.AlpThreeParams) {
                    var deviceName = data.deviceName
                    val mac = deviceModel.mac
                    // Colons are removed from the MAC before it is appended, so AA:BB:CC:DD:EE:FF
                    // adds AABBCCDDEEFF to the server's deviceName.
                    deviceName += mac.replace(":", "")
                    LogUtils.i(TAG," productKey: " + data.productKey
                                + " deviceName: " + deviceName)
                    getInstance().activationAlpWhitelist(data.productKey, deviceName, data.projectSecret)
                }

                override fun onFail(code: Int, msg: String) {
                    LogUtils.e(TAG, "获取三元组失败 - $code  $msg")
                }
            })
    }

}
