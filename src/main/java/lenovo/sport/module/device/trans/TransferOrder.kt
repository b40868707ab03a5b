/*
 * Builds the raw byte frames for custom dial styles, dial settings and image or barrage transfers,
 * and wraps most of them in a labelled BleOrderModel; nothing is sent from here. Image transfers
 * use start frames (startSendPic, startSendPicAi, sendBarragePackage) that carry data length,
 * request code, CRC, end flag and file size. Chunks are framed by assemblyImageContent or
 * assemblyBarrageData, and sendImageContent, sendImageContentAi and sendBarrageData wrap data
 * together with a splitNum. Multi-byte numbers are written high byte first, and every Int narrowed
 * with toByte keeps only its low 8 bits.
 */
package lenovo.sport.module.device.trans

import lenovo.sport.common.temp.BleUtil
import lenovo.sport.commponent.module.ble.BleOrderModel
import lenovo.sport.commponent.module.device.work.CustomDialBean
import lenovo.sport.commponent.module.device.work.CustomVideoBean

object TransferOrder {

    /**
     * 手表通知设备端后台传输开始ai表盘图片
     *
     * @param dataLength 传输包数据部分大小
     * @param req 请求码
     * @param crc 校验值
     * @param end 结束标志
     * @param fileSize 文件大小
     * @return BleOrderModel
     */
    @JvmStatic
    fun startSendPicAi(dataLength: Int, req: Int, crc: Int, end: Int, fileSize: Long): BleOrderModel {
        // Thirteen bytes, big-endian: dataLength, req and crc take two bytes each via /256 and
        // %256, so each fits only 0..65535, and fileSize contributes its low four bytes. Example:
        // dataLength 300 gives 0x01, 0x2C, and fileSize 70000 (0x11170) gives 0x00, 0x01, 0x11,
        // 0x70. The trailing 0x01 is the only difference from startSendPic.
        val order = byteArrayOf(
            0xAD.toByte(), (dataLength / 256).toByte(), (dataLength % 256).toByte(), (req / 256).toByte(),
            (req % 256).toByte(), (crc / 256).toByte(),
            (crc % 256).toByte(), end.toByte(), ((fileSize shr 24) and 0xFF).toByte(), ((fileSize shr 16) and 0xFF).toByte(),
            ((fileSize shr 8) and 0xFF).toByte(), (fileSize and 0xFF).toByte(), 0x01
        )
        return BleOrderModel("发送ai表盘图片", order)
    }

    @JvmStatic
    fun sendStyleNew(bean: CustomDialBean): BleOrderModel {
        // Twelve bytes in all. The third byte (0x09) equals the number of bytes after it, and
        // every 0xEA and 0xAB frame in this object keeps that rule, so adding or removing a field
        // means updating that byte. The layout matches sendStyleVideo byte for byte.
        val bytes = byteArrayOf(
            0xEA.toByte(),
            0x00,
            0x09,
            0x00,
            0x0d,
            0x01,
            bean.R.toByte(),
            bean.G.toByte(),
            bean.B.toByte(),
            bean.font.toByte(),
            bean.location.toByte(),
            bean.functionType.toByte()
        )
        return BleOrderModel(
            "自定义表盘 新样式", bytes = bytes
        )
    }

    /**
     * 手表通知设备端后台传输开始图片
     *
     * @param dataLength 传输包数据部分大小
     * @param req 请求码
     * @param crc 校验值
     * @param end 结束标志
     * @param fileSize 文件大小
     * @return BleOrderModel
     */
    @JvmStatic
    fun startSendPic(dataLength: Int, req: Int, crc: Int, end: Int, fileSize: Long): BleOrderModel {
        // Same 12-byte big-endian layout as startSendPicAi, without its trailing 0x01.
        val order = byteArrayOf(
            0xAD.toByte(), (dataLength / 256).toByte(), (dataLength % 256).toByte(), (req / 256).toByte(),
            (req % 256).toByte(), (crc / 256).toByte(),
            (crc % 256).toByte(), end.toByte(), ((fileSize shr 24) and 0xFF).toByte(), ((fileSize shr 16) and 0xFF).toByte(),
            ((fileSize shr 8) and 0xFF).toByte(), (fileSize and 0xFF).toByte()
        )
        return BleOrderModel("发送图片", order)
    }

