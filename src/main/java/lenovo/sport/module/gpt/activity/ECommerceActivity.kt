/*
 * Screen that builds an e-commerce copy request from a single text field. initEdit fills in the
 * labels and hint, attaches a character-count watcher and wires the clear button. The overrides
 * supply three values to CreateBaseActivity: the prompt with a fixed prefix, the raw input, and
 * the category CLASSIFY_COMMERCE.
 */
package lenovo.sport.module.gpt.activity

import android.text.TextUtils
import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.utils.ToastUtils
import lenovo.sport.commponent.module.chatGpt.ChatGptClassify
import lenovo.sport.module.gpt.R
import lenovo.sport.module.gpt.baidu.WeikeChatGpt
import lenovo.sport.module.gpt.databinding.ActivityCommerceBinding
import lenovo.sport.module.gpt.view.TextWatchNum

/**
 * 电商文案
 */
class ECommerceActivity : CreateBaseActivity<BaseViewModel, ActivityCommerceBinding>() {

    override fun initViews() {
        super.initViews()
        initEdit()
    }

    private fun initEdit() {
        mBinding.viewCommerceEdit.tvTitle.text = getString(R.string.chat_gpt_ecommerce_description)
        mBinding.viewCommerceEdit.etGptContent.hint = getString(R.string.chat_gpt_ecommerce_for_example)
        mBinding.viewCommerceEdit.etGptContent.addTextChangedListener(
            TextWatchNum(mBinding.viewCommerceEdit.tvGptContentNum, mBinding.viewCommerceEdit.etGptContent, object : BaseCallback<Boolean>() { override fun callback(code: Int, t: Boolean) {
                // On each text change, refreshBtn(0) runs only while WeikeChatGpt is not working.
                // This leaves the button state untouched while a request is running.
                if (!WeikeChatGpt.isWorking()) {
                    refreshBtn(0)
                }
            } })
        )
        mBinding.viewCommerceEdit.tvClear.setOnClickListener {
            clearInput(mBinding.viewCommerceEdit.etGptContent)
        }
        mBinding.viewCommerceEdit.tvTips.text = getString(R.string.chat_gpt_ecommerce_for_example_title)

    }

    override fun createRealQuestion(): String {
        val input = mBinding.viewCommerceEdit.etGptContent.text.toString()
        // Empty input shows a toast and returns "", so no prompt text is produced.
        if (TextUtils.isEmpty(input)) {
            ToastUtils.showToast(getString(R.string.chat_gpt_ecommerce_input_content))
            return ""
        }
        // Builds the prefix string, then a space, then the input: input "red shoes" becomes
        // "<prefix> red shoes".
        return StringBuffer().append("${getString(R.string.chat_gpt_ecommerce)} $input").toString()
    }

    override fun createQuestion(): String {
        // Unlike createRealQuestion, this returns the bare input with no prefix and no empty
        // check.
        return mBinding.viewCommerceEdit.etGptContent.text.toString()
    }

    override fun classify(): ChatGptClassify {
        return ChatGptClassify.CLASSIFY_COMMERCE
    }
}
