/*
 * Connects a wearable device's recording commands to speech recognition, translation and speech
 * playback, and streams results back to the device one character at a time. A device event
 * listener turns record operations into start, stop or reset. A start checks permission and busy
 * state, opens Bluetooth SCO, arms a countdown and records, then passes the audio to recognition.
 * The recognized text goes out in 100 ms frames and is then translated; translated chunks collect
 * in a capped buffer and are streamed by main-looper handler messages. The singleton's shared
 * stream state (tempBuffer, currIndex, steamFinish) is reset on each start, and language ids
 * persist in CacheManager.
 */
package lenovo.sport.feature.translate.utils

import android.Manifest
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import com.blankj.utilcode.util.ThrowableUtils
import java.util.Locale
import lenovo.sport.common.base.BaseApplication
import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.permissions.PermissionsManager
import lenovo.sport.common.storage.CacheManager
import lenovo.sport.common.storage.DeviceSettingDao
import lenovo.sport.common.utils.RxTimerUtil
import lenovo.sport.common.utils.ScoControl
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.api.AsrCallback
import lenovo.sport.commponent.module.device.EventType
import lenovo.sport.commponent.module.device.OnEventListener
import lenovo.sport.commponent.module.tts.RecordAudioUtil
import lenovo.sport.feature.translate.R
import lenovo.sport.feature.translate.order.TranslateOrder.sendPlayerEnd
import lenovo.sport.feature.translate.order.TranslateOrder.sendQuestionSteamResult
import lenovo.sport.feature.translate.order.TranslateOrder.sendSteamResult
import lenovo.sport.feature.translate.order.TranslateOrder.sendSupportLanguage

object TranslateDeviceHelper {
    private const val TAG = "TranslateDeviceHelper"

    /**
     * Must run before the device sends recording events, since mStateListener is the only entry to
     * the record flow.
     */
    fun init() {
        val deviceService = ServiceManager.getDeviceService()
        deviceService.registerListener(mStateListener, EventType.TYPE_RECORDING_OPERATE)
    }

    /**
     * Expects data to be a map with keys type, state and maxNum, and acts only when type is 1. A
     * missing state or maxNum makes the !! throw, and non-map data fails the cast; both are caught
     * and logged.
     */
    private val mStateListener: OnEventListener = object : OnEventListener {
        override fun onEvent(type: EventType, code: Int, data: Any?) {
            if (type == EventType.TYPE_RECORDING_OPERATE) {
                try {
                    val map = data as MutableMap<String, Int>
                    val type = map["type"]
                    if (type == null || type != 1) {
                        return
                    }
                    val state = map["state"]!!
                    // maxNum is stored on every operation, including stops, so the latest value
                    // bounds the next question stream.
                    max_length = map["maxNum"]!!
                    operateRecord(state)
                } catch (e: Exception) {
                    LogUtils.e(TAG, "record operate err: " + ThrowableUtils.getFullStackTrace(e))
                }
            }
        }
    }

    //状态：0=开始录音；1=停止录音；2=重置并重新开始录音；3=停止并重置录音
    private fun operateRecord(state: Int) {
        // States outside 0 to 3 are ignored without any reply to the device.
        when (state) {
            0 -> startRecordAudio()
            1 -> stopRecord(false)
            2 -> {
                // State 2 resets the recorder first, then takes the same start path as state 0.
                RecordAudioUtil.resetRecord()
                startRecordAudio()
            }


            3 -> stopRecord(true)
        }
    }

    private fun startRecordAudio() {
        LogUtils.i(TAG, "startRecordAudio")
        stopPlay()
        if (!PermissionsManager.checkPermission(Manifest.permission.RECORD_AUDIO)) {
            LogUtils.i(TAG, "handlerRecord not Permission ")
            // Question status codes sent here: 2 for missing permission, 255 when busy, 3 when
            // recording begins, 0 for record or recognition failure.
            ServiceManager.getDeviceService().sendData(sendQuestionSteamResult(2, 0, 0, ""))
            return
        }
        //是否正在录音
        if (ServiceManager.getTranslateService()
                .isWorking() || RecordAudioUtil.isWorking
        ) {
            LogUtils.w(TAG, "handlerRecord  running ")
            ServiceManager.getDeviceService().sendData(sendQuestionSteamResult(255, 0, 0, ""))
            return
        }
        ScoControl.startBluetoothSco()
        recordCountDown()
        ServiceManager.getDeviceService()
            .sendData(sendQuestionSteamResult(3, 0, 0, ""))
        // The stream state must be cleared before a new translation arrives; otherwise
        // sendSteamFrame would resume at the old index or stay finished.
        tempBuffer.clear()
        currIndex = 0
        steamFinish = false
        val context = BaseApplication.getContext()
        RecordAudioUtil.startRecord(1, context, object : BaseCallback<Boolean>() {
            override fun callback(code: Int, `object`: Boolean?) {
                onRecorded(code, `object` as Boolean)
            }

            private fun onRecorded(code: Int, success: Boolean) {
                if (!success) {
                    LogUtils.i(TAG, "handlerRecord record audio fail")
                    ServiceManager.getDeviceService()
                        .sendData(sendQuestionSteamResult(0, 0, 0, ""))
                    return
                }
                try {
                    // Only exceptions thrown synchronously while starting recognition are caught
                    // here, and the stack is not logged.
                    startConvertAudio()
                } catch (e: Exception) {
                    LogUtils.i(TAG, "handlerRecord record audio error:")
                }
            }
        })
    }

