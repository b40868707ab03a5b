/*
 * Shows the user's past feedback records as a paged list with pull-to-refresh and load-more.
 * Long-pressing a record copies its issue number to the clipboard. initData asks
 * MyFeedbackViewModel for the page held in pageNum: a refresh resets it to 1 and a load-more
 * increments it first. The observer on feedBackListData appends or replaces rows depending on
 * whether the refresh layout is mid load-more, so requests and their results are paired only
 * through that layout state.
 */
package lenovo.sport.watch.android.view.app.help

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ClipboardUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.utils.ToastUtils
import lenovo.sport.watch.android.R
import lenovo.sport.watch.android.databinding.ActivityMyFeedbackLayoutBinding

class MyFeedbackActivity : BaseActivity<MyFeedbackViewModel, ActivityMyFeedbackLayoutBinding>() {

    private val mAdapter = FeedBackRecordAdapter()
    /**
     * Page that the next initData call requests; starts at 1.
     */
    private var pageNum: Int = 1

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        mBinding.mTopBar.setCallBack {
            finish()
        }
        val recyclerview = mBinding.recyclerview
        mAdapter.setOnItemLongClickListener { adapter, view, position ->
            ClipboardUtils.copyText(mAdapter.getItem(position).issueNo)
            ToastUtils.showToast(getString(R.string.device_tip_2004))
            return@setOnItemLongClickListener true
        }
        recyclerview.adapter = mAdapter

        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                // Called unqualified, this would resolve against the anonymous listener, so the
                // activity receiver is named explicitly.
                this@MyFeedbackActivity.initData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageNum++
                this@MyFeedbackActivity.initData()
            }

        })
    }

    override fun initData() {
        mViewModel.getHistoryFeedback(pageNum)
    }

    override fun addObserve() {
        mViewModel.feedBackListData.observe(this) {
            val isEmpty = it.isNullOrEmpty()
            // A pending load-more means this result is a further page: an empty page stops paging
            // with the no-more-data footer, and otherwise the rows are appended after the existing
            // ones.
            if (mBinding.smartRefreshLayout.isLoading) {
                if (isEmpty) {
                    mBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    mAdapter.addData(it)
                    mBinding.smartRefreshLayout.finishLoadMore()
                }
                return@observe
            }
            // Otherwise this is a first load or refresh, so the rows replace the list. An empty
            // result hides the list and shows the no-data layout instead.
            mBinding.smartRefreshLayout.visibility = if (isEmpty) View.GONE else View.VISIBLE
            mBinding.noDataLayout.visibility = if (isEmpty) View.VISIBLE else View.GONE
            mBinding.smartRefreshLayout.finishRefresh()
            mAdapter.setList(it)
        }
    }
}
