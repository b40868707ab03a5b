/*
 * Shows the operation guide list. loadData starts the view model request, and addObserve puts each
 * result into the adapter and shows the empty-data image when the result is null or empty. Tapping
 * an item opens its contentImg as an H5 page titled with its name.
 */
package lenovo.sport.feature.user.exchangeCode

import androidx.core.view.isVisible
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.h5.H5Config
import lenovo.sport.feature.user.adapter.OperationGuideAdapter
import lenovo.sport.feature.user.databinding.ActivityOperationGuideBinding
import lenovo.sport.feature.user.viewmodel.OperationGuideViewModel

class OperationGuideActivity : BaseActivity<OperationGuideViewModel, ActivityOperationGuideBinding>() {

    private var mAdapter = OperationGuideAdapter()

    override fun initViews() {
        mBinding.topBar.setCallBack {
            finish()
        }

        mBinding.recyclerView.adapter = mAdapter
        // Reads the tapped item from the adapter, so the position refers to the list that
        // addObserve last set.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val operationGuideBean = mAdapter.getItem(position)
            (ServiceManager.getH5Service().open(
                this,
                H5Config.Builder().setTitle(operationGuideBean.name)
                    .setUrl(operationGuideBean.contentImg).build()
            ))
        }

    }

    override fun loadData() {
        mViewModel.operationGuideList()
    }

    override fun addObserve() {
        mViewModel.operationGuideListData.observe(this) { result ->
            mAdapter.setNewInstance(result?.toMutableList())
            mBinding.ivEmptyData.isVisible = result.isNullOrEmpty()
        }
    }


}
