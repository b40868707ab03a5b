/*
 * Runs a chat screen where a question is typed, picked from templates or dictated by voice,
 * checked by an input moderation request, added to chatList and handed to ChatAppHelper.
 * deviceCallback and appCallback receive the streamed answer. App text is buffered in sb and
 * checked in pieces, and showInOrder shows them in send order. A finished answer's first 20
 * characters go to a signed language-detection request that sets languageCode for playback. The
 * last entity is cached through ChatGptCacheMgr so initLastData can restore it, and refreshRemind
 * reapplies reminders from stored notes.
 */
package lenovo.sport.module.gpt.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.Gson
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
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.commonui.viewHolder.LinearItemDecoration
import lenovo.sport.commponent.Navigator
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.api.AsrCallback
import lenovo.sport.commponent.module.chatGpt.ChatGptClassify
import lenovo.sport.commponent.module.device.DeviceState
import lenovo.sport.commponent.module.device.EventType
import lenovo.sport.commponent.module.device.OnEventListener
import lenovo.sport.commponent.module.tts.RecordAudioUtil
import lenovo.sport.module.gpt.R
import lenovo.sport.module.gpt.adapter.ChatAdapter
import lenovo.sport.module.gpt.adapter.ChatTemplateAdapter
import lenovo.sport.module.gpt.baidu.WeikeChatGpt
import lenovo.sport.module.gpt.databinding.FragmentQuestionBinding
import lenovo.sport.module.gpt.entity.ChatGptEntity
import lenovo.sport.module.gpt.utils.ChatAppHelper
import lenovo.sport.module.gpt.utils.ChatDeviceHelper
import lenovo.sport.module.gpt.utils.ChatGptCacheMgr
import lenovo.sport.module.gpt.utils.TQHelper
import lenovo.sport.module.gpt.view.RemindTimeDialog

/**
 * The three listeners registered in initViews are unregistered in onDestroy, so both places must
 * change together.
 */
class SingGptActivity : BaseActivity<BaseViewModel, FragmentQuestionBinding>() {
    /**
     * Main-looper handler that moves recognition and moderation callbacks onto the UI thread
     * before they touch views or chatList.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Renders chatList; child clicks are routed in initContent, and stream text is appended
     * through notifyItemChanged or refreshLastText.
     */
    internal val chatAdapter = ChatAdapter()
    private val templateAdapter = ChatTemplateAdapter()

    /**
     * Conversation in display order; the stream callbacks and language detection all write to the
     * entry at last()/lastIndex.
     */
    internal val chatList = mutableListOf<ChatGptEntity>()

    /**
     * Set on each press; ACTION_UP returns early when false, so a release after the permission
     * prompt does not try to stop a recording that never started.
     */
    private var havePermissions = false
    /**
     * Press time in milliseconds; a release less than 1000 ms after it is treated as too short and
     * discarded.
     */
    private var recordShortTime = 0L
    private val timerUtil = RxTimerUtil()
    /**
     * Set after the countdown forces an ACTION_UP, so the user's later real release is ignored
     * once instead of stopping the recorder a second time.
     */
    private var isTimeout = false
    /**
     * Holds app stream text until at least 50 characters are gathered for one moderation request;
     * cleared when a question is sent or while isSafe is false.
     */
    private var sb = StringBuffer()
    // Pieces are numbered as they are sent for moderation; a piece whose check comes back early is
    // held here until every piece before it is shown, so the answer reads in order.
    private var sentOutputs = 0
    /**
     * Send index of the next piece to display; it only advances inside showInOrder.
     */
    private var shownOutputs = 0
    /**
     * Moderation results keyed by send index; each entry is removed as soon as it is displayed.
     */
    private val heldOutputs = HashMap<Int, String>()

    /**
     * Visible height from the previous layout pass; starts at 0, so the first pass is always
     * handled.
     */
    private var usableHeightPrevious = 0;
    /**
     * Visible frame height while the keyboard is judged open, otherwise the full window height.
     */
    private var mWindowHeight = 0;
    override fun initViews() {
        BarUtils.setStatusBarColor(this, Color.BLACK)
        setStatusBarColor(false)
        ServiceManager.getDeviceService().registerListener(mCallback, EventType.TYPE_DEVICE_STATE)
        // Device answers for the question classify arrive in deviceCallback and are shown without
        // moderation.
        ChatDeviceHelper.register(ChatGptClassify.CLASSIFY_QUESTION, deviceCallback)
        // App answers arrive in appCallback and are shown only after each piece passes moderation.
        ChatAppHelper.register(appCallback)
        mBinding.qtTitle.setPadding(0, 0, 0, 0)
        mBinding.qtTitle.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finish()
            }

