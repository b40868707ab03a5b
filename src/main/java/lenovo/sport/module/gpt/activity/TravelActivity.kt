/*
 * Builds a travel-plan prompt from a destination box and two optional fields, days and budget, on
 * top of CreateBaseActivity. initViews sets up the destination editor's counter and clear button,
 * then the two option fields. It also passes both option inputs to inputChangeWatch.
 * createRealQuestion checks the destination and joins the default prefix, the destination and any
 * filled option into one space-separated string. createQuestion returns the destination alone, and
 * classify tags the request as travel.
 */
package lenovo.sport.module.gpt.activity

import android.text.TextUtils
import android.view.View
import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.utils.ToastUtils
import lenovo.sport.commponent.module.chatGpt.ChatGptClassify
import lenovo.sport.module.gpt.R
import lenovo.sport.module.gpt.baidu.WeikeChatGpt
import lenovo.sport.module.gpt.databinding.ActivityTravelBinding
import lenovo.sport.module.gpt.view.TextWatchNum

class TravelActivity : CreateBaseActivity<BaseViewModel, ActivityTravelBinding>() {


    override fun initViews() {
        super.initViews()
        initEdit()
        initOption()

        inputChangeWatch(mBinding.viewTravelDays.etContent)
        inputChangeWatch(mBinding.viewTravelBudget.etContent)
    }

    private fun initEdit() {
        mBinding.viewTravelEdit.tvTitle.text = getString(R.string.chat_gpt_travel_destination)
        mBinding.viewTravelEdit.etGptContent.hint =
            getString(R.string.chat_gpt_travel_for_example)
        mBinding.viewTravelEdit.etGptContent.addTextChangedListener(
            TextWatchNum(mBinding.viewTravelEdit.tvGptContentNum,
                mBinding.viewTravelEdit.etGptContent,
                object : BaseCallback<Boolean>() {
                    // The code and flag sent by TextWatchNum are ignored. Any callback refreshes
                    // the button with 0, unless WeikeChatGpt reports a request in progress, in
                    // which case the button is left as it is.
                    override fun callback(code: Int, t: Boolean) {
                        if (!WeikeChatGpt.isWorking()) {
                            refreshBtn(0)
                        }
                    }
                })
        )
        mBinding.viewTravelEdit.tvClear.setOnClickListener {
            clearInput(mBinding.viewTravelEdit.etGptContent)
        }
        mBinding.viewTravelEdit.tvTips.text =
            getString(R.string.chat_gpt_travel_for_example_title)
    }

    private fun initOption() {
        // Both option rows hide their leading label view, so only the hint tells the user what to
        // type.
        mBinding.viewTravelDays.tvPre.visibility = View.GONE
        mBinding.viewTravelBudget.tvPre.visibility = View.GONE
        mBinding.viewTravelDays.etContent.hint =
            getString(R.string.chat_gpt_travel_input_days)
        mBinding.viewTravelBudget.etContent.hint =
            getString(R.string.chat_gpt_travel_input_money)

        mBinding.viewTravelDays.tvClear.setOnClickListener {
            clearInput(mBinding.viewTravelDays.etContent)
        }
        mBinding.viewTravelBudget.tvClear.setOnClickListener {
            clearInput(mBinding.viewTravelBudget.etContent)
        }
    }

    /**
     * An empty destination shows a toast and returns an empty string instead of a prompt. Days and
     * budget are optional and are appended only when non-empty. For example, destination "A", days
     * "3" and no budget gives the prefix, a space, "A", a space, and then the days resource
     * formatted with "3".
     */
    override fun createRealQuestion(): String {
        val def = getString(R.string.chat_gpt_travel)
        val destination = mBinding.viewTravelEdit.etGptContent.text.toString()
        if (TextUtils.isEmpty(destination)) {
            ToastUtils.showToast(getString(R.string.chat_gpt_travel_theme_content))
            return ""
        }
        val days = mBinding.viewTravelDays.etContent.text.toString()
        val money = mBinding.viewTravelBudget.etContent.text.toString()
        val stringBuffer = StringBuffer()

        stringBuffer.append(def + " " + destination)
        if (!TextUtils.isEmpty(days)) {
            val str = getString(R.string.chat_gpt_travel_days)
            // The typed text goes into the resource's format as it is; it is not checked to be a
            // number.
            val format = String.format(str, days)
            stringBuffer.append(" $format")
        }
        if (!TextUtils.isEmpty(money)) {
            val str = getString(R.string.chat_gpt_travel_money)
            val format = String.format(str, money)
            stringBuffer.append(" $format")
        }
        return stringBuffer.toString()
    }

    /**
     * Unlike createRealQuestion, this returns only the raw destination text, with no prefix, no
     * options and no empty check.
     */
    override fun createQuestion(): String {
        return mBinding.viewTravelEdit.etGptContent.text.toString()
    }

    override fun classify(): ChatGptClassify {
        return ChatGptClassify.CLASSIFY_TRAVEL
    }

}
