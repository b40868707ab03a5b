/*
 * Parses incoming device replies. When the header and command values match, it stores the reported
 * album maximum through AigcAlbumDeviceHelper, so the value can be read later without asking the
 * device again.
 */
package lenovo.sport.feature.device.aiAlbum.order

import lenovo.sport.common.log.LogUtils
import lenovo.sport.commponent.module.device.BleOrderAnalyzer
import lenovo.sport.feature.device.aiAlbum.utils.AigcAlbumDeviceHelper

class AigcAlbumAnalyzer : BleOrderAnalyzer {

    private val TAG = "AigcAlbumAnalyzer"

    override fun analyzeOrder(mac: String, bytes: ByteArray, datas: MutableList<Int>) {
        if (datas[0] != 234) {
            return
        }
        // Index 6 holds the count, so shorter replies are dropped.
        if (datas.size < 7) {
            return
        }
        if (datas[4] != 17) {
            return
        }
        // Replies with any other value at index 5 are ignored.
        if (datas[5] == 7) {
            val albumMaxSize = datas[6]
            LogUtils.i(TAG, "albumMaxSize: $albumMaxSize")
            AigcAlbumDeviceHelper.saveAiGcAlbumMaxSize(albumMaxSize)
        }
    }
}