    /**
     * 开始识别翻译语音
     */
    private fun startConvertAudio() {
        LogUtils.i(TAG, "startConvertAudio")
        val deviceService = ServiceManager.getDeviceService()
        // The recognizer receives the stored numeric source id as a string, not a language code.
        ServiceManager.getTtsService()
            .startRecognition(getCurrentLanguageId().toString(), object : AsrCallback {
                override fun onComplete(result: String) {
                    LogUtils.i(TAG, "audioConvert result: " + result)
                    if (TextUtils.isEmpty(result)) {
                        deviceService.sendData(sendQuestionSteamResult(0, 0, 0, ""))
                        return
                    }
                    // Partial text from onProcess is ignored, so only the final result is
                    // streamed. An empty result is reported like a failure, with status 0.
                    sendQuestionFrame(0, result)
                }

                override fun onProcess(text: String) {
                }

                override fun onFail(code: Int, msg: String) {
                    LogUtils.i(TAG, "audioConvert result: 1")
                    deviceService.sendData(sendQuestionSteamResult(0, 0, 0, ""))
                }
            })
    }

    /**
     * Default limit on question characters, overwritten by maxNum from the device.
     */
    private var max_length = 30

    /**
     * 逐字发送识别内容给设备，超过最大长度或发送完毕后开始翻译
     * 第三个参数 0：不越界，1：越界；第四个参数为识别内容
     */
    private fun sendQuestionFrame(index: Int, questionText: String) {
        // Recurses through the handler, one character per 100 ms. With 5 characters, indexes 0 to
        // 4 are sent, then index 5 sends the end frame (1,2) and starts translation.
        if (index >= questionText.length) {
            ServiceManager.getDeviceService()
                .sendData(sendQuestionSteamResult(1, 2, 0, ""))
            startTranslate(questionText)
            return
        }
        val text = questionText[index].toString()
        // The check is strictly greater. With max_length 30, indexes 0 to 30 go out normally and
        // index 31 goes out flagged (1,1,1), so the device gets 32 characters without an end
        // frame. The full text is still translated.
        var max = if (index > max_length) 1 else 0
        if (max == 1) {
            LogUtils.i(TAG, "sendQuestionFrame is max")
            ServiceManager.getDeviceService()
                .sendData(sendQuestionSteamResult(1, 1, max, text))
            startTranslate(questionText)
            return
        }
        handler.postDelayed(Runnable {
            ServiceManager.getDeviceService()
                .sendData(sendQuestionSteamResult(1, 0, max, text))
            sendQuestionFrame(index + 1, questionText)
        }, 100)
    }

    /**
     * 开始翻译文本
     */
    private fun startTranslate(questionText: String) {
        val translateLanguageId = getTranslateLanguageId()
        // If the target id has no entry in baiduCode, the device gets (0,2) and nothing is
        // translated. The default target id 1 maps to "en".
        if (TextUtils.isEmpty(baiduCode[translateLanguageId])) {
            LogUtils.i(TAG, "start err baiduCode " + translateLanguageId + " ")
            ServiceManager.getDeviceService().sendData(sendSteamResult(0, 2, 0, ""))
            return
        }
        ServiceManager.getTranslateService().startTranslate(
            questionText,
            baiduCode[translateLanguageId]!!, translateCallback
        )
    }

    private var resultMaxLength = 300
    private val tempBuffer by lazy { StringBuilder() }
    private val timerUtil by lazy { RxTimerUtil() }

