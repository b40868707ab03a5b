/*
 * Receives log-channel BLE notifications and rebuilds a log file from them. Only frames whose
 * first byte is 3 are handled, and byte 4 selects the step: 2 starts a transfer with a total
 * length, 3 adds one indexed chunk, and 4 ends it and writes the file. The shared `bean` holds the
 * chunks between callbacks until the file is written or `clear` runs. Progress goes out through
 * `DeviceEventMgr`: 0 to 95 while chunks arrive, 100 after writing, and -1 on any error. Once the
 * notify subscription succeeds, the handler is asked to send the get-log order.
 */
package lenovo.sport.module.device.work.channel.siche

import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.temp.BleUtil
import lenovo.sport.common.utils.AppPath
import lenovo.sport.commponent.module.device.EventType
import lenovo.sport.module.device.lib.callback.BleNotifyCallback
import lenovo.sport.module.device.lib.exception.BleException
import lenovo.sport.module.device.work.DeviceEventMgr

/**
 * [BleNotifyCallback] 思澈蓝牙日志通道回调
 */
class SicheLogNotify(val mHandler: SicheLogHandler) : BleNotifyCallback() {

    private val TAG = "SicheLog"

    /**
     * Last progress value that was reported. It starts at -1 so the first chunk always reports,
     * even when that chunk rounds to 0.
     */
    var preProgress: Int = -1

    private data class LogBean(
        var totalLen: Int = 0,
    ) {
        val list = mutableListOf<LogListBean>()

        /**
         * Sums the chunk sizes as a percentage of `totalLen`. For example, 500 bytes out of 2000
         * gives 500*100/2000 = 25. `totalLen` is never 0 here because a zero-length start returns
         * before a `LogBean` is made.
         */
        fun getCurrProgress(): Int {
            var len = 0
            if (CollectionUtils.isEmpty(list)) return len
            list.forEach {
                len += it.size
            }
            // Multiplying by `100L` keeps `len * 100` from overflowing Int on large logs.
            return (len * 100L / totalLen).toInt()
        }
    }

    private data class LogListBean(
        var index: Int = 0,
        var datas: ByteArray = byteArrayOf(),
        var size: Int = 0,
    )

    override fun onNotifySuccess(mac: String) {
        LogUtils.i(TAG, "onNotifySuccess")
        mHandler.sendGetLogOrder()
    }

    override fun onNotifyFailure(mac: String, exception: BleException) {
        LogUtils.i(TAG, "onNotifyFailure")
    }

    /**
     * This is null outside a transfer, so chunk frames that arrive before a start frame are
     * dropped.
     */
    private var bean: LogBean? = null

    override fun onCharacteristicChanged(data: ByteArray) {
        try {
            handleData(data)
        } catch (e: Exception) {
            LogUtils.e(TAG, "handleData error: ${e.message}")
            // Any parse failure aborts the transfer: it reports -1 and drops the chunks collected
            // so far.
            DeviceEventMgr.send(EventType.TYPE_SICHE_LOG, -1)
            clear()
        }
    }

    private fun handleData(data: ByteArray) {
        val reply = BleUtil.bytesToArrayList(data)
        // Byte 4 is read as the command id, so at least 5 bytes are needed.
        if (reply.size < 5) {
            LogUtils.e(TAG, "reply length error: ${reply.size}")
            return
        }
        val cmdType = reply[0] as Int?
        if (cmdType != 3) {
            return
        }
        val cmdId = reply[4] as Int?
        when (cmdId) {
            2 -> {
                // The total length is read from every byte after the 5-byte header.
                val vLen = BleUtil.byteArrayToIntX(BleUtil.subBytes(data, 5, data.size - 5))
                LogUtils.i(TAG, "transfer start length: $vLen")
                // An empty log finishes straight away at 100, with no bean and no file write.
                if (vLen == 0) {
                    DeviceEventMgr.send(EventType.TYPE_SICHE_LOG, 0, 100)
                    return
                }
                // Resetting this makes the first progress of the new transfer always get reported.
                preProgress = -1
                bean = LogBean(vLen)
            }
            3 -> {
                if (bean == null) {
                    LogUtils.e(TAG, "transfer bean is null")
                    return
                }
                // Chunk frames carry a 4-byte index at offset 5, followed by the payload from
                // offset 9.
                val value = BleUtil.byteArrayToIntX(BleUtil.subBytes(data, 5, 4))
                val bytes = BleUtil.subBytes(data, 9, data.size - 9)
                bean!!.list.add(LogListBean(value, bytes, bytes.size))
                val currProgress = bean!!.getCurrProgress()
                // Only changed values are sent, so many small chunks don't flood the same
                // percentage.
                if (currProgress != preProgress) {
                    LogUtils.i(TAG, "transfer currProgress: $currProgress")
                    // 完成前最多上报 95，写文件成功后再上报 100
                    DeviceEventMgr.send(
                        EventType.TYPE_SICHE_LOG,
                        0,
                        if (currProgress < 95) currProgress else 95
                    )
                }
                preProgress = currProgress
            }
            4 -> {
                LogUtils.i(TAG, "transfer end")
                try {
                    writeFile()
                } catch (e: Exception) {
                    LogUtils.i(TAG, "writeFile error: ${e.message}")
                    DeviceEventMgr.send(EventType.TYPE_SICHE_LOG, -1)
                    clear()
                }
            }
        }
    }

    private fun writeFile() {
        LogUtils.i(TAG, "start write file")
        if (bean == null) {
            LogUtils.i(TAG, "write file bean == null")
            DeviceEventMgr.send(EventType.TYPE_SICHE_LOG, -1)
            clear()
            return
        }
        // The chunks are copied into a local list before sorting, so `bean.list` itself is not
        // reordered. Chunks are then joined by index, so the order they arrived in does not
        // matter, and appended to `siche.log`.
        GlobalScope.launch(Dispatchers.IO) {
            val dstFile = File(AppPath.getAppLogDir(), "siche.log")
            FileUtils.createOrExistsFile(dstFile)
            var bytes = byteArrayOf()
            val list = mutableListOf<LogListBean>()
            list.addAll(bean!!.list)
            if (list.size > 1) {
                list.sortBy { it.index }
            }
            list.forEach {
                bytes = BleUtil.addBytes(bytes, it.datas)
            }
            val result = FileIOUtils.writeFileFromBytesByChannel(dstFile, bytes, true)
            LogUtils.i(TAG, "write file result: $result")
            // Reports 100 and clears the state on the main thread, after the write.
            withContext(Dispatchers.Main) {
                DeviceEventMgr.send(EventType.TYPE_SICHE_LOG, 0, 100)
                clear()
            }
        }
    }

    fun clear() {
        bean = null
    }

}
