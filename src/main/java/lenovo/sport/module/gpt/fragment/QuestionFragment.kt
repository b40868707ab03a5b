/*
 * Runs a question-and-answer chat screen in which a question typed, spoken or picked from a
 * template goes through startQuestion. startQuestion appends a new ChatGptEntity to chatList,
 * starts a streamed query through WeikeChatGpt and saves the entity as the cached last entry.
 * Streamed chunks (code 0) are appended by showGptReplySteam to the list's last element. The
 * completion code marks that element complete and starts a signed language-detection request,
 * whose result sets the languageCode used for text-to-speech playback. Replies started from the
 * device arrive through deviceCallback with the same codes. Voice input is press-and-hold:
 * pressing starts a countdown and recording, releasing stops it, and recognition fills an editable
 * box that the user sends.
 */
package lenovo.sport.module.gpt.fragment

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
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date
import java.util.Locale
import java.util.SimpleTimeZone
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.base.BaseFragment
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
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.commonui.viewHolder.LinearItemDecoration
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.api.AsrCallback
import lenovo.sport.commponent.module.chatGpt.ChatGptClassify
import lenovo.sport.commponent.module.tts.RecordAudioUtil
import lenovo.sport.module.gpt.R
import lenovo.sport.module.gpt.activity.CollectActivity
import lenovo.sport.module.gpt.activity.GptActivity
import lenovo.sport.module.gpt.adapter.ChatAdapter
import lenovo.sport.module.gpt.adapter.ChatTemplateAdapter
import lenovo.sport.module.gpt.baidu.WeikeChatGpt
import lenovo.sport.module.gpt.databinding.FragmentQuestionBinding
import lenovo.sport.module.gpt.entity.ChatGptEntity
import lenovo.sport.module.gpt.entity.ChatGptTemplateBean
import lenovo.sport.module.gpt.utils.ChatDeviceHelper
import lenovo.sport.module.gpt.utils.ChatGptCacheMgr
import lenovo.sport.module.gpt.utils.TQHelper
import lenovo.sport.module.gpt.view.RemindTimeDialog

class QuestionFragment : BaseFragment<BaseViewModel, FragmentQuestionBinding>() {

    private var mWindowHeight = 0
    /**
     * Visible frame height from the previous layout pass. It starts at 0, so the first pass always
     * counts as a change.
     */
    private var usableHeightPrevious = 0

    /**
     * Main-thread handler; speech recognition results are posted here before they touch views.
     */
    private val handler = Handler(Looper.getMainLooper())
    internal val chatAdapter = ChatAdapter()
    private val templateAdapter = ChatTemplateAdapter()
    /**
     * The conversation handed to both adapters' setList calls. Streaming, completion and
     * language-detection updates always act on its last element.
     */
    internal val chatList = mutableListOf<ChatGptEntity>()
    private val timerUtil = RxTimerUtil()
    /**
     * Captured on each ACTION_DOWN so that the matching ACTION_UP can return early when the press
     * never started a recording.
     */
    private var havePermissions = false
    /**
     * Set after the countdown itself has issued the release. The later real finger-up then only
     * clears it, so stopRecord runs once per recording.
     */
    private var isTimeout = false
    private lateinit var launch: ActivityResultLauncher<Intent>

