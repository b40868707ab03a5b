/*
 * Answers the watch's requests for menstrual data. Sub-commands 0x00 and 0x01 both go to
 * sendMenstrualData, which compares the CRC the watch sent in bytes 7 and 8 with one computed from
 * the stored entity's updateTime and the target month. On a mismatch, the month's data and the new
 * CRC are sent. On a match, a check frame with 0x01 is sent, except in reply to 0x01. With no
 * stored data, a check frame with 0 is sent.
 */
package lenovo.sport.module.device.work.analyzer

import com.blankj.utilcode.util.GsonUtils

import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.storage.MenstrualManager
import lenovo.sport.common.temp.BleUtil
import lenovo.sport.common.utils.ByteUtils
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.ble.BleOrderManager
import lenovo.sport.commponent.module.device.BleOrderAnalyzer
import lenovo.sport.commponent.module.health.MenstrualUtils

class MenstrualAnalyzer : BleOrderAnalyzer {

    /**
     * The device service is fetched once, when the analyzer is created.
     */
    private val mService = ServiceManager.getDeviceService()


    override fun analyzeOrder(mac: String, bytes: ByteArray, datas: MutableList<Int>) {
        if (datas.size < 8) {
            return
        }
        if (datas[0] != 0xAB) {
            return
        }

        if (datas[4] != 0xE7) {
            return
        }
        when (datas[5]) {
            0x00 -> {
                //watch get
                LogUtils.i("MenstrualAnalyzer", "主动获取")
                sendMenstrualData(datas, bytes)
            }
            0x01 -> {
                //host get
                LogUtils.i("MenstrualAnalyzer", "应答数据")
                sendMenstrualData(datas, bytes)
            }
        }
    }

    private fun sendMenstrualData(datas: MutableList<Int>, bytes: ByteArray) {
        val entity = MenstrualManager.getData()
        if (entity == null) {
            mService.sendData(
                    BleOrderManager.getWatchService().sendMenstrualCheckData(datas[6], 0)
            )
            return
        }
        // The selector at index 6 becomes a month offset: 0x00 gives -1, 0x01 gives 0, 0x02 gives
        // +1, and any other value gives 0.
        val monthParam = when (datas[6]) {
            0x00 -> {
                -1
            }
            0x01 -> {
                0
            }
            0x02 -> {
                1
            }
            else -> 0
        }
        //解析CRC
        val hostH = bytes[7].toInt().and(0xFF)
        val hostL = bytes[8].toInt().and(0xFF)
        // The two bytes are read big-endian. For example, 0x12 and 0x34 give 0x12 * 256 + 0x34 =
        // 4660.
        val hostCRC = (hostH * 256) + hostL

        // The CRC input is the updateTime and the month number joined as one string, then
        // converted by hexStringToBytes. The time is read again on the next branch's line, so both
        // use the same offset but separate clock reads.
        val crc = BleUtil.crcTable(ByteUtils.hexStringToBytes("${entity.updateTime}${(DateUtil.getMonth(DateUtil.addMonth(System.currentTimeMillis(), monthParam) / 1000))}"))
        LogUtils.i("MenstrualAnalyzer", "hostCrc = $hostCRC crcTable = $crc")
        if (hostCRC != crc) {
            val result = MenstrualUtils.createMonth(DateUtil.addMonth(System.currentTimeMillis(), monthParam) / 1000, entity)
            LogUtils.i("MenstrualAnalyzer", "数据 ${GsonUtils.toJson(result)}")
            // This branch hands the month data and CRC to sendMenstrualInfo directly rather than
            // through mService.sendData.
            BleOrderManager.getWatchService().sendMenstrualInfo(result, crc)
        } else {
            // A matching CRC in reply to sub-command 0x01 ends with nothing sent.
            if (datas[5] == 0x01) {
                return
            }
            mService.sendData(
                    BleOrderManager.getWatchService().sendMenstrualCheckData(datas[6], 0x01)
            )
        }
    }
}
