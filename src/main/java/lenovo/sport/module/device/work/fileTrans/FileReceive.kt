/*
 * Rebuilds a file that the device sends in blocks, where each block arrives as several packets.
 * Every packet names its block and packet index, and the first packet of a block also carries that
 * block's length and CRC. Payload bytes build up until the block is complete. The block CRC is
 * then checked: a bad block is thrown away and a retry code is sent, while a good block is
 * appended to the file on disk. When the running total reaches the announced file length, the CRC
 * of the whole file decides the final reply and event. The constructor recreates the target file,
 * so each incoming file needs its own instance.
 */
package lenovo.sport.module.device.work.fileTrans

import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import java.io.File
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.temp.BleUtil
import lenovo.sport.common.utils.AppPath
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.ble.BleOrderManager
import lenovo.sport.commponent.module.device.EventType
import lenovo.sport.module.device.work.DeviceEventMgr

class FileReceive(fileName: String, fileType: String, private val fileLength: Long, private val fileCrc: Int) {

    private val TAG = "FileTransferMgr"
    private var filePath = ""
    init {
        filePath = AppPath.getReceiveFileDir() + fileType + "/" + fileName
        FileUtils.createFileByDeleteOldFile(filePath)
        LogUtils.i(TAG, "receiveFile type: $fileType path: $filePath")
    }
    private var blockLength = 0
    private var blockCrc = 0
    private var currBlockBytes = byteArrayOf()
    private var currTotalLength = 0L



    /**
     * Each value in datas is one byte of the packet as an unsigned int. Bytes 1-2 give the block
     * index and bytes 3-4 the packet index, both most significant byte first. For example, values
     * 0,2,0,0 mean block 2, packet 0. The payload starts at byte 5, or at byte 9 on packet 0,
     * where bytes 5-8 hold the block length and block CRC.
     */
    fun receiveFileDataHandler(bytes: ByteArray, datas:List<Int>) {
        val blockIndex = datas[1] * 256 + datas[2]
        val packageIndex = datas[3] * 256 + datas[4]
        var offset = 5
        if (packageIndex == 0) {
            blockLength = datas[5] * 256 + datas[6]
            blockCrc = datas[7] * 256 + datas[8]
            LogUtils.i(TAG, "receiveFile fileLength: $fileLength, blockLength: $blockLength")
        }
        if (packageIndex == 0) offset += 4
        val currDataBytes = bytes.copyOfRange(offset, bytes.size)
        currBlockBytes = BleUtil.addBytes(currBlockBytes, currDataBytes)
        currTotalLength += currDataBytes.size
        LogUtils.i(TAG, "receiveFile blockNo: $blockIndex, packageNo: $packageIndex, currTotalLength: $currTotalLength, currDataBytes:${currDataBytes.size}")
        // Progress is a whole percent of fileLength; for example, 2048 of 8192 bytes gives 25.
        DeviceEventMgr.send(EventType.TYPE_RECEIVE_FILE, 1, currTotalLength * 100 / fileLength)
        // The block is still incomplete, so wait for more packets without replying.
        if (currBlockBytes.size < blockLength) return
        val currBlockCrc = BleUtil.crcTable(currBlockBytes)
        if (currBlockCrc != blockCrc) {
            LogUtils.w(TAG, "receiveFile 块数据CRC校验失败")
            ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().sendFileReceiveDataResp(blockIndex, 1))
            // The bad block's bytes are taken back out of the total so that the resent copy is not
            // counted twice.
            currTotalLength -= currBlockBytes.size
            currBlockBytes = byteArrayOf()
            return
        }
        FileIOUtils.writeFileFromBytesByChannel(File(filePath), this.currBlockBytes,true, true)
        currBlockBytes = byteArrayOf()
        // The total must match exactly; any other total is answered with code 0 for this block.
        if (currTotalLength == fileLength) {
            val currCrc = BleUtil.crcFilePath(filePath)
            if (fileCrc == currCrc) {
                LogUtils.i(TAG, "receiveFile success length: $fileLength, path: $filePath")
                ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().sendFileReceiveDataResp(0, 3))
                DeviceEventMgr.send(EventType.TYPE_RECEIVE_FILE, 2, filePath)
            } else {
                LogUtils.i(TAG, "receiveFile end crc 校验失败")
                ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().sendFileReceiveDataResp(0, 2))
                DeviceEventMgr.send(EventType.TYPE_RECEIVE_FILE, -1, 100)
            }
        } else {
            ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().sendFileReceiveDataResp(blockIndex, 0))
        }
    }

}
