/*
 * Builds the BLE command packets for reading the EQ mode, choosing a preset and writing custom
 * band values, each wrapped in a BleOrderModel with a label.
 */
package lenovo.sport.feature.device.eq

import lenovo.sport.common.temp.BleUtil
import lenovo.sport.commponent.module.ble.BleOrderModel

object EQOrder {
    fun requestDeviceEQMode(): BleOrderModel {
        val byteArray = byteArrayOf(0xEA.toByte(), 0x00, 0x03, 0x00, 0x1F, 0x03)
        return BleOrderModel("获取设备EQ模式", byteArray)
    }

    fun setEQMode(mode: Int): BleOrderModel {
        val byteArray = byteArrayOf(0xEA.toByte(), 0x00, 0x04, 0x00, 0x1F, 0x01,)
        val dataArray =byteArrayOf(mode.toByte());
        return BleOrderModel("设置EQ模式", byteArray + dataArray)
    }

    fun setCustomEQ(dataList: List<Int>): BleOrderModel {
        var byteArray = byteArrayOf(0xEA.toByte(), 0x00, 0x03, 0x00, 0x1F, 0x02)
        if (dataList.isNotEmpty()) {
            val dataArray = ByteArray(dataList.size)
            // toByte keeps only the low 8 bits of each value, so 200 becomes -56.
            dataList.forEachIndexed { index, i ->
                dataArray[index] = i.toByte()
            }
            byteArray = BleUtil.addBytes(byteArray, dataArray)
        }
        // bytes 1 and 2 hold the length of everything after the first three bytes
        byteArray[1] = ((byteArray.size - 3) / 256).toByte()
        // With five values the packet is 11 bytes, so the length is 8: byte 1 gets 0 and byte 2
        // gets 8. An empty list gives a length of 3.
        byteArray[2] = ((byteArray.size - 3) % 256).toByte()
        return BleOrderModel("设置自定义EQ", byteArray)
    }

}
