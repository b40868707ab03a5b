/*
 * Runs a health-topic chat screen. Questions come from template items, typed text or recorded
 * speech, and every one goes through startQuestion. That method runs an input content check and,
 * only when it passes, calls checkInputNormal, which streams the answer into the last entry of
 * chatList. When a request id exists, streamed chunks are batched into groups of at least 50
 * characters and sent through bdAceOutput, and a batch is shown only after that check approves it.
 * A finished answer has its start sent to a remote language detector, and the returned code is
 * stored on the entity for text-to-speech playback. Device-pushed answers arrive through
 * deviceCallback, and reminders are kept in step with ChatGptCacheMgr notes.
 */
package lenovo.sport.module.gpt.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ThreadUtils
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.SimpleTimeZone
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lenovo.sport.common.baidu.BCEAuthGenerator
import lenovo.sport.common.baidu.BceRequestMsg
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.base.SimpleCallback
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.permissions.PermissionsManager
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.common.storage.DeviceSettingDao
import lenovo.sport.common.utils.RxTimerUtil
import lenovo.sport.common.utils.ShareUtils
import lenovo.sport.common.utils.SignatureUtils
import lenovo.sport.common.utils.ToastUtils
import lenovo.sport.commonui.MyTitleBar
import lenovo.sport.commonui.dialog.CommonTipDialog
import lenovo.sport.commonui.utils.HideKeyboardUtils
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.commonui.viewHolder.LinearItemDecoration
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.api.AsrCallback
import lenovo.sport.commponent.module.chatGpt.ChatGptClassify
import lenovo.sport.commponent.module.tts.RecordAudioUtil
import lenovo.sport.module.gpt.R
import lenovo.sport.module.gpt.adapter.ChatAdapter
import lenovo.sport.module.gpt.adapter.ChatTemplateAdapter
import lenovo.sport.module.gpt.baidu.WeikeChatGpt
import lenovo.sport.module.gpt.databinding.ActivityHealthChatBinding
import lenovo.sport.module.gpt.entity.ChatGptEntity
import lenovo.sport.module.gpt.utils.ChatDeviceHelper
import lenovo.sport.module.gpt.utils.ChatGptCacheMgr
import lenovo.sport.module.gpt.utils.TQHelper
import lenovo.sport.module.gpt.view.RemindTimeDialog

/**
 * The fields below are shared by the input handlers, the streaming callback and bdAceOutput.
 * chatList is the list given to the adapter through setList, so code that touches chatList.last()
 * is working on the entry currently being answered or played.
 */
class HealthChatActivity : BaseActivity<BaseViewModel, ActivityHealthChatBinding>() {

    /**
     * The last visible window height seen by possiblyResizeChildOfContent. It starts at 0, so the
     * first layout pass with a nonzero height counts as a change.
     */
    private var usableHeightPrevious: Int = 0
    /**
     * Holds the visible height while the keyboard is judged to be shown, and the full window
     * height otherwise.
     */
    private var mWindowHeight: Int = 0
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Recorded on ACTION_DOWN and checked again on ACTION_UP, so releasing after a press without
     * permission does nothing.
     */
    private var havePermissions: Boolean = false
    private val chatAdapter: ChatAdapter = ChatAdapter()
    private val templateAdapter: ChatTemplateAdapter = ChatTemplateAdapter()
    private val chatList = mutableListOf<ChatGptEntity>()
    /**
     * Press time in milliseconds, used to enforce the one-second minimum recording length.
     */
    private var recordShortTime: Long = 0
    /**
     * Set when the countdown has already forced the release, so the user's later real ACTION_UP is
     * ignored once.
     */
    private var isTimeout = false
    private val timerUtil = RxTimerUtil()
    /**
     * The request id returned by the input check. When it is not empty, streamed chunks are routed
     * through the output check instead of being shown directly.
     */
    private var req_Id: String = ""
    /**
     * Stays true until the first batch of an answer has been sent to the output check, and selects
     * stage 1 or stage 2 in bdAceOutput.
     */
    private var isFirst = true
    /**
     * Cleared when the output check flags a batch; after that, every remaining chunk of the same
     * answer is discarded.
     */
    private var isSafe = true

    override fun initViews() {
        setStatusBarColor(false)
        // Subscribes to device-pushed answers for the health classify. onDestroy unregisters the
        // same key.
        ChatDeviceHelper.register(ChatGptClassify.CLASSIFY_HEALTH, deviceCallback)
        mBinding.qtTitle.setPadding(0, 0, 0, 0)
        mBinding.qtTitle.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finish()
            }

