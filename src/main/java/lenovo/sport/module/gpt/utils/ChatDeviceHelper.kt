/*
 * Takes a spoken question from a connected device and sends an answer back to it. It checks the
 * record permission and whether a query or recording is already running. It then records over
 * Bluetooth SCO for a counted-down period, turns the audio into text, has that text checked by an
 * input moderation request and starts the query. Answer pieces are grouped into batches of at
 * least 50 characters, each batch is checked in order, and approved text is streamed to the device
 * one character every 100 ms through a main-looper Handler, or sent whole and capped at 300
 * characters. All shared state lives in this singleton: the request id, the isFirst, isSafe and
 * isSendEnd flags, the stream buffer with its index, and the ordering counters.
 */
package lenovo.sport.module.gpt.utils

import android.Manifest
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import lenovo.sport.common.baidu.BCEAuthGenerator
import lenovo.sport.common.baidu.BceRequestMsg
import lenovo.sport.common.base.BaseApplication
import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.permissions.PermissionsManager
import lenovo.sport.common.storage.DeviceSettingDao
import lenovo.sport.common.utils.RxTimerUtil
import lenovo.sport.common.utils.ScoControl
import lenovo.sport.common.utils.ToastUtils
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.api.AsrCallback
import lenovo.sport.commponent.module.chatGpt.ChatGptClassify
import lenovo.sport.commponent.module.tts.RecordAudioUtil
import lenovo.sport.commonui.dialog.CommonTipDialog
import lenovo.sport.module.gpt.R
import lenovo.sport.module.gpt.baidu.WeikeChatGpt
import lenovo.sport.module.gpt.entity.ChatGptEntity
import lenovo.sport.module.gpt.order.GptOrder

object ChatDeviceHelper {

    private const val TAG = "ChatDeviceHelper"
    /**
     * Listeners keyed by classify, at most one per key; a second register call for a key that is
     * already present is ignored.
     */
    private val callbackMap = mutableMapOf<ChatGptClassify, BaseCallback<String>>()
    /**
     * Set once the final stream frames have been sent, so sendSteamFrame sends nothing more;
     * startQuestion clears it.
     */
    private var steamFinish = false
    /**
     * Recomputed from the cached support code on every recording start and used by every later
     * step; for example, code 0 gives whole-result messages, while 1 or 2 gives streaming frames.
     */
    internal var isSupportSteam = false

    fun startRecordAudio(mac: String, classify: ChatGptClassify) {
        val supportCode = ChatGptCacheMgr.getSupportSteam(mac)
        LogUtils.i(TAG, "startRecordAudio code: $supportCode")
        isSupportSteam = supportCode >= 1
        val deviceService = ServiceManager.getDeviceService()
        if (!PermissionsManager.checkPermission(Manifest.permission.RECORD_AUDIO)) {
            LogUtils.i(TAG, "handlerRecord not Permission supportCode:$supportCode")
            // When the permission is missing, the device gets a conversion result whose first
            // value is 2 only for support code 2. The permission request then runs, but this call
            // has already returned without recording, so the device must ask again even if
            // permission is granted.
            deviceService.sendData(GptOrder.sendSpeechConversionResult(if (supportCode == 2) 2 else 0, "0"))
            PermissionsManager.queryPermission(object : PermissionsManager.Callback() {
                override fun onGranted() {}
                override fun onDenied() {
                    ActivityUtils.getTopActivity()?.let {
                        CommonTipDialog.showPermissionsTip(it, null)
                    }
                }
            }, Manifest.permission.RECORD_AUDIO)
            return
        }
        // A request made while a query or a recording is in progress is refused, not queued;
        // streaming devices get the 0xFF frame and the others get a zero conversion result.
        if (WeikeChatGpt.isWorking() || RecordAudioUtil.isWorking) {
            LogUtils.w(TAG, "handlerRecord  running ")
            if (isSupportSteam) {
                deviceService.sendData(GptOrder.sendQuestionSteamResult(0xFF, "", 0, 0))
            } else {
                deviceService.sendData(GptOrder.sendSpeechConversionResult(0, "0"))
            }
            return
        }
        // SCO is started before the countdown and the recorder; stopRecord, which the countdown
        // calls, stops it again.
        ScoControl.startBluetoothSco()
        recordCountDown()
        // 开始欲录音
        RecordAudioUtil.startRecord(8, BaseApplication.getContext(), object : BaseCallback<Boolean>() {
            override fun callback(code: Int, isSuccess: Boolean) {
                if (!isSuccess) {
                    LogUtils.i(TAG, "handlerRecord record audio fail")
                    if (isSupportSteam) {
                        deviceService.sendData(GptOrder.sendQuestionSteamResult(0, "", 2, 0))
                    } else {
                        deviceService.sendData(GptOrder.sendSpeechConversionResult(0, "0"))
                    }
                    return
                }
                // 录音成功
                try {
                    startConvertAudio(mac, classify)
                } catch (e: Exception) {
                    LogUtils.i(TAG, "handlerRecord record audio error:")
                    deviceService.sendData(GptOrder.sendSpeechConversionResult(0, "0"))
                }
            }
        })
    }

