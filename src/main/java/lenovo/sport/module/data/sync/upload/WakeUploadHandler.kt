/*
 * Checks health samples against fixed ranges for each data type, and fills the summary fields sent
 * on upload. getOtherAbnormal counts every sample outside its range, and filterAbnormalData keeps
 * only the samples strictly inside it. The day-count and record methods walk the samples in list
 * order and keep a recordTime, so a new abnormal sample is only taken more than 3600 after the
 * last one taken. getHealthLastData writes latest values or totals into a RecentlyRealtime object
 * that the caller supplies. Values come from HealthDataDaoManager, either the default value or a
 * named field, and breathing rate is converted with HealthUtils.getBreathe before each comparison.
 */
package lenovo.sport.module.data.sync.upload

import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.entity.BasicRequest
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.common.utils.HealthUtils
import lenovo.sport.common.work.BloodGlucoseHelp
import lenovo.sport.common.work.BloodPressureHelp
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.module.data.entity.HealthDataCounter
import lenovo.sport.module.data.entity.HealthEntity
import lenovo.sport.module.data.handler.SleepHandler
import lenovo.sport.module.data.sync.HealthDataDaoManager

object WakeUploadHandler {

    /**
     * Counts every out-of-range sample with no per-hour thinning. A value equal to a bound counts
     * as normal: heart 40 or 160 is not counted, but 39 is. A type not listed here, such as step,
     * returns 0.
     */
    fun getOtherAbnormal(dataList: List<HealthEntity>, dataType: Int): Int {
        var num = 0
        when (dataType) {
            // 心率
            HealthData.DATA_TYPE_HEART -> {
                dataList.forEach {
                    val value = HealthDataDaoManager.getValue(it)
                    num = if (value < 40 || value > 160) {
                        num + 1
                    } else {
                        num
                    }
                }
            }

            // 压力
            HealthData.DATA_TYPE_PRESSURE -> {
                dataList.forEach {
                    val value = HealthDataDaoManager.getValue(it)
                    num = if (value < 1 || value > 60) {
                        num + 1
                    } else {
                        num
                    }
                }
            }

            // 血氧
            HealthData.DATA_TYPE_BO -> {
                dataList.forEach {
                    val value = HealthDataDaoManager.getValue(it)
                    num = if (value < 50 || value > 100) {
                        num + 1
                    } else {
                        num
                    }
                }
            }

            // 血糖
            HealthData.DATA_TYPE_BS -> {
                dataList.forEach {
                    val value = HealthDataDaoManager.getValueF(it)
                    // Blood glucose uses the float value, with a normal range of 4.4 to 10.0. For
                    // example, 11.2 adds 1.
                    num = if (value < 4.4f || value > 10.0f) {
                        num + 1
                    } else {
                        num
                    }
                }
            }

            // 血压
            HealthData.DATA_TYPE_BP -> {
                dataList.forEach {
                    val value =
                        HealthDataDaoManager.getValue(it, "value_systolic")
                    val diastolic =
                        HealthDataDaoManager.getValue(it, "value_diastolic")
                    // The diastolic value is passed first. Only levels 1 and 2 count as normal,
                    // and any other level adds one.
                    val types = BloodPressureHelp.getBpLevel(
                        diastolic,
                        value
                    )
                    num = if (types != 1 && types != 2) {
                        num + 1
                    } else {
                        num
                    }
                }
            }

            // 呼吸率
            HealthData.DATA_TYPE_BREATHE -> {
                dataList.forEach {
                    val value = HealthDataDaoManager.getValue(it)
                    // The stored value is first converted by getBreathe, and the 12 to 20 range is
                    // applied to the result.
                    val newValue = HealthUtils.getBreathe(value)
                    num = if (newValue < 12 || newValue > 20) {
                        num + 1
                    } else {
                        num
                    }
                }
            }

            // 体温
            HealthData.DATA_TYPE_TEMPERATURE -> {
                dataList.forEach {
                    val value = HealthDataDaoManager.getValueF(it)
                    num =
                        if (value < 35.0 || value > 38.0) {
                            num + 1
                        } else {
                            num
                        }
                }
            }
        }
        return num
    }


