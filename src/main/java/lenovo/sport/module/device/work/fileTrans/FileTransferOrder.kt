/*
 * Builds the BLE command frames that send a file to a device: one header frame marked 0xa0 that
 * describes the file, and data frames marked 0xa1 that carry numbered blocks and packets.
 * genFileHead calls getHeadData for the header payload and puts a 9-byte prefix in front of it
 * holding the payload length and its CRC16; genFileBlock puts a prefix in front of each packet in
 * the same way. Every multi-byte number is written high byte first. Both builders read the MTU
 * stored under "device_mtu", which defaults to 23, and wrap the bytes in a BleOrderModel.
 */
package lenovo.sport.module.device.work.fileTrans

import com.blankj.utilcode.util.SPUtils
import java.io.File
import lenovo.sport.common.temp.BleUtil
import lenovo.sport.commponent.module.ble.BleOrderModel

object FileTransferOrder {


    fun genFileHead(file: File, type: String,fileType:Int = 0): BleOrderModel {
        //1.文件头
        val bs = ByteArray(9)
        bs[0] = 0xa0.toByte()
        //2.文件头总包长
        bs[1] = 0
        bs[2] = 0

        //3.文件头包偏移
        bs[3] = 0
        bs[4] = 0

        //4.文件头包数据
        val headData = getHeadData(file, type,fileType)
        //5.文件头包数据长度
        bs[5] = (headData.size / 256).toByte()
        bs[6] = (headData.size % 256).toByte()
        //6.文件头包CRC16
        val crcTable = BleUtil.crcTable(headData)
        bs[7] = (crcTable / 256).toByte()
        bs[8] = (crcTable % 256).toByte()
        // If no MTU has been stored yet, the default of 23 is passed on with the order.
        val mtu = SPUtils.getInstance().getInt("device_mtu", 23)
        return BleOrderModel(
            "文件传输文件头",
            BleUtil.addBytes(bs, headData),
            false,
            mtu
        )
    }

    /**
     * 获取文件头包数据
     */
    private fun getHeadData(file: File, type: String,fileType:Int = 0): ByteArray {
        //文件类型
        var fileTypeBuf = byteArrayOf(fileType.toByte())
        //文件名长度
        val fileName = file.name
        // The name length counts the bytes that toByteArray writes; any length above 255 wraps in
        // one byte.
        val nameLengthBuf = byteArrayOf(fileName.toByteArray().size.toByte())
        //文件名
        val nameBuf = fileName.toByteArray()

        //升级类型长度
        val typeLengthBuf = byteArrayOf(type.length.toByte())
        //升级类型
        val typeBuf = type.toByteArray()
        //文件总长度
        val length = file.length()
        // The file length takes four bytes, high byte first, e.g. 70000 bytes gives 0x00, 0x01,
        // 0x11, 0x70.
        val lengthBuf = byteArrayOf(
            ((length shr 24) and 0xff).toByte(),
            ((length shr 16) and 0xff).toByte(),
            ((length shr 8) and 0xff).toByte(),
            (length and 0xff).toByte()
        )
        //文件总crc16
        val crcFile = BleUtil.crcFile(file)
        val crcBuf = byteArrayOf((crcFile / 256).toByte(), (crcFile % 256).toByte())
        // Payload order is file type, name length, name, upgrade-type length, upgrade type, file
        // length, then the whole-file CRC.
        var addBytes = BleUtil.addBytes(fileTypeBuf, nameLengthBuf)
        addBytes = BleUtil.addBytes(addBytes, nameBuf)
        addBytes = BleUtil.addBytes(addBytes, typeLengthBuf)
        addBytes = BleUtil.addBytes(addBytes, typeBuf)
        addBytes = BleUtil.addBytes(addBytes, lengthBuf)
        addBytes = BleUtil.addBytes(addBytes, crcBuf)
        return addBytes
    }

    /**
     * 生成文件块指令
     * block 块号
     * pkg 包号
     * blockData 块数据
     * data 包数据
     */
    fun genFileBlock(block: Int, pkg: Int, blockData: ByteArray, data: ByteArray): BleOrderModel {
        //1.文件块
        var bs = byteArrayOf(
            0xa1.toByte(),
            (block / 256).toByte(),
            (block % 256).toByte(),
            (pkg / 256).toByte(),
            (pkg % 256).toByte()
        )
        // Only the first packet of a block carries the block length and block CRC, so its prefix
        // is 9 bytes and later packets have 5; e.g. block 3, packet 0 starts a1 00 03 00 00
        // followed by the length and CRC.
        if (pkg == 0) {
            bs = BleUtil.addBytes(
                bs,
                byteArrayOf((blockData.size / 256).toByte(), (blockData.size % 256).toByte())
            )
            val crcTable = BleUtil.crcTable(blockData)
            bs = BleUtil.addBytes(bs, byteArrayOf((crcTable / 256).toByte(), (crcTable % 256).toByte()))
        }
        val mtu = SPUtils.getInstance().getInt("device_mtu", 23)

        return BleOrderModel(
            "文件传输文件数据",
            BleUtil.addBytes(bs, data),
            false,
            mtu
        )
    }

}