    /**
     * One lazily built timer is shared by the countdown and stopRecord, so a stop from either side
     * cancels the running countdown.
     */
    private val timerUtil by lazy { RxTimerUtil() }
    /**
     * The timer is cancelled first, so the countdown cannot stop the recorder a second time after
     * a manual stop; isReset chooses resetRecord instead of stopRecord.
     */
    fun stopRecord(isReset: Boolean) {
        timerUtil.cancel()
        LogUtils.i(TAG, "stopRecord isReset: $isReset")
        ScoControl.stopBluetoothSco()
        if (isReset) {
            RecordAudioUtil.resetRecord()
        } else {
            RecordAudioUtil.stopRecord()
        }
    }

    /**
     * 倒计时 达到1 录音结束
     */
    private fun recordCountDown() {
        // The callback stops recording once the value it receives is 1 or lower; stopRecord
        // cancels this timer, so the stop happens once.
        timerUtil.interval(1, 61) { time ->
            if (time <= 1) {
                stopRecord(false)
            }
        }
    }

    private fun startConvertAudio(mac: String, classify: ChatGptClassify) {
        LogUtils.i(TAG, "start audioConvert $classify")
        val deviceService = ServiceManager.getDeviceService()
        // The recognition language comes from the stored settings of the device with this mac.
        val language: String = DeviceSettingDao.getDeviceSettingModel(mac).language
        val ttsService = ServiceManager.getTtsService()
        ttsService.startRecognition(language, object : AsrCallback {
            override fun onProcess(text: String) {
            }

            override fun onFail(code: Int, msg: String) {
                LogUtils.i(TAG, "audioConvert result: 1")
                deviceService.sendData(GptOrder.sendSpeechConversionResult(0, "0"))
            }

            override fun onComplete(result: String) {
                LogUtils.i(TAG, "audioConvert result: $result")
                // An empty recognition result ends the attempt; streaming devices get the stream
                // end frame in addition to the zero conversion result.
                if (TextUtils.isEmpty(result)) {
                    deviceService.sendData(GptOrder.sendSpeechConversionResult(0, "0"))
                    if (isSupportSteam) {
                        deviceService.sendData(GptOrder.sendQuestionSteamResult(0, "", 2, 0))
                    }
                    return
                }
                val ques = HashMap<String, String>()
                ques["query"] = result
                val first: String?
                val second: String?
                BCEAuthGenerator.getAuthorization(true).apply {
                    first = this.first
                    second = this.second
                }
                // The text is sent under "query". Code 2 means rejected: the device gets the
                // notice or a zero result, a toast shows the same text, and no query starts.
                BceRequestMsg.input(first!!, second!!, ques, object : BaseCallback<String>() {
                    override fun callback(code: Int, reqId: String) {
                        if (code == 2) {
                            if (isSupportSteam) {
                                deviceService.sendData(GptOrder.sendQuestionSteamResult(0, "抱歉，内容涉嫌违规，暂无法展示，请重试!", 2, 0))
                            } else {
                                deviceService.sendData(GptOrder.sendSpeechConversionResult(0, "0"))
                            }
                            ToastUtils.showToast("抱歉，内容涉嫌违规，暂无法展示，请重试!")
                            return
                        } else {
                            // On acceptance the answer flags are reset and the returned id is
                            // kept; output checks send this id, and startQuestion drops every
                            // piece while it is empty.
                            isSafe = true
                            isFirst = true
                            req_Id = reqId

                            if (isSupportSteam) {
                                sendQuestionFrame(0, result)
                            } else {
                                // Non-streaming devices see at most the first 30 characters; for
                                // example, a 45-character question is cut to characters 0 to 29.
                                val question= if (result.length > 30) result.substring(0, 30) else result
                                deviceService.sendData(GptOrder.sendSpeechConversionResult(1, question))
                            }

                            // The prompt is the classify prefix plus the spoken text, with the
                            // cached temporary option's opt appended when there is one;
                            // startQuestion then clears that option.
                            val tempOpt = ChatGptCacheMgr.getTempOpt()
                            if (tempOpt != null && !TextUtils.isEmpty(tempOpt.opt)) {
                                LogUtils.i(TAG, "(classify) :" + createRealQuestion(classify))
                                startQuestion("${createRealQuestion(classify)} $result ${tempOpt.opt}", classify)
                            } else {
                                startQuestion("${createRealQuestion(classify)} $result", classify)
                            }
                        }
                    }
                })
            }
        })
    }