    /**
     * 根据数据类型过滤超出范围的数据
     * @param dataList 数据
     * @param dataType 数据类型
     * @return 返回过滤后的数据
     */
    fun filterAbnormalData(dataList: List<HealthEntity>, dataType: Int): List<HealthEntity> {
        // The bounds here are exclusive, so a value equal to a bound is dropped. For example,
        // heart 160 or blood oxygen 100 is removed, although getOtherAbnormal treats them as
        // normal.
        val list = when (dataType) {
            HealthData.DATA_TYPE_BO -> {
                dataList.filter {
                    HealthDataDaoManager.getValue(it) < 100 &&
                            HealthDataDaoManager.getValue(it) > 50
                }
            }
            HealthData.DATA_TYPE_HEART -> {
                dataList.filter {
                    HealthDataDaoManager.getValue(it) < 160 &&
                            HealthDataDaoManager.getValue(it) > 40
                }
            }
            // Immunity appears only in this filter and has no case in the counting methods.
            HealthData.DATA_TYPE_IMMUNITY -> {
                dataList.filter {
                    HealthDataDaoManager.getValue(it) < 100 &&
                            HealthDataDaoManager.getValue(it) > 10
                }
            }
            HealthData.DATA_TYPE_PRESSURE -> {
                dataList.filter {
                    HealthDataDaoManager.getValue(it) < 60 &&
                            HealthDataDaoManager.getValue(it) > 1
                }
            }
            //血压
            HealthData.DATA_TYPE_BP -> {
                // A blood-pressure sample is kept only if both values are inside their ranges:
                // diastolic between 30 and 200, and systolic between 40 and 220. For example,
                // 25/120 is dropped.
                dataList.filter {
                    HealthDataDaoManager.getValue(it, "value_diastolic") < 200 && HealthDataDaoManager.getValue(
                        it,
                        "value_diastolic"
                    ) > 30 &&
                            HealthDataDaoManager.getValue(
                                it,
                                "value_systolic"
                            ) < 220 && HealthDataDaoManager.getValue(
                        it,
                        "value_systolic"
                    ) > 40
                }
            }
            //血糖
            HealthData.DATA_TYPE_BS -> {
                dataList.filter {
                    HealthDataDaoManager.getValueF(it) < 10.0 &&
                            HealthDataDaoManager.getValueF(it) > 4.4f
                }
            }
            //呼吸率
            HealthData.DATA_TYPE_BREATHE -> {
                dataList.filter {
                    HealthUtils.getBreathe(HealthDataDaoManager.getValue(it)) < 20 &&
                            HealthUtils.getBreathe(HealthDataDaoManager.getValue(it)) > 12
                }
            }
            //体温
            HealthData.DATA_TYPE_TEMPERATURE -> {
                dataList.filter {
                    HealthDataDaoManager.getValueF(it) < 38.0 &&
                            HealthDataDaoManager.getValueF(it) > 35.0
                }
            }
            else -> {
                // Types with no range, such as step and sleep, are returned as the same list,
                // unfiltered.
                dataList
            }
        }
        return list
    }
    /**
     * 判断血糖值是否异常
     * @param type 血糖类型
     * @param value 血糖值
     * @return 血糖等级不为 0（正常）时返回 true
     */
    fun getGlucoseDayTypeUnusualNum(type: Int, value: Double): Boolean {
        // The Double is narrowed to Float before BloodGlucoseHelp grades it.
        val bloodGlucoseType = BloodGlucoseHelp.getBloodGlucoseType(value.toFloat(), type)
        return bloodGlucoseType != 0
    }

    /**
     * 获取非正常状态每天出现次数，一小时内只计一次
     * @param type 1 偏高
     *             2 偏低
     */
    fun getHeartRateDayTypeUnusualNum(
        type: Int,
        dataType: Int,
        dataList: List<HealthEntity>
    ): Int {
        // recordTime starts at 0, so the first abnormal sample counts whenever its time is over
        // 3600. The window moves only when a sample is counted. Example (type 1, heart): values
        // 170 at 10000, 180 at 12000 and 165 at 13700. The first counts and sets recordTime to
        // 10000. 12000 is not above 13600, so it is skipped. 13700 counts, giving 2. The samples
        // need ascending time, because in descending order nothing after the first counted sample
        // passes the time check.
        var recordTime = 0L
        var num = 0
        dataList.forEach {
            // Only heart, blood oxygen and breathing are handled. Any other dataType, or a type
            // other than 1 or 2, returns 0.
            when (dataType) {
                //心率
                HealthData.DATA_TYPE_HEART -> {
                    val heart = HealthDataDaoManager.getValue(it)
                    when (type) {
                        //偏高
                        1 -> {
                            if (heart > 160 && it.time > recordTime + 3600) {
                                recordTime = it.time
                                num += 1
                            }
                        }
                        //偏低
                        2 -> {
                            if (heart < 40 && it.time > recordTime + 3600) {
                                recordTime = it.time
                                num += 1
                            }
                        }
                    }
                }

                HealthData.DATA_TYPE_BO -> {
                    val oxygen = HealthDataDaoManager.getValue(it)
                    when (type) {
                        //偏高
                        1 -> {
                            // The high case for blood oxygen needs a value above 100.
                            if (oxygen > 100 && it.time > recordTime + 3600) {
                                recordTime = it.time
                                num += 1
                            }
                        }

                        //低
                        2 -> {
                            if (oxygen < 50 && it.time > recordTime + 3600) {
                                recordTime = it.time
                                num += 1
                            }
                        }
                    }
                }

                HealthData.DATA_TYPE_BREATHE -> {
                    // Breathing is compared after getBreathe conversion: above 20 is high, below
                    // 12 is low.
                    val breathe = HealthUtils.getBreathe(HealthDataDaoManager.getValue(it))
                    when (type) {
                        //偏高
                        1 -> {
                            if (breathe > 20 && it.time > recordTime + 3600) {
                                recordTime = it.time
                                num += 1
                            }
                        }

                        //低
                        2 -> {
                            if (breathe < 12 && it.time > recordTime + 3600) {
                                recordTime = it.time
                                num += 1
                            }
                        }
                    }
                }
            }
        }
        return num
    }


