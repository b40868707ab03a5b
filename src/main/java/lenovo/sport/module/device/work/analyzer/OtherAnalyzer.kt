/*
 * Routes incoming watch frames that begin with 0xEA to handlers chosen by the command value at
 * index 4 and the action value at index 5. Each handler reads fields at fixed offsets and then
 * does one of four things: it logs, saves a per-device setting, raises an app event through
 * DeviceEventMgr, or sends a reply to the watch through the device service. Activation reports and
 * key requests go over the network inside GlobalScope coroutines on the IO dispatcher. A key reply
 * is sent to the watch only when the server succeeds with a non-empty value. The class keeps no
 * state between frames except its log tag.
 */
package lenovo.sport.module.device.work.analyzer

import android.os.Bundle
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ThrowableUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.storage.CacheManager
import lenovo.sport.common.storage.DeviceInfoDao
import lenovo.sport.common.storage.DeviceLocalSupports
import lenovo.sport.common.storage.DeviceThumbSupport
import lenovo.sport.common.temp.BleUtil
import lenovo.sport.commponent.Navigator
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.ble.BleOrderManager
import lenovo.sport.commponent.module.device.BleOrderAnalyzer
import lenovo.sport.commponent.module.device.EventType
import lenovo.sport.module.device.lib.BleManager
import lenovo.sport.module.device.lib.callback.BleMtuChangedCallback
import lenovo.sport.module.device.lib.exception.BleException
import lenovo.sport.module.device.work.DeviceEventMgr
import lenovo.sport.module.device.work.DeviceManager

class OtherAnalyzer : BleOrderAnalyzer {

    val TAG = "OtherAnalyzer"

