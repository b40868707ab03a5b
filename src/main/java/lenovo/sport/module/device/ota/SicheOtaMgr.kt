/*
 * Unzips a firmware package into the app's OTA cache and turns each extracted file name into a
 * numbered image. It then hands the images to LordanixDFUService, which flashes the device at the
 * given address. The service reports back through local broadcasts, and one receiver turns them
 * into callback codes on the main thread: -1 for failure, 0 for started, 1 with a progress value
 * and 2 for finished. startSiChe registers that receiver before it starts the service. The final
 * state 100 unregisters the receiver and clears the callback. mCallback and installing are shared
 * object state, so a second call to startSiChe replaces the first call's callback.
 */
package lenovo.sport.module.device.ota

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.blankj.utilcode.util.CollectionUtils
import com.lordanix.siflidfu.DFUImagePath
import com.lordanix.siflidfu.LordanixDFUService

import kotlin.jvm.JvmStatic

import lenovo.sport.common.base.BaseApplication
import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.common.storage.DeviceLocalSupports
import lenovo.sport.common.utils.AppPath
import lenovo.sport.common.utils.FileUtils
import lenovo.sport.common.utils.ZipUtils

object SicheOtaMgr {
    private val TAG = "SicheOtaMgr"
    private val DIFF_PATH = "diff"
    private val OUT_ROOT = "outroot.bin"
    private val OUT_EX = "outex.bin"
    private val OUT_LCPU = "outlcpu.bin"
    private val OUT_FONT = "outfont.bin"
    private val OUT_RES = "outres.bin"
    private val OUT_APP = "outapp.bin"
    private val OUT_TINY = "outTINY.bin"
    private val OUT_DYN = "outdyn.bin"
    private val OUT_MUSIC = "outmusic.bin"
    /**
     * This is the only name constant read directly in code; the generic branch checks for it to
     * choose the fourth argument passed to startActionDFUNor.
     */
    private val OUTCOM_OTA = "outcom_ota.bin"
    private val OUT_LCPU_PATCH = "outlcpu_patch.bin"
    private val CTRL_PACKET = "ctrl_packet.bin"
    /**
     * The first argument carries the status code and the second a progress value; startSiChe sets
     * it and unRegisterBroadCast clears it, so events after that reach no one.
     */
    var mCallback: BaseCallback<Int>? = null
    /**
     * Every callback is posted here so it runs on the main thread, whichever thread calls
     * startSiChe or delivers the broadcasts.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Set true only after the package unpacks with files present, and set false only when state
     * 100 arrives.
     */
    @JvmStatic
    var installing: Boolean = false
    /**
     * Early failures post -1,0 and return before the receiver is registered. On success, 0,0 is
     * posted before the image list is built.
     */
    @JvmStatic
    fun startSiChe(context: Context, address: String, filePath: String, callback: BaseCallback<Int>) {
        LogUtils.i(TAG, "otaFile = $filePath")
        mCallback = callback
        try {
            // Any exception from extraction, such as a missing or corrupt archive, ends the update
            // with code -1.
            ZipUtils.UnZipFolder(filePath, AppPath.getAppOTACache())
        } catch (e: Exception) {
            LogUtils.e(TAG, "startSiChe zip error: ${e.message}")
            mHandler.post {
                mCallback?.callback(-1, 0)
            }
            return
        }
        // The extracted files are read from an "ota" folder inside the cache, and the same path is
        // deleted when the update ends.
        val unzipFilePath = AppPath.getAppOTACache()+"ota"
        val fileNames = FileUtils.getAllDataFileName(unzipFilePath)
        // If that folder has no files, the code reports -1 rather than starting an empty transfer.
        if (CollectionUtils.isEmpty(fileNames)) {
            LogUtils.e(TAG, "startSiChe fileNames is empty")
            mHandler.post {
                mCallback?.callback(-1, 0)
            }
            return
        }
        installing = true
        mHandler.post {
            mCallback?.callback(0,0)
        }
        // The type comes from the stored current device's MAC, not from the address argument. It
        // picks the lcpu patch image type and the service entry point.
        val deviceMac = DeviceDao.getCurrentDeviceMac()
        val type = DeviceLocalSupports.getType(deviceMac)
        val dfuImagePathList = ArrayList<DFUImagePath>()
        // Each known name becomes a DFUImagePath with a fixed type number, and unknown names are
        // logged and skipped. Several names share a number; for example, outroot.bin and
        // outres.bin both get 3.
        fileNames.forEach {fileName ->
            val otapath = "$unzipFilePath/$fileName"
            LogUtils.i(TAG, "fileName = $otapath")
            when (fileName) {
                "ctrl_packet.bin" -> {
                    dfuImagePathList.add(createFile(otapath, -1))
                }
                "diff" -> {
                    dfuImagePathList.add(createFile(otapath, -2))
                }
                "outroot.bin" -> {
                    dfuImagePathList.add(createFile(otapath, 3))
                }
                "outex.bin" -> {
                    dfuImagePathList.add(createFile(otapath, 5))
                }
                "outlcpu.bin" -> {
                    dfuImagePathList.add(createFile(otapath, 1))
                }
                "outfont.bin" -> {
                    dfuImagePathList.add(createFile(otapath, 4))
                }
                "outres.bin" -> {
                    dfuImagePathList.add(createFile(otapath, 3))
                }
                "outapp.bin" -> {
                    dfuImagePathList.add(createFile(otapath, 0))
                }
                "outTINY.bin" -> {
                    dfuImagePathList.add(createFile(otapath, 7))
                }
                "outdyn.bin" -> {
                    dfuImagePathList.add(createFile(otapath, 5))
                }
                "outmusic.bin" -> {
                    dfuImagePathList.add(createFile(otapath, 6))
                }
                "outlcpu_patch.bin" -> {
                    // Only this image's type depends on the device: type 8 gets 4, and every other
                    // type gets 2.
                    dfuImagePathList.add(createFile(otapath, if (type == 8) 4 else 2))
                }
                "outcom_ota.bin" -> {
                    dfuImagePathList.add(createFile(otapath, 6))
                }
                else -> {
                    LogUtils.w(TAG, "default = $fileName")
                }
            }
        }
        // The receiver is registered before the service starts, so broadcasts sent once it runs
        // already have a listener.
        registerBroadCast()
        // Types 5 and 8 use the Nand entry, type 4 the NorExt entry, and every other type Nor. The
        // fourth argument is 1, except on the Nor path without outcom_ota.bin, where it is 3.
        if (type == 5 || type == 8) {
            LogUtils.i(TAG, "525 ota start")
            LordanixDFUService.startActionDFUNand(
                context, address, dfuImagePathList, 1,
                0
            )
        } else if (type == 4) {
            LogUtils.i(TAG, "561 ota start")
            LordanixDFUService.startActionDFUNorExt(
                context, address, dfuImagePathList, 1,
                0
            )
        } else {
            if (fileNames.contains(OUTCOM_OTA))
            LordanixDFUService.startActionDFUNor(
                context, address, dfuImagePathList, 1,
                0
            )
            else LordanixDFUService.startActionDFUNor(
                context, address, dfuImagePathList, 3,
                0
            )
        }
    }
    /**
     * Pairs a path with its image type and passes null as the second constructor argument.
     */
    private fun createFile(path: String, type: Int): DFUImagePath {
        return DFUImagePath(path, null, type)
    }

