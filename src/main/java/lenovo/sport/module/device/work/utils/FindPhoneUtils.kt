/*
 * Makes the phone easy to notice on request. startFind starts a vibration pattern, loops a voice
 * clip in the current language at full music volume, and arms a 30-second timer; stopFind undoes
 * all three. Playback stops when the timer ends, when stopFind is called directly, or when any
 * device-state event other than connected arrives. The object's init block registers that
 * device-state listener once, the first time the object is used. mMediaPlayer holds the only
 * player, and a new one replaces it on each start.
 */
package lenovo.sport.module.device.work.utils

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Vibrator
import kotlin.jvm.JvmStatic
import lenovo.sport.common.base.BaseApplication
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.utils.RxTimerUtil
import lenovo.sport.commonui.utils.CommonUtil
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.device.DeviceState
import lenovo.sport.commponent.module.device.EventType
import lenovo.sport.commponent.module.device.OnEventListener
import lenovo.sport.module.device.R

object FindPhoneUtils {

    private const val TAG = "FindPhoneUtils"
    private var mMediaPlayer: MediaPlayer? = null
    private val timer = RxTimerUtil()

    init {
        ServiceManager.getDeviceService().registerListener(object : OnEventListener {
            override fun onEvent(type: EventType, code: Int, data: Any?) {
                when (type) {
                    EventType.TYPE_DEVICE_STATE -> {
                        // Any state other than connected, such as a disconnect, ends an active
                        // search.
                        if (code != DeviceState.STATE_CONNECTED) {
                            stopFind()
                        }
                    }
                    else -> {}
                }
            }

        }, EventType.TYPE_DEVICE_STATE)
    }

    @JvmStatic
    fun startFind() {
        LogUtils.i(TAG, "startFind")
        startShock()
        startPlayMusic()
        startTimer()
    }

    @JvmStatic
    fun stopFind() {
        LogUtils.i(TAG, "stopFind")
        stopShock()
        stopPlayMusic()
        stopTimer()
    }

    //震动
    private fun startShock() {
        LogUtils.i(TAG, "startShock")
        val vibrator =
            BaseApplication.getContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // The pattern waits 0 ms, then alternates 3000 ms of vibration with 1000 ms pauses: 15
        // vibrations and 14 pauses, about 59 seconds in all. That is longer than the 30-second
        // timer, so stopFind normally cuts it short.
        val longs = longArrayOf(
            0,
            3000,
            1000,
            3000,
            1000,
            3000,
            1000,
            3000,
            1000,
            3000,
            1000,
            3000,
            1000,
            3000,
            1000,
            3000,
            1000,
            3000,
            1000,
            3000,
            1000,
            3000,
            1000,
            3000,
            1000,
            3000,
            1000,
            3000,
            1000,
            3000
        )
        try {
            // A repeat index of -1 plays the pattern once instead of looping it.
            vibrator.vibrate(longs, -1)
        } catch (exception: Exception) {
            LogUtils.e(TAG, "startShock error")
        }
    }

    //停止震动
    private fun stopShock() {
        LogUtils.i(TAG, "stopShock")
        val vibrator =
            BaseApplication.getContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // On hardware without a vibrator, cancel is skipped.
        if (!vibrator.hasVibrator()) {
            return
        }
        vibrator.cancel()
    }


    //播报
    private fun startPlayMusic() {
        LogUtils.i(TAG, "startPlayMusic")
        try {
            // The Chinese clip is chosen when CommonUtil.isZh() is true; otherwise the English
            // clip plays.
            val id = if (CommonUtil.isZh()) {
                R.raw.find_phone_zh
            } else {
                R.raw.find_phone_en
            }

            val context = BaseApplication.getContext()
            // The player is replaced, not reused, so a previous player still playing is stopped
            // and released first.
            stopPlayMusic()
            // MediaPlayer.create returns null on failure, and the null-safe calls below then do
            // nothing.
            mMediaPlayer = MediaPlayer.create(context, id)
            val mAudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // The music stream is raised to its maximum before playback, and FLAG_PLAY_SOUND plays
            // the system feedback sound for the change.
            val maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            mAudioManager.setStreamVolume(
                AudioManager.STREAM_MUSIC,
                maxVolume,
                AudioManager.FLAG_PLAY_SOUND
            )
            mMediaPlayer?.isLooping = true
            mMediaPlayer?.start()
        } catch (exception: Exception) {
            LogUtils.e(TAG, "startPlayMusic error：${exception.message}")
        }
    }

    //停止播报
    private fun stopPlayMusic() {
        LogUtils.i(TAG, "stopPlayMusic")
        // Stop and release run only while the player is playing, but the reference is cleared in
        // every case.
        if (mMediaPlayer?.isPlaying == true) {
            try {
                mMediaPlayer?.stop()
                mMediaPlayer?.release()
            } catch (e: Exception) {
                // ignore
            }
        }
        mMediaPlayer = null
    }

    //定时
    private fun startTimer() {
        // When the 30 seconds run out, stopFind is called, which also cancels this timer.
        timer.timer(30000) {
            LogUtils.i(TAG, "timer end")
            stopFind()
        }
    }

    private fun stopTimer() {
        timer.cancel()
    }
}
