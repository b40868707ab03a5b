/*
 * Shows the description of the breathing training item named by the "id" extra. initData requests
 * the detail through the view model, and the observer sets the title and the HTML-rendered
 * summary, then adds to llContent, for each descInfo section, a title row followed by one row per
 * content string.
 */
package lenovo.sport.feature.health.fatigue.activity

import android.text.Html

import lenovo.sport.common.base.BaseActivity
import lenovo.sport.feature.health.databinding.ActivityBreathTrainInstructionsBinding
import lenovo.sport.feature.health.databinding.ItemBreathDescInfoBinding
import lenovo.sport.feature.health.databinding.ItemBreathDescTitleBinding
import lenovo.sport.feature.health.fatigue.viewModel.BreathTrainMainViewModel

class BreathTrainInstructionsActivity :
    BaseActivity<BreathTrainMainViewModel, ActivityBreathTrainInstructionsBinding>() {
    private val musicID by lazy {
        intent.getLongExtra("id", 0)
    }

    override fun initViews() {
        super.initViews()
        mBinding.titleBar.setCallBack { finish() }
    }

    override fun initData() {
        mViewModel.breathingTrainingDetail(musicID)
    }

    override fun addObserve() {
        // Rows are only appended to llContent; nothing here removes rows added by an earlier
        // emission.
        mViewModel.breathingTrainingDetailData.observe(this) {
            mBinding.titleBar.setTitleText(it.name)
            mBinding.tvIntroduce.text = Html.fromHtml(it.summary)
            it.descInfo.forEach { item ->
                ItemBreathDescTitleBinding.inflate(layoutInflater).let { itemBinding ->
                    itemBinding.root.text = item.title
                    mBinding.llContent.addView(itemBinding.root)
                }
                item.content.forEach { content ->
                    ItemBreathDescInfoBinding.inflate(layoutInflater).let { itemBinding ->
                        itemBinding.tvDesc.text = content
                        mBinding.llContent.addView(itemBinding.root)
                    }
                }
            }
        }
    }
}
