/*
 * Builds byte frames for commands sent over BLE, each wrapped in a BleOrderModel with a label.
 * Every frame begins with 0xEA, and bytes 1 and 2 hold a two-byte, high-first length equal to the
 * frame size minus three. Fixed-size frames hard-code that length. Variable frames start it at
 * zero, append length-prefixed UTF-8 text with BleUtil.addBytes, and then patch bytes 1 and 2. The
 * patched frame is then passed through BleUtil.handleMessageBytes, so that call receives the final
 * length.
 */
package lenovo.sport.module.gpt.order

import lenovo.sport.common.temp.BleUtil
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.commponent.module.ble.BleOrderModel

object GptOrder {

    // 同步剩余免费次数
    @JvmStatic
    fun sendSyncRestFreeNumber(freeNum: Int): BleOrderModel {
        // The frame is seven bytes, so the length field is 0x0004 (7 - 3). freeNum keeps only its
        // low 8 bits, so values above 255 wrap.
        val data: ByteArray = byteArrayOf(0xEA.toByte(), 0x00, 0x04, 0x00, 0x05, 0x01, freeNum.toByte())
        return BleOrderModel("GPT同步剩余免费次数", data)
    }

    // 语音转换结果
    @JvmStatic
    fun sendSpeechConversionResult(result: Int, content: String): BleOrderModel {
        val data: ByteArray = byteArrayOf(0xEA.toByte(), 0x00, 0x00, 0x00, 0x05, 0x03, result.toByte())
        val contentByte = content.toByteArray()
        // The length is the UTF-8 byte count split high/low, while the flag compares the character
        // count with 30. For example, "你好" has 6 bytes but 2 characters. Byte counts of 65536 or
        // more lose their high bits.
        val textLength: ByteArray = byteArrayOf(
            (contentByte.size / 256).toByte(),
            (contentByte.size % 256).toByte(),
            (if (content.length >= 30) 0x01 else 0x00).toByte()
        )

        var fData: ByteArray = BleUtil.addBytes(data, textLength)
        fData = BleUtil.addBytes(fData, contentByte)
        // Worked example: content "hi" gives 7 + 3 + 2 = 12 bytes, so 9 is written as 0x00, 0x09.
        // This must run after the last append and before handleMessageBytes.
        fData[1] = ((fData.size - 3) / 256).toByte()
        fData[2] = ((fData.size - 3) % 256).toByte()

        fData = BleUtil.handleMessageBytes(fData)

        return BleOrderModel("语音转换结果", fData)
    }

    // Chat Gpt回答结果
    @JvmStatic
    fun sendChatGptResult(code: Int, content: String): BleOrderModel {
        val data: ByteArray = byteArrayOf(0xEA.toByte(), 0x00, 0x00, 0x00, 0x05, 0x04, code.toByte())
        val contentByte = content.toByteArray()
        val textLength: ByteArray = byteArrayOf(
            (contentByte.size / 256).toByte(),
            (contentByte.size % 256).toByte()
        )
        // Here the flag threshold is 300 characters rather than 30. It follows the two length
        // bytes as a separate byte.
        val textOverLength: ByteArray = byteArrayOf(
            ((if (content.length >= 300) 0x01 else 0x00).toByte())
        )

        var fData: ByteArray = BleUtil.addBytes(data, textLength)
        fData = BleUtil.addBytes(fData, textOverLength)
        fData = BleUtil.addBytes(fData, contentByte)
        fData[1] = ((fData.size - 3) / 256).toByte()
        fData[2] = ((fData.size - 3) % 256).toByte()

        fData = BleUtil.handleMessageBytes(fData)

        return BleOrderModel("Chat Gpt回答结果", fData)
    }


    // 设置备忘录
    @JvmStatic
    fun sendGptTodo(
        memoTime: Long, memoTitle: String, memoContent: String, id: Int
    ): BleOrderModel {
        // The year is sent minus 2000, and one is added to the value DateUtil.getMonth returns.
        // Each date part must fit in one byte.
        val year = DateUtil.getYear(memoTime) - 2000
        val month = DateUtil.getMonth(memoTime) + 1
        val day = DateUtil.getDay(memoTime)
        val hour = DateUtil.getHour(memoTime)
        val minute = DateUtil.getMinute(memoTime)
        // id takes two high-first bytes, so ids above 65535 lose their high bits. Five date bytes
        // follow. Then the title and the content each come as a two-byte length, a flag byte and
        // the text.
        val data: ByteArray = byteArrayOf(
            (0xEA).toByte(),
            (0x00).toByte(),
            (0x00).toByte(),
            (0x00).toByte(),
            (0x05).toByte(),
            (0x05).toByte(),
            (id / 256).toByte(),
            (id % 256).toByte(),
            year.toByte(),
            month.toByte(),
            day.toByte(),
            hour.toByte(),
            minute.toByte()
        )
        val memoTitleByte = memoTitle.toByteArray()
        var fData: ByteArray = data
        fData = BleUtil.addBytes(
            fData,
            byteArrayOf(
                (memoTitleByte.size / 256).toByte(),
                (memoTitleByte.size % 256).toByte()
            )
        )
        fData = BleUtil.addBytes(
            fData,
            byteArrayOf(((if (memoTitle.length >= 30) 0x01 else 0x00).toByte()))
        )
        fData = BleUtil.addBytes(fData, memoTitleByte)
        val memoContentByte = memoContent.toByteArray()
        fData = BleUtil.addBytes(
            fData,
            byteArrayOf(
                (memoContentByte.size / 256).toByte(),
                (memoContentByte.size % 256).toByte()
            )
        )
        // The content flag trips at 300 characters, while the title flag above trips at 30.
        fData = BleUtil.addBytes(
            fData,
            byteArrayOf(((if (memoContent.length >= 300) 0x01 else 0x00).toByte()))
        )
        fData = BleUtil.addBytes(fData, memoContentByte)

        fData[1] = ((fData.size - 3) / 256).toByte()
        fData[2] = ((fData.size - 3) % 256).toByte()

        fData = BleUtil.handleMessageBytes(fData)

        return BleOrderModel("Chat Gpt备忘录", fData, true, 20)
    }

