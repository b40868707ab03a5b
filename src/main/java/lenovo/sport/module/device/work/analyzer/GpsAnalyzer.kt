/*
 * Handles watch frames whose first value is 0xEA and whose command value at index 4 is 0x1B,
 * choosing an action by the sub-command at index 5. Sub-commands 0x01 and 0x03 download a file
 * into the GPS directory. A successful download is handed to SicheTransferMgr for pushing to the
 * watch, and each transfer status is reported back as a state frame. Sub-command 0x02 starts
 * location updates and sends one fix. Sub-command 0x04 shows or dismisses a loading dialog. The
 * isGet flag is shared between requestLocation and its callback so that one request sends at most
 * one location.
 */
package lenovo.sport.module.device.work.analyzer

import android.content.Context

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils

import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.location.LocationManager
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.host.Host
import lenovo.sport.common.utils.AppPath
import lenovo.sport.common.utils.DownloadMgr
import lenovo.sport.commonui.dialog.Loading2Dialog
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.ble.BleOrderManager
import lenovo.sport.commponent.module.device.BleOrderAnalyzer
import lenovo.sport.module.device.trans.SicheTransferMgr

class GpsAnalyzer : BleOrderAnalyzer {

    private val TAG = "GpsAnalyzer"

    /**
     * Set to true when a location request starts and cleared by the first fix that is sent, so any
     * later callback for that request sends nothing.
     */
    private var isGet = false

    /**
     * The frame arrives as ints: index 0 is the header, 4 the command, 5 the sub-command and 6 an
     * optional argument. The raw bytes are not read here. Frames with fewer than six values or
     * another header are dropped.
     */
    override fun analyzeOrder(mac: String, bytes: ByteArray, datas: MutableList<Int>) {
        if (datas.size < 6) {
            return
        }
        if (datas[0] != 0xEA) {
            return
        }

        val cmd = datas[4]
        val subCmd = datas[5]
        // A command and sub-command pair that matches no branch is ignored.
        when {
            cmd == 0x1B && subCmd == 0x01 -> {
                LogUtils.i(TAG, "请求星历文件")
                requestEphemeris()
            }
            cmd == 0x1B && subCmd == 0x02 -> {
                LogUtils.i(TAG, "请求定位")
                requestLocation()
            }
            cmd == 0x1B && subCmd == 0x03 && datas.size > 6 -> {
                // Sub-commands 0x03 and 0x04 read index 6, so a six-value frame is ignored.
                val value = datas[6]
                LogUtils.i(TAG, "请求离线星历文件: $value")
                requestEphemerisOffline(value)
            }
            cmd == 0x1B && subCmd == 0x04 && datas.size > 6 -> {
                val value = datas[6]
                LogUtils.i(TAG, "同步gps日志当前状态: $value")
                val activity = ActivityUtils.getTopActivity()
                // States 1 and 2 both dismiss the dialog, and any other state does nothing.
                when (value) {
                    0 -> {
                        // The loading dialog is only shown when an activity is in front when the
                        // watch reports state 0.
                        if (activity != null) {
                            Loading2Dialog.showLoading(activity as Context, "日志开始上传")
                        }
                    }
                    1 -> {
                        Loading2Dialog.dismissLoading()
                    }
                    2 -> {
                        Loading2Dialog.dismissLoading()
                    }
                }
            }
        }


    }

    /**
     * Every request targets the same agnss.bin path in the GPS directory. A result of 1 pushes the
     * file as online data (isOffline false). A result of -1 only logs, and any other result is
     * ignored.
     */
    private fun requestEphemeris() {
        val path = AppPath.getGpsDir() + "agnss.bin"
        DownloadMgr.download(Host.at("https://ephemeris.example/gpsbds"), path,
                object : BaseCallback<Int>() {
                    override fun callback(result: Int, obj: Int) {
                        if (result == 1) {
                            LogUtils.i(TAG, "requestEphemeris download success")
                            sendEphemeris(path, false)
                        }
                        if (result == -1) {
                            LogUtils.i(TAG, "requestEphemeris download fail")
                        }
                    }
                })
    }

    /**
     * The type picks one of seven sources: 1 to 6 each have their own, and every other value goes
     * to the seventh. For example, 0, 7 or 9 all use the seventh. The file is saved as offline.bin
     * and pushed with isOffline true.
     */
    private fun requestEphemerisOffline(type: Int) {
        val path = AppPath.getGpsDir() + "offline.bin"
        val url = when (type) {
            1 -> "https://ephemeris.example/gpsbds_offline_1"
            2 -> "https://ephemeris.example/gpsbds_offline_2"
            3 -> "https://ephemeris.example/gpsbds_offline_3"
            4 -> "https://ephemeris.example/gpsbds_offline_4"
            5 -> "https://ephemeris.example/gpsbds_offline_5"
            6 -> "https://ephemeris.example/gpsbds_offline_6"
            else -> {
                "https://ephemeris.example/gpsbds_offline_7"
            }
        }
        DownloadMgr.download(Host.at(url), path,
                object : BaseCallback<Int>() {
                    override fun callback(result: Int, obj: Int) {
                        if (result == 1) {
                            LogUtils.i(TAG, "requestEphemerisOffline download success")
                            sendEphemeris(path, true)
                        }
                        if (result == -1) {
                            LogUtils.i(TAG, "requestEphemerisOffline download fail")
                        }
                    }
                })
    }

    /**
     * Turns transfer statuses into state frames for the watch. Status 0 (start) sends (0, 0), 2
     * (success) sends (1, 0) and -1 (failure) sends (1, 1). The isOffline value is passed through
     * unchanged. Status 3 clears files, and any other status is ignored.
     */
    private fun sendEphemeris(path: String, isOffline: Boolean) {
        SicheTransferMgr.startPushEphemeris(path, isOffline,
                object : BaseCallback<Int>() {
                    override fun callback(status: Int, code: Int) {
                        when (status) {
                            -1 -> {
                                LogUtils.i(TAG, "sendEphemeris fail")
                                ServiceManager.getDeviceService().sendData(
                                        BleOrderManager.getWatchService().sendEphemerisState(1, 1, isOffline))
                            }
                            2 -> {
                                LogUtils.i(TAG, "sendEphemeris success")
                                ServiceManager.getDeviceService().sendData(
                                        BleOrderManager.getWatchService().sendEphemerisState(1, 0, isOffline))
                            }
                            0 -> {
                                LogUtils.i(TAG, "sendEphemeris start")
                                ServiceManager.getDeviceService().sendData(
                                        BleOrderManager.getWatchService().sendEphemerisState(0, 0, isOffline))
                            }
                            3 -> {
                                // Deletes everything in the GPS directory, both agnss.bin and
                                // offline.bin, so the next request must download again.
                                FileUtils.deleteFilesInDir(AppPath.getGpsDir())
                            }
                        }
                    }
                })
    }

    /**
     * Each request builds a new LocationManager with setOnceLocation(false). The callback stops it
     * on the first delivery. isGet is set before startLocation so that a callback arriving at once
     * still sees it as true.
     */
    private fun requestLocation() {
        val locationManager = LocationManager.Builder().apply {
            setOnceLocation(false)
        }.build()

        isGet = true
        locationManager.startLocation { data ->
            locationManager.stopLocation()
            LogUtils.i(TAG, "location success")
            // Further fixes delivered before stopLocation takes effect find the flag cleared and
            // are not sent.
            if (isGet) {
                isGet = false
                ServiceManager.getDeviceService().sendData(
                        BleOrderManager.getWatchService().sendLocation(data)
                )
            }
        }
    }
}
