/*
 * Shows a sport category's statistics as an expandable list with pull-to-refresh and load-more,
 * and lets the user switch category through a picker dialog. initData resolves the category from
 * the launching intent before initViews hands it to the adapter; loadData and the refresh listener
 * ask the view model for a first page, while load-more asks for a further one. Observers feed the
 * adapter: statistics replace or extend the list, a type list opens the picker, and history
 * results expand the row at the position recorded when the request was sent. selectCategoryType is
 * shared state read by the statistics and history requests.
 */
package lenovo.sport.feature.sport.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.network.entity.sport.SportTypeModel
import lenovo.sport.commonui.dialog.Loading2Dialog
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.commponent.module.sport.SportTypeHelp
import lenovo.sport.feature.sport.R
import lenovo.sport.feature.sport.adapter.SportListTitleAdapter
import lenovo.sport.feature.sport.databinding.ActivitySportListBinding
import lenovo.sport.feature.sport.dialog.SelectSportTypeDialog
import lenovo.sport.feature.sport.viewmodel.SportListViewModel

class SportListActivity : BaseActivity<SportListViewModel, ActivitySportListBinding>() {
    /**
     * Current category id; set in initData and replaced whenever the picker chooses a different
     * category.
     */
    private var selectCategoryType = 0
    private val mTitleAdapter by lazy { SportListTitleAdapter() }

    override fun initData() {
        super.initData()
        // The "type" extra, or 0 when the intent or its extras are missing, is mapped through
        // SportTypeHelp to the category id this screen works with.
        selectCategoryType = SportTypeHelp.getSportCategoryID(intent?.extras?.getInt("type") ?: 0)
        mBinding.title.text = getString(SportTypeHelp.getCategoryIDName(selectCategoryType))
    }

    override fun initViews() {
        super.initViews()
        // Status-bar-height top padding keeps the tab layout content below the status bar.
        mBinding.tabLayout.setPadding(0, UIHelper.getStatusBarHeight(), 0, 0)
        mBinding.backImg.setOnClickListener {
            finish()
        }
        // The adapter receives the category before it is attached, so the first bind already uses
        // it.
        mTitleAdapter.setSelectSportType(selectCategoryType)
        mBinding.recyclerView.adapter = mTitleAdapter
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.title.setOnClickListener {
            selectSportType()
        }
        mBinding.typeSelectIv.setOnClickListener {
            selectSportType()
        }
        mTitleAdapter.setOnItemChildClickListener { adapter, view, position ->
            val multiItemEntity = mTitleAdapter.data[position]
            val sportStatistical = multiItemEntity.data
            // Two separate flags: fold_layout toggles isTypeExpanded and month_layout toggles
            // isExpanded, each refreshed with its own payload so only that part of the row
            // rebinds.
            when (view.id) {
                R.id.fold_layout -> {
                    //展开,收起类型下的日期列表
                    sportStatistical.isTypeExpanded = !sportStatistical.isTypeExpanded
                    mTitleAdapter.notifyItemChanged(position, "expand_type")
                }
                R.id.month_layout -> {
                    //首次展开时请求记录列表,否则展开,收起
                    if (!sportStatistical.isExpanded && sportStatistical.dataList.isEmpty()) {
                        mViewModel.requestHistoryList(selectCategoryType,
                            mTitleAdapter.data[position].data.dayNo,
                            position)
                    } else {
                        sportStatistical.isExpanded = !sportStatistical.isExpanded
                        mTitleAdapter.notifyItemChanged(position, "expand_data")
                    }
                }
            }
        }
        //下拉刷新,上拉加载更多
        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The true argument asks for a further page; loadData passes false for a fresh
                // load.
                mViewModel.requestNetWorkStatistics(true, selectCategoryType)
            }
        })
    }

    override fun loadData() {
        super.loadData()
        mViewModel.requestNetWorkStatistics(false, selectCategoryType)
    }


    override fun addObserve() {
        super.addObserve()

        // Whichever of refresh or load-more started the request, its indicator is stopped before
        // the data is applied.
        mViewModel.sportStatisticsLiveData.observe(this) { pairData ->
            if (mBinding.smartRefreshLayout.isRefreshing) {
                mBinding.smartRefreshLayout.finishRefresh()
            }
            if (mBinding.smartRefreshLayout.isLoading) {
                mBinding.smartRefreshLayout.finishLoadMore()
            }
            // A true first value appends the page; otherwise the list is replaced and the empty
            // state re-evaluated.
            if (pairData.first) {
                mTitleAdapter.addData(pairData.second)
            } else {
                mTitleAdapter.setList(pairData.second)
                // The list is shown only with more than one item, so with size 0 or 1 the no-data
                // layout replaces the refresh layout.
                if (pairData.second.size > 1) {
                    mBinding.noDataLayout.visibility = View.GONE
                    mBinding.smartRefreshLayout.visibility = View.VISIBLE
                } else {
                    mBinding.noDataLayout.visibility = View.VISIBLE
                    mBinding.smartRefreshLayout.visibility = View.GONE
                }
            }
        }

        // Opens the picker as soon as the type list arrives, which is the path selectSportType
        // takes when nothing is cached yet.
        mViewModel.sportTypeListLiveData.observe(this) {
            showTypeDialog(it)

        }

        mViewModel.sportHistoryListLiveData.observe(this) { pairData ->
            try {
                // The position was captured when the request was sent, so the list may have
                // changed since; an index failure is swallowed and the result dropped.
                val multiItemEntity = mTitleAdapter.data[pairData.first]
                val sportStatistical = multiItemEntity.data
                // On a first expansion this flips isExpanded from false to true while the fetched
                // records are stored.
                sportStatistical.isExpanded = !sportStatistical.isExpanded
                sportStatistical.dataList = pairData.second
                mTitleAdapter.notifyItemChanged(pairData.first, "expand_data")
            } catch (e: Exception) {
            }
        }
    }


    override fun showLoading() {
        super.showLoading()
        Loading2Dialog.showLoading(context)
    }

    override fun dismissLoading() {
        super.dismissLoading()
        Loading2Dialog.dismissLoading()
    }

    private fun selectSportType() {
        // A cached type list is reused so it is fetched only once; later taps open the dialog
        // immediately.
        mViewModel.sportTypeListLiveData.value?.let {
            showTypeDialog(it)
        } ?: let {
            mViewModel.requestSportTypeList()
        }
    }


    private fun showTypeDialog(list: List<SportTypeModel>) {
        val dialog = SelectSportTypeDialog(context, list.toMutableList(), object : SelectSportTypeDialog.OnDialogSelectCallBack {
            override fun onItemClick(position: Int) {
                // Re-selecting the current category does nothing; otherwise the id is stored, the
                // adapter is cleared and notified, the title updated, and loadData fetches the
                // first page for the new category.
                if (list[position].categoryId == selectCategoryType) return
                selectCategoryType = list[position].categoryId
                mTitleAdapter.setSelectSportType(selectCategoryType)
                val size = mTitleAdapter.data.size
                mTitleAdapter.data.clear()
                mTitleAdapter.notifyItemRangeRemoved(0, size)
                mTitleAdapter.notifyItemRangeChanged(0, size)
                mBinding.title.text = getString(SportTypeHelp.getCategoryIDName(selectCategoryType))
                loadData()
            }
        })
        // The arrow shows dropup while the dialog is open and returns to dropdown on dismiss.
        dialog.setOnDismissListener {
            mBinding.typeSelectIv.setImageResource(R.drawable.ic_dropdown)
        }
        dialog.show()
        mBinding.typeSelectIv.setImageResource(R.drawable.ic_dropup)
    }


}
