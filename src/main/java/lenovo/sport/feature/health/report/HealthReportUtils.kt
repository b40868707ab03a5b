/*
 * Builds one summary entry per health type in a fixed order from the records of the past seven
 * days, and hands the list to a callback on the main thread. queryData runs on an IO coroutine and
 * calls initData once for each type in healthReportMap, one after another, appending the results
 * in that order. initData queries HiDataManager newest-first and marks is7day only when both the
 * newest and the oldest returned records fall inside today's window. It then builds a value string
 * whose form depends on the type. A type with no records still yields a placeholder entry with
 * time 0 and value "0,0".
 */
package lenovo.sport.feature.health.report

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.network.entity.BasicRequest
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.commponent.module.data.HealthConfig
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.commponent.module.data.HiDataManager

object HealthReportUtils {
    // Health data type codes, queried in this order
    private val healthReportMap = arrayListOf(
        HealthData.DATA_TYPE_SLEEP,
        HealthData.DATA_TYPE_HEART,
        HealthData.DATA_TYPE_BP,
        HealthData.DATA_TYPE_BO,
        HealthData.DATA_TYPE_BS,
        HealthData.DATA_TYPE_IMMUNITY,
        HealthData.DATA_TYPE_TEMPERATURE,
        HealthData.DATA_TYPE_PRESSURE,
        HealthData.DATA_TYPE_WEIGHT,
        HealthData.DATA_TYPE_MET,
        HealthData.DATA_TYPE_BREATHE

    )


    /**
     * Returns at once. The callback later receives code 0 and one entry for every type in
     * healthReportMap, since each of them is matched by a branch in initData.
     */
    fun queryData(
        callBack: BaseCallback<ArrayList<BasicRequest.HealthCheckTime>>
    ) {
        // The coroutine is not tied to any caller's lifecycle, so the callback runs whenever all
        // the queries finish.
        GlobalScope.launch(Dispatchers.IO) {
            val checkTime = arrayListOf<BasicRequest.HealthCheckTime>()
            healthReportMap.forEach {
                checkTime.addAll(initData(it))
            }
            // The switch happens only after every type has been queried, so the callback runs
            // once, on the main thread, with the full list.
            withContext(Dispatchers.Main) {
                callBack.callback(0, checkTime)
            }
        }
    }

    private suspend fun initData(healthType: Int): ArrayList<BasicRequest.HealthCheckTime> {
        val checkData = arrayListOf<BasicRequest.HealthCheckTime>()
        // Sleep is checked from noon of the previous day to noon of today
        val dayStartTime =
            if (healthType == HealthData.DATA_TYPE_SLEEP) DateUtil.getDayStartTime() - 12 * 3600 else DateUtil.getDayStartTime()
        // Times are in seconds. With today's start at D, sleep uses D−43200 to D+43200, while
        // every other type uses D up to getDayEndTime().
        val dayEndTime =
            if (healthType == HealthData.DATA_TYPE_SLEEP) DateUtil.getDayStartTime() + 12 * 3600 else DateUtil.getDayEndTime()
        // The start is seven days before today's start. It is converted to milliseconds for addDay
        // and then back to seconds for the query.
        val startTime = DateUtil.addDay(DateUtil.getDayStartTime() * 1000, -7) / 1000

        // The query is descending, so data[0] is the newest record and the last element is the
        // oldest.
        val data = HiDataManager.queryData(
            HealthConfig.Builder(
                healthType,
                startTime,
                DateUtil.getDayEndTime()
            ).setIsDesc(true).setLimitDay(1).setStatistics(false).build()
        )
        if (data.isNullOrEmpty()) {
            // This is the only place where the fifth argument is false. Its time of 0 and value
            // "0,0" mark a type with no records.
            checkData.add(
                BasicRequest.HealthCheckTime(
                    healthType,
                    0,
                    "0,0",
                    false,
                    false
                )
            )
        } else {
            var is7day = false
            // The flag ends up true only if both ends fall in the window. For example, a newest
            // record from today with an oldest one from three days ago gives false.
            is7day = data[0].time in dayStartTime..dayEndTime;
            if (is7day) {
                is7day = (data[data.size - 1].time in dayStartTime..dayEndTime)
            }
            when (healthType) {
                HealthData.DATA_TYPE_HEART,
                HealthData.DATA_TYPE_BO,
                HealthData.DATA_TYPE_IMMUNITY,
                HealthData.DATA_TYPE_PRESSURE,
                HealthData.DATA_TYPE_BREATHE -> {
                    // Single-value types report only the newest record's value and time.
                    checkData.add(
                        BasicRequest.HealthCheckTime(
                            healthType,
                            data[0].time,
                            data[0].value.toString(),
                            is7day,
                            true
                        )
                    )
                }
                HealthData.DATA_TYPE_BP -> {
                    // The value is "systolic,diastolic" from the newest record, the same comma
                    // form as the "0,0" placeholder.
                    checkData.add(
                        BasicRequest.HealthCheckTime(
                            healthType,
                            data[0].time,
                            "${data[0].getValue("value_systolic")}," + data[0].getValue(
                                "value_diastolic"
                            ),
                            is7day,
                            true
                        )
                    )
                }
                HealthData.DATA_TYPE_SLEEP -> {
                    // The duration sums value_duration over all returned records, not just the
                    // newest one.
                    var duration = 0
                    data.forEach {
                        duration += it.getValue("value_duration")
                    }
                    // The record time is in seconds; DateUtil.toString takes milliseconds.
                    val startHour = DateUtil.toString(data[0].time * 1000, "HH").toInt()
                    // A start hour of 0 to 12 keeps the same day; any other hour
                    // moves to the next day, and the stored time becomes that day's start.
                    val startTime =
                        DateUtil.getDayStartTime(DateUtil.addDay(
                            data[0].time * 1000,
                            if (startHour in 0..12) 0 else 1
                        ) / 1000)
                    // Here startTime is the local day start computed above, not the query start.
                    // For example, a newest record starting at 23 gives the next day's start,
                    // while one starting at 07 gives that same day's start.
                    checkData.add(
                        BasicRequest.HealthCheckTime(
                            healthType,
                            startTime,
                            "${duration}",
                            is7day,
                            true
                        )
                    )
                }
                HealthData.DATA_TYPE_BS,
                HealthData.DATA_TYPE_TEMPERATURE,
                HealthData.DATA_TYPE_MET,
                HealthData.DATA_TYPE_WEIGHT -> {
                    // These types report the newest record's float value as text.
                    checkData.add(
                        BasicRequest.HealthCheckTime(
                            healthType,
                            data[0].time,
                            "${data[0].valueF}",
                            is7day,
                            true
                        )
                    )
                }
            }

        }
        // The list holds exactly one entry, either from the no-data case or from whichever branch
        // of when matched the type.
        return checkData
    }
}
