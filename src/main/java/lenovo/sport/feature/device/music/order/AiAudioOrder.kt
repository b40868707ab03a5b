/*
 * Builds the AI music library's outgoing frames as labelled BleOrderModel values. Each frame holds
 * 0xEA, two length bytes, 0x00, a group byte (0x05, or 0x17 for the recording result), a command
 * byte and then its payload, with strings added as UTF-8. Apart from the search switch, the length
 * is written as size minus 3, split into high and low bytes, once the payload is complete. The
 * array then passes through BleUtil.handleMessageBytes.
 */
package lenovo.sport.feature.device.music.order

import lenovo.sport.common.temp.BleUtil
import lenovo.sport.commponent.module.ble.BleOrderModel

object AiAudioOrder {

    /**
     * 点击本地音频，生成当前音频列表结果
     */
    fun sendSongList(totalNum: Int, pair: List<Pair<Int, String>>?): BleOrderModel {
        var bytes = byteArrayOf(0xea.toByte(), 0x00, 0, 0x00, 0x05, 0x0f, totalNum.toByte())
        pair?.let {
            for (songInfo in pair) {
                // Each song adds a two-byte big-endian id and then its name bytes, with no
                // separator or length between them; for example, id 300 gives 0x01, 0x2C.
                val idBytes = songInfo.first.let { byteArrayOf((it / 256).toByte(), (it % 256).toByte()) }
                bytes = BleUtil.addBytes(BleUtil.addBytes(bytes, idBytes), songInfo.second.toByteArray())
            }
            // The length covers everything after the first three bytes, so it can only be filled
            // in after every song has been appended.
            bytes[1] = ((bytes.size - 3) / 256).toByte()
            bytes[2] = ((bytes.size - 3) % 256).toByte()
            bytes = BleUtil.handleMessageBytes(bytes)
        } ?: run {
            bytes[1] = 0
            bytes[2] = 4
            bytes = BleUtil.handleMessageBytes(bytes)
        }
        return BleOrderModel("ai曲库本地音频列表生成结果", bytes)
    }

    /**
     * 收到ai曲库配置的播放音频状态
     */
    fun sendPlayAudioState(state: Int, mainId: Int, subId: Int, musicId: Int, MusicName: String): BleOrderModel {
        // Example: state 1, ids 2 and 3, musicId 300 and name "ab" give 13 bytes, so bytes 1 and 2
        // become 0 and 10.
        var bytes = byteArrayOf(0xea.toByte(), 0x00, 0, 0x00, 0x05, 0x10, state.toByte(), mainId.toByte(), subId.toByte(), (musicId / 256).toByte(), (musicId % 256).toByte())
        bytes = BleUtil.addBytes(bytes, MusicName.toByteArray())
        bytes[1] = ((bytes.size - 3) / 256).toByte()
        bytes[2] = ((bytes.size - 3) % 256).toByte()
        bytes = BleUtil.handleMessageBytes(bytes)
        return BleOrderModel("发送ai曲库配置的音频播放状态", bytes)
    }

    /**
     * 收到返回的音频播放状态
     */
    fun sendPlayAiAudioState(state: Int, success: Int, musicName: String): BleOrderModel {
        // The flag byte is 1 when the name has more than 15 characters; it counts characters, not
        // UTF-8 bytes.
        var bytes = byteArrayOf(0xea.toByte(), 0x00, 0, 0x00, 0x05, 0x11, state.toByte(), success.toByte(), if (musicName.length > 15) 1.toByte() else 0.toByte())
        bytes = BleUtil.addBytes(bytes, musicName.toByteArray())
        bytes[1] = ((bytes.size - 3) / 256).toByte()
        bytes[2] = ((bytes.size - 3) % 256).toByte()
        bytes = BleUtil.handleMessageBytes(bytes)
        return BleOrderModel("发送ai返回的音频播放状态", bytes)
    }

    /**
     * 音频转换结果
     */
    fun sendAudioResult(state: Int, audioName: String): BleOrderModel {
        var bytes = byteArrayOf(0xea.toByte(), 0x00, 0, 0x00, 0x05, 0x12, state.toByte(), if (audioName.length >= 30) 1.toByte() else 0.toByte())
        bytes = BleUtil.addBytes(bytes, audioName.toByteArray())
        bytes[1] = ((bytes.size - 3) / 256).toByte()
        bytes[2] = ((bytes.size - 3) % 256).toByte()
        bytes = BleUtil.handleMessageBytes(bytes)
        return BleOrderModel("Ai 曲库音频转换结果", bytes)
    }

    /**
     * ai 曲库录音无权限返回
     */
    @JvmStatic
    fun sendQuestionSteamResult(code: Int, completeCode: Int, overLength: Int, content: String): BleOrderModel {
        // The flag byte is 1 for content of 30 or more characters and otherwise overLength. It is
        // followed by the content's UTF-8 byte count in two bytes, then the content.
        var bytes = byteArrayOf(0xea.toByte(), 0x00, 0, 0x00, 0x17, 0x01, code.toByte(), completeCode.toByte(), if (content.length >= 30) 1.toByte() else overLength.toByte())
        val uvrByte = byteArrayOf((content.toByteArray().size / 256).toByte(), (content.toByteArray().size % 256).toByte())
        bytes = BleUtil.addBytes(BleUtil.addBytes(bytes, uvrByte), content.toByteArray())
        bytes[1] = ((bytes.size - 3) / 256).toByte()
        bytes[2] = ((bytes.size - 3) % 256).toByte()
        bytes = BleUtil.handleMessageBytes(bytes)
        return BleOrderModel("ai 曲库录音无权限返回", bytes)
    }

    /**
     * ai曲库搜索开关通知
     */
    @JvmStatic
    fun sendAudioSearchSwitch(isOpen: Boolean): BleOrderModel {
        // This is a fixed seven-byte frame whose length byte is already 4, so no length is
        // computed and handleMessageBytes is not applied.
        val bytes = byteArrayOf(0xea.toByte(), 0x00, 0x04, 0x00, 0x05, 0x13, if (isOpen) 0x01.toByte() else 0x00.toByte())
        return BleOrderModel("Ai曲库 搜索开关", bytes)
    }
}
