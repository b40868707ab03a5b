/*
 * Keeps a progress dialog open while a file transfer from the device comes in, then closes the
 * screen when it ends. initViews shows the dialog and registers one listener for three event
 * types, and onDestroy unregisters it. The listener moves the progress bar forward and passes the
 * received string to MemorandumViewModel.saveData on completion. It finishes the activity on
 * completion, failure, a "voice_memo" cancel or a disconnect. endCode remembers the last outcome
 * so that onStart can close the screen again.
 */
package lenovo.sport.feature.device.memorandum

import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.log.LogUtils
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.device.DeviceState
import lenovo.sport.commponent.module.device.EventType
import lenovo.sport.commponent.module.device.OnEventListener
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.databinding.ActivityMemorandumTransBinding
import lenovo.sport.feature.device.music.LocalMusicDialog

class MemorandumTransActivity :
    BaseActivity<MemorandumViewModel, ActivityMemorandumTransBinding>() {

    /**
     * Created on its first use in initViews.
     */
    private val dialog by lazy {
        LocalMusicDialog(context)
    }
    /**
     * Last code from TYPE_RECEIVE_FILE, or -1 after a cancel. onStart checks it for -1 or 2.
     */
    private var endCode = 0

    private val callback = object : OnEventListener {
        override fun onEvent(type: EventType, code: Int, data: Any?) {
            when (type) {
                // Code 1 carries a Long progress value, which is truncated to Int. Code 2 carries
                // a String and ends the transfer, and -1 ends it without saving. Any other code is
                // only recorded.
                EventType.TYPE_RECEIVE_FILE -> {
                    endCode = code
                    if (code == 1) {
                        val progress = data as Long
                        LogUtils.i(TAG, "receive progress: $progress")
                        dialog.setProgress(progress.toInt())
                    } else {
                        if (code == 2) {
                            mViewModel.saveData(data as String)
                        }
                        if (code == -1 || code == 2) {
                            dialog.dismiss()
                            finish()
                        }
                    }
                }
                EventType.TYPE_RECEIVE_OPT -> {
                    // The safe cast makes non-String data compare false instead of throwing.
                    if (data as? String == "voice_memo") {
                        endCode = -1
                        LogUtils.i(TAG, "receive opt cancel")
                        dialog.dismiss()
                        finish()
                    }
                }
                EventType.TYPE_DEVICE_STATE -> {
                    // Any state other than STATE_CONNECTED closes the screen.
                    if (code != DeviceState.STATE_CONNECTED) {
                        finish()
                    }
                }
                else -> {}
            }
        }
    }

    override fun initViews() {
        super.initViews()
        dialog.setTip(getString(R.string.memorandum_receive_tip))
        dialog.show()
        ServiceManager.getDeviceService().registerListener(
            callback,
            EventType.TYPE_RECEIVE_FILE,
            EventType.TYPE_RECEIVE_OPT,
            EventType.TYPE_DEVICE_STATE
        )
    }

    override fun onStart() {
        super.onStart()
        // Closes the screen here if an end code (-1 or 2) has already been stored. For example,
        // endCode 2 left by a completed transfer leads straight to finish.
        if (endCode == -1 || endCode == 2) {
            dialog.dismiss()
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ServiceManager.getDeviceService().unregisterListener(callback)
    }
}
