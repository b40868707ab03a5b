/*
 * Builds the seven-byte frames sent to the device for Ali socket events. Each frame is 0xEA 0x00
 * 0x04 0x00 with command 0x23, then a subcommand (0x01 connect, 0x02 close, 0x03 send, 0x04 read)
 * and a state byte.
 */
package lenovo.sport.aliiot.order

import lenovo.sport.commponent.module.ble.BleOrderModel

object AliSocketOrder {

    fun sendConnectState(state: Int): BleOrderModel {
        // toByte keeps only the low byte of state, so 257 is sent as 0x01.
        val bytes = byteArrayOf(0xEA.toByte(), 0x00, 0x04, 0x00, 0x23, 0x01, state.toByte())
        return BleOrderModel("aliSocket连接状态", bytes)
    }

    fun sendCloseState(state: Int): BleOrderModel {
        val bytes = byteArrayOf(0xEA.toByte(), 0x00, 0x04, 0x00, 0x23, 0x02, state.toByte())
        return BleOrderModel("aliSocket关闭状态", bytes)
    }

    fun sendDateState(state: Int): BleOrderModel {
        val bytes = byteArrayOf(0xEA.toByte(), 0x00, 0x04, 0x00, 0x23, 0x03, state.toByte())
        return BleOrderModel("aliSocket发送数据状态", bytes)
    }

    fun readDateState(state: Int): BleOrderModel {
        val bytes = byteArrayOf(0xEA.toByte(), 0x00, 0x04, 0x00, 0x23, 0x04, state.toByte())
        return BleOrderModel("aliSocket读取数据状态", bytes)
    }
}
