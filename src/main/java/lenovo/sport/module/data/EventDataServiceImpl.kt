/*
 * Bridges EventData objects and the Room event table. Saves and deletes convert each EventData
 * into an EventEntity field by field and run on Dispatchers.IO in GlobalScope, so they return
 * before the write finishes and errors do not reach the caller. Queries map entities back in the
 * same field order. The DAO is fetched from the shared DatabaseManager on first use.
 */
package lenovo.sport.module.data

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import lenovo.sport.commponent.module.data.EventData
import lenovo.sport.commponent.module.data.service.EventDataService
import lenovo.sport.module.data.dao.EventDataDao
import lenovo.sport.module.data.entity.EventEntity

class EventDataServiceImpl : EventDataService {
    val TAG: String = "EventServiceImpl"

    override fun init(context: Context) {

    }

    /**
     * Created on first access, so the database is opened lazily rather than when the service is
     * constructed.
     */
    private val eventDataDao: EventDataDao by lazy {
        DatabaseManager.instance.getEventDao()
    }

    override fun saveEventData(vararg dataArray: EventData) {
        // The array is copied before the background launch, so later changes the caller makes to
        // its own array do not alter what gets saved.
        operationEventData(dataArray.copyOf(), true)
    }

    override suspend fun queryEventData(limit: Int): List<EventData> {
        val dataList = mutableListOf<EventData>()

        val tempList: MutableList<EventEntity> = mutableListOf()
        // A limit of zero or below takes the unlimited query; a positive limit is passed to the
        // DAO.
        if (limit > 0) {
            tempList.addAll(eventDataDao.query(limit))
        } else {
            tempList.addAll(eventDataDao.query())
        }
        if (tempList.isNotEmpty()) {
            for (queryBean in tempList) {
                dataList.add(
                    EventData(
                        queryBean.id,
                        queryBean.brand,
                        queryBean.model,
                        queryBean.versionSdk,
                        queryBean.optKey,
                        queryBean.optType,
                        queryBean.otherValue,
                        queryBean.timeStamp,
                        queryBean.create_time,
                        queryBean.userId,
                        queryBean.userName,
                        queryBean.cityName,
                        queryBean.provinceName,
                        queryBean.deviceNumber,
                        queryBean.remainIntegral,
                        queryBean.residenceTime,
                        queryBean.app_version,
                        queryBean.os_type,
                        queryBean.areaType,
                        queryBean.countryName,
                        queryBean.countryCode,
                        queryBean.provinceCode,
                        queryBean.cityCode,
                        queryBean.defaultValue
                    )
                )
            }
            return dataList
        }

        // An empty table yields an empty list instead of the mutable dataList.
        return emptyList()
    }

    override fun deleteEventData(vararg dataArray: EventData) {
        operationEventData(dataArray.copyOf(), false)
    }

    override fun deleteAllEventData() {
        //直接删除库中数据
        GlobalScope.launch(Dispatchers.IO) {
            // Runs on IO without waiting, so a query issued right after this call may still see
            // the old rows.
            eventDataDao.deleteAllEvent()
        }
    }

    /**
     *  操作本地的数据库
     *  @param dataArray：要操作的数据数组
     *  @param isSave：true=保存数据，false=删除数据
     */
    private fun operationEventData(dataArray: Array<out EventData>, isSave: Boolean) {
        GlobalScope.launch(Dispatchers.IO) {

            //数据转换
            val dataList = dataArray.map {
                // Constructor arguments are positional, so their order must match EventEntity's
                // parameter order exactly, mirroring the reverse mapping in queryEventData.
                EventEntity(
                    it.id,
                    it.brand,
                    it.model,
                    it.versionSdk,
                    it.optKey,
                    it.optType,
                    it.otherValue,
                    it.timeStamp,
                    it.create_time,
                    it.userId,
                    it.userName,
                    it.cityName,
                    it.provinceName,
                    it.deviceNumber,
                    it.remainIntegral,
                    it.residenceTime,
                    it.app_version,
                    it.os_type,
                    it.areaType,
                    it.countryName,
                    it.countryCode,
                    it.provinceCode,
                    it.cityCode,
                    it.defaultValue
                )
            }

            //本地保存
            if (isSave) {
                val array = dataList.toTypedArray()
                // saveEvent takes a vararg, hence the spread, while deleteEvent receives the array
                // itself.
                eventDataDao.saveEvent(*array)
            } else {
                val array = dataList.toTypedArray()
                eventDataDao.deleteEvent(array)
            }
        }
    }
}
