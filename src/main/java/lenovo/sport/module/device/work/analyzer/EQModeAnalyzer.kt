/*
 * Turns EQ frames into TYPE_EQ_MODE events. Only frames that start with 0xea and have command 0x1f
 * at index 4 are handled. Subtype 0x01 sends the single mode value at index 6 with a null list.
 * Subtype 0x02 sends -1 and a copy of every value from index 6 to the end.
 */
package lenovo.sport.module.device.work.analyzer

import lenovo.sport.commponent.module.device.BleOrderAnalyzer
import lenovo.sport.commponent.module.device.EventType
import lenovo.sport.module.device.work.DeviceEventMgr

/**
 * EQ模式分析
 */
class EQModeAnalyzer : BleOrderAnalyzer {

    override fun analyzeOrder(mac: String, bytes: ByteArray, datas: List<Int>) {
        if (datas[0] != 0xea) {
            return
        }

        // At least six values are needed because the subtype is read from index 5.
        if (datas.size < 6) return
        if (datas[4] != 0x1f) return

        val type = datas[5]
        when (type) {
            0x01 -> {
                // Both subtypes send nothing when the frame stops at index 5.
                if (datas.size > 6) {
                    DeviceEventMgr.send(EventType.TYPE_EQ_MODE, datas[6], null)
                }
            }
            0x02 -> {
                if (datas.size > 6) {
                    val list = mutableListOf<Int>()
                    for (mIndex in 6 until datas.size) {
                        list.add(datas[mIndex])
                    }
                    DeviceEventMgr.send(EventType.TYPE_EQ_MODE, -1, list.toList())
                }
            }
        }
    }
}
