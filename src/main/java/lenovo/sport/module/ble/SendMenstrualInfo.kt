/*
 * Packs menstrual records into one BLE command frame and sends it through the device service: an
 * eight-byte header with a length and the crc, then four bytes per record.
 */
package lenovo.sport.module.ble

import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.ble.BleOrderModel
import lenovo.sport.commponent.module.health.MenstrualBean

/**
 * 经期信息指令
 */

fun sendMenstrualInfo(list: List<MenstrualBean>, crc: Int) {
    val size = 4 * list.size + 8

    //时间戳： 每项第二和第三个字节组成 9-15bits代表 年份（2000起） 5-8bits代表 月份（1月 1b）  0-4bits代表 （天）
    //类型  每项的第一个字节
    //持续天数  每项的第四个字节
    val payload = ByteArray(size)
    payload[0] = 171.toByte()
    // The frame is 8 header bytes plus 4 per record; the stored length is size minus 3, high byte
    // first, so two records (size 16) give 0 and 13.
    payload[1] = (size - 3).div(256).toByte()
    payload[2] = (size - 3).rem(256).toByte()
    payload[3] = 255.toByte()
    payload[4] = 231.toByte()
    payload[5] = 1.toByte()
    payload[6] = crc.div(256).toByte()
    payload[7] = crc.rem(256).toByte()

    list.forEachIndexed { index, bean ->
        val type = bean.type
        // Record types 1, 2 and 3 become codes 1, 3 and 4; any other type becomes 2.
        val newType = when (type) {
            1 -> {
                1
            }
            2 -> {
                3
            }
            3 -> {
                4
            }
            else -> {
                2
            }
        }

        val day = DateUtil.getDay(bean.time)
        val month = DateUtil.getMonth(bean.time) + 1
        val year = DateUtil.getYear(bean.time)
        // Shift binds looser than minus, so this is (year-2000) shl 9 plus month shl 5 plus day;
        // 15 March 2024 gives 12288+96+15 = 12399, sent as bytes 48 and 111.
        val result = (year - 2000 shl 9) + (month shl 5) + day

        LogUtils.i(
            "MenstrualAnalyzer", "时间戳 $result ; $year 年 ; $month 月;  $day 日"
        )

        // Record i fills bytes 8+4i to 11+4i, right after the header.
        payload[index * 4 + 7 + 1] = newType.toByte()//类型
        payload[index * 4 + 7 + 2] = result.div(256).toByte()
        payload[index * 4 + 7 + 3] = result.rem(256).toByte()
        payload[index * 4 + 7 + 4] = bean.len.toByte()//天数
    }
    val cmd = "发送经期周期信息"
    ServiceManager.getDeviceService().sendData(BleOrderModel(cmd, payload, false))
}