    /**
     * Code -1 is an error, and code 0 carries nothing to show. Any other code carries a text chunk
     * that is streamed and stored. The store replaces the earlier chunk, so playTranslate speaks
     * the last chunk received.
     */
    private val translateCallback = object : BaseCallback<String>() {
        override fun callback(code: Int, str: String) {
            if (code == -1) {
                LogUtils.i(TAG, "translateCallback code $code  str $str ")
                ServiceManager.getDeviceService().sendData(sendSteamResult(0, 2, 0, ""))
                return
            } else if (code != 0) {
                LogUtils.i(TAG, "translateCallback $str ")
                sendSteamReply(str)
                saveTranslateResult(str)
            }
        }
    }

    /**
     * Caps the accumulated text at resultMaxLength. For example, with 290 characters buffered and
     * a 25-character chunk, only the first 10 are appended, and later chunks are dropped.
     */
    private fun sendSteamReply(result: String) {

        if (tempBuffer.length >= resultMaxLength) return

        if (tempBuffer.length + result.length > resultMaxLength) {
            val substring = result.substring(0, resultMaxLength - tempBuffer.length)
            tempBuffer.append(substring)
        } else
            tempBuffer.append(result)

        // Starts a streaming chain only if no send message is pending, so one chain runs at a
        // time. A running chain picks up appended text on its own, because it reschedules itself.
        if (handler.hasMessages(HANDER_MSG_STEAM_SEND)) return
        handler.sendEmptyMessage(HANDER_MSG_STEAM_SEND)
    }

    /**
     * Position of the next translated character to send. Reset on each start and advanced only by
     * sendSteamFrame.
     */
    @Volatile
    private var currIndex = 0

    private fun sendSteamFrame() {
        // An empty buffer returns without rescheduling. Once steamFinish is set, later chunks are
        // buffered but never streamed until the next start.
        if (tempBuffer.isEmpty()) return
        if (steamFinish) return
        // The stream ends when sending catches up with the buffer. Two closing frames, (1,1) and
        // then (1,2), go out, and their third value is 1 if the 300-character cap was reached.
        if (currIndex >= tempBuffer.length) {
            steamFinish = true
            ServiceManager.getDeviceService().sendData(
                sendSteamResult(
                    1,
                    1,
                    if (currIndex >= resultMaxLength) 1 else 0,
                    ""
                )
            )

            ServiceManager.getDeviceService().sendData(
                sendSteamResult(
                    1,
                    2,
                    if (currIndex >= resultMaxLength) 1 else 0,
                    ""
                )
            )
            return
        }
        val char = tempBuffer[currIndex].toString()
        ServiceManager.getDeviceService().sendData(sendSteamResult(1, 0, 0, char))
        currIndex++
        handler.sendEmptyMessageDelayed(HANDER_MSG_STEAM_SEND, 100)
    }

    /**
     * Set after the closing frames so they are sent only once per recording.
     */
    private var steamFinish = false
    private fun stopRecord(isReset: Boolean) {
        // Cancelling the countdown keeps it from calling stopRecord again after a manual stop or
        // reset.
        timerUtil.cancel()
        LogUtils.i(TAG, "stopRecord isReset: $isReset")
        ScoControl.stopBluetoothSco()
        if (isReset) {
            RecordAudioUtil.resetRecord()
        } else {
            RecordAudioUtil.stopRecord()
        }
    }

    private fun recordCountDown() {
        // Stops recording as an ordinary, non-reset stop once the remaining count the timer
        // reports drops to 1 or below. This ends a recording that the device never stopped.
        timerUtil.interval(1, 61) { remainTime: Long ->
            if (remainTime <= 1) {
                stopRecord(false)
            }
        }
    }

    /**
     * 播放翻译文本
     */
    fun playTranslate() {
        val translate = getTranslateLanguage()
        if (TextUtils.isEmpty(translate)) {
            LogUtils.i(TAG, "playTranslate translate isEmpty")
            return
        }
        val translateLanguageId = getTranslateLanguageId()
        // Only ids 0, 1, 5, 11 and 13 have speech codes. A target such as 3 can be translated
        // through baiduCode, but its playback is skipped.
        if (TextUtils.isEmpty(languageCode[translateLanguageId])) {
            LogUtils.i(TAG, "playTranslate languageCode " + languageCode + " ")
            return
        }
        ServiceManager.getTtsService()
            .playTextSocket(translate, languageCode[translateLanguageId]!!, callback = afterPlayCallback)
    }

