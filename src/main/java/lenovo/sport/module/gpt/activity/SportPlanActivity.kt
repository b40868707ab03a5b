/*
 * Builds a sport-plan request from four inputs: a free-text goal, two single-choice tag rows
 * (training target and sport type) and a day count. It then turns them into a question string for
 * the base activity's chat flow. initViews wires every input once. Tag selections live in the
 * isSelect flags of the two lazily built lists, which the tag adapters, the click handlers and
 * createRealQuestion all share. createQuestion yields only the typed text, while
 * createRealQuestion also appends the chosen tags and days.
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
import lenovo.sport.module.gpt.databinding.ActivitySportPlanBinding
import lenovo.sport.module.gpt.entity.TagItemBean
import lenovo.sport.module.gpt.view.TextWatchNum

class SportPlanActivity : CreateBaseActivity<BaseViewModel, ActivitySportPlanBinding>() {
    /**
     * Built on first read, which happens in initOption, so getString runs only once the activity
     * is set up; the same bean instances hold the selection state read later when the question is
     * built.
     */
    private val tagList: List<TagItemBean> by lazy {
        listOf(
            TagItemBean(getString(R.string.chat_gpt_sport_plan_reducing_fat)),
            TagItemBean(getString(R.string.chat_gpt_sport_plan_build_muscles)),
            TagItemBean(getString(R.string.chat_gpt_sport_plan_shaping)),
            TagItemBean(getString(R.string.chat_gpt_sport_plan_improve_physical_fitness))
        )
    }

    private val sportList: List<TagItemBean> by lazy {
        listOf(
            TagItemBean(getString(R.string.chat_gpt_sport_plan_walk)),
            TagItemBean(getString(R.string.chat_gpt_sport_plan_run)),
            TagItemBean(getString(R.string.chat_gpt_sport_plan_yoga)),
            TagItemBean(getString(R.string.chat_gpt_sport_plan_fitness)),
            TagItemBean(getString(R.string.chat_gpt_sport_plan_rope_skipping)),
            TagItemBean(getString(R.string.chat_gpt_sport_plan_ride)),
        )
    }

    override fun initViews() {
        super.initViews()
        mBinding.titleBar.setCallBack {
            finish()
        }
        initEdit()
        initOption()
        mBinding.etDays.inputChangeWatch()
        mBinding.etDaysClear.setOnClickListener {
            mBinding.etDays.clearInput()
        }
    }

    private fun initEdit() {
        mBinding.viewSportType.tvTitle.text = getString(R.string.gpt_create_sport_plan)
        mBinding.viewSportType.etGptContent.hint =
            getString(R.string.chat_gpt_sport_plan_for_example)
        mBinding.viewSportType.etGptContent.addTextChangedListener(
            TextWatchNum(
                mBinding.viewSportType.tvGptContentNum,
                mBinding.viewSportType.etGptContent,
                object : BaseCallback<Boolean>() {
                    // Both callback arguments are ignored; the button is refreshed with state 0
                    // only while WeikeChatGpt reports no running request, so typing during a
                    // request leaves the button as it is.
                    override fun callback(code: Int, t: Boolean) {
                        if (!WeikeChatGpt.isWorking()) {
                            refreshBtn(0)
                        }
                    }
                }
            ))
        mBinding.viewSportType.tvClear.setOnClickListener {
            mBinding.viewSportType.etGptContent.clearInput()
        }
        mBinding.viewSportType.tvTips.text =
            getString(R.string.chat_gpt_sport_plan_for_example_title)
    }

    private fun initOption() {
        mBinding.viewFlowTarget.tvFlowTitle.text =
            getString(R.string.chat_gpt_sport_plan_title_style)

        val adapter=object :
            TagAdapter<TagItemBean>(tagList) {
            override fun getView(parent: FlowLayout?, position: Int, t: TagItemBean): View {
                // Inflating with attachToRoot false returns the inflated view itself rather than
                // the parent, which the cast to TextView relies on.
                val tv = LayoutInflater.from(context)
                    .inflate(R.layout.view_tv, mBinding.viewFlowTarget.tagFlow, false) as TextView
                tv.text = t.text
                // Selection is shown only through the background, so notifyDataChanged must follow
                // every flag change for taps to become visible.
                tv.setBackgroundResource(if (t.isSelect) R.drawable.checked_bg else R.drawable.normal_bg)
                return tv
            }
        }
        mBinding.viewFlowTarget.tagFlow.adapter = adapter
        // Single choice: tapping the selected tag clears it, otherwise it replaces the selection
        mBinding.viewFlowTarget.tagFlow.setOnTagClickListener { view, position, parent ->
            if (tagList[position].isSelect) {
                tagList[position].isSelect = false
            } else {
                for (bean in tagList) {
                    bean.isSelect = false
                }
                tagList[position].isSelect = true
            }
            adapter.notifyDataChanged()
            true
        }

        mBinding.viewFlowSport.tvFlowTitle.text = getString(R.string.chat_gpt_sport_plan_motion_type)
        val adapter1=
            object :
                TagAdapter<TagItemBean>(sportList) {
                override fun getView(parent: FlowLayout?, position: Int, t: TagItemBean): View {
                    val tv = LayoutInflater.from(context)
                        .inflate(R.layout.view_tv, mBinding.viewFlowSport.tagFlow, false) as TextView
                    tv.text = t.text
                    tv.setBackgroundResource(if (t.isSelect) R.drawable.checked_bg else R.drawable.normal_bg)
                    return tv
                }
            }
        mBinding.viewFlowSport.tagFlow.adapter = adapter1
        // Same single-choice rule as the target row: tapping Run while Walk is selected clears
        // Walk and selects Run, and tapping Run again leaves no sport selected.
        mBinding.viewFlowSport.tagFlow.setOnTagClickListener { view, position, parent ->
            if (sportList[position].isSelect) {
                sportList[position].isSelect = false
            } else {
                for (bean in sportList) {
                    bean.isSelect = false
                }
                sportList[position].isSelect = true
            }
            adapter1.notifyDataChanged()
            true
        }
    }

    override fun createRealQuestion(): String {
        val content = mBinding.viewSportType.etGptContent.text.toString()
        // The goal text is the only required input; on empty text a toast is shown and an empty
        // string is returned, while tags and days may be left unset.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(getString(R.string.chat_gpt_sport_plan_theme_content))
            return ""
        }

        val day = mBinding.etDays.text.toString()
        // The click handlers keep at most one flag set per list, so firstOrNull finds that one tag
        // or null, and null parts are skipped below.
        val tag = tagList.firstOrNull { it.isSelect }
        val sport = sportList.firstOrNull { it.isSelect }
        // Parts are joined with single spaces. For example, goal "lose 5kg", a target tag, no
        // sport and days "7" give the plan title, "lose 5kg", the tag text and the formatted days
        // text, in that order.
        val question = java.lang.StringBuffer()
        question.append("${getString(R.string.gpt_create_sport_plan)} $content")

        tag?.let {
            question.append(" ${tag.text}")
        }
        sport?.let {
            question.append(" ${sport.text}")
        }

        if (!TextUtils.isEmpty(day)) {
            // The days text is inserted unchecked into the chat_gpt_travel_days format string, and
            // only when it is non-empty.
            question.append(" ${String.format(getString(R.string.chat_gpt_travel_days), day)}")
        }
        return question.toString()
    }

    /**
     * Unlike createRealQuestion, this returns only the typed goal, with no tags or days and no
     * empty-text check.
     */
    override fun createQuestion(): String =
        mBinding.viewSportType.etGptContent.text.toString()

    override fun classify(): ChatGptClassify = ChatGptClassify.CLASSIFY_SPORT

}
