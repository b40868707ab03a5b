/*
 * Fetches a user's health records from three sources and shapes them for callers. The sources are
 * per-day JSON files on OSS, which are cached in the app cache folder and saved to the local
 * database; the local database through HealthDataDaoManager; and the server statistics endpoints.
 * requestHealthData is the main path: for short ranges it walks day by day, makes sure each day's
 * OSS file has been fetched, queries the database for that day, and groups the rows through
 * StepHandler or SleepHandler before flattening and de-duplicating them by mac, time and uid.
 * startOssDownload and dealOssDownloadMessage turn a file into HealthEntity rows through the two
 * combinationHealthEntity overloads. requestHealthStatisticsData and startServerDownload pick a
 * server bucket and pass the response to WakeDownloadHandler, while a cache file that exists, even
 * an empty one, marks a day as fetched.
 */
package lenovo.sport.module.data.sync

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.health.ActiveHeatStatistics
import lenovo.sport.common.network.entity.health.ActiveStrengthStatistics
import lenovo.sport.common.network.entity.health.ActiveTimeStatistics
import lenovo.sport.common.network.entity.health.HealthBloodGlucoseStatistics
import lenovo.sport.common.network.entity.health.HealthBloodPressureStatistics
import lenovo.sport.common.network.entity.health.HealthCommonFloatStatistics
import lenovo.sport.common.network.entity.health.HealthCommonStatistics
import lenovo.sport.common.network.entity.health.HealthMetStatistics
import lenovo.sport.common.network.entity.health.HealthSleepStatistics
import lenovo.sport.common.network.entity.health.HealthStepStatistics
import lenovo.sport.common.network.entity.health.HealthWeightStatistics
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.AppPath
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.common.utils.FileUtils
import lenovo.sport.common.utils.HealthUtils
import lenovo.sport.commponent.module.data.HealthConfig
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.module.data.entity.HealthEntity
import lenovo.sport.module.data.entity.HealthOssUploadBean
import lenovo.sport.module.data.handler.AbnormalDataHandler
import lenovo.sport.module.data.handler.SleepHandler
import lenovo.sport.module.data.handler.StepHandler
import lenovo.sport.module.data.sync.download.WakeDownloadHandler
import org.json.JSONException
import org.json.JSONObject

/**
 * Keeps no mutable state of its own beyond the constant list below. Every method reads the uid
 * through UserDao at call time, so paths, remote keys and stored rows follow whichever user is
 * current when the call runs.
 */
object HealthDownloadManager {

    private val TAG = javaClass.name

    /**
     * 没有对应的数据oss
     */
    private val isNotQueryOssArray = arrayListOf(
        HealthData.DATA_TYPE_BP_HIGH,
        HealthData.DATA_TYPE_BO_LOW,
        HealthData.DATA_TYPE_BS_LOW,
        HealthData.DATA_TYPE_BS_HIGH,
        HealthData.DATA_TYPE_PRESSURE_HIGH,
        HealthData.DATA_TYPE_TEMPERATURE_LOW,
        HealthData.DATA_TYPE_TEMPERATURE_HIGH,
        HealthData.DATA_TYPE_BREATHE_LOW,
        HealthData.DATA_TYPE_BREATHE_HIGH,
        HealthData.DATA_TYPE_WEIGHT_LOW,
        HealthData.DATA_TYPE_WEIGHT_HIGH
    )

    /**
     * 用于下载Oss数据
     */
    suspend fun downloadOssData(
        startTime: Long,
        endTime: Long,
        healthType: Int
    ) {
        // Counts days by integer division of the day-aligned span by 86399 seconds. A span of
        // 86399 seconds gives 1. A span of 172799 gives 2, since 172799 / 86399 leaves a remainder
        // of 1. So a span of N whole days minus one second yields N.
        val day =
            (DateUtil.getDayEndTime(endTime) - DateUtil.getDayStartTime(startTime)) / (24 * 3600 - 1)
        // Walks forward from startTime one calendar day at a time. Times are in seconds: they are
        // scaled to milliseconds only for DateUtil.addDay, scaled back, and then aligned to the
        // day start.
        for (x in 0 until day) {
            val requestStartTime = DateUtil.getDayStartTime(
                DateUtil.addDay(
                    startTime * 1000,
                    x.toInt()
                ) / 1000
            )
            // The cache name is uid-dayStart.json under the type's OSS folder. requestHealthData
            // and startOssDownload build the same string, so all three must stay in step, or the
            // existence check will miss and the day will be fetched again.
            var ossFilePath: String =
                AppPath.getAppCache() + OssManager.typeToOssFolder(healthType) + UserDao.getUid() + "-" + requestStartTime + ".json"
            val ossFile = File(ossFilePath)
            // An existing file, even an empty one, means the day was already fetched, so no
            // network call is made. startOssDownload writes the file when it gets content and
            // creates an empty one when it gets nothing, so each day is downloaded at most once
            // per cache.
            if (!ossFile.exists()) {
                LogUtils.i(TAG, "downloadOssData oss file Path = $ossFilePath")
                val list = startOssDownload(healthType, requestStartTime)
                // Only non-empty results reach the database; the rows are spread into the vararg
                // call.
                if (list.isNotEmpty()) {
                    HealthDataDaoManager.saveHealthData(
                        *list.toTypedArray()
                    )
                }
            }
        }
    }