    /**
     * A classify that is not listed gives an empty prefix, so the prompt begins with a space.
     */
    private fun createRealQuestion(classify: ChatGptClassify): String {
        return when (classify) {
            ChatGptClassify.CLASSIFY_SPORT -> StringUtils.getString(R.string.gpt_create_sport_plan)
            ChatGptClassify.CLASSIFY_DIET -> StringUtils.getString(R.string.chat_gpt_health_diet)
            ChatGptClassify.CLASSIFY_VIDEO_SCRIPT -> StringUtils.getString(R.string.chat_gpt_short_video_script)
            ChatGptClassify.CLASSIFY_RED_BOOK -> StringUtils.getString(R.string.chat_gpt_red_book_style)
            ChatGptClassify.CLASSIFY_REPORTS -> StringUtils.getString(R.string.chat_gpt_weekly_daily_week)
            ChatGptClassify.CLASSIFY_COMMERCE -> StringUtils.getString(R.string.chat_gpt_ecommerce)
            ChatGptClassify.CLASSIFY_TITLE -> StringUtils.getString(R.string.chat_gpt_title_home)
            ChatGptClassify.CLASSIFY_TRAVEL -> StringUtils.getString(R.string.chat_gpt_travel)
            ChatGptClassify.CLASSIFY_TIKTOK_SCRIPT -> StringUtils.getString(R.string.chat_gpt_tiktok_script)
            ChatGptClassify.CLASSIFY_INSTAGRAM -> StringUtils.getString(R.string.chat_gpt_instagram_style)
            ChatGptClassify.CLASSIFY_FACEBOOK_WORDS -> StringUtils.getString(R.string.chat_gpt_facebook_ecommerce)
            else -> ""
        }
    }

    // 每收到一次流式发送消息，向设备发送一帧回复
    private val handler = object : Handler(Looper.getMainLooper()) {

        // Normal dispatch runs first, which also runs posted Runnables; only the stream message
        // drives sendSteamFrame, and each frame schedules the next.
        override fun dispatchMessage(msg: Message) {
            super.dispatchMessage(msg)
            if (msg.what == HANDER_MSG_STEAM_SEND) {
                sendSteamFrame()
            }
        }
    }

