/*
 * Routes health, event, sport and avatar requests to four data services, each fetched from
 * ServiceManager and cast to its concrete type. Suspend methods pass straight through to their
 * service. Callback variants start a GlobalScope coroutine on the IO dispatcher, run the same
 * service call there, and deliver the result on the Main dispatcher with status code 0. Sport
 * save, replace, delete and device-upload calls also run on IO but report nothing back. Health and
 * event writes, deletes and uploads run on the caller's thread.
 */
package lenovo.sport.commponent.module.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.network.entity.sport.SportUploadRecordResponse
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.constant.EVENT_DATA_SERVICE
import lenovo.sport.commponent.constant.HEALTH_DATA_SERVICE
import lenovo.sport.commponent.constant.SPORT_DATA_SERVICE
import lenovo.sport.commponent.constant.USER_DATA_SERVICE
import lenovo.sport.commponent.module.data.service.EventDataService
import lenovo.sport.commponent.module.data.service.HealthDataService
import lenovo.sport.commponent.module.data.service.SportDataService
import lenovo.sport.commponent.module.data.service.UserDataService

object HiDataManager {
    private const val TAG = "HiDataManager"

    /**
     * Each service is resolved on first access and then kept. If the registry returns an object of
     * another type, the cast throws ClassCastException at that first access, not when this object
     * is created.
     */
    private val healthService: HealthDataService by lazy {
        ServiceManager.getService(HEALTH_DATA_SERVICE) as HealthDataService
    }
    private val eventService: EventDataService by lazy {
        ServiceManager.getService(EVENT_DATA_SERVICE) as EventDataService
    }
    private val sportService: SportDataService by lazy {
        ServiceManager.getService(SPORT_DATA_SERVICE) as SportDataService
    }
    private val userDataService: UserDataService by lazy {
        ServiceManager.getService(USER_DATA_SERVICE) as UserDataService
    }

    /**
     * Only the health and sport services receive the uid; the event and user services are not
     * told.
     */
    fun setUid(uid: Int) {
        healthService.setUid(uid)
        sportService.setUid(uid)
    }

    fun saveData(vararg data: HealthData) {
        // An explicit null callback is passed, so this overload gives the caller no completion
        // signal.
        healthService.saveData(*data, callback = null)
    }

    fun saveData(data: Array<HealthData>, callback: BaseCallback<List<HealthData>>) {
        healthService.saveData(*data, callback = callback)
    }

    fun saveData(data: List<HealthData>) {
        healthService.saveData(data)
    }

    fun replaceData(oldData: HealthData, newData: HealthData) {
        healthService.replaceData(oldData, newData)
    }

    fun startUpload(mac: String) {
        healthService.startUpload(mac)
    }

    fun startUpload(mac: String?, vararg dataType: Int) {
        // A null mac is forwarded as an empty string, so the service never receives null here.
        healthService.startUpload(mac ?: "", *dataType)
    }

    fun deleteAllData() {
        healthService.deleteAllData()
    }

    suspend fun downloadOssData(startTime: Long, endTime: Long, healthType: Int) {
        healthService.downloadOssData(startTime, endTime, healthType)
    }

    suspend fun queryData(
        config: HealthConfig
    ): List<HealthData> {
        return healthService.queryData(config)
    }

    suspend fun queryDataDay(
        type: Int, time: Long, mac: String? = null
    ): List<Long> {
        // Any Exception from the day query becomes an empty list. queryDataMonth has no such catch
        // and lets errors reach the caller.
        return try {
            healthService.queryDataDay(type, time, mac)
        } catch (e: Exception) {
            emptyList()
        }
    }
    suspend fun queryDataMonth(
        type: Int, time: Long, mac: String?
    ): List<Long> {
        return healthService.queryDataMonth(type, time, mac)
    }

    fun queryData(
        config: HealthConfig, callback: BaseCallback<List<HealthData>>
    ) {
        // The query runs on IO and the callback runs on Main. If the query throws, the callback is
        // not invoked, so callers waiting on it get no reply.
        GlobalScope.launch(Dispatchers.IO) {
            val list = healthService.queryData(config)
            withContext(Dispatchers.Main) {
                callback.callback(0, list)
            }
        }
    }

    fun queryEventData(limit: Int, callback: BaseCallback<List<EventData>>) {
        GlobalScope.launch(Dispatchers.IO) {
            val list = eventService.queryEventData(limit)
            withContext(Dispatchers.Main) {
                callback.callback(0, list)
            }
        }
    }

    fun saveEventData(vararg data: EventData) {
        eventService.saveEventData(*data)
    }

    fun deleteEventData(data: List<EventData>) {
        // The list is copied into an array so it can be spread into the service's vararg
        // parameter.
        eventService.deleteEventData(*data.toTypedArray())
    }

    fun deleteAllEventData() {
        eventService.deleteAllEventData()
    }

    suspend fun querySportData(sportConfig: SportConfig): List<SportData> {
        return sportService.queryByData(sportConfig)
    }

    suspend fun queryAllSportCount(sportConfig: SportConfig): Long {
        return  sportService.queryAllCount(sportConfig)
    }
    fun querySportData(sportConfig: SportConfig, callback: BaseCallback<List<SportData>>) {
        GlobalScope.launch(Dispatchers.IO) {
            val list = sportService.queryByData(sportConfig)
            withContext(Dispatchers.Main) {
                callback.callback(0, list)
            }
        }
    }

    fun saveSportData(data: SportData) {
        // The coroutine is launched and not awaited, so this method returns before the save
        // completes. A query issued right afterwards may not see the new record.
        GlobalScope.launch(Dispatchers.IO) {
            sportService.save(data)
        }
    }

    fun replaceSportData(data: SportData) {
        GlobalScope.launch(Dispatchers.IO) {
            sportService.replace(data)
        }
    }

    fun deleteSportData(dataList: List<SportData>) {
        GlobalScope.launch(Dispatchers.IO) {
            // The whole list is handed over as one array in a single background call.
            sportService.delete(dataList.toTypedArray())
        }
    }

    fun requestUncompletedData(callback: BaseCallback<List<SportData>>) {
        GlobalScope.launch(Dispatchers.IO) {
            // The fixed argument 64 is passed to the service unchanged on every call.
            val list = sportService.queryUnCompleteData(64)
            withContext(Dispatchers.Main) {
                callback.callback(0, list)
            }
        }
    }

    fun execUploadDeviceSportData() {
        GlobalScope.launch(Dispatchers.IO) {
            sportService.uploadDevice()
        }
    }

    suspend fun uploadSportData(sportData: SportData): SportUploadRecordResponse? {
        return sportService.uploadSport(sportData)
    }

    fun uploadSportData(
        sportData: SportData,
        callback: BaseCallback<SportUploadRecordResponse>
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            val response = sportService.uploadSport(sportData)
            withContext(Dispatchers.Main) {
                // uploadSport may return null, and that null is handed to the callback unchanged,
                // still with code 0.
                callback.callback(0, response)
            }
        }
    }

    fun uploadAvatar(fileName: String, localFile: String, callback: BaseCallback<Pair<Boolean, String?>>) {
        GlobalScope.launch(Dispatchers.IO) {
            val pair = userDataService.uploadAvatar(fileName, localFile)
            withContext(Dispatchers.Main) {
                // The Pair is delivered as the service returned it, and the status code stays 0
                // whatever its Boolean says.
                callback.callback(0, pair)
            }
        }
    }
}
