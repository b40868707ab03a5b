/*
 * Loads weight and step records for a caller-given time range and publishes each result to the UI
 * through LiveData. Each request method launches its own coroutine on the IO dispatcher, builds a
 * HealthConfig, runs HiDataManager.queryData and posts the result to its own LiveData field. No
 * calls depend on one another, and coroutines stop when viewModelScope is cleared.
 */
package lenovo.sport.feature.health.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lenovo.sport.commponent.module.data.HealthConfig
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.commponent.module.data.HiDataManager

class WeightViewModel : HealthBaseViewModel() {

    /**
     * Receives requestWeight results, which hold at most one record because that query sets a
     * limit of 1.
     */
    val weightData = MutableLiveData<List<HealthData>>()
    /**
     * Pairs each result with the caller's flagTime so an observer can match it to its request,
     * since concurrent requests may finish in any order.
     */
    val weightStatisticsData = MutableLiveData<Pair<Long, List<HealthData>>>()
    val weightChangeData = MutableLiveData<List<HealthData>>()
    val stepData = MutableLiveData<List<HealthData>>()

    /**
     * 请求最新的一条数据
     */
    fun requestWeight(startTime: Long, endTime: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val config = HealthConfig.Builder(HealthData.DATA_TYPE_WEIGHT)
                .setStartTime(startTime).setEndTime(endTime).setLimit(1).build()
            val queryData = HiDataManager.queryData(config)
            // postValue is needed off the main thread, and posts made before the main thread runs
            // deliver only the last value.
            weightData.postValue(queryData)
        }
    }

    /**
     * 请求发生变化的体重
     */
    fun requestWeightStatistics(flagTime: Long, startTime: Long, endTime: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val config = HealthConfig.Builder(HealthData.DATA_TYPE_WEIGHT)
                .setStartTime(startTime).setEndTime(endTime).setStatistics(true).build()
            val queryData = HiDataManager.queryData(config)
            weightStatisticsData.postValue(Pair(flagTime, queryData))
        }
    }

    /**
     * 请求发生变化的体重
     */
    fun requestWeighChange(startTime: Long, endTime: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            // Builds the same query as requestWeightStatistics, but the result goes to
            // weightChangeData without a flag.
            val config = HealthConfig.Builder(HealthData.DATA_TYPE_WEIGHT).setStartTime(startTime).setEndTime(endTime).setStatistics(true).build()
            val queryData = HiDataManager.queryData(config)
            weightChangeData.postValue(queryData)
        }
    }

    /**
     * 请求计步数据
     */
    fun requestStep(startTime: Long, endTime: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val config = HealthConfig.Builder(HealthData.DATA_TYPE_STEP).setStartTime(startTime).setEndTime(endTime).build()
            val queryData = HiDataManager.queryData(config)
            stepData.postValue(queryData)
        }
    }
}
