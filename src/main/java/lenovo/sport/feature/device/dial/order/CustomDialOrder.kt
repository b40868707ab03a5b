/*
 * Builds BLE command frames for sending a modular dial and for reporting the menu background
 * result, each wrapped in a BleOrderModel with a label.
 */
package lenovo.sport.feature.device.dial.order

import lenovo.sport.commponent.module.ble.BleOrderModel

object CustomDialOrder {


    //发送模块表盘
    @JvmStatic
    fun sendModuleDial(
        bigModel: Int,
        smallModel1: Int,
        smallModel2: Int,
        smallModel3: Int
    ): BleOrderModel {
        // Each Int parameter is cut to its low byte by toByte(), so 300 would be sent as 44.
        val order = byteArrayOf(
            0xEA.toByte(), 0x00, 0x07, 0x00,
            0x0A, 0x01,bigModel.toByte(), smallModel1.toByte(),
            smallModel2.toByte(), smallModel3.toByte()
        )
        return BleOrderModel(
            "发送模块表盘", order
        )
    }

    //返回菜单背景状态(是否成功)code:出现异常时发送错误码
    @JvmStatic
    fun sendMenuBgState(state: Int, errorCode: Int): BleOrderModel {
        val order = byteArrayOf(
            0xEA.toByte(), 0x00, 0x06, 0x00,
            0x0F, 0x01,0x00, state.toByte(),
            errorCode.toByte()
        )
        return BleOrderModel(
            "发送菜单背景状态", order
        )
    }
}