    /**
     * Registered in the initializer so the launcher exists before the fragment starts, which
     * registerForActivityResult requires. An OK result from the collection screen reloads reminder
     * times.
     */
    init {
        launch =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    refreshRemind()
                }
            }
    }

    /**
     * Time of the last ACTION_DOWN in milliseconds. A release less than 1000 ms later is treated
     * as too short to send.
     */
    private var recordShortTime = 0L

    /**
     * Receives replies started on the device: code 0 is a text chunk, 1 is completion and -1 is
     * failure. When the list's last id differs from the cached last entity's id, the cached entity
     * is appended first, so the chunks land on the right row.
     */
    private val deviceCallback = object : BaseCallback<String>() {
        override fun callback(code: Int, str: String) {
            val entity = chatList.lastOrNull()
            val cacheEntity = ChatGptCacheMgr.getLastEntity(ChatGptClassify.CLASSIFY_QUESTION)!!
            if (entity == null || entity.id != cacheEntity.id) {
                chatList.add(cacheEntity)
                chatAdapter.setList(chatList)
            }
            when (code) {
                0 -> showGptReplySteam(str)
                1 -> {
                    // 加载完成后 语言检测
                    chatList.last().isComplete = true
                    languageDetection(chatList.last().answer)
                }

                -1 -> {
                    // "-1" is stored as the answer as a failure marker. initLastData skips cached
                    // entries that carry it.
                    chatList.last().answer = "-1"
                    chatAdapter.notifyItemChanged(chatList.lastIndex)
                }
            }
            scrollToBottom()
        }
    }

    /**
     * Registers the device callback under the question classify before the views are built.
     * initContent also restores the cached last exchange, so it must run after the adapter is
     * attached.
     */
    override fun initViews() {
        ChatDeviceHelper.register(ChatGptClassify.CLASSIFY_QUESTION, deviceCallback)

        // title
        mBinding.qtTitle.setPadding(0, 0, 0, 0)
        mBinding.qtTitle.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                activity?.finish()
            }

            override fun onClickMenu() {
                // Opened through the launcher so that returning with RESULT_OK refreshes
                // reminders.
                launch.launch(Intent(mContext, CollectActivity::class.java))
            }
        })
        mBinding.textCreate.setOnClickListener {
            // The tap is ignored unless the host is a GptActivity.
            if (activity is GptActivity) {
                (activity as GptActivity).switchFragment(1)
            }
        }
        initTemplate()
        initContent()
        initInputView()
        // Runs on every global layout. possiblyResizeChildOfContent reacts only when the visible
        // height has actually changed.
        mBinding.qtGptLayout.viewTreeObserver.addOnGlobalLayoutListener { possiblyResizeChildOfContent() }
        mWindowHeight = UIHelper.getWindowHeight(context)
    }

    private fun initTemplate() {
        mBinding.rvTemplateQuestion.layoutManager = LinearLayoutManager(mContext)
        mBinding.rvTemplateQuestion.addItemDecoration(LinearItemDecoration(UIHelper.dp2px(12f)))
        mBinding.rvTemplateQuestion.adapter = templateAdapter

        // A tapped template sends its content through the same startQuestion path as typed text.
        val list = TQHelper.getQuestionList()
        templateAdapter.setList(list)
        templateAdapter.setOnItemClickListener { adapter, _, position ->
            val model = adapter.data[position] as ChatGptTemplateBean
            startQuestion(model.content)
        }
        // 刷新模板
        mBinding.tvRefreshTemplate.setOnClickListener {
            // The replacement set is requested for the current default locale.
            val refreshList = TQHelper.refreshQuestion(Locale.getDefault())
            templateAdapter.setList(refreshList)
        }
    }

    /**
     * Hands TTS play-state changes to handlerTtsPlay on the main handler, so the adapter is always
     * updated on the UI thread.
     */
    private val ttsPlayCallback = object : SimpleCallback<String>(this) {
        override fun onCallback(code: Int, t: String) {
            ThreadUtils.getMainHandler().post { handlerTtsPlay(code,t) }
        }
    }

    private fun initContent() {
        mBinding.qtGptRv.layoutManager = LinearLayoutManager(mContext)
        mBinding.qtGptRv.adapter = chatAdapter
        // Row buttons are told apart by view id. The model is read from the adapter at the tapped
        // position.
        chatAdapter.setOnItemChildClickListener { _, view, position ->
            val model = chatAdapter.getItem(position)
            when (view.id) {
                R.id.item_chat_gpt_remind -> {
                    // 是否添加备忘录
                    switchRemind(position, model)
                }

                R.id.item_chat_gpt_share -> {
                    // 默认 answer
                    ShareUtils.shareTextUrl(mContext, "", model.answer)
                }

                // Retry always re-asks the question of the list's last entry, removing that entry
                // first so startQuestion appends a fresh one.
                R.id.item_chat_user_again -> {
                    // 重新请求
                    val question = chatList.last().question
                    // 移除数据
                    chatList.removeAt(chatList.lastIndex)
                    // 重新加载
                    startQuestion(question)
                }

                R.id.iv_chat_gpt_play -> {
                    // Tapping a playing row releases the TTS socket and clears its flag. Otherwise
                    // playback starts with the entry id as the tag, which handlerTtsPlay later
                    // matches to set the playing flag.
                    if (model.isPlaying) {
                        ServiceManager.getTtsService().releaseTextSocket()
                        model.isPlaying = false
                        chatAdapter.notifyDataSetChanged()
                    } else {
                        ServiceManager.getTtsService().playTextSocket(
                            model.answer!!, model.languageCode, model.id.toString(), ttsPlayCallback
                        )
                    }
                }
            }
        }
        initLastData()
    }


    /**
     * Restores the cached last exchange only when it has a real answer. A missing entry, an empty
     * answer or the "-1" failure marker leaves the list empty.
     */
    private fun initLastData() {
        val lastEntity = ChatGptCacheMgr.getLastEntity(ChatGptClassify.CLASSIFY_QUESTION)
        if (lastEntity == null || TextUtils.isEmpty(lastEntity.answer) || lastEntity.answer == "-1") {
            return
        }
        if (lastEntity.todoTime < System.currentTimeMillis() / 1000) {
            lastEntity.todoTime = 0L
        }
        chatList.add(lastEntity)
        chatAdapter.setList(chatList)
        // A restored entry without a language code gets detection run again so that it can be
        // played.
        if (TextUtils.isEmpty(lastEntity.languageCode))
            languageDetection(lastEntity.answer)
        // Reapplies saved note times to the restored entry, overriding the value set above when a
        // note still exists for its id.
        refreshRemind()
    }

    private fun switchRemind(position: Int, entity: ChatGptEntity) {
        val isLastData = position == chatList.lastIndex
        if (entity.todoTime > 0) {
            ChatGptCacheMgr.removeNote(entity)
            chatAdapter.notifyItemChanged(position)
            if (isLastData) {
                ChatGptCacheMgr.saveLastEntity(entity)
            }
        } else {
            RemindTimeDialog.showDialog(mContext, entity, object : BaseCallback<Boolean>() {
                override fun callback(code: Int, t: Boolean) {
                    chatAdapter.notifyItemChanged(position)
                    if (isLastData) {
                        ChatGptCacheMgr.saveLastEntity(entity)
                    }
                }
            })
        }
    }

    private fun initInputView() {
        // 语音输入、键盘输入 切换
        mBinding.chatGptSwitch.tag = false
        mBinding.chatGptSwitch.setOnClickListener {
            val isSpeak = mBinding.chatGptSwitch.tag == false
            mBinding.chatGptSwitch.setImageResource(
                if (isSpeak) R.drawable.ic_gpt_mic else R.drawable.ic_gpt_keybord
            )
            mBinding.qtGptSpeak.visibility = if (isSpeak) View.GONE else View.VISIBLE
            mBinding.qtGptInput.visibility = if (!isSpeak) View.GONE else View.VISIBLE
            mBinding.chatGptSwitch.tag = !(mBinding.chatGptSwitch.tag as Boolean)
        }
        // 文本输入
        mBinding.qtGptSend.setOnClickListener {
            // The field is cleared whether or not startQuestion accepts the text.
            startQuestion(mBinding.qtGptInput.text.toString())
            mBinding.qtGptInput.setText("")
        }
        // 语音输入
        mBinding.qtVoiceRecord.voiceRecordCenterCancel.setOnClickListener { speakCancel() }
        mBinding.qtVoiceRecord.voiceRecordCancel.setOnClickListener { speakCancel() }
        // Sends the recognized text as it currently stands, including any edits the user made
        // after recognition.
        mBinding.qtVoiceRecord.qtVoiceSend.setOnClickListener {
            startQuestion(mBinding.qtVoiceRecord.etVoiceRecord.text.toString())
            mBinding.qtVoiceRecord.etVoiceRecord.setText("")
            // 点击发送按钮会隐藏 语音控制布局，需要将不可点击状态下的 背景点击事件、背景UI 去除
            mBinding.qtBg.setOnTouchListener { v, event -> false }
            mBinding.qtBg.visibility = View.GONE

        }
        // Returning true keeps the whole gesture on this view. Only the action code is forwarded,
        // and speakTouch handles down and up.
        mBinding.qtGptSpeak.setOnTouchListener { _, event ->
            speakTouch(event.action)
            true
        }
    }

    /**
     * Closes the recording panel, restores the input row and stops the overlay from swallowing
     * touches.
     */
    private fun speakCancel() {
        mBinding.qtVoiceRecord.voiceRecordLayout.visibility = View.GONE
        mBinding.inputLayout.visibility = View.VISIBLE
        mBinding.qtBg.setOnTouchListener { v, event -> false }
        mBinding.qtBg.visibility = View.GONE
    }

    /**
     * Each tick receives a value it. At 11 or below the text shows it minus 1 (11 shows 10, 2
     * shows 1); at 1 or below it calls speakTouch(1), the ACTION_UP value, as if the finger were
     * lifted.
     */
    private fun recordCountDown() {
        isTimeout = false
        timerUtil.interval(1, 60) {
            if (it <= 1) {
                speakTouch(1)
                isTimeout = true
                return@interval
            }
            if (it <= 11) {
                mBinding.qtVoiceRecord.etVoiceCountDown.text =
                    getString(R.string.chat_gpt_record_count_down, it - 1)
            }
        }
    }

    /**
     * event is a MotionEvent action code. Besides the touch listener, the countdown calls this
     * with ACTION_UP.
     */
    private fun speakTouch(event: Int) {
        when (event) {
            MotionEvent.ACTION_DOWN -> {
                recordShortTime = System.currentTimeMillis()
                LogUtils.i(TAG, "speakTouch ACTION_DOWN")
                // Permission is checked on every press. Without it, the request is made and the
                // press ends, so the user has to press again once it is granted.
                havePermissions = PermissionsManager.checkPermission(Manifest.permission.RECORD_AUDIO)
                if (!havePermissions) {
                    // 申请权限
                    PermissionsManager.queryPermission(object : PermissionsManager.Callback() {
                        override fun onGranted() {
                            // 需要重新点击
                            // 申请权限回调中，遮挡事件无法自动放开
                        }

                        override fun onDenied() {
                            CommonTipDialog.showPermissionsTip(mContext, null)
                        }
                    }, Manifest.permission.RECORD_AUDIO)
                    return
                }
                recordCountDown()
                // The visible overlay consumes all touches, blocking the rest of the screen while
                // recording.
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
                val marginLayoutParams =
                    mBinding.qtVoiceRecord.voiceRecordCenterCancel.layoutParams as ViewGroup.MarginLayoutParams
                // The centre cancel button sits at 26 dp while recording and moves to 66 dp after
                // release, when the text box is shown.
                marginLayoutParams.bottomMargin =
                    UIHelper.dp2px(26f)
                mBinding.qtVoiceRecord.voiceRecordCenterCancel.layoutParams = marginLayoutParams
                //  开始录音
                startRecord()
            }

            MotionEvent.ACTION_UP -> {
                LogUtils.i(TAG, "speakTouch ACTION_UP $isTimeout")
                timerUtil.cancel()
                if (!havePermissions) {
                    return
                }
                // Pressed at t and released at t+600 ms counts as too short: the panel closes, a
                // toast is shown and the recorder is reset instead of stopped.
                if (System.currentTimeMillis() - recordShortTime < 1000) {
                    mBinding.qtVoiceRecord.voiceRecordLayout.visibility = View.GONE
                    mBinding.inputLayout.visibility = View.VISIBLE
                    mBinding.qtBg.setOnTouchListener { _, _ -> false }
                    mBinding.qtBg.visibility = View.GONE
                    mBinding.qtVoiceRecord.voiceStateTv.visibility = View.GONE
                    ToastUtils.showToast(getString(R.string.chat_gpt_short_speak))
                    RecordAudioUtil.resetRecord()
                    return
                }
                // The countdown has already stopped the recording and set up the panel, so the
                // real finger-up has nothing left to do.
                if (isTimeout) {
                    isTimeout = false
                    return
                }
                //  手指抬起，录音结束
                mBinding.qtVoiceRecord.voiceRecordStart.visibility = View.GONE
                val marginLayoutParams =
                    mBinding.qtVoiceRecord.voiceRecordCenterCancel.layoutParams as ViewGroup.MarginLayoutParams
                marginLayoutParams.bottomMargin = UIHelper.dp2px(66f)
                mBinding.qtVoiceRecord.voiceRecordCenterCancel.layoutParams = marginLayoutParams
                mBinding.qtVoiceRecord.etVoiceCountDown.visibility = View.GONE
                mBinding.qtVoiceRecord.etVoiceCountDown.text = ""
                mBinding.qtVoiceRecord.etVoiceRecord.clearFocus()
                mBinding.qtVoiceRecord.voiceStateTv.visibility = View.VISIBLE
                // Recognition is not started here. It starts from startRecord's callback when that
                // callback reports success.
                RecordAudioUtil.stopRecord()
                //  停止录音
            }
        }
    }

    private fun startRecord() {
        mBinding.qtVoiceRecord.etVoiceRecord.setText("")
        // Recognition runs only if the recorder reports true; a false result is just logged.
        RecordAudioUtil.startRecord(8, mContext, object : BaseCallback<Boolean>() {
            override fun callback(code: Int, t: Boolean) {
                if (!t) {
                    LogUtils.i(TAG, "handlerRecord record audio fail")
                } else {
                    // 识别语音
                    startAsr()
                }
            }
        })
    }

    private fun startAsr() {
        val mac = DeviceDao.getLastDeviceMac()
        // The recognition language comes from the settings stored for the last connected device's
        // MAC.
        val language = DeviceSettingDao.getDeviceSettingModel(mac).language
        ServiceManager.getTtsService().startRecognition(language, object : AsrCallback {
            override fun onProcess(text: String) {
                //  音频处理进度
            }

            override fun onComplete(content: String) {
                LogUtils.i(TAG, "startAsr $content")
                // Both results are posted to the main handler because they change views.
                handler.post { setTtsSuccessText(content) }
            }

            override fun onFail(code: Int, msg: String) {
                LogUtils.w(TAG, "onFail")
                handler.post { setTtsFailText() }
            }
        })
    }

    private fun setTtsFailText() {
        // The posted callback can arrive after the fragment has left its activity, so view updates
        // stop unless it is still attached.
        if (activity == null) return
        if (!isAdded || isDetached) return
        mBinding.qtVoiceRecord.voiceRecording.pauseAnimation()
        mBinding.qtVoiceRecord.voiceRecording.visibility = View.GONE
        mBinding.qtVoiceRecord.voiceStateTv.visibility = View.GONE
        mBinding.qtVoiceRecord.etVoiceRecord.isEnabled = false
        mBinding.qtVoiceRecord.etVoiceRecord.gravity = Gravity.CENTER
        mBinding.qtVoiceRecord.etVoiceRecord.setText(R.string.chat_gpt_network_err)
        mBinding.qtVoiceRecord.voiceRecordTouchTips.visibility = View.INVISIBLE
    }

    private fun setTtsSuccessText(content: String?) {
        if (activity == null) return
        if (!isAdded || isDetached) return
        mBinding.qtVoiceRecord.voiceRecording.pauseAnimation()
        mBinding.qtVoiceRecord.voiceRecording.visibility = View.GONE
        mBinding.qtVoiceRecord.voiceStateTv.visibility = View.GONE
        var tips = content
        // Empty recognition shows a fixed prompt, centred and not editable, without send or cancel
        // buttons. Non-empty text becomes editable and shows both buttons.
        if (TextUtils.isEmpty(content)) {
            // 自定义提示语
            mBinding.qtVoiceRecord.etVoiceRecord.gravity = Gravity.CENTER
            mBinding.qtVoiceRecord.etVoiceRecord.isEnabled = false
            tips = getString(R.string.chat_gpt_recognize_content)
        } else {
            mBinding.qtVoiceRecord.etVoiceRecord.gravity = Gravity.NO_GRAVITY
            mBinding.qtVoiceRecord.qtVoiceSend.visibility = View.VISIBLE
            mBinding.qtVoiceRecord.voiceRecordCancel.visibility = View.VISIBLE
            mBinding.qtVoiceRecord.voiceRecordCenterCancel.visibility = View.INVISIBLE
            mBinding.qtVoiceRecord.voiceRecordTouchTips.visibility = View.VISIBLE
            mBinding.qtVoiceRecord.etVoiceRecord.isEnabled = true
        }
        tips?.let { mBinding.qtVoiceRecord.etVoiceRecord.setText(it) }
    }

    /**
     * An empty answer only redraws the last row, which leaves it without a language code.
     */
    private fun languageDetection(text: String?) {
        if (TextUtils.isEmpty(text)) {
            chatAdapter.notifyItemChanged(chatList.lastIndex)
            LogUtils.w(TAG, "languageDetection text isEmpty")
            return
        }
        var text = text!!
        // Only the first 20 characters are sent, and newlines are removed after cutting, so
        // "ab\ncd…" yields fewer than 20 characters.
        text = if (text.length > 20) text.subSequence(0, 20).toString() else text
        startLanguageDetection(text.replace("\n", ""))
    }

    private fun startQuestion(question: String) {
        // 控制是否可以提交
        if (question.matches(Regex("^ *\$"))) {
            // 文本为空
            ToastUtils.showToast(getString(R.string.send_tips_empty))
            return
        }
        if (TextUtils.isEmpty(question)) return
        // Only one query runs at a time; a question sent meanwhile is dropped silently.
        if (WeikeChatGpt.isWorking()) {
            LogUtils.i(TAG, "isWorking true")
            return
        }
        // 提交后隐藏模板
        mBinding.llTemplate.visibility = View.GONE
        mBinding.qtVoiceRecord.voiceRecordLayout.visibility = View.GONE
        mBinding.inputLayout.visibility = View.VISIBLE
        //  重新添加输入
        val entity =
            ChatGptEntity(ChatGptEntity.generateId(), ChatGptClassify.CLASSIFY_QUESTION, question, question)
        chatList.add(entity)
        chatAdapter.setList(chatList)
        scrollToBottom()
        // 网络请求
        WeikeChatGpt.startQuery(question,object :BaseCallback<String>(){
            override fun callback(code: Int, str: String) {
                when (code) {
                    0 -> showGptReplySteam(str)
                    -1 -> {
                        chatList.last().answer = "-1"
                        chatAdapter.notifyItemChanged(chatList.lastIndex)
                        ChatGptCacheMgr.saveLastEntity(chatList.last())
                        return
                    }
                    else -> {
                        // 加载完成后 语言检测
                        chatList.last().isComplete = true
                        languageDetection(chatList.last().answer)
                        ChatGptCacheMgr.saveLastEntity(chatList.last())
                    }
                }
                scrollToBottom()
            }

        })
        // 本次问答请求
        ChatGptCacheMgr.saveLastEntity(entity)
    }

    /**
     * 回复内容
     */
    private fun showGptReplySteam(replyContent: String) {
        // Chunks "Hel" then "lo": the first finds answer null, sets "Hel" and redraws the row. The
        // second appends to make "Hello" through refreshLastText. Empty chunks are ignored.
        if (CollectionUtils.isEmpty(chatList)) {
            LogUtils.i(TAG, "showGptReplySteam  list is null ")
            return
        }
        if (TextUtils.isEmpty(replyContent)) {
            LogUtils.i(TAG, "showGptReplySteam  replyContent isEmpty ")
            return
        }
        val lastEntity = chatList.last()
        if (lastEntity.answer == null) {
            lastEntity.answer = replyContent
            chatAdapter.notifyItemChanged(chatList.lastIndex)
        } else {
            lastEntity.answer += replyContent
            chatAdapter.refreshLastText()
        }
    }

    internal fun scrollToBottom() {
        // The 50 ms delay lets newly set items lay out first, so the content height includes them
        // when the scroll starts.
        mBinding.qtGptLayout.postDelayed({
            mBinding.qtGptLayout.smoothScrollBy(0, mBinding.qtGptContentLayout.height)
        }, 50)
    }

    private fun refreshRemind() {
        val notes = ChatGptCacheMgr.getNotes()
        chatList.forEach { it.todoTime = 0 }
        if (CollectionUtils.isNotEmpty(notes)) {
            notes.forEach { note ->
                val found = chatList.find { it.id == note.id }
                found?.let {
                    it.todoTime = note.todoTime
                }
            }
        }
        chatAdapter.notifyDataSetChanged()
    }

    /**
     * A hidden area larger than a quarter of the root is taken as an open keyboard. With root 2000
     * and usable 1200, the difference 800 exceeds 500, so mWindowHeight becomes 1200. With usable
     * 1900, the difference 100 restores the full window height.
     */
    private fun possiblyResizeChildOfContent() {
        val usableHeightNow = computeUsableHeight()
        if (usableHeightNow != usableHeightPrevious) {
            val rootViewHeight = mBinding.qtGptLayout.rootView.height
            val heightDifference = rootViewHeight - usableHeightNow
            mWindowHeight = if (heightDifference > rootViewHeight / 4) {
                usableHeightNow
            } else {
                UIHelper.getWindowHeight(context)
            }
            mBinding.run {
                scrollToBottom()
                qtGptLayout.requestLayout()
            }
            //保存上一个值
            usableHeightPrevious = usableHeightNow
        }

    }

    /**
     * The visible display frame excludes the parts covered by the keyboard or system bars, so its
     * height shrinks while the keyboard is open.
     */
    private fun computeUsableHeight(): Int {
        val rect = Rect()
        mBinding.qtGptLayout.getWindowVisibleDisplayFrame(rect)
        return rect.bottom - rect.top
    }

    /**
     * tag is the entry id passed to playTextSocket. Code 0 marks only the matching entry as
     * playing; any other code leaves every entry stopped.
     */
    private fun handlerTtsPlay(code: Int, tag: String) {
        if (activity == null) return
        if (!isAdded || isDetached) return
        chatAdapter.data.forEach { it.isPlaying = false }
        if (code != 0) {
            chatAdapter.notifyDataSetChanged()
        } else {
            chatAdapter.data.forEach { it.isPlaying = false }
            val entity = chatAdapter.data.find { tag == it.id.toString() } ?: return
            entity.isPlaying = true
            chatAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Releases playback, unregisters the device callback and stops the countdown, so none of them
     * keeps calling into this fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        ServiceManager.getTtsService().releaseTextSocket()
        ChatDeviceHelper.unregister(ChatGptClassify.CLASSIFY_QUESTION)
        timerUtil.cancel()
    }

    /**
     * Builds a GET request, signs it and sends it on the IO dispatcher. The result is applied on
     * Main to whichever entry is last when it arrives. Any failure (signing, network, or an empty
     * DetectedLanguage) only redraws the last row.
     */
    private fun startLanguageDetection(text: String) {
        val declare = HashMap<String, String>()
        declare["Format"] = "JSON"
        declare["Version"] = "2018-10-12"
        declare["AccessKeyId"] = "YOUR_ACCESS_KEY_ID"
        declare["SignatureMethod"] = "HMAC-SHA1"
        // A UTC timestamp and a random UUID nonce make each request's signed string different.
        declare["Timestamp"] = toUTCString(Date())
        declare["SignatureVersion"] = "1.0"
        declare["SignatureNonce"] = UUID.randomUUID().toString()
        declare["Action"] = "GetDetectLanguage"
        declare["SourceText"] = text

        val signature: String = try {
            SignatureUtils.generate(
                "GET",
                declare,
                "YOUR_ACCESS_KEY_SECRET"
            )
        } catch (e: java.lang.Exception) {
            LogUtils.i(TAG, "startLanguageDetection signature generation fail")
            chatAdapter.notifyItemChanged(chatList.lastIndex)
            return
        }
        // The signature is added after signing, so it is not part of the signed set but does
        // appear in the final query.
        declare["Signature"] = signature
        // The query string is built by generateSignature from the sorted, encoded parameters,
        // including Signature.
        val url = "https://mt.aliyuncs.com/?" + generateSignature(declare).toString()
        LogUtils.i(TAG, "url $url")
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val language =
                    RetrofitManager.getInstance().apiBaiduGpt.getDetectLanguage(url)
                LogUtils.i(TAG, "startLanguageDetection result $language")
                withContext(Dispatchers.Main) {
                    if (TextUtils.isEmpty(language.DetectedLanguage)) {
                        LogUtils.i(TAG, "startLanguageDetection fail ")
                        chatAdapter.notifyItemChanged(chatList.lastIndex)
                        return@withContext
                    }
                    LogUtils.i(TAG, "startLanguageDetection ${language.DetectedLanguage}")
                    chatList.last().languageCode = language.DetectedLanguage
                    // 刷新
                    chatAdapter.notifyItemChanged(chatList.lastIndex)
                    scrollToBottom()
                    ChatGptCacheMgr.saveLastEntity(chatList.last())
                }
            } catch (e: Exception) {
                LogUtils.i(TAG, "startLanguageDetection e ${e.message}")
                withContext(Dispatchers.Main) {
                    chatAdapter.notifyItemChanged(chatList.lastIndex)
                }
            }
        }
    }

    /**
     * Joins the parameters as key=value in sorted key order, separated by &, with the values
     * percent-encoded as UTF-8.
     */
    private fun generateSignature(data: Map<String, String>): String {
        val encodedParams = StringBuilder()
        val keys = data.keys
        val sortedKeys = keys.toTypedArray()
        // Natural String order is case-sensitive, so uppercase keys sort before lowercase ones.
        Arrays.sort(sortedKeys)
        for (i in sortedKeys.indices) {
            val key = sortedKeys[i]
            val value: String = data[key]!!
            // URLEncoder uses form encoding, and the replacements turn it into percent-encoding:
            // "a b*~" encodes to "a+b*%7E", then becomes "a%20b%2A~". Keys are appended unencoded.
            encodedParams.append(key).append("=").append(
                URLEncoder.encode(value, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~")
            )
            // The separator goes only between pairs, so the string ends without a trailing &.
            if (i < sortedKeys.size - 1) {
                encodedParams.append("&")
            }
        }
        return encodedParams.toString()
    }

    private fun toUTCString(date: Date): String {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
        // The zone offset is 0, so the literal 'Z' in the pattern matches the formatted time.
        dateFormat.timeZone = SimpleTimeZone(0, "UTC")
        return dateFormat.format(date)
    }
}
