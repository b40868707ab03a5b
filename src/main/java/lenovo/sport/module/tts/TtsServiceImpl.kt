/*
 * Queues texts for a local speech synthesizer and forwards network speech, recognition and LfaMgr
 * work to separate managers. textArray and callbackArray are parallel queues, where index 0 is the
 * text being spoken and whether its completion should be reported. playText appends and starts
 * speaking only when idle, and onCompleted reports, pops the head and starts the next text, so the
 * queue drains one text at a time. init must run first, otherwise mTts is null and texts only pile
 * up. stopPlay and removeCallback empty both queues.
 */
package lenovo.sport.module.tts

import android.content.Context
import android.os.Bundle
import com.blankj.utilcode.util.CollectionUtils
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechSynthesizer
import com.iflytek.cloud.SpeechUtility
import com.iflytek.cloud.SynthesizerListener
import java.io.File
import java.security.SignatureException
import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.log.LogUtils
import lenovo.sport.commponent.api.AsrCallback
import lenovo.sport.commponent.api.TtsService
import lenovo.sport.module.tts.ali.AliAsrMgr
import lenovo.sport.module.tts.asr.AsrManger
import lenovo.sport.module.tts.lfa.LfaMgr
import lenovo.sport.module.tts.socket.TtsManager

class TtsServiceImpl : TtsService {

    private val TAG = "TtsServiceImpl"

    /**
     * Both lists always change together, so they keep the same length and matching indexes.
     */
    private val textArray = ArrayList<String>()
    private val callbackArray = ArrayList<Boolean>()

    private var callback: BaseCallback<Boolean>? = null

    private var mTts: SpeechSynthesizer? = null

    private val listener = object : SynthesizerListener {
        override fun onSpeakBegin() {

        }

        override fun onSpeakPaused() {
            // A pause drops the head entry without reporting it and stops speaking, so a paused
            // text is never resumed.
            if (CollectionUtils.isNotEmpty(callbackArray)) {
                callbackArray.removeAt(0)
            }
            if (CollectionUtils.isNotEmpty(textArray)) {
                textArray.removeAt(0)
            }
            mTts?.stopSpeaking()
        }

        override fun onSpeakResumed() {
        }

        override fun onBufferProgress(p0: Int, p1: Int, p2: Int, p3: String?) {
        }

        override fun onSpeakProgress(p0: Int, p1: Int, p2: Int) {
        }

        override fun onCompleted(p0: SpeechError?) {
            if (p0 != null) {
                LogUtils.e(TAG, "TTS error = $p0")
            }
            // The queues may have been cleared while speaking
            if (callbackArray.isEmpty() || textArray.isEmpty()) {
                return
            }
            val callbackValue = callbackArray[0]
            // Only texts queued with isCallback true produce callback(0, true); the others finish
            // without a report.
            if (callbackValue) {
                callback?.callback(0, true)
            }
            callbackArray.removeAt(0)
            textArray.removeAt(0)
            // Chains playback: with "a" speaking and "b" queued, finishing "a" removes it and
            // starts "b" here.
            if (textArray.size > 0) {
                mTts?.let { startPlayText(it) }
            }
        }

        override fun onEvent(p0: Int, p1: Int, p2: Int, p3: Bundle?) {
        }

    }

    override fun init(context: Context) {
        val param = "appid=YOUR_APP_ID"
        SpeechUtility.createUtility(context, param)
        // The engine parameters are applied only inside this init listener and only when the
        // result code is 0.
        mTts = SpeechSynthesizer.createSynthesizer(context) {
            if (it != 0) {
                LogUtils.i(TAG, "init fail: code: $it")
            } else {
                LogUtils.i(TAG, "init success")
                mTts!!.setParameter("engine_type", "cloud")
                mTts!!.setParameter("voice_name", "xiaoyan")
                mTts!!.setParameter("speed", "60")
                mTts!!.setParameter("pitch", "60")
                mTts!!.setParameter("volume", "100")
            }
        }
    }

