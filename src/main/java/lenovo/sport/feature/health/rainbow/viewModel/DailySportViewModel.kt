/*
 * Loads health records for a time range through HiDataManager and publishes them via LiveData.
 * loadData runs on the IO dispatcher. It first posts step data, then, when isQueryAll is true,
 * posts sport duration and sport count together as one pair. postValue hands values to main-thread
 * observers asynchronously.
 */
package lenovo.sport.feature.health.rainbow.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.commponent.module.data.HealthConfig
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.commponent.module.data.HiDataManager

class DailySportViewModel : BaseViewModel() {

    /**
     * Posted before any sport query runs, so observers get steps even when isQueryAll is false.
     */
    val stepLiveData = MutableLiveData<List<HealthData>>()
    /**
     * First holds the sport duration records and second the sport count records, both in ascending
     * order.
     */
    val sportMapLiveData = MutableLiveData<Pair<List<HealthData>, List<HealthData>>>()
    fun loadData(
        isQueryAll: Boolean = true,
        startTime: Long,
        endTime: Long
    ) {

        viewModelScope.launch(Dispatchers.IO) {
            var stepList = loadStepData(startTime, endTime)
            stepLiveData.postValue(stepList)

            // With isQueryAll false, sportMapLiveData keeps its previous value.
            if (!isQueryAll) return@launch
            // Each async is awaited before the next starts, so the two queries run one after
            // another.
            var sportInfo = async { loadSportDuration(startTime, endTime) }
            var sportDuration = sportInfo.await()
            var sportCount = async { loadSportCount(startTime, endTime) }
            var sportCountList = sportCount.await()

            LogUtils.i(TAG, "duration: ${Gson().toJson(sportDuration)}  endTime:${Gson().toJson(sportCountList)}")
            sportMapLiveData.postValue(Pair(sportDuration, sportCountList))
        }

    }

    suspend fun loadSportDuration(startTime: Long, endTime: Long): List<HealthData> {
        val config = HealthConfig.Builder(HealthData.DATA_TYPE_SPORT_DURATION, startTime, endTime)
            .setIsDesc(false)
            .setQueryOss(false)
            .build()
       return HiDataManager.queryData(config)
    }

    suspend fun loadSportCount(startTime: Long, endTime: Long): List<HealthData> {
        val config = HealthConfig.Builder(HealthData.DATA_TYPE_SPORT_COUNT, startTime, endTime)
            .setIsDesc(false)
            .setQueryOss(false)
            .build()
       return  HiDataManager.queryData(config)
    }


    /**
     * Unlike the sport queries, steps are filtered to the last device's MAC and sorted descending.
     */
    private suspend fun loadStepData(startTime: Long, endTime: Long): List<HealthData> {
        var build = HealthConfig.Builder(HealthData.DATA_TYPE_STEP)
            .setStartTime(startTime)
            .setEndTime(endTime)
            .setMac(DeviceDao.getLastDeviceMac())
            .setIsDesc(true)
            .build()
        return HiDataManager.queryData(build)
    }

}
