/*
 * Shows a paged list of breath-training courses and opens BreathTrainConfigActivity for a tapped
 * course, passing its id as the "id" extra. Pull-to-refresh resets the page counter to 1 and
 * load-more increments it; both then call initData, which asks the view model for that page. The
 * observer on trainLiveData replaces or appends rows depending on whether the refresh layout is
 * loading more. onResume and onPause bracket the screen with matching start and end page events.
 */
package lenovo.sport.feature.health.fatigue.activity

import android.content.Intent
import android.os.Bundle

import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.network.entity.BasicResponse
import lenovo.sport.commponent.module.bi.PageEventConstants
import lenovo.sport.commponent.module.bi.PageEventManager
import lenovo.sport.feature.health.databinding.ActivityBreathTrainListBinding
import lenovo.sport.feature.health.fatigue.adapter.BreathTrainLAdapter
import lenovo.sport.feature.health.fatigue.viewModel.BreathTrainEntranceViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class BreathTrainListActivity : BaseActivity<BreathTrainEntranceViewModel, ActivityBreathTrainListBinding>() {
    /**
     * Page that initData requests next; a refresh followed by two load-mores requests pages 1, 2,
     * then 3.
     */
    private var pageNum = 1
    private val mAdapter = BreathTrainLAdapter()

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        mBinding.titleBar.setCallBack {
            finish()
        }
        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                initData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageNum++;
                initData()
            }
        })

        mBinding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)
            startActivity(Intent(this@BreathTrainListActivity, BreathTrainConfigActivity::class.java).putExtra("id", item.id))
        }
    }

    override fun initData() {
        mViewModel.getTrainData(pageNum)
    }

    override fun addObserve() {
        mViewModel.trainLiveData.observe(this) {
            // isLoading marks a load-more in progress, so a result arriving then is appended; any
            // other result is treated as a refresh and replaces the list.
            if (mBinding.smartRefreshLayout.isLoading) {//加载更多，追加数据
                // A null or empty page ends paging with the no-more-data state instead of
                // appending anything.
                if (it.isNullOrEmpty()) {
                    mBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    mAdapter.addData(it)
                    mBinding.smartRefreshLayout.finishLoadMore()
                }
            } else {
                mAdapter.setNewInstance(it)
                mBinding.smartRefreshLayout.finishRefresh()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_HOME_BREATHE_TRAIN_COURSE)
    }

    override fun onPause() {
        super.onPause()
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_HOME_BREATHE_TRAIN_COURSE)
    }
}
