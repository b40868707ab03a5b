/*
 * Loads temperature readings from the local health store, either raw for a time range or as
 * statistics. Both methods build a HealthConfig query on the IO dispatcher and deliver the result
 * through postValue from that background thread.
 */
package lenovo.sport.feature.health.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lenovo.sport.commponent.module.data.HealthConfig
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.commponent.module.data.HiDataManager

class TemperatureViewModel : HealthBaseViewModel() {
    val temperaTureData = MutableLiveData<List<HealthData>>()

    val temperaTureStatisticsData = MutableLiveData<Pair<Long, List<HealthData>>>()

    fun requestTemperature(startTime : Long, endTime : Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val task = HealthConfig.Builder(HealthData.DATA_TYPE_TEMPERATURE)
                .setStartTime(startTime)
                .setEndTime(endTime)
                .build()
            val data = HiDataManager.queryData(task)
            temperaTureData.postValue(data)
        }
    }

    /**
     * flagTime plays no part in the query. It is only returned with the data, so observers can
     * match a result to its request when overlapping launches finish out of order.
     */
    fun requestTemperatureStatistics(flagTime : Long, startTime: Long, endTime: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val task = HealthConfig.Builder(HealthData.DATA_TYPE_TEMPERATURE)
                .setStartTime(startTime)
                .setEndTime(endTime)
                .setStatistics(true)
                .build()
            val data = HiDataManager.queryData(task)
            temperaTureStatisticsData.postValue(Pair(flagTime, data))
        }
    }
}
