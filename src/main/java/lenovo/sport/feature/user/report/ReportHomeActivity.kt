/*
 * Shows the report home screen with date ranges for the week, month and year reports and opens
 * each report in the H5 web service when its card is tapped. The ranges are computed once in
 * initViews from the current time in seconds. The week and month cards pass their type and range
 * to the view model to build the URL. They also attach a title callback that opens
 * HistoryReportActivity for that type, while the year card uses a fixed report URL.
 */
package lenovo.sport.feature.user.report

import android.content.Context
import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.network.host.H5Host
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.commponent.Navigator
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.bi.PageEventConstants
import lenovo.sport.commponent.module.bi.PageEventManager
import lenovo.sport.commponent.module.h5.H5Config
import lenovo.sport.commponent.module.h5.TitleCallback
import lenovo.sport.feature.user.R
import lenovo.sport.feature.user.databinding.ActivityReportHomeBinding
import lenovo.sport.feature.user.viewmodel.ReportHomeViewModel

class ReportHomeActivity :
    BaseActivity<ReportHomeViewModel, ActivityReportHomeBinding>() {
    override fun initViews() {
        super.initViews()
        mBinding.titleBar.setCallBack { finish() }
        // Init ui data

        val s = System.currentTimeMillis() / 1000
        // milS serves both as the offset subtracted from each period start and as the factor that
        // turns DateUtil's second values into milliseconds for formatting.
        val milS = 1000L
        // Subtracting milS from the current period's start gives a moment just before it, so the
        // bounds computed from it describe the preceding week; the month and year blocks below
        // follow the same pattern.
        val firstDayOfWeek = DateUtil.getFirstDayOfWeek(s) - milS
        val dayOfWeek = DateUtil.getFirstDayOfWeekFromMonDay(firstDayOfWeek)
        val endDayOfWeek = DateUtil.getEndDayOfWeekFromMonDay(firstDayOfWeek)

        val firstDayOfMonth = DateUtil.getFirstDayOfMonth(s) - milS
        val dayOfMon = DateUtil.getFirstDayOfMonth(firstDayOfMonth)
        val endDayMon = DateUtil.getEndDayOfMonth(firstDayOfMonth)

        val firstDayOfYear = DateUtil.getFirstDayOfYear(s) - milS
        val dayOfYear = DateUtil.getFirstDayOfYear(firstDayOfYear)
        val endDayOfYear = DateUtil.getEndDayOfYear(firstDayOfYear)

        // DateUtils.formatDateTime expects milliseconds, so each seconds value is multiplied by
        // milS.
        mBinding.tvWeekReportDate.text =
            "${DateUtils.formatDateTime(
                context, dayOfWeek * milS,
                DateUtils.FORMAT_SHOW_DATE
            )} - ${DateUtils.formatDateTime(
                context,
                endDayOfWeek * milS, DateUtils.FORMAT_SHOW_DATE
            )}"

        // FORMAT_NO_MONTH_DAY combined with FORMAT_SHOW_YEAR shows only the month and year of the
        // range start.
        mBinding.tvMonthDate.text = DateUtils.formatDateTime(
            context, dayOfMon * milS,
            DateUtils.FORMAT_NO_MONTH_DAY or DateUtils.FORMAT_SHOW_YEAR
        )

        // The year label is the four-digit year of the range start followed by the localized year
        // suffix.
        mBinding.tvYearReportDate.text = DateUtil.toString(
            dayOfYear * milS,
            "yyyy"
        ) + getString(R.string.year)

        // The listeners capture the ranges computed above, so they stay fixed for as long as this
        // activity instance exists.
        mBinding.clWeek.setOnClickListener {
            ServiceManager.getH5Service()
                .open(
                    context, H5Config.Builder()
                        .setTitle(getString(R.string.sport_week_report))
                        .setTitleImg(R.drawable.iv_history)
                        .setUrl(
                            mViewModel.getReportH5Params(
                                SPORT_REPORT_WEEK_TYPE.toInt(), dayOfWeek, endDayOfWeek
                            )
                        )
                        .setTitleCallback(MyTitleCallback(SPORT_REPORT_WEEK_TYPE)).build()
                )
            PageEventManager.get()
                .onEventMessage(PageEventConstants.USER_CENTER_REPORT_02)
        }
        mBinding.clMonth.setOnClickListener {
            ServiceManager.getH5Service()
                .open(
                    context, H5Config.Builder()
                        .setTitle(getString(R.string.sport_month_report))
                        .setTitleImg(R.drawable.iv_history)
                        .setUrl(
                            mViewModel.getReportH5Params(
                                SPORT_REPORT_MONTH_TYPE.toInt(), dayOfMon, endDayMon
                            )
                        )
                        .setTitleCallback(MyTitleCallback(SPORT_REPORT_MONTH_TYPE)).build()
                )
            PageEventManager.get()
                .onEventMessage(PageEventConstants.USER_CENTER_REPORT_03)
        }
        // The year card sets no title image or history callback and passes no date range; its URL
        // comes straight from H5Host, and isFinish(true) is set on the config.
        mBinding.clYear.setOnClickListener {
            ServiceManager.getH5Service()
                .open(
                    context, H5Config.Builder()
                        .setTitle(getString(R.string.sport_year_report))
                        .setUrl(H5Host.getReportUrl())
                        .isFinish(true).build()
                )
        }
    }

    /**
     * Remembers the report type so that the menu action opens the history list for that same type;
     * the expand action does nothing.
     */
    private class MyTitleCallback(val type: String) : TitleCallback {
        override fun onClickMenu(
            context: Context,
            view: View
        ) {
            // The "type" key must match the extra that HistoryReportActivity reads with a non-null
            // assertion.
            val bundle = Bundle().apply {
                putString("type", type)
            }
            Navigator.start(
                context,
                HistoryReportActivity::class.java,
                bundle
            )
        }

        override fun onClickExpand(
            context: Context,
            view: View
        ) {
        }
    }
}
