/*
 * Wires the conversation screen: initViews attaches the click and touch listeners, fills the list
 * from TalkCacheMgr and shows the current language pair. Touches on the two speak buttons go to
 * HomeRecordHelper, which calls startTranslate; TranslateHelper answers through talkCallback,
 * which appends a new TalkEntity or redraws one already shown. Tapping a bubble's child view plays
 * its translated text through the TTS service, whose text socket onDestroy releases.
 * LanguageDataMgr holds the left and right choices that the dialogs, the swap button and the
 * translation target all read.
 */
package lenovo.sport.feature.translate

import android.annotation.SuppressLint
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ThreadUtils
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.base.SimpleCallback
import lenovo.sport.commonui.dialog.CommonBottomTipDialog
import lenovo.sport.commonui.utils.ActivityUtils
import lenovo.sport.commponent.Navigator
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.feature.translate.adapter.TalkAdapter
import lenovo.sport.feature.translate.common.HomeRecordHelper
import lenovo.sport.feature.translate.common.LanguageDataMgr
import lenovo.sport.feature.translate.common.TalkCacheMgr
import lenovo.sport.feature.translate.common.TranslateHelper
import lenovo.sport.feature.translate.databinding.ActivityTranslateHomeBinding
import lenovo.sport.feature.translate.dialog.HomeSelectDialog
import lenovo.sport.feature.translate.entity.TalkEntity

/**
 * Conversation translation (/translate/home): each side holds its button to speak, the recognised
 * text is translated into the other side's language and shown as a talk bubble; the talk list is
 * kept by TalkCacheMgr. The menu clears the list, the text and camera entries open their screens.
 */
class TranslateHomeActivity : BaseActivity<BaseViewModel, ActivityTranslateHomeBinding>() {
    /**
     * Created on first use, from a speak-button touch, so it receives this activity and mBinding
     * only after initViews has run.
     */
    private val recordHelper by lazy { HomeRecordHelper(this, mBinding) }
    private val adapter = TalkAdapter()

    @SuppressLint("ClickableViewAccessibility")
    override fun initViews() {
        super.initViews()
        mBinding.ivBack.setOnClickListener { finish() }
        mBinding.ivMenu.setOnClickListener { showClearDialog() }
        mBinding.tvTrans.setOnClickListener { Navigator.start(context, TranslateTextActivity::class.java) }
        mBinding.ivCamera.setOnClickListener { Navigator.start(context, TranslateCameraActivity::class.java) }
        mBinding.llLeft.setOnClickListener { showSelectDialog(true) }
        mBinding.llRight.setOnClickListener { showSelectDialog(false) }
        mBinding.ivExchange.setOnClickListener {
            LanguageDataMgr.swapHomeLR()
            refreshLanguageView()
        }
        // The helper's Boolean result is handed back to the view, so the helper decides whether
        // each touch is consumed.
        mBinding.tvSpeakLeft.setOnTouchListener { v, event -> recordHelper.handlerTouch(v, event, true) }
        mBinding.tvSpeakRight.setOnTouchListener { v, event -> recordHelper.handlerTouch(v, event, false) }

        mBinding.rvTalk.layoutManager = LinearLayoutManager(context)
        mBinding.rvTalk.adapter = adapter
        // Starts from the list TalkCacheMgr holds, so bubbles from earlier visits show again.
        adapter.setList(TalkCacheMgr.getTalkList())
        // A click on any child view of a row plays that row's entity; position indexes
        // adapter.data.
        adapter.setOnItemChildClickListener { _, _, position -> play(adapter.data[position]) }
        refreshLanguageView()
    }

    /**
     * Reads both choices fresh from LanguageDataMgr each time, so it shows whatever a dialog or
     * the swap left there.
     */
    private fun refreshLanguageView() {
        val left = LanguageDataMgr.getHomeLeft()
        val right = LanguageDataMgr.getHomeRight()
        mBinding.tvLeft.text = LanguageDataMgr.getLanguageStr(left.id)
        mBinding.tvRigh.text = LanguageDataMgr.getLanguageStr(right.id)
        mBinding.tvSpeakLeft.text = LanguageDataMgr.getSpeakLanguageStr(left.id)
        mBinding.tvSpeakRight.text = LanguageDataMgr.getSpeakLanguageStr(right.id)
    }

    private fun showSelectDialog(isLeft: Boolean) {
        val dialog = HomeSelectDialog(context, isLeft, LanguageDataMgr.languageList)
        // The dialog returns nothing here; the labels are read again on every dismiss, whether or
        // not a language was picked.
        dialog.setOnDismissListener { refreshLanguageView() }
        dialog.show()
    }

    private fun showClearDialog() {
        val dialog = CommonBottomTipDialog(
            context, "", getString(R.string.language_speak_clear),
            arrayOf(getString(R.string.tip40), getString(R.string.dialog_queding))
        )
        dialog.setCallBack {
            // Clears the shared cache first, then hands its now empty list to the adapter so that
            // the screen and the cache agree.
            TalkCacheMgr.clearTalkList()
            adapter.setList(TalkCacheMgr.getTalkList())
        }
        dialog.show()
    }

    /**
     * Called by HomeRecordHelper with the recognised text of one side; it is translated into the
     * language of the other side.
     */
    fun startTranslate(content: String, isLeft: Boolean) {
        // Empty text means nothing was recognised. A destroyed activity must not start a request
        // whose callback would touch its views.
        if (content.isEmpty() || ActivityUtils.isDestroy(this)) return
        // The target is the opposite side: a left-side utterance goes into the right-side
        // language, and the reverse.
        val target = if (isLeft) LanguageDataMgr.getHomeRight() else LanguageDataMgr.getHomeLeft()
        TranslateHelper.talkTranslate(content, target.getBaiduCode(), isLeft, talkCallback)
    }

    /**
     * Built during construction, with this activity passed to SimpleCallback. The same TalkEntity
     * may come back more than once: indexOf, which compares with equals, finds it and only its row
     * is redrawn. An unknown entity is appended and the list scrolls to the last row so the newest
     * bubble is visible.
     */
    private val talkCallback = object : SimpleCallback<TalkEntity>(this) {
        override fun onCallback(code: Int, t: TalkEntity) {
            val index = adapter.data.indexOf(t)
            if (index < 0) {
                adapter.addData(t)
                mBinding.rvTalk.scrollToPosition(adapter.itemCount - 1)
            } else {
                adapter.notifyItemChanged(index)
            }
        }
    }

    private fun play(entity: TalkEntity) {
        // With afterStr empty or "-1" nothing is played and every bubble keeps its state.
        if (entity.afterStr.isEmpty() || entity.afterStr == "-1") return
        // Clearing every flag first leaves at most one bubble animated. notifyDataSetChanged
        // redraws all rows because the position of the previously playing row is not tracked.
        adapter.data.forEach { it.isPlaying = false }
        entity.isPlaying = true
        adapter.notifyDataSetChanged()
        ServiceManager.getTtsService().playTextSocket(entity.afterStr, entity.afterCode,
            callback = object : SimpleCallback<String>(this) {
                override fun onCallback(code: Int, t: String) {
                    // 0 means playing; any other code ends the animation of that bubble.
                    if (code != 0) ThreadUtils.getMainHandler().post {
                        entity.isPlaying = false
                        adapter.notifyDataSetChanged()
                    }
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the base class teardown, so the TTS text socket is let go whenever the screen
        // is destroyed.
        ServiceManager.getTtsService().releaseTextSocket()
    }
}
