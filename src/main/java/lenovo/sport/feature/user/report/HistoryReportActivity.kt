/*
 * Lists past sport reports of the type given in the intent's "type" extra. The title is chosen
 * from that type, initData asks the view model to load dates for it, and the observer removes
 * duplicates before handing the list, type and view model to the adapter.
 */
package lenovo.sport.feature.user.report

import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.feature.user.R
import lenovo.sport.feature.user.adapter.HistoryReportAdapter
import lenovo.sport.feature.user.databinding.ActivityHistoryReportBinding
import lenovo.sport.feature.user.viewmodel.HistoryReportViewModel

class HistoryReportActivity :
    BaseActivity<HistoryReportViewModel, ActivityHistoryReportBinding>() {
    private val mAdapter by lazy { HistoryReportAdapter() }
    private val type by lazy {
        // Throws a NullPointerException if the activity starts without a "type" string extra; the
        // title callback in ReportHomeActivity supplies one.
        intent.getStringExtra("type")!!
    }

    override fun initViews() {
        super.initViews()
        mBinding.viewTitleBar.setCallBack { finish() }
        // Any type other than week or month, including the year value "3", gets the year-report
        // title.
        mBinding.viewTitleBar.setTitleText(
            when (type) {
                SPORT_REPORT_WEEK_TYPE -> getString(R.string.mine_history_week_report)
                SPORT_REPORT_MONTH_TYPE -> getString(R.string.mine_history_month_report)
                else -> getString(R.string.mine_history_year_report)
            }
        )
    }

    override fun initData() {
        super.initData()
        mViewModel.initUserDateList(type)
    }

    override fun addObserve() {
        super.addObserve()
        // distinctBy keeps the first item for each key in emitted order, so which day stands for a
        // month or year depends on the view model's ordering. For year reports every key is Unit,
        // so only the first item remains.
        mViewModel.historyLiveDate.observe(this) {
            // Keep one entry per month (week reports) or per year (month reports)
            val list = it.distinctBy { day ->
                when (type) {
                    SPORT_REPORT_WEEK_TYPE -> DateUtil.getMonth(day.month)
                    SPORT_REPORT_MONTH_TYPE -> DateUtil.getYear(day.month)
                    else -> Unit
                }
            }
            mBinding.rvHistoryReport.adapter = mAdapter
            mAdapter.setType(type, mViewModel)
            mAdapter.setList(list)
        }
    }
}
