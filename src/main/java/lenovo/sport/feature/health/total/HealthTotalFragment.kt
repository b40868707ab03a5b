/*
 * Shows health records of one data type as a list of expandable title rows, loaded either as
 * yearly statistics or as warning records. newInstance stores the type in the arguments. initData
 * reads it back and builds the adapter, initViews wires the clicks and paging, and loadData resets
 * the request time before calling requestData. The view model replies through three observed
 * streams: statistic rows, detail lists for one adapter position, and warning rows. The view
 * model's requestTimeStamp is the shared cursor that loadData resets and load-more moves back.
 */
package lenovo.sport.feature.health.total

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import lenovo.sport.common.base.BaseFragment
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.feature.health.adapter.HealthTotalAdapter
import lenovo.sport.feature.health.bean.HealthTotalContentBean
import lenovo.sport.feature.health.bean.HealthTotalTitleBean
import lenovo.sport.feature.health.databinding.FragmentHealthTotalBinding
import lenovo.sport.feature.health.viewmodel.HealthTotalViewModel

class HealthTotalFragment : BaseFragment<HealthTotalViewModel, FragmentHealthTotalBinding>() {
    companion object {
        /**
         * The type is stored under the "type" key. initData reads it from there and falls back to
         * DATA_TYPE_STEP when the key is missing.
         */
        fun newInstance(type: Int): HealthTotalFragment {
            val fragment = HealthTotalFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * This is lateinit and assigned only in initData, so the click listeners and observers that
     * use it need initData to have run first.
     */
    private lateinit var adapter: HealthTotalAdapter
    private var healthType = HealthData.DATA_TYPE_STEP
    override fun initData() {
        super.initData()
        arguments?.let {
            healthType = it.getInt("type", HealthData.DATA_TYPE_STEP)
        }
        // The flag is true only for sleep and step, the same two types whose content rows open
        // HealthTotalDetailActivity.
        adapter = HealthTotalAdapter(when (healthType) {
            HealthData.DATA_TYPE_SLEEP -> true
            HealthData.DATA_TYPE_STEP -> true
            else -> false
        })
        getMBinding().recyclerview.adapter = adapter
        getMBinding().recyclerview.layoutManager = LinearLayoutManager(context)
    }


    override fun initViews() {
        super.initViews()
        // Each clicked row is cast to HealthTotalTitleBean, so the list must hold only title rows
        // here. A row whose detail request came back empty keeps no details, so every later click
        // on it sends the request again.
        adapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, position: Int ->
            val item = (adapter.data[position] as HealthTotalTitleBean)
            // No details loaded yet: fetch them, otherwise just toggle the section
            if (item.detailList.isNullOrEmpty()) {
                getMViewModel().requestStatistDetailLocalData(
                    getMContext(),
                    position,
                    healthType,
                    DateUtil.getFirstDayOfMonth(item.timeStamp),
                    DateUtil.getEndDayOfMonth(item.timeStamp)
                )
            } else {
                // The changed item is written back through setData so the adapter redraws that
                // row.
                item.isExpanded = !item.isExpanded
                adapter.setData(position, item)
            }
        }

        adapter.setOnItemChildClickListener(object : HealthTotalAdapter.OnItemChildClickListener {
            override fun onItemClick(item: HealthTotalContentBean) {
                if (healthType == HealthData.DATA_TYPE_STEP || healthType == HealthData.DATA_TYPE_SLEEP) {
                    HealthTotalDetailActivity.startHealthTotalDetailActivity(getMContext(),healthType,item.timeStamp,item.mac)
                }
            }
        })
        getMBinding().smartRefreshLayout.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The cursor moves to one day before the first day of its current year. The value
                // is multiplied by 1000 for addDay and divided back afterwards, so it keeps the
                // unit that getFirstDayOfYear returns. requestData then takes the first day of the
                // year of this new value.
                getMViewModel().requestTimeStamp =
                    DateUtil.addDay(
                        DateUtil.getFirstDayOfYear(getMViewModel().requestTimeStamp)
                            .times(1000),
                        -1
                    ) / 1000
                requestData(true)
            }
        })
    }

    override fun loadData() {
        super.loadData()
        // Refresh restarts paging from the current day start, which undoes any earlier load-more
        // steps.
        getMViewModel().requestTimeStamp = DateUtil.getDayStartTime()
        requestData(false)
    }

    override fun addObserve() {
        super.addObserve()
        getMViewModel().healthStatistLivaData.observe(this) {
            // Each emission carries the load-more flag in second and the rows in third.
            val isLoadMore = it.second
            if (isLoadMore) {
                getMBinding().smartRefreshLayout.finishLoadMore()
                // Load-more appends rows newest first and leaves the empty view alone, so a page
                // with no rows adds nothing.
                if (it.third.isNotEmpty()) adapter.addData(it.third.sortedByDescending { item ->
                    item.timeStamp
                })
        } else {
                getMBinding().smartRefreshLayout.finishRefresh()
                getMBinding().noDataLayout.visibility = View.GONE
                if (it.third.isNotEmpty()) {
                    val list = it.third.sortedByDescending { item -> item.timeStamp }
                    // On refresh the newest row is expanded at once. Its details for the month of
                    // its timestamp are requested for position 0, and the detail observer fills
                    // them in.
                    list[0].isExpanded = true
                    adapter.setList(list)
                    getMViewModel().requestStatistDetailLocalData(
                        getMContext(),
                        0,
                        healthType,
                        DateUtil.getFirstDayOfMonth(list[0].timeStamp),
                        DateUtil.getEndDayOfMonth(list[0].timeStamp)
                    )
                }
                // An empty result hides the list and shows noDataLayout. Otherwise the list is
                // shown and noDataLayout stays hidden.
                getMBinding().smartRefreshLayout.visibility =
                    if (it.third.isEmpty()) View.GONE else View.VISIBLE
                getMBinding().noDataLayout.visibility =
                    if (it.third.isEmpty()) View.VISIBLE else View.GONE
            }
        }
        getMViewModel().healthStatistDetailLivaData.observe(this) {
            // second is the adapter position that was requested. A reply with an empty list is
            // skipped, and so is one whose position is past the end: with 3 rows, a reply for
            // position 5 is ignored.
            if (it.third.isNotEmpty() && it.second <= adapter.data.size - 1) {
                val item = adapter.data[it.second] as HealthTotalTitleBean
                item.detailList = it.third
                item.isExpanded = true
                adapter.setData(it.second, item)
            }
        }

        getMViewModel().healthWarnStatistLivaData.observe(this) {
            // Both loading states are finished because this stream answers either a refresh or a
            // load-more.
            getMBinding().smartRefreshLayout.finishLoadMore()
            getMBinding().smartRefreshLayout.finishRefresh()
            if (it.isNotEmpty()) adapter.setList(it.sortedByDescending { item -> item.timeStamp })
            getMBinding().smartRefreshLayout.visibility =
                if (it.isEmpty()) View.GONE else View.VISIBLE
            getMBinding().noDataLayout.visibility =
                if (it.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    fun requestData(isLoadMore: Boolean) {
        // Statistic types are loaded per year from local data; all other types are warning records
        when (healthType) {
            HealthData.DATA_TYPE_STEP, HealthData.DATA_TYPE_HEART, HealthData.DATA_TYPE_BP, HealthData.DATA_TYPE_BO, HealthData.DATA_TYPE_BS, HealthData.DATA_TYPE_SLEEP, HealthData.DATA_TYPE_PRESSURE, HealthData.DATA_TYPE_TEMPERATURE, HealthData.DATA_TYPE_BREATHE,
            HealthData.DATA_TYPE_MET, HealthData.DATA_TYPE_WEIGHT, HealthData.DATA_TYPE_ACTIVE_TIME, HealthData.DATA_TYPE_ACTIVE_STRENGTH, HealthData.DATA_TYPE_ACTIVE_HEAT
                -> {
                getMViewModel().requestStatistLocalData(
                    healthType, DateUtil.getFirstDayOfYear(
                        getMViewModel().requestTimeStamp
                    ), isLoadMore
                )
                // Statistic types keep load-more but turn off pull-to-refresh. Warning types
                // disable the whole layout instead.
                getMBinding().smartRefreshLayout.setEnableRefresh(false)
            }
            else -> {
                getMViewModel().requestHealthWarnData(getMContext(), healthType)
                getMBinding().smartRefreshLayout.isEnabled = false
            }
        }
    }

}