    @JvmStatic
    fun registerBroadCast() {
        LogUtils.i(TAG, "注册--registerBroadCast")
        val instance = LocalBroadcastManager.getInstance(BaseApplication.getContext())
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.lordanix.siflidfu.BROADCAST_DFU_LOG")
        intentFilter.addAction("com.lordanix.siflidfu.BROADCAST_DFU_STATE")
        intentFilter.addAction("com.lordanix.siflidfu.EXTRA_BROADCAST_PROGRESS")
        instance.registerReceiver(receiver, intentFilter)
    }

    @JvmStatic
    fun unRegisterBroadCast() {
        LogUtils.i(TAG, "unRegisterBroadCast - 注销广播")
        LocalBroadcastManager.getInstance(BaseApplication.getContext())
            .unregisterReceiver(receiver)
        mCallback = null;
    }

    private val receiver = object : BroadcastReceiver() {
        // The last progress value seen. A progress callback goes out only when a new value is
        // higher, and state 100 counts as success only when this equals 100.
        private var progress = 0

        override fun onReceive(context: Context, intent: Intent?) {
            if (intent == null) {
                LogUtils.i(TAG, "SicheOtaMgr intent is null")
                return
            }
            when (intent.action) {

                "com.lordanix.siflidfu.BROADCAST_DFU_LOG" -> {
                    LogUtils.i(
                        TAG,
                        "dfu log" + intent.getStringExtra("com.lordanix.siflidfu.EXTRA_LOG_MESSAGE")
                    )
                }

                "com.lordanix.siflidfu.BROADCAST_DFU_STATE" -> handlerDfuState(intent)
                "com.lordanix.siflidfu.EXTRA_BROADCAST_PROGRESS" -> {
                    val progress1 = intent.getIntExtra("com.lordanix.siflidfu.EXTRA_DFU_PROGRESS", 0)
                    val progress_type = intent.getIntExtra("com.lordanix.siflidfu.EXTRA_DFU_PROGRESS_TYPE", 0)
                    // For example, values 10, 10, 15 post 1,10 and then 1,15, with the repeated 10
                    // posting nothing. Because progress is assigned even when the value drops, 40
                    // after 50 lowers the mark, and a following 45 is reported.
                    if (progress1 > progress) {
                        LogUtils.i(TAG, "progress = $progress1 ; progressType = $progress_type")
                        mHandler.post {
                            mCallback?.callback(1,progress1)
                        }
                    }
                    progress = progress1
                }

                else -> {
                    LogUtils.i(TAG, "onReceive else: " + intent.action)
                }
            }
        }

        private fun handlerDfuState(intent: Intent) {
            // A missing extra reads as -1, which matches no branch below and is ignored.
            var dfuState = intent.getIntExtra("com.lordanix.siflidfu.EXTRA_DFU_STATE", -1)
            val dfu_state_result = intent.getIntExtra("com.lordanix.siflidfu.EXTRA_DFU_STATE_RESULT", -1)
            // Only state 100 changes anything; the other listed states are only logged, and
            // unlisted states are ignored.
            when (dfuState) {
                1 -> {
                    LogUtils.i(
                        TAG,
                        "DFU_IMAGE_INIT_RESPONSE - $dfu_state_result"
                    )
                }

                6 -> {
                    LogUtils.i(
                        TAG,
                        "DFU_IMAGE_START_REQUEST "
                    )
                }

                7 -> {
                    LogUtils.i(
                        TAG,
                        "DFU_IMAGE_START_RESPONSE - $dfu_state_result"
                    )
                }

                9 -> {
                    LogUtils.i(
                        TAG,
                        "DFU_IMAGE_END_RESPONSE - $dfu_state_result"
                    )
                }

                // State 100 ends the update whatever the result extra says: installing is cleared
                // and the extracted files are deleted. On the main thread, the outcome then comes
                // from the last progress value: 100 posts 2,100, and anything else posts -1,0.
                100 -> {
                    LogUtils.i(
                        TAG,
                        "关闭SDK服务,结束OTA升级 dfu_state = $dfuState dfu_state_result = $dfu_state_result"
                    )
                    installing = false
                    //完成之后删除ota文件
                    FileUtils.delete(AppPath.getAppOTACache() + "ota")
                    mHandler.post {
                        if (progress == 100) {
                            mCallback?.callback(2,100)
                        } else {
                            mCallback?.callback(-1,0)
                        }
                        // Unregistering inside the posted block, after the callback, lets the
                        // final code reach mCallback before it is cleared.
                        unRegisterBroadCast()
                    }
                }
            }
        }

    }
}
