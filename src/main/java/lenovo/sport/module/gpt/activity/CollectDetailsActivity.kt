/*
 * Shows one cached note read-only and lets the user copy its answer or delete it. initData looks
 * up the note from the "noteId" extra and stores it in entity. initViews then binds entity into
 * the views, so it needs initData to have set it first. Deleting goes through a confirmation
 * dialog, removes the note from ChatGptCacheMgr and returns RESULT_OK to the launching screen.
 */
package lenovo.sport.module.gpt.activity

import android.app.Activity
import com.blankj.utilcode.util.ClipboardUtils
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.common.utils.ToastUtils
import lenovo.sport.commonui.MyTitleBar
import lenovo.sport.commonui.dialog.CommonBottomTipDialog
import lenovo.sport.module.gpt.R
import lenovo.sport.module.gpt.databinding.ActivityCollectDetailsBinding
import lenovo.sport.module.gpt.entity.ChatGptEntity
import lenovo.sport.module.gpt.utils.ChatGptCacheMgr
import lenovo.sport.module.gpt.utils.CommonUtils

class CollectDetailsActivity : BaseActivity<BaseViewModel, ActivityCollectDetailsBinding>() {
    /**
     * This is lateinit, so reading it before a successful lookup throws.
     */
    private lateinit var entity: ChatGptEntity// 笔记

    override fun initData() {
        super.initData()
        // When the extra is absent, -1 is passed to findNote.
        val noteId = intent.getIntExtra("noteId", -1)
        val findNote = ChatGptCacheMgr.findNote(noteId)
        // If the id is unknown, a toast is shown and the activity finishes without setting entity.
        if (findNote == null) {
            ToastUtils.showToast("not find")
            finish()
            return
        }
        entity = findNote!!

    }

    override fun initViews() {
        super.initViews()
        setStatusBarColor(false)
        mBinding.titleBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finish()

            }

            override fun onClickMenu() {
                super.onClickMenu()
                delData()
            }
        })
        mBinding.btnCopy.setOnClickListener {
            // Copies whatever text the answer view holds, which is entity.answer as bound below.
            ClipboardUtils.copyText(mBinding.tvAnswer.text.toString())
            ToastUtils.showToast(getString(R.string.device_tip_2004))
        }
        // The classify value picks both the card colour and the label text through CommonUtils.
        mBinding.cvNoteType.setCardBackgroundColor(CommonUtils.getClassifyColor(entity.classify))
        mBinding.tvNoteType.text = CommonUtils.getClassifyStr(entity.classify)
        mBinding.tvQuestion.text = entity.question
        mBinding.tvAnswer.text = entity.answer
        mBinding.tvNoteRemind.text = DateUtil.timeStamp2Date(entity.todoTime * 1000, null)
    }

    private fun delData() {
        // The dialog gets a title, a message and two button labels: cancel first, delete second.
        var confirmDialog = CommonBottomTipDialog(
            context,
            getString(R.string.gpt_create_del_article),
            getString(R.string.gpt_create_confirm_del),
            arrayOf(
                getString(R.string.btn_cancel),
                getString(R.string.clock_shanchu)
            )
        )
        // The callback removes the note from the cache and sets the result before finish, so the
        // caller receives RESULT_OK only once the removal has run.
        confirmDialog.setCallBack {
            ChatGptCacheMgr.removeNote(entity)
            setResult(Activity.RESULT_OK)
            finish()
        }
        confirmDialog.show()
    }

}
