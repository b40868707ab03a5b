/*
 * Builds a short-video script request screen: the user types a theme, may pick one copywriting
 * style and one duration from two tag rows, and the activity turns these into a prompt string.
 * initViews sets up the text box first and then both tag rows. The tag choice is held in the
 * isSelect flags of the two lazily built TagItemBean lists: the click handlers change those flags,
 * and the adapters and createRealQuestion read them. createRealQuestion adds a fixed prefix and
 * the selected tags, createQuestion returns only the typed text, and classify marks the request as
 * CLASSIFY_TIKTOK_SCRIPT.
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
import lenovo.sport.module.gpt.databinding.ActivityTiktokBinding
import lenovo.sport.module.gpt.entity.TagItemBean
import lenovo.sport.module.gpt.view.TextWatchNum

class TiktokActivity : CreateBaseActivity<BaseViewModel, ActivityTiktokBinding>() {

    /**
     * Built on first use, so the getString calls run only once the activity is live; the same
     * TagItemBean instances stay in the list, so their isSelect flags carry the current choice.
     */
    private val tagStyleList by lazy {
        listOf(
            TagItemBean(getString(R.string.chat_gpt_short_video_emotional)),
            TagItemBean(getString(R.string.chat_gpt_short_video_funny)),
            TagItemBean(getString(R.string.chat_gpt_short_video_skill_sharing)),
            TagItemBean(getString(R.string.chat_gpt_short_video_interview)),
            TagItemBean(getString(R.string.chat_gpt_short_video_record)),
            TagItemBean(getString(R.string.chat_gpt_short_video_sitcom))
        )
    }
    /**
     * Duration labels are literal rather than resources, and createRealQuestion appends the
     * selected one as it stands, e.g. "90s".
     */
    private val tagTimeList by lazy {
        listOf(
            TagItemBean("30s"),
            TagItemBean("90s"),
            TagItemBean("270s")
        )
    }

    override fun initViews() {
        super.initViews()
        initEdit()
        initOption()
    }

    private fun initEdit() {
        //input
        mBinding.viewVideoEdit.tvTitle.text = getString(R.string.chat_gpt_short_video_script)
        mBinding.viewVideoEdit.etGptContent.hint =
            getString(R.string.chat_gpt_short_video_for_example)
        // TextWatchNum receives the counter view and the editor; its callback ignores code and t
        // and calls refreshBtn(0) only while WeikeChatGpt.isWorking() is false, so typing during a
        // running request leaves the button alone.
        mBinding.viewVideoEdit.etGptContent.addTextChangedListener(
            TextWatchNum(
                mBinding.viewVideoEdit.tvGptContentNum, mBinding.viewVideoEdit.etGptContent,
                object : BaseCallback<Boolean>() {
                    override fun callback(code: Int, t: Boolean) {
                        if (!WeikeChatGpt.isWorking()) {
                            refreshBtn(0)
                        }
                    }
                })
        )
        mBinding.viewVideoEdit.tvClear.setOnClickListener {
            clearInput(mBinding.viewVideoEdit.etGptContent)
        }
        mBinding.viewVideoEdit.tvTips.text =
            getString(R.string.chat_gpt_short_video_for_example_title)
    }

    private fun initOption() {
        mBinding.viewVideoStyle.tvFlowTitle.text =
            getString(R.string.chat_gpt_short_video_copywriting_style)
        val tagAdapter = object : TagAdapter<TagItemBean>(tagStyleList) {
            override fun getView(parent: FlowLayout?, position: Int, item: TagItemBean): View {
                // Inflated with attachToRoot false so the FlowLayout adds the returned view
                // itself; the background is chosen from isSelect each time the views are rebuilt.
                val textView = LayoutInflater.from(context).inflate(
                    R.layout.view_tv,
                    mBinding.viewVideoStyle.tagFlow, false
                ) as TextView
                textView.text = item.text
                textView.setBackgroundResource(
                    if (item.isSelect) R.drawable.checked_bg else R.drawable.normal_bg
                )
                return textView
            }
        }
        mBinding.viewVideoStyle.tagFlow.adapter = tagAdapter
        // Single choice with toggle-off: tapping the selected tag clears it, and any other tap
        // clears all flags and then selects that tag. With style 1 selected, tapping 3 leaves only
        // 3 selected, and tapping 3 again leaves none. notifyDataChanged redraws the row so the
        // backgrounds match the flags.
        mBinding.viewVideoStyle.tagFlow.setOnTagClickListener { _, position, _ ->
            if (tagStyleList[position].isSelect)
                tagStyleList[position].isSelect = false
            else {
                for (t in tagStyleList) {
                    t.isSelect = false
                }
                tagStyleList[position].isSelect = true
            }
            tagAdapter.notifyDataChanged()
            true
        }

        mBinding.viewVideoTime.tvFlowTitle.text =
            getString(R.string.chat_gpt_short_video_duration)
        val tagAdapter1 = object : TagAdapter<TagItemBean>(tagTimeList) {
            override fun getView(parent: FlowLayout?, position: Int, item: TagItemBean): View {
                val textView = LayoutInflater.from(context).inflate(
                    R.layout.view_tv,
                    mBinding.viewVideoTime.tagFlow, false
                ) as TextView
                textView.text = item.text
                textView.setBackgroundResource(
                    if (item.isSelect) R.drawable.checked_bg else R.drawable.normal_bg
                )
                return textView
            }
        }
        mBinding.viewVideoTime.tagFlow.adapter = tagAdapter1
        // Same selection rules as the style row, applied to tagTimeList.
        mBinding.viewVideoTime.tagFlow.setOnTagClickListener { _, position, _ ->
            if (tagTimeList[position].isSelect)
                tagTimeList[position].isSelect = false
            else {
                for (t in tagTimeList) {
                    t.isSelect = false
                }
                tagTimeList[position].isSelect = true
            }
            tagAdapter1.notifyDataChanged()
            true
        }
    }

    /**
     * Returns the empty string after a toast when the box is empty. Otherwise it joins the prefix,
     * the text and any selected style and duration with single spaces: for text "morning run", no
     * style and 90s selected, the result is the script prefix followed by " morning run 90s".
     */
    override fun createRealQuestion(): String {
        val content = mBinding.viewVideoEdit.etGptContent.text.toString()
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(getString(R.string.chat_gpt_short_video_input_theme_content))
            return ""
        }
        // firstOrNull is enough because the click handlers keep at most one tag selected per list.
        val selectStyle = tagStyleList.firstOrNull { it.isSelect }
        val selectTime = tagTimeList.firstOrNull { it.isSelect }
        val buffer = StringBuffer()
        buffer.append(
            getString(R.string.chat_gpt_tiktok_script) + " $content"
        )
        if (selectStyle != null)
            buffer.append(" ${selectStyle.text}")
        if (selectTime != null)
            buffer.append(" ${selectTime.text}")
        return buffer.toString()
    }

    /**
     * Raw typed text only, with no prefix, no tags and no empty check.
     */
    override fun createQuestion(): String {
        return mBinding.viewVideoEdit.etGptContent.text.toString()
    }

    override fun classify(): ChatGptClassify {
        return ChatGptClassify.CLASSIFY_TIKTOK_SCRIPT
    }
}