    /**
     * Builds one UnusuallyRecord for each abnormal sample that lies more than 3600 after the
     * previous recorded one. The ranges match getOtherAbnormal, and the list must be in ascending
     * time for the gap rule to work. Each record holds the mapped health type, the time narrowed
     * to Int, and the value as text. Types without a case, such as step, give an empty list.
     */
    fun getHealthUnusuallyData(
        dataType: Int,
        dataList: List<HealthEntity>
    ): List<HealthDataCounter.UnusuallyRecord> {
        LogUtils.i("HealthUpLoadManager", "查询是否有异常数据 ${dataType}")
        val result = arrayListOf<HealthDataCounter.UnusuallyRecord>()
        var recordTime = 0L
        when (dataType) {
            //心率
            HealthData.DATA_TYPE_HEART -> {
                dataList.forEach {
                    val value: Int = HealthDataDaoManager.getValue(it)
                    if ((value < 40 || value > 160) && it.time > recordTime + 3600) {
                        recordTime = it.time
                        result.add(
                            HealthDataCounter.UnusuallyRecord(
                                getHealthType(
                                    dataType
                                ), it.time.toInt(), value.toString()
                            )
                        )
                    }
                }
            }


            HealthData.DATA_TYPE_BP -> {
                dataList.forEach {
                    val diastolic =
                        HealthDataDaoManager.getValue(it, "value_diastolic")
                    val systolic =
                        HealthDataDaoManager.getValue(it, "value_systolic")
                    // Levels 1 and 2 are treated as normal. The record text puts diastolic first,
                    // for example "95/150".
                    val types = BloodPressureHelp.getBpLevel(
                        diastolic.toInt(),
                        systolic.toInt()
                    )
                    if ((types != 1 && types != 2) && it.time > recordTime + 3600) {
                        recordTime = it.time
                        result.add(
                            HealthDataCounter.UnusuallyRecord(
                                getHealthType(
                                    dataType
                                ), it.time.toInt(), "$diastolic/$systolic"
                            )
                        )
                    }
                }
            }

            HealthData.DATA_TYPE_BO -> {
                dataList.forEach {
                    val value = HealthDataDaoManager.getValue(it)
                    if ((value < 50 || value > 100) && it.time > recordTime + 3600) {
                        recordTime = it.time
                        result.add(
                            HealthDataCounter.UnusuallyRecord(
                                getHealthType(
                                    dataType
                                ), it.time.toInt(), value.toString()
                            )
                        )
                    }
                }
            }

            //血糖
            HealthData.DATA_TYPE_BS -> {
                dataList.forEach {
                    // The glucose record also carries the value_bs_time_type field, with 0 mapped
                    // to 1. The time passed is recordTime, which was just set to this sample's
                    // time.
                    val value: Double = HealthDataDaoManager.getValueF(it)
                    if ((value < 4.4f || value > 10.0f) && it.time > recordTime + 3600) {
                        recordTime = it.time
                        result.add(
                            HealthDataCounter.UnusuallyRecord(
                                getHealthType(
                                    dataType
                                ), recordTime.toInt(), value.toString(), HealthDataDaoManager.getValue(it, "value_bs_time_type").let {
                                    if (it == 0) {
                                        1
                                    } else {
                                        it
                                    }
                                }
                            )
                        )
                    }
                }
            }

            HealthData.DATA_TYPE_PRESSURE -> {
                dataList.forEach {
                    val value = HealthDataDaoManager.getValue(it)
                    if ((value < 1 || value > 60) && it.time > recordTime + 3600) {
                        recordTime = it.time
                        result.add(
                            HealthDataCounter.UnusuallyRecord(
                                getHealthType(
                                    dataType
                                ), it.time.toInt(), value.toString()
                            )
                        )
                    }
                }
            }

            HealthData.DATA_TYPE_BREATHE -> {
                dataList.forEach {
                    // The converted breathing value is both compared and recorded, not the raw
                    // stored value.
                    val value: Int = HealthDataDaoManager.getValue(it).let {
                        HealthUtils.getBreathe(it)
                    }
                    if ((value < 12 || value > 20) && it.time > recordTime + 3600) {
                        recordTime = it.time
                        result.add(
                            HealthDataCounter.UnusuallyRecord(
                                getHealthType(
                                    dataType
                                ), it.time.toInt(), value.toString()
                            )
                        )
                    }
                }
            }

            HealthData.DATA_TYPE_TEMPERATURE -> {
                dataList.forEach {
                    val value: Double = HealthDataDaoManager.getValueF(it)
                    if ((value < 35.0 || value > 38.0) && it.time > recordTime + 3600) {
                        recordTime = it.time
                        result.add(
                            HealthDataCounter.UnusuallyRecord(
                                getHealthType(
                                    dataType
                                ), it.time.toInt(), value.toString()
                            )
                        )
                    }
                }
            }
        }
        return result
    }


