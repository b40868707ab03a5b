/*
 * Shows breathing-rate statistics for one week, month or year as a range bar chart, with two
 * summary cards for the period's range and average rate. initData reads the start time and period
 * type from the arguments, and initViews then builds the calendar dialog and chart and makes the
 * first request. The arrow buttons, the calendar pick and the first load all run the same
 * sequence: checkLastTime, refreshTime, then refreshData. refreshData asks BreatheViewModel for
 * the period's statistics, and the observer in addObserve hands the result to showChartData, which
 * fills the chart and cards and moves the selection.
 */
package lenovo.sport.feature.health.breathe

import android.graphics.Color
import android.text.format.DateUtils
import android.view.View
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.CollectionUtils
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import java.util.Calendar
import lenovo.sport.common.base.BaseFragment
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.common.utils.HealthUtils
import lenovo.sport.commonui.chart.BaseBarChart
import lenovo.sport.commonui.chart.ChartUtils
import lenovo.sport.commonui.chart.data.BarChartData
import lenovo.sport.commonui.dialog.calendar.CalendarSelectDialog
import lenovo.sport.commonui.utils.ImageUtils
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.databinding.FragmentBreatheStatisticsBinding
import lenovo.sport.feature.health.viewmodel.BreatheViewModel

/**
 * Period kinds, compared against the "type" argument; any other value leaves the date labels and
 * the request range unset.
 */
private const val TYPE_WEEK = 1
private const val TYPE_MONTH = 2
private const val TYPE_YEAR = 3

class BreatheStatisticsFragment : BaseFragment<BreatheViewModel, FragmentBreatheStatisticsBinding>() {

    /**
     * Built in initViews; the dayListData observer and showCalendarDialog both use it, so
     * initViews must run before either.
     */
    private lateinit var calendarDialog: CalendarSelectDialog;

    /**
     * Current period anchor, in seconds: it is multiplied by 1000 before millisecond APIs and
     * divided back after them.
     */
    private var mTime: Long = 0
    private var mType = 0
    /**
     * Fixed data type passed to every queryDataDay call, so the calendar only marks days that have
     * breathing data.
     */
    private val mDataType = HealthData.DATA_TYPE_BREATHE

    override fun initData() {
        super.initData()
        // Read before initViews, because initChart and the first refresh depend on mTime and
        // mType.
        mTime = arguments!!.getLong("lastTime")
        mType = arguments!!.getInt("type")
    }

    override fun initViews() {
            // A picked date becomes the new anchor, and the view refreshes the same way as for the
            // arrow buttons.
            calendarDialog = CalendarSelectDialog(mContext) { timeInMillis, year, month, day ->
                mTime = timeInMillis;
                checkLastTime(mTime)
                refreshTime()
                refreshData()
            }.apply {
                setMonthChange { year, month ->
                    val calendar = Calendar.getInstance();
                    calendar.set(Calendar.DAY_OF_MONTH, 1);
                    calendar.set(Calendar.YEAR, year);
                    // The callback month is one-based and Calendar months are zero-based, so 3
                    // becomes Calendar index 2.
                    calendar.set(Calendar.MONTH, month - 1);
                    mViewModel.queryDataDay(calendar.timeInMillis / 1000, mType, mDataType);
                }
            }

            // Needs mType and mTime already set, because setType and the first selectIndex read
            // them.
            initChart()
        mBinding.cardBreatheRange.tvTitle.text = mContext.getString(R.string.tip_21_0629_liu_1)
        mBinding.cardBreatheRange.tvValue.text = "--"
        mBinding.cardBreatheRange.tvUnit.text = mContext.getString(R.string.qinyou_cifenzhong)

        mBinding.cardBreatheRate.tvTitle.text = mContext.getString(R.string.tip_21_0629_liu_2)
        mBinding.cardBreatheRate.tvValue.text = "--"
        mBinding.cardBreatheRate.tvUnit.text = mContext.getString(R.string.qinyou_cifenzhong)

        mBinding.ivLeft.setOnClickListener {
            preClick()
        }
        mBinding.ivRight.setOnClickListener {
            afterClick()
        }
        mBinding.llDate.setOnClickListener {
            showCalendarDialog()
        }

        // Same sequence as the arrow and calendar handlers, for the period passed in the
        // arguments.
        checkLastTime(mTime)
        refreshTime()
        refreshData();
    }

    /**
     * 清空图表并请求当前周期的呼吸统计
     */
    private fun refreshData() {
        // For an unknown mType both bounds stay 0.
        var startTime: Long = 0;
        var endTime: Long = 0;
        when (mType) {
            TYPE_WEEK -> {
                startTime = DateUtil.getFirstDayOfWeekFromMonDay(mTime)
                endTime = DateUtil.getEndDayOfWeekFromMonDay(mTime)
            }
            TYPE_MONTH -> {
                startTime = DateUtil.getFirstDayOfMonth(mTime)
                endTime = DateUtil.getEndDayOfMonth(mTime)
            }
            TYPE_YEAR -> {
                startTime = DateUtil.getFirstDayOfYear(mTime)
                endTime = DateUtil.getEndDayOfYear(mTime)
            }
        }

        // The chart and range card are cleared first, so the previous period's bars are not shown
        // while the request runs.
        mBinding.chartView.setData(BarChartData(mTime, emptyList()))
        mBinding.cardBreatheRange.tvValue.text = "--"
        mViewModel.requestBreatheStatistics(mTime, startTime, endTime)
    }

