/*
 * Reads a title and two ids from the launching intent, with the ids defaulting to 0. It sets the
 * title bar, whose callback finishes the activity, then synchronously places a
 * RingCategoryListFragment built from those ids into the container.
 */
package lenovo.sport.feature.device.dial.ring

import lenovo.sport.common.base.BaseActivity
import lenovo.sport.feature.device.databinding.ActivityRingCategoryListBinding
import lenovo.sport.feature.device.dial.ring.viewModel.RingCategoryListViewModel

class RingCategoryListActivity : BaseActivity<RingCategoryListViewModel, ActivityRingCategoryListBinding>() {
    private var typeId = 0
    private var categoryId = 0
    override fun initViews() {
        super.initViews()
        val title = intent.getStringExtra("param_1")
        typeId = intent.getIntExtra("param_2", 0)
        categoryId = intent.getIntExtra("param_3", 0)
        mBinding.titleBar.setTitle(title)
        mBinding.titleBar.setCallBack {
            finish()
        }
        supportFragmentManager.beginTransaction().replace(mBinding.container.id, RingCategoryListFragment(typeId, categoryId)).commitNow()
    }
}