    /**
     * Every single-value case reads dataList[0], so the list must not be empty for those types.
     * With a newest-first list, such as the one handlerOssAndDaoIntegration returns, that entry is
     * the latest sample. mac is only used for sleep.
     */
    fun getHealthLastData(
        mac: String?,
        recentlyRealtime: BasicRequest.RecentlyRealtime,
        dataType: Int,
        dataList: List<HealthEntity>
    ) {
        when (dataType) {
            //心率
            HealthData.DATA_TYPE_HEART -> {
                // Heart data also fills breathe, derived from the same heart value by getBreathe.
                recentlyRealtime.heartbeat = HealthDataDaoManager.getValue(dataList[0])
                recentlyRealtime.breathe =
                    HealthUtils.getBreathe(HealthDataDaoManager.getValue(dataList[0]))
            }

            //血氧
            HealthData.DATA_TYPE_BO -> {
                recentlyRealtime.oxygen = HealthDataDaoManager.getValue(dataList[0])
            }

            //血压
            HealthData.DATA_TYPE_BP -> {
                recentlyRealtime.diastolic =
                    HealthDataDaoManager.getValue(dataList[0], "value_diastolic")
                recentlyRealtime.systolic =
                    HealthDataDaoManager.getValue(dataList[0], "value_systolic")
            }

            //血糖值
            HealthData.DATA_TYPE_BS -> {
                recentlyRealtime.glucose = HealthDataDaoManager.getValueF(dataList[0])
                recentlyRealtime.glucoseType =
                    HealthDataDaoManager.getValue(dataList[0], "value_bs_time_type").let {
                        if (it == 0) {
                            1
                        } else {
                            it
                        }
                    }
            }

            HealthData.DATA_TYPE_STEP -> {
                // 每小时取最大强度，累加到已有强度上
                dataList.groupBy { DateUtil.getHour(it.time) }.forEach {
                    recentlyRealtime.intensity += it.value.maxOf {
                        HealthDataDaoManager.getValue(
                            it,
                            "value_total_strength"
                        )
                    }
                }
            }

            HealthData.DATA_TYPE_SLEEP -> {
                var lightSleep = 0
                var deepSleep = 0
                // Sleep samples are sorted ascending before SleepHandler groups them.
                // value_duration is summed for type 1 (light) and type 2 (deep), and other types
                // are ignored. Example: light 120 and deep 60 give sleep 180.
                SleepHandler.handlerSleepGroupData(mac, dataList.sortedBy { it.time }, false).forEach {
                    val type = HealthDataDaoManager.getValue(it, "value_sleep_type")
                    val duration = HealthDataDaoManager.getValue(it, "value_duration")
                    when (type) {
                        1 -> {
                            lightSleep = lightSleep + duration
                        }

                        2 -> {
                            deepSleep = deepSleep + duration
                        }
                    }
                }
                recentlyRealtime.sleep = lightSleep + deepSleep
            }

            //压力值
            HealthData.DATA_TYPE_PRESSURE -> {
                recentlyRealtime.stress = HealthDataDaoManager.getValue(dataList[0])
            }
        }

    }

    // 数据类型对应的异常记录健康类型
    private fun getHealthType(dataType: Int): Int {
        // Maps a data type to the health-type code stored in UnusuallyRecord. Types without a
        // mapping, such as step, give 0.
        return when (dataType) {
            HealthData.DATA_TYPE_HEART -> 2
            HealthData.DATA_TYPE_BP -> 3
            HealthData.DATA_TYPE_BO -> 4
            HealthData.DATA_TYPE_BS -> 5
            HealthData.DATA_TYPE_SLEEP -> 1
            HealthData.DATA_TYPE_PRESSURE -> 9
            HealthData.DATA_TYPE_TEMPERATURE -> 7
            HealthData.DATA_TYPE_BREATHE -> 8
            else -> 0
        }
    }

}
