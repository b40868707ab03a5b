/*
 * Shows a paged list of health warning history records, fetched from FamilyWarningNet one page at
 * a time and displayed through HealthWarningHistoryAdapter. initViews attaches the adapter and the
 * listeners, and initData asks for the first page. Pull-to-refresh resets the page to 1 and
 * replaces the list, while load-more raises the page and appends. Each successful load re-sorts
 * the whole list by warnTime, newest first, and shows or hides the empty-data image.
 */
package lenovo.sport.feature.health.warning

import android.view.View

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.network.BaseObserver
import lenovo.sport.common.network.entity.healthwarning.HealthWaringHistoryBean
import lenovo.sport.common.work.FamilyWarningNet
import lenovo.sport.feature.health.databinding.ActivityHistoryWarningBinding

class HealthWarningHistoryActivity :
    BaseActivity<BaseViewModel, ActivityHistoryWarningBinding>() {
    /**
     * The page last requested. It starts at 1, refresh resets it to 1 and each load-more raises it
     * by one, so after two load-mores it is 3.
     */
    private var currentPage = 1
    private val adapter = HealthWarningHistoryAdapter()

    override fun initViews() {
        mBinding.rvHistoryWarning.adapter = adapter
        // This runs before any request, so the empty-data image matches the adapter's contents
        // before the first page arrives.
        notifyRecycler()
        initListener()

    }

    override fun initData() {
        // This load starts without the refresh spinner, so unless the layout is refreshing,
        // onSuccess takes the append branch.
        getDataNet(currentPage)
    }

    private fun initListener() {
        mBinding.mTopBar.setCallBack {
            finish()
        }
        mBinding.smartRefreshLayout.apply {
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    currentPage = 1
                    getDataNet(currentPage)
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // The page number goes up before the request and is stepped back if the call
                    // fails, so the next load-more asks for the same page again.
                    currentPage++
                    getDataNet(currentPage)
                }

            })
        }

    }

    private fun getDataNet(currentPage: Int) {
        FamilyWarningNet.getWarningHistory(currentPage, object :
            BaseObserver<MutableList<HealthWaringHistoryBean>>() {
            override fun onSuccess(data: MutableList<HealthWaringHistoryBean>) {
                // The branch is chosen from the layout's spinner state, not from the page number:
                // a refresh replaces the list and anything else appends.
                if (mBinding.smartRefreshLayout.isRefreshing) {
                    adapter.data.clear()
                    adapter.data.addAll(data)
                    mBinding.smartRefreshLayout.finishRefresh()
                } else {
                    adapter.data.addAll(data)
                    mBinding.smartRefreshLayout.finishLoadMore()
                }
                notifyRecycler()
                //时间戳倒序排列
                adapter.data.apply {
                    if (size > 1) {
                        sortByDescending {
                            it.warnTime
                        }
                    }
                }

                // A full rebind is needed because sorting can move the appended rows anywhere in
                // the list.
                adapter.notifyDataSetChanged()


            }

            override fun onFail(code: Int, msg: String) {
                // A failed call stops the spinner, steps a load-more page back and leaves the
                // shown items as they were.
                if (mBinding.smartRefreshLayout.isRefreshing)
                    mBinding.smartRefreshLayout.finishRefresh()
                else {
                    // The labelled this assigns to the field, because the parameter currentPage
                    // shadows it here.
                    this@HealthWarningHistoryActivity.currentPage = currentPage - 1
                    mBinding.smartRefreshLayout.finishLoadMore()
                }
            }

        })
    }

    /**
     * Shows the empty-data image only when the adapter holds no items, and hides it otherwise.
     */
    private fun notifyRecycler() {
        if (adapter.data.isEmpty()) {
            mBinding.ivEmptyData.visibility = View.VISIBLE
        } else {
            mBinding.ivEmptyData.visibility = View.GONE
        }

    }

}
