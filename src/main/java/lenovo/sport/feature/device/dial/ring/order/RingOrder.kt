/*
 * Builds outgoing ring frames for BLE, each wrapped in a labelled BleOrderModel. Every frame
 * starts with 0xEA, puts command 0x18 at byte 4 and a sub-command at byte 5. Bytes 1 and 2 hold
 * the frame size minus 3. Music IDs are written as four big-endian bytes. Only sendRingList passes
 * its frame through BleUtil.handleMessageBytes.
 */
package lenovo.sport.feature.device.dial.ring.order

import lenovo.sport.common.temp.BleUtil
import lenovo.sport.commponent.module.ble.BleOrderModel

object RingOrder {

    /**
     * 发送铃声列表
     */
    fun sendRingList(
        pageNum: Int,
        count: Int,
        nameList: List<Pair<Long, String>>?
    ): BleOrderModel {
        //创建命令
        var bytes = ByteArray(8)
        bytes[0] = 0xEA.toByte()
        bytes[3] = 0x00
        bytes[4] = 0x18
        bytes[5] = 0x01
        // Count and page number are sent as single bytes, so only their low eight bits survive:
        // 300 goes out as 44.
        bytes[6] = count.toByte()
        bytes[7] = pageNum.toByte()
        // A null list sends only the eight-byte header. Each pair adds a four-byte ID and then the
        // name's UTF-8 bytes, with nothing between entries.
        nameList?.run {
            forEach {
                val id = it.first
                val idBytes = byteArrayOf(
                    ((id shr 24) and 0xFF).toByte(),
                    ((id shr 16) and 0xFF).toByte(),
                    ((id shr 8) and 0xFF).toByte(),
                    (id and 0xFF).toByte()
                )
                bytes = BleUtil.addBytes(bytes, idBytes)
                bytes = BleUtil.addBytes(bytes, it.second.toByteArray())
            }
        }
        //计算长度
        bytes[1] = ((bytes.size - 3) / 256).toByte()
        bytes[2] = ((bytes.size - 3) % 256).toByte()
        bytes = BleUtil.handleMessageBytes(bytes)
        return BleOrderModel("铃声类型列表", bytes)
    }

    /**
     * 铃声的播放状态
     * @param musicId 音频 ID
     */
    fun sendRingPlayStatus(operation: Int, typeId: Int, musicId: Long): BleOrderModel {
        // 12 bytes minus 3 gives the length 9 in byte 2.
        val bytes = ByteArray(12)
        bytes[0] = 0xEA.toByte()
        bytes[2] = 0x09
        bytes[3] = 0x00
        bytes[4] = 0x18
        bytes[5] = 0x02
        bytes[6] = operation.toByte()
        bytes[7] = typeId.toByte()
        bytes[8] = ((musicId shr 24) and 0xFF).toByte()
        bytes[9] = ((musicId shr 16) and 0xFF).toByte()
        bytes[10] = ((musicId shr 8) and 0xFF).toByte()
        bytes[11] = (musicId and 0xFF).toByte()

        return BleOrderModel("铃声的播放状态", bytes)
    }

    /**
     * 铃声付费情况
     * @param operation 付费情况
     */
    fun sendRingPayStatus(operation: Int): BleOrderModel {
        val bytes = ByteArray(7)
        bytes[0] = 0xEA.toByte()
        bytes[2] = 0x04
        bytes[3] = 0x00
        bytes[4] = 0x18
        bytes[5] = 0x03
        bytes[6] = operation.toByte()

        return BleOrderModel("铃声付费情况", bytes)
    }

    /**
     * 获取当前的铃声
     */
    fun sendCurrentRing(): BleOrderModel {
        // This request is only a header, and sub-command 5 matches the current-ring case in
        // RingAnalyzer.
        val bytes = ByteArray(6)
        bytes[0] = 0xEA.toByte()
        bytes[2] = 0x03
        bytes[3] = 0x00
        bytes[4] = 0x18
        bytes[5] = 0x05

        return BleOrderModel("获取设备设置的当前铃声", bytes)
    }

    /**
     * 发送铃声状态
     * @param state 状态
     */
    fun sendRingState(state: Int, code: Int, typeId: Int, musicId: Long): BleOrderModel {
        // 13 bytes give the length 10, and sub-command 4 is the one RingAnalyzer sends to
        // RingMgr.setRing.
        val bytes = byteArrayOf(
            0xEA.toByte(),
            0,
            10,
            0,
            0x18,
            4,
            state.toByte(),
            code.toByte(),
            typeId.toByte(),
            ((musicId shr 24) and 0xFF).toByte(),
            ((musicId shr 16) and 0xFF).toByte(),
            ((musicId shr 8) and 0xFF).toByte(),
            (musicId and 0xFF).toByte(),
        )

        return BleOrderModel("发送个性化铃声状态", bytes)
    }

}
