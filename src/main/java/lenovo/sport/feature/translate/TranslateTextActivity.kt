/*
 * Translates typed or dictated text after a pause and shows the result with copy and speech
 * playback on both sides. Each edit cancels and reposts a delayed message on the main-looper
 * handler; when it fires, startTranslate sends the current input to TranslateHelper, and the
 * callback fills the result panel and keeps the entity. Clearing the input stores that kept entity
 * in TextCacheMgr and the history list. Tapping a history item restores both texts and cancels the
 * pending translation. The left and right languages are read from LanguageDataMgr on every access,
 * so swaps and dialog choices apply at once.
 */
package lenovo.sport.feature.translate

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ThreadUtils
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.base.SimpleCallback
import lenovo.sport.common.permissions.PermissionsManager
import lenovo.sport.common.utils.ToastUtils
import lenovo.sport.commonui.dialog.CommonBottomTipDialog
import lenovo.sport.commonui.dialog.CommonTipDialog
import lenovo.sport.commonui.utils.ActivityUtils
import lenovo.sport.commonui.utils.HideKeyboardUtils
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.api.TtsService
import lenovo.sport.commponent.module.translate.TextEntity
import lenovo.sport.feature.translate.adapter.TextAdapter
import lenovo.sport.feature.translate.common.LanguageDataMgr
import lenovo.sport.feature.translate.common.TextCacheMgr
import lenovo.sport.feature.translate.common.TextRecordHelper
import lenovo.sport.feature.translate.common.TranslateHelper
import lenovo.sport.feature.translate.databinding.ActivityTranslateTextBinding
import lenovo.sport.feature.translate.dialog.HomeSelectDialog
import lenovo.sport.feature.translate.entity.LanguageEntity

class TranslateTextActivity : BaseActivity<BaseViewModel, ActivityTranslateTextBinding>() {
    /**
     * Created on first access rather than at construction, so it gets the binding as it is when
     * recording is first requested.
     */
    private val recordHelper by lazy { TextRecordHelper(this, mBinding) }
    /**
     * Every message this handler dispatches, whatever its what value, triggers a translation of
     * the current input. Message 0 serves as the debounce token that removeMessages(0) cancels.
     */
    internal val handler:Handler = object : Handler(Looper.getMainLooper()){
        override fun dispatchMessage(msg: Message) {
            super.dispatchMessage(msg)
            startTranslate(mBinding.etBefore.text.toString())
        }
    }
    /**
     * Holds the most recent successful translation. Clearing the input saves it to the cache and
     * the history list.
     */
    private var lastEntity: TextEntity? = null
    private val adapter = TextAdapter()

    override fun initViews() {
        super.initViews()
        mBinding.titleBar.setCallBack {
            finish()
        }
        initLanguageView()
        initBeforeView()
        initAfterView()
        initRecordList()
    }

    private fun initRecordList() {
        val talkList: MutableCollection<TextEntity> = TextCacheMgr.getTalkList()
        // The history panel is made visible only when cached records exist. Otherwise it keeps its
        // layout visibility until a translation succeeds.
        if (CollectionUtils.isNotEmpty(talkList)) {
            mBinding.clList.visibility =View.VISIBLE
        }
        mBinding.rvList.layoutManager = LinearLayoutManager(context)
        mBinding.rvList.adapter = adapter
        adapter.setList(talkList)
        mBinding.llClearList.setOnClickListener {
            // On confirmation, the callback empties the cache and the adapter and hides the panel.
            val commonBottomTipDialog = CommonBottomTipDialog(context, "", getString(R.string.language_speak_clear),
                arrayOf(getString(R.string.tip40),getString(R.string.dialog_queding)))
            commonBottomTipDialog.setCallBack {
                TextCacheMgr.clearList()
                adapter.setList(emptyList())
                mBinding.clList.visibility =View.GONE
            }
            commonBottomTipDialog.show()
        }
        adapter.setOnItemClickListener { adapter, view, i ->
            val textEntity: TextEntity = this@TranslateTextActivity.adapter.data[i]
            // setText fires the TextWatcher synchronously, which schedules a translation 1500 ms
            // out for this text.
            mBinding.etBefore.setText(textEntity.beforeStr)
            mBinding.tvAfter.setText(textEntity.afterStr)
            mBinding.clAfter.visibility =View.VISIBLE
            refreshPlayVisible()
            // Removing message 0 after 100 ms cancels the translation the setText above scheduled,
            // since the stored result is already shown.
            ThreadUtils.getMainHandler().postDelayed({ handler.removeMessages(0) }, 100)
        }
    }

