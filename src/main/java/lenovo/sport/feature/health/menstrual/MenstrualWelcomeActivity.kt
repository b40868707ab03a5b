/*
 * Intro screen whose Next button opens MenstrualSetStartActivity and then finishes, so pressing
 * back from the start-date screen does not return here.
 */
package lenovo.sport.feature.health.menstrual

import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.commponent.Navigator
import lenovo.sport.feature.health.databinding.ActivityMenstrualWelcomeBinding

class MenstrualWelcomeActivity : BaseActivity<BaseViewModel, ActivityMenstrualWelcomeBinding>() {
    override fun initViews() {
        super.initViews()
        mBinding.mTopBar.setCallBack { finish() }

        mBinding.tvNext.setOnClickListener {
            Navigator.start(context, MenstrualSetStartActivity::class.java)
            finish()
        }
    }
}