    override fun addObserve() {
        super.addObserve()
        // Responses are paired with the anchor they were requested for, and only the one matching
        // the current mTime is drawn. A late reply for a period the user has already left is
        // dropped.
        mViewModel.breatheStatisticsData.observe(this, {
            val time = it.first
            val data = it.second

            if (time == mTime) {
                showChartData(time, data)
            }
        })

        mViewModel.dayListData.observe(this, Observer {
            // Marks the days that have data in the calendar dialog.
            calendarDialog.setSchemeDate(it);
        })
    }

    private fun initChart() {
        // Fixed y-axis range of 8–48 with gridline labels every 8.
        mBinding.chartView.setValueRange(8f, 48f);
        mBinding.chartView.setCustomLabel(floatArrayOf(8f, 16f, 24f, 32f, 40f, 48f))
        mBinding.chartView.setBarColor(Color.parseColor("#94D894"))
        mBinding.chartView.setHighlightColor(Color.parseColor("#41BA41"))

        mBinding.chartView.setType(mType, mTime)
        mBinding.chartView.setBarType(BaseBarChart.BAR_TYPE_RANGE)
        // Runs when a bar is selected; it returns early once the fragment is detached, because the
        // binding and context are then no longer usable.
        mBinding.chartView.setSelectListener { index, entry ->
            activity ?: return@setSelectListener
            if (!isAdded) {
                return@setSelectListener
            }

            // A range bar holds two stacked values, minimum at index 0 and maximum at index 1,
            // which are shown as "min-max".
            if (entry.yVals != null && entry.yVals.isNotEmpty()) {
                val start = entry.yVals[0].toInt()
                val end = entry.yVals[1].toInt()
                mBinding.tvValue.text = "$start-$end"
            } else {
                mBinding.tvValue.text = "--"
            }

            // The selected index is turned into a label: a date for week slots, a numeric date for
            // month slots, and the index plus a month suffix for year slots.
            mBinding.tvTime.text = when (mType) {
                TYPE_WEEK -> {
                    val time = DateUtil.getTimeByWeekIndex(mTime, index)
                    DateUtils.formatDateTime(mContext, time * 1000, DateUtils.FORMAT_ABBREV_TIME)
                }

                TYPE_MONTH -> {
                    val time = DateUtil.getTimeByMonthIndex(mTime, index)
                    DateUtils.formatDateTime(mContext, time * 1000, DateUtils.FORMAT_NUMERIC_DATE or DateUtils.FORMAT_NO_MONTH_DAY)
                }

                TYPE_YEAR -> {
                    "$index${getString(R.string.month)}"
                }
                else -> ""
            }
        }
        // Preselects the slot that holds mTime, before any data arrives.
        mBinding.chartView.selectIndex(
            when (mType) {
                TYPE_WEEK -> {
                    ChartUtils.timeToIndexFromWeek(mTime)
                }
                TYPE_MONTH -> {
                    ChartUtils.timeToIndexFromMonth(mTime)
                }
                TYPE_YEAR -> {
                    ChartUtils.timeToIndexFromYear(mTime)
                }
                else -> {
                    0
                }
            }
        )
    }

    /**
     * Moves the anchor back one period, converting to milliseconds for the DateUtil shift and back
     * to seconds.
     */
    private fun preClick() {
        if (mType == TYPE_WEEK) {
            mTime = DateUtil.addWeek(mTime * 1000, -1) / 1000
        } else if (mType == TYPE_MONTH) {
            mTime = DateUtil.addMonth(mTime * 1000, -1) / 1000
        } else if (mType == TYPE_YEAR) {
            mTime = DateUtil.addYear(mTime * 1000, -1) / 1000
        }

        checkLastTime(mTime)
        refreshTime()
        refreshData();
    }

    /**
     * Forward counterpart of preClick; the right arrow is hidden on the current period, so it
     * cannot normally go past it.
     */
    private fun afterClick() {
        if (mType == TYPE_WEEK) {
            mTime = DateUtil.addWeek(mTime * 1000, 1) / 1000
        } else if (mType == TYPE_MONTH) {
            mTime = DateUtil.addMonth(mTime * 1000, 1) / 1000
        } else if (mType == TYPE_YEAR) {
            mTime = DateUtil.addYear(mTime * 1000, 1) / 1000
        }
        checkLastTime(mTime)
        refreshTime()
        refreshData();
    }

