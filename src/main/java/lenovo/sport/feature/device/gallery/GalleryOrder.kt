/*
 * Builds the fixed byte frames that the gallery feature sends to the watch, each wrapped in a
 * BleOrderModel with a description.
 */
package lenovo.sport.feature.device.gallery

import lenovo.sport.commponent.module.ble.BleOrderModel

class GalleryOrder {

    companion object {

        /**
         * 查询设备本地相册是否支持传输
         * 子功能ID 1A-01
         */
        fun sendDeviceGallery(): BleOrderModel {
            val order = byteArrayOf(0xEA.toByte(),
                0x00.toByte(),
                0x03.toByte(),
                0x00.toByte(),
                0x1A.toByte(),
                0x01.toByte())
            return BleOrderModel("获取本地相册是否支持传输的信息", order)
        }

        /**
         * 发送结果
         */
        @JvmStatic
        fun sendResult(state: Int, errorCode: Int): BleOrderModel {
            // The last two bytes carry state and errorCode; toByte keeps only the low 8 bits, so
            // 256 becomes 0. The activity sends (0, 0) when a push starts, (1, 0) on callback code
            // 2 and (1, 1) on failures.
            val order = byteArrayOf(0xEA.toByte(),
                0x00.toByte(),
                0x05.toByte(),
                0x00.toByte(),
                0x1A.toByte(),
                0x02.toByte(),
                state.toByte(),
                errorCode.toByte())
            return BleOrderModel("发送aigc表盘图片", order)
        }
    }
}
