/*
 * Decodes connection-phase frames from a connected watch and turns them into stored capability and
 * device-info records plus follow-up commands. analyzeOrder checks the header and dispatches on
 * the command byte. The capability frame (0x20) saves a DeviceLocal and chooses between a connect
 * request, a classic bond and an audio Bluetooth state message. The info frame (0x92) saves a
 * DeviceInfoModel. Frames 0x9B, 0xCB, 0xA1 and 0xA6 only update a model that is already stored, so
 * they do nothing until 0x92 has been handled. Delayed commands go through one main-looper
 * Handler, so they run after the current frame has been processed.
 */
package lenovo.sport.module.device.work.analyzer

import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import com.blankj.utilcode.util.DeviceUtils

import java.util.Locale

import kotlin.text.Charsets

import lenovo.sport.common.DeviceFeatures
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.storage.CacheManager
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.common.storage.DeviceInfoDao
import lenovo.sport.common.storage.DeviceLocalSupports
import lenovo.sport.common.storage.model.DeviceInfoModel
import lenovo.sport.common.storage.model.DeviceLocal
import lenovo.sport.common.storage.model.DeviceModel
import lenovo.sport.common.temp.BleUtil
import lenovo.sport.common.utils.ByteUtils
import lenovo.sport.common.utils.ClsUtils
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.ble.BleOrderManager
import lenovo.sport.commponent.module.device.BleOrderAnalyzer
import lenovo.sport.commponent.module.device.DeviceState
import lenovo.sport.commponent.module.device.EventType
import lenovo.sport.commponent.module.device.work.GetDeviceDataBiz
import lenovo.sport.module.device.lib.BleManager
import lenovo.sport.module.device.work.DeviceEventMgr
import lenovo.sport.module.device.work.utils.ConnectPairHelper

/**
 * 连接分析
 */
class ConnectAnalyzer : BleOrderAnalyzer {

    private val TAG = "ConnectAnalyzer"

    /**
     * Created on first use and shared by the audio Bluetooth paths in getPairingType,
     * analyzeAudioMac and handleDeviceInfo.
     */
    private val pairHelper by lazy { ConnectPairHelper() }

    /**
     * Bound to the main looper, so every delayed send and sync in this class runs on the main
     * thread.
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    override fun analyzeOrder(mac: String, bytes: ByteArray, datas: List<Int>) {
        // Index 4 is read below, so a frame needs at least five values; shorter frames are
        // dropped.
        if (datas.size < 5) {
            return
        }
        // 标识
        val flag = datas[0]
        // 指令类型
        val type = datas[4]

        // Frames whose first value is not 0xab are ignored, and so are command types with no
        // branch here.
        when {
            flag != 0xab -> {
                return
            }

            type == 0x20 -> {
                getPairingType(datas, mac)
            }

            type == 0x21 -> {
                // 配对
                bleRequestType(mac, datas)
            }

            type == 0xCB -> {
                // 设备 LICENSE
                getLicenseNum(mac, bytes)
            }

            type == 0x92 -> {
                // 手表信息
                analyzeInfo(mac, datas)
            }

            type == 0x9B -> {
                // 手表信息2
                analyzeInfo2(mac, datas, bytes)
            }

            type == 0xA6 -> {
                // 新版配对应答信息
                toAnalyzeAudioMac(mac, datas, bytes)
            }
            type == 0xa1 -> {
                analyzeAudioMac(mac, bytes)
            }

            type == 0xe0 -> {
                // 手机端连接确认信息
                connectState(datas)
            }
        }
    }

    /////////////////

    /**
     * 获取配对类型
     */
    private fun getPairingType(data: List<Int>, mac: String) {
        // The flag is reset first, so a frame too short to decode leaves it false instead of
        // keeping the previous device's value.
        CacheManager.saveBoolean("isSupportAudi",false)
        if (data.size < 8) return
        // 字节
        val local = DeviceLocal()
        local.byte6 = data[6]
        local.byte7 = data[7]
        // Bytes 8 to 10 are optional; missing ones are stored as 0.
        local.byte8 = if (data.size >= 9) data[8] else 0
        local.byte9 = if (data.size >= 10) data[9] else 0
        local.byte10 = if (data.size >= 11) data[10] else 0
        DeviceLocalSupports.save(mac, local)

        LogUtils.i(TAG, DeviceLocalSupports.printSupport(mac))

        val platform = local.getPlatform()

        // 开启文件传输
        startFileTrans(mac)

        // 是否支持ble连接
        val isSupportBle = (data[7] shr 0 and 0x01) == 1
        // 是否支持音频
        val isSupportAudio = (data[7] shr 1 and 0x01) == 1
        CacheManager.saveBoolean("isSupportAudi",isSupportAudio)
        if (DeviceLocalSupports.isSupportDouble(mac)) {
            // 双路
            if (platform == 1 || platform == 3) {
                sendConnectRequest(mac)
            }
            if (!isSupportAudio) return
            // In the double-connection case, the Bluetooth state for the MAC derived from the BLE
            // MAC is sent 250 ms later, and only when the audio bit is set.
            handler.postDelayed({
                pairHelper.sendBtState(BleUtil.computeBtMac(mac))
            }, 250)

        } else {
            // 是否支持ble
            if (isSupportBle) {
                if (platform == 1 || platform == 3) {
                    sendConnectRequest(mac)
                } else {
                    LogUtils.i(TAG, "getPairingType open")
                    // For other platforms that report BLE support, no connect request is sent
                    // here; the code instead tries to create a bond with the currently connected
                    // device, and any exception is logged and ignored.
                    val device = ServiceManager.getDeviceService().connectedDevice
                    try {
                        val result = ClsUtils.createBond(device.device::class.java, device.device)
                        LogUtils.i(TAG, "getPairingType bondResult: $result")
                    } catch (e: Exception) {
                        LogUtils.i(TAG, "getPairingType Exception")
                    }
                }
            } else {
                // 连接回应
                sendConnectRequest(mac)
            }
        }
    }

