/*
 * Builds a title-writing request screen: the user describes the subject, may pick one of two title
 * styles, and the activity turns this into a prompt string. initViews sets up the editor and then
 * the style row. The style choice is held in the isSelect flags of tagList, which the click
 * handler sets and which the adapter and createRealQuestion read. classify marks requests as
 * CLASSIFY_TITLE.
 */
package lenovo.sport.module.gpt.activity

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.utils.ToastUtils
import lenovo.sport.commponent.module.chatGpt.ChatGptClassify
import lenovo.sport.module.gpt.R
import lenovo.sport.module.gpt.baidu.WeikeChatGpt
import lenovo.sport.module.gpt.databinding.ActivityTitleBinding
import lenovo.sport.module.gpt.entity.TagItemBean
import lenovo.sport.module.gpt.view.TextWatchNum

class TitleActivity : CreateBaseActivity<BaseViewModel, ActivityTitleBinding>() {

    /**
     * Lazy, so getString runs only on first use; these two instances hold the style choice for the
     * activity's life.
     */
    private val tagList by lazy {
        listOf(
            TagItemBean(getString(R.string.chat_gpt_title_hot)),
            TagItemBean(getString(R.string.chat_gpt_title_currency))
        )
    }

    override fun initViews() {
        super.initViews()
        initEdit()
        initOption()
    }

    private fun initEdit() {
        //input
        mBinding.viewTitleEdit.tvTitle.text = getString(R.string.chat_gpt_title_description)
        mBinding.viewTitleEdit.etGptContent.hint =
            getString(R.string.chat_gpt_title_for_example)
        // The counter callback calls refreshBtn(0) only while WeikeChatGpt.isWorking() is false.
        mBinding.viewTitleEdit.etGptContent.addTextChangedListener(
            TextWatchNum(
                mBinding.viewTitleEdit.tvGptContentNum, mBinding.viewTitleEdit.etGptContent,
                object : BaseCallback<Boolean>() {
                    override fun callback(code: Int, t: Boolean) {
                        if (!WeikeChatGpt.isWorking()) {
                            refreshBtn(0)
                        }
                    }
                })
        )
        mBinding.viewTitleEdit.tvClear.setOnClickListener {
            clearInput(mBinding.viewTitleEdit.etGptContent)
        }
        mBinding.viewTitleEdit.tvTips.text =
                getString(R.string.chat_gpt_title_for_example_title)
    }

    private fun initOption() {
        mBinding.viewTitleFlow.tvFlowTitle.text = getString(R.string.chat_gpt_title_style)
        val tagAdapter = object : TagAdapter<TagItemBean>(tagList) {
            override fun getView(parent: FlowLayout?, position: Int, item: TagItemBean): View {
                // attachToRoot is false, so the FlowLayout attaches the returned view; its
                // background follows isSelect.
                val textView = LayoutInflater.from(context).inflate(
                    R.layout.view_tv,
                    mBinding.viewTitleFlow.tagFlow, false
                ) as TextView
                textView.text = item.text
                textView.setBackgroundResource(
                    if (item.isSelect) R.drawable.checked_bg else R.drawable.normal_bg
                )
                return textView
            }
        }
        mBinding.viewTitleFlow.tagFlow.adapter = tagAdapter
        // At most one style stays selected. With the first tag selected, tapping it clears it,
        // while tapping the second clears the first and selects the second. notifyDataChanged
        // rebuilds the views to match.
        mBinding.viewTitleFlow.tagFlow.setOnTagClickListener { _, position, _ ->
            if (tagList[position].isSelect)
                tagList[position].isSelect = false
            else {
                for (t in tagList) {
                    t.isSelect = false
                }
                tagList[position].isSelect = true
            }
            tagAdapter.notifyDataChanged()
            true
        }
    }

    /**
     * Shows a toast and returns an empty string when nothing is typed. Otherwise it yields the
     * title prefix, a space and the text, plus a space and the style label when one is chosen.
     */
    override fun createRealQuestion(): String {
        val content = mBinding.viewTitleEdit.etGptContent.text.toString()
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(getString(R.string.chat_gpt_title_input_theme_style))
            return ""
        }
        // firstOrNull is enough because the click handler never leaves more than one tag selected.
        val selectStyle = tagList.firstOrNull { it.isSelect }
        val buffer = StringBuffer()
        buffer.append(getString(R.string.chat_gpt_title_home) + " $content")
        if (selectStyle != null)
            buffer.append(" ${selectStyle.text}")
        return buffer.toString()
    }

    /**
     * Raw typed text only, unlike createRealQuestion, which adds the prefix and style and checks
     * for empty input.
     */
    override fun createQuestion(): String {
        return mBinding.viewTitleEdit.etGptContent.text.toString()
    }

    override fun classify(): ChatGptClassify {
        return ChatGptClassify.CLASSIFY_TITLE
    }
}
