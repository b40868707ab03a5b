/*
 * Checks incoming device frames that start with 0xEA and carry command 0x23 at index 4. It
 * dispatches the subcommand at index 5 to AliSocketMgr: 0x01 connects, 0x02 closes and 0x04 starts
 * a read. Other subcommands are ignored.
 */
package lenovo.sport.aliiot.order

import lenovo.sport.aliiot.AliSocketMgr
import lenovo.sport.common.log.LogUtils
import lenovo.sport.commponent.module.device.BleOrderAnalyzer

class AliSocketAnalyzer : BleOrderAnalyzer {
    private val TAG = "AliSocketAnalyzer"

    override fun analyzeOrder(mac: String, bytes: ByteArray, datas: MutableList<Int>) {
        if (datas[0] != 0xEA) return
        // At least six entries are needed because index 5 holds the subcommand.
        if (datas.size < 6) return
        if (datas[4] != 0x23) return
        when (datas[5]) {
            0x01 -> {
                LogUtils.i(TAG, "设备连接socket")
                AliSocketMgr.startConnect()
            }

            0x02 -> {
                LogUtils.i(TAG, "设备关闭socket")
                AliSocketMgr.close()
            }

            0x04 -> {
                LogUtils.i(TAG, "设备发起读socket数据")
                AliSocketMgr.startReceive()
            }
        }
    }
}
