/*
 * Sends a local file to the device in 4096-byte blocks, splitting each block into packets sized to
 * the MTU stored in SPUtils. It works stop-and-wait: startSend sends block 0, and each
 * acknowledgement passed to handlerNextBlock sends the following block. A 12-second timeout is
 * armed after every block and reports failure if no acknowledgement comes. Status goes to the
 * callback as codes: 1 with a percent, 2 for success, -1 for failure, and 3 when the transfer is
 * closed. Most of these are posted to the main thread, and all go through a weak reference, so a
 * callback that has been collected receives nothing.
 */
package lenovo.sport.module.device.work.fileTrans

import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.SPUtils
import java.io.File
import java.io.RandomAccessFile
import java.lang.ref.WeakReference
import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.log.LogUtils
import lenovo.sport.commponent.ServiceManager

class FileTransfer(val file: File, val callback: WeakReference<BaseCallback<Int>>) {
    private val TAG = "FileTransferMgr"
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Clearing isStart makes any acknowledgement that arrives later be ignored.
     */
    private val timeout = Runnable {
        LogUtils.i(TAG, "transfer timeout")
        isStart = false
        callback.get()?.callback(-1, 0)
        callback.get()?.callback(3, 0) // 文件传输关闭
    }
    private var isStart = false
    private val blockSize = 4096
    private var blockCount = 0
    fun startSend() {
        // This is ceiling division: a 10000-byte file gives 2 full blocks plus 1 partial block, so
        // 3. An empty file gives 0 blocks, so nothing is sent and progress is reported as 100.
        blockCount = (file.length() / blockSize).toInt()
        if ((file.length() % blockSize) > 0) blockCount += 1
        LogUtils.i(TAG, "startSend blockCount: $blockCount")
        isStart = true
        sendFileByBlock(0)
        callProgress(0)
    }

    fun handlerNextBlock(blockIndex: Int) {
        // Acknowledgements that come after a timeout, failure or success are dropped.
        if (!isStart) return
        handler.removeCallbacks(timeout)
        sendFileByBlock(blockIndex + 1)
        callProgress(blockIndex + 1)
    }


    private fun sendFileByBlock(blockIndex: Int) {
        // The index equals blockCount once the last block has been acknowledged; no timeout is
        // armed then, and completion arrives through callSuccess.
        if (blockIndex == blockCount) return
        var currBlockSize = blockSize
        // The last block of a 10000-byte file holds 10000 % 4096 = 1808 bytes.
        if (blockIndex == blockCount - 1 && (file.length() % blockSize) > 0) {
            currBlockSize = (file.length() % blockSize).toInt()
        }
        val bytes = ByteArray(currBlockSize)
        val inputStream = RandomAccessFile(file, "r")
        inputStream.use {
            it.seek((blockIndex * blockSize).toLong())
            it.read(bytes, 0, currBlockSize)
        }
        // mtu 分包
        val mtu = SPUtils.getInstance().getInt("device_mtu", 23)
        val mtuBytes = splitBytes(bytes, mtu)
        var packageIndex = 0
        mtuBytes.forEach { mbytes ->
            LogUtils.i(TAG, "sendFileByBlock blockIndex: $blockIndex, pkgIndex: $packageIndex, bytesSize:${mbytes.size}")
            val bleOrderModel = FileTransferOrder.genFileBlock(blockIndex, packageIndex, bytes, mbytes)
            ServiceManager.getDeviceService().sendData(bleOrderModel)
            packageIndex++
        }
        // One timeout covers the whole block, and handlerNextBlock removes it when the block is
        // acknowledged.
        handler.postDelayed(timeout, 12000)
    }

    private fun splitBytes(bytes: ByteArray, mtu: Int): List<ByteArray> {
        val pkgStartIndex = 9 //  5 + 4
        val totalSize = bytes.size
        // 每个子数组的大小
        val chunkSize = mtu - pkgStartIndex
        if (totalSize <= chunkSize) return listOf(bytes)
        val result: MutableList<ByteArray> = ArrayList()
        // 分割数组
        var i = 0
        while (i < totalSize / chunkSize) {
            val chunk = ByteArray(chunkSize)
            System.arraycopy(bytes, i * chunkSize, chunk, 0, chunkSize)
            result.add(chunk)
            i++
        }
        val remaining = totalSize % chunkSize
        if (remaining > 0) {
            val lastChunk = ByteArray(remaining)
            System.arraycopy(bytes, i * chunkSize, lastChunk, 0, remaining)
            result.add(lastChunk)
        }
        return result.toList()
    }

    private fun callProgress(blockIndex: Int) {
        // The percent counts acknowledged blocks; for example, 1 of 3 gives 33.
        val progress = if (blockCount == 0) 100 else blockIndex * 100 / blockCount
        handler.post { callback.get()?.callback(1, progress) }
    }

    fun callSuccess() {
        // isStart is cleared and the timeout removed right away, so no late acknowledgement or
        // timeout can fire after the final result.
        isStart = false
        handler.removeCallbacks(timeout)
        handler.post {
            callback.get()?.callback(2, 100)
            callback.get()?.callback(3, 0) // 文件传输关闭
        }
    }

    fun callFail() {
        isStart = false
        handler.removeCallbacks(timeout)
        handler.post {
            callback.get()?.callback(-1, 0)
            callback.get()?.callback(3, 0) // 文件传输关闭
        }
    }
}
