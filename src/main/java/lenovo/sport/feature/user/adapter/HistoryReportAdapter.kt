/*
 * Binds each report group of the history screen: a header for the group's month or year, then a
 * nested ContentAdapter holding the reports that fall in that period. setType must run first,
 * because type and viewModel are lateinit and are read on every bind and click. Tapping an inner
 * row builds an H5 page config from the type and the row's start and end times, then opens it
 * through the H5 service.
 */
package lenovo.sport.feature.user.adapter

import android.text.format.DateUtils
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.h5.H5Config
import lenovo.sport.feature.user.R
import lenovo.sport.feature.user.databinding.ItemHistoryTitleBinding
import lenovo.sport.feature.user.report.bean.HistoryReportBean
import lenovo.sport.feature.user.report.bean.ReportBean
import lenovo.sport.feature.user.viewmodel.ReportHomeViewModel

class HistoryReportAdapter : BaseAdapter<ReportBean, ItemHistoryTitleBinding>(ItemHistoryTitleBinding::inflate) {

    private lateinit var type: String
    private lateinit var viewModel: ReportHomeViewModel

    fun setType(type: String, viewModel: ReportHomeViewModel) {
        this.type = type
        this.viewModel = viewModel
    }

    override fun convert(holder: BaseViewHolder<ItemHistoryTitleBinding>, item: ReportBean) {
        // Type "1" titles the group by month and year; any other type formats the year with
        // DateUtil and appends the localized year string.
        holder.binding.itemTvTitle.text = when (type) {
            "1" -> DateUtils.formatDateTime(context,item.month*1000,DateUtils.FORMAT_NO_MONTH_DAY or DateUtils.FORMAT_SHOW_YEAR)
            else -> DateUtil.toString(item.month*1000,"yyyy")+context.getString(R.string.year)
        }

        val month = item.month
        val list = mutableListOf<HistoryReportBean>()
        // For type "1", a report is kept when DateUtil.getMonth returns the same value for it as
        // for the group, and the +1 on both sides cancels out. Type "2" compares years the same
        // way, and any other type keeps nothing.
        item.historyReportBeans.forEach {
            when (type) {
                "1" -> {
                    if (DateUtil.getMonth(month)+1 == DateUtil.getMonth(it.startTime)+1) {
                        list.add(it)
                    }
                }
                "2" -> {
                    if (DateUtil.getYear(month)+1 == DateUtil.getYear(it.startTime)+1) {
                        list.add(it)
                    }
                }
            }
        }
        val contentAdapter = ContentAdapter()
        // The inner adapter gets the same type, so its row titles follow the same period rules as
        // the header.
        contentAdapter.setType(type)
        contentAdapter.setList(list)
        holder.binding.rvContent.adapter = contentAdapter

        contentAdapter.setOnItemClickListener { adapter, view, position ->

            val item = adapter.data[position] as HistoryReportBean

            LogUtils.e("click","${item.startTime} ${item.endTime}")

            val h5Service =  ServiceManager.getH5Service()

            val title = when (type) {
                "1" -> context.getString(R.string.sport_week_report)
                "2" -> context.getString(R.string.sport_month_report)
                else -> context.getString(R.string.sport_year_report)
            }

            // The type maps to report kind 1, 2 or 3 for getReportH5Params, in step with the title
            // chosen above.
            val config = H5Config.Builder()
                .setTitle(title)
                .setUrl(viewModel.getReportH5Params(when (type) {
                    "1" -> 1
                    "2" -> 2
                    else -> 3
                },item.startTime,item.endTime))
                .build()
            h5Service.open(context,config)
        }

    }
}