    /**
     * The raw bytes and the integer list are read at the same offsets. The list holds unsigned
     * values, which is why index 0 can be compared with 0xEA directly. Both if-chains test the
     * (cmd, action) pair, so the first matching branch wins and any unknown pair is ignored.
     */
    override fun analyzeOrder(mac: String, bytes: ByteArray, datas: List<Int>) {
        // The header must match before any field is read, and frames shorter than six values are
        // dropped because cmd and action sit at indexes 4 and 5.
        if (datas[0] != 0xEA) return
        if (datas.size < 6) return

        val cmd = datas[4]
        val action = datas[5]

        // The first chain returns after each branch, so control reaches the second chain only when
        // none of these pairs matched.
        if (cmd == 2 && action == 3) {
            availableMemory(bytes, datas)
            return
        } else if (cmd == 0x13 && action == 1) {
            appPackageNames(bytes)
            return
        } else if (cmd == 0x13 && action == 2) {
            // A result value of 0 is logged as success, and any other value is logged as failure.
            val result = datas[6]
            LogUtils.i(TAG, "app卸载 ${if (result == 0) "成功" else "失败"}")
            return
        } else if (cmd == 0x14 && action == 1) {
            if (datas.size < 11) return
            // Width and height each take two raw bytes, at indexes 6–7 and 8–9. The type is at
            // index 10, which is why at least eleven values are required.
            val width = BleUtil.byte2Short(BleUtil.subBytes(bytes, 6, 2))
            val height = BleUtil.byte2Short(BleUtil.subBytes(bytes, 8, 2))
            val type = datas[10]
            LogUtils.i(TAG, "新屏幕尺寸 type: $type ${width}x${height}")
            DeviceLocalSupports.saveScreen(mac, width.toInt(), height.toInt(), type)
            return
        } else if (cmd == 0xA7 && action == 1) {
            // The two bytes at indexes 6–7 are turned into an integer, and fixMtu asks the stack
            // to apply that value to the connected device.
            val mtu = BleUtil.bytesToInt(BleUtil.subBytes(bytes, 6, 2))
            fixMtu(mtu)
            return
        } else if (cmd == 0x0B && action == 1) {
            // The heartbeat is answered at once with the watch service's reply frame and needs no
            // payload.
            ServiceManager.getDeviceService()
                .sendData(BleOrderManager.getWatchService().replyDeviceHeartBeat())
            return
        } else if (cmd == 0x10 && action == 1) {
            musicList(bytes)
            return
        } else if (cmd == 0x13 && action == 3) {
            val type = datas[6]
            // Everything from raw index 7 to the end becomes the info string. When the list has
            // only seven values, info is empty and postDeviceActive leaves out the wxModeId field.
            val info = if (datas.size > 7) {
                val infoBytes = ByteArray(bytes.size - 7)
                System.arraycopy(bytes, 7, infoBytes, 0, infoBytes.size)
                String(infoBytes)
            } else ""
            LogUtils.i(TAG, "设备激活 type: $type, info: $info")
            postDeviceActive(mac, type, info)
            return
        }

        // The pairs below are the second chain; two of its branches do not return, so their
        // handling simply ends with the method.
        if (cmd == 0x11 && action == 3) { //向手环发送是否在前台
            ServiceManager.getDeviceService()
                .sendData(BleOrderManager.getWatchService().sendIsForeground())
            return
        } else if (cmd == 0x1A && action == 1) { //本地相册
            val residueNum = datas[6] //相册剩余数量
            val imgPosition = datas[7] //图片位置
            LogUtils.i(TAG, "本地相册 residueNum: $residueNum imgPosition: $imgPosition")

            // The remaining count and image position are sent as Bundle extras, and listeners read
            // them under these exact keys.
            DeviceEventMgr.send(EventType.TYPE_DEVICE_GALLERY, data = Bundle().apply {
                putInt("residueNum", residueNum)
                putInt("imgPosition", imgPosition)
            })
            return
        } else if (cmd == 0x15 && action == 5) { //拍照
            DeviceEventMgr.send(EventType.TYPE_DEVICE_TAKE, 0)
            return
        } else if (cmd == 0x17 && action == 3) { //自研文件协议
            val type = datas[6]
            // The content runs from raw index 7 to the end of the frame, and the type byte at
            // index 6 travels with it in the event.
            val contentBytes = BleUtil.subBytes(bytes, 7, bytes.size - 7)
            val content = String(contentBytes)

            LogUtils.i(TAG, "自研文件协议操作: $type, type: $content")
            DeviceEventMgr.send(EventType.TYPE_RECEIVE_OPT, type, content)
            return
        } else if (cmd == 0x1D && action == 1) {
            LogUtils.i(TAG, "请求用户Token")
            ServiceManager.getDeviceService()
                .sendData(BleOrderManager.getWatchService().sendUserToken())
            return
        } else if (cmd == 0x2D && action == 1) { //蓝牙共享开关状态
            if (datas.size > 6) {
                val status = datas[6]
                LogUtils.d(TAG, "蓝牙共享开关状态 $status")

                // The key includes the MAC address, so each watch keeps its own stored switch
                // state; the event lets open screens refresh.
                CacheManager.saveInt("network_share_switch_$mac", status)
                DeviceEventMgr.send(EventType.TYPE_NETWORK_SHARE_SWITCH, status)
            }
            return
        } else if (cmd == 0x02 && action == 2) {
            LogUtils.i(TAG, "请求推送回复")
            val status = datas[6]
            DeviceEventMgr.send(EventType.TYPE_PUSH_RESP, status)
        } else if (cmd == 0x22 && action == 1) {
            val type = datas[6]
            LogUtils.i(TAG, "固件开始发送Log: $type")
            DeviceEventMgr.send(EventType.TYPE_RECEIVE_LOG, type)
            // The log event is always sent. The log page is opened only for type 0, only while the
            // app is in the foreground, and only when a top activity exists; otherwise the branch
            // returns quietly.
            if (type == 0) {
                AppUtils.isAppForeground().let {
                    if (!it) return
                    val topActivity = ActivityUtils.getTopActivity() ?: return

                    Navigator.start(topActivity, "/appPage/receiveDevLog")
                }
            }
        } else if (cmd == 0x0D && action == 3) { //视频表盘像素尺寸
            LogUtils.i(TAG, "视频表盘像素尺寸")

            // Each dimension is big-endian across two values and counts only when both are
            // present. For example, 0x01 and 0x40 give 256 + 64 = 320, and a list of seven or
            // fewer values gives 0.
            val videoWidth = (if (datas.size > 7) datas[6] shl 8 else 0) + if (datas.size > 7) datas[7] else 0
            val videoHeight = (if (datas.size > 9) datas[8] shl 8 else 0) + if (datas.size > 9) datas[9] else 0
            val videoMinDuration = if (datas.size > 10) datas[10] else 0
            val videoMaxDuration = if (datas.size > 11) datas[11] else 0
            LogUtils.i(
                TAG,
                "videoWidth = $videoWidth ; videoHeight = $videoHeight ; videoMinDuration = $videoMinDuration ; videoMaxDuration = $videoMaxDuration"
            )
            // The event is sent only when all four values are positive, so a short or zero-filled
            // frame raises no event.
            if (videoWidth > 0 && videoHeight > 0 && videoMinDuration > 0 && videoMaxDuration > 0) {
                DeviceEventMgr.send(
                    type = EventType.TYPE_VIDEO_PIXEL_SIZE, data = Bundle().apply {
                        putInt("videoWidth", videoWidth)
                        putInt("videoHeight", videoHeight)
                        putInt("videoMinDuration", videoMinDuration)
                        putInt("videoMaxDuration", videoMaxDuration)
                    }
                )
            }
        } else if (cmd == 0x17 && action == 0x06) { //缩略图类型
            if (datas.size > 6) {
                val type = datas[6]
                DeviceThumbSupport.saveType(mac, type)
            }
        } else if (cmd == 0x17 && action == 0x07) { //缩略图尺寸
            // Built the same big-endian way as the video size. The event needs a positive width,
            // height and type.
            val width = (if (datas.size > 7) datas[6] shl 8 else 0) + if (datas.size > 7) datas[7] else 0
            val height = (if (datas.size > 9) datas[8] shl 8 else 0) + if (datas.size > 9) datas[9] else 0
            val type = if (datas.size > 10) datas[10] else 0
            LogUtils.i(TAG, "thumb width = $width ; height = $height ; type = $type")
            if (type > 0 && width > 0 && height > 0) {
                DeviceEventMgr.send(
                    type = EventType.TYPE_DEVICE_THUMB, data = Bundle().apply {
                        putInt("width", width)
                        putInt("height", height)
                        putInt("type", type)
                    }
                )
            }
        } else if (cmd == 0x2F && action == 0x01) {
            // GoMore 算法获取key
            val clientType = datas[6]
            // Layout: index 6 is the client type, index 7 is the id length, and the device id
            // starts at raw index 8.
            val dataLength = datas[7]
            LogUtils.i(TAG, "GoMore 算法获取Key backstage: ${clientType}")

            try {
                // Any exception while slicing or starting the request is logged, and the frame is
                // dropped without a reply.
                val deviceId = String(BleUtil.subBytes(bytes, 8, dataLength))
                getGoMoreKey(deviceId, clientType)
            } catch (e: Exception) {
                LogUtils.e(TAG, "GoMore 算法获取Key error" + ThrowableUtils.getFullStackTrace(e))
            }

            return;
        } else if (cmd == 0x2F && action == 0x02) {
            // 友杰 算法获取key
            val clientType = datas[6]
            // Layout: index 6 is the client type, index 7 is the language code, index 8 is the id
            // length, and the id starts at raw index 9.
            val language = datas[7]
            val dataLength = datas[8]
            LogUtils.i(TAG, "友杰 算法获取Key backstage: ${clientType}")

            try {
                val deviceId = String(BleUtil.subBytes(bytes, 9, dataLength))
                getYouJieKey(mac, deviceId, clientType, language)
            } catch (e: Exception) {
                LogUtils.e(TAG, "友杰 算法获取Key error" + ThrowableUtils.getFullStackTrace(e))
            }

        }
    }