    private fun initAfterView() {
        mBinding.ivAfterCopy.setOnClickListener {
            val text = mBinding.tvAfter.text
            if (TextUtils.isEmpty(text)) {
                return@setOnClickListener
            }
            ClipboardUtils.copyText(text)
            ToastUtils.showToast(getString(R.string.device_tip_2004))
        }
        mBinding.ivAfterPlay.setOnClickListener {
            val afterStr = mBinding.tvAfter.text.toString()
            if (TextUtils.isEmpty(afterStr)) {
                return@setOnClickListener
            }
            // Speaks the result in the right-hand language. afterPlayCall drives the result-side
            // icon animation.
            ServiceManager.getTtsService().playTextSocket(afterStr, textRight.languageCode, callback = afterPlayCall)
        }
    }

    private fun initBeforeView() {
        mBinding.etBefore.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Order matters here. The pending translation is cancelled and the TTS socket is
            // released before any new translation is scheduled.
            override fun afterTextChanged(s: Editable?) {
                handler.removeMessages(0)
                ServiceManager.getTtsService().releaseTextSocket()
                // Status 1 with isLeft false sets both play icons back to idle.
                handlerTtsPlay(1, false)
                if (TextUtils.isEmpty(s.toString())) {
                    mBinding.ivBeforeRecord.visibility = View.VISIBLE
                    mBinding.ivBeforePlay.visibility = View.GONE
                    mBinding.ivBeforeClear.visibility = View.GONE
                    mBinding.clAfter.visibility = View.GONE
                } else {
                    mBinding.ivBeforeRecord.visibility = View.GONE
                    mBinding.ivBeforeClear.visibility = View.VISIBLE
                    refreshPlayVisible()
                    // Debounce example: typing "a" at 0 ms and "b" at 1000 ms removes the first
                    // message, so one translation of "ab" runs at 2500 ms.
                    handler.sendEmptyMessageDelayed(0, 1500)
                }
            }
        })
        mBinding.ivBeforeCopy.setOnClickListener {
            val text = mBinding.etBefore.text.toString()
            if (TextUtils.isEmpty(text)) {
                return@setOnClickListener
            }
            ClipboardUtils.copyText(text)
            ToastUtils.showToast(getString(R.string.device_tip_2004))
        }
        mBinding.ivBeforeClear.setOnClickListener {
            // Emptying the text triggers the watcher's empty branch, which hides the result panel.
            // The kept entity is then cached and appended to the list.
            mBinding.etBefore.setText("")
            lastEntity?.run {
                TextCacheMgr.saveTalk(this)
                adapter.addData(this)
            }
        }

        mBinding.ivBeforePlay.setOnClickListener {
            val beforeStr = mBinding.etBefore.text.toString()
            if (TextUtils.isEmpty(beforeStr)) {
                return@setOnClickListener
            }
            ServiceManager.getTtsService().playTextSocket(beforeStr, textLeft.languageCode, callback = beforePlayCall)
        }

        mBinding.ivBeforeRecord.setOnClickListener {
            PermissionsManager.queryPermission(object : PermissionsManager.Callback() {
                override fun onGranted() {
                    // Drops any pending debounced translation before recording starts.
                    handler.removeCallbacksAndMessages(null)
                    recordHelper.startRecord()
                }
                override fun onDenied() {
                    CommonTipDialog.showPermissionsTip(context, null)
                }
            }, Manifest.permission.RECORD_AUDIO)
        }
    }

    private fun initLanguageView() {
        mBinding.llLeft.setOnClickListener { showSelectDialog(true) }
        mBinding.llRight.setOnClickListener { showSelectDialog(false) }
        mBinding.ivExchange.setOnClickListener {
            // Swaps the sides and refreshes the labels and play icons. No new translation is
            // requested here.
            LanguageDataMgr.swapTextLR()
            refreshLanguageView()
        }
        refreshLanguageView()
    }

    /**
     * These getters call LanguageDataMgr on every read, so they never return a stale selection.
     */
    private val textLeft: LanguageEntity get() = LanguageDataMgr.getTextLeft()
    private val textRight: LanguageEntity get() = LanguageDataMgr.getTextRight()

    private fun refreshLanguageView() {
        val leftData = textLeft
        val rightData = textRight
        mBinding.tvLeft.text = LanguageDataMgr.getLanguageStr(leftData.id)
        mBinding.tvRigh.text = LanguageDataMgr.getLanguageStr(rightData.id)
        refreshPlayVisible()
    }

    /**
     * Each play icon is shown only if the TTS service supports that side's language code.
     */
    private fun refreshPlayVisible() {
        val leftData = textLeft
        val rightData =textRight
        val service: TtsService = ServiceManager.getTtsService()
        val play1 = service.isSupportTTS(leftData.languageCode)
        val play2 = service.isSupportTTS(rightData.languageCode)
        mBinding.ivBeforePlay.visibility = if (play1) View.VISIBLE else View.GONE
        mBinding.ivAfterPlay.visibility = if (play2) View.VISIBLE else View.GONE
    }

    private fun showSelectDialog(isLeft: Boolean) {
        val languageList = LanguageDataMgr.languageList
        val homeSelectDialog = HomeSelectDialog(context, isLeft, languageList, false)
        // After either dialog closes, the labels are refreshed and a translation runs at once with
        // the possibly new target. startTranslate returns early on empty input.
        homeSelectDialog.setOnDismissListener { dialogInterface: DialogInterface? ->
            refreshLanguageView()
            handler.sendEmptyMessage(0)
        }
        homeSelectDialog.show()
    }

    fun startTranslate(content: String) {
        if (TextUtils.isEmpty(content)) {
            return
        }
        // Guards against the delayed handler message arriving after the activity is destroyed.
        if (ActivityUtils.isDestroy(this)) {
            return
        }
        // Only the right-hand language's getBaiduCode is passed as the target. No source language
        // is sent.
        TranslateHelper.textTranslate(content, textRight.getBaiduCode(), callback)
    }

    private val callback: SimpleCallback<TextEntity> =object : SimpleCallback<TextEntity>(
        this) {
        // Code -1 clears and hides the result and shows a toast. Code 1 shows the result and keeps
        // the entity. Any other code leaves the views unchanged.
        override fun onCallback(code: Int, entity: TextEntity) {
            when (code) {
                -1 -> {
                    mBinding.tvAfter.text = ""
                    mBinding.clAfter.visibility = View.GONE
                    ToastUtils.showToast(getString(R.string.language_speak_translate_fail))
                }

                1 -> {
                    mBinding.tvAfter.text = entity.afterStr
                    mBinding.clAfter.visibility = View.VISIBLE
                    refreshPlayVisible()
                    mBinding.clList.visibility =View.VISIBLE
                    lastEntity =entity
                }
            }
        }
    }

    // status 0 starts the play animation on the given side, anything else shows the idle icon
    private fun handlerTtsPlay(status:Int,isLeft:Boolean){
        // The isLeft side gets the given status, and the opposite icon is always reset to idle.
        // For example, status 0 with isLeft true animates the input icon and idles the result
        // icon.
        val imageLeft = if (isLeft) mBinding.ivBeforePlay else mBinding.ivAfterPlay
        val imageRight = if (isLeft) mBinding.ivAfterPlay else mBinding.ivBeforePlay
        imageRight.setImageResource(R.drawable.ic_talk_translate_paly)
        if(status== 0){
            imageLeft.setImageResource(R.drawable.anim_talk_play)
            val drawable = imageLeft.drawable
            if(drawable is AnimationDrawable){
                drawable.start()
            }
        }else{
            imageLeft.setImageResource(R.drawable.ic_talk_translate_paly)
        }
    }

    override fun dispatchTouchEvent(me: MotionEvent): Boolean {
        // 获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
        if (me.action == MotionEvent.ACTION_DOWN){
            // Only ACTION_DOWN is checked. The event is always passed on to super, whether or not
            // the keyboard was hidden.
            val currentFocus = (context as? Activity)?.currentFocus
            if (HideKeyboardUtils.isShouldHideKeyboard(currentFocus, me)) { // 判断用户点击的是否是EditText以外的区域
                HideKeyboardUtils.hideKeyboard(this, currentFocus?.windowToken)  // 收起键盘
            }
        }

        return super.dispatchTouchEvent(me)
    }

    private val beforePlayCall = object : SimpleCallback<String>(this) {
        override fun onCallback(code: Int, t: String) {
            // The TTS callback is posted to the main handler because it changes views. Its code
            // becomes the status, so 0 starts the input-side animation and any other code restores
            // the idle icon.
            ThreadUtils.getMainHandler().post {
                handlerTtsPlay(code, true)
            }
        }
    }
    private val afterPlayCall = object : SimpleCallback<String>(this) {
        override fun onCallback(code: Int, t: String) {
            // Same as beforePlayCall, but for the result-side play icon.
            ThreadUtils.getMainHandler().post {
                handlerTtsPlay(code,false)
            }
        }
    }
}
