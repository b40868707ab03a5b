/*
 * Holds fatigue-page data following the same pattern: raw and statistics queries run on the IO
 * dispatcher and post to LiveData. The statistics result is paired with the caller's flagTime. It
 * also maps an average fatigue score to a display label.
 */
package lenovo.sport.feature.health.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lenovo.sport.commponent.module.data.HealthConfig
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.commponent.module.data.HiDataManager
import lenovo.sport.feature.health.R

// 疲劳值页面数据
class FatigueViewModel : HealthBaseViewModel() {
    val fatigueData = MutableLiveData<List<HealthData>>()
    fun requestFatigue(startTime: Long, endTime: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            // Fatigue values are read from the pressure data type, not a separate fatigue type.
            val config = HealthConfig.Builder(HealthData.DATA_TYPE_PRESSURE)
                .setStartTime(startTime)
                .setEndTime(endTime)
                .build()
            val queryData = HiDataManager.queryData(config)
            fatigueData.postValue(queryData)
        }
    }

    val fatigueStatisticsData = MutableLiveData<Pair<Long, List<HealthData>>>()
    fun requestFatigueStatistics(flagTime: Long, startTime: Long, endTime: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val config = HealthConfig.Builder(HealthData.DATA_TYPE_PRESSURE)
                .setStartTime(startTime)
                .setEndTime(endTime)
                .setStatistics(true)
                .build()
            val queryData = HiDataManager.queryData(config)
            // Pairing with flagTime lets an observer match this result to the request that
            // produced it.
            fatigueStatisticsData.postValue(Pair(flagTime, queryData))
        }
    }

    /**
     * Ranges are inclusive and do not overlap: for example, 45 falls in 30..59 and returns
     * R.string.home_zhengchang, and 80 returns R.string.mianyili_piangao. A value of 0, any
     * negative number or anything above 100 returns an empty string, so callers get no label
     * rather than an error.
     */
    fun getStateText(context: Context, avgFatigue: Int): String {
        return when(avgFatigue) {
            in 1..29 -> {
                context.getString(R.string.pilao_qingsong)
            }

            in 30 .. 59 -> {
                context.getString(R.string.home_zhengchang)
            }

            in 60 .. 79 -> {
                context.getString(R.string.pilao_zhongdeng)
            }

            in 80 .. 100 -> {
                context.getString(R.string.mianyili_piangao)
            }
            else -> {
                ""
            }
        }
    }

}