    /**
     * 请求获取数据（拉取-合并云端数据）
     *
     */
    suspend fun requestHealthData(config: HealthConfig): List<HealthEntity> {
        // Holds one inner list per group: a day for most types, or a day and device for sleep. Its
        // size is what limitDay is compared against.
        val healthDataList = mutableListOf<MutableList<HealthEntity>>()

        val finalHealthDataList: MutableList<HealthEntity> = mutableListOf()

        val startTime = config.startTime

        val endTime = config.endTime

        LogUtils.i(TAG, "HealthConfig = startTime = $startTime ; endTime = $endTime")

        // Same day count as in downloadOssData. The per-day path is taken only when OSS querying
        // is requested, the type has OSS files and the count is at most 31. For example, a span of
        // 2678399 seconds gives 31 and qualifies.
        val day = (DateUtil.getDayEndTime(endTime) - DateUtil.getDayStartTime(startTime)) / (24 * 3600 - 1)
        if (config.isQueryOss && !isNotQueryOssArray.contains(config.type) && day <= 31) {
            // In descending mode the walk starts at endTime and steps back by x * -1 days. The
            // newest day is then processed, and counted toward limitDay, first.
            for (x in 0 until day) {
                // Shadows the outer startTime for this iteration only; the outer value is still
                // used for the day count above.
                var startTime =
                    if (config.isDesc) config.endTime else config.startTime
                val requestStartTime = DateUtil.getDayStartTime(
                    DateUtil.addDay(
                        startTime * 1000,
                        if (config.isDesc) x.toInt() * -1 else x.toInt()
                    ) / 1000
                )


                var path: String = AppPath.getAppCache() + OssManager.typeToOssFolder(config.type) + UserDao.getUid() + "-" + requestStartTime + ".json"
                LogUtils.i(TAG, "---> path: $path")
                var ossFile = File(path)

                // Makes sure the day's OSS rows are saved before the database query below, so rows
                // fetched now are already part of this day's result.
                if (!ossFile.exists()) {
                    LogUtils.i(TAG, "startDownload oss file Path = $path")
                    val list = startOssDownload(config.type, requestStartTime)
                    if (list.isNotEmpty()) {
                        HealthDataDaoManager.saveHealthData(
                            *list.toTypedArray()
                        )
                    }
                }

                if (config.type == HealthData.DATA_TYPE_SLEEP) {
                    LogUtils.i(TAG, "requestStartTime:  $requestStartTime")
                }

                // Sleep days are read from 4 hours before the day start to 20 hours after it: a
                // 24-hour window shifted back. For a day start D the window is D-14400 to D+72000,
                // so records from the previous evening fall into day D.
                val qStartTime =
                    if (config.type == HealthData.DATA_TYPE_SLEEP) {
                        (requestStartTime - 4 * 3600)
                    } else {
                        requestStartTime
                    }

                // Other types cover D to D+86399, the last second of the day.
                val qEndTime =
                    if (config.type == HealthData.DATA_TYPE_SLEEP) {
                        (requestStartTime + 20 * 3600)
                    } else {
                        (requestStartTime + 23 * 3600 + 59 * 60 + 59)
                    }

                LogUtils.i(
                    TAG, "start = $qStartTime ; end = $qEndTime ; " +
                            "requestStartTime = $requestStartTime " +
                            "; requestDate = ${
                                DateUtil.toString(
                                    requestStartTime * 1000,
                                    "yyyy-MM-dd"
                                )
                            } " +
                            "; type = ${config.type}(${OssManager.typeToOssFolder(config.type)})"
                )

                // Passes 0 rather than config.limit, so each day is read with the same limit
                // value; config.limit is applied only to the flattened result at the end.
                val list = requestDaoHealthData(
                    config.type, qStartTime, qEndTime,
                    config.mac, config.isDesc, 0
                )
                // Groups this day's rows on their own and appends them after the groups of earlier
                // iterations.
                dealOrganizeHealthData(healthDataList, config, list)

                // Stops once enough groups are collected. For sleep each device adds its own
                // group, so two devices on one night count as two.
                if (config.limitDay > 0 && config.limitDay <= healthDataList.size) {
                    break
                }
            }
        } else {
            // Used when OSS querying is off, when the type is in isNotQueryOssArray, or when the
            // span counts more than 31 days. It runs one query over the full range with
            // config.limit and does no OSS fetching.
            val list =
                requestDaoHealthData(
                    config.type,
                    config.startTime, config.endTime, config.mac, config.isDesc, config.limit
                )
            // These derived types return straight from AbnormalDataHandler, bypassing the
            // grouping, de-duplication and limit steps below.
            if (isNotQueryOssArray.contains(config.type)) {
                return AbnormalDataHandler.dealAbnormalDataList(config.type, list)
            }
            dealOrganizeHealthData(healthDataList, config, list)
        }

        // Flattens in group order, so the ascending or descending day order from the loop carries
        // into the result.
        for (healthData in healthDataList) {
            finalHealthDataList.addAll(healthData)
        }

        // distinctBy keeps the first row for each mac, time and uid triple, so a duplicate in an
        // earlier group wins over a later one. take then trims to config.limit. For example, 50
        // rows with 5 duplicates and a limit of 20 return the first 20 of the 45 unique rows.
        if (config.limit > 0) {
            return finalHealthDataList.distinctBy {
                listOf(
                    it.mac,
                    it.time,
                    it.uid
                )
            }.take(config.limit)
        }

