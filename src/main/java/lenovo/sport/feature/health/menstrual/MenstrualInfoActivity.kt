/*
 * Shows a menstrual explanation screen; the only behaviour here is closing the activity through
 * the top bar callback.
 */
package lenovo.sport.feature.health.menstrual

import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.feature.health.databinding.ActivityMenstrualInfoBinding

class MenstrualInfoActivity : BaseActivity<BaseViewModel, ActivityMenstrualInfoBinding>() {
    override fun initViews() {
        val mActivity = this
        mBinding.mTopBar.setCallBack {
            mActivity.finish()
        }
    }
}
