/*
 * Screen with an empty layout that only fetches a health-management URL and hands it to the H5
 * service. The request starts in initViews. When the LiveData emits, a non-empty URL opens a
 * titled web page with a HealthManagementSysJs bridge. The activity then finishes itself either
 * way.
 */
package lenovo.sport.watch.android.view.healthmgr

import android.text.TextUtils
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.commonui.databinding.ActivityEmptyBinding
import lenovo.sport.commonui.dialog.LoadingDialog
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.h5.H5Config
import lenovo.sport.commponent.module.h5.api.HealthManagementSysJs
import lenovo.sport.watch.android.R

class HealthMgrSysActivity : BaseActivity<HealthMgrSysViewModel, ActivityEmptyBinding>() {

    override fun initViews() {
        super.initViews()
        mViewModel.requestHealthManagementParams()
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.healthManagementParamsLiveData.observe(this) {
            // An empty or null result skips opening the page.
            if (!TextUtils.isEmpty(it)) {
                ServiceManager.getH5Service().open(this, H5Config.Builder()
                        .setTitle(getString(R.string.health_mag_sys))
                        .setUrl(it)
                        .addApi(HealthManagementSysJs())
                        .build()
                )
            }
            // This runs on every emission, so an empty result simply closes the screen.
            finish()
        }
    }

    override fun showLoading() {
        super.showLoading()
        LoadingDialog.showLoading(this)
    }


    override fun dismissLoading() {
        super.dismissLoading()
        LoadingDialog.dismissLoading()
    }

}
