/*
 * Runs blood glucose queries through HiDataManager on Dispatchers.IO, and each request posts to
 * its own LiveData. The first request returns the raw list for a range. The second returns
 * statistics tagged with the caller's flagTime. The third looks up one entry for a day by its time
 * type. postValue is used because the coroutines run off the main thread.
 */
package lenovo.sport.feature.health.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.commponent.module.data.HealthConfig
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.commponent.module.data.HiDataManager

class BloodGlucoseViewModel : HealthBaseViewModel() {
    val bloodGlucoseData = MutableLiveData<List<HealthData>?>()
    /**
     * The first value of the pair is the caller's flagTime, passed through unchanged, so an
     * observer can tell which request a result answers.
     */
    val bloodGlucoseStatisticsData = MutableLiveData<Pair<Long, List<HealthData>?>>()
    /**
     * Holds the first matching entry of a day, or null when nothing matches.
     */
    val typeBloodGlucoseData = MutableLiveData<HealthData?>()

    fun requestBloodGlucose(startTime: Long, endTime: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            // 10004: blood glucose data type
            val config = HealthConfig.Builder(HealthData.DATA_TYPE_BS)
                .setStartTime(startTime)
                .setEndTime(endTime)
                .build()
            val data = HiDataManager.queryData(config)
            bloodGlucoseData.postValue(data)
        }
    }

    /**
     * Runs the same query as requestBloodGlucose, but with the statistics flag set.
     */
    fun requestBloodGlucoseStatistics(flagTime: Long, startTime: Long, endTime: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val config = HealthConfig.Builder(HealthData.DATA_TYPE_BS)
                .setStartTime(startTime)
                .setEndTime(endTime)
                .setStatistics(true)
                .build()
            val data = HiDataManager.queryData(config)
            bloodGlucoseStatisticsData.postValue(flagTime to data)
        }
    }

    fun requestTypeBloodGlucose(time: Long, type: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // time may be any instant, and the range is widened to the whole day that contains it.
            val startTime = DateUtil.getDayStartTime(time)
            val endTime = DateUtil.getDayEndTime(time)
            val config = HealthConfig.Builder(HealthData.DATA_TYPE_BS)
                .setStartTime(startTime)
                .setEndTime(endTime)
                .build()
            val data = HiDataManager.queryData(config)
            // If data is null, the loop is skipped and null is posted.
            data?.forEach {
                // Because of type != 1, a request with type 1 never matches and always ends in
                // null. Example: with type 2 and entries whose time types are 1, 2, 2, the first
                // entry with type 2 is posted.
                if (type == it.getValue("value_bs_time_type") && type != 1) {
                    typeBloodGlucoseData.postValue(it)
                    // Leaving the coroutine here stops the trailing null post from overwriting the
                    // match.
                    return@launch
                }
            }
            typeBloodGlucoseData.postValue(null)
        }
    }
}
