/*
 * Shows a paged list of integral records with pull-to-refresh and load-more. The activity tracks
 * the current page number and asks the view model for that page. The listData observer then checks
 * which gesture the refresh layout is in to decide whether the page replaces the list or is
 * appended.
 */
package lenovo.sport.watch.android.view.user.user

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.watch.android.databinding.ActivityIntegrationrecordBinding
import lenovo.sport.watch.android.view.adapter.IntegrationRecordAdapter

class IntegrationRecordActivity :
    BaseActivity<IntegrationRecordViewModel, ActivityIntegrationrecordBinding>() {

    private val mAdapter: IntegrationRecordAdapter = IntegrationRecordAdapter()

    /**
     * One-based page index. Refresh resets it to 1 and load-more increments it before fetching, so
     * the first load-more requests page 2.
     */
    private var pageNum = 1

    override fun initViews() {
        mBinding.mTopBar.setCallBack { finish() }

        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageNum++
                initData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum=1
                initData()
            }

        })

        mBinding.mRecyclerView.adapter = mAdapter
    }

    override fun initData() {
        mViewModel.initData(pageNum)
    }

    override fun addObserve() {
        mViewModel.listData.observe(this@IntegrationRecordActivity){
            // A refresh means page 1 arrived, so the list is replaced. During load-more, an empty
            // page ends paging and pageNum stays at that empty page's number.
            if (mBinding.smartRefreshLayout.isRefreshing){
                mAdapter.setNewInstance(it?.toMutableList())
                mBinding.smartRefreshLayout.finishRefresh()
            }else if (mBinding.smartRefreshLayout.isLoading){
               if (it.isEmpty()){
                   mBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
               }else{
                   mAdapter.addData(it)
                   mBinding.smartRefreshLayout.finishLoadMore()
               }
            }else {
                mAdapter.setNewInstance(it?.toMutableList())
            }
        }
    }
}
