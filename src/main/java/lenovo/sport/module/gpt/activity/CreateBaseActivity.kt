/*
 * Drives a screen that asks an AI for an answer to a question built by a subclass and shows the
 * answer as it streams in. Tapping the button runs question(), which sends the question through
 * BceRequestMsg.input; if that check passes, it starts WeikeChatGpt.startQuery with the shared
 * callback. The callback buffers streamed text and sends each piece of at least 50 characters,
 * plus the tail at stream end, through bdAceOutput for an output check; showInOrder then shows the
 * checked pieces in send order. Questions raised from the device arrive on the same callback
 * through ChatDeviceHelper. The flags isSafe, isFirst, req_Id and streamEnded are reset for each
 * new question and read by the callback and bdAceOutput.
 */
package lenovo.sport.module.gpt.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ClipboardUtils
import lenovo.sport.common.baidu.BCEAuthGenerator
import lenovo.sport.common.baidu.BceRequestMsg
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.base.SimpleCallback
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.utils.ToastUtils
import lenovo.sport.commonui.MyTitleBar
import lenovo.sport.commonui.utils.HideKeyboardUtils
import lenovo.sport.commponent.module.chatGpt.ChatGptClassify
import lenovo.sport.module.gpt.R
import lenovo.sport.module.gpt.baidu.WeikeChatGpt
import lenovo.sport.module.gpt.entity.ChatGptEntity
import lenovo.sport.module.gpt.utils.ChatDeviceHelper
import lenovo.sport.module.gpt.utils.ChatGptCacheMgr
import lenovo.sport.module.gpt.view.RemindTimeDialog

/**
 * Subclass layouts must contain title_bar, create_scroll, view_gpt_result (with its result, copy
 * and remind views) and ai_layout, because initViews looks each one up with !! and throws if any
 * is missing.
 */
abstract class CreateBaseActivity<VM : BaseViewModel, VB : ViewBinding> : BaseActivity<VM, VB>() {

    /**
     * Set on the device path of the callback and cleared by refreshBtn(0); while true, question()
     * reuses the last cached entity instead of asking the subclass for new text.
     */
    private var isDeviceQuestion = false

    private lateinit var scroll: NestedScrollView

    private lateinit var resultLayout: LinearLayoutCompat
    private lateinit var tvResult: TextView
    private lateinit var tvResultCopy: TextView
    private lateinit var tvAddRemind: TextView
    private lateinit var addRemind: LinearLayoutCompat
    
    private var entity: ChatGptEntity? = null
    
    /**
     * Id returned by the input check, or taken from ChatDeviceHelper. It is passed with every
     * output check; while it is empty, a streamed chunk is treated as an error.
     */
    private var req_Id: String = ""
    /**
     * Stays true until the first piece is sent, so bdAceOutput tags that piece with 1 and every
     * later piece with 2.
     */
    private var isFirst = true
    /**
     * Replies from the checks are posted here so that view updates and counter changes run on the
     * main looper.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Streamed text not yet sent for checking; it is emptied after each send.
     */
    private val sb = StringBuffer()

    /**
     * Cleared when an output piece is flagged; while it is false, further streamed text is
     * dropped.
     */
    private var isSafe: Boolean = true

    /**
     * Count of output checks sent but not yet answered; the answer is saved only when this is zero
     * after the stream has ended.
     */
    private var pendingOutputs = 0
    private var streamEnded = false

    // Chunks are numbered as they are sent for moderation; a chunk whose check comes back early is
    // held here until every chunk before it is shown, so the answer reads in order.
    private var sentOutputs = 0
    private var shownOutputs = 0
    private val heldOutputs = HashMap<Int, String>()

    private lateinit var aiLayout: LinearLayoutCompat
    private lateinit var aiLoading: LottieAnimationView
    private lateinit var aiTv: TextView

    @SuppressLint("WrongViewCast")
    override fun initViews() {
        super.initViews()
        setStatusBarColor(false)
        // Routes device questions for this classify into the same callback; onDestroy unregisters
        // it.
        ChatDeviceHelper.register(classify(),callback)

        mBinding.root.findViewById<MyTitleBar>(R.id.title_bar)!!.setCallBack({
            finish()
        })

        scroll = mBinding.root.findViewById(R.id.create_scroll)!!
        
        initResult()
        initCommit()
        // Must run after initCommit, because it uses aiTv and aiLoading.
        refreshBtn(0)
    }