    private val afterPlayCallback: BaseCallback<String> = object : BaseCallback<String>() {
        override fun callback(code: Int, str: String) {
            // Any nonzero code tells the device that playback ended.
            if (code == 0) return
            ServiceManager.getDeviceService().sendData(sendPlayerEnd())
        }
    }

    /**
     * The handler runs the stream on the main thread. Posted Runnables also arrive with what 0, so
     * each question frame also calls sendSteamFrame, which returns at once while tempBuffer is
     * empty after a start.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun dispatchMessage(msg: Message) {
            super.dispatchMessage(msg)
            when (msg.what) {
                HANDER_MSG_STEAM_SEND -> {
                    sendSteamFrame()
                }
            }
        }
    }

    private const val HANDER_MSG_STEAM_SEND = 0

    /**
     * 停止播放
     */
    fun stopPlay() {
        ServiceManager.getTtsService().stopPlay()
    }

    /**
     * 发送支持的语言给表盘端
     */
    fun sendLanguage(mac: String) {
        val languages = getSupportLanguage(mac)
        ServiceManager.getDeviceService().sendData(sendSupportLanguage(languages))
    }

    /**
     * Names the languages in the locale saved for this device. An empty setting gives English,
     * "zh_tw" gives Traditional Chinese, and any other value is used as the locale language.
     */
    private fun getSupportLanguage(code: String): List<Pair<Int, String>> {
        val model = DeviceSettingDao.getDeviceSettingModel(code)
        val lang = model.languageAbbreviation
        LogUtils.i(TAG, "getSupportLanguage $lang")
        val locale: Locale
        if (TextUtils.isEmpty(lang)) {
            locale = Locale("en")
        } else if (lang == "zh_tw") {
            locale = Locale.TRADITIONAL_CHINESE
        } else {
            locale = Locale(lang)
        }

        val languages: MutableList<Pair<Int, String>> = ArrayList()
        val configuration = Configuration(BaseApplication.getApplication().resources.configuration)
        configuration.setLocale(locale)
        // Follows the map's declaration order. Each entry pairs a device id with its localized
        // name plus a trailing comma, for example (5, "<Russian name>,").
        for ((key, value1) in languageDeviceIds) {
            val language: String =
                BaseApplication.getApplication().createConfigurationContext(configuration)
                    .getResources().getString(value1)
            languages.add(Pair(key, "$language,"))
        }
        LogUtils.i(TAG, "getSupportLanguage $languages")
        return languages
    }

    /**
     * 保存原始语言
     */
    fun saveCurrentLanguageId(currentId: Int) {
        // The source id is stored under "currentId", and when nothing is stored it reads as 0, the
        // "zh" entry in the tables.
        CacheManager.saveInt("currentId", currentId)
    }

    /**
     * 获取原始语言
     */
    private fun getCurrentLanguageId(): Int {
        return CacheManager.getInt("currentId", 0)
    }

    /**
     * 保存翻译语言
     */
    fun saveTranslateLanguageId(translateId: Int) {
        CacheManager.saveInt("translateId", translateId)
    }

    /**
     * 获取翻译语言
     */
    private fun getTranslateLanguageId(): Int {
        // When nothing is stored, the target id reads as 1, the "en" entry in every table.
        return CacheManager.getInt("translateId", 1)
    }


    /**
     * Stores the most recent translated chunk that playTranslate reads back.
     */
    private fun saveTranslateResult(translate: String) {
        CacheManager.saveString("translate", translate)
    }

    private fun getTranslateLanguage(): String {
        return CacheManager.getString("translate")
    }

    //表盘显示的语言
    private val languageDeviceIds = mapOf<Int, Int>(
        0 to R.string.language_zh,
        1 to R.string.language_en,
        5 to R.string.language_ru,
        11 to R.string.language_ar,
        3 to R.string.language_es,
        15 to R.string.language_id,
        8 to R.string.language_de,
        24 to R.string.language_vi,
        6 to R.string.language_ja,
        9 to R.string.language_ko
    )

    /**
     * Speech playback codes, keyed by the same ids. This table includes 13, which the device list
     * lacks, and lacks most of the offered ids.
     */
    private val languageCode = mapOf<Int, String>(
        0 to "zh",
        1 to "en",
        11 to "ar",
        5 to "ru",
        13 to "fr"
    )
    /**
     * Codes passed to the translation service for the target id.
     */
    private val baiduCode = mapOf<Int, String>(
        0 to "zh",
        1 to "en",
        5 to "ru",
        11 to "ara",
        3 to "spa",
        15 to "id",
        8 to "de",
        24 to "vie",
        6 to "jp",
        9 to "kor"
    )
}
