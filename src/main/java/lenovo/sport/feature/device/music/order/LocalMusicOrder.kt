/*
 * Builds the two fixed-size frames of the 0x10 group for the device's local music: a list request,
 * and a state report that carries state and code bytes.
 */
package lenovo.sport.feature.device.music.order

import lenovo.sport.commponent.module.ble.BleOrderModel

class LocalMusicOrder {
    companion object {
        /**
         * 获取本地音乐信息
         */
        fun sendLocalMusicList(): BleOrderModel {
            // Byte 2 equals the number of bytes after the first three, which is 3 here and 5 in
            // the state frame.
            val bytes = byteArrayOf(0xea.toByte(), 0, 3, 0, 0x10, 0x01)
            return BleOrderModel("获取本地音乐列表", bytes)
        }

        /**
         * 发送本地音乐开启状态
         */
        fun sendLocalMusicState(state: Int, code: Int): BleOrderModel {
            val bytes = byteArrayOf(0xea.toByte(), 0, 5, 0, 0x10, 0x02, state.toByte(), code.toByte())
            return BleOrderModel("发送本地音乐状态", bytes)
        }
    }
}
