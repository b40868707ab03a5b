/*
 * Builds the query string for a health-management web page from locally stored health records and
 * publishes it through a LiveData. requestHealthManagementParams runs inside launchGo and looks up
 * a reference record for each of seven data types. For steps it widens that to a whole day of
 * records, and for sleep to a whole night. It passes each list to getHealthLastData, which appends
 * that type's key=value pairs to one shared StringBuffer. Observers of
 * healthManagementParamsLiveData get the finished URL, or an empty string from launchGo's second
 * block.
 */
package lenovo.sport.watch.android.view.healthmgr

import androidx.lifecycle.MutableLiveData
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.host.H5Host
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.common.utils.HealthUtils
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.module.data.entity.HealthEntity
import lenovo.sport.module.data.handler.SleepHandler
import lenovo.sport.module.data.handler.StepHandler
import lenovo.sport.module.data.sync.HealthDataDaoManager

class HealthMgrSysViewModel : BaseViewModel() {
    val healthManagementParamsLiveData = MutableLiveData<String>()

    /**
     * Parameters follow the order of dataType, so the URL always lists steps, sleep, heart rate,
     * blood pressure, oxygen, glucose and stress in that order. A type with no stored data still
     * appends its keys, with 0 as the value.
     */
    fun requestHealthManagementParams() {
        launchGo({
            // 10000 steps, 10005 sleep, 10001 heart rate, 10002 blood pressure,
            // 10003 oxygen, 10004 glucose, 10006 stress
            val dataType = arrayListOf(
                HealthData.DATA_TYPE_STEP,
                HealthData.DATA_TYPE_SLEEP,
                HealthData.DATA_TYPE_HEART,
                HealthData.DATA_TYPE_BP,
                HealthData.DATA_TYPE_BO,
                HealthData.DATA_TYPE_BS,
                HealthData.DATA_TYPE_PRESSURE
            )
            val stringBuffer = StringBuffer()
            stringBuffer.append(H5Host.getHealthMgrUrl())
            // appTime is the current time in whole seconds, the same unit used for record times
            // and query bounds below.
            stringBuffer.append("&").append("appTime=").append(System.currentTimeMillis() / 1000)
            dataType.forEach {
                // Only sleep records are filtered by the connected device's MAC; every other type
                // passes an empty string.
                val mac =
                    if (it == HealthData.DATA_TYPE_SLEEP) ServiceManager.getDeviceService().connectingMac else ""
                // Searches from time 0 up to now. The first element of the result is the reference
                // record whose time picks the day or night to report.
                val lastDataList = HealthDataDaoManager.queryHealthData(
                    it,
                    0L,
                    System.currentTimeMillis() / 1000,
                    mac,
                    true,
                    1
                )
                LogUtils.e(TAG, "lastDataList = $lastDataList")
                // With nothing stored, getHealthLastData gets the empty list and writes zeros, and
                // the day and night queries below are skipped.
                if (lastDataList.isEmpty()) {
                    getHealthLastData(stringBuffer, it, lastDataList)
                    return@forEach
                }
                val healthEntity = lastDataList[0]
                var dataList: List<HealthEntity> = lastDataList
                if (it == HealthData.DATA_TYPE_STEP) {
                    // For steps, the single record is replaced by every record of that record's
                    // calendar day, run through StepHandler.handlerCalculateStepData.
                    dataList = StepHandler.handlerCalculateStepData(HealthDataDaoManager.queryHealthData(
                        it,
                        DateUtil.getDayStartTime(healthEntity.time),
                        DateUtil.getDayEndTime(healthEntity.time),
                        mac,
                        true,
                        0
                    ))
                } else if (it == HealthData.DATA_TYPE_SLEEP) {
                    // Records from the afternoon on belong to the following night
                    val oTime = if (DateUtil.getHour(healthEntity.time) < 12) {
                        DateUtil.getDayStartTime(healthEntity.time)
                    } else {
                        // Example: a record at 14:00 on day D gives oTime as the start of D+1,
                        // while one at 03:00 on D gives the start of D. addDay works in
                        // milliseconds, hence the *1000 and /1000. With 43200 being 12 hours in
                        // seconds, oTime at the start of D+1 queries from D 12:00 to 12 hours past
                        // the end of D+1.
                        DateUtil.addDay(
                            DateUtil.getDayStartTime(healthEntity.time) * 1000,
                            1
                        ) / 1000
                    }
                    // The night spans from noon before to noon after that day
                    dataList = HealthDataDaoManager.queryHealthData(
                        it,
                        DateUtil.getDayStartTime(oTime) - 43200,
                        DateUtil.getDayEndTime(oTime) + 43200,
                        mac,
                        true,
                        0
                    )
                }
                // Heart rate, blood pressure, oxygen, glucose and stress keep the single reference
                // record from the first query.
                getHealthLastData(stringBuffer, it, dataList)
            }
            healthManagementParamsLiveData.postValue(stringBuffer.toString())
        }, {
            healthManagementParamsLiveData.postValue("")
        }, {}, true)
    }