    /**
     * The parameter shadows the field but gets the same value at every call site.
     */
    private fun checkLastTime(mTime: Long) {
        val isLastTime = if (mType == TYPE_WEEK) {
            HealthUtils.isThisWeek(mTime)
        } else if (mType == TYPE_MONTH) {
            HealthUtils.isThisMonth(mTime)
        } else if (mType == TYPE_YEAR) {
            HealthUtils.isThisYear(mTime)
        } else {
            false
        };

        // INVISIBLE rather than GONE keeps the arrow's space, so the date text does not shift.
        mBinding.ivRight.visibility = if (isLastTime) View.INVISIBLE else View.VISIBLE
    }

    private fun refreshTime() {
        // A week shows its Monday–Sunday range, a month shows month and year without a day, and a
        // year shows yyyy plus a localized suffix; both title and date views get the same text.
        if (mType == TYPE_WEEK) {
            val timeMonDay = DateUtil.getFirstDayOfWeekFromMonDay(mTime)
            val timeSunDay = DateUtil.getEndDayOfWeekFromMonDay(mTime)
            val format = DateUtils.formatDateRange(
                mContext,
                timeMonDay * 1000,
                timeSunDay * 1000,
                DateUtils.FORMAT_ABBREV_TIME
            )
            mBinding.tvTitleDate.text = format
            mBinding.tvDate.text = format
        } else if (mType == TYPE_MONTH) {
            val format = DateUtils.formatDateTime(
                mContext, mTime * 1000,
                DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_NO_MONTH_DAY
            )
            mBinding.tvTitleDate.text = format
            mBinding.tvDate.text = format
        } else if (mType == TYPE_YEAR) {
            val year = DateUtil.toString(mTime * 1000, "yyyy") + mContext.getString(R.string.year)
            mBinding.tvTitleDate.text = year
            mBinding.tvDate.text = year;
        }
    }

    /**
     * Only the first HealthData in the result is used. Its detail list supplies the bars,
     * "minimum" and "maximum" fill the range card, and "average" fills the rate card. An empty
     * result or detail list resets both cards to "--".
     */
    private fun showChartData(time: Long, result: List<HealthData>) {
        activity ?: return
        if (!isAdded) {
            return
        }
        if (CollectionUtils.isEmpty(result)) {
            mBinding.cardBreatheRange.tvValue.text = "--"
            mBinding.cardBreatheRate.tvValue.text = "--"
            selectLast(time, null);
            return
        }

        val healthData = result[0]
        val list = healthData.detailList;
        if (CollectionUtils.isEmpty(list)) {
            mBinding.cardBreatheRange.tvValue.text = "--"
            mBinding.cardBreatheRate.tvValue.text = "--"
            selectLast(time, null);
            return
        }

        val min = result[0].getValue("minimum");
        val max = result[0].getValue("maximum");

        val barList = ArrayList<BarEntry>()

        // Each detail becomes one floating bar at its position, spanning minY to maxY; for example
        // position 3 with 12 and 20 draws a bar from 12 to 20 in slot 3.
        list.map {
            val x = it.position;
            val valueMin = it.getValueY("minY");
            val valueMax = it.getValueY("maxY");
            barList.add(BarEntry(x.toFloat(), floatArrayOf(valueMin.toFloat(), valueMax.toFloat())))
        }

        mBinding.cardBreatheRange.tvValue.text = "$min-$max"
        // Drawn under mTime; the observer has already checked that time equals mTime.
        mBinding.chartView.setData(BarChartData(mTime, barList));

        val averageRate = healthData.getValue("average");
        mBinding.cardBreatheRate.tvValue.text = averageRate.toString();

        selectLast(time, barList)
    }

    /**
     * Days with data are requested for the anchor period so the observer can mark them in the
     * dialog.
     */
    fun showCalendarDialog() {
        calendarDialog.show(mTime);
        mViewModel.queryDataDay(mTime, mType, mDataType);
    }

    fun share(position: Int) {
        // Saves a snapshot of shareLayout as a JPEG named with the current milliseconds, then
        // opens the share screen with that path.
        val imagePath = ImageUtils.viewSaveToImage(mBinding.shareLayout, "breathe_" + System.currentTimeMillis() + ".jpg")
        BreatheShareActivity.startBreatheShareActivity(mContext, imagePath, position);
    }

    /**
     * Year view selects month + 1 from the time. Otherwise, with no bars it selects the period's
     * last slot (7 for a week, the day count for a month), and with bars it selects the x of the
     * last bar.
     */
    private fun selectLast(time: Long, sourceList: List<Entry>?) {
        if (mType == TYPE_YEAR) {
            val month = DateUtil.getMonth(time)
            mBinding.chartView.selectIndex(month + 1)
        } else if (CollectionUtils.isEmpty(sourceList)) {
            mBinding.chartView.selectIndex(when (mType) {
                TYPE_WEEK -> 7
                TYPE_MONTH -> ChartUtils.getDayCount(mTime)
                TYPE_YEAR -> 12
                else -> 0
            })
        } else {
            mBinding.chartView.selectIndex(sourceList!!.last().x.toInt())
        }
    }
}
