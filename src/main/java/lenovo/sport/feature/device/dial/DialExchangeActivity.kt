/*
 * Lists exchangeable dials of one type, taken from the "type" extra, in a three-column grid with
 * pull-to-refresh and load-more, and shows the user's bonus balance. loadData asks the view model
 * for the list using the current pageNum. showData then receives typeData, stamps each DialModel
 * with the device MAC and the free-dial type, and hands it to the adapter. Tapping a dial opens
 * DialExchangeDetailActivity through resultLaunch, and an OK result reloads page 1. The bonus is
 * re-fetched on each resume and on refresh. The device-state listener is registered in initViews
 * and removed in onDestroy.
 */
package lenovo.sport.feature.device.dial

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.CollectionUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.network.entity.device.DialModel
import lenovo.sport.common.storage.FreeDeviceDao
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.bi.PageEventConstants
import lenovo.sport.commponent.module.bi.PageEventManager
import lenovo.sport.commponent.module.device.DeviceState
import lenovo.sport.commponent.module.device.EventType
import lenovo.sport.commponent.module.device.OnEventListener
import lenovo.sport.feature.device.adapter.dial.DialExchangeAdapter
import lenovo.sport.feature.device.databinding.ActivityDialExchangeListLayoutBinding
import lenovo.sport.feature.device.viewModel.DialMarketViewModel

class DialExchangeActivity : BaseActivity<DialMarketViewModel, ActivityDialExchangeListLayoutBinding>() {
    /**
     * Taken from the "mac" extra; it is copied into every listed model and forwarded to the detail
     * screen.
     */
    private var mac: String? = null
    /**
     * Page counter starting at 1: refresh, an OK result from the detail screen and an empty
     * response set it back to 1, and loadMore raises it by one.
     */
    private var pageNum = 1

    private var adapter = DialExchangeAdapter()
    private var title: String? = null

    // Close the page as soon as the device is no longer connected
    private val mListener = object : OnEventListener {
        override fun onEvent(type: EventType, code: Int, data: Any?) {
            if (type === EventType.TYPE_DEVICE_STATE && code != DeviceState.STATE_CONNECTED) {
                finish()
            }
        }
    }
    /**
     * Must be present in the intent, because loadData dereferences it with !!.
     */
    private var type:String? = null

    override fun initViews() {
        mBinding.mTopBar.setTitle(title)
        ServiceManager.getDeviceService().registerListener(mListener, EventType.TYPE_DEVICE_STATE)
        loadData(true)
        initListener()
    }

    override fun initData() {
        mac = intent.getStringExtra("mac")
        title = intent.getStringExtra("title")
        type = intent.getStringExtra("type")
        // Three items per row, scrolling vertically.
        mBinding.mRecyclerView.layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
        mBinding.mRecyclerView.adapter = adapter
    }

    private fun initListener() {
        mBinding.mTopBar.setCallBack { onBackPressed() }
        mBinding.mPullToRefreshLayout.setRefreshListener(object : BaseRefreshListener {
            override fun refresh() {
                // A refresh restarts paging at page 1 and also re-fetches the bonus balance.
                pageNum = 1
                mViewModel.getDialBonus()
                loadData(true)
            }

            override fun loadMore() {
                // The counter is raised before the request, so from page 1 the next request asks
                // for page 2.
                pageNum++
                loadData(false)
            }
        })
        adapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val model = adapter.data[position] as DialModel
            val bundle = Bundle()
            bundle.putString("id", model.id.toString())
            bundle.putString("mac", mac)
            val intent = Intent(context, DialExchangeDetailActivity::class.java)
            intent.putExtras(bundle)
            // Launched through resultLaunch instead of startActivity, so the grid reloads when the
            // detail screen returns RESULT_OK.
            resultLaunch.launch(intent)
            PageEventManager.get().onEventMessage(PageEventConstants.AD_MARKET_EXCHANGE_TYPE9)
        }
    }

    /**
     * Registered as a property initializer, so the launcher exists before the activity starts, as
     * the Activity Result API requires.
     */
    private val resultLaunch: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            pageNum = 1
            loadData(true)
        }
    }

    private fun loadData(isRefresh: Boolean) {
        mViewModel.getTypeList(isRefresh, type!!, pageNum)
    }

    override fun addObserve() {
        mViewModel.typeData.observe(this) { dialModelList ->
            showData(dialModelList)
        }
        mViewModel.dialBonus.observe(this) { data ->
            if (data != null && data.code != -1) {
                mBinding.exchangeBonusTv.text = data.bonus.toString()
            }
        }
    }

    private fun showData(dialModelList: List<DialModel>) {
        // Both indicators are stopped because the same callback serves refresh and load-more
        // responses.
        mBinding.mPullToRefreshLayout.finishRefresh()
        mBinding.mPullToRefreshLayout.finishLoadMore()
        // On an empty response the empty image is shown and pageNum returns to 1, but the adapter
        // keeps whatever it showed before.
        if (CollectionUtils.isEmpty(dialModelList)) {
            mBinding.ivEmptyData.visibility = View.VISIBLE
            pageNum = 1
            return
        } else {
            mBinding.ivEmptyData.visibility = View.GONE
        }
        // Looked up once per response rather than once per model.
        val isFreeDial = FreeDeviceDao.isFreeDial(mac!!)
        for (model in dialModelList) {
            if (isFreeDial) {
                // On a free-dial device every model is forced to type 1; otherwise the type from
                // the response is kept.
                model.type = 1
            }
            model.mac = mac
        }
        // setNewInstance replaces the adapter's list, so the grid shows only the latest response's
        // items.
        adapter.setNewInstance(dialModelList.toMutableList())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in initViews, so events after destruction no longer call
        // finish.
        ServiceManager.getDeviceService().unregisterListener(mListener)
    }

    override fun onResume() {
        super.onResume()
        // Re-fetched on every resume, so the balance updates after returning from the detail
        // screen.
        mViewModel.getDialBonus()
        // Page start here and page end in onPause bracket each visible period as one page view.
        PageEventManager.get().onPageStart(PageEventConstants.AD_MARKET_EXCHANGE_TYPE3)
    }

    override fun onPause() {
        super.onPause()
        PageEventManager.get().onPageEnd(PageEventConstants.AD_MARKET_EXCHANGE_TYPE3)
    }
}
