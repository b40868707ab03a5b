/*
 * Reads incoming device frames in the 0xEA / 0x05 group and forwards three commands, chosen by the
 * value at index 5, to BaiduAiAudioMgr. 0x0f asks for the songs of a sub-category, 0x10 carries a
 * play operation for one song and 0x11 a state for the AI library.
 */
package lenovo.sport.feature.device.music.order

import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.temp.BleUtil
import lenovo.sport.commponent.module.device.BleOrderAnalyzer
import lenovo.sport.feature.device.music.BaiduAiAudioMgr

class AiAudioAnalyzer : BleOrderAnalyzer {
    val TAG = "AiAudioAnalyzer"
    override fun analyzeOrder(mac: String, bytes: ByteArray, datas: List<Int>) {
        // Frames shorter than six values, or with other values at index 0 or 4, are dropped
        // without logging.
        if (datas.size < 6) return
        if (datas[0] != 0xEA) return
        if (datas[4] != 0x05) return
        when (datas[5]) {
            0x0f -> {
                val groupId = datas[6]
                LogUtils.i(TAG, "子分类的ID: ${groupId}")
                BaiduAiAudioMgr.getMusicByClass(groupId)
            }
            0x10 -> {
                val groupId = datas[6]
                // The song id is taken from the raw frame's two bytes at offsets 7 and 8,
                // converted by BleUtil.byte2Short.
                val id = BleUtil.byte2Short(BleUtil.subBytes(bytes, 7, 2)).toInt()
                val state = datas[9]
                LogUtils.i(TAG, "歌曲id: ${id}  子分类的ID: ${groupId} state: $state")
                BaiduAiAudioMgr.operatePlayMusicId(groupId, id, state)
            }
            0x11 -> {
                val state = datas[6]
                LogUtils.i(TAG, "AI曲库 state: $state")
                BaiduAiAudioMgr.operatePlayAiMusicId(state)
            }
        }
    }
}
