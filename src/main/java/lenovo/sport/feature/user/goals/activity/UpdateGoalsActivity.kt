/*
 * Hosts AnnualGoalEditFragment for a goal received under "param_1" and forwards that goal with
 * "param_2" set to true. commitNow attaches the fragment before initViews returns.
 */
package lenovo.sport.feature.user.goals.activity

import android.os.Bundle
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.network.entity.goal.GoalBean
import lenovo.sport.feature.user.R
import lenovo.sport.feature.user.databinding.ActivityUpdateGoalsBinding
import lenovo.sport.feature.user.goals.fragment.AnnualGoalEditFragment

class UpdateGoalsActivity : BaseActivity<BaseViewModel, ActivityUpdateGoalsBinding>() {

    /**
     * 详情
     */
    lateinit var entity: GoalBean

    override fun initViews() {
        super.initViews()
        // The non-null cast throws if the extra is absent or is not a GoalBean.
        entity = intent.getSerializableExtra("param_1") as GoalBean
        mBinding.viewTitleBar.setCallBack {
            finish()
        }
        supportFragmentManager.beginTransaction().replace(
            R.id.view_goals,
            AnnualGoalEditFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("param_1", entity)
                    putBoolean("param_2", true)
                }
            }
        ).commitNow()
    }
}
