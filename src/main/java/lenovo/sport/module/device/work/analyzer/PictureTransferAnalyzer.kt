/*
 * Parses a BLE order whose first value is 0xEA (written as 0xE9 + 1), byte 4 is 0x17 and byte 5 is
 * 4, reading a function type, a state, an image count and a file path from the bytes that follow.
 * Only function type 0 acts on the transfer service: state 1 announces the image count and sets up
 * navigation parameters, state 0 stops pushing and state 2 pauses it. Other types and states are
 * only logged.
 */
package lenovo.sport.module.device.work.analyzer

import android.text.TextUtils
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.temp.BleUtil
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.device.BleOrderAnalyzer
import lenovo.sport.commponent.module.device.EventType
import lenovo.sport.module.device.work.DeviceEventMgr

class PictureTransferAnalyzer : BleOrderAnalyzer {
    private val TAG = "PictureTransferAnalyzer"

    override fun analyzeOrder(mac: String, bytes: ByteArray, datas: MutableList<Int>) {
        if (datas.size < 6) {
            return
        }
        val byte0 = datas[0]
        val byte4 = datas[4]
        if (byte4 != 0x17 || byte0 != 0xE9 + 1 || datas[5] != 4) return
        val type = if (datas.size > 6) datas[6] else 0
        val state = if (datas.size > 7) datas[7] else -1
        val imgNum = if (datas.size > 8) datas[8] else -1
        // The path is the raw bytes from index 9 to the end, decoded with the platform default
        // charset; e.g. 15 values give a 6-byte path. Any leading slash is then removed.
        var filePath = if (datas.size > 9) String(BleUtil.subBytes(bytes, 9, datas.size - 9)) else ""
        if (filePath.startsWith("/")) filePath = filePath.substring(1)
        LogUtils.i(
            TAG,
            "functionType = $type ; state = $state ; imgNum = $imgNum ; filePath = $filePath"
        )
        if (type == 0) {
            when (state) {
                1 -> {// 开始
                    // A start with no count or no path is dropped, so neither the event nor the
                    // init call happens.
                    if (imgNum < 0 || TextUtils.isEmpty(filePath)) return
                    DeviceEventMgr.send(EventType.TYPE_TRANSFER_PICTURE_INFO, imgNum)
                    ServiceManager.getTransferService().initNaviParams(imgNum, filePath)
                }
                0 -> {// 结束
                    ServiceManager.getTransferService().stopPushNavi(true)
                }
                2 -> {// 暂停
                    ServiceManager.getTransferService().pausePushNavi()
                }
            }
        }
    }
}
