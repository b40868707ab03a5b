/*
 * Drives press-and-hold voice input on the translate home screen: touches on a left or right
 * button move a small state machine through recording, cancel, convert, fail and off, and each
 * change is mirrored into the overlay views. A press checks microphone permission, puts the
 * overlay text into the chosen side's language, shows the recording panel and starts audio
 * capture. Releasing inside the button marks the state as converting and stops capture. When
 * capture ends successfully while still converting, speech recognition runs in that side's
 * language and the recognised text goes to the activity for translation. touchState is shared
 * between the touch handler and the asynchronous callbacks, which read it to decide whether to
 * continue.
 */
package lenovo.sport.feature.translate.common

import android.Manifest
import android.content.res.Configuration
import android.view.MotionEvent
import android.view.View
import com.blankj.utilcode.util.ThreadUtils
import java.util.Locale
import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.permissions.PermissionsManager
import lenovo.sport.commonui.utils.ActivityUtils
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.api.AsrCallback
import lenovo.sport.commponent.module.tts.RecordAudioUtil
import lenovo.sport.feature.translate.R
import lenovo.sport.feature.translate.TranslateHomeActivity
import lenovo.sport.feature.translate.databinding.ActivityTranslateHomeBinding

class HomeRecordHelper(val activity: TranslateHomeActivity, val binding: ActivityTranslateHomeBinding) {
    private var STATE_OFF = 0
    private val STATE_FAIL = -1
    private val STATE_RECORDING = 1
    private val STATE_CANCEL = 2
    private val STATE_CONVERT = 3

    @Volatile
    private var touchState = STATE_OFF
    /**
     * Set on ACTION_DOWN, so the MOVE, UP and CANCEL events of a press that began without
     * permission are all ignored.
     */
    private var havePermissions = false

    private val TAG = "HomeRecordHelper"

    init {
        // Closing the fail panel returns to the off state, which hides the whole overlay.
        binding.ivFailClose.setOnClickListener {
            touchState = STATE_OFF
            refreshRecordView(touchState)
        }
        // An empty listener still makes the mask clickable, so taps on it are consumed instead of
        // reaching views behind it.
        binding.flMask.setOnClickListener {

        }
    }