    /**
     *  0x92
     */
    private fun analyzeInfo(mac: String, datas: List<Int>) {
        // 标记已经获取过手表信息
        CacheManager.saveBoolean("isGetDeviceInfo_$mac", true)

        val info = getBandVersionInfo(mac, datas)

        DeviceInfoDao.save(info)

        // When the model needs a license, the license request is sent and handling stops.
        // handleDeviceInfo then runs from getLicenseNum once the 0xCB reply arrives.
        if (info.isLicense) {
            // 请求设备 LICENSE
            ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().setSendLicenseNum())
            return
        }

        handleDeviceInfo(info)
    }

    /**
     * 获取手表版本信息
     */
    private fun getBandVersionInfo(mac: String, datas: List<Int>): DeviceInfoModel {
        val model = DeviceInfoModel()
        model.mac = mac
        // The connected device name is stored with every " Call" substring removed. For example,
        // "Watch Call" becomes "Watch".
        var name = BleManager.getInstance().connectedDevice.name
        if (name.contains(" Call")) {
            name = name.replace(" Call", "")
        }
        model.bleName = name

        val size = datas.size

        if (size > 7) {
            val big = datas[6]
            val small = datas[7]
            val p = big + small / 100.toDouble()
            val weight = String.format(Locale.ENGLISH, "%.2f", p)
            model.otaVersionCode = weight
        }
        var supportFontCode = 0
        if (size > 8) {
            val fontCode = datas[8]
            supportFontCode = fontCode
        }
        // Byte[9]、Byte[10] 不全为 0 时：版本号 = (Byte[9] & 0x7f) * 256 + Byte[10]
        if (size > 10) {
            // If bytes 9 and 10 are not both zero, they replace byte 8 as the version code. For
            // example, 0x81 and 0x02 give (0x81 and 0x7f)*256 + 2 = 258.
            if (datas[9] != 0x00 || datas[10] != 0x00) {
                val high = datas[9] and 0x7f
                supportFontCode = high * 256 + datas[10]
            }
        }

        model.bandVersionCode = supportFontCode

        // Each optional byte is stored as -1 when the frame is too short to contain it.
        model.info2Byte5 = if (datas.size > 5) datas[5] else -1
        model.info2Byte6 = if (datas.size > 6) datas[6] else -1
        model.info2Byte7 = if (datas.size > 7) datas[7] else -1
        model.byte11 = if (size > 11) datas[11] else -1
        model.byte12 = if (size > 12) datas[12] else -1
        model.byte15 = if (datas.size > 15) datas[15] else -1
        model.byte16 = if (datas.size > 16) datas[16] else -1
        model.byte17 = if (datas.size > 17) datas[17] else -1
        model.byte18 = if (size > 18) datas[18] else -1
        return model
    }

    /**
     *  0x9B
     */
    private fun analyzeInfo2(mac: String, datas: List<Int>, bytes: ByteArray) {
        // Handling depends on the model saved by the 0x92 handler; without it, the frame is
        // dropped.
        val info = DeviceInfoDao.getDeviceInfoModel(mac) ?: return
        try {
            if (bytes.size > 13) {
                val serialByte = BleUtil.subBytes(bytes, 8, 6)
                val serial = String(serialByte, Charsets.UTF_8)
                LogUtils.i(TAG, "新固件 equipmentCode =$serial")

                info.equipmentCode = serial
            }
            if (datas.size > 14) {
                val bgNum = datas[14]
                LogUtils.i(TAG, "支持的自定义表盘数量 watchBgNum = $bgNum")
                info.watchfaceBgNum = bgNum
            }
            if (datas.size > 15) {
                val jsFrameworkVersion = datas[15]
                LogUtils.i(TAG, "js framework version: $jsFrameworkVersion")
                CacheManager.saveInt("js_framework_version_$mac", jsFrameworkVersion)
            }
        } catch (e: Exception) {
            LogUtils.e(TAG, "analyzeInfo2 error")
        }

        // The model is saved even if parsing threw partway through, so any fields set before the
        // exception are kept.
        DeviceInfoDao.save(info)
    }

    /**
     *  0xCB
     */
    private fun getLicenseNum(mac: String, bytes: ByteArray) {
        // 数据字节
        val send = byteArrayOf(bytes[5], bytes[6], bytes[7], bytes[8], bytes[9], bytes[10], bytes[11], bytes[12])
        // The eight bytes at indexes 5 through 12 are hex-encoded, then spaces are removed and the
        // text is uppercased to form the stored license.
        val licenseNum = BleUtil.bytesToHexStr(send)

        val number = licenseNum.replace(" ", "").uppercase()
        LogUtils.i(TAG, "获取设备 LICENSE---$number")

        val info = DeviceInfoDao.getDeviceInfoModel(mac)
        if (info == null) {
            LogUtils.w(TAG, "getLicenseNum deviceInfoModel is null")
            return
        }

        info.license = number

        DeviceInfoDao.save(info)

        handleDeviceInfo(info)
    }


    /**
     *  0xA1
     */
    private fun analyzeAudioMac(mac:String, bytes: ByteArray) {
        // 数据字节
        val send = BleUtil.subBytes(bytes, 6, 6)
        // The bytes are appended in reverse order, each followed by a colon. The last colon is
        // then deleted, so for example bytes 11 22 33 give "33:22:11".
        val builder = StringBuilder()
        var i = send.size - 1
        while (i >= 0) {
            builder.append(ByteUtils.byteToHex(send[i])).append(":")
            --i
        }
        builder.deleteCharAt(builder.length - 1)
        val audioMac = builder.toString().uppercase(Locale.getDefault())
        LogUtils.i(TAG, " audioMac:$audioMac")

        val info = DeviceInfoDao.getDeviceInfoModel(mac)
        // If the frame arrives before any info model has been saved, the MAC is only logged.
        if (info == null || TextUtils.isEmpty(audioMac)) return

        info.audioMac = audioMac
        DeviceInfoDao.save(info)
        // Pairing is attempted only after the audio MAC has been saved into the info model.
        pairHelper.tryPairBt(audioMac)
    }

    /**
     *  0xA6
     */
    private fun toAnalyzeAudioMac(mac:String, datas: List<Int>, bytes: ByteArray) {
        // Anything below 14 bytes is rejected before index 6 and the MAC bytes are read.
        if(bytes.size < 14){
            return
        }

        // 数据字节
        val isConnect = datas[6]

        val send = BleUtil.subBytes(bytes, 7, 6)

        // The open flag is optional and counts as closed (0) when byte 13 is missing.
        val isOpen = if (datas.size >= 14) datas[13] else 0x00
        val builder = StringBuilder()
        var i = send.size - 1
        while (i >= 0) {
            builder.append(ByteUtils.byteToHex(send[i])).append(":")
            --i
        }
        builder.deleteCharAt(builder.length - 1)
        val audioMac = builder.toString().uppercase(Locale.getDefault())
        LogUtils.i(TAG, "isConnect:$isConnect audioMac:$audioMac isOpen:$isOpen")


        val info = DeviceInfoDao.getDeviceInfoModel(mac)
        if (info == null || TextUtils.isEmpty(audioMac)) return

        info.audioMac = audioMac
        // Only the value 1 counts as true for both flags; any other value is stored as false.
        info.isAudioDeviceConnected = isConnect == 1
        info.isAudioDeviceOpen = isOpen == 1
        DeviceInfoDao.save(info)

        // Listeners are notified only after the updated model has been saved.
        DeviceEventMgr.send(EventType.TYPE_PAIR_AUDIO)
    }


    /////////////

    /**
     *  0x21
     */
    private fun bleRequestType(mac: String, data: List<Int>) {
        // A frame too short to carry the status byte still gets a connect request.
        if (data.size < 7) {
            sendConnectRequest(mac)
            return
        }
        // Status 0x00 and 0x02 both send a connect request. Status 0x01 and any other value send
        // nothing, so the handshake stops there.
        when (data[6]) {
            0x00 -> {
                LogUtils.i(TAG, "手表状态应答配对成功")
                sendConnectRequest(mac)
            }

            0x01 -> {
                LogUtils.i(TAG, "手表状态应答配对失败")
            }

            0x02 -> {
                // 已配对
                LogUtils.i(TAG, "手表状态应答已配对")
                sendConnectRequest(mac)
            }
        }
    }

    /**
     * 0xe0
     * “0- 接收连接
     * 1- 拒绝连接
     * 2- 超时未确认
     * 3- 手表未绑定
     * 4- 账号不匹配“
     */
    private fun connectState(data: List<Int>) {
        if (data.size < 7) {
            return
        }
        // Only logs the phone-connection result. Values other than 0 to 4 are ignored silently.
        when (data[6]) {
            0x00 -> {
                LogUtils.i(TAG, "connectState 接收连接")
            }
            0x01 -> {
                LogUtils.i(TAG, "connectState 拒绝连接")
            }
            0x02 -> {
                LogUtils.i(TAG, "connectState 超时未确认")
            }
            0x03 -> {
                LogUtils.i(TAG, "connectState 手表未绑定")
            }
            0x04 -> {
                LogUtils.i(TAG, "connectState 账号不匹配")
            }
        }
    }

    /**
     * 开启文件传输通知
     */
    private fun startFileTrans(mac: String) {
        // The notify channel is opened if either capability is reported for this MAC in the saved
        // DeviceLocal. Because getPairingType calls this after saving, the current frame's bits
        // are used.
        if (DeviceLocalSupports.isSupportFileTrans(mac) || DeviceLocalSupports.isSupportNewAliCode(mac)) {
            ServiceManager.getDeviceService().openFileTransNotify()
        }
    }

    /**
     * 发送连接指令
     */
    private fun sendConnectRequest(mac: String) {
        // The request carries the phone's model name and a flag that is 1 only when the MAC is
        // already stored in DeviceDao.
        val name = DeviceUtils.getModel()
        var existed = 0
        val info = DeviceDao.getDevice(mac)
        if (info != null) {
            // 用户绑定的
            existed = 1
        }
        val order = BleOrderManager.getWatchService().sendConnectRequestType(existed, name)
        // The send is posted 200 ms later on the main handler, not sent inline.
        handler.postDelayed({
            ServiceManager.getDeviceService().sendData(order)
        }, 200)
    }

    /**
     * 处理设备信息，并启动同步流程
     */
    private fun handleDeviceInfo(deviceInfo: DeviceInfoModel) {
        LogUtils.i(TAG, "handle deviceInfo start")
        val device = DeviceDao.getDevice(deviceInfo.mac)
        // 当前未绑定设备，新建一个虚拟设备
        if (device == null) {
            // 创建默认值
            val lastDevice = BleManager.getInstance().connectedDevice
            val newDevice = DeviceModel()
            var name = lastDevice!!.name
            if (name.contains(" Call")) {
                name = name.replace(" Call", "")
            }
            newDevice.name = name
            newDevice.mac = lastDevice.mac
            newDevice.code = deviceInfo.bandVersionCode.toString()
            newDevice.supports = DeviceFeatures.createInitSupport()
            newDevice.bluetoothName = name
            newDevice.version = deviceInfo.otaVersionCode
            newDevice.url = ""
            newDevice.described = ""
            newDevice.isTemp = true
            DeviceDao.addDevice(newDevice)
        }

        LogUtils.i(TAG, "设备信息:$deviceInfo")
        DeviceDao.saveLastDeviceMac(deviceInfo.mac)



        // The data sync is posted 800 ms later, so it runs after STATE_CONNECTED has been sent
        // below.
        handler.postDelayed({
            // 同步数据
            GetDeviceDataBiz.connectSend(deviceInfo)
        }, 800)

        // 发送连接消息
        LogUtils.i(TAG, "handle deviceInfo end")

        DeviceEventMgr.sendState(DeviceState.STATE_CONNECTED)

        // Only devices whose saved capabilities report double-connection support start the
        // scan-and-pair for the derived Bluetooth MAC.
        if (DeviceLocalSupports.isSupportDouble(deviceInfo.mac)) {
            // 需要二次连接
            LogUtils.i(TAG, "start doubleBt connect")
            pairHelper.scanAndPairBt(BleUtil.computeBtMac(deviceInfo.mac))
        }

    }


}
