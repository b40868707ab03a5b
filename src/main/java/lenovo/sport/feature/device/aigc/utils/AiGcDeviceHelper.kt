/*
 * Turns a spoken request from a connected device into a checked, translated question and streams
 * that question back to the device. The path runs from startRecordAudio through recording,
 * startConvertAudio (speech recognition), startT2TCheck (a remote text check) and startTranslate,
 * ending in sendQuestionFrame, which sends one character per frame. Any failure along the way
 * sends the device a result frame with first argument 0 and an empty text. mMaxLength is shared
 * state set at the start of each run and passed in every frame. The question and its translation
 * are cached under fixed keys so other code can read them through the getters.
 */
package lenovo.sport.feature.device.aigc.utils

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils

import com.blankj.utilcode.util.ActivityUtils

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import lenovo.sport.common.base.BaseApplication
import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.NetworkScheduler
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.baidu.AiShuMeiResponse
import lenovo.sport.common.network.entity.baidu.AiT2TBean
import lenovo.sport.common.network.entity.baidu.AiT2TData
import lenovo.sport.common.permissions.PermissionsManager
import lenovo.sport.common.storage.CacheManager
import lenovo.sport.common.storage.DeviceSettingDao
import lenovo.sport.common.utils.RxTimerUtil
import lenovo.sport.common.utils.ScoControl
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.api.AsrCallback
import lenovo.sport.commponent.module.bi.PageEventConstants
import lenovo.sport.commponent.module.bi.PageEventManager
import lenovo.sport.commponent.module.device.DeviceManagerService
import lenovo.sport.commponent.module.translate.TextEntity
import lenovo.sport.commponent.module.tts.RecordAudioUtil
import lenovo.sport.commonui.dialog.CommonTipDialog
import lenovo.sport.feature.device.aigc.order.AigcDialOrder

/**
 * A singleton, so the handler, timer, buffer and stream flags are shared by every caller for the
 * life of the process.
 */
object AiGcDeviceHelper {
    private val timerUtil by lazy {
        RxTimerUtil()
    }

    /**
     * Message id that the handler routes to sendSteamFrame.
     */
    private const val HANDER_MSG_STEAM_SEND = 0
    /**
     * Reset to false by startRecordAudio and set to true once sendSteamFrame has sent its closing
     * frame; while true, sendSteamFrame sends nothing more.
     */
    private var steamFinish = false

    private const val AI_GC_INFO_KEY = "AI_GC_INFO"
    private const val AI_GC_CONTERT_KEY = "AI_GC_INFO_CONVERT"

    /**
     * Text that sendSteamFrame reads one character at a time, using currIndex as its position.
     */
    private val tempBuffer by lazy {
        StringBuilder()
    }

    /**
     * Bound to the main looper, so delayed frames and stream steps run on the main thread one
     * after another.
     */
    private val handler = object : Handler(Looper.getMainLooper()){
        override fun dispatchMessage(msg: Message) {
            super.dispatchMessage(msg)
            when (msg.what) {
                HANDER_MSG_STEAM_SEND -> {
                    sendSteamFrame()
                }
            }
        }
    }

    private const val TAG = "AiGcDeviceHelper"

    /**
     * Defaults to 30 and is replaced by each startRecordAudio call; every sendSpeakResult frame
     * carries it as its last argument.
     */
    private var mMaxLength = 30
    fun startRecordAudio(mac: String, maxLength: Int) {
        mMaxLength = maxLength
        steamFinish = false
        LogUtils.i(TAG, "startRecordAudio")
        val deviceService: DeviceManagerService = ServiceManager.getDeviceService()
        PageEventManager.get().onEventMessage(PageEventConstants.EVENT_GUIDE_CHAT_DEVICE, mac)
        // Without the record permission, the device gets a frame with first argument 2 and text
        // "0", and the permission request starts. onGranted does nothing, so recording only begins
        // on a later call.
        if (!PermissionsManager.checkPermission(android.Manifest.permission.RECORD_AUDIO)) {
            LogUtils.i(TAG, "handlerRecord not Permission")
            deviceService.sendData(
                AigcDialOrder.sendSpeakResult(
                    2,
                    1,
                    "0",
                    0,
                    mMaxLength
                )
            )
            PermissionsManager.queryPermission(object : PermissionsManager.Callback() {
                public override fun onGranted() {}
                public override fun onDenied() {
                    // The tip dialog needs an activity, so it is skipped when no activity is on
                    // top.
                    if (ActivityUtils.getTopActivity() != null) {
                        CommonTipDialog.showPermissionsTip(
                            ActivityUtils.getTopActivity(),
                            null
                        )
                    }
                }
            }, android.Manifest.permission.RECORD_AUDIO)
            return
        }
        // If a recording is already in progress, a frame with first argument 0 and text "0" is
        // sent and no second recording starts.
        if (RecordAudioUtil.isWorking) {
            deviceService.sendData(
                AigcDialOrder.sendSpeakResult(
                    0,
                    1,
                    "0",
                    0,
                    mMaxLength
                )
            )
            return
        }
        // Bluetooth SCO is started before recording, and stopRecord stops it again.
        ScoControl.startBluetoothSco()
        recordCountDown() //录音倒计时
        val context = BaseApplication.getContext()
        // On success the pipeline moves on to recognition. Any exception thrown while starting it
        // is caught here, so the device still gets a failure frame.
        RecordAudioUtil.startRecord(0, context, object : BaseCallback<Boolean>() {
            override fun callback(code: Int, isSuccess: Boolean) {
                if (!isSuccess) {
                    LogUtils.i(
                        TAG,
                        "handlerRecord record audio fail"
                    )
                    deviceService.sendData(
                        AigcDialOrder.sendSpeakResult(
                            0,
                            1,
                            "",
                            0,
                            mMaxLength
                        )
                    )
                    return
                }
                try {
                    startConvertAudio(mac)
                } catch (e: Exception) {
                    LogUtils.i(
                        TAG,
                        "handlerRecord record audio error:"
                    )
                    deviceService.sendData(
                        AigcDialOrder.sendSpeakResult(
                            0,
                            1,
                            "",
                            0,
                            mMaxLength
                        )
                    )
                }
            }
        })
    }

