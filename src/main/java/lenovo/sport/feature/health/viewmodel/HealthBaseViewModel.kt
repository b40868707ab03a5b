/*
 * Loads health ad items and per-day timestamps for charts, exposing both through LiveData that
 * subclasses and their views observe. queryAd fetches an info list for a type and the device
 * language, turns each entry into a banner entity and posts the result. queryDataDay runs on the
 * IO dispatcher. For monthly charts it queries statistics over the month's range and turns the
 * first record's details into day timestamps in seconds; for daily charts it forwards to
 * HiDataManager.queryDataDay.
 */
package lenovo.sport.feature.health.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.CollectionUtils
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.opts.BannerAdModel
import lenovo.sport.common.network.entity.opts.OptsJumpModel
import lenovo.sport.common.network.entity.other.AdMultiItemEntity
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.common.utils.SystemUtils
import lenovo.sport.commponent.module.data.HealthConfig
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.commponent.module.data.HiDataManager

open class HealthBaseViewModel : BaseViewModel() {

    /**
     * Posted only when the fetched list is non-empty, so an empty response leaves the previous
     * value in place.
     */
    val adListData = MutableLiveData<List<AdMultiItemEntity>>()
    /**
     * Both branches of queryDataDay post here, so observers cannot tell which chart type produced
     * a value.
     */
    val dayListData = MutableLiveData<List<Long>>()

    fun queryAd(type: String) {
        launchOnlyResult(
            block = {
                RetrofitManager.instance.apiWake.getHeathInfoList(
                    type,
                    SystemUtils.getLanguage().language
                )
            },
            success = { list ->
                if (!CollectionUtils.isEmpty(list)) {
                    // Each remote entry becomes one AdMultiItemEntity of item type 1, wrapping a
                    // banner whose jump target is the entry's infoUrl and whose title is
                    // infoTitle.
                    val adListNew = list.map { model ->
                        var content = model.content
                        var infoUrl = model.infoUrl
                        val optJumpModel = OptsJumpModel(0, infoUrl, "")
                        val bannerAdModel = BannerAdModel(0, content, optJumpModel)
                        bannerAdModel.title=model.infoTitle
                        AdMultiItemEntity(1, bannerAdModel)
                    }
                    adListData.postValue(adListNew)
                }

            }
        )
    }

    /**
     * 查询某天数据
     *
     * @param time          时间
     * @param chartType     0 日报表，其它按月查询
     * @param dataType      数据类型
     */
    fun queryDataDay(time: Long, chartType: Int, dataType: Int, mac: String? = null) {
        // postValue is used because this coroutine runs off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            if (chartType != 0) {//月报表
                // The bounds are treated as seconds, since convertDataDay multiplies
                // startTimeStamp by 1000.
                val startTimeStamp = DateUtil.getFirstDayOfMonth(time)
                val endTimeStamp = DateUtil.getEndDayOfMonth(time)
                val builder = HealthConfig.Builder(dataType)
                    .setStartTime(startTimeStamp)
                    .setEndTime(endTimeStamp)
                    .setStatistics(true)
                val healthList = HiDataManager.queryData(builder.build())
                val dayList = convertDataDay(startTimeStamp, healthList)
                dayListData.postValue(dayList)
            } else {//日报表
                val dayList = HiDataManager.queryDataDay(dataType, time,mac)
                dayListData.postValue(dayList)
            }
        }
    }

    private fun  convertDataDay(
        startTime: Long,
        data: List<HealthData>
    ): MutableList<Long> {
        val list = mutableListOf<Long>()
        if (CollectionUtils.isEmpty(data)) {
            return list
        }
        // Only the first record is read, and each detail's position is taken as a day of the
        // month.
        val daily = data[0]
        val dailyList = daily.detailList
        if (CollectionUtils.isEmpty(dailyList)) {
            return list
        }
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = startTime * 1000
        for (item in dailyList) {
            val position = item.position
            // For example, position 15 moves the month start to the 15th and keeps its time of
            // day; the lenient Calendar rolls position 0 back to the previous month's last day.
            calendar[Calendar.DAY_OF_MONTH] = position
            list.add(calendar.timeInMillis / 1000)
        }
        return list
    }


}
