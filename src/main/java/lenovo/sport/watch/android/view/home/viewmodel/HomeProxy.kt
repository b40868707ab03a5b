/*
 * Builds the home screen's HiDataManager queries for today's steps, sport duration and count, the
 * latest heart reading, today's sport records and this week's MET data, with DateUtil times in
 * seconds. loadHealthData is the main path. It finds the latest month and then the latest day
 * holding records for a health type and turns the card type into a start and end time. It then
 * either runs a seven-day query, builds one summary record from the newest sport record (asking
 * the network when none is stored locally), or runs a per-card HealthConfig query. The class holds
 * no state, so the suspend methods can be called in any order.
 */
package lenovo.sport.watch.android.view.home.viewmodel

import android.text.TextUtils
import com.google.gson.Gson
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.commponent.module.data.HealthConfig
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.commponent.module.data.HiDataManager
import lenovo.sport.commponent.module.data.SportConfig
import lenovo.sport.commponent.module.data.SportData
import lenovo.sport.commponent.module.sport.SportTypeHelp
import org.json.JSONObject

class HomeProxy {

    /**
     * Step records from today's start to today's end, for the last used device's mac, newest
     * first; the duration and count loaders below repeat this shape with other data types.
     */
    suspend fun loadStepData(): List<HealthData> {
        return HiDataManager.queryData(
            HealthConfig.Builder(HealthData.DATA_TYPE_STEP)
                .setStartTime(DateUtil.getDayStartTime())
                .setEndTime(DateUtil.getDayEndTime())
                .setMac(DeviceDao.getLastDeviceMac())
                .setIsDesc(true)
                .build()
        )
    }

    suspend fun loadDurationData(): List<HealthData> {
        return HiDataManager.queryData(
            HealthConfig.Builder(HealthData.DATA_TYPE_SPORT_DURATION)
                .setStartTime(DateUtil.getDayStartTime())
                .setEndTime(DateUtil.getDayEndTime())
                .setMac(DeviceDao.getLastDeviceMac())
                .setIsDesc(true)
                .build()
        )
    }

    suspend fun loadCountData(): List<HealthData> {
        return HiDataManager.queryData(
            HealthConfig.Builder(HealthData.DATA_TYPE_SPORT_COUNT)
                .setStartTime(DateUtil.getDayStartTime())
                .setEndTime(DateUtil.getDayEndTime())
                .setMac(DeviceDao.getLastDeviceMac())
                .setIsDesc(true)
                .build()
        )
    }

    /**
     * Start time 0 with descending order and a limit of 1 yields the single latest heart record up
     * to the end of today, with no mac set on the query.
     */
    suspend fun loadHeartData(): List<HealthData> {
        return HiDataManager.queryData(
            HealthConfig.Builder(HealthData.DATA_TYPE_HEART)
                .setStartTime(0)
                .setEndTime(DateUtil.getDayEndTime())
                .setIsDesc(true)
                .setLimit(1)
                .build()
        )
    }

    /**
     * Today's sport records, passing an empty sport type list to SportConfig.
     */
    suspend fun loadSportCount(): List<SportData> {
        return HiDataManager.querySportData(
            SportConfig.Builder(
                emptyList(),
                DateUtil.getDayStartTime(),
                DateUtil.getDayEndTime()
            ).build()
        )
    }

    suspend fun downloadOssData(healthType: Int) {
        // Non-positive health types do nothing, and a missing uid logs and returns before any
        // download.
        if (healthType > 0) {
            if (TextUtils.isEmpty(UserDao.getUid())) {
                LogUtils.i("HomeProxy", "downloadOssData UID is empty")
                return
            }
            // getDayStartTime is in seconds while addDay works in milliseconds, hence the ×1000
            // and /1000; going back 6 days and ending at today's end covers seven calendar days.
            HiDataManager.downloadOssData(
                DateUtil.addDay(DateUtil.getDayStartTime() * 1000, -6) / 1000,
                DateUtil.getDayEndTime(), healthType
            )
        }
    }

