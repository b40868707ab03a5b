/*
 * Shows an edit screen for one annual goal, received as a serialized AnnualMultiItemEntity under
 * the "param_1" intent extra. The entity's dataType selects the title, the description string and
 * the background image through AnnualGoalViewModel. The description is filled with the goal's
 * keepNum. The header shows a date range built from the current clock. A soft-keyboard listener
 * shifts the annual_goals_ll container, and AnnualGoalEditFragment is placed in that same
 * container with the inner goal entity and false under "param_2".
 */
package lenovo.sport.feature.user.goals.activity

import android.os.Bundle

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide

import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.feature.user.R
import lenovo.sport.feature.user.databinding.ActivityAnnualGoalEditBinding
import lenovo.sport.feature.user.goals.bean.AnnualMultiItemEntity
import lenovo.sport.feature.user.goals.fragment.AnnualGoalEditFragment
import lenovo.sport.feature.user.goals.viewmodel.AnnualGoalViewModel

class AnnualGoalEditActivity :
    BaseActivity<AnnualGoalViewModel, ActivityAnnualGoalEditBinding>() {

    lateinit var entity: AnnualMultiItemEntity

    override fun initViews() {
        super.initViews()
        // The cast is non-null, so opening this screen without a matching "param_1" extra throws
        // here. The entity must be set before any of the steps below read it.
        entity = intent?.getSerializableExtra("param_1") as AnnualMultiItemEntity
        mBinding.tvTitleBar.setTitleText(
            getString(
                mViewModel.getAnnualTitle(
                    entity.dataType
                )
            )
        )
        mBinding.tvTitleBar.setPadding(0, 0, 0, 0)
        // DateUtil is given seconds, hence the division by 1000. Its results are multiplied back
        // to milliseconds for formatting. Both ends of the range come from the current clock.
        SpanUtils.with(mBinding.tvGoalDate)
            .append("${DateUtil.toString(DateUtil.getFirstDayOfYear(System.currentTimeMillis() / 1000) * 1000, "yyyy/MM/dd")}")
            .append("-")
            .append("${DateUtil.toString(DateUtil.getEndDayOfYear(System.currentTimeMillis() / 1000) * 1000, "yyyy/MM/dd")}")
            .create()
        mBinding.apply {
            // The description resource needs a format specifier that accepts keepNum, because
            // String.format throws if the specifier and argument type don't match.
            tvGoalTitle.text = String.format(
                getString(
                    mViewModel.getAnnualDesc(
                        entity.dataType
                    )
                ), entity.entity.keepNum
            )
            Glide.with(this@AnnualGoalEditActivity).load(mViewModel.getAnnualBg(entity.dataType))
                .into(ivAnnualGoalIcon)
        }

        mBinding.tvTitleBar.setCallBack {
            finish()
        }
        // Move the goal panel up by the soft keyboard height
        KeyboardUtils.registerSoftInputChangedListener(this) { height ->
            LogUtils.i(TAG, "onSoftInputChanged height = $height")
            // A negative translation lifts the container by the keyboard height, and a height of 0
            // puts it back at its laid-out position.
            mBinding.annualGoalsLl.translationY = -height.toFloat()

        }
        // commitNow runs the transaction at once rather than queuing it. The fragment replaces
        // whatever annual_goals_ll holds, which is the same view the keyboard listener moves.
        supportFragmentManager.beginTransaction()
            .replace(R.id.annual_goals_ll, AnnualGoalEditFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("param_1", entity.entity)
                    putBoolean("param_2", false)
                }
            }).commitNow()
    }

}