    /**
     * 发送图片数据
     *
     * @param data 图片数据
     * @return BleOrderModel
     */
    @JvmStatic
    fun sendImageContent(data: ByteArray): BleOrderModel {
        // splitNum is fixed at 128 here and in sendImageContentAi, whereas sendBarrageData takes
        // it from the caller.
        return BleOrderModel(type = "发送图片信息", bytes = data).also { it.splitNum = 128 }
    }

    /**
     * 发送ai表盘图片数据
     *
     * @param data 图片数据
     * @return BleOrderModel
     */
    @JvmStatic
    fun sendImageContentAi(data: ByteArray): BleOrderModel {
        return BleOrderModel(type = "中科AIGC图片", bytes = data).also { it.splitNum = 128 }
    }

    /**
     * 组装图片数据
     *
     * @param seq 包序号
     * @param data 图片数据
     * @return ByteArray
     */
    @JvmStatic
    fun assemblyImageContent(seq: Int, data: ByteArray): ByteArray {
        // The length is a single byte holding the payload size plus 2, so payloads above 253 bytes
        // wrap; 128 bytes gives 130 (0x82). The sequence is two bytes, high first, so seq 258
        // gives 0x01, 0x02, and the payload follows these four header bytes.
        var order = byteArrayOf(
            0xAE.toByte(), (data.size + 2).toByte(),//包长度
            (seq / 256).toByte(), (seq % 256).toByte()//包序号
        )
        order = BleUtil.addBytes(order, data)
        return order
    }


    /**
     * 自定义表盘-背景图片个数
     *
     * @param watchBgNum 背景图个数
     * @return BleOrderModel
     */
    @JvmStatic
    fun sendMultipleWatchBitmapNum(watchBgNum: Int): BleOrderModel {
        // Only the last byte varies: watchBgNum is sent as its low 8 bits.
        val order = byteArrayOf(
            0xAB.toByte(),
            0x00, 0x04,
            0xff.toByte(),
            0xAD.toByte(), 0x80.toByte(),
            watchBgNum.toByte()
        )
        return BleOrderModel(type = "自定义表盘-背景图片个数", bytes = order)
    }

    /**
     * 设置、查询启用拼图表盘
     *
     * @param isPuzzle 是否启用拼图表盘
     */
    @JvmStatic
    fun sendCustomPuzzle(isPuzzle: Boolean): BleOrderModel {
        // The last byte is 1 for true and 0 for false, and every byte before it is fixed.
        val order = byteArrayOf(
            0xEA.toByte(),
            0x00,
            0x04,
            0x00,
            0x08,
            0x00,
            (if (isPuzzle) 1 else 0).toByte()
        )
        return BleOrderModel(type = "发送是拼图表盘", bytes = order)
    }

    /**
     * 设置、查询模块表盘
     *
     * @param bigModel 大模块
     */
    @JvmStatic
    fun sendModuleDial(bigModel: Int, smallModel1: Int, smallModel2: Int, smallModel3: Int): BleOrderModel {
        // Each module value takes one byte in the order big, small 1, small 2, small 3, keeping
        // its low 8 bits.
        val order = byteArrayOf(
            0xEA.toByte(),
            0x00,
            0x07,
            0x00,
            0x0a,
            0x01,
            bigModel.toByte(),
            smallModel1.toByte(),
            smallModel2.toByte(),
            smallModel3.toByte()
        )
        return BleOrderModel(type = "发送模块表盘", bytes = order)
    }

    @JvmStatic
    fun sendMenuBgState(state: Int, errorCode: Int): BleOrderModel {
        // Differs from sendTransferState only in the fifth and sixth bytes (0x0f, 0x01 here) and
        // in a fixed 0x00 where that method places its type argument.
        val order = byteArrayOf(
            0xEA.toByte(),
            0x00,
            0x06,
            0x00,
            0x0f,
            0x01,
            0x00,
            state.toByte(),
            errorCode.toByte()
        )
        return BleOrderModel(type = "发送菜单背景状态", bytes = order)
    }

    @JvmStatic
    fun sendTransferState(state: Int, errorCode: Int, type: Int): BleOrderModel {
        val order = byteArrayOf(
            0xEA.toByte(),
            0x00,
            0x06,
            0x00,
            0x0d,
            0x02,
            type.toByte(),
            state.toByte(),
            errorCode.toByte()
        )
        return BleOrderModel(type = "发送菜单背景状态", bytes = order)
    }

