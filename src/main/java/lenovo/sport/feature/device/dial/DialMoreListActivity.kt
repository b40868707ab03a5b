/*
 * Shows a paged, three-column grid of watch dials for one device and category, named by the intent
 * extras "mac", "title" and "type". initViews reads the title and type that initData stores, so it
 * relies on initData having run first. Pull-to-refresh and load-more set pageNum and call
 * loadData, which asks DialMarketViewModel for either the free list or a typed list. The freeList
 * and typeData LiveData both feed showData, which stamps each model and replaces the grid
 * contents. A dial tap opens the detail screen for a result, and any device-state event other than
 * connected closes this screen.
 */
package lenovo.sport.feature.device.dial

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.CollectionUtils
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.network.entity.device.DialModel
import lenovo.sport.common.storage.FreeDeviceDao
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.device.DeviceState
import lenovo.sport.commponent.module.device.EventType
import lenovo.sport.commponent.module.device.OnEventListener
import lenovo.sport.feature.device.adapter.dial.DialMoreListAdapter
import lenovo.sport.feature.device.databinding.ActivityDialMoreListLayoutBinding
import lenovo.sport.feature.device.viewModel.DialMarketViewModel

class DialMoreListActivity : BaseActivity<DialMarketViewModel, ActivityDialMoreListLayoutBinding>() {

    private var mac: String? = null
    private var title: String? = null
    private var type: String? = null
    /**
     * Starts at 1. Refresh, an empty result and a RESULT_OK from the detail screen reset it to 1,
     * and load-more increments it.
     */
    private var pageNum = 1
    private var adapter = DialMoreListAdapter()
    override fun initViews() {
        // title is only set by initData, so it is null if the intent had no "title" extra.
        mBinding.mTopBar.setTitle(title)
        loadData(true)
        initListener()
        // Registered here and unregistered in onDestroy, so the listener lives as long as the
        // activity.
        ServiceManager.getDeviceService().registerListener(mStateListener, EventType.TYPE_DEVICE_STATE)
    }

    override fun initData() {
        mac = intent.getStringExtra("mac")
        title = intent.getStringExtra("title")
        type = intent.getStringExtra("type")
        mBinding.mRecyclerView.layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
        mBinding.mRecyclerView.adapter = adapter
    }

    private fun initListener() {
        mBinding.mTopBar.setCallBack { onBackPressed() }
        mBinding.mPullToRefreshLayout.setRefreshListener(object : BaseRefreshListener {
            override fun refresh() {
                pageNum = 1
                loadData(true)
            }

            override fun loadMore() {
                // From page 1 this requests page 2 with isRefresh false.
                pageNum++
                loadData(false)
            }
        })
        adapter.setOnItemClickListener { adapter, view, position ->
            val dialModel = adapter.data[position] as DialModel
            // The id is passed as a string, together with the mac and the equipmentId, to
            // DialInfoDetailActivity.
            val bundle = Bundle()
            bundle.putString("id","${dialModel.id}")
            bundle.putString("mac",mac)
            bundle.putInt("equipmentId",dialModel.equipmentId)
            val intent = Intent(context,DialInfoDetailActivity::class.java)
            intent.putExtras(bundle)
            // Launched through resultLaunch, so a RESULT_OK return reloads page 1.
            resultLaunch.launch(intent)
        }
    }

    fun loadData(isRefresh: Boolean) {
        // "-10" selects the free dial list instead of a typed list
        if ("-10" == type) {
            mViewModel.getFreeList(isRefresh, pageNum)
        } else {
            // type!! throws if the intent had no "type" extra.
            mViewModel.getTypeList(isRefresh, type!!, pageNum = pageNum)
        }
    }

    private val mStateListener = object : OnEventListener {
        override fun onEvent(type: EventType, code: Int, data: Any?) {
            if (type == EventType.TYPE_DEVICE_STATE) {
                if (code != DeviceState.STATE_CONNECTED) {
                    finish()
                }
            }
        }
    }


    override fun addObserve() {
        mViewModel.freeList.observe(this) { dialModelList: List<DialModel> ->
            showData(dialModelList)
        }
        mViewModel.typeData.observe(this) { dialModelList: List<DialModel> ->
            showData(dialModelList)
        }
    }

    private fun showData(dialModelList: List<DialModel>) {
        mBinding.mPullToRefreshLayout.finishRefresh()
        mBinding.mPullToRefreshLayout.finishLoadMore()
        // On an empty page the empty image shows and pageNum goes back to 1, but the adapter keeps
        // the items it already holds.
        if (CollectionUtils.isEmpty(dialModelList)) {
            mBinding.ivEmptyData.visibility = View.VISIBLE
            pageNum = 1
            return
        }
        mBinding.ivEmptyData.visibility = View.GONE
        // Looked up once per list. When true, every model gets type 1, and every model gets this
        // mac. mac!! throws if the intent had no "mac" extra.
        val buyDeviceList = FreeDeviceDao.isFreeDial(mac!!)
        dialModelList.forEach {
            if (buyDeviceList) {
                it.type = 1
            }
            it.mac = mac
        }
        adapter.setNewInstance(dialModelList.toMutableList())
    }

    override fun onDestroy() {
        super.onDestroy()
        ServiceManager.getDeviceService().unregisterListener(mStateListener)
    }

    private lateinit var resultLaunch: ActivityResultLauncher<Intent>

    /**
     * registerForActivityResult must be called before the activity reaches STARTED, so it runs at
     * construction rather than in the click handler.
     */
    init {
        resultLaunch = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { results ->
            if (results.resultCode == RESULT_OK) {
                // A successful detail screen reloads from page 1.
                pageNum = 1
                loadData(true)
            }
        }
    }
}
