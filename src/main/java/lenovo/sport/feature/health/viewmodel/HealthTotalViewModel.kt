/*
 * Loads health records through HiDataManager on the IO dispatcher and turns them into display rows
 * for a history screen, publishing each result through one of three LiveData fields.
 * requestStatistLocalData produces the month headers, requestStatistDetailLocalData fills the rows
 * under one header for a start and end time, and requestHealthWarnData builds month groups that
 * already hold their rows for the alert record types. Each request sends its health type back with
 * the list, plus the load-more flag or the caller's position, so the observer can place the
 * result. Value text is formatted per type, using unit settings read from UserDao and
 * UnitConvertUtils at query time, and getLevelStr turns glucose level codes into label strings.
 */
package lenovo.sport.feature.health.viewmodel

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.common.utils.HealthUtils
import lenovo.sport.common.utils.NumberUtils
import lenovo.sport.common.work.BloodGlucoseHelp
import lenovo.sport.commonui.utils.UnitConvertUtils
import lenovo.sport.commponent.module.data.HealthConfig
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.commponent.module.data.HiDataManager
import lenovo.sport.commponent.module.health.StepHelp
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.bean.HealthTotalContentBean
import lenovo.sport.feature.health.bean.HealthTotalTitleBean
import lenovo.sport.feature.health.bloodGlucose.BSTimeTypeHelp

class HealthTotalViewModel : BaseViewModel() {
    /**
     * Posted by requestStatistLocalData as (requested health type, load-more flag, month headers
     * with distinct timestamps).
     */
    val healthStatistLivaData = MutableLiveData<Triple<Int, Boolean, MutableList<HealthTotalTitleBean>>>()
    /**
     * Posted by requestStatistDetailLocalData as (requested health type, caller's position, rows
     * sorted newest first). The list may be empty.
     */
    val healthStatistDetailLivaData = MutableLiveData<Triple<Int, Int, MutableList<HealthTotalContentBean>>>()
    /**
     * Posted by requestHealthWarnData with month groups whose rows are already filled, or with an
     * empty list when the query returns nothing.
     */
    val healthWarnStatistLivaData = MutableLiveData<MutableList<HealthTotalTitleBean>>()


