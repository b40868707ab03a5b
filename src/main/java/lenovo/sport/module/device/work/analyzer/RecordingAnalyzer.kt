/*
 * Handles orders that start with 0xEA, have 0x17 at byte 4 and subtype 1 at byte 5. It reports the
 * device's recording type, state and maximum count as a map in a TYPE_RECORDING_OPERATE event, and
 * ignores other subtypes.
 */
package lenovo.sport.module.device.work.analyzer

import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.temp.BleUtil
import lenovo.sport.commponent.module.device.BleOrderAnalyzer
import lenovo.sport.commponent.module.device.EventType
import lenovo.sport.module.device.work.DeviceEventMgr

class RecordingAnalyzer : BleOrderAnalyzer {
    private val TAG = "RecordingAnalyzer"
    override fun analyzeOrder(mac: String, bytes: ByteArray, datas: MutableList<Int>) {
        if (datas[0] != 0xEA) return
        if (datas.size < 6) return
        if (datas[4] != 0x17) return
        if (datas[5] == 1) {
            // At least 10 values are needed so that both bytes of the maximum, at offsets 8 and 9,
            // are present.
            if (datas.size < 10) return
            val type = datas[6]
            val state = datas[7]
            // BleUtil.byte2Short combines the two bytes into one short, so the maximum can only
            // hold values that fit in a short.
            val maxAmountBytes = BleUtil.byte2Short(BleUtil.subBytes(bytes, 8, 2))
            LogUtils.i(TAG, "device : type $type, state $state, max ${maxAmountBytes.toInt()}")
            val deviceInfo = mutableMapOf<String, Int>()
            deviceInfo["type"] = type
            deviceInfo["state"] = state
            deviceInfo["maxNum"] = maxAmountBytes.toInt()
            DeviceEventMgr.send(EventType.TYPE_RECORDING_OPERATE, 0, deviceInfo)
        }
    }
}
