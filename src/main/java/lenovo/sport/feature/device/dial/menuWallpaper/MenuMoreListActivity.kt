/*
 * Lists the menu wallpapers of one style in a three-column grid, with pull-to-refresh and
 * load-more paging. The style title, the style id and equipmentId come from the launching intent,
 * and every request goes through loadData(isRefresh) with the current pageNum. Results arrive on
 * typeListLiveData. showData then stops the refresh and load-more indicators and replaces the
 * grid's list. Opening a wallpaper starts the detail screen for a result, and a RESULT_OK reloads
 * from page one.
 */
package lenovo.sport.feature.device.dial.menuWallpaper

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.CollectionUtils
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.network.entity.menubg.MenuWallpaperEntity
import lenovo.sport.feature.device.databinding.ActivityMenuMoreListLayoutBinding
import lenovo.sport.feature.device.dial.menuWallpaper.adapter.MenuMarketItemAdapter

class MenuMoreListActivity :
    BaseActivity<MenuWallpaperViewModel, ActivityMenuMoreListLayoutBinding>() {
    private var styleTitle: String? = null
    private var styleId = 0

    /**
     * Page index starting at 1. A refresh, a RESULT_OK or an empty page resets it to 1, and each
     * load-more adds 1. For example, two load-mores from 1 request page 3, and a pull down then
     * requests page 1 again.
     */
    private var pageNum = 1
    private val adapter = MenuMarketItemAdapter(ArrayList())
    private var equipmentId: Long = 0L
    override fun initData() {
        super.initData()
        styleTitle = intent.getStringExtra("title")
        styleId = intent.getIntExtra("styleId", 0)
        // Missing extras leave styleId and equipmentId at 0 and the title null.
        equipmentId = intent.getLongExtra("equipmentId", 0)
    }

    override fun initViews() {
        super.initViews()
        mBinding.mTopBar.setTitle(styleTitle)
        mBinding.mTopBar.setCallBack { onBackPressed() }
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
        mBinding.mRecyclerView.layoutManager =
            GridLayoutManager(getContext(), 3, LinearLayoutManager.VERTICAL, false)
        mBinding.mRecyclerView.adapter = adapter
        adapter.listener = object : MenuMarketItemAdapter.OnMenuClickListener {
            override fun onClick(menuId: Long) {
                val intent = Intent(getContext(), MenuInfoDetailActivity::class.java)
                val bundle = Bundle()
                bundle.putLong("menuId", menuId)
                bundle.putLong("equipmentId", equipmentId)
                intent.putExtras(bundle)
                resultLaunch.launch(intent)
            }

        }
    }

    override fun loadData() {
        super.loadData()
        loadData(true)
    }

    /**
     * pageNum is read at the moment of the call, so callers set it first. isRefresh is passed to
     * the view model unchanged.
     */
    fun loadData(isRefresh: Boolean) {
        mViewModel.getMenuBgByType(isRefresh, styleId, equipmentId, pageNum)
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.typeListLiveData.observe(this) { page ->
            showData(page)
        }
    }

    private fun showData(dialModelList: List<MenuWallpaperEntity>) {
        // Both indicators are stopped on every result, whether it came from a refresh or a
        // load-more.
        mBinding.mPullToRefreshLayout.finishRefresh()
        mBinding.mPullToRefreshLayout.finishLoadMore()
        if (CollectionUtils.isEmpty(dialModelList)) {
            mBinding.ivEmptyData.visibility = View.VISIBLE
            // An empty result shows the empty-data image and sends the next load-more back to page
            // 2.
            pageNum = 1
            return
        }
        mBinding.ivEmptyData.visibility = View.GONE
        // setNewInstance swaps in a mutable copy of the emitted list as the whole grid content.
        adapter.setNewInstance(dialModelList.toMutableList())
    }

    /**
     * Registered at construction time, before the activity starts, as the result API requires; a
     * RESULT_OK from the detail screen reloads from the first page.
     */
    private val resultLaunch = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            pageNum = 1
            loadData(true)
        }
    }
}
