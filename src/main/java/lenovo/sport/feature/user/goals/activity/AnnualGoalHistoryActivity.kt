/*
 * Lists the user's past annual goals in a vertical list and opens AnnualDetailActivity when a goal
 * entry is tapped. loadData asks AnnualGoalHistoryViewModel to fetch the history, passing this
 * activity. Results arrive through annualGoalHistoryLiveData, whose observer switches between the
 * list and the no-data layout. showLoading and dismissLoading also show and hide the shared
 * LoadingDialog.
 */
package lenovo.sport.feature.user.goals.activity

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import lenovo.sport.common.base.BaseActivity
import lenovo.sport.commonui.dialog.LoadingDialog
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.commonui.viewHolder.LinearItemDecoration
import lenovo.sport.commponent.Navigator
import lenovo.sport.feature.user.adapter.AnnualGoalHistoryAdapter
import lenovo.sport.feature.user.databinding.ActivityAnnualGoalHistoryBinding
import lenovo.sport.feature.user.goals.bean.GoalHistoryMultiItemEntity
import lenovo.sport.feature.user.goals.viewmodel.AnnualGoalHistoryViewModel

class AnnualGoalHistoryActivity :
    BaseActivity<AnnualGoalHistoryViewModel, ActivityAnnualGoalHistoryBinding>() {

    /**
     * A single adapter instance is shared by the click listener and the LiveData observer, so a
     * click position always indexes the list most recently set.
     */
    private val mAdapter = AnnualGoalHistoryAdapter()
    override fun initViews() {
        super.initViews()
        mBinding.goalHistoryTitleBar.setCallBack {
            finish()
        }
        with(mBinding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
            // Adds 12dp spacing between rows, converted to pixels for the current screen density.
            addItemDecoration(LinearItemDecoration(UIHelper.dp2px(12f)))
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            var entity = mAdapter.data[position]
            // Only goal items (data type -100) open the detail page
            if (entity.dataType == GoalHistoryMultiItemEntity.NORMAL_TYPE) {
                // The detail screen receives the goal type and the entry's own year as ints under
                // "param_1" and "param_2", plus false under "param_3".
                Navigator.start(context, AnnualDetailActivity::class.java, Bundle().apply {
                    putInt("param_1", entity.entity.goalType)
                    putInt("param_2", entity.year)
                    putBoolean("param_3", false)
                })
            }
        }
    }

    override fun loadData() {
        super.loadData()
        mViewModel.getAnnualGoalHistoryData(this)
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.annualGoalHistoryLiveData.observe(this) { dataList ->
            if (dataList.isNullOrEmpty()) {
                mBinding.recyclerView.visibility = View.GONE
                mBinding.noDataLayout.visibility = View.VISIBLE
            } else {
                mBinding.recyclerView.visibility = View.VISIBLE
                mBinding.noDataLayout.visibility = View.GONE
                // setList replaces the adapter's whole contents rather than appending, so each
                // emission is treated as the full history.
                mAdapter.setList(dataList)
            }
        }
    }

    override fun showLoading() {
        super.showLoading()
        LoadingDialog.showLoading(this)
    }

    override fun dismissLoading() {
        super.dismissLoading()
        LoadingDialog.dismissLoading()
    }
}
