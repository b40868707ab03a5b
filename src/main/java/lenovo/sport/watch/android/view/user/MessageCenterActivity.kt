/*
 * Lists message-center entries in a pull-to-refresh and load-more list backed by
 * MessageCenterViewModel. Both gestures change mPage and call loadMsgData, which asks the view
 * model for that page using the stored user's createTime. Results arrive on msgLiveData, and the
 * observer reads mPage to decide how to handle an empty page. Tapping an entry routes to
 * "/appPage/transfer" with the entry's jumpVo and logs a page event.
 */
package lenovo.sport.watch.android.view.user

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.CollectionUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.network.entity.opts.MessageEntity
import lenovo.sport.common.storage.UserDao
import lenovo.sport.commponent.Navigator
import lenovo.sport.commponent.module.bi.PageEventConstants
import lenovo.sport.commponent.module.bi.PageEventManager
import lenovo.sport.watch.android.databinding.ActivityMessageCenterBinding
import lenovo.sport.watch.android.view.adapter.MessageCenterAdapter
import lenovo.sport.watch.android.view.user.viewmodel.MessageCenterViewModel

class MessageCenterActivity : BaseActivity<MessageCenterViewModel, ActivityMessageCenterBinding>() {
    /**
     * One-based page number that both refresh listeners and the result observer read.
     */
    private var mPage: Int = 1
    private var mAdapter = MessageCenterAdapter()

    override fun initViews() {
        super.initViews()
        mBinding.topBar.setCallBack {
            finish()
        }

        mBinding.smartRefreshLayout.setEnableRefresh(true)
        mBinding.smartRefreshLayout.setEnableLoadMore(true)

        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPage = 1
                loadMsgData()
                // The refresh indicator is closed right after the request is issued. Load-more is
                // re-enabled because an earlier empty page may have turned it off.
                refreshLayout.finishRefresh()
                mBinding.smartRefreshLayout.setEnableLoadMore(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Advances the page before requesting, so the observer sees the new value, e.g. 2
                // after the first load-more.
                mPage++
                loadMsgData()
                refreshLayout.finishLoadMore()
            }

        })

        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.data[position] as MsgMultipleItem
            val entity: MessageEntity = item.entity
            val bundle = Bundle()
            // The entry's jumpVo travels under the "model" key to the transfer route.
            bundle.putSerializable("model", entity.jumpVo)
            Navigator.start(context, "/appPage/transfer", bundle)
            // Records the message-center click event with the entry's id as text.
            PageEventManager.get().onEventMessage(PageEventConstants.MSG_CENTER_02, entity.id.toString())
        }

        mBinding.rvMsgCenter.layoutManager = LinearLayoutManager(context)
        mBinding.rvMsgCenter.adapter = mAdapter
    }

    private fun loadMsgData() {
        // With no stored user nothing is requested, so the observer does not fire.
        val user = UserDao.getUser() ?: return
        mViewModel.requestMessageData(mPage, user.createTime)
    }

    override fun loadData() {
        super.loadData()
        loadMsgData()
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.msgLiveData.observe(this) {
            // An empty first page shows the placeholder and hides the list. An empty later page
            // only disables load-more, e.g. page 3 coming back empty leaves pages on screen and
            // stops further loading until a refresh.
            val isFirst = (mPage == 1)
            if (CollectionUtils.isEmpty(it)) {
                if (isFirst) {
                    // 当前为首页
                    mBinding.llNone.visibility = View.VISIBLE
                    mBinding.smartRefreshLayout.visibility = View.GONE
                } else {
                    mBinding.smartRefreshLayout.setEnableLoadMore(false)
                }
                return@observe
            }
            mBinding.llNone.visibility = View.GONE
            mBinding.smartRefreshLayout.visibility = View.VISIBLE
            // Reaching here means the list is non-empty, so the placeholder is hidden and the list
            // is shown again.
            mAdapter.setNewInstance(it)
        }

    }
}