            override fun onClickMenu() {
                // Opens the collect screen for a result; a RESULT_OK return rereads the reminders
                // through the launch callback.
                launch.launch(
                    Intent(
                        context,
                        CollectActivity::class.java
                    )
                )
            }
        })
        initTemplate()
        initContent()
        initInputView()
        // Fires on every layout pass. possiblyResizeChildOfContent ignores any pass where the
        // visible height has not changed.
        mBinding.healthChatLayout.viewTreeObserver.addOnGlobalLayoutListener {
            possiblyResizeChildOfContent()
        }
        mWindowHeight = UIHelper.getWindowHeight(context)
    }

    private fun initTemplate() {
        mBinding.rvTemplateQuestion.layoutManager = LinearLayoutManager(context)
        mBinding.rvTemplateQuestion.addItemDecoration(LinearItemDecoration(UIHelper.dp2px(12f)))
        mBinding.rvTemplateQuestion.adapter = templateAdapter
        // Shows the initial template set; the refresh button replaces it with a set chosen for the
        // current locale.
        templateAdapter.setList(TQHelper.getHealthList())
        templateAdapter.setOnItemClickListener { _, _, position ->
            startQuestion(templateAdapter.data[position].content)
        }

        mBinding.tvRefreshTemplate.setOnClickListener {
            templateAdapter.setList(TQHelper.refreshHealth(Locale.getDefault()))
        }
    }

    private fun initContent() {

        // 设置RecyclerView
        mBinding.qtGptRv.layoutManager = LinearLayoutManager(context)
        mBinding.qtGptRv.adapter = this.chatAdapter
        // A single child-click listener that dispatches on the clicked view id.
        chatAdapter.setOnItemChildClickListener(OnItemChildClickListener { _, view, position ->
            val item = chatAdapter.getItem(position)
            when (view.id) {
                R.id.item_chat_gpt_remind -> {
                    switchRemind(position, item)
                }

                R.id.item_chat_gpt_share -> {
                    ShareUtils.shareTextUrl(context, "", item.answer)
                }

                R.id.item_chat_user_again -> {
                    // Resends the question of the last entry. That entry is removed first so
                    // checkInputNormal appends a fresh one in its place.
                    val question = chatList.last().question
                    chatList.removeAt(chatList.lastIndex) // 取最后
                    startQuestion(question)
                }

                R.id.iv_chat_gpt_play -> {
                    // Tapping a playing row stops playback locally. Otherwise playback starts, and
                    // the row is only marked playing once handlerTtsPlay receives code 0 with this
                    // id.
                    if (item.isPlaying) {
                        ServiceManager.getTtsService().releaseTextSocket()
                        item.isPlaying = false
                        chatAdapter.notifyDataSetChanged()
                        return@OnItemChildClickListener
                    } else {
                        val ttsService = ServiceManager.getTtsService()
                        // The entity id, as a string, is the tag that comes back in
                        // ttsPlayCallback and is used to find the row to mark as playing.
                        ttsService.playTextSocket(
                            item.answer!!,
                            item.languageCode,
                            item.id.toString(),
                            ttsPlayCallback
                        )
                    }
                }
            }
        })

        // 获取数据，用于本地更新
        initLastData()

    }

    private fun initLastData() {
        // 先添加缓存里最后一个，然后更新走全局逻辑
        val lastEntity = ChatGptCacheMgr.getLastEntity(ChatGptClassify.CLASSIFY_HEALTH)
        // An answer of "-1" is the failure marker written by checkInputNormal and deviceCallback.
        // Failed entries and entries with empty answers are not restored.
        if (lastEntity != null && !TextUtils.isEmpty(lastEntity.answer) && lastEntity.answer != "-1") {
            // 有结果界面才显示数据
            // 提醒时间已过期则清除
            if (lastEntity.todoTime < System.currentTimeMillis() / 1000) {
                lastEntity.todoTime = 0
            }
            chatList.add(lastEntity)
            chatAdapter.setList(chatList)
            // 保存的数据也要确保有这个字段
            if (TextUtils.isEmpty(lastEntity.languageCode)) {
                // Restored entries saved without a language code get one detected here, so
                // playback has a code to pass.
                languageDetection(lastEntity.answer)
            }
            refreshRemind()
        }
    }

    /**
     * 点亮待办功能
     */
    private fun switchRemind(position: Int, entity: ChatGptEntity) {
        // isLast is captured at click time, before the dialog opens. Only the last entity is
        // cached, so the cache is rewritten only in that case.
        val isLast = position == chatList.lastIndex
        if (entity.todoTime > 0L) {
            // 删除并刷新页面
            ChatGptCacheMgr.removeNote(entity)
            chatAdapter.notifyItemChanged(position)
            if (isLast) {
                ChatGptCacheMgr.saveLastEntity(entity)
            }
        } else {
            // 弹窗设置待办
            RemindTimeDialog.showDialog(context, entity, object : BaseCallback<Boolean>() {
                override fun callback(code: Int, t: Boolean) {
                    // 状态改变显示待办一栏
                    chatAdapter.notifyItemChanged(position)
                    if (isLast) {
                        ChatGptCacheMgr.saveLastEntity(entity)
                    }
                }
            })
        }
    }

    private fun initInputView() {
        mBinding.chatGptSwitch.tag =
            false// tag为false时,点击键盘(底部按住说话消失),文本框显示；tag为true, 点击麦克风(切换,底部按住说话显示,文本框消失)
        mBinding.chatGptSwitch.setOnClickListener {
            val switch = mBinding.chatGptSwitch.tag == false
            mBinding.chatGptSwitch.setImageResource(if (switch) R.drawable.ic_gpt_mic else R.drawable.ic_gpt_keybord)
            mBinding.qtGptSpeak.visibility = if (switch) View.GONE else View.VISIBLE
            mBinding.qtGptInput.visibility = if (switch) View.VISIBLE else View.GONE
            // The tag is flipped after the views are updated, so each click alternates between the
            // text layout and the hold-to-talk layout.
            mBinding.chatGptSwitch.tag = !(mBinding.chatGptSwitch.tag as Boolean)
        }
        // 文字发送
        mBinding.qtGptSend.setOnClickListener {
            startQuestion(mBinding.qtGptInput.text.toString())
            mBinding.qtGptInput.setText("")
        }
        // 语音框取消
        mBinding.qtVoiceRecord.voiceRecordCenterCancel.setOnClickListener { speakCancel() }
        mBinding.qtVoiceRecord.voiceRecordCancel.setOnClickListener { speakCancel() }
        // 语音发送
        mBinding.qtVoiceRecord.qtVoiceSend.setOnClickListener {
            startQuestion(mBinding.qtVoiceRecord.etVoiceRecord.text.toString())
            mBinding.qtVoiceRecord.etVoiceRecord.setText("")
            // The overlay stops swallowing touches and hides, returning the screen to normal.
            // speakTouch set it to consume touches while recording.
            mBinding.qtBg.setOnTouchListener { _, _ -> false }
            mBinding.qtBg.visibility = View.GONE
        }

        // 语音输入
        mBinding.qtGptSpeak.setOnTouchListener { _, motionEvent ->
            speakTouch(motionEvent.action)
            // Returning true consumes the whole gesture, so ACTION_UP is also delivered here and
            // ends the recording.
            true
        }

    }

    private fun speakCancel() {
        mBinding.qtVoiceRecord.voiceRecordLayout.visibility = View.GONE
        mBinding.inputLayout.visibility = View.VISIBLE
        mBinding.qtBg.setOnTouchListener { _, _ -> false }
        mBinding.qtBg.visibility = View.GONE
    }

    private fun recordCountDown() {
        isTimeout = false
        // The callback value is treated as the seconds remaining. For example, 11 shows 10, 2
        // shows 1, and 1 forces the release, so only the last ten seconds are counted down on
        // screen.
        timerUtil.interval(1, 60) {
            // The simulated release runs while isTimeout is still false, so it stops the recording
            // normally. The flag is set afterward so the user's real release returns early.
            if (it <= 1) {
                speakTouch(MotionEvent.ACTION_UP)
                isTimeout = true
                return@interval
            }
            // 60s只显示10s
            if (it <= 11) {
                mBinding.qtVoiceRecord.etVoiceCountDown.setText(
                    getString(R.string.chat_gpt_record_count_down, it - 1)
                )
            }
        }
    }

    /**
     * On ACTION_DOWN, checks permission, starts the countdown, shows the recording panel and
     * starts recording. On ACTION_UP, rejects presses shorter than one second, skips a release
     * that follows a timeout, and otherwise cancels the timer and stops recording. Other actions
     * are ignored.
     */
    private fun speakTouch(event: Int) {
        if (event == MotionEvent.ACTION_DOWN) {
            recordShortTime = System.currentTimeMillis()
            LogUtils.i(TAG, "speakTouch ACTION_DOWN")
            havePermissions =
                PermissionsManager.checkPermission(Manifest.permission.RECORD_AUDIO)
            // Without permission, the permission is requested and the method returns without
            // recording. onGranted does nothing, so recording starts only on a later press.
            if (!havePermissions) {
                PermissionsManager.queryPermission(object : PermissionsManager.Callback() {
                    override fun onGranted() {

                    }

                    override fun onDenied() {
                        CommonTipDialog.showPermissionsTip(context, null)
                    }
                }, Manifest.permission.RECORD_AUDIO)
                return

            }
            recordCountDown()
            // While recording, the overlay consumes all touches so nothing behind it reacts.
            mBinding.qtBg.setOnTouchListener { _, _ -> true }
            mBinding.qtBg.visibility = View.VISIBLE
            mBinding.qtVoiceRecord.voiceRecordLayout.visibility = View.VISIBLE
            mBinding.qtVoiceRecord.voiceRecordStart.visibility = View.VISIBLE
            mBinding.qtVoiceRecord.etVoiceCountDown.visibility = View.VISIBLE
            mBinding.inputLayout.visibility = View.INVISIBLE
            mBinding.qtVoiceRecord.voiceStateTv.visibility = View.INVISIBLE
            mBinding.qtVoiceRecord.voiceRecording.visibility = View.VISIBLE
            mBinding.qtVoiceRecord.voiceRecording.playAnimation()
            mBinding.qtVoiceRecord.etVoiceRecord.isEnabled = false
            mBinding.qtVoiceRecord.voiceRecordTouchTips.visibility = View.INVISIBLE
            mBinding.qtVoiceRecord.qtVoiceSend.visibility = View.INVISIBLE
            mBinding.qtVoiceRecord.voiceRecordCancel.visibility = View.INVISIBLE
            mBinding.qtVoiceRecord.voiceRecordCenterCancel.visibility = View.VISIBLE
            val layoutParams =
                mBinding.qtVoiceRecord.voiceRecordCenterCancel.layoutParams as ViewGroup.MarginLayoutParams
            // The cancel button sits 26dp above the bottom during recording and is moved to 66dp
            // after release.
            layoutParams.bottomMargin = UIHelper.dp2px(26f)
            mBinding.qtVoiceRecord.voiceRecordCenterCancel.layoutParams = layoutParams
            startRecord()

        } else if (event == MotionEvent.ACTION_UP) {
            LogUtils.i(TAG, "speakTouch ACTION_UP $isTimeout")
            if (!havePermissions) {
                return
            }
            // Example: a press at time t released at t plus 800 ms is too short. The panel closes
            // and resetRecord discards the audio.
            if (System.currentTimeMillis() - recordShortTime < 1000L) {
                // 按住时间不足1秒，提示说话时间太短
                LogUtils.i(TAG, "1111")
                mBinding.qtVoiceRecord.voiceRecordLayout.visibility = View.GONE
                mBinding.inputLayout.visibility = View.VISIBLE
                mBinding.qtBg.setOnTouchListener { _, _ -> false }
                mBinding.qtBg.visibility = View.GONE
                mBinding.qtVoiceRecord.voiceStateTv.visibility = View.GONE
                ToastUtils.showToast(getString(R.string.chat_gpt_short_speak))
                RecordAudioUtil.resetRecord()
                return
            }
            // The timeout already ran the normal release through the simulated ACTION_UP. The flag
            // is cleared so the next press starts clean.
            if (isTimeout) {
                isTimeout = false
                return
            }
            timerUtil.cancel()
            mBinding.qtVoiceRecord.voiceRecordStart.visibility = View.GONE
            val layoutParams =
                mBinding.qtVoiceRecord.voiceRecordCenterCancel.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.bottomMargin = UIHelper.dp2px(66f)
            mBinding.qtVoiceRecord.voiceRecordCenterCancel.layoutParams = layoutParams
            mBinding.qtVoiceRecord.etVoiceCountDown.visibility = View.GONE
            mBinding.qtVoiceRecord.etVoiceCountDown.setText("")
            mBinding.qtVoiceRecord.etVoiceRecord.clearFocus()
            mBinding.qtVoiceRecord.voiceStateTv.visibility = View.VISIBLE
            // Stops the recording. Recognition was started by startRecord's success callback and
            // reports through startAsr.
            RecordAudioUtil.stopRecord()
        }
    }

    private fun startRecord() {
        mBinding.qtVoiceRecord.etVoiceRecord.setText("")
        // The callback reports whether recording started. Recognition begins only on success.
        RecordAudioUtil.startRecord(
            7, context, object : BaseCallback<Boolean>() {
                override fun callback(code: Int, isSuccess: Boolean) {
                    if (!isSuccess) {
                        LogUtils.i(TAG, "handlerRecord record audio fail")
                        return
                    }
                    startAsr()
                }
            }
        )
    }

    private fun startAsr() {
        // The recognition language comes from the settings of the last connected device.
        val deviceSettingModel =
            DeviceSettingDao.getDeviceSettingModel(DeviceDao.getLastDeviceMac())
        val language = deviceSettingModel.language
        val ttsService = ServiceManager.getTtsService()
        ttsService.startRecognition(language, object : AsrCallback {
            override fun onProcess(text: String) {}
            override fun onComplete(content: String) {
                // Results are posted to the main looper because the handlers update views.
                handler.post { setTtsSuccessText(content) }
            }

            override fun onFail(code: Int, msg: String) {
                LogUtils.w(TAG, "onFail")
                handler.post { setTtsFailText() }

            }

        })
    }


    private fun setTtsFailText() {
        mBinding.qtVoiceRecord.voiceRecording.pauseAnimation()
        mBinding.qtVoiceRecord.voiceRecording.visibility = View.GONE
        mBinding.qtVoiceRecord.voiceStateTv.visibility = View.GONE
        mBinding.qtVoiceRecord.etVoiceRecord.isEnabled = false
        mBinding.qtVoiceRecord.etVoiceRecord.gravity = Gravity.CENTER
        mBinding.qtVoiceRecord.etVoiceRecord.setText(
            getString(R.string.chat_gpt_network_err)
        )
        mBinding.qtVoiceRecord.voiceRecordTouchTips.visibility = View.INVISIBLE
    }


    /**
     * An empty result shows the recognize prompt with the field disabled. A non-empty result shows
     * editable text with send and cancel buttons, so the user can correct it before qtVoiceSend
     * submits it.
     */
    private fun setTtsSuccessText(content: String) {
        var tempText = content
        mBinding.qtVoiceRecord.voiceRecording.pauseAnimation()
        mBinding.qtVoiceRecord.voiceRecording.visibility = View.GONE
        mBinding.qtVoiceRecord.voiceStateTv.visibility = View.GONE
        if (TextUtils.isEmpty(tempText)) {
            mBinding.qtVoiceRecord.etVoiceRecord.gravity = Gravity.CENTER
            mBinding.qtVoiceRecord.etVoiceRecord.isEnabled = false
            tempText =
                getString(R.string.chat_gpt_recognize_content)
        } else {
            mBinding.qtVoiceRecord.etVoiceRecord.gravity = Gravity.NO_GRAVITY
            mBinding.qtVoiceRecord.qtVoiceSend.visibility = View.VISIBLE
            mBinding.qtVoiceRecord.voiceRecordCancel.visibility = View.VISIBLE
            mBinding.qtVoiceRecord.voiceRecordCenterCancel.visibility = View.INVISIBLE
            mBinding.qtVoiceRecord.voiceRecordTouchTips.visibility = View.VISIBLE
            mBinding.qtVoiceRecord.etVoiceRecord.isEnabled = true
        }
        mBinding.qtVoiceRecord.etVoiceRecord.setText(tempText)
    }


    /**
     * 语言识别，适合发给硬件的语言,只会截取20字文本
     */
    private fun languageDetection(text: String?) {
        if (TextUtils.isEmpty(text)) {
            LogUtils.w(TAG, "languageDetection text isEmpty")
            // The last row is still redrawn, so it shows its completed state without a language
            // code.
            chatAdapter.notifyItemChanged(chatList.lastIndex)
            return
        }
        // Example: a 30-character answer is cut to its first 20 characters, then newlines are
        // removed, so the text sent can be shorter than 20.
        val replace = (if (text!!.length > 20) text.subSequence(0, 20).toString() else text).replace("\n","")
        startLanguageDetection(replace)
    }

    private fun startQuestion(question: String) {
        closeSendDialog()
        // The pattern matches the empty string and strings made only of spaces, and both are
        // rejected with a toast. Tabs and newlines do not match it.
        if (question.matches("^ *$".toRegex())) {
            ToastUtils.showToast(getString(R.string.send_tips_empty_1))
            return
        }
        if (TextUtils.isEmpty(question)) {
            return
        }
        // Only one query can run at a time; a second send while one is streaming is refused with a
        // toast.
        if (WeikeChatGpt.isWorking()) {
            LogUtils.i(TAG, "isWorking true")
            ToastUtils.showToast(getString(R.string.send_content_loading))
            return
        }
        closeSendDialog()

// 请求接入内容安全第一个接口
        val map = HashMap<String, String>()
        map["query"] = question
        // true selects the credentials for the input check; bdAceOutput passes false for the
        // output check.
        val auth = BCEAuthGenerator.getAuthorization(true)
        val ak = auth.first
        val sk = auth.second
        BceRequestMsg.input(
            ak,
            sk,
            map,
            object : BaseCallback<String>() {
                override fun callback(code: Int, reqId: String) {
                    // Code 2 means the question was flagged, and nothing is added to the list. Any
                    // other code stores the request id and resets isSafe and isFirst for the new
                    // answer before querying.
                    if (code == 2) {
                        ToastUtils.showToast("抱歉，内容涉嫌违规，暂无法展示，请重试!")
                    } else {
                        isSafe = true
                        isFirst = true
                        req_Id = reqId
                        checkInputNormal(question)
                    }
                }
            }
        )


    }

    /**
     * Appends the user's entry and starts the streaming query. The callback codes mean failure
     * (-1), a text chunk (0), or completion (any other value).
     */
    private fun checkInputNormal(question: String) {
        mBinding.llTemplate.visibility = View.GONE
        mBinding.qtVoiceRecord.voiceRecordLayout.visibility = View.GONE
        mBinding.inputLayout.visibility = View.VISIBLE
        // 用户提问
        val entity = ChatGptEntity(
            ChatGptEntity.generateId(),
            ChatGptClassify.CLASSIFY_HEALTH,
            question,
            question,
        )
        chatList.add(entity)
        chatAdapter.setList(chatList)
        scrollToBottom()
        // Buffers chunks for the output check. It is local to this query, so a new question starts
        // with an empty buffer.
        var sb = StringBuffer()
        WeikeChatGpt.startQuery(question, object : BaseCallback<String>() {

            override fun callback(code: Int, content: String) {
                when (code) {
                    -1 -> {
                        chatList.last().answer = "-1"
                        chatAdapter.notifyItemChanged(chatList.lastIndex)
                        ChatGptCacheMgr.saveLastEntity(chatList.last())
                        return
                    }

                    0 -> {
                        // With no request id there is no output check, and each chunk is shown as
                        // soon as it arrives.
                        if (TextUtils.isEmpty(req_Id)) {
                            isFirst = true
                            showGptReplySteam(content)
                            return
                        } else {
                            if (!isSafe) {
                                sb.setLength(0)
                                return
                            } else {
                                sb.append(content)
                                LogUtils.i(TAG, "length: $sb   ${sb.length}")
                                // Example: chunks of 20, 20 and 15 characters reach 55 on the
                                // third one, so all 55 go out as one batch and the buffer is
                                // cleared. The text appears only when bdAceOutput gets code 1.
                                if (sb.length >= 50) { //每50字输入接口一次
                                    val text = sb.toString()
                                    bdAceOutput(text)
                                    sb.setLength(0)
                                    isFirst = false
                                }
                            }
                        }

                    }

                    else -> {
                        // Completion marks the entry complete, starts language detection on the
                        // full answer, and caches the entry.
                        chatList.last().isComplete = true
                        languageDetection(chatList.last().answer)
                        ChatGptCacheMgr.saveLastEntity(chatList.last())
                    }
                }
                scrollToBottom()
            }
        })
        // The user's entry is cached at once, before any answer arrives. Later saves overwrite it
        // with the answered state.
        ChatGptCacheMgr.saveLastEntity(entity)

    }

    /**
     * Appends one chunk to the last entry. The first chunk sets the answer and redraws the row;
     * later chunks are concatenated and refreshed through refreshLastText.
     */
    private fun showGptReplySteam(replyContent: String) {
        if (CollectionUtils.isEmpty(chatList)) {
            // 没有数据不显示
            LogUtils.i(TAG, "showGptReplySteam  list is null ")
            return
        }
        if (TextUtils.isEmpty(replyContent)) {
            LogUtils.i(TAG, "showGptReplySteam  replyContent isEmpty ")
            return
        }
        val entity = chatList.last()
        if (entity.answer == null) {
            entity.answer = replyContent
            chatAdapter.notifyItemChanged(chatList.lastIndex)
        } else {
            entity.answer = entity.answer + replyContent
            // 流无法做到全量更新
            chatAdapter.refreshLastText()
        }
    }

    internal fun scrollToBottom() {
        // The 50 ms delay lets the new content be laid out before scrolling by the content height.
        mBinding.healthChatLayout.postDelayed({
            mBinding.healthChatLayout.smoothScrollBy(0,mBinding.healthChatContentLayout.height)
        },50)
    }

    private fun refreshRemind() {
        val notes = ChatGptCacheMgr.getNotes()
        // 先关闭已有的
        chatList.forEach {
            it.todoTime = 0L
        }
        notes?.let {
            // 刷新展示
            it.forEach { noteEntity ->
                val gptEntity = chatList.find { gptEntity -> noteEntity.id == gptEntity.id }
                gptEntity?.let { chat ->
                    chat.todoTime = noteEntity.todoTime
                }
            }
        }
        chatAdapter.notifyDataSetChanged()
    }


    private val launch: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // 移除已提醒的
                refreshRemind()
            }
        }

    // 监听键盘的弹出和隐藏
    private fun possiblyResizeChildOfContent() {
        val usableHeightNow = computeUsableHeight()
        if (usableHeightNow != usableHeightPrevious) {
            val rootView = mBinding.healthChatLayout.rootView
            val heightDifference = rootView.height - usableHeightNow
            // A visible area shorter than the root by more than a quarter is treated as the
            // keyboard being shown. Example: a root of 2000 and a visible height of 1200 give a
            // difference of 800, which is more than 500.
            if (heightDifference > rootView.height / 4) {
                mWindowHeight = usableHeightNow
            } else {
                mWindowHeight = UIHelper.getWindowHeight(context)
            }
            scrollToBottom()
            mBinding.healthChatLayout.requestLayout()
            usableHeightPrevious = usableHeightNow
        }
    }

    private fun computeUsableHeight(): Int {
        val r = Rect()
        mBinding.healthChatLayout.getWindowVisibleDisplayFrame(r)
        // The height of the visible window frame, which shrinks when the keyboard covers part of
        // the window.
        return r.bottom - r.top
    }

    override fun dispatchTouchEvent(me: MotionEvent): Boolean {
        if (me.action == MotionEvent.ACTION_DOWN) { // 获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
            val v = (context as? Activity)?.currentFocus
            // Checked only on ACTION_DOWN. The helper decides, from the focused view and the
            // touch, whether the keyboard should close.
            if (HideKeyboardUtils.isShouldHideKeyboard(
                    v,
                    me
                )
            ) {
                HideKeyboardUtils.hideKeyboard(this, v?.windowToken)
            }

        }
        return super.dispatchTouchEvent(me)
    }

    private val ttsPlayCallback = object : SimpleCallback<String>(this) {
        override fun onCallback(code: Int, t: String) {
            // The result may arrive on another thread, so handling is posted to the main handler.
            ThreadUtils.getMainHandler().post { handlerTtsPlay(code, t) }
        }
    }

    private fun handlerTtsPlay(code: Int, tag: String?) {
        val data = chatAdapter.data
        // Every flag is cleared first, so at most one row shows as playing. A nonzero code only
        // redraws the list with none playing.
        data.forEach { it.isPlaying = false }
        if (code != 0) {
            chatAdapter.notifyDataSetChanged()
        } else {
            data.forEach { it.isPlaying = false }
            // A tag that matches no row returns without redrawing.
            val entity = data.find { tag == it.id.toString() } ?: return
            entity.isPlaying = true
            chatAdapter.notifyDataSetChanged()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown, releases the playback connection and drops the device subscription
        // registered in initViews.
        timerUtil.cancel()
        // 断开播放
        ServiceManager.getTtsService().releaseTextSocket()
        ChatDeviceHelper.unregister(ChatGptClassify.CLASSIFY_HEALTH)
    }

    private fun closeSendDialog() {
        // Closes the voice panel only if it is open, and restores the text input row.
        if (mBinding.qtVoiceRecord.voiceRecordLayout.visibility == View.VISIBLE) {
            mBinding.qtVoiceRecord.voiceRecordLayout.visibility = View.GONE
            mBinding.inputLayout.visibility = View.VISIBLE
        }
    }

    private val deviceCallback = object : BaseCallback<String>() {
        override fun callback(code: Int, content: String) {
            // 添加一个没有的到列表
            val entity = chatList.lastOrNull()
            // Device answers are read through the cache. If the last list item is not the cached
            // last entity, that entity is appended so the following chunks go to it.
            val lastEntity = ChatGptCacheMgr.getLastEntity(ChatGptClassify.CLASSIFY_HEALTH)!!
            if (entity == null || entity.id != lastEntity.id) {
                chatList.add(lastEntity)
                chatAdapter.setList(chatList)
            }
            // The codes here differ from checkInputNormal: 1 completes the answer, and any code
            // not listed only scrolls.
            when (code) {
                0 -> {
                    showGptReplySteam(content)
                }

                1 -> {
                    chatList.last().isComplete = true
                    languageDetection(chatList.last().answer)
                }

                -1 -> {
                    chatList.last().answer = "-1"
                    chatAdapter.notifyItemChanged(chatList.lastIndex)
                }
            }
            scrollToBottom()
        }
    }

    /**
     * 这里语言识别使用阿里云,这里先做硬编码
     */
    private fun startLanguageDetection(text: String) {
        // Collects the request parameters, signs them, and builds the query string that includes
        // the signature.
        val data = HashMap<String, String>()
        data["Format"] = "JSON"
        data["Version"] = "2018-10-12"
        data["AccessKeyId"] = "YOUR_ACCESS_KEY_ID"
        data["SignatureMethod"] = "HMAC-SHA1"
        data["Timestamp"] = toUTCString(Date())
        data["SignatureVersion"] = "1.0"
        data["SignatureNonce"] = UUID.randomUUID().toString()
        data["Action"] = "GetDetectLanguage"
        data["SourceText"] = text
        try {
            // If signing fails, no request is sent and the last row is redrawn without a language
            // code.
            val signature = SignatureUtils.generate("GET", data, "YOUR_ACCESS_KEY_SECRET")
            data["Signature"] = signature
        } catch (e: Exception) {
            LogUtils.i(TAG, "startLanguageDetection signature generation fail")
            chatAdapter.notifyItemChanged(chatList.lastIndex)
            return
        }
        // Builds the query string, signature included, from the sorted and encoded parameters.
        val signature = generateSignature(data)
        val url = "https://mt.aliyuncs.com/?" + signature
        LogUtils.i(TAG, "url $url")
        // The request runs on the IO dispatcher, and the result is applied on Main because it
        // touches the list and the adapter.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val result =
                    RetrofitManager.getInstance().apiBaiduGpt.getDetectLanguage(url)
                LogUtils.i(TAG, "startLanguageDetection result $result")
                withContext(Dispatchers.Main) {
                    if (TextUtils.isEmpty(result.DetectedLanguage)) {
                        LogUtils.i(TAG, "startLanguageDetection fail ")
                        chatAdapter.notifyItemChanged(chatList.lastIndex)
                        return@withContext
                    }
                    LogUtils.i(TAG, "startLanguageDetection ${result.DetectedLanguage}")
                    // The code is stored on whatever entry is last when the result arrives, then
                    // cached.
                    chatList.last().languageCode = result.DetectedLanguage
                    chatAdapter.notifyItemChanged(chatList.lastIndex)
                    scrollToBottom()
                    ChatGptCacheMgr.saveLastEntity(chatList.last())
                }
            } catch (e: Exception) {
                LogUtils.i(TAG, "startLanguageDetection e " + e.message)
                withContext(Dispatchers.Main) {
                    chatAdapter.notifyItemChanged(chatList.lastIndex)
                }
            }

        }
    }

    private fun generateSignature(data: Map<String, String>): String {

        val keys = data.keys.toTypedArray()
        // Keys are sorted in lexicographic order before they are joined, so the query string comes
        // out the same for the same map. The values are percent-encoded as UTF-8.
        keys.sort()
        val sb = StringBuilder()
        for (i in keys.indices) {
            val key = keys[i]
            val `val` = data[key]
            sb.append(key).append("=").append(
                URLEncoder.encode(`val`, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~")
            )
            if (i < keys.size - 1) {
                sb.append("&")
            }
        }
        return sb.toString()
    }
    private fun toUTCString(date: Date): String {
        // The time zone has offset 0, so the literal Z suffix in the pattern is accurate.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
        sdf.timeZone = SimpleTimeZone(0, "UTC")
        return sdf.format(date)
    }

    /**
     * Sends one batch to the output check and handles the result on the main handler. Code 1 shows
     * the batch, code 2 shows a notice instead and sets isSafe to false, and other codes show
     * nothing.
     */
    private fun bdAceOutput(str: String){
        val auth = BCEAuthGenerator.getAuthorization(false)
        val ak = auth.first
        val sk = auth.second
        // isFirst is read when the call is made, giving stage 1 for the first batch.
        // checkInputNormal sets it to false right after, so later batches use stage 2.
        BceRequestMsg.output(str, ak, sk,if(isFirst)1 else 2,req_Id,object :BaseCallback<String>(){
            override fun callback(code: Int, t: String) {
                handler.post {
                    when (code) {
                        1 -> {
                            showGptReplySteam(str)
                        }
                        2 -> {
                            showGptReplySteam("抱歉，以下内容涉嫌违规，暂无法展示，请重试!")
                            isSafe = false
                        }
                    }
                }
            }
        })
    }
}
