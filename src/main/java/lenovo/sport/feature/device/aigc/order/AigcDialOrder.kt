/*
 * Builds outgoing frames for the AI dial feature, each wrapped in a BleOrderModel with a label.
 * Every frame begins 0xea, two length bytes, 0, 0x11 and a sub-command byte; the sub-commands 0x04
 * and 0x05 are the ones AigcDialAnalyzer also parses. The fixed frames hard-code their length. The
 * variable frames fill bytes 1 and 2 with the total size minus 3 after appending, and then pass
 * through BleUtil.handleMessageBytes.
 */
package lenovo.sport.feature.device.aigc.order

import kotlin.jvm.JvmStatic

import lenovo.sport.common.temp.BleUtil
import lenovo.sport.commponent.module.ble.BleOrderModel

object AigcDialOrder {
    @JvmStatic
    fun sendCreateResult(result:Int):BleOrderModel{
        // The length is total size minus 3: 7 bytes gives 0, 4. In sendResult below, 8 bytes gives
        // 0, 5.
        val bytes = byteArrayOf(
            0xea.toByte(),0,0x04,0,0x11,0x05,result.toByte(),
        )
        return BleOrderModel("发送aigc表盘图片生成结果",bytes)
    }
    @JvmStatic
    fun sendAigcSensitiveVocabulary(state:Int):BleOrderModel{
        val bytes = byteArrayOf(
            0xea.toByte(),0,0x04,0,0x11,0x08,state.toByte()
        )
        return BleOrderModel("发送图片敏感词汇",bytes)
    }

    @JvmStatic
    fun sendResult(state: Int, errorCode: Int): BleOrderModel {
        val bytes = byteArrayOf(
            0xea.toByte(), 0, 0x05, 0, 0x11, 0x06, state.toByte(), errorCode.toByte()
        )
        return BleOrderModel("发送aigc表盘图片", bytes)
    }

    @JvmStatic
    fun sendSpeakResult(resultCode: Int, runCode: Int, result: String, overLength: Int, max: Int): BleOrderModel {
        var bytes = byteArrayOf(
            0xea.toByte(), 0, 0, 0, 0x11, 0x02, resultCode.toByte(), runCode.toByte(), (if (result.length >= max) 0x01 else overLength).toByte()
        )
        val textByte = result.toByteArray()
        // Appends the UTF-8 text length as high then low byte, then the text itself. Example: 300
        // bytes gives 1, 44.
        bytes = BleUtil.addBytes(bytes, BleUtil.addBytes(byteArrayOf((textByte.size / 256).toByte(), (textByte.size % 256).toByte()), textByte))
        // Example: 9 header bytes, 2 length bytes and 10 text bytes make 21, so bytes 1 and 2
        // become 0, 18.
        bytes[1] = ((bytes.size - 3) / 256).toByte()
        bytes[2] = ((bytes.size - 3) % 256).toByte()
        bytes = BleUtil.handleMessageBytes(bytes)
        return BleOrderModel("语音转换结果", bytes)
    }

    /**
     * @param styleName   风格名字
     * @param clearOld 是否需要清空之前的风格
     */
    @JvmStatic
    fun sendStyleResult(styleName: String, clearOld: Int = 0): BleOrderModel {
        var bytes = byteArrayOf(
            0xea.toByte(), 0, 0, 0, 0x11, 0x04, clearOld.toByte()
        )
        // The style name goes in as UTF-8 with no length prefix of its own. Example: a 3-byte name
        // makes 10 bytes, giving a length of 0, 7.
        bytes = BleUtil.addBytes(bytes, styleName.toByteArray())
        bytes[1] = ((bytes.size - 3) / 256).toByte()
        bytes[2] = ((bytes.size - 3) % 256).toByte()
        bytes = BleUtil.handleMessageBytes(bytes)
        return BleOrderModel("发送aigc绘图当前风格", bytes)
    }
}