    /**
     * Echoes the question one character per 100 ms, with the first character also delayed. Index
     * 31 is sent at once with end marker 1 and isMax 1, and the recursion stops, so at most 32
     * characters are sent. A shorter question, such as "abc", sends a, b and c, then an empty end
     * frame when index reaches its length.
     */
    private fun sendQuestionFrame(index: Int, question: String) {
        if (index >= question.length) {
            ServiceManager.getDeviceService().sendData(GptOrder.sendQuestionSteamResult(1, "", 1, 0))
            return
        }
        val data = question[index].toString()
        val isMax = 1.takeIf { index > 30 } ?: 0
        if (isMax == 1) {
            LogUtils.i(TAG, "sendQuestionFrame is max")
            ServiceManager.getDeviceService().sendData(GptOrder.sendQuestionSteamResult(1, data, 1, isMax))
            return
        }
        handler.postDelayed({
            ServiceManager.getDeviceService().sendData(GptOrder.sendQuestionSteamResult(1, data, 0, isMax))
            sendQuestionFrame(index + 1, question)
        }, 100)
    }


    /**
     * Id from the input check, sent with each output check.
     */
    internal var req_Id: String = ""

    /**
     * Refused while a query runs. Otherwise the stream state is reset, a new entity holding the
     * question is saved, listeners are told with code 9527, and the query starts. The callback
     * handles 0 as a piece, 1 as completion and -1 as failure, and forwards every code to the
     * listeners afterwards.
     */
    fun startQuestion(question: String, classify: ChatGptClassify) {
        LogUtils.i(TAG, "sendQuestion start")
        //检测当前是否正在问答
        if (WeikeChatGpt.isWorking()) {
            LogUtils.w(TAG, "handlerRecord  running ")
            if (isSupportSteam) {
                ServiceManager.getDeviceService().sendData(GptOrder.sendQuestionSteamResult(0xFF, "", 0, 0))
            } else {
                ServiceManager.getDeviceService().sendData(GptOrder.sendSpeechConversionResult(0, "0"))
            }
            return
        }
        ChatGptCacheMgr.clearTempOpt()

        // Cleared before the query starts, so frames from the previous answer are not sent again;
        // currIndex 0 restarts at the new buffer's first character.
        tempBuffer.clear()
        currIndex = 0
        isSendEnd = false
        steamFinish = false
        val entity = ChatGptEntity(ChatGptEntity.generateId(), classify, question, question)
        ChatGptCacheMgr.saveLastEntity(entity)
        sendEvent(classify, 9527, "")
        // Local to this query; it collects pieces until a batch is flushed.
        val buffer = StringBuffer()
        WeikeChatGpt.startQuery(question, object : BaseCallback<String>() {
            override fun callback(code: Int, result: String) {
                when (code) {
                    0 -> {
                        // Pieces that arrive before a request id exists are dropped, and isFirst
                        // stays true.
                        if (TextUtils.isEmpty(req_Id)) {
                            isFirst = true
                            return
                        }
                        // After a rejection, every later piece is discarded.
                        if (!isSafe) {
                            buffer.setLength(0)
                            return
                        }
                        buffer.append(result)
                        LogUtils.i(TAG, "length: $buffer   ${buffer.length}")
                        // Example: pieces of 20, 20 and 15 characters flush once the total reaches
                        // 55. isFirst then becomes false, so later output checks send 2 instead of
                        // 1.
                        if (buffer.length >= 50) {
                            bdAceOutput(buffer.toString(), entity, false)
                            buffer.setLength(0)
                            isFirst = false
                        }
                    }

                    1 -> {
                        // Leftover text is flushed as the final batch with hasEnd true, and its
                        // moderation result ends the stream. With an empty buffer, the end is
                        // posted to the main looper, so it runs after moderation results already
                        // posted there; it then sets isSendEnd and restarts frame sending if no
                        // frame is pending.
                        if (!TextUtils.isEmpty(buffer)) {
                            bdAceOutput(buffer.toString(), entity, true)
                        } else {
                            if (isSupportSteam) {
                                handler.post {
                                    if (isSafe) {
                                        isSendEnd = true
                                        if (!handler.hasMessages(HANDER_MSG_STEAM_SEND)) {
                                            handler.sendEmptyMessage(HANDER_MSG_STEAM_SEND)
                                        }
                                    }
                                }
                            }
                            // A flushed batch sends the answer once approved; only an answer
                            // that never filled a batch is ended here.
                            if (isFirst) {
                                sendEndReply(entity.answer ?: "")
                            }
                            entity.isComplete = true
                            ChatGptCacheMgr.saveLastEntity(entity)
                        }
                    }

                    -1 -> {
                        if (isSupportSteam) {
                            // On failure, streaming devices get the answer saved as "-1" and an
                            // error frame.
                            entity.answer = "-1"
                            ChatGptCacheMgr.saveLastEntity(entity)
                            ServiceManager.getDeviceService().sendData(GptOrder.sendChatGptSteamResult(0, "", 1, 0))
                        } else {
                            ServiceManager.getDeviceService().sendData(GptOrder.sendChatGptResult(0, "0"))
                        }
                    }

                }
                sendEvent(classify, code, result)
            }
        })
    }