    @SuppressLint("WrongViewCast")
    private fun initResult(){
        resultLayout = scroll.findViewById(R.id.view_gpt_result)!!

        tvResult = resultLayout.findViewById(R.id.tv_result)!!
        tvResultCopy = resultLayout.findViewById(R.id.tv_result_copy)!!
        tvAddRemind = resultLayout.findViewById(R.id.tv_add_remind)!!
        addRemind = resultLayout.findViewById(R.id.add_remind_layout)!!

        // Stays hidden until the first piece passes its check in bdAceOutput.
        resultLayout.visibility = View.GONE

        tvResultCopy.setOnClickListener {
            // Copying is refused while a query is running, so only a finished answer is copied.
            if(WeikeChatGpt.isWorking()){
                ToastUtils.showToast(getString(R.string.chat_gpt_waiting))
                return@setOnClickListener
            }
            ClipboardUtils.copyText(tvResult.text)
            ToastUtils.showToast(getString(R.string.device_tip_2004))
        }

        addRemind.setOnClickListener {
            if(WeikeChatGpt.isWorking()){
                ToastUtils.showToast(getString(R.string.chat_gpt_waiting))
                return@setOnClickListener
            }
            val entity = this@CreateBaseActivity.entity?:return@setOnClickListener
            if (entity.todoTime > 0){
                ChatGptCacheMgr.removeNote(this@CreateBaseActivity.entity!!)
                refreshRemind()
            }else{
                RemindTimeDialog.showDialog(getContext(), this@CreateBaseActivity.entity!!,object : BaseCallback<Boolean>(){
                    override fun callback(code: Int, t: Boolean) {
                        refreshRemind()
                    }
                })
            }
        }
    }

    @SuppressLint("WrongViewCast")
    private fun initCommit(){
        aiLayout = mBinding.root.findViewById(R.id.ai_layout)!!
        aiLoading = aiLayout.findViewById(R.id.ai_loading)!!
        aiTv = aiLayout.findViewById(R.id.ai_tv)!!

        aiLayout.setOnClickListener {
            question()
        }
    }

    fun refreshRemind(){
        if(this@CreateBaseActivity.entity != null && this@CreateBaseActivity.entity!!.todoTime > 0){
            tvAddRemind.text = getString(R.string.chat_cancel)
        }else{
            tvAddRemind.text = getString(R.string.chat_gpt_add)
        }
    }

    /**
     * 刷新按钮
     * @param type 0: 初始化 1: 加载中 2: 再试一次
     */
    fun refreshBtn(type:Int){
        // Type 1 sets the button background and type 2 leaves it as it is, so a retry keeps the
        // loading background. Type 0 also clears isDeviceQuestion. Any other value changes
        // nothing.
        when(type){
            0->{
                isDeviceQuestion = false
                aiTv.text = getString(R.string.chat_gpt_generator)
                aiLayout.setBackgroundResource(R.drawable.normal_bg)
                destroyAnimation()
            }

            1->{
                aiLayout.setBackgroundResource(R.drawable.bg_ai_btn)

                aiLoading.visibility = View.VISIBLE
                aiTv.text = getString(R.string.chat_gpt_generating)
                aiLoading.playAnimation()
            }

            2->{
                aiTv.text = getString(R.string.chat_gpt_regeneration)
                destroyAnimation()
            }
        }
    }
    private fun destroyAnimation(){
        aiLoading.visibility = View.GONE
        aiLoading.pauseAnimation()
    }

