/*
 * Shows one switch holding the cached boolean "weartfit_adSet" (default false) and saves each
 * toggle back to the cache. The title bar callback closes the screen.
 */
package lenovo.sport.watch.android.view.user.user

import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.storage.CacheManager
import lenovo.sport.watch.android.databinding.ActivityAdSetBinding

class AdSetActivity : BaseActivity<BaseViewModel, ActivityAdSetBinding>() {
    override fun initViews() {
        mBinding.myTitleBar.setCallBack {
            finish()
        }
        val boolean = CacheManager.getBoolean("weartfit_adSet", false)
        mBinding.switchAd.isChecked = boolean
        mBinding.switchAd.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                CacheManager.saveBoolean("weartfit_adSet", isChecked)
            }
        }
    }
}
