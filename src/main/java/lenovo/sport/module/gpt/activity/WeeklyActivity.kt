/*
 * Builds a daily or weekly report prompt from a description, an optional word count and an
 * optional report type chosen from a two-tag flow layout. initViews sets up the description editor
 * with its counter, the word-count field (which goes to inputChangeWatch) and the tag adapter. The
 * isSelect flags in tagList are the shared state: the click listener changes them and redraws,
 * getView paints them, and createRealQuestion reads the selected one. createRealQuestion refuses
 * while WeikeChatGpt is working or the input is bad, showing a toast and returning an empty
 * string.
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
import lenovo.sport.module.gpt.databinding.ActivityWeeklyBinding
import lenovo.sport.module.gpt.entity.TagItemBean
import lenovo.sport.module.gpt.view.TextWatchNum

class WeeklyActivity : CreateBaseActivity<BaseViewModel, ActivityWeeklyBinding>() {

    /**
     * Built lazily on first use inside initOption, so getString is called only once the activity
     * is set up, not at construction.
     */
    private val tagList by lazy {
        listOf(
            TagItemBean(getString(R.string.chat_gpt_weekly_daily)),
            TagItemBean(getString(R.string.chat_gpt_weekly)),
        )
    }

    override fun initViews() {
        super.initViews()
        initEdit()
        initOption()
        inputChangeWatch(mBinding.viewWeeklyInput.etContent)
    }

    private fun initEdit() {
        mBinding.viewWeeklyEdit.tvTitle.text =
            getString(R.string.chat_gpt_weekly_description)
        mBinding.viewWeeklyEdit.etGptContent.hint =
            getString(R.string.chat_gpt_weekly_for_example)
        mBinding.viewWeeklyEdit.tvTips.text =
            getString(R.string.chat_gpt_weekly_for_example_title)
        mBinding.viewWeeklyEdit.etGptContent.addTextChangedListener(
            TextWatchNum(mBinding.viewWeeklyEdit.tvGptContentNum,
                mBinding.viewWeeklyEdit.etGptContent,
                object : BaseCallback<Boolean>() {
                    // Any text change refreshes the button with 0 unless a request is already
                    // running. The callback's arguments are not used.
                    override fun callback(code: Int, t: Boolean) {
                        if (!WeikeChatGpt.isWorking()) {
                            refreshBtn(0)
                        }
                    }
                })
        )
        mBinding.viewWeeklyEdit.tvClear.setOnClickListener {
            clearInput(mBinding.viewWeeklyEdit.etGptContent)
        }
        mBinding.viewWeeklyInput.tvClear.setOnClickListener {
            clearInput(mBinding.viewWeeklyInput.etContent)
        }
        mBinding.viewWeeklyInput.tvPre.visibility = View.VISIBLE
        mBinding.viewWeeklyInput.tvPre.text =
            getString(R.string.chat_gpt_weekly_words_numbers)
        mBinding.viewWeeklyInput.etContent.hint =
            getString(R.string.chat_gpt_weekly_input_words_numbers)
    }

    private fun initOption() {
        mBinding.viewWeeklyFlow.tvFlowTitle.text = getString(R.string.chat_gpt_weekly_type)

        val adapter = object : TagAdapter<TagItemBean>(tagList) {
            override fun getView(
                parent: FlowLayout?,
                position: Int,
                item: TagItemBean,
            ): View {
                // Inflated with the flow layout as parent but not attached, so the layout params
                // fit it and TagFlowLayout adds the view itself.
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.view_tv, mBinding.viewWeeklyFlow.tagFlow, false) as TextView
                view.text = item.text
                if (item.isSelect) {
                    view.setBackgroundResource(R.drawable.checked_bg)
                } else {
                    view.setBackgroundResource(R.drawable.normal_bg)
                }
                return view
            }
        }
        mBinding.viewWeeklyFlow.tagFlow.adapter = adapter
        // At most one tag is selected at a time. Tapping the selected tag clears it, and tapping
        // another clears all tags and then selects it. With daily selected, tapping weekly leaves
        // only weekly selected, and tapping weekly again leaves none.
        mBinding.viewWeeklyFlow.tagFlow.setOnTagClickListener { view, position, parent ->
            if (tagList[position].isSelect) {
                tagList[position].isSelect = false
            } else {
                for (selectItem in tagList) {
                    selectItem.isSelect = false
                }
                tagList[position].isSelect = true
            }
            // getView reads isSelect, so the tags get their new backgrounds only after this call.
            adapter.notifyDataChanged()
            true
        }
    }


    override fun createQuestion(): String {
        return mBinding.viewWeeklyEdit.etGptContent.text.toString()
    }

    override fun classify(): ChatGptClassify {
        return ChatGptClassify.CLASSIFY_REPORTS
    }

    override fun createRealQuestion(): String {
        // Unlike the travel screen, this refuses a new prompt while WeikeChatGpt reports a request
        // in progress, before any field is checked.
        if (WeikeChatGpt.isWorking()) {
            ToastUtils.showToast(getString(R.string.chat_gpt_weekly_content_generation))
            return ""
        }
        val def = getString(R.string.chat_gpt_weekly_daily_week)
        val description = mBinding.viewWeeklyEdit.etGptContent.text.toString()
        if (TextUtils.isEmpty(description)) {
            ToastUtils.showToast(getString(R.string.chat_gpt_weekly_input_description))
            return ""
        }
        val input = mBinding.viewWeeklyInput.etContent.text.toString()
        // An empty word count passes. A non-empty value of 6 or less is rejected, so "6" fails and
        // "7" passes. Text that is not a whole number in Int range is rejected as well.
        if (!TextUtils.isEmpty(input) && (input.toIntOrNull() ?: 0) <= 6) {
            ToastUtils.showToast(getString(R.string.chat_gpt_weekly_max))
            return ""
        }
        // The click handler keeps at most one tag selected, so the first selected tag is the only
        // one. With none selected, no type is added.
        val option = tagList.firstOrNull { it.isSelect }
        val stringBuffer = StringBuffer()

        stringBuffer.append(def + " " + description)
        if (option != null) {
            stringBuffer.append(" " + option.text)
        }
        if (!TextUtils.isEmpty(input)) {
            val str = getString(R.string.chat_gpt_weekly_words_numbers)
            // The label and the count are joined with no space, so "300" is appended directly
            // after the label text.
            stringBuffer.append(" $str$input")
        }

        return stringBuffer.toString()
    }

}
