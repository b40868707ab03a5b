/*
 * Passes every order whose first value is 255 and whose byte 4 is 0x1f to DataSyncMgr.saveSportSB,
 * along with the device MAC and both the raw and the int form of the packet.
 */
package lenovo.sport.module.device.work.analyzer

import lenovo.sport.commponent.module.device.BleOrderAnalyzer
import lenovo.sport.module.device.work.dataSync.DataSyncMgr

/**
 * 0x1f 数据，获取得到保存到本地
 */
class SbSportAnalyzer : BleOrderAnalyzer {


    override fun analyzeOrder(mac: String, bytes: ByteArray, datas: MutableList<Int>) {
        if (datas[0] != 255) return
        if (datas.size < 6) return
        if (datas[4] == 0x1f) {
            DataSyncMgr.saveSportSB(mac, bytes, datas)
        }
    }
}