    // 清除备忘录
    @JvmStatic
    fun clearGptTodo(): BleOrderModel {
        // This is a fixed seven-byte frame with the same length, 0x0004, as the free-count sync,
        // ending in a zero.
        val data: ByteArray = byteArrayOf(0xEA.toByte(), 0x00, 0x04, 0x00, 0x05, 0x06, 0x00)
        return BleOrderModel("Chat Gpt清除备忘录", data)
    }

    // Chat Gpt流式回答结果
    @JvmStatic
    fun sendChatGptSteamResult(code: Int, content: String, completeCode: Int, overLength: Int): BleOrderModel {
        // In the streaming frames the flag sits in the header after code and completeCode. It is
        // 0x01 once content reaches 300 characters; otherwise it is the caller's overLength cut to
        // one byte.
        val data: ByteArray = byteArrayOf(0xEA.toByte(), 0x00, 0x00, 0x00, 0x05, 0x08, code.toByte(), completeCode.toByte(),
            (if (content.length >= 300) 0x01 else overLength).toByte())
        val contentByte = content.toByteArray()
        val textLength: ByteArray = byteArrayOf(
            (contentByte.size / 256).toByte(),
            (contentByte.size % 256).toByte()
        )
        var fData: ByteArray = BleUtil.addBytes(data, textLength)
        fData = BleUtil.addBytes(fData, contentByte)
        fData[1] = ((fData.size - 3) / 256).toByte()
        fData[2] = ((fData.size - 3) % 256).toByte()

        fData = BleUtil.handleMessageBytes(fData)

        return BleOrderModel("Chat Gpt流式回答结果", fData)
    }

    // Chat提问流式回答结果
    @JvmStatic
    fun sendQuestionSteamResult(code: Int, content: String, completeCode: Int, overLength: Int): BleOrderModel {
        // This has the same layout as sendChatGptSteamResult, but with a different command byte
        // and a 30-character threshold for the flag.
        val data: ByteArray = byteArrayOf(0xEA.toByte(), 0x00, 0x00, 0x00, 0x05, 0x07, code.toByte(), completeCode.toByte(),
            (if (content.length >= 30) 0x01 else overLength).toByte())
        val contentByte = content.toByteArray()
        val textLength: ByteArray = byteArrayOf(
            (contentByte.size / 256).toByte(),
            (contentByte.size % 256).toByte()
        )
        var fData: ByteArray = BleUtil.addBytes(data, textLength)
        fData = BleUtil.addBytes(fData, contentByte)
        fData[1] = ((fData.size - 3) / 256).toByte()
        fData[2] = ((fData.size - 3) % 256).toByte()

        fData = BleUtil.handleMessageBytes(fData)

        return BleOrderModel("Chat提问流式回答结果", fData)
    }

    // 发送模板问题
    @JvmStatic
    fun sendHealthTemplate(
        id: Int, content: String
    ): BleOrderModel {
        // id takes a single byte, so only values 0 to 255 survive. The content follows this
        // nine-byte header with no length of its own and is bounded only by bytes 1 and 2. For
        // example, "abc" gives 12 bytes and a length of 9.
        val data: ByteArray = byteArrayOf(
            (0xEA).toByte(),
            (0x00).toByte(),
            (0x00).toByte(),
            (0x00).toByte(),
            (0x05).toByte(),
            (0x0C).toByte(),
            (0x01).toByte(),
            (id).toByte(),
            (0x00).toByte()
        )
        val contentByte = content.toByteArray()
        var fData: ByteArray = BleUtil.addBytes(data, contentByte)
        fData[1] = ((fData.size - 3) / 256).toByte()
        fData[2] = ((fData.size - 3) % 256).toByte()

        fData = BleUtil.handleMessageBytes(fData)

        return BleOrderModel("ChatGpt 发送模板问题", fData)
    }
}
