/*
 * Switches the system AudioManager into and out of Bluetooth SCO call routing, and skips both
 * steps when DeviceDao.isSupport(193) returns true. Each call fetches the AudioManager from the
 * application context, and failures are logged rather than thrown. stopBluetoothSco undoes the
 * changes made by startBluetoothSco.
 */
package lenovo.sport.common.utils

import android.content.Context
import android.media.AudioManager

import kotlin.jvm.JvmStatic

import lenovo.sport.common.base.BaseApplication
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.storage.DeviceDao

object ScoControl {
    private const val TAG = "ScoControl"
    @JvmStatic
    fun startBluetoothSco() {
        if (DeviceDao.isSupport(193)) return

        try {
            val mAudioManager = BaseApplication.getContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // The ring stream is soloed before the mode changes to MODE_IN_CALL and SCO starts;
            // stop reverses these steps and ends with MODE_NORMAL.
            mAudioManager.setStreamSolo(AudioManager.STREAM_RING, true)
            mAudioManager.isBluetoothScoOn = true  //打开SCO
            mAudioManager.mode = AudioManager.MODE_IN_CALL
            mAudioManager.startBluetoothSco()
            LogUtils.i(TAG, "isBluetoothScoOn: ${mAudioManager.isBluetoothScoOn}")
        } catch (e: java.lang.Exception) {
            LogUtils.e(TAG, "startRecordAudio AudioManager exception: ${e.message}")
        }
    }

    @JvmStatic
    fun stopBluetoothSco() {
        if (DeviceDao.isSupport(193)) return
        try {
            val mAudioManager = BaseApplication.getContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
            mAudioManager.isBluetoothScoOn = false
            mAudioManager.stopBluetoothSco()
            mAudioManager.setStreamSolo(AudioManager.STREAM_RING, false)
            mAudioManager.mode = AudioManager.MODE_NORMAL
        } catch (e: java.lang.Exception) {
            LogUtils.e(TAG, "stopRecord AudioManager exception: ${e.message}")
        }

    }
}