    fun stopRecord(isReset: Boolean) {
        // The countdown is cancelled first, so a manual stop is not followed by a second stop from
        // the timer.
        timerUtil.cancel()
        LogUtils.i(TAG, "stopRecord isReset: $isReset")
        ScoControl.stopBluetoothSco()
        // isReset picks resetRecord over stopRecord; the countdown always uses stopRecord.
        if (isReset) {
            RecordAudioUtil.resetRecord()
        } else {
            RecordAudioUtil.stopRecord()
        }
    }

    private fun recordCountDown() {
        // When the value given to the tick callback drops to 1 or below, recording stops without a
        // reset.
        timerUtil.interval(1L, 21) { l ->
            if (l <= 1) {
                stopRecord(false)
            }
        }
    }

    /**
     * 1、开始转换
     */
    private fun startConvertAudio(mac: String?) {
        LogUtils.i(TAG, "start audioConvert")
        // Both cached values are cleared at the start, so a run that fails later leaves empty
        // strings rather than the previous question.
        saveAiGcDes("")
        saveAiGcConvertDes("")
        val deviceService: DeviceManagerService = ServiceManager.getDeviceService()
        // The recognition language comes from the settings saved for this device's mac.
        val language =
            DeviceSettingDao.getDeviceSettingModel(mac).language
        ServiceManager.getTtsService()
            .startRecognition(language, object : AsrCallback {
                override fun onComplete(result: String) {
                    LogUtils.i(TAG, "audioConvert result: $result")
                    // An empty recognition result counts as a failure, and nothing is sent for the
                    // check.
                    if (TextUtils.isEmpty(result)) {
                        deviceService.sendData(
                            AigcDialOrder.sendSpeakResult(
                                0,
                                1,
                                "",
                                0,
                                mMaxLength
                            )
                        )
                        return
                    }
                    startT2TCheck(result)
                }

                override fun onProcess(text: String) {}
                override fun onFail(code: Int, msg: String) {
                    LogUtils.i(TAG, "audioConvert result: 1")
                    deviceService.sendData(AigcDialOrder.sendSpeakResult(0, 1, "", 0, mMaxLength))
                }
            })
    }

    /**
     * Sends the whole text in one frame, followed by the closing frame.
     */
    private fun sendTotal(questionText: String) {
        ServiceManager.getDeviceService()
            .sendData(AigcDialOrder.sendSpeakResult(1, 0, questionText, 0, mMaxLength))
        ServiceManager.getDeviceService()
            .sendData(AigcDialOrder.sendSpeakResult(1, 1, "", 0, mMaxLength))
    }

    private fun sendQuestionFrame(index: Int, questionText: String) {
        // Once the index passes the last character, the closing frame is sent with 0 as its fourth
        // argument.
        if (index >= questionText.length) {
            ServiceManager.getDeviceService()
                .sendData(AigcDialOrder.sendSpeakResult(1, 1, "", 0, mMaxLength))
            return
        }
        var s = questionText.get(index).toString()
        // Indices above 30 end the stream. For a 40-character question, characters 0 to 30 are
        // sent, then at index 31 a closing frame with fourth argument 1 is sent.
        var i = if (index > 30) 1 else 0
        if (i == 1) {
            LogUtils.i(TAG, "sendQuestionFrame is max")
            ServiceManager.getDeviceService()
                .sendData(AigcDialOrder.sendSpeakResult(1, 1, "", i, mMaxLength))
            return
        }
        // Each character is sent 100 ms after the previous step, and only then is the next index
        // scheduled, so frames keep their order. For "hi": 'h' goes at 100 ms, 'i' at 200 ms, and
        // the closing frame follows.
        handler.postDelayed(Runnable {
            ServiceManager.getDeviceService()
                .sendData(AigcDialOrder.sendSpeakResult(1, 0, s, i, mMaxLength))
            sendQuestionFrame(index + 1, questionText)
        }, 100)
    }