    /**
     * @param cardType 卡片类型
     * @param healthType 数据类型
     */
    suspend fun loadHealthData(cardType: Int, healthType: Int): List<HealthData> {
        // Only card 1 is tied to the current device; other cards pass an empty mac to the month
        // and day lookups.
        val mac = if (cardType == 1) DeviceDao.getCurrentDeviceMac() else ""
        //查找今年和今月起始时间
        val firstDayOfYear = DateUtil.getFirstDayOfYear(System.currentTimeMillis() / 1000)
        // Months with data since the first day of this year, dropping any after the end of this
        // month; the latest one wins, or this month's first day when none remain.
        val maxMonthTime =
            HiDataManager.queryDataMonth(healthType, firstDayOfYear, mac).filter { t ->
                t <= DateUtil.getEndDayOfMonth(System.currentTimeMillis() / 1000)
            }.maxOrNull()
                ?: DateUtil.getFirstDayOfMonth(System.currentTimeMillis() / 1000)
        // Inside that month, the latest day not after today's end, or today's start when none
        // exists.
        val maxDayTime = HiDataManager.queryDataDay(healthType, maxMonthTime, mac)
            .filter { t -> t <= DateUtil.getDayEndTime() }.maxOrNull()
            ?: DateUtil.getDayStartTime()
        //查询起始时间和结束时间
        val startTime = when (cardType) {
            1 -> DateUtil.getDayStartTime(DateUtil.addDay(maxDayTime * 1000, -1) / 1000)
            2, 3, 4, 5 -> 0L
            // Card 11 uses the same seven-day window as downloadOssData.
            11 -> DateUtil.addDay(DateUtil.getDayStartTime() * 1000, -6) / 1000
            14 -> DateUtil.getDayStartTime()
            else -> DateUtil.getDayStartTime(maxDayTime)
        }
        val endTime = when (cardType) {
            1 -> DateUtil.getDayEndTime(DateUtil.addDay(maxDayTime * 1000, 1) / 1000)
            2, 3, 4, 5, 11, 14 -> DateUtil.getDayEndTime()
            else -> DateUtil.getDayEndTime(maxDayTime)
        }
        // Card 11 returns its seven-day query directly and skips the mac filter further down.
        if (cardType == 11) {
            val record = HiDataManager.queryData(
                HealthConfig.Builder(healthType)
                    .setStartTime(startTime)
                    .setEndTime(endTime)
                    .setLimitDay(7)
                    .build()
            )
            return record
        } else {
            var recordList = mutableListOf<HealthData>()
            // Card 0 is the sport history card: it yields at most one synthetic record, not a
            // HealthData query.
            if (cardType == 0) {
                //运动历史记录卡片，先查询本地最新一条运动记录
                val sportData = HiDataManager.querySportData(
                    SportConfig.Builder(
                        mutableListOf(),
                        0L,
                        System.currentTimeMillis() / 1000,
                    ).setQueryOss(false).setIsDesc(true).setLimit(1)
                        .setSynStateList(mutableListOf(0, 1, 2, 3))
                        .build()
                )
                LogUtils.i("TAG", "--> 获取最后一条运动记录：" + Gson().toJson(sportData))
                val netData = if (sportData.isEmpty()) {
                    //判断本地不存在，请求云端获取最新一条数据
                    requestNetWorkSportData()
                } else {
                    sportData
                }
                val healthData = netData.firstOrNull()
                LogUtils.i("TAG", "--> 获取最后一条运动：" + Gson().toJson(healthData))
                if (healthData != null) {
                    // The wrapper record carries zero ids and an empty string; the first
                    // JSONObject holds the summary, with the name taken from the course record for
                    // courses and from the sport type otherwise.
                    recordList.add(
                        HealthData(
                            0L,
                            0,
                            "",
                            JSONObject().apply {
                                put("type", healthData.type)
                                put("distance", healthData.distance)
                                put("time", healthData.startTime)
                                put("kcal", healthData.kcal)
                                put(
                                    "name",
                                    if (SportTypeHelp.isCourse(healthData)) {
                                        healthData.courseRecord.name
                                    } else {
                                        SportTypeHelp.getSportIdName(healthData.type)
                                    }
                                )
                            },
                            JSONObject().apply {
                                // Locations are added only when present, as one JSON string
                                // holding each location's statisticsList.
                                if (healthData.mLocationList.size > 0) {
                                    val locations = mutableListOf<Any>()
                                    healthData.mLocationList.forEach {
                                        locations.add(it.statisticsList)
                                    }
                                    put("locations", Gson().toJson(locations))
                                }
                            },
                            0,
                            mutableListOf()
                        )
                    )
                }
            } else {
                //按卡片类型选择数据类型及查询条件
                val config = when (cardType) {
                    1 -> HealthConfig.Builder(HealthData.DATA_TYPE_SLEEP).setMac(mac).setLimitDay(1)
                    2 -> HealthConfig.Builder(HealthData.DATA_TYPE_HEART).setIsDesc(true).setLimit(8)
                    3 -> HealthConfig.Builder(HealthData.DATA_TYPE_WEIGHT).setLimit(3)
                    4 -> HealthConfig.Builder(HealthData.DATA_TYPE_BP).setLimit(20)
                    5 -> HealthConfig.Builder(HealthData.DATA_TYPE_BO).setLimit(8)
                    6 -> HealthConfig.Builder(HealthData.DATA_TYPE_BS)
                    7 -> HealthConfig.Builder(HealthData.DATA_TYPE_PRESSURE).setLimitDay(1)
                    8 -> HealthConfig.Builder(HealthData.DATA_TYPE_TEMPERATURE).setLimit(1)
                    9 -> HealthConfig.Builder(HealthData.DATA_TYPE_BREATHE).setLimitDay(1)
                    10 -> HealthConfig.Builder(HealthData.DATA_TYPE_IMMUNITY).setLimitDay(1)
                    14 -> HealthConfig.Builder(HealthData.DATA_TYPE_STEP)
                    else -> HealthConfig.Builder(cardType)
                }
                    .setStartTime(startTime)
                    .setEndTime(endTime)
                    .setQueryOss(cardType == 1)
                recordList = HiDataManager.queryData(config.build()).toMutableList()
            }

            // Records are grouped by mac and only the group equal to the current device mac is
            // kept, so card 1 returns an empty list when no record matches.
            if (cardType == 1) {
                //只展示当前设备的数据
                val map = mutableMapOf<String, MutableList<HealthData>>()
                recordList.forEach {
                    map.getOrPut(it.mac) { mutableListOf() }.add(it)
                }
                recordList.clear()
                map.forEach {
                    if (mac == it.key) {
                        recordList.addAll(it.value)
                    }
                }
            }
            return recordList
        }
    }

