/*
 * Turns a bitmap into hex-byte chunks and sends them to the watch over BLE, with one header
 * command per chunk followed by MTU-sized data packets. sendNucleicAcidCodeHead must run first,
 * because it builds sourceList and the total packSize that sendImageD5 reads. It then sends chunk
 * 0, and each later chunk goes out through another sendImageD5 call with the next index. The
 * singleton keeps this state between calls, and status becomes 1 once the last chunk's header is
 * sent.
 */
package lenovo.sport.module.device.features

import android.graphics.Bitmap

import com.blankj.utilcode.util.SPUtils

import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.temp.BleUtil
import lenovo.sport.common.utils.BitmapUtils
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.ble.BleOrderManager
import lenovo.sport.commponent.module.device.DeviceManagerService

/**
 * The private constructor and holder object make getInstance return one lazily created instance.
 */
class NucleicAcidHandler private constructor() {
    companion object {
        const val TAG = "NucleicAcidHandler"

        fun getInstance(): NucleicAcidHandler {
            return SingletonHolder.instance
        }
    }

    private object SingletonHolder {
        val instance = NucleicAcidHandler()
    }

    private val mService: DeviceManagerService = ServiceManager.getDeviceService()

    /**
     * Each inner list is one chunk of two-character hex strings, split at 1024 * 4 entries; it is
     * null until sendNucleicAcidCodeHead runs.
     */
    private var sourceList: List<List<String>>? = null

    /**
     * The byte total over all chunks, which is repeated in every chunk header.
     */
    private var packSize = 0
    var status = 0

    fun sendNucleicAcidCodeHead(bitmap: Bitmap) {
        sourceList = getSourceList(
            bitmap,
            bitmap.width,
            bitmap.height
        )
        packSize = 0
        // Converts every chunk once, only to count bytes; the converted arrays are discarded and
        // rebuilt later in sendImageD5.
        for (i in 0 until sourceList!!.size) {
            val currentBytes: ByteArray = getShouldSend(sourceList!!, i)
            packSize += currentBytes.size
        }
        LogUtils.i(TAG, "packSize = $packSize ;")
        sendImageD5(0)
    }

    /**
     * req is a zero-based chunk index; it throws if sourceList is still null or req is outside the
     * list.
     */
    fun sendImageD5(req: Int) {
        val currentBytes: ByteArray = getShouldSend(sourceList!!, req)
        val crc = BleUtil.crcTable(currentBytes)
        // With 3 chunks, req 2 gives 2 + 1 == 3, so status is 1; earlier chunks get 0.
        status = if (req + 1 == sourceList!!.size) {
            1
        } else {
            0
        }
        LogUtils.i(TAG, "当前块号 ${req + 1} status = $status")
        // The header carries chunk length, index, CRC, status and total size, and goes out before
        // the chunk's data packets.
        mService.sendData(
            BleOrderManager.getWatchService().sendNucleicAcidCodeHead(
                currentBytes.size,
                req,
                crc,
                status,
                packSize
            )
        )

        sendImageD6(currentBytes)
    }

    private fun sendImageD6(currentBytes: ByteArray) {
        val mtu = SPUtils.getInstance().getInt("device_mtu", 23)
        // With the default MTU of 23, each data packet carries 17 bytes.
        val packetLen: Int = mtu - 6
        val wholePackageLen = currentBytes.size
        // A 40-byte chunk at 17 bytes per packet gives 2 full packets (sn 0 and 1), and the
        // remaining 6 bytes go out below with sn 2.
        val count = wholePackageLen / packetLen
        var sentBytes = 0
        var sn = 0
        for (i in 0 until count) {
            val buf = ByteArray(packetLen)
            System.arraycopy(currentBytes, packetLen * i, buf, 0, packetLen)
            mService.sendData(BleOrderManager.getWatchService().sendNucleicAcidCodeData(sn++, buf))
            sentBytes += packetLen
        }
        val left = wholePackageLen - sentBytes // 剩余字节数
        if (left > 0) {
            val buf = ByteArray(left)
            System.arraycopy(currentBytes, sentBytes, buf, 0, buf.size)
            mService.sendData(BleOrderManager.getWatchService().sendNucleicAcidCodeData(sn, buf))
        }
    }

    private fun getSourceList(bitmap: Bitmap, width: Int, height: Int): List<List<String>> {
        // Pixels are read row by row as ARGB ints, then BitmapUtils converts them to hex and
        // splits them into 4096-entry lists.
        val pixels = IntArray(width * height) //通过位图的大小创建像素点数组
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        val hexPixels: String =
            BitmapUtils.getHexPixels(pixels, width, height)
        val sourceList = BitmapUtils.hexString_16_to_8(hexPixels);
        return BitmapUtils.split(sourceList, 1024 * 4)
    }

    private fun getShouldSend(sourceList: List<List<String>>, req: Int): ByteArray {
        val bytes = ByteArray(sourceList[req].size)
        for (j in sourceList[req].indices) {
            // Each entry is parsed in base 16; values above 127 wrap to negative bytes through
            // toByte.
            bytes[j] = sourceList[req][j].toInt(16).toByte()
        }
        return bytes
    }
}
