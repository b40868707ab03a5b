/*
 * Shows a progress dialog while a file is received from the device, and closes when a log transfer
 * ends or the device is no longer connected. initViews opens the dialog and registers one listener
 * for three event types, and onDestroy removes it. In between, each event either updates the
 * dialog, hands a path to saveFile, or finishes the activity.
 */
package lenovo.sport.watch.android.view

import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.utils.ToastUtils
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.device.DeviceState
import lenovo.sport.commponent.module.device.EventType
import lenovo.sport.commponent.module.device.OnEventListener
import lenovo.sport.feature.device.databinding.ActivityMemorandumTransBinding
import lenovo.sport.feature.device.music.LocalMusicDialog

class DevLogReceiveActivity : BaseActivity<BaseViewModel, ActivityMemorandumTransBinding>() {
    /**
     * Created on first access, which happens in initViews.
     */
    private val dialog: LocalMusicDialog by lazy { LocalMusicDialog(context) }
    private val callback = object : OnEventListener {
        override fun onEvent(type: EventType, code: Int, data: Any?) {
            // For file events, code 0 carries a path shown as the tip. Code 1 carries a Long
            // progress value, passed to the dialog as an Int. Code 2 carries a path handed to
            // saveFile.
            if (type == EventType.TYPE_RECEIVE_FILE) {
                when (code) {
                    0 -> {
                        val path = data as String
                        dialog.setTip(path)
                    }

                    1 -> {
                        val progress = data as Long
                        LogUtils.i(TAG, "receive progress: $progress")
                        dialog.setProgress(progress.toInt())
                    }
                }
                if (code == 2) {
                    saveFile(data as String)
                }
            } else if (type == EventType.TYPE_RECEIVE_LOG) {
                // A log event with code 1 or 2 shows a toast and closes the screen.
                if (code == 1 || code == 2) {
                    ToastUtils.showToast("传输完成")
                    finish()
                }
            } else if (type == EventType.TYPE_DEVICE_STATE) {
                // Any device state other than connected closes the screen.
                if (code != DeviceState.STATE_CONNECTED) {
                    finish()
                }
            }
        }
    }

    override fun initViews() {
        super.initViews()

        dialog.setTip("接受文件开始~")
        dialog.show()

        val deviceService = ServiceManager.getDeviceService()
        // The same callback instance must later reach unregisterListener, which is why it is held
        // in a field.
        deviceService.registerListener(callback, EventType.TYPE_RECEIVE_FILE, EventType.TYPE_RECEIVE_LOG, EventType.TYPE_DEVICE_STATE)
    }

    override fun onDestroy() {
        super.onDestroy()

        val deviceService = ServiceManager.getDeviceService()
        // Removes the listener so the device service stops calling back into this destroyed
        // activity.
        deviceService.unregisterListener(callback)
    }

    fun saveFile(path: String) {
    }
}
