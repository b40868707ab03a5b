/*
 * Queries blood pressure data through HiDataManager on Dispatchers.IO using two overloads of
 * requestBloodPressure. The two-argument overload posts the raw list for a range. The
 * three-argument overload sets the statistics flag and posts the result paired with the caller's
 * flagTime.
 */
package lenovo.sport.feature.health.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lenovo.sport.commponent.module.data.HealthConfig
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.commponent.module.data.HiDataManager

class BloodPressureViewModel : HealthBaseViewModel() {
    val bloodPressureData = MutableLiveData<List<HealthData>?>()
    /**
     * The first value of the pair is flagTime, passed through unchanged so observers can match a
     * result to its request.
     */
    val bloodPressureStatisticsData = MutableLiveData<Pair<Long, List<HealthData>?>>()

    fun requestBloodPressure(startTime: Long, endTime: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            // 10002: blood pressure data type
            val config = HealthConfig.Builder(HealthData.DATA_TYPE_BP)
                .setStartTime(startTime)
                .setEndTime(endTime)
                .build()
            val data = HiDataManager.queryData(config)
            bloodPressureData.postValue(data)
        }
    }

    /**
     * Kotlin picks this overload by argument count, so callers must pass flagTime first to get
     * statistics rather than the raw list.
     */
    fun requestBloodPressure(flagTime: Long, startTime: Long, endTime: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val config = HealthConfig.Builder(HealthData.DATA_TYPE_BP)
                .setStartTime(startTime)
                .setEndTime(endTime)
                .setStatistics(true)
                .build()
            val data = HiDataManager.queryData(config)
            // If several posts happen before the main thread runs, postValue delivers only the
            // latest one to observers.
            bloodPressureStatisticsData.postValue(flagTime to data)
        }
    }
}