    //可用内存
    private fun availableMemory(orgDatas: ByteArray, datas: List<Int>) {
        // The type is at index 6 and the four-byte memory value fills indexes 7–10, so ten values
        // are the minimum.
        if (datas.size < 10) return
        val type = datas[6]
        val memory = BleUtil.bytesToInt(BleUtil.subBytes(orgDatas, 7, 4))
        LogUtils.i(TAG, "可用内存 type: $type ${memory}kb")
        DeviceEventMgr.send(EventType.TYPE_AVAILABLE_MEMORY, type, memory)
    }

    //已安装包名
    private fun appPackageNames(orgDatas: ByteArray) {
        val total = orgDatas.size
        // The payload after index 6 is treated as a comma-separated list.
        var str = if (total > 6) String(BleUtil.subBytes(orgDatas, 6, total - 6)) else ""
        //使用英文逗号“,”分隔
        LogUtils.i(TAG, "已安装包： $str")

        // Splitting an empty string yields a single empty entry, so an empty payload reaches
        // listeners as one blank name. musicList handles that case separately.
        val list = try {
            str.split(",")
        } catch (e: Exception) {
            emptyList<String>()
        }
        DeviceEventMgr.send(EventType.TYPE_APP_PACKAGE_NAME, data = list)
    }

    //手表发送的歌曲列表
    private fun musicList(orgDatas: ByteArray) {
        val total = orgDatas.size
        val str = if (total > 6) String(BleUtil.subBytes(orgDatas, 6, total - 6)) else ""
        LogUtils.i(TAG, "接受手表发送的歌曲列表 str: $str")

        // An empty payload is sent as an empty list, so listeners can tell "no songs" apart from a
        // list that holds one blank name.
        if (TextUtils.isEmpty(str)) {
            DeviceEventMgr.send(EventType.TYPE_LOCAL_MUSIC_LIST, data = emptyList<String>())
            return
        }

        val list = try {
            str.split(",")
        } catch (e: Exception) {
            emptyList<String>()
        }
        DeviceEventMgr.send(EventType.TYPE_LOCAL_MUSIC_LIST, data = list)
    }