    override fun playText(text: String, isCallback: Boolean) {
        textArray.add(text)
        callbackArray.add(isCallback)
        // While the synthesizer is busy, the new text waits in the queue until onCompleted starts
        // it.
        if (mTts != null && mTts!!.isSpeaking) {
            return
        }
        mTts?.let { startPlayText(it) }
    }

    /**
     * Stops both network engines and the local synthesizer before dropping every pending text.
     */
    override fun stopPlay() {
        AliAsrMgr.release()
        TtsManager.stop()
        mTts?.stopSpeaking()
        textArray.clear()
        callbackArray.clear()
    }

    override fun registerCallback(callback: BaseCallback<Boolean>) {
        this.callback = callback
    }

    override fun removeCallback() {
        this.callback = null
        this.textArray.clear()
        this.callbackArray.clear()
    }

    /**
     * Always speaks the queue head, so callers must make sure textArray is not empty.
     */
    private fun startPlayText(mTts: SpeechSynthesizer) {
        mTts.startSpeaking(textArray[0], listener)
    }

    override fun startRecognition(language: String, callback: AsrCallback) {
        AsrManger.startRecognition(language, callback)
    }

    override fun isRecognitionWorking(): Boolean {
        return AsrManger.isWorking()
    }

    override fun getRecognitionCode(language: String): String {
        // Input is lowercased first, so "EN" gives "en_us"; "in" and "id" both give "id_ID", and
        // unknown codes fall back to "zh_cn".
        return when (language.lowercase()) {
            "en" -> {
                "en_us"
            }

            "zh" -> {
                "zh_cn"
            }

            "ru" -> {
                "ru-ru"
            }

            "ja" -> {
                "ja_jp"
            }

            "ko" -> {
                "ko_kr"
            }

            "fr" -> {
                "fr_fr"
            }

            "es" -> {
                "es_es"
            }

            "de" -> {
                "de_DE"
            }

            "th" -> {
                "th_TH"
            }

            "ar" -> {
                "ar_il"
            }

            "vi" -> {
                "vi_VN"
            }

            "in" -> {
                "id_ID"
            }

            "bg" -> {
                "bg_bg"
            }

            "id" -> {
                "id_ID"
            }

            else -> {
                "zh_cn"
            }
        }
    }

    override fun playTextSocket(
        text: String, languageCode: String, tag: String, callback: BaseCallback<String>?
    ) {
        // Both network engines are released first so only one stream plays, and the caller
        // receives (0, tag) before synthesis starts.
        TtsManager.release()
        AliAsrMgr.release()
        callback?.callback(0, tag)
        // A 120-character "en" text goes to AliAsrMgr, while a 300-character text or any "fr" text
        // goes to TtsManager.
        if (text.length < 300 && (languageCode == "en" || languageCode == "zh")) {
            LogUtils.i(TAG, "AliAsrMgr")
            AliAsrMgr.startTts(languageCode, text, callback)
        } else {
            LogUtils.i(TAG, "TtsManager")
            TtsManager.startTts(text, languageCode, callback)
        }
    }

    override fun isTtsPaying(): Boolean {
        return AliAsrMgr.isPlaying() || TtsManager.isPlaying()
    }

    override fun releaseTextSocket() {
        TtsManager.release()
        AliAsrMgr.release()
    }

    override fun isSupportTTS(code: String): Boolean {
        // Exact, case-sensitive match against the five codes below.
        return ttsCodeList.contains(code)
    }

    private val ttsCodeList = listOf(
        "zh",
        "en",
        "ar",
        "ru",
        "fr",
    )

    @Throws(SignatureException::class)
    override suspend fun lfaStart(file: File, language: String): String {
        // A null result from LfaMgr becomes an empty string.
        return LfaMgr.start(file, language) ?: ""
    }
}