    /**
     * 手表通知设备端后台传输开始弹幕图片
     *
     * @param dataLength 传输包数据部分大小
     * @param req 请求码
     * @param crc 校验值
     * @param end 结束标志
     * @param fileSize 文件大小
     * @return BleOrderModel
     */
    @JvmStatic
    fun sendBarragePackage(dataLength: Int, req: Int, crc: Int, end: Int, fileSize: Long): BleOrderModel {
        // Same big-endian layout and field order as startSendPic; only the first byte (0xB2)
        // differs.
        val order = byteArrayOf(
            0xB2.toByte(), (dataLength / 256).toByte(), (dataLength % 256).toByte(), (req / 256).toByte(),
            (req % 256).toByte(), (crc / 256).toByte(),
            (crc % 256).toByte(), end.toByte(), ((fileSize shr 24) and 0xFF).toByte(), ((fileSize shr 16) and 0xFF).toByte(),
            ((fileSize shr 8) and 0xFF).toByte(), (fileSize and 0xFF).toByte()
        )
        return BleOrderModel("发送弹幕图片传输包信息", order)
    }

    /**
     * 发送弹幕图片数据（中科）
     *
     * @param data 图片数据
     * @return BleOrderModel
     */
    @JvmStatic
    fun sendBarrageData(data: ByteArray, mtu: Int): BleOrderModel {
        // The mtu argument becomes the model's splitNum unchanged.
        return BleOrderModel(type = "中科弹幕图片", bytes = data).also { it.splitNum = mtu }
    }

    /**
     * 组装弹幕图片数据（中科）
     *
     * @param seq 包序号
     * @param data 图片数据
     * @return ByteArray
     */
    @JvmStatic
    fun assemblyBarrageData(seq: Int, data: ByteArray): ByteArray {
        // Unlike assemblyImageContent, the length (payload size plus 2) takes two bytes, high
        // first, so payloads up to 65533 bytes fit; 300 bytes gives 302, that is 0x01, 0x2E. The
        // header is five bytes before the payload.
        var order = byteArrayOf(
            0xB1.toByte(),
            ((data.size + 2) / 256).toByte(), ((data.size + 2) % 256).toByte(),//包长度
            (seq / 256).toByte(), (seq % 256).toByte()//包序号
        )
        order = BleUtil.addBytes(order, data)
        return order
    }

    @JvmStatic
    fun sendStyle(bean: CustomDialBean): BleOrderModel {
        // Ten bytes. sendStyleAi builds the same frame with a length byte of 0x08 and an extra
        // trailing 0x01.
        val bytes = byteArrayOf(
            0xAB.toByte(),
            0x00,
            0x07,
            0xff.toByte(),
            0x9C.toByte(),
            bean.R.toByte(),
            bean.G.toByte(),
            bean.B.toByte(),
            bean.font.toByte(),//字体
            bean.location.toByte()//样式
        )
        return BleOrderModel(
            "发送样式", bytes = bytes
        )
    }


    /**
     * 视频表盘 设置样式
     *
     * @param bean CustomVideoBean
     * @return BleOrderModel
     */
    @JvmStatic
    fun sendStyleVideo(bean: CustomVideoBean): BleOrderModel {
        val bytes = byteArrayOf(
            0xEA.toByte(),
            0x00,
            0x09,
            0x00,
            0x0d,
            0x01,
            bean.R.toByte(),
            bean.G.toByte(),
            bean.B.toByte(),
            bean.font.toByte(),//字体
            bean.location.toByte(),//样式
            bean.functionType.toByte()
        )
        return BleOrderModel(
            "视频表盘样式", bytes = bytes
        )
    }

    @JvmStatic
    fun sendStyleAi(bean: CustomDialBean): BleOrderModel {
        val bytes = byteArrayOf(
            0xAB.toByte(),
            0x00,
            0x08,
            0xff.toByte(),
            0x9C.toByte(),
            bean.R.toByte(),
            bean.G.toByte(),
            bean.B.toByte(),
            bean.font.toByte(),//字体
            bean.location.toByte(),//样式
            0x01
        )
        return BleOrderModel(
            "Ai表盘样式", bytes = bytes
        )
    }

}