    private fun postDeviceActive(mac: String, type: Int, wxModeId: String) {
        // Runs on the IO dispatcher so the database read and the HTTP call stay off the BLE
        // callback thread. Without a stored device record or a connected device, nothing is
        // posted.
        GlobalScope.launch(Dispatchers.IO) {
            val deviceInfo = DeviceInfoDao.getDeviceInfoModel(mac)
            if (deviceInfo == null) {
                LogUtils.e(TAG, "postDeviceActive deviceInfo is null")
                return@launch
            }
            val device = DeviceManager.getInstance().getConnectedDevice()
            if (device == null) {
                LogUtils.e(TAG, "postDeviceActive device is null")
                return@launch
            }

            val params = mutableMapOf<String, Any?>()
            params["bluetoothName"] = device.name.toString()
            params["projectCode"] = deviceInfo.bandVersionCode.toString()
            params["mac"] = mac
            // The timestamp is in whole seconds: 12,345 ms becomes 12.
            params["activeTime"] = System.currentTimeMillis() / 1000
            params["activeFunction"] = type.toString()
            params["firmwareVersion"] = deviceInfo.otaVersionCode.toString()

            // The serial and wxModeId are added only when non-empty, so the server never receives
            // blank values for them.
            val sn = CacheManager.getString("device_sn")
            if (!TextUtils.isEmpty(sn)) {
                params["sn"] = sn
            }

            if (!TextUtils.isEmpty(wxModeId)) {
                params["wxModeId"] = wxModeId
            }

            try {
                // Failures are only logged; there is no retry, and the watch gets no reply.
                RetrofitManager.instance.apiOther.deviceActive(params as Map<String, Any>)
            } catch (e: Exception) {
                LogUtils.e(TAG, "postDeviceActive error")
            }
        }
    }

    private fun fixMtu(mtu: Int) {
        // Without a connected device there is nothing to resize, so the request is skipped with a
        // warning.
        val device = ServiceManager.getDeviceService().getConnectedDevice() ?: run {
            LogUtils.w(TAG, "fixMtu device is null")
            return
        }

        LogUtils.i(TAG, "fixMtu: $mtu")

        // Both callbacks only log, so the outcome of the MTU change does not affect any later
        // frame handling.
        BleManager.getInstance().setMtu(device, mtu, object : BleMtuChangedCallback() {
            override fun onSetMTUFailure(exception: BleException) {
                LogUtils.i(TAG, "fixMtu onSetMTUFailure : $exception")
            }

            override fun onMtuChanged(mtu: Int) {
                LogUtils.i(TAG, "fixMtu onMtuChanged : $mtu")
            }
        })
    }

    private fun getGoMoreKey(deviceId: String, type: Int) {
        LogUtils.i(TAG, "getGoMoreKey deviceId: $deviceId")
        // The request runs in a coroutine on the IO dispatcher. Any failure, network or otherwise,
        // is caught and logged inside it.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val params = mutableMapOf<String, String>()
                params["deviceId"] = deviceId
                params["clientType"] = type.toString()

                val res = RetrofitManager.instance.apiWake.getGoMoreKey(params)

                // the response carries the key, so only the outcome is logged
                LogUtils.i(TAG, "---> success: " + res.isSuccess())

                // The key is sent to the watch only when the call succeeds and the key is
                // non-empty; otherwise the watch gets no answer.
                if (res.isSuccess() && !TextUtils.isEmpty(res.data.key))
                    ServiceManager.getDeviceService()
                        .sendData(
                            BleOrderManager.getWatchService().sendSleepKey(res.data.key)
                        )
            } catch (e: Exception) {
                LogUtils.e(TAG, "getGoMoreKey error: " + ThrowableUtils.getFullStackTrace(e))
            }
        }
    }

    private fun getYouJieKey(mac: String, deviceId: String, type: Int, language: Int) {
        LogUtils.i(TAG, "getYouJieKey deviceId: $deviceId")
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Language code 1 maps to "zh" and 2 maps to "en"; any other value, such as 0 or
                // 3, maps to "zhen".
                val langType = if (language == 1)
                    "zh"
                else if (language == 2)
                    "en"
                else
                    "zhen"
                val params = mutableMapOf<String, String>()
                params["deviceId"] = deviceId
                params["clientType"] = type.toString()
                params["langType"] = langType
                params["mac"] = mac

                val res = RetrofitManager.instance.apiWake.getYouJieKey(params)

                // The reply carries the client type back to the watch together with the encrypted
                // info, and only on success with a non-empty value.
                if (res.isSuccess() && !TextUtils.isEmpty(res.data.encryptInfo))
                    ServiceManager.getDeviceService()
                        .sendData(
                            BleOrderManager.getWatchService().sendYouJieKey(type, res.data.encryptInfo)
                        )
            } catch (e: Exception) {
                LogUtils.e(TAG, "getYouJieKey error: " + ThrowableUtils.getFullStackTrace(e))
            }
        }
    }
}
