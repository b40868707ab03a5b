/*
 * Runs heart-rate queries through HiDataManager on the IO dispatcher and hands the results to the
 * UI through LiveData that callers read from the getters. Each request builds a HealthConfig from
 * a data type and a time range, then runs one coroutine in viewModelScope. Requests do not share
 * state, so calls can come in any order. Because the results are posted from a background thread,
 * a later post replaces the value an observer sees.
 */
package lenovo.sport.feature.health.heart

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lenovo.sport.commponent.module.data.HealthConfig
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.commponent.module.data.HiDataManager
import lenovo.sport.feature.health.viewmodel.HealthBaseViewModel

class HeartViewModel : HealthBaseViewModel() {

    /**
     * Holds the raw heart records for the range of the most recent requestHeart call to post its
     * result.
     */
    private val heartData = MutableLiveData<List<HealthData>>()
    fun getHeartData() = heartData
    fun requestHeart(startTime: Long, endTime: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val config = HealthConfig.Builder(HealthData.DATA_TYPE_HEART).apply {
                setStartTime(startTime)
                setEndTime(endTime)
            }.build()
            val heartListData = HiDataManager.queryData(config)
            // postValue is needed because this coroutine runs off the main thread; setValue would
            // throw here.
            heartData.postValue(heartListData)
        }
    }

    // Queries high and low heart rate warnings; the results are not kept
    fun requestHeartWarnData(startTime: Long, endTime: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val highConfig = HealthConfig.Builder(HealthData.DATA_TYPE_HEART_HIGH).apply {
                setStartTime(startTime)
                setEndTime(endTime)
            }.build()
            // The high query finishes before the low query starts, because both run one after the
            // other in one coroutine.
            HiDataManager.queryData(highConfig)

            val lowConfig = HealthConfig.Builder(HealthData.DATA_TYPE_HEART_LOW).apply {
                setStartTime(startTime)
                setEndTime(endTime)
            }.build()
            HiDataManager.queryData(lowConfig)
        }
    }

    //查询心率统计
    private val heartStatisticsData = MutableLiveData<Pair<Long, List<HealthData>>>()
    fun getHeartStatisticsData() = heartStatisticsData
    /**
     * flagTime is not used in the query; it is paired with the result so an observer can tell
     * which of several overlapping requests produced it.
     */
    fun requestHeartStatistics(flagTime: Long, startTime: Long, endTime: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val config = HealthConfig.Builder(HealthData.DATA_TYPE_HEART).apply {
                setStartTime(startTime)
                setEndTime(endTime)
                setStatistics(true)
            }.build()
            val data = HiDataManager.queryData(config)
            heartStatisticsData.postValue(Pair(flagTime, data))
        }
    }

    private val heartHighData = MutableLiveData<HealthData>()
    fun getHeartHighData() = heartHighData
    fun requestHeartHigh() {
        viewModelScope.launch(Dispatchers.IO) {
            val configBuilder = HealthConfig.Builder(HealthData.DATA_TYPE_HEART_HIGH).apply {
                setStartTime(0)
                // Converts milliseconds to seconds, so 5,000 ms becomes 5. With start 0 and limit
                // 1, at most one record is read from the whole history up to now.
                setEndTime(System.currentTimeMillis() / 1000)
                setLimit(1)
                setQueryOss(false)
            }
            val dataList = HiDataManager.queryData(configBuilder.build())
            // An empty result posts nothing, so observers keep whatever value they had before.
            if (dataList.isNotEmpty()) heartHighData.postValue(dataList[0])
        }
    }

    private val heartLowData = MutableLiveData<HealthData>()
    fun getHeartLowData() = heartLowData
    fun requestHeartLow() {
        viewModelScope.launch(Dispatchers.IO) {
            val configBuilder = HealthConfig.Builder(HealthData.DATA_TYPE_HEART_LOW).apply {
                setLimit(1)
                setStartTime(0)
                setEndTime(System.currentTimeMillis() / 1000)
                setQueryOss(false)
            }
            val dataList = HiDataManager.queryData(configBuilder.build())
            // As in requestHeartHigh, an empty list leaves heartLowData unchanged.
            if (dataList.isNotEmpty()) heartLowData.postValue(dataList[0])
        }
    }
}