        // Without a positive limit, every unique row is returned in flattened order.
        return finalHealthDataList.distinctBy {
            listOf(
                it.mac,
                it.time,
                it.uid
            )
        }
    }

    /**
     * 调用服务端接口返回数据
     */
    suspend fun requestHealthStatisticsData(config: HealthConfig): MutableList<HealthData> {
        val start = config.startTime
        val end = config.endTime
        // Unlike the OSS path, this divides by a full 86400 and truncates. A span of 604799
        // seconds gives 6, and 691199 gives 7.
        val day = (DateUtil.getDayEndTime(end) - DateUtil.getDayStartTime(start)) / (24 * 3600)
        // Maps the day count to the bucket sent to every statistics endpoint: 1 for up to 7, 3
        // above 31, and 2 for 8 to 31.
        val requestDayType = if (day <= 7) {
            1
        } else if (day > 31) {
            3
        } else {
            2
        }

        return startServerDownload(config, requestDayType)
    }

    /**
     * 请求 oss 资料
     */
    fun startOssDownload(dataType: Int, requestStartTime: Long): MutableList<HealthEntity> {
        // Catching any exception below only logs it, so an empty file, a parse failure or an I/O
        // error each return whatever rows were added before the failure, usually none.
        val healthDataList: MutableList<HealthEntity> = ArrayList()
        var ossStr = ""
        var ossFilePath: String

        // A missing uid becomes 0 for the remote key and for the uid stored on each row. The local
        // path still uses the raw UserDao string. A non-empty uid is parsed with toInt before the
        // try block.
        var uid = if (TextUtils.isEmpty(UserDao.getUid())) {
            0
        } else {
            UserDao.getUid().toInt()
        }

        try {
            ossFilePath =
                AppPath.getAppCache() + OssManager.typeToOssFolder(dataType) + UserDao.getUid() + "-" + requestStartTime + ".json"
            // The remote key is the type folder, a slash, the numeric uid, a dash, the day start
            // and .json.
            var ossUrl: String =
                OssManager.typeToOssFolder(dataType) + "/" + uid + "-" + requestStartTime + ".json"
            val ossFile = File(ossFilePath)
            // A cached file is read instead of downloaded, so callers that skip their own
            // existence check still avoid a repeat download.
            if (ossFile.exists()) {
                ossStr = FileUtils.fileToString(ossFilePath)
            } else {
                ossStr = OssManager.downloadOssFile(ossUrl)
                if (!TextUtils.isEmpty(ossStr)) {
                    // Content is written to the cache before parsing, so the file remains, and the
                    // day counts as fetched, even if parsing then fails.
                    FileUtils.saveFile(
                        ossStr,
                        ossFilePath,
                        false
                    )
                } else {
                    // An empty download still leaves an empty file behind. Later calls treat the
                    // day as done and will not request it again, and the empty string yields no
                    // rows here.
                    ossFile.createNewFile()
                }
            }
            if (!TextUtils.isEmpty(ossStr)) {
                // Rows from one file are de-duplicated on mac, time and uid before being returned
                // and saved.
                healthDataList.addAll(
                    dealOssDownloadMessage(
                        uid,
                        ossStr,
                        dataType
                    ).distinctBy { listOf(it.mac, it.time, it.uid) })
            }
            LogUtils.i(TAG, "oss healthData = $healthDataList")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return healthDataList
    }

    /**
     * 处理（拉取处理总数据）
     */
    private fun dealOrganizeHealthData(
        healthDataList: MutableList<MutableList<HealthEntity>>,
        config: HealthConfig,
        list: MutableList<HealthEntity>
    ) {

        // Appends groups to healthDataList and returns nothing. Empty groups are never appended,
        // so limitDay counts only groups that hold data.
        when (config.type) {
            HealthData.DATA_TYPE_MET,
            HealthData.DATA_TYPE_STEP -> {
                // MET shares the step path because its rows are stored as step rows.
                // StepHandler.dayGroup splits the rows by day, and each day is recalculated
                // separately.
                val dealWithStepData = StepHandler.dayGroup(list)
                for (item in dealWithStepData) {
                    var sortList: MutableList<HealthEntity> = mutableListOf()
                    val dayList = StepHandler.handlerCalculateStepData(item.value)
                    sortList.addAll(dayList.sortedBy { it.time })
                    // The ascending list is built first and replaced by a fresh descending copy
                    // when isDesc is set; the later steps only see the chosen order.
                    if (config.isDesc) {
                        sortList = dayList.sortedByDescending { it.time }.toMutableList()
                    }
                    if (config.type == HealthData.DATA_TYPE_MET) {
                        // MET groups are derived from the sorted step rows for that day, with
                        // isDesc passed on to the conversion.
                        val process: MutableList<HealthEntity> =
                            StepHandler.handleStepToMetData(sortList, config.isDesc).toMutableList()
                        if (process.isNotEmpty()) {
                            healthDataList.add(process)
                        }
                    } else {
                        if (sortList.size > 0) {
                            healthDataList.add(sortList)
                        }
                    }
                }
            }
            HealthData.DATA_TYPE_SLEEP -> {
                for (sleepByDay in SleepHandler.dayGroup(list)) {
                    // Within each day, rows are split by mac so each device's sleep is processed
                    // as its own group.
                    val sleepDeviceGroup = sleepByDay.value.groupBy { it.mac }

                    for (sleepForDevice in sleepDeviceGroup) {
                        val mutableList = SleepHandler.handlerSleepGroupData(
                            sleepForDevice.key,
                            sleepForDevice.value,
                            config.isDesc
                        ).toMutableList()
                        if (mutableList.isNotEmpty()) {
                            healthDataList.add(mutableList)
                        }
                    }
                }
            }
            else -> {
                // Any other type is appended as one group, in the order the DAO returned it.
                if (list.isNotEmpty()) {
                    healthDataList.add(list)
                }
            }
        }
    }

    /**
     * Wraps HealthDataDaoManager.queryHealthData, adjusting only the queried type and sort order;
     * start, end, mac and limit pass through unchanged.
     */
    private suspend fun requestDaoHealthData(
        type: Int, start: Long, end: Long,
        mac: String, isDesc: Boolean, limit: Int
    ): MutableList<HealthEntity> {
        // Maps derived types onto the type the rows are stored under. Breathe and its limits read
        // heart rows, MET reads step rows, and each low or high variant reads its base type. This
        // matches dealOssDownloadMessage, which stores MET as step and breathe as heart.
        var qType = when (type) {
            HealthData.DATA_TYPE_BREATHE -> HealthData.DATA_TYPE_HEART
            HealthData.DATA_TYPE_MET -> HealthData.DATA_TYPE_STEP
            HealthData.DATA_TYPE_BP_HIGH -> HealthData.DATA_TYPE_BP
            HealthData.DATA_TYPE_BO_LOW -> HealthData.DATA_TYPE_BO
            HealthData.DATA_TYPE_BS_LOW, HealthData.DATA_TYPE_BS_HIGH -> HealthData.DATA_TYPE_BS
            HealthData.DATA_TYPE_PRESSURE_HIGH -> HealthData.DATA_TYPE_PRESSURE
            HealthData.DATA_TYPE_TEMPERATURE_LOW, HealthData.DATA_TYPE_TEMPERATURE_HIGH -> HealthData.DATA_TYPE_TEMPERATURE
            HealthData.DATA_TYPE_BREATHE_LOW, HealthData.DATA_TYPE_BREATHE_HIGH -> HealthData.DATA_TYPE_HEART
            HealthData.DATA_TYPE_WEIGHT_LOW, HealthData.DATA_TYPE_WEIGHT_HIGH -> HealthData.DATA_TYPE_WEIGHT
            else -> type
        }

        // Sleep is always read ascending, whatever isDesc says. isDesc still reaches
        // SleepHandler.handlerSleepGroupData through dealOrganizeHealthData.
        var qIsDesc = isDesc
        if (type == HealthData.DATA_TYPE_SLEEP) {
            qIsDesc = false
        }

        return HealthDataDaoManager.queryHealthData(
            qType,
            start,
            end,
            mac,
            qIsDesc,
            limit
        )
    }

    /**
     * Calls the endpoint for config.type with the range and bucket. On success it casts the
     * payload to that endpoint's statistics class and converts it with WakeDownloadHandler into
     * one HealthData. At most one element is added, and a failed response or an unlisted type
     * returns an empty list. The as casts throw if the payload is not of the expected class.
     */
    private suspend fun startServerDownload(
        config: HealthConfig,
        requestDayType: Int
    ): MutableList<HealthData> {
        val allData = mutableListOf<HealthData>()
        val api = RetrofitManager.getInstance().apiHealth

        when (config.type) {
            HealthData.DATA_TYPE_STEP -> {
                val data = api.getStepList(config.startTime, config.endTime, requestDayType)
                if (data.isSuccess()) {
                    val dealWakeStepData =
                        WakeDownloadHandler.dealWakeStepData(
                            config,
                            data.data as HealthStepStatistics
                        )
                    allData.add(dealWakeStepData)
                }
            }
            // Heart, oxygen, stress, immunity and breathe all share HealthCommonStatistics and
            // dealWakeCommonData; only the endpoint differs.
            HealthData.DATA_TYPE_HEART -> {
                val data = api.getHeartbeatList(config.startTime, config.endTime, requestDayType)
                if (data.isSuccess()) {
                    val dealWakeHRData =
                        WakeDownloadHandler.dealWakeCommonData(
                            config,
                            data.data as HealthCommonStatistics
                        )
                    allData.add(dealWakeHRData)
                }
            }
            HealthData.DATA_TYPE_BS -> {
                val data = api.getGlucoseList(config.startTime, config.endTime, requestDayType)
                if (data.isSuccess()) {
                    val dealWakeBloodSugar =
                        WakeDownloadHandler.dealWakeBloodSugarData(
                            config,
                            data.data as HealthBloodGlucoseStatistics
                        )
                    allData.add(dealWakeBloodSugar)
                }
            }

            HealthData.DATA_TYPE_BP -> {
                val data = api.getBlutdruckList(config.startTime, config.endTime, requestDayType)
                if (data.isSuccess()) {
                    val dealWakeBloodPressure =
                        WakeDownloadHandler.dealWakeBloodPressureData(
                            config,
                            data.data as HealthBloodPressureStatistics
                        )
                    allData.add(dealWakeBloodPressure)
                }
            }

            HealthData.DATA_TYPE_BO -> {
                val data = api.getOxygenList(config.startTime, config.endTime, requestDayType)
                if (data.isSuccess()) {
                    val dealWakeOxygenData =
                        WakeDownloadHandler.dealWakeCommonData(
                            config,
                            data.data as HealthCommonStatistics
                        )
                    allData.add(dealWakeOxygenData)
                }
            }

            // Temperature uses the float variant of the common statistics and its own converter.
            HealthData.DATA_TYPE_TEMPERATURE -> {
                val data =
                    api.getTemperatureList(config.startTime, config.endTime, requestDayType)
                if (data.isSuccess()) {
                    val dealWakeTemperatureData =
                        WakeDownloadHandler.dealWakeCommonFloatData(
                            config,
                            data.data as HealthCommonFloatStatistics
                        )
                    allData.add(dealWakeTemperatureData)
                }
            }

            HealthData.DATA_TYPE_PRESSURE -> {
                val data = api.getStressList(config.startTime, config.endTime, requestDayType)
                if (data.isSuccess()) {
                    val dealWakeFatigueData =
                        WakeDownloadHandler.dealWakeCommonData(
                            config,
                            data.data as HealthCommonStatistics
                        )
                    allData.add(dealWakeFatigueData)
                }
            }

            HealthData.DATA_TYPE_IMMUNITY -> {
                val data = api.getImmunityList(config.startTime, config.endTime, requestDayType)
                if (data.isSuccess()) {
                    val immunityData =
                        WakeDownloadHandler.dealWakeCommonData(
                            config,
                            data.data as HealthCommonStatistics
                        )
                    allData.add(immunityData)
                }
            }

            HealthData.DATA_TYPE_SLEEP -> {
                val data = api.getSleepList(config.startTime, config.endTime, requestDayType)
                if (data.isSuccess()) {
                    val dealWakeSleepData =
                        WakeDownloadHandler.dealWakeSleepData(
                            config,
                            data.data as HealthSleepStatistics
                        )
                    allData.add(dealWakeSleepData)
                }
            }

            HealthData.DATA_TYPE_BREATHE -> {
                val data = api.getBreatheList(config.startTime, config.endTime, requestDayType)
                if (data.isSuccess()) {
                    val dealWakeBreatheData =
                        WakeDownloadHandler.dealWakeCommonData(
                            config,
                            data.data as HealthCommonStatistics
                        )
                    allData.add(dealWakeBreatheData)
                }
            }

            HealthData.DATA_TYPE_ACTIVE_TIME -> {
                val data =
                    api.getActiveStrengthList(config.startTime, config.endTime, requestDayType)
                if (data.isSuccess()) {
                    val dealWakeActiveStrengthData =
                        WakeDownloadHandler.dealWakeActiveStrengthData(
                            config,
                            data.data as ActiveStrengthStatistics
                        )
                    allData.add(dealWakeActiveStrengthData)
                }
            }

            HealthData.DATA_TYPE_ACTIVE_STRENGTH -> {
                val data = api.getActiveTimeList(config.startTime, config.endTime, requestDayType)
                if (data.isSuccess()) {
                    val dealWakeActiveTime =
                        WakeDownloadHandler.dealWakeActiveTimeData(
                            config,
                            data.data as ActiveTimeStatistics
                        )
                    allData.add(dealWakeActiveTime)
                }
            }
            HealthData.DATA_TYPE_ACTIVE_HEAT -> {
                val data =
                    api.getActiveHeatList(config.startTime, config.endTime, requestDayType)
                if (data.isSuccess()) {
                    val dealWakeActiveHeatData =
                        WakeDownloadHandler.dealWakeActiveHeatData(
                            config,
                            data.data as ActiveHeatStatistics
                        )
                    allData.add(dealWakeActiveHeatData)
                }
            }
            HealthData.DATA_TYPE_WEIGHT -> {
                val data = api.getWeightList(config.startTime, config.endTime, requestDayType)
                if (data.isSuccess()) {
                    allData.add(
                        WakeDownloadHandler.dealWakeWeightData(
                            config,
                            data.data as HealthWeightStatistics
                        )
                    )
                }
            }
            // dealWakeMetData may return null. This is the one branch where a successful response
            // can still add nothing.
            HealthData.DATA_TYPE_MET -> {
                val data = api.getMetList(config.startTime, config.endTime, requestDayType)
                if (data.isSuccess()) {
                    val dealWakeMetData =
                        WakeDownloadHandler.dealWakeMetData(
                            config,
                            data.data as HealthMetStatistics
                        )
                    if (dealWakeMetData != null) {
                        allData.add(dealWakeMetData)
                    }
                }
            }
            else -> {

            }
        }
        return allData
    }

    /**
     * 解析处理 OSS 数据
     */
    private fun dealOssDownloadMessage(
        uid: Int,
        ossStr: String,
        dataType: Int,
    ): MutableList<HealthEntity> {
        // Each branch parses the file as a JSON array of one bean class, skips records missing
        // their main value, and builds a value JSON plus an extra JSON for each record. Everything
        // sits in one try, so a Gson failure yields an empty list and a later failure returns the
        // rows built so far.
        val healthData = mutableListOf<HealthEntity>()
        try {
            // Types without a branch here, such as the active types or BP_HIGH, produce no rows.
            when (dataType) {
                HealthData.DATA_TYPE_STEP,
                HealthData.DATA_TYPE_MET -> {
                    var stepList: ArrayList<HealthOssUploadBean.Step> = arrayListOf()
                    if (!TextUtils.isEmpty(ossStr)) {
                        stepList.addAll(
                            Gson().fromJson(
                                ossStr,
                                object : TypeToken<ArrayList<HealthOssUploadBean.Step>>() {

                                }.type
                            )
                        )
                    }
                    if (stepList.isNotEmpty()) {
                        for (step in stepList) {
                            // Records without a total step count are dropped. Every other numeric
                            // field falls back to 0 when absent, and kacl is passed through toInt
                            // before storing.
                            if (null != step.stepAll) {
                                val stepAll: Int = step.stepAll!!

                                val jsonObject = JSONObject()
                                jsonObject.put("value_step_total", stepAll)
                                jsonObject.put(
                                    "value_step_shallow",
                                    step.step ?: 0
                                )
                                jsonObject.put(
                                    "value_step_kcal",
                                    step.kacl?.toInt() ?: 0
                                )
                                jsonObject.put(
                                    "value_run_strength",
                                    step.runStrength ?: 0
                                )
                                jsonObject.put(
                                    "value_walk_strength",
                                    step.walkStrength ?: 0
                                )
                                jsonObject.put(
                                    "value_cycle_strength",
                                    step.cycleStrength ?: 0
                                )
                                jsonObject.put(
                                    "value_train_strength",
                                    step.trainStrength ?: 0
                                )
                                jsonObject.put(
                                    "value_total_strength",
                                    step.totalStrength ?: 0
                                )

                                jsonObject.put(
                                    "value_run_kcal",
                                    step.runKcal ?: 0
                                )
                                jsonObject.put(
                                    "value_walk_kcal",
                                    step.walkKcal ?: 0
                                )
                                jsonObject.put(
                                    "value_cycle_kcal",
                                    step.cycleKcal ?: 0
                                )
                                jsonObject.put(
                                    "value_train_kcal",
                                    step.trainKcal ?: 0
                                )
                                jsonObject.put(
                                    "value_total_kcal",
                                    step.totalKcal ?: 0
                                )

                                jsonObject.put(
                                    "value_is_activity_finish",
                                    step.isActivityFinish ?: 0
                                )

                                // The device name goes into the extra JSON. The seven-argument
                                // overload overwrites it with Phone when step.type is 1.
                                val otherObject = JSONObject()
                                if (null != step.name) {
                                    otherObject.put("device_name",step.name!!)
                                }
                                // Stored as DATA_TYPE_STEP even when dataType is MET, which is why
                                // requestDaoHealthData reads MET through step rows.
                                combinationHealthEntity(
                                    step, step.type, uid, HealthData.DATA_TYPE_STEP, jsonObject, otherObject, healthData
                                )
                            }
                        }
                    }
                }

                HealthData.DATA_TYPE_HEART,
                HealthData.DATA_TYPE_BREATHE -> {
                    var hrList: ArrayList<HealthOssUploadBean.Heart> = arrayListOf()
                    if (!TextUtils.isEmpty(ossStr)) {
                        hrList.addAll(
                            Gson().fromJson(
                                ossStr,
                                object : TypeToken<ArrayList<HealthOssUploadBean.Heart>>() {

                                }.type
                            )
                        )
                    }
                    if (hrList.isNotEmpty()) {
                        for (heart in hrList) {
                            val jsonObject = JSONObject()
                            val otherObject = JSONObject()
                            // For breathe files the heart field is converted with
                            // HealthUtils.getBreathe. The record is kept only if the resulting
                            // value is above 0, so a missing heart value, which defaults to 0, is
                            // always dropped.
                            var value = heart.heart ?: 0
                            if (dataType == HealthData.DATA_TYPE_BREATHE && null != heart.heart) {
                                value = HealthUtils.getBreathe(value)
                            }

                            if (value > 0) {
                                if (null != heart.sendWarning) {
                                    // sendWarning goes only into the extra JSON and only when
                                    // present.
                                    otherObject.put("other_value_send_warning", heart.sendWarning!!)
                                }
                                jsonObject.put("value", value)
                                // Heart and breathe records are both stored under DATA_TYPE_HEART,
                                // the type requestDaoHealthData queries for breathe.
                                combinationHealthEntity(
                                    heart, uid, HealthData.DATA_TYPE_HEART, jsonObject, otherObject, healthData
                                )
                            }
                        }
                    }
                }

                HealthData.DATA_TYPE_BP -> {
                    var bloodPressure: ArrayList<HealthOssUploadBean.BloodPressure> = arrayListOf()
                    if (!TextUtils.isEmpty(ossStr)) {
                        bloodPressure.addAll(
                            Gson().fromJson(
                                ossStr,
                                object : TypeToken<ArrayList<HealthOssUploadBean.BloodPressure>>() {

                                }.type
                            )
                        )
                    }
                    if (bloodPressure.isNotEmpty()) {
                        for (bp in bloodPressure) {
                            // Both pressures must be present to keep a record; a missing pulse is
                            // stored as 0.
                            if (null != bp.diastolicPressure && null != bp.systolicPressure) {
                                val jsonObject = JSONObject()

                                jsonObject.put(
                                    "value_diastolic",
                                    bp.diastolicPressure ?: 0
                                )
                                jsonObject.put(
                                    "value_systolic",
                                    bp.systolicPressure ?: 0
                                )
                                jsonObject.put("value_pulse", bp.pulse ?: 0)

                                combinationHealthEntity(
                                    bp, uid, dataType, jsonObject, JSONObject(), healthData
                                )
                            }
                        }
                    }
                }

                HealthData.DATA_TYPE_PRESSURE -> {
                    var fatigue: ArrayList<HealthOssUploadBean.Fatigue> = arrayListOf()
                    if (!TextUtils.isEmpty(ossStr)) {
                        fatigue.addAll(
                            Gson().fromJson(
                                ossStr,
                                object : TypeToken<ArrayList<HealthOssUploadBean.Fatigue>>() {

                                }.type
                            )
                        )
                    }
                    if (fatigue.isNotEmpty()) {
                        for (fat in fatigue) {
                            // Records without a fatigue value are skipped, and the extra JSON
                            // stays empty.
                            if (null != fat.fatigue) {
                                val jsonObject = JSONObject()
                                jsonObject.put("value", fat.fatigue!!)

                                combinationHealthEntity(
                                    fat, uid, dataType, jsonObject, JSONObject(), healthData
                                )
                            }
                        }
                    }
                }

                HealthData.DATA_TYPE_BS -> {
                    var bloodSugar: ArrayList<HealthOssUploadBean.BloodGlucose> = arrayListOf()
                    if (!TextUtils.isEmpty(ossStr)) {
                        bloodSugar.addAll(
                            Gson().fromJson(
                                ossStr,
                                object : TypeToken<ArrayList<HealthOssUploadBean.BloodGlucose>>() {

                                }.type
                            )
                        )
                    }
                    if (bloodSugar.isNotEmpty()) {
                        for (bs in bloodSugar) {
                            // Blood sugar records need a value; it is stored as given under the
                            // single value key.
                            if (null != bs.bloodSugar) {
                                val jsonObject = JSONObject()

                                jsonObject.put("value", bs.bloodSugar!!)

                                combinationHealthEntity(
                                    bs, uid, dataType, jsonObject, JSONObject(), healthData
                                )
                            }
                        }
                    }
                }

                HealthData.DATA_TYPE_BO -> {
                    var bloodOxygen: ArrayList<HealthOssUploadBean.BloodOxygen> = arrayListOf()
                    if (!TextUtils.isEmpty(ossStr)) {
                        bloodOxygen.addAll(
                            Gson().fromJson(
                                ossStr,
                                object : TypeToken<ArrayList<HealthOssUploadBean.BloodOxygen>>() {

                                }.type
                            )
                        )
                    }
                    if (bloodOxygen.isNotEmpty()) {
                        // Only readings of 60 or more are kept. Nulls are filtered here too, so
                        // the inner null check never skips a record.
                        val sortList = bloodOxygen.filter { it.bloodOxygen != null && it.bloodOxygen!! >= 60 }

                        for (bo in sortList) {
                            if (null != bo.bloodOxygen) {
                                val jsonObject = JSONObject()

                                jsonObject.put("value", bo.bloodOxygen!!)

                                combinationHealthEntity(
                                    bo, uid, dataType, jsonObject, JSONObject(), healthData
                                )
                            }
                        }
                    }
                }

                HealthData.DATA_TYPE_TEMPERATURE -> {
                    var temperature: ArrayList<HealthOssUploadBean.Temperature> = arrayListOf()
                    if (!TextUtils.isEmpty(ossStr)) {
                        temperature.addAll(
                            Gson().fromJson(
                                ossStr,
                                object : TypeToken<ArrayList<HealthOssUploadBean.Temperature>>() {

                                }.type
                            )
                        )
                    }
                    if (temperature.isNotEmpty()) {
                        for (temp in temperature) {
                            // Temperature records without a value are skipped; the value is stored
                            // as given.
                            if (null != temp.temperature) {
                                val jsonObject = JSONObject()

                                jsonObject.put("value", temp.temperature!!)

                                combinationHealthEntity(
                                    temp, uid, dataType, jsonObject, JSONObject(), healthData
                                )
                            }
                        }
                    }
                }

                HealthData.DATA_TYPE_IMMUNITY -> {
                    var immunity: ArrayList<HealthOssUploadBean.Immunity> = arrayListOf()
                    if (!TextUtils.isEmpty(ossStr)) {
                        immunity.addAll(
                            Gson().fromJson(
                                ossStr,
                                object : TypeToken<ArrayList<HealthOssUploadBean.Immunity>>() {

                                }.type
                            )
                        )
                    }
                    if (immunity.isNotEmpty()) {
                        for (imm in immunity) {
                            // Immunity records without a value are skipped, with no range filter
                            // applied.
                            if (null != imm.immunity) {
                                val jsonObject = JSONObject()

                                jsonObject.put("value", imm.immunity!!)

                                combinationHealthEntity(
                                    imm, uid, dataType, jsonObject, JSONObject(), healthData
                                )
                            }
                        }
                    }
                }

                HealthData.DATA_TYPE_SLEEP -> {
                    var sleep: ArrayList<HealthOssUploadBean.Sleep> = arrayListOf()
                    if (!TextUtils.isEmpty(ossStr)) {
                        sleep.addAll(
                            Gson().fromJson(
                                ossStr,
                                object : TypeToken<ArrayList<HealthOssUploadBean.Sleep>>() {

                                }.type
                            )
                        )
                    }
                    if (sleep.isNotEmpty()) {
                        for (slp in sleep) {
                            val jsonObject = JSONObject()
                            // Sleep records need a duration. The sleep type defaults to 0, and the
                            // device name, if present, goes into the extra JSON.
                            if (null != slp.duration) {
                                jsonObject.put(
                                    "value_sleep_type",
                                    slp.dataType ?: 0
                                )
                                jsonObject.put("value_duration", slp.duration!!)
                                val otherObject = JSONObject()
                                if (null != slp.name) {
                                    otherObject.put("device_name",slp.name!!)
                                }

                                combinationHealthEntity(
                                    slp, uid, dataType, jsonObject, otherObject, healthData
                                )
                            }
                        }
                    }
                }

                HealthData.DATA_TYPE_WEIGHT -> {
                    var weightData: ArrayList<HealthOssUploadBean.Weight> = arrayListOf()
                    if (!TextUtils.isEmpty(ossStr)) {
                        weightData.addAll(
                            Gson().fromJson(
                                ossStr,
                                object : TypeToken<ArrayList<HealthOssUploadBean.Weight>>() {

                                }.type
                            )
                        )
                    }
                    if (weightData.isNotEmpty()) {
                        for (w in weightData) {
                            // Weight records without a value are skipped, and the value is stored
                            // unchanged.
                            if (null != w.weight) {
                                val jsonObject = JSONObject()

                                jsonObject.put("value", w.weight!!)

                                combinationHealthEntity(
                                    w, uid, dataType, jsonObject, JSONObject(), healthData
                                )
                            }
                        }
                    }
                }
                HealthData.DATA_TYPE_HEART_LOW,
                HealthData.DATA_TYPE_HEART_HIGH -> {
                    var heartWarning: ArrayList<HealthOssUploadBean.HeartWarning> = arrayListOf()
                    if (!TextUtils.isEmpty(ossStr)) {
                        heartWarning.addAll(
                            Gson().fromJson(
                                ossStr,
                                object : TypeToken<ArrayList<HealthOssUploadBean.HeartWarning>>() {

                                }.type
                            )
                        )
                    }
                    if (heartWarning.isNotEmpty()) {
                        for (heart in heartWarning) {
                            val jsonObject = JSONObject()
                            val otherObject = JSONObject()
                            var value = heart.heart ?: 0
                            // Warning records keep their own low or high dataType, are kept only
                            // with a value above 0, and get an empty extra JSON.
                            if (value > 0) {
                                jsonObject.put("value", value)
                                combinationHealthEntity(
                                    heart, uid, dataType, jsonObject, otherObject, healthData
                                )
                            }
                        }
                    }
                }
                else -> {

                }
            }
        } catch (e: Exception) {
            // Swallows any parse or JSON failure after logging, leaving healthData with the rows
            // added so far.
            e.printStackTrace()
        }
        return healthData
    }

    /**
     * Builds one HealthEntity from an OSS record and appends it to healthDataList. The entity's
     * uid comes from the caller, and its insert time is the current time in seconds.
     */
    private fun combinationHealthEntity(
        base: HealthOssUploadBean.OssHealBaseBean,
        uid: Int,
        dataType: Int,
        json: JSONObject,
        otherJson: JSONObject,
        healthDataList: MutableList<HealthEntity>
    ) {
        // A null mac becomes an empty string, and a lowercase phone mac is rewritten as Phone.
        var mac = base.mac?:""
        if (mac == "phone") {
            mac = "Phone"
        }
        var misDefaultValue = 1
        var timestamp = base.timestamp
        // Values above 10000000000 are divided by 1000 to get seconds. For example, 12000000000
        // becomes 12000000, while smaller values are kept as they are.
        if (timestamp > 10000000000) {
            timestamp /= 1000
        }
        // isUpload equal to 1 stores 3 in that slot; null or any other value stores 1.
        var upload = base.isUpload
        if (null != upload) {
            if (upload == 1) {
                misDefaultValue = 3
            }
        }
        var insertTime = System.currentTimeMillis()/1000
        healthDataList.add(
            HealthEntity(
                 0,
               timestamp,
                uid,
                mac,
                dataType,
                json,
                otherJson,
                misDefaultValue,
                insertTime
            )
        )
    }
    /**
     * base，type，uid，数据类型，数据对象，冗余数据JSON，数据集合
     */
    @Throws(JSONException::class)
    private fun combinationHealthEntity(
        base: HealthOssUploadBean.OssHealBaseBean,
        type: Int?,
        uid: Int,
        dataType: Int,
        json: JSONObject,
        otherJson: JSONObject,
        healthDataList: MutableList<HealthEntity>
    ) {
        // Unlike the other overload, a lowercase phone mac is not rewritten here. Instead, a type
        // of 1 forces both the mac and device_name to Phone, replacing any name the caller already
        // put into otherJson.
        var mac = base.mac?:""
        if (null != type) {
            if (type == 1) {
                otherJson.put("device_name","Phone")
                mac = "Phone"
            }
        }
        // Same upload rule as the other overload: 1 becomes 3, anything else stays 1.
        var misDefaultValue = 1
        var upload = base.isUpload
        if (null != upload) {
            if (upload == 1) {
                misDefaultValue = 3
            }
        }
        // Same millisecond check as the other overload, so both paths store timestamps on one
        // scale.
        var timestamp = base.timestamp
        if (timestamp > 10000000000L) {
            timestamp /= 1000
        }
        var insertTime = System.currentTimeMillis()/1000
        healthDataList.add(
            HealthEntity(
                0,
                timestamp,
                uid,
                mac,
                dataType,
                json,
                otherJson,
                misDefaultValue,
                insertTime
            )
        )
    }

}
