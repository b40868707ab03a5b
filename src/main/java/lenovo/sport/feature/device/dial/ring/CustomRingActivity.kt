/*
 * Hosts a CustomRingFragment in the layout's container, swapped in synchronously with commitNow,
 * and finishes when the title bar callback fires.
 */
package lenovo.sport.feature.device.dial.ring

import lenovo.sport.common.base.BaseActivity
import lenovo.sport.feature.device.databinding.ActivityCustomRingBinding
import lenovo.sport.feature.device.dial.ring.viewModel.CustomRingViewModel

class CustomRingActivity : BaseActivity<CustomRingViewModel, ActivityCustomRingBinding>() {

    override fun initViews() {
        super.initViews()
        mBinding.titleBar.setCallBack {
            finish()
        }

        supportFragmentManager.beginTransaction().replace(mBinding.container.id, CustomRingFragment()).commitNow()
    }


}
