/*
 * Lists e-books page by page: loadData requests the current mPageNum, and the observer replaces
 * the adapter's list on page 1 or appends to it otherwise. Pull-to-refresh resets the page to 1,
 * while the adapter's load-more module advances it, so the page counter is shared state that the
 * observer reads to choose between replace and append. Tapping an item opens the detail screen
 * with that book's id.
 */
package lenovo.sport.feature.device.book

import android.os.Bundle
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener
import lenovo.sport.commonui.dialog.LoadingDialog
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.commonui.viewHolder.LinearItemDecoration
import lenovo.sport.commponent.Navigator
import lenovo.sport.feature.device.databinding.ActivityEbookListBinding

class EBookListActivity : BaseEBookActivity<EBookViewModel, ActivityEbookListBinding>() {
    private val mAdapter = EBookListAdapter()
    /**
     * One-based page to request next; the observer compares it against 1, so it must be updated
     * before loadData is called.
     */
    private var mPageNum = 1

    override fun initViews() {
        super.initViews()
        mBinding.titleBar.setCallBack { finish() }
        mBinding.mRecyclerView.addItemDecoration(LinearItemDecoration(UIHelper.dp2px(12f)))
        mBinding.mRecyclerView.adapter = mAdapter
        mAdapter.loadMoreModule.isEnableLoadMore = true
        mAdapter.loadMoreModule.isAutoLoadMore = true
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        // This runs while mPageNum is still 1, so the preload threshold is one item.
        mAdapter.loadMoreModule.preLoadNumber = mPageNum
        mAdapter.setOnItemClickListener { _, _, position ->
            mCurrentPosition = position
            val bundle = Bundle()
            bundle.putLong("param_1", mAdapter.data[position].id)
            Navigator.start(this, EBookDetailActivity::class.java, bundle)
        }
        mBinding.addTv.setOnClickListener {
            startEBook()
            mCurrentPosition = -1
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            mPageNum++
            loadData()
        }
        // Paging is left to the adapter's load-more module, and the layout only drives refresh.
        mBinding.mPullToRefreshLayout.setCanLoadMore(false)
        mBinding.mPullToRefreshLayout.setRefreshListener(object : BaseRefreshListener {
            override fun refresh() {
                mPageNum = 1
                loadData()
            }

            override fun loadMore() {}
        })
    }

    override fun loadData() {
        super.loadData()
        mViewModel.requestEBookList(mPageNum)
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.eBookListLiveData.observe(this) {
            mBinding.mPullToRefreshLayout.finishRefresh()
            mAdapter.loadMoreModule.loadMoreComplete()
            // it.first marks the last page, and loadMoreEnd stops further automatic page requests.
            if (it.first) {
                mAdapter.loadMoreModule.loadMoreEnd()
            }
            if (mPageNum == 1) {
                mAdapter.setList(it.second)
            } else {
                mAdapter.addData(it.second)
            }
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