    /**
     * Appends the parameters of one data type to the shared buffer. Every branch writes its keys
     * even when dataList is empty, using 0 as the value.
     */
    private fun getHealthLastData(
        stringBuffer: StringBuffer,
        dataType: Int,
        dataList: List<HealthEntity>
    ) {
        when (dataType) {
            HealthData.DATA_TYPE_STEP -> {
                var total = 0
                if (dataList.isNotEmpty()) {
                    // Groups the day's step records by hour of day. Example: hour 9 records with
                    // strength 30 and 45 plus one hour 10 record with 20 give intensity=65.
                    val intensity: MutableMap<Int, MutableList<HealthEntity>> = mutableMapOf()
                    dataList.forEach {
                        val hour = DateUtil.getHour(it.time)
                        var intensityList: MutableList<HealthEntity>? = intensity[hour]
                        if (intensityList == null) {
                            intensityList = mutableListOf()
                            intensity[hour] = intensityList
                        }
                        intensityList.add(it)
                    }
                    // Sum of the highest strength value of every hour
                    intensity.forEach {
                        total += it.value.maxOf { healthEntity ->
                            HealthDataDaoManager.getValue(
                                healthEntity,
                                "value_total_strength"
                            )
                        }
                    }
                }
                stringBuffer.append("&").append("intensity=").append(total)
            }
            HealthData.DATA_TYPE_HEART -> {
                stringBuffer.append("&").append("heartbeat=")
                    .append(if (dataList.isEmpty()) 0 else HealthDataDaoManager.getValue(dataList[0]))
                stringBuffer.append("&").append("breathe=")
                    .append(if (dataList.isEmpty()) 0 else HealthUtils.getBreathe(HealthDataDaoManager.getValue(dataList[0])))
            }
            HealthData.DATA_TYPE_SLEEP -> {
                var deepSleepCount = 0
                var shallowSleepCount = 0
                if (dataList.isNotEmpty()) {
                    // Records are sorted by time before SleepHandler groups them, and the
                    // connected MAC is passed again here.
                    val lastSleepData = SleepHandler.handlerSleepGroupData(
                        ServiceManager.getDeviceService().connectingMac,
                        dataList.sortedBy { healthEntity ->
                            healthEntity.time
                        }, false
                    )
                    lastSleepData.forEach { sleepItemBean ->
                        val type =
                            HealthDataDaoManager.getValue(sleepItemBean, "value_sleep_type")
                        val duration = HealthDataDaoManager.getValue(
                            sleepItemBean,
                            "value_duration"
                        )
                        // Only types 1 and 2 add to the totals, and any other sleep type is
                        // ignored. Example: a type 1 item lasting 90 and a type 2 item lasting 200
                        // give sleep=290.
                        if (type == 1) {
                            deepSleepCount += duration
                        } else if (type == 2) {
                            shallowSleepCount += duration
                        }
                    }
                }
                // Deep and shallow sleep are sent as one sum, not as separate parameters.
                stringBuffer.append("&").append("sleep=").append(deepSleepCount + shallowSleepCount)
            }
            HealthData.DATA_TYPE_BP -> {
                // Diastolic and systolic both come from the same first record, so they are always
                // sent as a matched pair.
                stringBuffer.append("&").append("diastolic=")
                    .append(if (dataList.isEmpty()) 0 else HealthDataDaoManager.getValue(dataList[0], "value_diastolic"))
                stringBuffer.append("&").append("systolic=")
                    .append(if (dataList.isEmpty()) 0 else HealthDataDaoManager.getValue(dataList[0], "value_systolic"))
            }
            HealthData.DATA_TYPE_BO -> {
                stringBuffer.append("&").append("oxygen=")
                    .append(if (dataList.isEmpty()) 0 else HealthDataDaoManager.getValue(dataList[0]))
            }
            HealthData.DATA_TYPE_BS -> {
                stringBuffer.append("&").append("glucose=")
                    .append(if (dataList.isEmpty()) 0 else HealthDataDaoManager.getValueF(dataList[0]).toDouble())
                // A stored time type of 0 is reported as 1
                stringBuffer.append("&").append("glucoseType=")
                    .append(if (dataList.isEmpty()) 0 else HealthDataDaoManager.getValue(
                        dataList[0],
                        "value_bs_time_type"
                    ).takeIf { it != 0 } ?: 1)
            }
            // Stress sends the first record's main value, the same way oxygen does.
            HealthData.DATA_TYPE_PRESSURE -> {
                stringBuffer.append("&").append("stress=")
                    .append(if (dataList.isEmpty()) 0 else HealthDataDaoManager.getValue(dataList[0]))
            }
        }
    }

}
