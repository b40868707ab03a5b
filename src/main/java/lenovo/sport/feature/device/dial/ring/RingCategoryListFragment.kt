/*
 * Shows a paged ring list for one type and category. Pull-to-refresh resets pageNum to 1 and the
 * adapter's load-more callback advances it; both then call loadData, which asks the view model for
 * that page. The observer stops both loading indicators, ends load-more when the flag says no
 * pages follow, and then either replaces the list or appends to it. It chooses by reading the
 * current pageNum, not anything carried in the response.
 */
package lenovo.sport.feature.device.dial.ring

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.databinding.FragmentRingCategoryListBinding
import lenovo.sport.feature.device.dial.ring.viewModel.RingCategoryListViewModel

class RingCategoryListFragment(private var typeId: Int = 0, private var categoryId: Int = 0) :
    BaseRingFragment<RingCategoryListViewModel, FragmentRingCategoryListBinding>() {
    private var pageNum = 1

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        mAdapter.loadMoreModule.isEnableLoadMore = true
        mAdapter.loadMoreModule.isAutoLoadMore = true
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        // This takes pageNum's initial value of 1, and later page changes do not update it.
        mAdapter.loadMoreModule.preLoadNumber = pageNum
        mBinding.rvList.layoutManager = LinearLayoutManager(mContext)
        mBinding.rvList.adapter = mAdapter
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            pageNum += 1
            loadData()
        }
        // Paging runs only through the adapter's load-more module, so the layout's own loadMore
        // callback is left empty.
        mBinding.refreshLayout.setCanLoadMore(false)
        mBinding.refreshLayout.setRefreshListener(object : BaseRefreshListener {
            override fun refresh() {
                pageNum = 1
                loadData()
            }

            override fun loadMore() {

            }
        })
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.data[position]
            if (item.layoutType == 0) {
                startMusicPlay(item)
            }
        }
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val item = mAdapter.data[position]
            when(view.id) {
                R.id.right_layout -> startPurchaseRing(position, item)
            }
        }
    }

    override fun loadData() {
        super.loadData()
        mViewModel.loadRingCategoryList(pageNum, typeId, categoryId)
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.ringCategoryListLiveData.observe(this) {
            mBinding.refreshLayout.finishRefresh()
            mAdapter.loadMoreModule.loadMoreComplete()
            // it.first says no more pages follow; only then is load-more ended.
            if (it.first) {
                mAdapter.loadMoreModule.loadMoreEnd()
            }
            // Only a first-page response replaces the list and asks RingMgr for the device's
            // current ring again.
            if (pageNum == 1) {
                mAdapter.setList(it.second)
                RingMgr.requestDeviceCurrentRing()
            } else {
                mAdapter.addData(it.second)
            }
        }
    }
}
