/*
 * Handles sport orders whose first value is 0xAB and turns them into TYPE_DEVICE_SPORT events. The
 * second argument marks the case: 0 for a device-started sport (0xE1), 1 for an end report (0xE9)
 * and 2 for the device controlling the app's sport state (0xEB). Unknown codes are ignored.
 */
package lenovo.sport.module.device.work.analyzer

import kotlin.Pair
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.ble.BleOrderManager
import lenovo.sport.commponent.module.ble.DeviceSportStatus
import lenovo.sport.commponent.module.device.BleOrderAnalyzer
import lenovo.sport.commponent.module.device.EventType
import lenovo.sport.module.device.work.DeviceEventMgr

/**
 * 1、0xE1：开启设备端的运动。
 * 2、0xE9：设备端结束运动上报。
 * 3、0xEB：设备端控制app运动状态。
 */
class SportAnalyzer : BleOrderAnalyzer {

    override fun analyzeOrder(mac: String, bytes: ByteArray, datas: MutableList<Int>) {
        if (datas.size < 5) return
        val byte0 = datas[0]
        if (byte0 != 0xAB) return
        val code = datas[4]
        when (code) {
            0xE1 -> {// 开启设备端的运动。
                // Values missing at index 5 or 6 are sent as 0, so a bare 5-value order still
                // raises the event.
                val first = if (datas.size > 5) datas[5] else 0
                val second = if (datas.size > 6) datas[6] else 0
                DeviceEventMgr.send(EventType.TYPE_DEVICE_SPORT, 0, Pair(first, second))
            }
            // 手表端结束运动
            0xE9 -> {// 设备端结束运动上报。
                if (datas.size > 6) {
                    val type = datas[6]
                    // Builds a big-endian 16-bit value from indices 7 and 8; e.g. 0x01 and 0x2C
                    // give 256 + 44 = 300. It is -1 when either byte is missing.
                    val ms = if (datas.size > 8) datas[7].shl(8) + datas[8] else -1
                    DeviceEventMgr.send(EventType.TYPE_DEVICE_SPORT, 1, Pair(type, ms))
                    // For any type other than the start status, a switch response of 0x01 is
                    // written back to the watch. If getDeviceService returns null, nothing is
                    // sent.
                    if (type != DeviceSportStatus.START_SPORT.getStatus()) {
                        ServiceManager.getDeviceService()?.sendData(
                            BleOrderManager.getWatchService().sendSwitchResponse(0x01)
                        )
                    }
                }
            }
            0xEB -> if (datas.size > 5) {
                val status = datas[5]
                DeviceEventMgr.send(EventType.TYPE_DEVICE_SPORT, 2, status)
            }
        }
    }

}
