/*
 * Handles file transfers between the app and the device in both directions and dispatches device
 * messages by their first byte. For outgoing files, startPushFile sends the file head and creates
 * a FileTransfer. The device's reply to the head (0xb0) starts or fails that transfer, and its
 * replies to each block (0xb1) move it on or finish it. For incoming files, a head from the device
 * (0xa0) is checked and, if valid, creates a FileReceive, and data packets (0xa1) are passed to
 * it. At most one outgoing and one incoming transfer exist at a time, and each new one replaces
 * the last.
 */
package lenovo.sport.module.device.work.fileTrans

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import java.io.File
import java.lang.ref.WeakReference
import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.temp.BleUtil
import lenovo.sport.common.utils.AppPath
import lenovo.sport.commponent.Navigator
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.ble.BleOrderManager
import lenovo.sport.commponent.module.device.EventType
import lenovo.sport.module.device.work.DeviceEventMgr

// 文件传输管理器
object FileTransferMgr {

    private val TAG = "FileTransferMgr"

    var isTransIng = false
    /**
     * Same as the four-argument form, with fileType 0.
     */
    fun startPushFile(path: String, type: String, callback: BaseCallback<Int>) {
        startPushFile(path, type, 0, callback)
    }

    fun startPushFile(path: String, type: String, fileType: Int , callback: BaseCallback<Int>) {
        isTransIng = true
        // Code 0 reaches the callback at once, on the caller's thread, before the head is sent.
        callback.callback(0, 0) // 重置状态，传输启动
        val file = File(path)
        val bleFileHeadModel = FileTransferOrder.genFileHead(file, type, fileType)
        ServiceManager.getDeviceService().sendData(bleFileHeadModel)
        // From here on, device replies go to this transfer; the previous instance gets no further
        // calls.
        trans = FileTransfer(file, WeakReference(callback))
    }
    private var trans : FileTransfer? = null
    private var receive: FileReceive? = null
    fun parseDeviceData(bytes: ByteArray) {
        val datas = BleUtil.bytesToArrayList(bytes)
        val lead = datas[0]
        // 文件头传输响应
        if (lead == 0xb0) {
            // The result is at index 3, so shorter replies are ignored.
            if (bytes.size < 4) return
            val res = datas[3]
            LogUtils.i(TAG, "文件头传输响应：$res->${getHeadResStr(res)}")
            if (res == 0) {
                trans?.startSend()
            } else {
                trans?.callFail()
            }
            return
        }
        // 文件数据传输响应
        if (lead == 0xb1) {
            if (bytes.size < 4) return
            fileDataRespHandler(datas)
            return
        }
        // 设备下发文件头
        if (lead == 0xa0) {
            receiveFileHeadHandler(bytes, datas)
            return
        }
        // 设备下发文件数据
        if (lead == 0xa1) {
            // Data packets are ignored until a head has been accepted.
            receive?.receiveFileDataHandler(bytes, datas)
            return
        }
    }

    private fun fileDataRespHandler(datas: List<Int>) {
        val blockIndex = datas[1] * 256 + datas[2]
        val res = datas[3]
        LogUtils.i(TAG, "文件数据传输响应 blockIndex: $blockIndex, response: $res")
        // Code 0 moves on to the next block and code 3 ends the transfer with success. Every other
        // code, including 1 and 2, ends it with failure.
        when (res) {
            0 -> {
                trans?.handlerNextBlock(blockIndex)
            }
            3 -> { // 文件传输关闭
                isTransIng = false
                trans?.callSuccess()
            }
            else -> {
                isTransIng = false
                trans?.callFail()
            }
        }
    }

    /**
     * Layout: bytes 5-6 hold the header length, 7-8 the header CRC, and 10 the name length,
     * followed by the name from byte 11. After that come a length byte and the type name. The last
     * six bytes are the 4-byte file length and the 2-byte file CRC. For example, with a name
     * length of 4, the name is bytes 11-14, its type length is byte 15, and the type name starts
     * at 16.
     */
    private fun receiveFileHeadHandler(
        bytes: ByteArray, datas: List<Int>
    ) {
        val totalLength = datas[5] * 256 + datas[6]
        val currCrc = datas[7] * 256 + datas[8]

        val currFileTypeLength = datas[9]
        val currFileNameLength = datas[10]
        var currFileName = ""
        if (currFileNameLength > 0) currFileName = String(bytes.copyOfRange(11, currFileNameLength + 11))
        val currFileTypeBytes = datas[currFileNameLength + 11]
        var currFileTypeName = ""
        if (currFileTypeBytes > 0) {
            currFileTypeName = String(bytes.copyOfRange(currFileNameLength + 12, currFileNameLength + 12 + currFileTypeBytes))
        }
        // crc 校验
        if (BleUtil.crcTable(BleUtil.subBytes(bytes, 9, totalLength)) != currCrc) {
            LogUtils.i(TAG, "文件头数据 crc 不匹配")
            ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().sendFileReceiveHeadResp(1))
            return
        }
        val byteArray = byteArrayOf(
            bytes[bytes.size - 6],
            bytes[bytes.size - 5],
            bytes[bytes.size - 4],
            bytes[bytes.size - 3]
        )
        val fileLength = BleUtil.bytesToInt(byteArray)
        val fileCrc = datas[datas.size - 2] * 256 + datas[datas.size - 1]
        LogUtils.i(TAG, "文件名: $currFileName, 文件描述: $currFileTypeName, 文件长度: $fileLength")
        // Empty files are refused, so FileReceive always has a nonzero fileLength to divide its
        // progress by.
        if (fileLength == 0) {
            LogUtils.i(TAG, "文件长度为0")
            ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().sendFileReceiveHeadResp(1))
            return
        }
        // Refuses a type or name, such as one containing "..", whose path would fall outside the
        // receive directory.
        if (!isInReceiveDir(currFileTypeName, currFileName)) {
            LogUtils.i(TAG, "文件路径不在接收目录内")
            ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().sendFileReceiveHeadResp(1))
            return
        }
        // Replaces any earlier receiver and recreates the target file before accepting with code
        // 0.
        receive = FileReceive(currFileName, currFileTypeName, fileLength.toLong(), fileCrc)
        ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().sendFileReceiveHeadResp(0))
        DeviceEventMgr.send(EventType.TYPE_RECEIVE_FILE, 0, "${currFileTypeName}_$currFileName")
        // Only "voice_memo" opens a page, and only when the app is in the foreground and has a top
        // activity.
        openTransferPage(currFileTypeName)
    }

    /**
     * Canonical paths resolve ".." and links. For example, type "a" with name "../../x" resolves
     * outside the base and returns false. The separator is appended so that a sibling directory
     * whose name starts with the base name does not match, and the base directory itself does not
     * match either.
     */
    private fun isInReceiveDir(fileType: String, fileName: String): Boolean {
        val baseDir = AppPath.getReceiveFileDir()
        val basePath = File(baseDir).canonicalPath
        val targetPath = File(baseDir + fileType + "/" + fileName).canonicalPath
        return targetPath.startsWith(basePath + File.separator)
    }

    private fun openTransferPage(currFileTypeName: String) {
        if (currFileTypeName == "voice_memo") {
            LogUtils.i(TAG, "openTransferPage memo")
            if (!AppUtils.isAppForeground()) return
            val activity = ActivityUtils.getTopActivity()
            activity ?: return
            Navigator.start(activity, "/devicePage/receiveMemorandum")
        }
    }

    private fun getHeadResStr(res: Int): String {
        return when (res) {
            0 -> "成功"
            1 -> "取消"
            else -> "错误"
        }
    }


}
