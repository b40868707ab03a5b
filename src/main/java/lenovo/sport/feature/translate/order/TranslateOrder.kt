/*
 * Builds byte frames for translation-related BLE orders and wraps each one in a BleOrderModel with
 * a text label. Every frame starts with a fixed header, and bytes 1–2 hold the big-endian length
 * of everything after the first three bytes. Variable frames grow through BleUtil.addBytes, have
 * that length written last, then pass through BleUtil.handleMessageBytes. Fixed frames carry a
 * literal length and are returned directly.
 */
package lenovo.sport.feature.translate.order

import kotlin.Pair
import lenovo.sport.common.temp.BleUtil
import lenovo.sport.commponent.module.ble.BleOrderModel

/**
 * 翻译指令封装
 */
object TranslateOrder {


    /**
     * 发送百度翻译支持的语言种类
     */
    @JvmStatic
    fun sendSupportLanguage(pair: List<Pair<Int, String>>): BleOrderModel {
        //每种语言依次写入 1字节序号 + 语言名称的UTF-8字节
        var array = byteArrayOf(-22, 0, 0, 0, 22, 1)
        // Each entry adds one byte for the index, truncated so values above 255 wrap, then its
        // UTF-8 name bytes; e.g. [(1, "EN")] gives 6 + 1 + 2 = 9 bytes.
        pair.forEach {
            array = BleUtil.addBytes(array, byteArrayOf(it.first.toByte()))
            array = BleUtil.addBytes(array, it.second.toByteArray())
        }
        //第2、3个字节为去掉前3个字节后的长度
        array[1] = ((array.size - 3) / 256).toByte()
        // For the 9-byte example the length is 6, so byte 1 is 0 and byte 2 is 6. Results from 128
        // to 255 are stored as negative bytes with the same bits.
        array[2] = ((array.size - 3) % 256).toByte()

        return BleOrderModel(
            "发送百度翻译支持的语言种类",
            BleUtil.handleMessageBytes(array)
        )
    }

    /**
     * 发送播放完成或播放停止
     */
    @JvmStatic
    fun sendPlayerEnd(): BleOrderModel {
        // Fixed 7-byte frame; the literal length 4 equals 7 − 3.
        val array = byteArrayOf(
            -22, 0, 4, 0, 22, 3, 1
        )
        return BleOrderModel(
            "发送播放关闭",
            array
        )
    }

    /**
     * 发送提问翻译完整的结果
     */
    @JvmStatic
    fun sendQuestionSteamResult(code: Int, completeCode: Int, overLength: Int, content: String): BleOrderModel {
        //内容达到30个字符时固定标记为超长
        val realOverLength = if (content.length >= 30) {
            // The threshold counts UTF-16 chars, not encoded bytes, so 20 Chinese chars (60 UTF-8
            // bytes) keep the caller's flag.
            1
        } else {
            overLength
        }
        var array = byteArrayOf(-22, 0, 0, 0, 23, 1, code.toByte(), completeCode.toByte(), realOverLength.toByte())
        // The 2-byte length field counts these UTF-8 bytes, e.g. "你好" is 6 bytes, giving 0x00
        // 0x06.
        val baiduJsonResult = content.toByteArray()
        //2字节内容长度，之后为内容
        array = BleUtil.addBytes(array, byteArrayOf((baiduJsonResult.size / 256).toByte(), (baiduJsonResult.size % 256).toByte()))
        array = BleUtil.addBytes(array, baiduJsonResult)
        // Written only after the content is appended: 9 header bytes + 2 + n content bytes gives a
        // length of 8 + n.
        array[1] = ((array.size - 3) / 256).toByte()
        array[2] = ((array.size - 3) % 256).toByte()

        return BleOrderModel(
            "翻译提问流式回答结果",
            BleUtil.handleMessageBytes(array)
        )
    }


    /**
     * 发送翻译答案完整的结果
     */
    @JvmStatic
    fun sendSteamResult(code: Int, completeCode: Int, overLength: Int, content: String): BleOrderModel {
        //内容达到300个字符时固定标记为超长
        val realOverLength = if (content.length >= 300) {
            // Same rule as the question frame, but with a 300-char threshold.
            1
        } else {
            overLength
        }
        var array = byteArrayOf(-22, 0, 0, 0, 22, 4, code.toByte(), completeCode.toByte(), realOverLength.toByte())
        val baiduJsonResult = content.toByteArray()
        //2字节内容长度，之后为内容
        array = BleUtil.addBytes(array, byteArrayOf((baiduJsonResult.size / 256).toByte(), (baiduJsonResult.size % 256).toByte()))
        array = BleUtil.addBytes(array, baiduJsonResult)
        array[1] = ((array.size - 3) / 256).toByte()
        array[2] = ((array.size - 3) % 256).toByte()

        return BleOrderModel(
            "翻译答案流式回答结果",
            BleUtil.handleMessageBytes(array)
        )
    }

    /**
     * 此语言是否支持播放
     */
    @JvmStatic
    fun sendIsSupportPlay(languageId: Int, isSupport: Boolean): BleOrderModel {
        // Fixed 8-byte frame, length 5 = 8 − 3; languageId is truncated to one byte and support is
        // encoded as 1 or 0.
        val array = byteArrayOf(
            -22, 0, 5, 0, 22, 5, languageId.toByte(), (if (isSupport) {
                1
            } else {
                0
            }).toByte()
        )
        return BleOrderModel(
            "发送 此语言是否支持播放",
            array
        )
    }

}
