/*
 * Handles map-navigation frames (header 0xEA, command 0x09) only when DeviceDao.isSupport(152) is
 * true. Sub-command 0x01 builds a JSON status with mode, width and height and posts it as
 * TYPE_DEVICE_MAP_NAVI_STATUS through DeviceEventMgr. Sub-command 0x02 posts the end event. In
 * mode 16, a status frame of (0, 0, "") is also sent to the watch unless MapNaviGuideActivity is
 * on top.
 */
package lenovo.sport.module.device.work.analyzer

import com.blankj.utilcode.util.ActivityUtils

import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.common.temp.BleUtil
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.ble.BleOrderManager
import lenovo.sport.commponent.module.device.BleOrderAnalyzer
import lenovo.sport.commponent.module.device.EventType
import lenovo.sport.module.device.work.DeviceEventMgr

import org.json.JSONObject

class MapNaviAnalyzer : BleOrderAnalyzer {

    private val TAG = "MapNaviAnalyzer"

    override fun analyzeOrder(mac: String, bytes: ByteArray, datas: MutableList<Int>) {
        // The feature check runs before any length or header check.
        if (!DeviceDao.isSupport(152)) return
        if (datas.size < 6) return

        val frameHead = datas[0]
        val cmd = datas[4]
        if (cmd != 0x09 || frameHead != 0xEA) return
        val subCmd = datas[5]
        when (subCmd) {
            0x01 -> {
                if (datas.size < 7) return
                val state = datas[6]

                val data = JSONObject()
                data.put("mode", state)
                // Width and height stay -1 when the frame is too short to carry them.
                data.put("width", -1)
                data.put("height", -1)
                if (state == 16) {
                    LogUtils.i(TAG, "topActivity = " + ActivityUtils.getTopActivity()?.localClassName)
                    // With no top activity the name is empty, contains is false, and the end frame
                    // is sent.
                    val topActivityName: String = ActivityUtils.getTopActivity()?.localClassName ?: ""
                    if (topActivityName.contains("MapNaviGuideActivity")) {
                    } else {
                        LogUtils.i(TAG, "发送导航结束")
                        ServiceManager.getDeviceService().sendData(
                                BleOrderManager.getWatchService().sendMapNaviStatus(0, 0, "")
                        )
                    }
                }
                // Width is read from bytes 7 and 8, and height from bytes 9 and 10, each as two
                // bytes through BleUtil.bytesToInt. The ints list length is used as the size
                // check.
                if (datas.size >= 11) {
                    val width = BleUtil.bytesToInt(BleUtil.subBytes(bytes, 7, 2))
                    val height = BleUtil.bytesToInt(BleUtil.subBytes(bytes, 9, 2))
                    data.put("width", width)
                    data.put("height", height)
                }


                LogUtils.i(TAG, "receive device map = $data")
                DeviceEventMgr.send(EventType.TYPE_DEVICE_MAP_NAVI_STATUS, 0, data)
            }
            0x02 -> {
                DeviceEventMgr.send(EventType.TYPE_DEVICE_MAP_NAVI_END)
            }
        }
    }
}