    /**
     * Index of the next tempBuffer character to send.
     */
    @Volatile
    private var currIndex = 0

    /**
     * True once no more text will be added; end frames are sent only after the sender has caught
     * up and this flag is set.
     */
    @Volatile
    internal var isSendEnd = false

    /**
     * Approved text waiting for the stream, capped at 300 characters and cleared for each
     * question.
     */
    private val tempBuffer by lazy { StringBuilder() }

    /**
     * Text beyond the cap is dropped. For example, with 290 characters already buffered, a
     * 25-character batch adds only its first 10. The frame chain is started only when no frame
     * message is pending, because the chain schedules itself.
     */
    private fun sendSteamReply(result: String) {
        if (tempBuffer.length >= 300) {
            return
        }
        if (tempBuffer.length + result.length > 300) {
            tempBuffer.append(result.substring(0, 300 - tempBuffer.length))
        } else {
            tempBuffer.append(result)
        }
        if (handler.hasMessages(HANDER_MSG_STEAM_SEND)) {
            return
        }
        handler.sendEmptyMessage(HANDER_MSG_STEAM_SEND)
    }

    /**
     * Sends one character per call, 100 ms apart. Once caught up with isSendEnd set, it sends end
     * frames with 1 and then 2, whose last value is 1 when 300 characters were sent, and sets
     * steamFinish. If isSendEnd is not set, the chain stops until sendSteamReply or the completion
     * path restarts it.
     */
    private fun sendSteamFrame() {
        if (tempBuffer.isEmpty()) {
            return
        }
        if (steamFinish) {
            return
        }
        LogUtils.i(TAG, "currIndex: $currIndex  len: ${tempBuffer.length} isSendEnd: $isSendEnd   ")
        if (currIndex >= tempBuffer.length) {
            if (isSendEnd) {
                steamFinish = true
                ServiceManager.getDeviceService()
                    .sendData(GptOrder.sendChatGptSteamResult(1, "", 1, if (currIndex >= 300) 1 else 0))
                ServiceManager.getDeviceService()
                    .sendData(GptOrder.sendChatGptSteamResult(1, "", 2, if (currIndex >= 300) 1 else 0))
            }
            return
        }
        val data = tempBuffer[currIndex].toString()
        ServiceManager.getDeviceService().sendData(GptOrder.sendChatGptSteamResult(1, data, 0, 0))
        currIndex++
        handler.sendEmptyMessageDelayed(HANDER_MSG_STEAM_SEND, 100)
    }

    /**
     * Used only for non-streaming devices; the text is cut to 300 characters and then trimmed, so
     * it may be shorter than that.
     */
    private fun sendEndReply(result: String) {
        if (isSupportSteam) {
            return
        }
        var data = result
        if (data.length > 300) {
            data = data.substring(0, 300)
        }
        ServiceManager.getDeviceService().sendData(GptOrder.sendChatGptResult(1, data.trim()))
    }

