/*
 * Parses camera-control frames from a connected device and turns them into app events through
 * DeviceEventMgr. A frame is handled only when index 0 is 0xEA and index 4 is 0x15. Index 5 then
 * selects either a shake-to-photo notice (0x01) or a front/rear camera switch (0x02), and other
 * subtypes are dropped.
 */
package lenovo.sport.module.device.work.analyzer

import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.temp.BleUtil
import lenovo.sport.commponent.module.device.BleOrderAnalyzer
import lenovo.sport.commponent.module.device.EventType
import lenovo.sport.module.device.work.DeviceEventMgr
import org.json.JSONObject

/**
 * 设备拍照控制类命令解析（摇摇拍照、切换摄像头等）
 */
class CameraControlAnalyzer : BleOrderAnalyzer {
    private val TAG = "CameraControlAnalyzer"

    override fun analyzeOrder(mac: String, bytes: ByteArray, datas: List<Int>) {
        // Indices 0, 4 and 5 are read below, so anything shorter than six values is discarded.
        if (datas.size < 6) return
        val head = datas[0]
        val cmd = datas[4]
        
        if (cmd != 0x15 || head != 0xEA) return
        
        val type = datas[5]
        when (type) {
            // 0x01：摇摇拍照通知
            0x01 -> {
                if (datas.size < 7) return
                val obj = JSONObject()
                obj.put("state", datas[6])
                obj.put("width", -1)
                obj.put("height", -1)
                // The size fields need indices 7 to 10; a frame of 7 to 10 values sends only the
                // state, with width and height left at -1.
                if (datas.size >= 11) {
                    // state + 4 byte 宽高
                    val width: Int = BleUtil.bytesToInt(BleUtil.subBytes(bytes, 7, 2))
                    val height: Int = BleUtil.bytesToInt(BleUtil.subBytes(bytes, 9, 2))
                    obj.put("width", width)
                    obj.put("height", height)
                }
                val result = obj.toString()
                LogUtils.i(TAG, "watch shake photo = $result")
                DeviceEventMgr.send(EventType.TYPE_WATCH_SHAKE_PHOTO, 0, result)
            }

            // 0x02：切换前后摄像头
            0x02 -> {
                LogUtils.i(TAG, "switching front and rear cameras")
                DeviceEventMgr.send(EventType.TYPE_WATCH_SWITCH_CAMERA)
            }
            
            else -> {}
        }
    }
}