    /**
     * Stream events arrive here: code 0 carries a text chunk, 1 ends the stream, -1 reports an
     * error and 9527 announces a device question.
     */
    val callback: SimpleCallback<String> =
        object : SimpleCallback<String>(this) {
            override fun onCallback(code: Int, str: String) {
                // Code 9527 marks a question raised from the device, not typed here; it resets the
                // result view and moderation state (taking the device's req_Id) and adopts the
                // last cached entity for this classify, then still falls through to the code
                // checks below.
                if(code == 9527){
                    isDeviceQuestion = true
                    isSafe = true
                    isFirst = true
                    req_Id = ChatDeviceHelper.req_Id
                    streamEnded = false
                    refreshBtn(1)
                    tvResult.text = ""
                    resultLayout.visibility = View.GONE
                    entity = ChatGptCacheMgr.getLastEntity(classify())
                    refreshRemind()
                }
                // Returns before the scroll step below, leaving the result hidden.
                if(code == -1){
                    resultLayout.visibility = View.GONE
                    ToastUtils.showToast(getString(R.string.chat_gpt_question_error))
                    refreshBtn(2)
                    return
                }

                when(code){
                    0->{
                        if(TextUtils.isEmpty(req_Id)){
                            resultLayout.visibility = View.GONE
                            ToastUtils.showToast(getString(R.string.chat_gpt_question_error))
                            refreshBtn(2)
                            return
                        }

                        // After a piece has been flagged, new text is thrown away so nothing more
                        // is sent for checking in this run.
                        if(!isSafe){
                            sb.setLength(0)
                            return
                        }
                        sb.append(str)
                        LogUtils.i(TAG,"length: ${sb.toString()}   ${sb.length}")
                        // With chunks of 30 and then 25 characters, the first stays buffered and
                        // the second brings the total to 55, so one 55-character piece is sent and
                        // later pieces are tagged as not first.
                        if(sb.length >= 50){
                            bdAceOutput(sb.toString())
                            sb.setLength(0)
                            isFirst = false
                        }
                    }
                    // Code 1 ends the stream: flush any leftover text shorter than 50 chars so the
                    // tail is still checked and shown; the shown text is saved as the answer once
                    // every pending chunk has been moderated.
                    1->{
                        if(!TextUtils.isEmpty(sb)){
                            bdAceOutput(sb.toString())
                            sb.setLength(0)
                        }
                        streamEnded = true
                        saveAnswerIfDone()
                        refreshBtn(2)
                    }
                }

                // The 100 ms delay lets the appended text lay out before scrolling toward the
                // bottom of the result.
                scroll.postDelayed({
                    scroll.smoothScrollBy(0,
                        resultLayout.scrollY + resultLayout.height
                    )
                },100)
            }
        }

    //发起问题
    private fun question(){
        if(WeikeChatGpt.isWorking()){
            ToastUtils.showToast(getString(R.string.chat_gpt_waiting))
            return
        }

        // A device question reuses the cached entity's texts; otherwise entity is null and the
        // subclass builds both texts.
        val entity = if(isDeviceQuestion){ChatGptCacheMgr.getLastEntity(classify())} else{null}

        val question = entity?.question ?: createQuestion()
        val realQuestion = entity?.realQuestion ?:createRealQuestion()

        // Only an entity classified as sport is checked; with no cached entity the check always
        // passes.
        if(!contentHasValid(entity?.classify)){
            ToastUtils.showToast(getString(R.string.ai_effective_days))
            return
        }

        if (TextUtils.isEmpty(realQuestion)){
            LogUtils.w(TAG,"question isEmpty")
            return
        }
        if (!TextUtils.isEmpty(question)){
            // Rejects texts made only of spaces, which TextUtils.isEmpty lets through.
            if (!Regex("^ *$").matches(realQuestion) && !Regex("^ *$").matches(question)){
                if(TextUtils.isEmpty(realQuestion) || TextUtils.isEmpty(question)){
                    LogUtils.w(TAG,"question isEmpty")
                    return
                }
                val map = HashMap<String, String>()
                map["query"] = question
                val pair = BCEAuthGenerator.getAuthorization(true)
                BceRequestMsg.input(pair.first,pair.second,map, object :
                    BaseCallback<String>() {
                    override fun callback(code: Int, reqId: String) {
                        mHandler.post {
                            // On code 2 the question stops here with a toast; no state is reset
                            // and no query starts, so the previous answer stays on screen.
                            if (code == 2) {
                                ToastUtils.showToast("抱歉，内容涉嫌违规，暂无法展示，请重试!")
                                return@post
                            }
                            // The flags are reset before startQuery because the callback reads
                            // them for every chunk of the new stream.
                            isFirst = true
                            req_Id = reqId
                            isSafe = true
                            streamEnded = false
                            refreshBtn(1)

                            resultLayout.visibility = View.GONE
                            tvResult.text = ""
                            // Each accepted question gets a fresh id; its answer is set later by
                            // saveAnswerIfDone.
                            this@CreateBaseActivity.entity = ChatGptEntity(
                                ChatGptEntity.generateId(),
                                classify(),
                                question,
                                realQuestion
                            )
                            refreshRemind()

                            WeikeChatGpt.startQuery(realQuestion, callback)
                        }
                    }
                })
            }else {
                ToastUtils.showToast(getString(R.string.send_tips_empty))
            }
        } else {
            LogUtils.w(TAG,"question isEmpty")
        }
    }

