/*
 * Parses ring frames from a BLE device and forwards each request to RingMgr. A frame is used only
 * if it has at least six values, starts with 0xEA and carries command 0x18. The sub-command at
 * index 5 then picks one of five cases. Any field past the end of the frame reads as -1 or an
 * empty value, and RingMgr is called only when every needed field is present and in range.
 */
package lenovo.sport.feature.device.dial.ring.order

import android.text.TextUtils
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.temp.BleUtil
import lenovo.sport.commponent.module.device.BleOrderAnalyzer
import lenovo.sport.feature.device.dial.ring.RingMgr

class RingAnalyzer : BleOrderAnalyzer {
    val TAG = "RingAnalyzer"

    /**
     * Size checks and one-byte fields come from datas, but four-byte music IDs are cut from bytes
     * at the same offsets, so both must hold the same frame.
     */
    override fun analyzeOrder(mac: String, bytes: ByteArray, datas: MutableList<Int>) {
        //数据长度不足则忽略
        if (datas.size < 6) {
            return
        }
        //判断开头符号
        if (datas[0] != 0xEA) {
            return
        }
        //判断命令
        if (datas[4] != 0x18) {
            return
        }
        when (datas[5]) {
            //1:获取当前的铃声列表
            1 -> {
                // A seven-value frame gives pageNum = -1 and typeId = -1, so the check below drops
                // it.
                val pageCount = if (datas.size > 6) datas[6] else -1
                val pageNum = if (datas.size > 7) datas[7] else -1
                val typeId = if (datas.size > 8) datas[8] else -1
                LogUtils.i(TAG, "获取当前的铃声列表: pageNum = $pageNum ; pageCount = $pageCount ; typeId = $typeId")
                // Page count and page number must be at least 1, while type ID 0 is accepted.
                if (pageCount > 0 && pageNum > 0 && typeId >= 0) {
                    RingMgr.sendRingList(pageNum, pageCount, typeId)
                }
            }
            //2铃声播放状态
            2 -> {
                // In this case the type ID comes before the operation.
                val typeId = if (datas.size > 6) datas[6] else -1
                val operation = if (datas.size > 7) datas[7] else -1
                // The ID fills indexes 8 to 11, so the frame needs at least 12 values.
                val musicId = if (datas.size > 11) {
                    BleUtil.byteArrayToLong(BleUtil.subBytes(bytes, 8, 4))
                } else {
                    -1L
                }
                LogUtils.i(
                    TAG,
                    "铃声播放状态: operation = $operation ; musicId = $musicId ; typeId = $typeId"
                )
                // A negative operation, type ID or music ID means the field was missing, and the
                // event is only logged.
                if (operation >= 0) {
                    if (musicId >= 0 && typeId >= 0) {
                        RingMgr.playOrPauseRing(operation, typeId, musicId)
                    }
                }
            }
            //3 铃声付费情况
            3 -> {
                val typeId = if (datas.size > 6) datas[6] else -1
                // Cases 3 to 5 read the ID one place earlier, at indexes 7 to 10, so 11 values are
                // enough.
                val musicId = if (datas.size > 10) {
                    BleUtil.byteArrayToLong(BleUtil.subBytes(bytes, 7, 4))
                } else {
                    -1L
                }
                LogUtils.i(TAG, "铃声付费情况: musicId = $musicId ; typeId = $typeId")
                if (musicId >= 0 && typeId >= 0) {
                    RingMgr.getRingPayStatus(typeId, musicId)
                }
            }
            //4 设置铃声
            4 -> {
                val typeId = if (datas.size > 6) datas[6] else -1
                val musicId = if (datas.size > 10) {
                    BleUtil.byteArrayToLong(BleUtil.subBytes(bytes, 7, 4))
                } else {
                    -1L
                }
                LogUtils.i(TAG, "设置铃声: musicId = $musicId ; typeId = $typeId")
                if (musicId >= 0 && typeId >= 0) {
                    RingMgr.setRing(typeId, musicId)
                }
            }
            //5 设备设置的当前铃声
            5 -> {
                val typeId = if (datas.size > 6) datas[6] else -1
                // The ID is passed on as text, and a frame that is too short leaves it empty, so
                // the call below is skipped.
                val musicId = if (datas.size > 10) {
                    BleUtil.byteArrayToLong(BleUtil.subBytes(bytes, 7, 4)).toString()
                } else {
                    ""
                }
                LogUtils.i(TAG, "设备当前的铃声: musicId = $musicId ; typeId = $typeId")
                if (typeId >= 0 && !TextUtils.isEmpty(musicId)) {
                    RingMgr.setCurrentRing(typeId, musicId)
                }
            }
        }
    }

}
