/*
 * Shows the order list for one tab, chosen by the "type" argument, with pull-to-refresh, paging
 * and a tap that opens the details screen. Refresh resets pageNum to 1 and load-more increments it
 * before loadData asks OrderViewModel for that page. Results arrive through orderListData, whose
 * observer stops both spinners and then either shows the empty image or replaces the adapter's
 * contents.
 */
package lenovo.sport.feature.user.order

import android.os.Bundle
import android.view.View

import com.blankj.utilcode.util.CollectionUtils
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener

import androidx.recyclerview.widget.LinearLayoutManager

import lenovo.sport.common.base.BaseFragment
import lenovo.sport.common.network.entity.other.MyOrderModel
import lenovo.sport.commponent.Navigator
import lenovo.sport.feature.user.databinding.FragmentOrderBinding
import lenovo.sport.feature.user.viewmodel.OrderViewModel

class MyOrderFragment : BaseFragment<OrderViewModel, FragmentOrderBinding>(){

    private val mAdapter = MyOrderAdapter()
    private var pageNum = 1
    private var type = 1

    override fun initData() {
        super.initData()
        // A missing bundle or argument falls back to type 1.
        type = arguments?.getInt("type", 1) ?: 1
        pageNum = 1
    }

    override fun initViews() {
        super.initViews()
        mBinding.mPullToRefreshLayout.setRefreshListener(object : BaseRefreshListener {
            override fun refresh() {
                pageNum = 1
                loadData(true)
            }

            override fun loadMore() {
                pageNum++
                loadData(false)
            }
        })

        mAdapter.setOnItemClickListener { adapter, view, i ->
            val model: MyOrderModel = mAdapter.data[i]
            val bundle = Bundle()
            // The page's type travels as orderType, which the details screen uses to pick its
            // fetch and sync calls.
            bundle.putLong("orderId", model.orderId)
            bundle.putInt("orderType", type)
            Navigator.start(mContext, OrderDetailsActivity::class.java, bundle)
        }
        mBinding.mRecyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.mRecyclerView.adapter = mAdapter
    }

    override fun loadData() {
        loadData(true)
    }

    private fun loadData(isRefresh: Boolean) {
        // Type 4 uses the menu call and type 5 the ring call without a type; every other type uses
        // the general list call with the type passed through.
        when(type){
            4 -> {
                mViewModel.getMenuOrderList(isRefresh, type, pageNum)
            }
            5 -> {
                mViewModel.getRingOrderList( isRefresh, pageNum)
            }
            else -> {
                mViewModel.getOrderList(isRefresh, type, pageNum)
            }
        }
    }

    override fun addObserve() {
        super.addObserve()

        mViewModel.orderListData.observe(this){ data: List<MyOrderModel>? ->
            mBinding.mPullToRefreshLayout.finishRefresh()
            mBinding.mPullToRefreshLayout.finishLoadMore()
            if (CollectionUtils.isEmpty(data)) {
                mBinding.ivEmptyData.visibility = View.VISIBLE
                // An empty page resets pageNum to 1, so the next load-more requests page 2.
                pageNum = 1
                return@observe
            }
            mBinding.ivEmptyData.visibility = View.GONE
            mAdapter.setNewInstance(data!!.toMutableList())
        }
    }
}
