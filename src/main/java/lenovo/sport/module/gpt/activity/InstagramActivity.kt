/*
 * Sets up one text box for an Instagram-style request and turns its text into the question for the
 * Instagram classify value. It reuses the red-book edit view and that screen's title, tips and
 * empty-input strings; only the hint and the style prefix differ. The binding, refreshBtn and the
 * three question overrides all tie into the base activity.
 */
package lenovo.sport.module.gpt.activity

import android.text.TextUtils
import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.utils.ToastUtils
import lenovo.sport.commponent.module.chatGpt.ChatGptClassify
import lenovo.sport.module.gpt.R
import lenovo.sport.module.gpt.baidu.WeikeChatGpt
import lenovo.sport.module.gpt.databinding.ActivityInstagramBinding
import lenovo.sport.module.gpt.view.TextWatchNum

class InstagramActivity : CreateBaseActivity<BaseViewModel, ActivityInstagramBinding>() {

    override fun initViews() {
        // The base setup runs first, so mBinding is ready before initEdit touches the edit view.
        super.initViews()
        initEdit()
    }

    private fun initEdit() {
        mBinding.viewRedBookEdit.tvTitle.text = getString(R.string.chat_gpt_red_book_description)
        mBinding.viewRedBookEdit.etGptContent.hint =
            getString(R.string.chat_gpt_instagram_for_example)
        mBinding.viewRedBookEdit.etGptContent.addTextChangedListener(
            TextWatchNum(
                mBinding.viewRedBookEdit.tvGptContentNum,
                mBinding.viewRedBookEdit.etGptContent,
                object : BaseCallback<Boolean>() {
                    // Runs for each change TextWatchNum reports; refreshBtn(0) is skipped while
                    // WeikeChatGpt.isWorking is set.
                    override fun callback(code: Int, t: Boolean) {
                        if (!WeikeChatGpt.isWorking) {
                            refreshBtn(0)
                        }
                    }
                }
            )
        )
        mBinding.viewRedBookEdit.tvClear.setOnClickListener {
            mBinding.viewRedBookEdit.etGptContent.clearInput()
        }
        mBinding.viewRedBookEdit.tvTips.text = getString(R.string.chat_gpt_red_book_for_example_title)
    }

    /**
     * An empty box shows a toast and returns an empty string to mark missing input. Otherwise it
     * returns the Instagram style string, one space, then the text, e.g. "sunset hike" becomes
     * "<style> sunset hike".
     */
    override fun createRealQuestion(): String {
        val content = mBinding.viewRedBookEdit.etGptContent.text.toString()
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(getString(R.string.chat_gpt_red_book_input_content))
            return ""
        }
        return StringBuffer().append(getString(R.string.chat_gpt_instagram_style) + " " + content).toString()
    }

    /**
     * Returns the raw typed text without the style prefix, and does no empty check.
     */
    override fun createQuestion(): String {
        return mBinding.viewRedBookEdit.etGptContent.text.toString()
    }

    override fun classify(): ChatGptClassify {
        return ChatGptClassify.CLASSIFY_INSTAGRAM
    }
}
