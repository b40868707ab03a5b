/*
 * Sets up one text box for a red-book style request and builds the question sent under the
 * red-book classify value. initViews wires the hint, title, tips, clear button and change
 * listener. createRealQuestion adds the style prefix, while createQuestion keeps the bare text.
 * The binding and refreshBtn come from the base activity.
 */
package lenovo.sport.module.gpt.activity

import android.text.TextUtils
import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.utils.ToastUtils
import lenovo.sport.commponent.module.chatGpt.ChatGptClassify
import lenovo.sport.module.gpt.R
import lenovo.sport.module.gpt.baidu.WeikeChatGpt
import lenovo.sport.module.gpt.databinding.ActivityRedBookBinding
import lenovo.sport.module.gpt.view.TextWatchNum

class RedBookActivity : CreateBaseActivity<BaseViewModel, ActivityRedBookBinding>() {

    override fun initViews() {
        // Calling super first lets the base activity prepare mBinding before initEdit uses it.
        super.initViews()
        initEdit()
    }

    private fun initEdit() {
        mBinding.viewRedBookEdit.tvTitle.text = getString(R.string.chat_gpt_red_book_description)
        mBinding.viewRedBookEdit.etGptContent.hint =
            getString(R.string.chat_gpt_red_book_for_example)
        mBinding.viewRedBookEdit.etGptContent.addTextChangedListener(
            TextWatchNum(
                mBinding.viewRedBookEdit.tvGptContentNum,
                mBinding.viewRedBookEdit.etGptContent,
                object : BaseCallback<Boolean>() {
                    // Invoked on every text change that TextWatchNum passes on. refreshBtn(0) only
                    // runs while WeikeChatGpt.isWorking is false.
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
     * Blank input triggers a toast and yields an empty string. Any other input is prefixed with
     * the red-book style string and a space, e.g. "summer salad" becomes "<style> summer salad".
     */
    override fun createRealQuestion(): String {
        val content = mBinding.viewRedBookEdit.etGptContent.text.toString()
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(getString(R.string.chat_gpt_red_book_input_content))
            return ""
        }
        return StringBuffer().append(getString(R.string.chat_gpt_red_book_style) + " " + content).toString()
    }

    /**
     * Gives back exactly what was typed, with no prefix and no empty check.
     */
    override fun createQuestion(): String {
        return mBinding.viewRedBookEdit.etGptContent.text.toString()
    }

    override fun classify(): ChatGptClassify {
        return ChatGptClassify.CLASSIFY_RED_BOOK
    }
}