    /**
     * Sends one batch for output moderation, with 1 for the first batch and 2 after that, plus
     * req_Id. Code 1 approves: the batch is appended to the answer and saved. Code 2 rejects:
     * isSafe becomes false, so later pieces are dropped, and the device gets an error.
     */
    private fun bdAceOutput(str: String, entity: ChatGptEntity, hasEnd: Boolean) {
        val first: String?
        val second: String?
        val authorization = BCEAuthGenerator.getAuthorization(false)
        first = authorization.first
        second = authorization.second
        // The sequence number is taken before the request is sent, so handleInOrder can put
        // results back into send order.
        val index = sentOutputs++
        BceRequestMsg.output(
            str, first!!, second!!, (if (isFirst) {
                1
            } else {
                2
            }), req_Id, object : BaseCallback<String>() {
                override fun callback(code: Int, T: String) {
                    // Moderation results are handled on the main looper, so the answer, the stream
                    // buffer and the send flags are changed from the same thread that sends the
                    // frames, and in the order the batches were sent.
                    handleInOrder(index) {
                        LogUtils.i(TAG, "code: $code, T: $T")
                        when (code) {
                            1 -> {
                                if (entity.answer == null) {
                                    entity.answer = str
                                } else {
                                    entity.answer += str
                                }
                                ChatGptCacheMgr.saveLastEntity(entity)
                                if (isSupportSteam) {
                                    // With streaming, the batch flushed on completion sets
                                    // isSendEnd and marks the entity complete; a later batch never
                                    // clears it. Without streaming, every approved batch sends the
                                    // whole answer so far, truncated, as a final result.
                                    isSendEnd = isSendEnd || hasEnd
                                    if (hasEnd) {
                                        entity.isComplete = true
                                        ChatGptCacheMgr.saveLastEntity(entity)
                                    }
                                    sendSteamReply(str)
                                } else {
                                    isSendEnd = true
                                    sendEndReply(entity.answer ?: "")
                                    entity.isComplete = true
                                    ChatGptCacheMgr.saveLastEntity(entity)
                                }
                            }

                            2 -> {
                                // The notice is added to the stream buffer like approved text and
                                // counts toward the 300-character cap.
                                sendSteamReply("抱歉，以下内容涉嫌违规，暂无法展示，请重试!")
                                isSafe = false
                                if (isSupportSteam) {
                                    ServiceManager.getDeviceService()
                                        .sendData(GptOrder.sendChatGptSteamResult(0, "", 1, 0))
                                } else {
                                    ServiceManager.getDeviceService().sendData(GptOrder.sendChatGptResult(0, "0"))
                                }
                            }

                            else -> {
                            }
                        }
                    }
                }
            })
    }

    // Batches are numbered as they are sent for moderation; a batch whose check comes back early is
    // held here until every batch before it is handled, so the answer reads in order.
    private var sentOutputs = 0
    /**
     * Number of the next batch whose result may run; results that arrive early wait in heldOutputs
     * until this counter reaches them.
     */
    private var handledOutputs = 0
    private val heldOutputs = HashMap<Int, () -> Unit>()

    /**
     * All counter and map access runs on the main looper. For example, if batch 1's result arrives
     * before batch 0's, it waits; when batch 0's result arrives, both run in order 0 then 1, and
     * handledOutputs becomes 2.
     */
    private fun handleInOrder(index: Int, handle: () -> Unit) {
        handler.post {
            heldOutputs[index] = handle
            while (heldOutputs.containsKey(handledOutputs)) {
                heldOutputs.remove(handledOutputs++)!!()
            }
        }
    }

    /**
     * Stays true until the first batch is flushed; it chooses 1 or 2 for the output check, and
     * whether completion sends the end reply.
     */
    internal var isFirst = true
    /**
     * Cleared by a rejected output check; while it is false, later pieces and the empty-buffer end
     * handling are skipped.
     */
    internal var isSafe = true

    private const val HANDER_MSG_STEAM_SEND = 1

    /**
     * The listener is looked up again inside the posted block, so one that is unregistered before
     * the block runs is not called.
     */
    fun sendEvent(classify: ChatGptClassify, code: Int, str: String) {
        if (callbackMap.containsKey(classify)) {
            handler.post {
                callbackMap[classify]?.callback(code, str)
            }
        }
    }

    fun register(classify: ChatGptClassify, callback: BaseCallback<String>) {
        if (callbackMap.containsKey(classify)) {
            return
        }
        callbackMap[classify] = callback
    }

    fun unregister(classify: ChatGptClassify) {
        callbackMap.remove(classify)
    }
}
