/*
 * Encodes one barrage as a single BLE command. A twenty-byte header carries the number, background
 * and font RGB, font size, speed, direction and type, and the content text follows. The result
 * goes through BleUtil.handleMessageBytes and is marked to be sent in pieces of 20.
 */
package lenovo.sport.feature.device.barrage

import lenovo.sport.common.temp.BleUtil
import lenovo.sport.commponent.module.ble.BleOrderModel
import lenovo.sport.commponent.module.device.work.TranBarrageBean

/**
 * 手环弹幕命令类
 */
object BarrageOrder {

    /**
     * 发送弹幕图片信息
     */
    fun sendBarrageInfo(bean: TranBarrageBean): BleOrderModel {
        // Text is UTF-8, so a Chinese character takes three bytes; the length is 17 plus this byte
        // count, which is the total size minus the three leading bytes, so 10 text bytes give 27,
        // sent as 0 and 27.
        val textBytes = bean.content.toByteArray()
        var byteArray = byteArrayOf(
            0xEA.toByte(),
            ((17 + textBytes.size) / 256).toByte(),//长度
            ((17 + textBytes.size) % 256).toByte(),//
            0,
            0x21,//指令类型33
            1,//子指令类型1
            bean.num.toByte(),//弹幕编号
            bean.r.toByte(),//背景r
            bean.g.toByte(),//背景g
            bean.b.toByte(),//背景b
            bean.font_r.toByte(),//字体r
            bean.font_g.toByte(),//字体g
            bean.font_b.toByte(),//字体b
            bean.fontSize.toByte(),//字体大小
            (bean.speed / 256).toByte(),//速度
            (bean.speed % 256).toByte(),//
            bean.direction.toByte(),//弹幕方向
            0,//占位1长度
            0,//占位2长度
            bean.type.toByte()//弹幕类型
        )
        val newBytes = BleUtil.addBytes(byteArray, textBytes)
        byteArray[17] = ((newBytes.size - 3) / 256).toByte()
        byteArray[18] = ((newBytes.size - 3) % 256).toByte()
        byteArray = BleUtil.handleMessageBytes(newBytes)
        val splitBean = BleOrderModel("发送弹幕图片信息", byteArray)
        splitBean.splitNum = 20
        return splitBean
    }

}
