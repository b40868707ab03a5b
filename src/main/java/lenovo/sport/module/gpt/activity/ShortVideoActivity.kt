/*
 * Builds a short-video script request from a theme text box plus two optional single-choice tag
 * rows, one for style and one for duration. Each tag row keeps its selection in the isSelect flags
 * of its own TagItemBean list. The click listeners change those flags and tell the adapters to
 * redraw. createRealQuestion later reads the same flags to append the chosen labels after the
 * theme.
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
import lenovo.sport.module.gpt.databinding.ActivityShortVideoBinding
import lenovo.sport.module.gpt.entity.TagItemBean
import lenovo.sport.module.gpt.view.TextWatchNum

class ShortVideoActivity : CreateBaseActivity<BaseViewModel, ActivityShortVideoBinding>() {

    /**
     * lazy defers the getString calls until the list is first used in initOption, when the
     * activity's resources are available. The same instances hold the selection state for the
     * whole activity.
     */
    private val tagStyleList by lazy {
        listOf(
            TagItemBean(getString(R.string.chat_gpt_short_video_emotional)),
            TagItemBean(getString(R.string.chat_gpt_short_video_funny)),
            TagItemBean(getString(R.string.chat_gpt_short_video_skill_sharing)),
            TagItemBean(getString(R.string.chat_gpt_short_video_interview)),
            TagItemBean(getString(R.string.chat_gpt_short_video_record)),
            TagItemBean(getString(R.string.chat_gpt_short_video_sitcom)),
        )
    }

    /**
     * These labels are shown as-is and appended verbatim to the question.
     */
    private val tagTimeList by lazy {
        listOf(
            TagItemBean("30s"),
            TagItemBean("90s"),
            TagItemBean("270s"),
        )
    }

    override fun initViews() {
        super.initViews()
        // The edit view is set up before the tag rows; both need the binding prepared by
        // super.initViews.
        initEdit()
        initOption()
    }

    private fun initEdit() {
        mBinding.viewVideoEdit.tvTitle.text = getString(R.string.chat_gpt_short_video_script)
        mBinding.viewVideoEdit.etGptContent.hint =
            getString(R.string.chat_gpt_short_video_for_example)
        mBinding.viewVideoEdit.etGptContent.addTextChangedListener(
            TextWatchNum(
                mBinding.viewVideoEdit.tvGptContentNum,
                mBinding.viewVideoEdit.etGptContent,
                object : BaseCallback<Boolean>() {
                    // Fires on each text change from TextWatchNum, and skips refreshBtn(0) while
                    // WeikeChatGpt.isWorking is true.
                    override fun callback(code: Int, t: Boolean) {
                        if (!WeikeChatGpt.isWorking) {
                            refreshBtn(0)
                        }
                    }
                }
            )
        )
        mBinding.viewVideoEdit.tvClear.setOnClickListener {
            mBinding.viewVideoEdit.etGptContent.clearInput()
        }
        mBinding.viewVideoEdit.tvTips.text = getString(R.string.chat_gpt_short_video_for_example_title)
    }

    private fun initOption() {
        mBinding.viewVideoStyle.tvFlowTitle.text = getString(R.string.chat_gpt_short_video_copywriting_style)

        // getView derives each tag's background from isSelect, so any redraw shows the current
        // selection.
        val tagAdapter = object : TagAdapter<TagItemBean>(tagStyleList) {
            override fun getView(parent: FlowLayout?, position: Int, item: TagItemBean): View {
                // Passing the flow layout with attachToRoot false gives the view its layout params
                // without attaching it; the returned view is placed by the flow layout.
                val tv = LayoutInflater.from(context).inflate(
                    R.layout.view_tv,
                    mBinding.viewVideoStyle.tagFlow, false
                ) as TextView
                tv.text = item.text
                tv.setBackgroundResource(
                    when {
                        item.isSelect -> {
                            R.drawable.checked_bg
                        }

                        else -> {
                            R.drawable.normal_bg
                        }
                    }
                )
                return tv
            }
        }
        mBinding.viewVideoStyle.tagFlow.adapter = tagAdapter
        // Keeps at most one style tag selected. Tapping the selected tag clears it, and tapping
        // another clears all the others first. notifyDataChanged then rebuilds the views so the
        // backgrounds match.
        mBinding.viewVideoStyle.tagFlow.setOnTagClickListener { view, position, parent ->
            if (tagStyleList[position].isSelect) {
                tagStyleList[position].isSelect = false
            } else {
                tagStyleList.forEach {
                    it.isSelect = false
                }
                tagStyleList[position].isSelect = true
            }
            tagAdapter.notifyDataChanged()
            true
        }

        mBinding.viewVideoTime.tvFlowTitle.text = getString(R.string.chat_gpt_short_video_duration)
        val tagTimeAdapter = object : TagAdapter<TagItemBean>(tagTimeList) {
            override fun getView(parent: FlowLayout?, position: Int, item: TagItemBean): View {
                val tv = LayoutInflater.from(context).inflate(
                    R.layout.view_tv,
                    mBinding.viewVideoTime.tagFlow, false
                ) as TextView
                tv.text = item.text
                tv.setBackgroundResource(
                    when {
                        item.isSelect -> {
                            R.drawable.checked_bg
                        }

                        else -> {
                            R.drawable.normal_bg
                        }
                    }
                )
                return tv
            }
        }
        mBinding.viewVideoTime.tagFlow.adapter = tagTimeAdapter
        // The duration row follows the same rule: at most one selected, and tapping it again
        // deselects it.
        mBinding.viewVideoTime.tagFlow.setOnTagClickListener { view, position, parent ->
            if (tagTimeList[position].isSelect) {
                tagTimeList[position].isSelect = false
            } else {
                tagTimeList.forEach {
                    it.isSelect = false
                }
                tagTimeList[position].isSelect = true
            }
            tagTimeAdapter.notifyDataChanged()
            true
        }
    }

    /**
     * Empty theme text shows a toast and returns an empty string, so the tag choices are ignored.
     */
    override fun createRealQuestion(): String {
        val content = mBinding.viewVideoEdit.etGptContent.text.toString()
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(getString(R.string.chat_gpt_short_video_input_theme_content))
            return ""
        }
        // firstOrNull is enough because the click handlers allow at most one selection per row. It
        // is null when nothing in that row is chosen.
        val tagStyle = tagStyleList.firstOrNull { it.isSelect }
        val tagTime = tagTimeList.firstOrNull { it.isSelect }
        // Adds each chosen label after a space, e.g. theme "home workout" with the funny style and
        // "90s" gives "<script> home workout <funny> 90s". With no tags selected, only "<script>
        // home workout" is returned.
        return StringBuffer()
            .append(getString(R.string.chat_gpt_short_video_script) + " " + content).apply {
                tagStyle?.let { append(" " + it.text) }
                tagTime?.let { append(" " + it.text) }
            }.toString()
    }

    /**
     * Returns only the typed theme, leaving out the script prefix and any selected tags.
     */
    override fun createQuestion(): String {
        return mBinding.viewVideoEdit.etGptContent.text.toString()
    }

    override fun classify(): ChatGptClassify {
        return ChatGptClassify.CLASSIFY_VIDEO_SCRIPT
    }
}
