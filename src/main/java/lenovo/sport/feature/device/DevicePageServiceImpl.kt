/*
 * Registers four analyzer objects with the device service in a fixed order, then initialises the
 * audio manager object, all on each call to init.
 */
package lenovo.sport.feature.device

import android.content.Context

import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.api.DevicePageService
import lenovo.sport.feature.device.aiAlbum.order.AigcAlbumAnalyzer
import lenovo.sport.feature.device.aigc.order.AigcDialAnalyzer
import lenovo.sport.feature.device.dial.ring.order.RingAnalyzer
import lenovo.sport.feature.device.music.BaiduAiAudioMgr
import lenovo.sport.feature.device.music.order.AiAudioAnalyzer

class DevicePageServiceImpl: DevicePageService {
    /**
     * The context argument is not used; every step goes through static calls.
     */
    override fun init(context: Context) {
        ServiceManager.getDeviceService().addAnalyzer(AigcDialAnalyzer())
        ServiceManager.getDeviceService().addAnalyzer(AiAudioAnalyzer())
        ServiceManager.getDeviceService().addAnalyzer(AigcAlbumAnalyzer())
        ServiceManager.getDeviceService().addAnalyzer(RingAnalyzer())
        BaiduAiAudioMgr.init()

    }
}
