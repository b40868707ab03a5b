/*
 * Runs the voice-input panel of the text translation screen. startRecord records audio, and the
 * end button moves the state to converting. When the recorder then reports success, the audio goes
 * to speech recognition, whose text is written into etBefore. One volatile state value (fail, off,
 * recording, convert) decides what refreshView shows. Recognition starts only if the end button
 * set the convert state before the recorder callback returns code 0. The close button sets off and
 * stops recording, so no recognition follows.
 */
package lenovo.sport.feature.translate.common

import android.content.res.Configuration
import android.view.View
import com.blankj.utilcode.util.ThreadUtils
import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.log.LogUtils
import lenovo.sport.commonui.utils.ActivityUtils
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.api.AsrCallback
import lenovo.sport.commponent.module.tts.RecordAudioUtil
import lenovo.sport.feature.translate.R
import lenovo.sport.feature.translate.TranslateTextActivity
import lenovo.sport.feature.translate.databinding.ActivityTranslateTextBinding
import java.util.Locale

class TextRecordHelper(val activity: TranslateTextActivity, val mBinding: ActivityTranslateTextBinding) {

    private val TAG = "TextRecordHelper"

    private val STATE_FAIL = -1
    private var STATE_OFF = 0
    private val STATE_RECORDING = 1
    private val STATE_CONVERT = 2

    /**
     * Written by click handlers and read or written in recorder and recognizer callbacks, which
     * may arrive off the main thread; that is why refreshView checks the thread.
     */
    @Volatile
    private var state = STATE_OFF

    init {
        mBinding.tvRecordEnd.setOnClickListener {
            mBinding.etBefore.isEnabled = true
            state = STATE_CONVERT;
            refreshView(state)
            RecordAudioUtil.stopRecord()
        }

        mBinding.ivFailClose.setOnClickListener {
            state = STATE_OFF;
            refreshView(state)
        }

        mBinding.ivRecordClose.setOnClickListener {
            state = STATE_OFF;
            refreshView(state)
            RecordAudioUtil.stopRecord()
        }
    }

    fun startRecord() {
        state = STATE_RECORDING;
        refreshView(state)
        // The prompt texts are taken in the left text language before recording starts.
        refreshRecordText(LanguageDataMgr.getTextLeft().languageCode)
        LogUtils.i(TAG, "startRecord");
        RecordAudioUtil.startRecord(9, activity, object : BaseCallback<Boolean>() {
            override fun callback(code: Int, t: Boolean?) {
                t as Boolean
                LogUtils.i(TAG, "record complete code: $code state: $state");
                // Code 0 in any state other than convert is ignored, for example after the close
                // button has already set off.
                if (code == 0) {
                    if (state == STATE_CONVERT) {
                        startArm()
                    }
                } else {
                    // 录音失败
                    state = STATE_FAIL;
                    refreshView(state)
                }
            }
        })
    }

    /**
     * The state arrives as a parameter, so a call reposted to the main thread draws the state
     * captured at call time, not the latest field value. The off branch only hides clRecord and
     * re-enables the input; the inner panels are reset the next time recording starts.
     */
    private fun refreshView(state: Int) {
        if (ActivityUtils.isDestroy(activity)) return;
        if (!ThreadUtils.isMainThread()) {
            ThreadUtils.getMainHandler().post {
                refreshView(state)
            }
            return
        }
        if (state == STATE_FAIL) {
            mBinding.clRecording.visibility = View.GONE
            mBinding.clFail.visibility = View.VISIBLE
            mBinding.clConvert.visibility = View.GONE
            mBinding.tvRecordEnd.visibility = View.INVISIBLE
        } else if (state == STATE_OFF) {
            mBinding.clRecord.visibility = View.GONE
            mBinding.etBefore.isEnabled = true
        } else if (state == STATE_RECORDING) {
            mBinding.clRecord.visibility = View.VISIBLE
            mBinding.etBefore.isEnabled = false
            mBinding.clRecording.visibility = View.VISIBLE
            mBinding.clFail.visibility = View.GONE
            mBinding.clConvert.visibility = View.GONE
            mBinding.tvRecordEnd.visibility = View.VISIBLE
        } else if (state == STATE_CONVERT) {
            mBinding.clRecording.visibility = View.GONE
            mBinding.clFail.visibility = View.GONE
            mBinding.clConvert.visibility = View.VISIBLE
            mBinding.tvRecordEnd.visibility = View.INVISIBLE
        }
    }

    /**
     * Recognition uses the left text language's code; partial results from onProcess are ignored
     * and only the final text is used.
     */
    private fun startArm() {
        LogUtils.i(TAG, "startArm");
        val language =LanguageDataMgr.getTextLeft()
        val code = language.getAliAsrCode()
        ServiceManager.getTtsService().startRecognition(code, object : AsrCallback {

            override fun onProcess(text: String) {
            }

            override fun onComplete(content: String) {
                LogUtils.i(TAG, "startArm onComplete");
                state = STATE_OFF;
                refreshView(state)
                // The text is set through the main handler because the callback thread is not
                // known here.
                ThreadUtils.getMainHandler().post {
                    mBinding.etBefore.setText(content)
                }
            }

            override fun onFail(code: Int, msg: String) {
                LogUtils.i(TAG, "startArm onFail code: $code  msg: $msg");
                state = STATE_FAIL;
                refreshView(state)
            }

        })
    }

    private fun refreshRecordText(code: String) {
        // Copies the activity configuration with the locale set to the given code. The prompts are
        // then read from that locale's resources instead of the app's current locale.
        val config = Configuration(activity.resources.configuration)
        config.setLocale(Locale(code))
        val res = activity.createConfigurationContext(config).resources
        mBinding.tvRecordTip1.setText(res.getString(R.string.language_speak_listening))
        mBinding.tvFail.setText(res.getString(R.string.language_speak_fail_title))
        mBinding.tvFailTip.setText(res.getString(R.string.language_speak_fail_tip))
        mBinding.tvRecordEnd.setText(res.getString(R.string.language_speak_click_end))
    }

}