    fun handlerTouch(view: View, event: MotionEvent, isLeft: Boolean): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            havePermissions = PermissionsManager.checkPermission(Manifest.permission.RECORD_AUDIO)
            if (!havePermissions) {
                // The grant and deny callbacks do nothing, so after granting the user has to press
                // again to record.
                PermissionsManager.queryPermission(object : PermissionsManager.Callback() {
                    override fun onGranted() {
                    }

                    override fun onDenied() {
                    }
                }, Manifest.permission.RECORD_AUDIO)
                // Returning false reports this DOWN as not consumed.
                return false
            }
            touchState = STATE_RECORDING
            // The left button records in the home left language and the right button in the home
            // right language.
            refreshRecordText(if (isLeft) LanguageDataMgr.getHomeLeft().languageCode else LanguageDataMgr.getHomeRight().languageCode)
            refreshRecordView(touchState)
            startRecord(isLeft)

        } else if (event.action == MotionEvent.ACTION_MOVE) {
            if (!havePermissions) return false

            // Coordinates are relative to the pressed view. With a width of 200, x = -5 or x = 210
            // counts as outside, which turns recording into cancel; sliding back inside restores
            // recording.
            if (event.x < 0 || event.x > view.width || event.y < 0 || event.y > view.height) {
                if (touchState == STATE_RECORDING) {
                    touchState = STATE_CANCEL
                    refreshRecordView(touchState)
                }
            } else if (touchState == STATE_CANCEL) {
                touchState = STATE_RECORDING
                refreshRecordView(touchState)
            }
        } else if (event.action == MotionEvent.ACTION_UP) {
            if (!havePermissions) return false
            LogUtils.i(TAG, "up stopRecord")


            // Only a release while recording leads to recognition; a release in the cancel state
            // goes straight to off, and the record callback then skips recognition because the
            // state is not convert.
            if (touchState == STATE_RECORDING) {
                touchState = STATE_CONVERT
            } else {
                touchState = STATE_OFF
            }
            refreshRecordView(touchState)
            // The state is set before stopping, so a completion callback fired by the stop already
            // sees convert or off.
            RecordAudioUtil.stopRecord()

        } else if (event.action == MotionEvent.ACTION_CANCEL) {
            if (!havePermissions) return false
            LogUtils.i(TAG, "cancel stopRecord")
            touchState = STATE_OFF
            refreshRecordView(touchState)
            RecordAudioUtil.stopRecord()
        }
        return true
    }

    /**
     * Can be called from any thread: off the main thread it reposts itself to the main handler,
     * and it does nothing once the activity is destroyed.
     */
    private fun refreshRecordView(state: Int) {
        if (ActivityUtils.isDestroy(activity)) return
        if (!ThreadUtils.isMainThread()) {
            ThreadUtils.getMainHandler().post {
                refreshRecordView(state)
            }
            return
        }
        // Fail only swaps the inner panels; the overlay container and mask keep their current
        // visibility.
        if (state == STATE_FAIL) {
            binding.clRecording.visibility = View.GONE
            binding.clCancel.visibility = View.GONE
            binding.clConvert.visibility = View.GONE
            binding.clFail.visibility = View.VISIBLE
        } else if (state == STATE_OFF) {
            binding.clVoiceRecord.visibility = View.GONE
            binding.flMask.visibility = View.GONE
        } else if (state == STATE_RECORDING) {
            binding.clVoiceRecord.visibility = View.VISIBLE
            binding.flMask.visibility = View.VISIBLE

            binding.clRecording.visibility = View.VISIBLE
            binding.clCancel.visibility = View.GONE
            binding.clConvert.visibility = View.GONE
            binding.clFail.visibility = View.GONE
        } else if (state == STATE_CANCEL) {
            binding.clRecording.visibility = View.GONE
            binding.clCancel.visibility = View.VISIBLE
            binding.clConvert.visibility = View.GONE
            binding.clFail.visibility = View.GONE
        } else if (state == STATE_CONVERT) {
            binding.clRecording.visibility = View.GONE
            binding.clCancel.visibility = View.GONE
            binding.clConvert.visibility = View.VISIBLE
            binding.clFail.visibility = View.GONE
        }
    }


    private fun startRecord(isLeft: Boolean) {
        LogUtils.i(TAG, "startRecord")
        // The callback runs when capture ends; code 0 means success and any other code shows the
        // fail panel.
        RecordAudioUtil.startRecord(9, activity, object : BaseCallback<Boolean>() {
            override fun callback(code: Int, t: Boolean?) {
                LogUtils.i(TAG, "record complete code: $code")
                if (code == 0) {
                    // A successful capture starts recognition only after a release inside the
                    // button, never after a cancel.
                    if (touchState == STATE_CONVERT) startArm(isLeft)
                } else {
                    touchState = STATE_FAIL
                    refreshRecordView(touchState)
                }
            }
        })
    }

    /**
     * Looks the side's language up again and passes its recognition code to the TTS service's
     * recogniser.
     */
    private fun startArm(isLeft: Boolean) {
        LogUtils.i(TAG, "startArm")

        val entity = if (isLeft) LanguageDataMgr.getHomeLeft() else LanguageDataMgr.getHomeRight()
        ServiceManager.getTtsService().startRecognition(entity.getAliAsrCode(), object : AsrCallback {
            override fun onProcess(text: String) {

            }

            override fun onComplete(content: String) {
                LogUtils.i(TAG, "startArm onComplete")
                // The overlay is hidden before the text goes to the activity, along with which
                // side spoke it.
                touchState = STATE_OFF
                refreshRecordView(touchState)
                activity.startTranslate(content, isLeft)
            }

            override fun onFail(code: Int, msg: String) {
                LogUtils.i(TAG, "startArm onFail code: $code  msg: $msg")
                touchState = STATE_FAIL
                refreshRecordView(touchState)
            }

        })
    }


    /**
     * Builds a copy of the current configuration with the speaker's locale and reads the prompts
     * from a context made from it. For example, with the right side set to "en", English prompts
     * are shown even if the app is in another language.
     */
    private fun refreshRecordText(code: String) {
        val configuration = Configuration(activity.resources.configuration)
        configuration.setLocale(Locale(code))
        val context = activity.createConfigurationContext(configuration)
        val res = context.resources
        //主要 ui
        binding.tvRecordTip1.text = res.getString(R.string.language_speak_listening)
        binding.tvRecordTip2.text = res.getString(R.string.language_speak_listening_tip)
        binding.tvCancel.text = res.getString(R.string.language_speak_cancel_tip)
        binding.tvFail.text = res.getString(R.string.language_speak_fail_title)
        binding.tvFailTip.text = res.getString(R.string.language_speak_fail_tip)
    }

}