    var requestTimeStamp = 0L
    /**
     * Queries every record of healthType from time 0 to now, in seconds, and groups the records by
     * month. Each record becomes one row whose value text depends on the type. A type without a
     * branch in the when still gets a row with its time fields, but its value is not set.
     */
    fun requestHealthWarnData(context: Context, healthType: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val healthConfig = HealthConfig.Builder(healthType).setStartTime(0)
                    .setEndTime(System.currentTimeMillis() / 1000).setIsDesc(true).setQueryOss(false).build()
            val result = HiDataManager.queryData(healthConfig)
            // A null or empty result still posts an empty list, so the observer always gets an
            // answer.
            if (result.isNullOrEmpty()) {
                healthWarnStatistLivaData.postValue(mutableListOf())
                return@launch
            }
            LogUtils.i(TAG, "---> $healthType result data : ${Gson().toJson(result)}")
            val titleBeanList = arrayListOf<HealthTotalTitleBean>()
            val map = mutableMapOf<Long, MutableList<HealthData>>()
            result.forEach {
                // Records from the same month share one group, keyed by
                // DateUtil.getFirstDayOfMonth. The mutable map keeps the groups in the order their
                // first record appears in result.
                map.getOrPut(DateUtil.getFirstDayOfMonth(it.time)) {
                    arrayListOf()
                }.add(it)
            }
            map.forEach { (key, list) ->
                val titleBean = HealthTotalTitleBean()
                titleBean.isExpanded = false
                titleBean.timeStamp = key
                val detailList = arrayListOf<HealthTotalContentBean>()
                list.forEach { child ->
                    val detailBean = HealthTotalContentBean()
                    when (healthType) {
                        HealthData.DATA_TYPE_HEART_LOW, HealthData.DATA_TYPE_HEART_HIGH -> {
                            detailBean.value = "${child.value}${context.getString(R.string.qinyou_cifenzhong)}"
                        }
                        HealthData.DATA_TYPE_BP_HIGH -> {
                            detailBean.value = "${child.getValue("value_systolic")}/${child.getValue("value_diastolic")}mmHg"
                        }
                        HealthData.DATA_TYPE_BO_LOW -> {
                            detailBean.value = "${child.value}%"
                        }
                        HealthData.DATA_TYPE_BS_LOW, HealthData.DATA_TYPE_BS_HIGH -> {
                            val value = child.valueF.toFloat()
                            var type = child.getValue("value_bs_time_type")
                            // A time type of 0 becomes 1 before it is used for both the level
                            // lookup and the time-type label, so a reading stored with 0 is shown
                            // like type 1.
                            type = if (type == 0) 1 else type
                            detailBean.valueDesc = "${getLevelStr(context, BloodGlucoseHelp.getBloodGlucoseType(value, type))} ${BSTimeTypeHelp.getTimeTypeStr(context, type)}"
                            detailBean.value = "${NumberUtils.formatNumber(value, 1)}mmol/L"
                        }
                        HealthData.DATA_TYPE_PRESSURE_HIGH -> {
                            detailBean.value = "${child.value}"
                        }
                        HealthData.DATA_TYPE_TEMPERATURE_LOW, HealthData.DATA_TYPE_TEMPERATURE_HIGH -> {
                            // A temperature unit setting of 0 shows the stored value. Any other
                            // setting converts it with cToF.
                            detailBean.value = if (UserDao.getTemperatureUnit() == 0) {
                                "${child.valueF}℃"
                            } else {
                                "${(UnitConvertUtils.cToF(child.valueF.toFloat()))}℉"
                            }
                        }
                        HealthData.DATA_TYPE_BREATHE_LOW, HealthData.DATA_TYPE_BREATHE_HIGH -> {
                            detailBean.value = "${HealthUtils.getBreathe(child.value)}${context.getString(R.string.qinyou_cifenzhong)}"
                        }
                        HealthData.DATA_TYPE_WEIGHT_LOW, HealthData.DATA_TYPE_WEIGHT_HIGH -> {
                            // A unit setting of 1 shows valueF with the kilogram label. Any other
                            // value converts it to lb.
                            detailBean.value = if (UnitConvertUtils.getUnit() == 1) {
                                "${child.valueF}${context.getString(R.string.tizhong_gongjin)}"
                            } else {
                                "${UnitConvertUtils.kgToLb(child.valueF.toFloat())}${context.getString(R.string.lb)}"
                            }
                        }
                    }
                    detailBean.timeStamp = child.time
                    // Record times are in seconds and are multiplied by 1000 for formatting, e.g.
                    // 1700000000 becomes 1700000000000 ms.
                    detailBean.timeContent = DateUtil.toString(child.time * 1000, "MM/dd HH:mm")
                    detailList.add(detailBean)
                }
                titleBean.detailList = detailList
                titleBeanList.add(titleBean)
            }
            if (titleBeanList.isNotEmpty()) {
                // Only the first group starts expanded, which is the group of the first record in
                // result.
                titleBeanList[0].isExpanded = true
            }
            healthWarnStatistLivaData.postValue(titleBeanList)
        }
    }

    /**
     * Asks HiDataManager.queryDataMonth for the months of data for the type from startTime, and
     * wraps each returned value as a header timestamp.
     */
    fun requestStatistLocalData(healthType: Int, startTime: Long, isLoadMore: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            val initDataType = when (healthType) {
                // The three activity types are read from step records, so the query uses
                // DATA_TYPE_STEP while the posted Triple keeps the requested type.
                HealthData.DATA_TYPE_ACTIVE_TIME, HealthData.DATA_TYPE_ACTIVE_STRENGTH, HealthData.DATA_TYPE_ACTIVE_HEAT -> HealthData.DATA_TYPE_STEP
                else -> healthType
            }
            // Only sleep is scoped to the current device mac. Other types pass an empty string.
            val mac = if (healthType == HealthData.DATA_TYPE_SLEEP) DeviceDao.getCurrentDeviceMac() else ""
            val month = HiDataManager.queryDataMonth(initDataType, startTime, mac)
            val result = arrayListOf<HealthTotalTitleBean>()
            if (month.isNotEmpty()) {
                for (i in month.indices) {
                    val bean = HealthTotalTitleBean()
                    // Each entry is cast to Long. An entry of another type would throw
                    // ClassCastException, and the coroutine would end without posting.
                    bean.timeStamp = month[i] as Long
                    result.add(bean)
                }
            }
            // distinctBy keeps the first header for each timestamp and drops the rest.
            val uniqueList = result.distinctBy { it.timeStamp }
            healthStatistLivaData.postValue(Triple(healthType, isLoadMore, uniqueList.toMutableList()))
        }
    }

    /**
     * Builds the rows for one header's time range. Records are grouped per day. Each day then
     * gives one summary row for most types, one row per reading for glucose, and one row per
     * device mac for sleep. position plays no part in the query and only travels back in the
     * posted Triple.
     */
    fun requestStatistDetailLocalData(context: Context, position: Int, healthType: Int, startTime: Long, endTime: Long, ) {
        viewModelScope.launch(Dispatchers.IO) {
            //过滤数据类型
            val type = when (healthType) {
                HealthData.DATA_TYPE_ACTIVE_TIME, HealthData.DATA_TYPE_ACTIVE_STRENGTH, HealthData.DATA_TYPE_ACTIVE_HEAT -> HealthData.DATA_TYPE_STEP
                else -> healthType
            }
            // This checks the mapped type. Because the activity types map to step, only sleep can
            // get a mac, and the mac filter is added only when it is non-empty.
            val macAddress = if (type == HealthData.DATA_TYPE_SLEEP) DeviceDao.getCurrentDeviceMac() else ""
            val configBuilder = HealthConfig.Builder(type).setStartTime(startTime).setEndTime(endTime).setIsDesc(true).setQueryOss(false).setStatistics(false)
            if (!TextUtils.isEmpty(macAddress)) {
                configBuilder.setMac(macAddress)
            }
            val config = configBuilder.build()
            val itemList = HiDataManager.queryData(config)
            val dataList = ArrayList<HealthTotalContentBean>()
            if (itemList.isNotEmpty()) {
                val map = mutableMapOf<Number, MutableList<HealthData>>()
                itemList.forEach {
                    // 睡眠数据：20点之后的归入第二天
                    val key = if (healthType == HealthData.DATA_TYPE_SLEEP) {
                        // Sleep days are shifted. A record whose getHour is over 20 is keyed to
                        // the start of the next day, found by adding a day in milliseconds and
                        // dividing back to seconds. For example, 22:30 on the 5th goes to the 6th,
                        // while 20:45 has hour 20 and stays on the 5th.
                        if (DateUtil.getHour(it.time) > 20) DateUtil.addDay(DateUtil.getDayStartTime(it.time) * 1000, 1) / 1000 else DateUtil.getDayStartTime(it.time)
                    } else {
                        DateUtil.getDay(it.time)
                    }
                    map.getOrPut(key) {
                        arrayListOf()
                    }.add(it)
                }

                // Every list in the map holds at least one record, because getOrPut only creates a
                // list in order to add to it. So the minOf, maxOf and it.value[0] calls below
                // never meet an empty list.
                map.forEach {
                    var total: HealthTotalContentBean? = null
                    when (healthType) {
                        HealthData.DATA_TYPE_ACTIVE_TIME -> {
                            // Of the Triple returned by StepHelp, this branch uses the second
                            // value and the heat branch uses the third. The first value is not
                            // read here.
                            val sportData = StepHelp.getActiveDurationAndTimeAndKcal(it.value)
                            val activeTime = sportData.second
                            if (activeTime > 0) {//为0的则不展示
                                total = HealthTotalContentBean()
                                total.value = context.getString(R.string.heart_times, activeTime.toString())
                            }
                        }
                        HealthData.DATA_TYPE_ACTIVE_HEAT -> {
                            val sportData = StepHelp.getActiveDurationAndTimeAndKcal(it.value)
                            val kcal = sportData.third
                            if (kcal > 0) {//为0的则不展示
                                total = HealthTotalContentBean()
                                total.value = "${kcal}${context.getString(R.string.home_qianka)}"
                            }
                        }
                        HealthData.DATA_TYPE_STEP -> {
                            // 按小时取最大步数后累加
                            total = HealthTotalContentBean()
                            var stepTotal = 0
                            // For example, records of 120 and 300 in hour 8 plus 50 in hour 9 give
                            // 300 + 50 = 350 steps.
                            it.value.groupBy { data -> DateUtil.getHour(data.time) }.forEach { (_, hourList) ->
                                stepTotal += hourList.maxOf { data -> data.getValue("value_step_shallow") }
                            }
                            total.value = "${stepTotal}${context.getString(R.string.set_bu)}"
                        }
                        HealthData.DATA_TYPE_HEART, HealthData.DATA_TYPE_BREATHE -> {
                            total = HealthTotalContentBean()
                            val min = it.value.minOf { data -> data.value }
                            val max = it.value.maxOf { data -> data.value }
                            total.value = "$min - ${max}${context.getString(R.string.qinyou_cifenzhong)}"
                        }
                        HealthData.DATA_TYPE_BP -> {
                            total = HealthTotalContentBean()
                            // The lowest systolic and lowest diastolic are found independently,
                            // and so are the highest, so a pair may mix two readings. For example,
                            // 120/80 and 110/85 give "110/80 - 120/85mmHg".
                            var top = it.value.minOf { data -> data.getValue("value_systolic") }
                            total.value = "$top/"
                            var bottom = it.value.minOf { data -> data.getValue("value_diastolic") }
                            total.value = "${total.value}$bottom - "
                            top = it.value.maxOf { data -> data.getValue("value_systolic") }
                            total.value = "${total.value}$top/"
                            bottom = it.value.maxOf { data -> data.getValue("value_diastolic") }
                            total.value = "${total.value}$bottom"
                            total.value = "${total.value}mmHg"
                        }
                        HealthData.DATA_TYPE_BO -> {
                            total = HealthTotalContentBean()
                            val min = it.value.minOf { data -> data.value }
                            total.value = "$min"
                            val max = it.value.maxOf { data -> data.value }
                            total.value = "${total.value} - ${max}"
                            total.value = "${total.value}%"
                        }
                        HealthData.DATA_TYPE_BS -> {
                            // Each glucose reading adds its own row straight to dataList, with its
                            // own time and level text. total stays null, so no day summary is
                            // added.
                            it.value.forEach { data ->
                                val bean = HealthTotalContentBean()
                                val value = data.valueF.toFloat()
                                var type = data.getValue("value_bs_time_type")
                                type = if (type == 0) 1 else type
                                val level = getLevelStr(context, BloodGlucoseHelp.getBloodGlucoseType(value, type))
                                bean.value = "${NumberUtils.formatNumber(value, 1)}mmol/L"
                                bean.timeStamp = data.time
                                bean.timeContent = DateUtil.toString(data.time * 1000, "MM/dd HH:mm")
                                bean.valueDesc = "$level ${BSTimeTypeHelp.getTimeTypeStr(context, type)}"
                                dataList.add(bean)
                            }
                        }
                        HealthData.DATA_TYPE_PRESSURE -> {
                            total = HealthTotalContentBean()
                            val min = it.value.minOf { data -> data.value }
                            val max = it.value.maxOf { data -> data.value }
                            total.value = "$min - $max"
                        }
                        HealthData.DATA_TYPE_TEMPERATURE -> {
                            total = HealthTotalContentBean()
                            total.value = if (UserDao.getTemperatureUnit() == 0) {
                                val min = it.value.minOf { data -> data.valueF }
                                val max = it.value.maxOf { data -> data.valueF }
                                "${min} - ${max}℃"
                            } else {
                                // In Fahrenheit, min and max are taken over the converted values.
                                val min = it.value.minOf { data -> UnitConvertUtils.cToF(data.valueF.toFloat()) }
                                val max = it.value.maxOf { data -> UnitConvertUtils.cToF(data.valueF.toFloat()) }
                                "${min} - ${max}℉"
                            }
                        }
                        HealthData.DATA_TYPE_WEIGHT -> {
                            total = HealthTotalContentBean()
                            // min and max are chosen on the stored valueF, and the lb branch
                            // converts both of them afterwards.
                            val min = it.value.minOf { data -> data.valueF }
                            val max = it.value.maxOf { data -> data.valueF }
                            total.value = if (UnitConvertUtils.getUnit() == 1) {
                                "${min} - ${max}${context.getString(R.string.tizhong_gongjin)}"
                            } else {
                                "${UnitConvertUtils.kgToLb(min.toFloat())} - ${UnitConvertUtils.kgToLb(max.toFloat())}${context.getString(R.string.lb)}"
                            }
                        }
                        HealthData.DATA_TYPE_SLEEP -> {
                            // LinkedHashMap keeps the macs in first-seen order. All rows of one
                            // day share its timestamp, and the stable sortByDescending at the end
                            // keeps that order.
                            val sleepDurationMap = LinkedHashMap<String, MutableList<HealthData>>()
                            it.value.forEach { data ->
                                sleepDurationMap.getOrPut(data.mac) {
                                    arrayListOf()
                                }.add(data)
                            }

                            sleepDurationMap.forEach { (key, list) ->
                                val bean = HealthTotalContentBean()
                                var durationTotal = 0
                                list.forEach { data ->
                                    val sleepType = data.getValue("value_sleep_type")
                                    // Records with sleep type 17 or 4 add 0 to the total. Every
                                    // other record adds value_duration.
                                    val duration = if (sleepType == 17 || sleepType == 4) {
                                        0
                                    } else {
                                        data.getValue("value_duration")
                                    }
                                    durationTotal += duration
                                }
                                if (durationTotal > 0) {
                                    // The total is split by 60 into the hour and min labels, e.g.
                                    // 437 gives 7 and 17.
                                    bean.value = "${durationTotal / 60}${context.getString(R.string.hour)}${durationTotal % 60}${context.getString(R.string.min)}"
                                    // The timestamp is the day key, which for sleep is the shifted
                                    // day start.
                                    bean.timeStamp = it.key.toLong()
                                    bean.timeContent = DateUtil.toString(it.key.toLong() * 1000, "MM/dd")
                                    bean.mac = key
                                    dataList.add(bean)
                                }
                            }
                        }
                        HealthData.DATA_TYPE_MET -> {
                            total = HealthTotalContentBean()
                            // Only the value of the first record in the day's list is shown, in
                            // the order the query returned.
                            total.value = "${it.value[0].value}MET-min"
                        }
                        else -> {
                            // Any other type, including DATA_TYPE_ACTIVE_STRENGTH, gives no
                            // summary row.
                            total = null
                        }
                    }
                    if (total != null) {
                        // Summary rows use the day start of their first record, and the final sort
                        // uses that timestamp.
                        total.timeStamp = DateUtil.getDayStartTime(it.value[0].time)
                        // The date text is filled only when it is still empty.
                        if (TextUtils.isEmpty(total.timeContent))
                            total.timeContent = DateUtil.toString(it.value[0].time * 1000, "MM/dd")
                        dataList.add(total)
                    }
                }
            }
            if (dataList.isNotEmpty() && dataList.size > 1) {
                // Rows are ordered newest first by timeStamp. Lists with a single row are left as
                // they are.
                dataList.sortByDescending { it.timeStamp }
            }
            // Posted even when empty, so the observer learns that the header has no rows.
            healthStatistDetailLivaData.postValue(Triple(healthType, position, dataList))
        }
    }

    /**
     * Maps level codes from BloodGlucoseHelp.getBloodGlucoseType. Codes 1 and 2 get their own
     * strings, and every other code gets the third.
     */
    private fun getLevelStr(context: Context, type: Int): String {
        return when (type) {
            1 -> context.getString(R.string.tiwen_piandi)
            2 -> context.getString(R.string.mianyili_piangao)
            else -> context.getString(R.string.xueyang_zhengchang)
        }
    }
}