            override fun onClickMenu() {
                // The collect screen's result is handled by launch, which reloads reminders on
                // RESULT_OK.
                launch.launch(Intent(this@SingGptActivity, CollectActivity::class.java))
            }
        })
        initTemplate()
        initContent()
        initInputView()
        // Fires on every global layout, including keyboard show and hide;
        // possiblyResizeChildOfContent ignores passes where the visible height did not change.
        mBinding.qtGptLayout.viewTreeObserver.addOnGlobalLayoutListener {
            possiblyResizeChildOfContent()
        }
        mWindowHeight = UIHelper.getWindowHeight(context)
    }

    private val mCallback = object : OnEventListener {
        override fun onEvent(type: EventType, code: Int, data: Any?) {
            if (type == EventType.TYPE_DEVICE_STATE) {
                // Any state code other than STATE_CONNECTED triggers navigation to the main route;
                // this activity is not finished here.
                if (code != DeviceState.STATE_CONNECTED) {
                    Navigator.start(context,"/appPage/main" )
                }
            }
        }
    }

    private fun initTemplate() {
        mBinding.rvTemplateQuestion.layoutManager = LinearLayoutManager(this)
        mBinding.rvTemplateQuestion.addItemDecoration(
            LinearItemDecoration(
                UIHelper.dp2px(
                    12.0f
                )
            )
        )
        mBinding.rvTemplateQuestion.adapter = templateAdapter
        // Tapping a template sends its content as a question; refresh replaces the list using the
        // current default locale.
        templateAdapter.setList(TQHelper.getQuestionList())
        templateAdapter.setOnItemClickListener { adapter, view, position ->
            startQuestion(templateAdapter.data[position].content)
        }
        mBinding.tvRefreshTemplate.setOnClickListener {
            val locale = Locale.getDefault()
            templateAdapter.setList(TQHelper.refreshQuestion(locale))
        }
    }

    private fun initContent() {
        mBinding.qtGptRv.layoutManager = LinearLayoutManager(this)
        mBinding.qtGptRv.adapter = chatAdapter
        // Each branch acts on the entity at the clicked position, except retry, which uses the
        // list's last entry.
        chatAdapter.setOnItemChildClickListener { _, view, position ->
            val entity = chatAdapter.getItem(position)
            when (view.id) {
                // Clears an existing reminder or opens the time picker for a new one.
                R.id.item_chat_gpt_remind -> {
                    switchRemind(position, entity)
                }
                R.id.item_chat_gpt_share -> {
                    ShareUtils.shareTextUrl(this, "", entity.answer)
                }
                // Dropping the last entry first makes startQuestion append a fresh entity with a
                // new id instead of appending to the old answer.
                R.id.item_chat_user_again -> {
                    val question = chatList.last().question
                    chatList.removeAt(chatList.lastIndex)
                    startQuestion(question)
                }
                // Stop releases the socket and clears the flag at once; start passes the entity id
                // as the tag so ttsPlayCallback can mark which row is playing. answer must be
                // non-null here.
                R.id.iv_chat_gpt_play -> {
                    if (entity.isPlaying) {
                        ServiceManager.getTtsService().releaseTextSocket()
                        entity.isPlaying = false
                        chatAdapter.notifyDataSetChanged()
                    } else {
                        ServiceManager.getTtsService()
                            .playTextSocket(
                                entity.answer!!,
                                entity.languageCode, entity.id.toString(), ttsPlayCallback
                            )
                    }
                }
            }
        }
        // Runs after the adapter is attached so the restored entry is displayed.
        initLastData()
    }

    private fun initLastData() {
        val lastEntity = ChatGptCacheMgr.getLastEntity(ChatGptClassify.CLASSIFY_QUESTION)
        // Nothing is restored when there is no cache, the answer is empty, or it holds the "-1"
        // error marker.
        if (lastEntity == null || TextUtils.isEmpty(lastEntity.answer) || lastEntity.answer == "-1") {
            return
        }
        if (lastEntity.todoTime < System.currentTimeMillis() / 1000) {
            lastEntity.todoTime = 0
        }
        chatList.add(lastEntity)
        chatAdapter.setList(chatList)
        // An entry cached before detection finished has detection rerun on its answer.
        if (TextUtils.isEmpty(lastEntity.languageCode)) {
            languageDetection(lastEntity.answer)
        }
        refreshRemind()
    }

    /**
     * isLast is fixed at click time; only the last entry is re-cached, keeping the cached last
     * entity in step with its reminder.
     */
    private fun switchRemind(position: Int, entity: ChatGptEntity) {
        val isLast = position == chatList.lastIndex
        if (entity.todoTime > 0) {
            ChatGptCacheMgr.removeNote(entity)
            chatAdapter.notifyItemChanged(position)
            if (isLast) {
                ChatGptCacheMgr.saveLastEntity(entity)
            }
        } else {
            // The dialog receives the entity; its callback only redraws the row and re-caches it
            // when it was the last one.
            RemindTimeDialog.showDialog(this,entity,object :BaseCallback<Boolean>(){
                override fun callback(code: Int, t: Boolean) {
                    chatAdapter.notifyItemChanged(position)
                    if (isLast) {
                        ChatGptCacheMgr.saveLastEntity(entity)
                    }
                }
            })
        }
    }

    private fun initInputView() {
        mBinding.chatGptSwitch.tag = false
        mBinding.chatGptSwitch.setOnClickListener {
            // tag false means voice mode is showing; a click then switches to keyboard input and
            // shows the mic icon, so the next click switches back.
            val isSwitchKey = mBinding.chatGptSwitch.tag == false
            mBinding.chatGptSwitch.setImageResource(if (isSwitchKey) R.drawable.ic_gpt_mic else R.drawable.ic_gpt_keybord)
            mBinding.qtGptSpeak.visibility = if (isSwitchKey) View.GONE else View.VISIBLE
            mBinding.qtGptInput.visibility = if (isSwitchKey) View.VISIBLE else View.GONE
            mBinding.chatGptSwitch.tag = !(mBinding.chatGptSwitch.tag as Boolean)
        }

        mBinding.qtGptSend.setOnClickListener {
            // The field is cleared even when startQuestion rejects the text as blank or busy.
            startQuestion(mBinding.qtGptInput.text.toString())
            mBinding.qtGptInput.setText("")
        }

        mBinding.qtVoiceRecord.voiceRecordCenterCancel.setOnClickListener {
            speakCancel()
        }

        mBinding.qtVoiceRecord.voiceRecordCancel.setOnClickListener {
            speakCancel()
        }
        // Sends the recognized, possibly edited, text and removes the touch-blocking overlay
        // raised on press.
        mBinding.qtVoiceRecord.qtVoiceSend.setOnClickListener {
            startQuestion(mBinding.qtVoiceRecord.etVoiceRecord.text.toString())
            mBinding.qtVoiceRecord.etVoiceRecord.setText("")
            mBinding.qtBg.setOnTouchListener { _, _ -> false }
            mBinding.qtBg.visibility = View.GONE
        }

        // Every touch is consumed; speakTouch reacts only to ACTION_DOWN and ACTION_UP, so move
        // and cancel events do nothing.
        mBinding.qtGptSpeak.setOnTouchListener { _, motionEvent ->
            speakTouch(motionEvent.action)
            true
        }
    }

    /**
     * Restores the input bar and replaces the overlay's touch listener with one that passes
     * touches on before hiding it.
     */
    private fun speakCancel() {
        mBinding.qtVoiceRecord.voiceRecordLayout.visibility = View.GONE
        mBinding.inputLayout.visibility = View.VISIBLE
        mBinding.qtBg.setOnTouchListener { _, _ -> false }
        mBinding.qtBg.visibility = View.GONE
    }

    private fun recordCountDown() {
        isTimeout = false
        // l at or below 1 forces a release; l from 2 to 11 shows l - 1, e.g. l = 11 shows 10 and l
        // = 2 shows 1; larger values change nothing on screen.
        timerUtil.interval(1, 60) { l ->
            if (l <= 1) {
                speakTouch(MotionEvent.ACTION_UP)
                isTimeout = true
                return@interval
            }
            if (l <= 11) {
                mBinding.qtVoiceRecord.etVoiceCountDown.text = getString(
                    R.string.chat_gpt_record_count_down,
                    l - 1
                )
            }
        }
    }

    private fun speakTouch(action: Int) {
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                recordShortTime = System.currentTimeMillis()
                LogUtils.i(TAG, "speakTouch ACTION_DOWN")
                // Checked on every press; without permission the request is made and this press
                // does nothing further, so the user must press again after granting.
                havePermissions = PermissionsManager.checkPermission(Manifest.permission.RECORD_AUDIO)
                if (!havePermissions) {
                    PermissionsManager.queryPermission(object :PermissionsManager.Callback(){
                        override fun onGranted() {

                        }

                        override fun onDenied() {
                            CommonTipDialog.showPermissionsTip(this@SingGptActivity,null)
                        }

                    },Manifest.permission.RECORD_AUDIO)
                    return
                }
                recordCountDown()
                // The overlay consumes all touches while recording so the rest of the screen
                // cannot be used.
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
                // Center cancel sits 26 dp from the bottom while recording and moves to 66 dp
                // after a normal release.
                val layoutParams = mBinding.qtVoiceRecord.voiceRecordCenterCancel.layoutParams
                val params = layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin = UIHelper.dp2px(26.0f)
                mBinding.qtVoiceRecord.voiceRecordCenterCancel.layoutParams = params
                startRecord()
            }
            MotionEvent.ACTION_UP -> {
                LogUtils.i(TAG, "speakTouch ACTION_UP $isTimeout")
                // The timer is cancelled first on every release, including the one forced by the
                // countdown.
                timerUtil.cancel()
                if (!havePermissions) {
                    return
                }
                // A release under 1000 ms, e.g. 800 ms, restores the input bar and calls
                // resetRecord instead of stopRecord.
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
                // Reached on the user's release after a countdown-forced release already stopped
                // recording; the flag is consumed once.
                if (isTimeout) {
                    isTimeout = false
                    return
                }
                mBinding.qtVoiceRecord.voiceRecordStart.visibility = View.GONE
                val layoutParams = mBinding.qtVoiceRecord.voiceRecordCenterCancel.layoutParams
                val params = layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin = UIHelper.dp2px(66.0f)
                mBinding.qtVoiceRecord.voiceRecordCenterCancel.layoutParams = params

                mBinding.qtVoiceRecord.etVoiceCountDown.visibility = View.GONE
                mBinding.qtVoiceRecord.etVoiceCountDown.text = ""
                mBinding.qtVoiceRecord.etVoiceRecord.clearFocus()
                mBinding.qtVoiceRecord.voiceStateTv.visibility = View.VISIBLE
                // The recognition result arrives later through startAsr's callbacks, which hide
                // voiceStateTv and fill the text field.
                RecordAudioUtil.stopRecord()
            }
        }
    }

    private fun startRecord() {
        mBinding.qtVoiceRecord.etVoiceRecord.setText("")
        // A true callback starts recognition; false only logs, leaving the recording panel as it
        // is.
        RecordAudioUtil.startRecord(8, this, object : BaseCallback<Boolean>() {
            override fun callback(code: Int, t: Boolean) {
                if (!t) {
                    LogUtils.i(TAG, "handlerRecord record audio fail")
                    return
                }
                startAsr()
            }
        })
    }

    private fun startAsr() {
        // Recognition uses the language stored in the settings of the device whose MAC DeviceDao
        // reports as last; partial results are ignored.
        val deviceSettingModel = DeviceSettingDao.getDeviceSettingModel(DeviceDao.getLastDeviceMac())
        ServiceManager.getTtsService()
            .startRecognition(deviceSettingModel.language, object : AsrCallback {
                override fun onProcess(text: String) {}
                override fun onComplete(content: String) {
                    LogUtils.i(TAG, "startAsr $content")
                    // Posted to the main looper before any view is touched.
                    handler.post {
                        setTtsSuccessText(content)
                    }
                }

                override fun onFail(code: Int, msg: String) {
                    LogUtils.w(TAG, "onFail");
                    handler.post {
                        setTtsFailText()
                    }
                }
            })
    }

    /**
     * Shows the network error text centered in a disabled field; send stays hidden, so the user
     * can only cancel.
     */
    private fun setTtsFailText() {
        mBinding.qtVoiceRecord.voiceRecording.pauseAnimation()
        mBinding.qtVoiceRecord.voiceRecording.visibility = View.GONE
        mBinding.qtVoiceRecord.voiceStateTv.visibility = View.GONE
        mBinding.qtVoiceRecord.etVoiceRecord.isEnabled = false
        mBinding.qtVoiceRecord.etVoiceRecord.gravity = Gravity.CENTER
        mBinding.qtVoiceRecord.etVoiceRecord.setText(getString(R.string.chat_gpt_network_err))
        mBinding.qtVoiceRecord.voiceRecordTouchTips.visibility = View.INVISIBLE
    }

    private fun setTtsSuccessText(content: String) {
        mBinding.qtVoiceRecord.voiceRecording.pauseAnimation()
        mBinding.qtVoiceRecord.voiceRecording.visibility = View.GONE
        mBinding.qtVoiceRecord.voiceStateTv.visibility = View.GONE
        var text = content
        // Empty recognition shows a centered, read-only prompt with only the center cancel;
        // non-empty text becomes editable with send and cancel buttons.
        if (TextUtils.isEmpty(content)) {
            mBinding.qtVoiceRecord.etVoiceRecord.gravity = Gravity.CENTER
            mBinding.qtVoiceRecord.etVoiceRecord.isEnabled = false
            text = getString(R.string.chat_gpt_recognize_content)
        } else {
            mBinding.qtVoiceRecord.etVoiceRecord.gravity = Gravity.NO_GRAVITY
            mBinding.qtVoiceRecord.qtVoiceSend.visibility = View.VISIBLE
            mBinding.qtVoiceRecord.voiceRecordCancel.visibility = View.VISIBLE
            mBinding.qtVoiceRecord.voiceRecordCenterCancel.visibility = View.INVISIBLE
            mBinding.qtVoiceRecord.voiceRecordTouchTips.visibility = View.VISIBLE
            mBinding.qtVoiceRecord.etVoiceRecord.isEnabled = true
        }
        mBinding.qtVoiceRecord.etVoiceRecord.setText(text)
    }

    private fun languageDetection(text: String?) {
        // Empty text skips detection but still redraws the last row.
        if (TextUtils.isEmpty(text)) {
            chatAdapter.notifyItemChanged(chatList.lastIndex)
            LogUtils.w(TAG, "languageDetection text isEmpty")
            return
        }
        // Only the first 20 characters are sent, and newlines are removed after the cut, e.g. a
        // 30-character answer becomes 20 characters, fewer if it had newlines.
        val startLanguageDetection = if (text!!.length > 20) {
            text.subSequence(0, 20).toString()
        } else {
            text
        }.replace("\n", "")
        startLanguageDetection(startLanguageDetection)
    }

    private fun startQuestion(question: String) {
        // Matches empty or spaces-only input, e.g. "   "; tabs or other whitespace are not matched
        // by this pattern.
        if (question.matches(Regex("^ *$"))) {
            closeSendDialog()
            ToastUtils.showToast(getString(R.string.send_tips_empty_1))
            return
        }
        if (TextUtils.isEmpty(question)) {
            return
        }
        // Only one answer runs at a time; while WeikeChatGpt reports work in progress the question
        // is dropped.
        if (WeikeChatGpt.isWorking) {
            LogUtils.i(TAG, "isWorking true")
            ToastUtils.showToast(getString(R.string.send_content_loading))
            closeSendDialog()
            return
        }
        val data = HashMap<String, String>()
        data["query"] = question
        // The input check runs asynchronously, with no wait before ChatAppHelper.startQuestion
        // below, so its result may arrive after the answer has begun streaming.
        val authorization = BCEAuthGenerator.getAuthorization(true)
        BceRequestMsg.input(authorization.first, authorization.second, data, object : BaseCallback<String>() {
            override fun callback(code: Int, t: String) {
                // 2: 审核未通过
                if (code == 2) {
                    ToastUtils.showToast("该消息存在危险")
                    WeikeChatGpt.stop()
                } else {
                    // A pass re-enables streaming, marks the next output piece as the first, and
                    // stores the id that later output checks send back.
                    ChatAppHelper.isSafe = true
                    ChatAppHelper.isFirst = true
                    ChatAppHelper.request_id = t
                }
            }
        })
        mBinding.inputLayout.visibility = View.VISIBLE
        mBinding.llTemplate.visibility = View.GONE
        mBinding.qtVoiceRecord.voiceRecordLayout.visibility = View.GONE
        val entity = ChatGptEntity(
            ChatGptEntity.generateId(),
            ChatGptClassify.CLASSIFY_QUESTION, question, question
        )
        chatList.add(entity)
        chatAdapter.setList(chatList)
        scrollToBottom()
        // Drops buffered text left over from the previous answer.
        sb.setLength(0)

        ChatAppHelper.startQuestion(question)
        // Cached as the last entity so the stream callbacks can match it by id.
        ChatGptCacheMgr.saveLastEntity(entity)
    }

    private val deviceCallback = object : BaseCallback<String>() {
        override fun callback(code: Int, answer: String) {
            val lastItem = chatList.lastOrNull()
            // The cached last entity must exist here; if the list's last item has a different id,
            // the cached one is appended so later writes to last() reach it.
            val lastEntity = ChatGptCacheMgr.getLastEntity(ChatGptClassify.CLASSIFY_QUESTION)!!
            if (lastItem == null || lastItem.id != lastEntity.id) {
                chatList.add(lastEntity)
                chatAdapter.setList(chatList)
            }
            // 0: 流式文本, 1: 结束, -1: 出错
            when (code) {
                // Device text is appended directly, without moderation.
                0 -> {
                    showGptReplySteam(answer)
                }
                // Completion triggers language detection on the full answer.
                1 -> {
                    chatList.last().isComplete = true
                    languageDetection(chatList.last().answer)
                }
                -1 -> {
                    // Stores the "-1" marker that initLastData treats as nothing to restore.
                    chatList.last().answer = "-1"
                    chatAdapter.notifyItemChanged(chatList.lastIndex)
                }
            }
            scrollToBottom()
        }
    }
    private val appCallback = object : BaseCallback<String>() {
        override fun callback(code: Int, answer: String) {
            val lastItem = chatList.lastOrNull()
            val lastEntity = ChatGptCacheMgr.getLastEntity(ChatGptClassify.CLASSIFY_QUESTION)!!
            LogUtils.i(TAG, "appCallback: ${Gson().toJson(lastEntity)}")
            if (lastItem == null || lastItem.id != lastEntity.id) {
                chatList.add(lastEntity)
                chatAdapter.setList(chatList)
            }
            // 0: 流式文本, -1: 出错, 其余: 结束
            when (code) {
                0 -> {
                    // While isSafe is false, set by a flagged output piece, incoming text is
                    // dropped until a new question passes its input check.
                    if (!ChatAppHelper.isSafe) {
                        sb.setLength(0)
                        return
                    }
                    sb.append(answer)
                    LogUtils.i(TAG,"length: ${sb.toString()}   ${sb.length}" )
                    // Text is batched: e.g. chunks of 30 and 25 characters are sent together as
                    // one 55-character piece, and isFirst is cleared so later pieces are checked
                    // as continuations.
                    if (sb.length >= 50) {
                        val str = sb.toString()
                        bdAceOutput(str)
                        sb.setLength(0)
                        ChatAppHelper.isFirst = false
                    }
                }
                -1 -> {
                    // Marks the answer with "-1" and caches it; returns before scrolling.
                    chatList.last().answer = "-1"
                    chatAdapter.notifyItemChanged(chatList.lastIndex)
                    ChatGptCacheMgr.saveLastEntity(chatList.last())
                    return
                }
                else -> {
                    // Any other code ends the answer and flushes remaining text under 50
                    // characters unless it is blank. Detection and caching run right away, without
                    // waiting for moderation replies still pending.
                    chatList.last().isComplete = true
                    val str = sb.toString()
                    if (!TextUtils.isEmpty(str.trim())) {
                        bdAceOutput(str)
                    }
                    LogUtils.i(TAG, "chatList: ${Gson().toJson(chatList)}")
                    languageDetection(lastEntity.answer)
                    ChatGptCacheMgr.saveLastEntity(lastEntity)
                }
            }
            scrollToBottom()
        }
    }

    private fun bdAceOutput(str: String) {
        val authorization = BCEAuthGenerator.getAuthorization(false)
        // Each piece takes the next send index before the asynchronous request, so showInOrder can
        // place its reply. The stage argument is 1 for the first piece after a passing question
        // and 2 afterwards.
        val index = sentOutputs++
        BceRequestMsg.output(
            str,
            authorization.first,
            authorization.second,
            if (ChatAppHelper.isFirst) 1 else 2,
            ChatAppHelper.request_id,
            object : BaseCallback<String>() {
                override fun callback(code: Int, t: String) {
                    handler.post {
                        // 1: 审核通过, 2: 审核未通过
                        when (code) {
                            1 -> {
                                showInOrder(index, str)
                            }
                            2 -> {
                                showInOrder(index, "抱歉，以下内容涉嫌违规，暂无法展示，请重试!")
                                ChatAppHelper.isSafe = false
                            }
                            else -> {
                                showInOrder(index, "")
                            }
                        }
                    }
                }
            })
    }

    private fun showInOrder(index: Int, replyContent: String) {
        // Example: with shownOutputs 0, reply 1 arrives first and is held; when reply 0 arrives
        // both are shown in order and shownOutputs becomes 2. Empty slots advance the counter but
        // show nothing.
        heldOutputs[index] = replyContent
        while (heldOutputs.containsKey(shownOutputs)) {
            showGptReplySteam(heldOutputs.remove(shownOutputs++)!!)
        }
    }

    /**
     * Appends to the last entry: the first piece sets answer and redraws the row, and later pieces
     * are concatenated with only the last text refreshed.
     */
    private fun showGptReplySteam(replyContent: String) {
        if (CollectionUtils.isEmpty(chatList)) {
            LogUtils.i(TAG, "showGptReplySteam  list is null ")
            return
        }
        if (TextUtils.isEmpty(replyContent)) {
            LogUtils.i(TAG, "showGptReplySteam  replyContent isEmpty ")
            return
        }
        val lastItem = chatList.last()
        if (lastItem.answer == null) {
            lastItem.answer = replyContent
            chatAdapter.notifyItemChanged(chatList.lastIndex)
        } else {
            lastItem.answer += replyContent
            chatAdapter.refreshLastText()
        }
    }

    internal fun scrollToBottom() {
        val layout = mBinding.qtGptLayout
        // Delayed 50 ms so the newly added content is laid out before scrolling by the content
        // height.
        layout.postDelayed(Runnable {
            layout.smoothScrollBy(0, mBinding.qtGptContentLayout.height)
        }, 50)
    }

    /**
     * The collect screen may change reminders, so RESULT_OK reloads them for every entry.
     */
    private val launch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            refreshRemind()
        }
    }

    private fun refreshRemind() {
        val notes = ChatGptCacheMgr.getNotes()
        chatList.forEach {
            it.todoTime = 0
        }
        if (CollectionUtils.isNotEmpty(notes)) {
            notes.forEach {
                val entity = chatList.firstOrNull { item ->
                    it.id == item.id
                }
                entity?.todoTime = it.todoTime
            }
        }
        chatAdapter.notifyDataSetChanged()
    }

    /**
     * Example: root height 2000 and visible height 1200 differ by 800, more than 500, so the
     * keyboard counts as open and mWindowHeight becomes 1200; a difference of 100 counts as
     * closed.
     */
    private fun possiblyResizeChildOfContent() {
        val usableHeightNow = computeUsableHeight()
        if (usableHeightNow != usableHeightPrevious) {
            val rootView = mBinding.qtGptLayout.rootView
            val usableHeightSansKeyboard = rootView.height
            val heightDifference = usableHeightSansKeyboard - usableHeightNow
            // 高度差超过 1/4 视为键盘弹出
            mWindowHeight = if (heightDifference > usableHeightSansKeyboard / 4) {
                usableHeightNow
            } else {
                // 键盘消失了
                UIHelper.getWindowHeight(context)
            }
            //滑动到底部
            scrollToBottom()
            mBinding.qtGptLayout.requestLayout()
            // 保存当前可见区域大小
            usableHeightPrevious = usableHeightNow
        }
    }

    private fun computeUsableHeight(): Int {
        val r = Rect()
        // The visible display frame shrinks when the soft keyboard covers part of the window.
        mBinding.qtGptLayout.getWindowVisibleDisplayFrame(r)
        // 剩余区域高度
        return r.bottom - r.top
    }

    private val ttsPlayCallback = object : SimpleCallback<String>(this){
        override fun onCallback(code: Int, t: String) {
            // Moves to the main thread before changing adapter items.
            ThreadUtils.getMainHandler().post {
                handlerTtsPlay(code, t)
            }
        }
    }

    /**
     * Clears every playing flag first; a nonzero code leaves all stopped, while code 0 marks only
     * the entry whose id string equals the tag, e.g. tag "42" matches id 42. With no match, the
     * return skips the redraw.
     */
    private fun handlerTtsPlay(code: Int, tag: String) {
        val data = chatAdapter.data
        data.forEach {
            it.isPlaying = false
        }
        if (code != 0) {
            chatAdapter.notifyDataSetChanged()
            return
        }
        data.forEach {
            it.isPlaying = false
        }
        val entity = data.firstOrNull {
            tag == it.id.toString()
        } ?: return
        entity.isPlaying = true
        chatAdapter.notifyDataSetChanged()
    }

    /**
     * Undoes every registration from initViews and also stops playback and the countdown timer.
     */
    override fun onDestroy() {
        super.onDestroy()
        ServiceManager.getDeviceService().unregisterListener(mCallback)
        ServiceManager.getTtsService().releaseTextSocket()
        ChatAppHelper.unregister()
        ChatDeviceHelper.unregister(ChatGptClassify.CLASSIFY_QUESTION)
        timerUtil.cancel()
    }

    /**
     * Builds a signed GET request for language detection: common parameters, a UTC timestamp and a
     * random nonce are signed with HMAC-SHA1, then sent as the query string from
     * generateSignature.
     */
    private fun startLanguageDetection(text: String) {
        val params = HashMap<String, String>()
        params["Format"] = "JSON"
        params["Version"] = "2018-10-12"
        params["AccessKeyId"] = "YOUR_ACCESS_KEY_ID"
        params["SignatureMethod"] = "HMAC-SHA1"
        params["Timestamp"] = toUTCString(Date())
        params["SignatureVersion"] = "1.0"
        params["SignatureNonce"] = UUID.randomUUID().toString()
        params["Action"] = "GetDetectLanguage"
        params["SourceText"] = text
        val signature: String
        try {
            // Signature is added after all other parameters because it is computed over them;
            // generateSignature then includes it in the final query.
            signature = SignatureUtils.generate("GET", params, "YOUR_ACCESS_KEY_SECRET")
            params["Signature"] = signature
        } catch (e: java.lang.Exception) {
            LogUtils.i(TAG, "startLanguageDetection signature generation fail")
            chatAdapter.notifyItemChanged(chatList.lastIndex)
            return
        }
        val signatureApi = generateSignature(params)
        val url = "https://mt.aliyuncs.com/?$signatureApi"
        LogUtils.i(TAG, "url $url")
        // The network call runs on IO; the result is applied on Main to whichever entry is last at
        // that moment.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val result = RetrofitManager.getInstance().apiBaiduGpt.getDetectLanguage(url)
                LogUtils.i(TAG, "startLanguageDetection result $result")
                withContext(Dispatchers.Main) {
                    if (TextUtils.isEmpty(result.DetectedLanguage)) {
                        LogUtils.i(TAG, "startLanguageDetection fail ")
                        chatAdapter.notifyItemChanged(chatList.lastIndex)
                    } else {
                        LogUtils.i(TAG, "startLanguageDetection ${result.DetectedLanguage}")
                        chatList.last().languageCode = result.DetectedLanguage
                        chatAdapter.notifyItemChanged(chatList.lastIndex)
                        scrollToBottom()
                        // Saved so a restored entry is not detected again, since initLastData
                        // checks languageCode.
                        ChatGptCacheMgr.saveLastEntity(chatList.last())
                    }
                }
            } catch (e: java.lang.Exception) {
                LogUtils.i(TAG, "startLanguageDetection e ${e.message}")
                withContext(Dispatchers.Main) {
                    chatAdapter.notifyItemChanged(chatList.lastIndex)
                }
            }
        }
    }

    /**
     * Builds the query string that is both signed and sent. Keys are sorted so the order is fixed,
     * e.g. {Version=v, Action=a} becomes "Action=a&Version=v". Values are percent-encoded as
     * UTF-8, and there is no trailing "&".
     */
    private fun generateSignature(data: MutableMap<String, String>): String {
        val keys: Array<String> = data.keys.toTypedArray()
        Arrays.sort(keys)
        val sb = java.lang.StringBuilder()
        for (i in keys.indices) {
            val key = keys[i]
            // URLEncoder does form encoding, so these replacements give strict percent-encoding: a
            // space becomes %20 instead of +, * becomes %2A, and ~ stays literal.
            val value = java.lang.String.valueOf(data[key])
            sb.append(key).append("=").append(
                URLEncoder.encode(value, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~")
            )
            if (i < keys.size - 1) {
                sb.append("&")
            }
        }
        return sb.toString()
    }

    private fun toUTCString(date: Date): String {
        // Formats with a literal Z in UTC, e.g. a time of 14:05:09 UTC gives a string ending in
        // T14:05:09Z.
        val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
        df.timeZone = SimpleTimeZone(0, "UTC")
        return df.format(date)
    }

    private fun closeSendDialog() {
        // Acts only when the voice panel is open: it closes the panel and shows the input bar
        // again.
        if (mBinding.qtVoiceRecord.voiceRecordLayout.visibility == View.VISIBLE) {
            mBinding.qtVoiceRecord.voiceRecordLayout.visibility = View.GONE
            mBinding.inputLayout.visibility = View.VISIBLE
        }
    }
}