    /**
     * Position of the next character of tempBuffer to stream; it goes up by one per frame sent.
     */
    @Volatile
    private var currIndex = 0

    /**
     * Sends tempBuffer[currIndex] and schedules itself again after 100 ms. It stops on an empty
     * buffer or a finished stream. At the end it sends a closing frame whose fourth argument is 1
     * when currIndex reached 30. For the buffer "abc", three frames go out, then a closing frame
     * with 0.
     */
    private fun sendSteamFrame(){
        val length = tempBuffer.length
        if (length == 0){
            return
        }
        if (steamFinish){
            return
        }
        if (currIndex >= tempBuffer.length){
            steamFinish = true
            ServiceManager.getDeviceService().sendData(AigcDialOrder.sendSpeakResult(
                1,
                1,
                "",
                if (currIndex >= 30) 1 else 0,
                mMaxLength
            ))
            return
        }
        var s = tempBuffer.get(currIndex).toString()
        ServiceManager.getDeviceService().sendData(AigcDialOrder.sendSpeakResult(
            1,
            0,
            s,
            0,
            mMaxLength
        ))
        currIndex++
        handler.sendEmptyMessageDelayed(HANDER_MSG_STEAM_SEND, 100)
    }

    /**
     * Name and style code both come from AiGcManager's default entry.
     */
    fun getAiGcStyle(): String {
        return AiGcManager.getLocationDefault().name
    }

    fun getAiGcStyleCode(): String {
        return AiGcManager.getLocationDefault().style
    }

    /**
     * aigc T2T
     */
    private fun startT2TCheck(content: String) {
        // The request carries the recognized text and the user id read from the cache.
        val response = RetrofitManager.getInstance().apiOther
            .aiShuMeiT2T(
                "https://api-text-bj.fengkongcloud.com/text/v4",
                AiT2TBean(
                    "YOUR_ACCESS_KEY",
                    "default",
                    "healthy_life",
                    "TEXTRISK",
                    AiT2TData(content, CacheManager.getString("LENOVO_USER_ID"))
                )
            )
        response.compose(NetworkScheduler.compose())
            .subscribe(object : Observer<AiShuMeiResponse> {
                override fun onSubscribe(d: Disposable) {}
                override fun onError(e: Throwable) {
                    ServiceManager.getDeviceService().sendData(AigcDialOrder.sendSpeakResult(0, 1, "", 0, mMaxLength))
                }

                override fun onComplete() {}

                override fun onNext(t: AiShuMeiResponse) {
                    // Only code 1100 together with risk level "PASS" lets the text go on to
                    // translation into "zh". Any other response, or a network error, sends a
                    // failure frame.
                    if (t.code == 1100 && t.riskLevel == "PASS") {
                        startTranslate(content, "zh")
                        return
                    }
                    ServiceManager.getDeviceService().sendData(AigcDialOrder.sendSpeakResult(0, 1, "", 0, mMaxLength))
                }
            })
    }

    /**
     * 1、开始翻译
     */
    private fun startTranslate(content: String, language: String) {
        ServiceManager.getTranslateService()
            .textTranslate(content, language, object : BaseCallback<TextEntity>() {
                override fun callback(code: Int, entity: TextEntity) {
                    // -1 is a failure and sends a failure frame; 0 is ignored with no frame; any
                    // other code is taken as success.
                    if (code == -1) {
                        LogUtils.i(TAG, "startTranslate code $code  entity $entity ")
                        //  翻译失败
                        ServiceManager.getDeviceService().sendData(AigcDialOrder.sendSpeakResult(
                            0,
                            1,
                            "",
                            0,
                            mMaxLength
                        ))
                        return
                    }
                    if (code == 0) {
                        return
                    }
                    LogUtils.i(TAG, "startTranslate " + entity.afterStr + " ")
                    // The original recognized text is streamed to the device, while the
                    // translation is only cached.
                    sendQuestionFrame(0, content)
                    //缓存问题
                    saveAiGcDes(content)
                    //缓存翻译结果
                    saveAiGcConvertDes(entity.afterStr)
                }
            })
    }

    private fun saveAiGcConvertDes(aiGcDes: String?) {
        // Null is stored as an empty string, so the getters never return null for these keys.
        CacheManager.saveString(AI_GC_CONTERT_KEY, aiGcDes ?: "")
    }

    fun getAiGcConvertDes(): String {
        return CacheManager.getString(AI_GC_CONTERT_KEY)
    }

    private fun saveAiGcDes(aiGcDes: String?) {
        CacheManager.saveString(AI_GC_INFO_KEY, aiGcDes ?: "")
    }

    fun getAiGcDes(): String {
        return CacheManager.getString(AI_GC_INFO_KEY)
    }

    fun getAiGcKeyword(): String {
        // A missing keyword is returned as an empty string.
        return AiGcManager.getLocationDefault().keyword ?: ""
    }
}
