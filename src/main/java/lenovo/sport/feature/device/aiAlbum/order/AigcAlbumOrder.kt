/*
 * Builds a fixed six-byte request asking for the AI dial album maximum, wrapped with a description
 * in a BleOrderModel.
 */
package lenovo.sport.feature.device.aiAlbum.order

import lenovo.sport.commponent.module.ble.BleOrderModel

object AigcAlbumOrder {

    /**
     * 请求ai表盘相册最大数量
     */
    @JvmStatic
    fun sendGetMaxSize(): BleOrderModel {
        // A new array is built on each call, so no two orders share one buffer.
        val send = byteArrayOf(
            0xEA.toByte(),
            0x00,
            0x03,
            0x00,
            0x11,
            0x07
        )
        return BleOrderModel("发送请求ai表盘相册最大数量", send)
    }
}
