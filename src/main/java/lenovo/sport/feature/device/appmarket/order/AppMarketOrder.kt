/*
 * Builds the app-management commands for the band. One is a fixed six-byte request for the
 * installed-app list. The other is an uninstall request that appends the package name and patches
 * its length before BleUtil processes it.
 */
package lenovo.sport.feature.device.appmarket.order

import lenovo.sport.common.temp.BleUtil
import lenovo.sport.commponent.module.ble.BleOrderModel

class AppMarketOrder {

    companion object {
        /**
         * 获取已安装应用列表
         */
        val installApp: BleOrderModel get() {
            val orderByte = byteArrayOf(
                0xEA.toByte(),
                0x00,
                0x03,
                0x00,
                0x13,
                0x01
            )
            return BleOrderModel("获取已安装应用列表", orderByte)
        }

        /**
         * 卸载某个应用
         */
        fun uninstallApp(pkgName: String): BleOrderModel {
            val headByte = byteArrayOf(
                0xEA.toByte(),
                0x00,
                0x03,
                0x00,
                0x13,
                0x02,
            )
            var orderByte = BleUtil.addBytes(headByte, pkgName.toByteArray())
            // Bytes 1 and 2 hold the big-endian count of bytes after the three-byte prefix; for
            // "com.a" the array is 11 bytes, so they become 0 and 8.
            orderByte[1] = ((orderByte.size - 3) / 256).toByte()
            orderByte[2] = ((orderByte.size - 3) % 256).toByte()
            orderByte = BleUtil.handleMessageBytes(orderByte)
            return BleOrderModel("卸载app", orderByte, true, 20)
        }
    }
}