    abstract fun createRealQuestion():String

    abstract fun createQuestion():String

    abstract fun classify(): ChatGptClassify

    fun clearInput(et: EditText) {
        et.setText("")
    }

    /**
     * The JvmName annotations keep these extensions from clashing on the JVM with the member
     * functions of the same name, which take the same EditText parameter.
     */
    @JvmName("clearInputOf") fun EditText.clearInput() = clearInput(this)

    @JvmName("inputChangeWatchOf") fun EditText.inputChangeWatch() = inputChangeWatch(this)

    fun inputChangeWatch(et: EditText){
        et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Any edit while no query is running resets the button to its generate state,
                // which also ends device-question mode.
                if (!WeikeChatGpt.isWorking()) refreshBtn(0)
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
    }

    /**
     * A touch-down outside the focused view hides the keyboard, and the event is still passed on
     * as usual.
     */
    override fun dispatchTouchEvent(me: MotionEvent): Boolean {
        if (me.action == MotionEvent.ACTION_DOWN) {
            val v: View? = (context as? Activity)?.getCurrentFocus()
            if (HideKeyboardUtils.isShouldHideKeyboard(v, me)) {
                HideKeyboardUtils.hideKeyboard(
                    this, v?.windowToken
                )
            }
        }
        return super.dispatchTouchEvent(me)
    }

    override fun onDestroy() {
        super.onDestroy()
        ChatDeviceHelper.unregister(classify())
    }

    /**
     * For sport, the subclass text must be a positive number if it parses as one: "0" and "-3"
     * fail, while "7" and "abc" pass.
     */
    private fun contentHasValid(classify: ChatGptClassify?):Boolean{
        if (classify != null && classify == ChatGptClassify.CLASSIFY_SPORT){
            val days = createRealQuestion()
            // a numeric question must be a positive number of days
            return !(days.toIntOrNull() != null && days.toInt() <= 0)
        }
        return true
    }

    /**
     * Called at stream end and after each check reply. If the stream ends with 2 checks pending,
     * nothing is saved until both replies arrive. The saved text is what is shown, including any
     * violation notice.
     */
    private fun saveAnswerIfDone(){
        if(streamEnded && pendingOutputs == 0 && entity != null){
            entity!!.answer = tvResult.text.toString()
        }
    }

    /**
     * The send index is taken before the request, so replies can be placed by send order even when
     * they come back out of order.
     */
    private fun bdAceOutput(str:String){
        val pair = BCEAuthGenerator.getAuthorization(false)
        pendingOutputs++
        val index = sentOutputs++
        BceRequestMsg.output(str, pair.first, pair.second, if (isFirst) 1 else 2, req_Id, object : BaseCallback<String>() {
            override fun callback(code: Int, t: String) {
                mHandler.post {
                    pendingOutputs--
                    if (code == 2) {
                        showInOrder(index, "抱歉，以下内容涉嫌违规，暂无法展示，请重试!")
                        isSafe = false
                        refreshBtn(2)
                        saveAnswerIfDone()
                        return@post
                    }
                    // Passing pieces reveal the result view; a flagged piece puts a notice in its
                    // place and switches the button to retry.
                    resultLayout.visibility = View.VISIBLE
                    showInOrder(index, str)
                    saveAnswerIfDone()
                }
            }
        })
    }

    /**
     * Example: with shownOutputs at 0, a reply for index 1 is held first. When index 0 arrives,
     * pieces 0 and then 1 are appended, and shownOutputs becomes 2.
     */
    private fun showInOrder(index: Int, text: String) {
        heldOutputs[index] = text
        while (heldOutputs.containsKey(shownOutputs)) {
            tvResult.append(heldOutputs.remove(shownOutputs++))
        }
    }
}
