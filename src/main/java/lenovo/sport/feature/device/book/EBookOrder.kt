/*
 * Builds a BLE command with a fixed header that carries an e-book state and code.
 */
package lenovo.sport.feature.device.book

import lenovo.sport.commponent.module.ble.BleOrderModel

object EBookOrder {
    fun sendEBookState(state: Int, code: Int): BleOrderModel {
        // state and code are cut to their low byte, so 300 is sent as 44.
        val byte = byteArrayOf(
            0xEA.toByte(),
            0x00.toByte(),
            0x05.toByte(),
            0x00.toByte(),
            0x19.toByte(),
            0x01.toByte(),
            state.toByte(),
            code.toByte()
        )
        return BleOrderModel("发送电子书状态", byte)
    }
}
