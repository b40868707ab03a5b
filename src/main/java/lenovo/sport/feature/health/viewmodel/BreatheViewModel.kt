/*
 * Loads breathe health records from HiDataManager on the IO dispatcher inside viewModelScope and
 * publishes them through LiveData. Both queries cover the same type and time range. The statistics
 * query also sets the statistics flag and returns its result paired with the caller's flagTime.
 */
package lenovo.sport.feature.health.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lenovo.sport.common.log.LogUtils
import lenovo.sport.commponent.module.data.HealthConfig
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.commponent.module.data.HiDataManager

class BreatheViewModel : HealthBaseViewModel() {
    val breatheData = MutableLiveData<List<HealthData>>()

    fun requestBreathe(startTime: Long, endTime: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val config = HealthConfig.Builder(HealthData.DATA_TYPE_BREATHE)
                .setStartTime(startTime)
                .setEndTime(endTime)
                .build()
            val queryData = HiDataManager.queryData(config)
            LogUtils.i(TAG, "requestBreathe ${Gson().toJson(queryData)}")
            // postValue is needed because this runs off the main thread; if several posts land
            // before the main thread runs, observers get only the latest.
            breatheData.postValue(queryData)
        }
    }

    val breatheStatisticsData = MutableLiveData<Pair<Long, List<HealthData>>>()

    fun requestBreatheStatistics(flagTime: Long, startTime: Long, endTime: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val config = HealthConfig.Builder(HealthData.DATA_TYPE_BREATHE)
                .setStartTime(startTime)
                .setEndTime(endTime)
                .setStatistics(true)
                .build()
            val queryData = HiDataManager.queryData(config)
            // flagTime is not part of the query; it is only echoed back so an observer can match
            // the result to its request.
            breatheStatisticsData.postValue(Pair(flagTime, queryData))
        }
    }
}