    //本地无数据，网络获取
    private suspend fun requestNetWorkSportData(): List<SportData> {
        // Any exception is printed and falls through to an empty list, as do unsuccessful or empty
        // responses.
        try {
            //找到最近的一条运动类型数据
            val apiSport = RetrofitManager.getInstance().apiSport
            // Requests page 1 with 20 entries of sport types for the current month, passing the
            // month as a yyyyMM integer.
            val sportTypeResp = apiSport.getSportTypeList(
                1,
                20,
                null,
                DateUtil.toString(System.currentTimeMillis(), "yyyyMM").toInt()
            )
            if (sportTypeResp.isSuccess() && sportTypeResp.data.data.isNotEmpty()) {
                //找到该日的运动记录
                val sportHistory = apiSport.getHistoryList(
                    null,
                    sportTypeResp.data.data[0].dayNo
                )
                if (sportHistory.isSuccess() && sportHistory.data.isNotEmpty()) {
                    //找到最近的一条运动详细数据
                    val rsp = HiDataManager.querySportData(
                        SportConfig.Builder(
                            SportTypeHelp.getSportIdFromCategoryID(0),
                            0,
                            System.currentTimeMillis() / 1000,
                        ).setIsDesc(true)
                            .setQueryOss(true)
                            .setOssPathList(mutableListOf(sportHistory.data[0].filePath))
                            .build()
                    )
                    return rsp
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return mutableListOf()
    }

    /**
     * The week runs from Monday to its end around the current time, capped at 7 days.
     */
    suspend fun loadThisWeekMetData(): List<HealthData> {
        val findStartTime = System.currentTimeMillis() / 1000
        return HiDataManager.queryData(
            HealthConfig.Builder(HealthData.DATA_TYPE_MET)
                .setStartTime(DateUtil.getFirstDayOfWeekFromMonDay(findStartTime))
                .setEndTime(DateUtil.getEndDayOfWeekFromMonDay(findStartTime))
                .setLimitDay(7)
                .build()
        )
    }
}
