/*
 * Uploads health records that are not yet fully synced, first as daily summary objects to the
 * server and then as per-day JSON files to OSS, tracking progress in each record's syncState bit
 * flags (1 = OSS done, 2 = server done). startUpload(mac) is the entry point: it needs a stored
 * uid, runs every configured data type through sortListHealthData, then posts one snapshot of the
 * latest readings. sortListHealthData buckets pending records by day and re-reads each day from
 * the database. If no local day file exists, it first downloads the day through
 * HealthDownloadManager and saves it locally. Each day then goes either through covertServerData
 * and doAsyncServer into uploadToServer, or through dealOssUpload and doAsyncOss into uploadToOss.
 * The isUploading and hashNext fields let only one run walk the types at a time, and a call made
 * during a run causes one rerun afterwards.
 */
package lenovo.sport.module.data.sync

import android.text.TextUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.Gson
import java.io.File
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.BaseResult
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.BasicRequest
import lenovo.sport.common.storage.RainbowTargetManager
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.AppPath
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.common.utils.FileUtils
import lenovo.sport.common.utils.HealthUtils
import lenovo.sport.common.utils.NumberUtils
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.commponent.module.data.HiDataManager
import lenovo.sport.commponent.module.data.SportConfig
import lenovo.sport.module.data.entity.HealthDataCounter
import lenovo.sport.module.data.entity.HealthEntity
import lenovo.sport.module.data.entity.HealthOssUploadBean
import lenovo.sport.module.data.handler.SleepHandler
import lenovo.sport.module.data.handler.StepHandler
import lenovo.sport.module.data.sync.upload.WakeUploadHandler
import kotlin.math.roundToInt

/**
 *@desc: 主要负责将数据分组上传到OSS和服务器
 */
class HealthUpLoadManager {


    /**
     * Set while startUpload(mac, dataArray) is walking its types. A second call that sees it true
     * only sets hashNext and returns. It is reset after the loop and in the catch block, so a run
     * that throws does not block later calls.
     */
    private var isUploading: Boolean = false
    /**
     * Records that a call arrived during a run. When the run ends, the flag is cleared and
     * startUpload reruns once with the mac and dataArray of the run that just finished, not those
     * of the call that was turned away. Several turned-away calls collapse into a single rerun.
     */
    private var hashNext: Boolean = false
    private val TAG = "HealthUpLoadManager"

    /**
     * Full sync for the logged-in user. With an empty uid it only logs and uploads nothing.
     * Otherwise it uploads every type in HealthDataConstant.dataTypeMap and then sends the
     * latest-readings snapshot.
     */
    suspend fun startUpload(mac: String?) {
        val uid: String = UserDao.getUid()
        //一定用户登录的情况下，执行下一步骤
        if (TextUtils.isEmpty(uid)) {
            LogUtils.e(TAG, "上传数据用户的UID$uid")
        }else{
            startUpload(mac, *HealthDataConstant.dataTypeMap.toIntArray())
            // This still runs when the per-type call above returned at once because another run
            // was active, so the snapshot can be posted while that other run is still uploading.
            uploadLastSaveHealthDataToServer(mac)
        }
    }

    /**
     * Uploads the given types one after another. The try wraps the whole body, so an exception
     * escaping one type skips the remaining types of this run. Such exceptions are logged, not
     * rethrown.
     */
    suspend fun startUpload(mac: String?, vararg dataArray: Int) {
        try {
            LogUtils.i(TAG, "upload HealthData start")
            if (isUploading) {
                hashNext = true
                LogUtils.i(TAG, "upload HealthData isUploading")
                return
            } else {
                isUploading = true
            }
            for (dataType in dataArray) {
                //                需要上传服务器的数据源
                //            1:该数据没上传OSS
                //            2：该数据没上传服务器
                //            3:包含1和2的状态
                val uploadNeedType: Int = 3
                //睡眠数据只查询当前连接手环的
                val connectMacSleep = if (dataType == HealthData.DATA_TYPE_SLEEP) mac else null
                //需要上传的数据
                val list: MutableList<HealthEntity> = HealthDataDaoManager.queryNoUploadHealthData(
                    dataType,
                    uploadNeedType,
                    connectMacSleep
                )
                LogUtils.i(TAG, dataType.toString() + " 所需要上传的数据条目 = " + list.size)
//            先处理上传服务器(2)，再处理上传OSS(1)
                val uploadTypeArr: MutableList<Int> = arrayListOf()
                // With 2 before 1, each type's days are first summarised and posted to the server,
                // then serialised to OSS. Both passes share the same pending list, and each pass
                // re-reads every day from the database, so the OSS pass sees any records the
                // server pass downloaded.
                uploadTypeArr.add(2)
                uploadTypeArr.add(1)
                // A type with no pending record is skipped entirely, so no OSS download and no
                // server call happens for it.
                if (list.isNotEmpty())
                    sortListHealthData(mac, list, dataType, uploadTypeArr)
            }
            // Cleared before the rerun check so that the recursive call below is not itself turned
            // away by the guard.
            isUploading = false
            if (hashNext) {
                hashNext = false
                // The rerun passes through the same guard. If yet another call arrives during it,
                // hashNext is set again and a further rerun follows.
                startUpload(mac, *dataArray)
            }
        } catch (e: Exception) {
            // hashNext is left unchanged here. A call that arrived during the failed run therefore
            // triggers its rerun at the end of the next run that completes.
            isUploading = false
            LogUtils.i(TAG, "upload HealthData error :" + e.message)
        }
    }

    /**
     * Makes one pass per upload type from uploadTypeArray (2 = server, 1 = OSS). In each pass, the
     * pending records are bucketed by day. Each day holding a record that lacks the pass's bit is
     * rebuilt from the database, then either summarised for the server or serialised for OSS.
     * Server summaries from all days are collected and posted once per type at the end of the
     * pass, together with any derived summaries.
     */
    private suspend  fun sortListHealthData(
        connectMac: String?,
        list: MutableList<HealthEntity>,
        dataType: Int,
        uploadTypeArray: MutableList<Int>
    ) {
        for (uploadType in uploadTypeArray) {
            //上传状态要遍历1次
            val groups = mutableMapOf<Long, MutableList<HealthEntity>>()
            //需要上传服务器的统计数据
            val serverDataList = mutableListOf<Any>()
            //附带生成的其他类型统计数据
            val extraServerData = HashMap<Int, MutableList<Any>>()
            //上传服务器成功后需要修改状态的数据
            val serverList = mutableListOf<HealthEntity>()
            for(item in list){
                // Sleep days run from 20:00 to 20:00. A record before 20:00 belongs to its own
                // calendar day, and one at or after 20:00 belongs to the next day, so one night
                // falls into one bucket. Example: records at 22:30 on day D and 03:00 on day D+1
                // both key to the start of D+1.
                if (dataType == HealthData.DATA_TYPE_SLEEP) {
                    if (DateUtil.getHour(item.time) < 20) {
                        groups.getOrPut(DateUtil.getDayStartTime(item.time)) { mutableListOf() }.add(item)
                    } else {
                        // addDay works in milliseconds, so the day start (in seconds) is scaled up
                        // by 1000 and the result scaled back down.
                        groups.getOrPut(DateUtil.addDay(DateUtil.getDayStartTime(item.time) * 1000, 1) / 1000) { mutableListOf() }.add(item)
                    }
                } else {
                    groups.getOrPut(DateUtil.getDayStartTime(item.time)) { mutableListOf() }.add(item)
                }
            }
            // Keys are day-start timestamps in seconds. mutableMapOf keeps insertion order, so
            // days are visited in the order their first record appears in the pending list.
            groups.forEach { (currentTimeStamp, u) ->
                LogUtils.i(TAG, "分组后的睡眠数据：" + currentTimeStamp + "   " + Gson().toJson(u))
                //1:已经上传OSS 2：已经上传服务器，当天有未完成该状态的数据才处理
                val isUpload = u.any { item -> item.syncState and uploadType != uploadType }
                var startTime = 0L
                var endTime = 0L
                if (isUpload) {
                    if (dataType == HealthData.DATA_TYPE_SLEEP) {
                        // The sleep window matches the grouping above. Starting from a day-start
                        // key, it spans 14400 s (4 h) before that start to 72000 s (20 h) after
                        // it, that is, 20:00 of the previous day to 20:00 of the bucket day.
                        startTime = DateUtil.getDayStartTime(currentTimeStamp) - 14400
                        endTime = DateUtil.getDayStartTime(currentTimeStamp) + 72000
                        LogUtils.i(TAG, "分组后的睡眠数据开始时间：$startTime")
                        LogUtils.i(TAG, "分组后的睡眠数据结束时间：$endTime")
                    } else {
                        startTime = DateUtil.getDayStartTime(currentTimeStamp)
                        endTime = DateUtil.getDayEndTime(currentTimeStamp)
                    }

                    // Breathe values are read from heart records and MET from step records. The
                    // OSS folder, the download and the database query therefore use the source
                    // type, while dataType still selects the summary and the endpoint.
                    val type = when(dataType){
                        HealthData.DATA_TYPE_BREATHE -> HealthData.DATA_TYPE_HEART
                        HealthData.DATA_TYPE_MET -> HealthData.DATA_TYPE_STEP
                        else -> dataType
                    }
                    // uploadToOss writes a file at this same cache path for every day it
                    // serialises. Once a day has been through an OSS pass on this device, the
                    // download below is skipped for it.
                    val path = AppPath.getAppCache()
                        .toString() + OssManager.typeToOssFolder(type) + UserDao.getUid() + "-" + currentTimeStamp.toString() + ".json"
                    val file = File(path)
                    if (!file.exists()) {
                        LogUtils.i(TAG, "startDownload oss file Path = $path")
                        // Downloaded records are saved before the query below, so the day's
                        // summary and OSS file include them next to the local ones.
                        val apiDataList = HealthDownloadManager.startOssDownload(type, currentTimeStamp)
                        if (apiDataList.isNotEmpty()) {
                            HealthDataDaoManager.saveHealthData(*apiDataList.toTypedArray())
                        }
                    }
                    // 从数据库中查当天的全部数据
                    val allDataList = HealthDataDaoManager.queryHealthData(type, startTime, endTime, null, true, 0)
                    if (uploadType == 2) {
                        // Only records still missing bit 2 are flagged after a successful post.
                        // serverList gathers them across all days of this pass.
                        serverList.addAll(allDataList.filter { it.syncState and 2 != 2})


                        // covertServerData returns StepHandler's processed points for steps, only
                        // the connected mac's records for sleep, and a copy for other types. Both
                        // the main summary and the derived summaries below use it.
                        val list = covertServerData(dataType, connectMac, allDataList)
                        //构建每天服务器保存的数据格式
                        doAsyncServer(connectMac, currentTimeStamp, list, dataType)?.let {
                            serverDataList.add(it)
                        }
                        // A step day also yields MET, active strength, active time and active heat
                        // summaries from the same records. Each is collected under its own type
                        // and later posted without any records to flag.
                        if (dataType == HealthData.DATA_TYPE_STEP) {
                            for (extraType in arrayListOf(HealthData.DATA_TYPE_MET, HealthData.DATA_TYPE_ACTIVE_STRENGTH, HealthData.DATA_TYPE_ACTIVE_TIME, HealthData.DATA_TYPE_ACTIVE_HEAT)) {
                                doAsyncServer(connectMac, currentTimeStamp, list, extraType)?.let {
                                    extraServerData.getOrPut(extraType) { mutableListOf() }.add(it)
                                }
                            }
                            // The step rank is not collected; it goes straight to
                            // apiWake.saveStep, once per step day with a positive step sum. A
                            // failure only prints its stack trace and does not stop the pass, and
                            // no syncState depends on it.
                            val saveStep = doAsyncServer(connectMac, currentTimeStamp, list, HealthData.DATA_TYPE_STEP_RANK)
                            if (saveStep is BasicRequest.SaveStep) {
                                try {
                                    RetrofitManager.getInstance().apiWake.saveStep(saveStep)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        } else if (dataType == HealthData.DATA_TYPE_HEART) {
                            // A heart day also yields a breathing summary, computed from the same
                            // heart records.
                            doAsyncServer(connectMac, currentTimeStamp, list, HealthData.DATA_TYPE_BREATHE)?.let {
                                extraServerData.getOrPut(HealthData.DATA_TYPE_BREATHE) { mutableListOf() }.add(it)
                            }
                        }

                    } else {
// TODO: 数据在本地做了部分处理，这里的时候 会不会出现问题？？？
                        val ossList = allDataList.filter { it.syncState and 1 != 1 }
                        // The OSS file is built from all of the day's records (allDataList), but
                        // only those without bit 1 (ossList) are flagged once the file upload
                        // succeeds. For step data, dealOssUpload replaces allDataList's contents
                        // first.
                        dealOssUpload(currentTimeStamp, allDataList, dataType, ossList.toMutableList())
                    }
                }
            }
            //提交到服务器
            if (serverDataList.isNotEmpty()) {
                // Posts one request per type covering all pending days of this pass. In the OSS
                // pass serverDataList stays empty, so nothing is posted there.
                uploadToServer(dataType, serverDataList, serverList)
            }
            // Derived summaries are posted with an empty record list, so their success changes no
            // syncState. The step and heart records behind them are flagged only through the main
            // post above.
            extraServerData.forEach { (extraType, extraList) ->
                uploadToServer(extraType, extraList, mutableListOf())
            }
        }
    }

    /**
     * For step and MET, the day's records in the caller's list are replaced by StepHandler's
     * processed output before serialisation, so the OSS file holds processed points. ossDaoList is
     * passed on unchanged and holds the records that get flagged.
     */
    private fun dealOssUpload(
            currentTimeStamp: Long, allDataList: MutableList<HealthEntity>,
        dataType: Int, ossDaoList: MutableList<HealthEntity>
    ) {
        //对步数做一定步点恢复处理、重复处理
         if (dataType == HealthData.DATA_TYPE_STEP || dataType == HealthData.DATA_TYPE_MET) {
            val handlerCalculateStepData = StepHandler.handlerCalculateStepData(allDataList)
            allDataList.clear()
            allDataList.addAll(handlerCalculateStepData)
        }
        //处理每天的数据
        doAsyncOss(currentTimeStamp, allDataList, dataType, ossDaoList)
    }


    /**
     * Sleep keeps only records whose mac equals connectMac by ==; with a null connectMac, only
     * records with a null mac remain. Step gets StepHandler's processed points. Every other type
     * gets a new list holding the same entities.
     */
    private fun covertServerData(
        dataType: Int,
       connectMac: String?,
        allDataList: MutableList<HealthEntity>
    ): MutableList<HealthEntity> {
        val list = mutableListOf<HealthEntity>()
        if (dataType == HealthData.DATA_TYPE_STEP) {
            list.addAll(StepHandler.handlerCalculateStepData(allDataList))
        } else if (dataType == HealthData.DATA_TYPE_SLEEP) {
            //睡眠只保留当前连接手环的数据
            allDataList.forEach {
                if (it.mac == connectMac) {
                    list.add(it)
                }
            }
        } else {
            list.addAll(allDataList)
        }
        return list
    }

    /**
     * 每天的数据转换成OSS格式并上传
     */
    private fun doAsyncOss(
        startTime: Long,
        dataList: MutableList<HealthEntity>,
        dataType: Int,
        ossDaoList: MutableList<HealthEntity>
    ) {
        // An empty day list only logs. Otherwise each record is wrapped in the HealthOssUploadBean
        // class for its type. Types without a branch, such as MET, breathe and the active types,
        // add nothing, so no file is written or uploaded for them.
        if (dataList.isEmpty()) {
            LogUtils.e(TAG, "OSS:" + dataType + " 没有需要上传的数据")
        } else {
            LogUtils.i(TAG, "OSS:" + dataType + " data = " + dataList)
            val uploadList: MutableList<Any> = java.util.ArrayList<Any>()
            // An exception while wrapping stops the loop but is only printed. The beans built
            // before it are still uploaded, so the file can hold part of the day.
            try {
                for (i in dataList.indices) {
                    when (dataType) {
                        HealthData.DATA_TYPE_STEP -> {
                            val step = dataList[i]
                            uploadList.add(HealthOssUploadBean.Step(step))
                        }
                        HealthData.DATA_TYPE_HEART -> {
                            val heart = dataList[i]
                            uploadList.add(HealthOssUploadBean.Heart(heart))
                        }
                        HealthData.DATA_TYPE_BP -> {
                            val bloodPressure = dataList[i]
                            uploadList.add(HealthOssUploadBean.BloodPressure(bloodPressure))
                        }
                        HealthData.DATA_TYPE_BO -> {
                            val bloodOxygen = dataList[i]
                            uploadList.add(HealthOssUploadBean.BloodOxygen(bloodOxygen))
                        }
                        HealthData.DATA_TYPE_BS -> {
                            val bloodGlucose = dataList[i]
                            uploadList.add(HealthOssUploadBean.BloodGlucose(bloodGlucose))
                        }
                        HealthData.DATA_TYPE_SLEEP -> {
                            val sleep = dataList[i]
                            uploadList.add(HealthOssUploadBean.Sleep(sleep))
                        }
                        HealthData.DATA_TYPE_PRESSURE -> {
                            val stress = dataList[i]
                            uploadList.add(HealthOssUploadBean.Fatigue(stress))
                        }
                        HealthData.DATA_TYPE_TEMPERATURE -> {
                            val temperature = dataList[i]
                            uploadList.add(HealthOssUploadBean.Temperature(temperature))
                        }
                        HealthData.DATA_TYPE_IMMUNITY -> {
                            val immunity = dataList[i]
                            uploadList.add(HealthOssUploadBean.Immunity(immunity))
                        }
                        HealthData.DATA_TYPE_WEIGHT -> {
                            val weight = dataList[i]
                            uploadList.add(HealthOssUploadBean.Weight(weight))
                        }
                        // Low and high heart-rate warnings share one bean class. Their OSS folder
                        // still comes from dataType in uploadToOss.
                        HealthData.DATA_TYPE_HEART_LOW,
                        HealthData.DATA_TYPE_HEART_HIGH -> {
                            val warning = dataList[i]
                            uploadList.add(HealthOssUploadBean.HeartWarning(warning))
                        }
                        else -> {}
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // startTime, the day-start key, becomes the putTime that names both the local file and
            // the OSS object.
            if (uploadList.size > 0) {
                //上传到OSS
                uploadToOss(dataType, uploadList, startTime, ossDaoList)
            }
        }
    }


    /**
     * Builds one daily summary object for dataType, or returns null when there is nothing to
     * report. Before summarising, it posts the day's abnormal records for that type; a failure
     * there is only logged. Most branches take timestamp from the first record and dateTime as the
     * yyyyMMdd number of startTime. Every branch indexes dataList[0], which the empty check above
     * makes valid.
     */
    private suspend fun doAsyncServer(
        mac: String?,
        startTime: Long,
        originalDataList: MutableList<HealthEntity>,
        dataType: Int
    ): Any? {
        return if (originalDataList.isEmpty()) {
            LogUtils.e(TAG, "Server:" + dataType + " 没有需要上传的数据")
            null
        } else {
            LogUtils.e(TAG, "Server:" + dataType + " 有数据需要上传")
            var uploadError: Exception? = null
            try {
                // The call uses the summary type, so a step day makes one such call for each
                // derived type that sortListHealthData requests as well.
                uploadUnusuallyToServer(dataType, originalDataList)
            } catch (e: Exception) {
                uploadError = e
            }
            if (uploadError != null) LogUtils.e(TAG, "异常数据上传 - $uploadError")
            var healthCommon: Any?
            val dataList = originalDataList
            when (dataType) {
                HealthData.DATA_TYPE_STEP, HealthData.DATA_TYPE_MET -> {
                    var allStep = 0
                    // Records are grouped by hour of day, and only the largest step value per hour
                    // counts; the hourly maxima are then added. Example: hour 8 has 120 and 340
                    // and hour 9 has 200, so allStep = 340 + 200 = 540.
                    val dataGroupBy = dataList.groupBy {
                        DateUtil.getHour(it.time)
                    }
                    for (item in dataGroupBy) {
                        var step = 0
                        item.value.forEach {
                            val value = HealthDataDaoManager.getValue(it, "value_step_shallow")
                            if (step < value) {
                                step = value
                            }
                        }
                        allStep += step
                    }
                    // A day whose hourly maxima sum to 0 yields null and is neither posted nor
                    // counted.
                    healthCommon = if (allStep > 0) {
                        if (dataType == HealthData.DATA_TYPE_STEP) {
                            val dayStartTime: Long = DateUtil.getDayStartTime(startTime)
                            val dayEndTime: Long = DateUtil.getDayEndTime(startTime)
                            val sportCount = HiDataManager.queryAllSportCount(
                                SportConfig.Builder(
                                    emptyList<Int>(),
                                    dayStartTime,
                                    dayEndTime
                                ).build()
                            )
                            val timestamp: Long = dataList[0].time
                            val dateTime =
                                DateUtil.toString(startTime * 1000, "yyyyMMdd")
                                    .toLong()
                            val distance = HealthUtils.getMoveDistance(allStep)
                            val kcal = HealthUtils.getKcal(allStep).roundToInt()
                            //目标完成进度，最大100
                            val rate = allStep * 1f / UserDao.getUser().goalNum
                            val percent = if (rate * 100 > 100f) 100 else (rate * 100).toInt()
                            HealthDataCounter.Step(
                                timestamp,
                                dateTime,
                                distance.toDouble(),
                                kcal,
                                allStep,
                                percent,
                                sportCount.toInt()
                            )
                        } else {
                            val timestamp: Long = dataList[0].time
                            val dateTime =
                                DateUtil.toString(startTime * 1000, "yyyyMMdd")
                                    .toLong()
                            // Example: 9334 steps gives 9334 / 93.34 = 100, truncated toward zero
                            // by toInt.
                            val met = (allStep / 93.34f).toInt()
                            HealthDataCounter.Met(timestamp, dateTime, met, 0)
                        }
                    } else {
                        null
                    }
                }
                // These types share one shape: the day's average, maximum, minimum and first
                // value, plus abnormal figures from WakeUploadHandler. Breathing values go through
                // HealthUtils.getBreathe both in the list and for first.
                HealthData.DATA_TYPE_HEART, HealthData.DATA_TYPE_BO, HealthData.DATA_TYPE_PRESSURE, HealthData.DATA_TYPE_BREATHE, HealthData.DATA_TYPE_IMMUNITY -> {
                    healthCommon = dataList.map {
                        if (dataType == HealthData.DATA_TYPE_BREATHE) {
                            HealthUtils.getBreathe(HealthDataDaoManager.getValue(it))
                        } else {
                            HealthDataDaoManager.getValue(it)
                        }
                    }.run {
                        // The list is non-empty here, so the ?: 0 fallbacks are not reached.
                        // average() of the ints is a Double, and toInt truncates it: 70, 71 and 73
                        // average 71.33, which becomes 71.
                        val max = maxOrNull() ?: 0
                        val min = minOrNull() ?: 0
                        val timestamp: Long = dataList[0].time
                        val avg = average().toInt()
                        val dateTime =
                            DateUtil.toString(startTime * 1000, "yyyyMMdd").toLong()
                        val first = if (dataType == HealthData.DATA_TYPE_BREATHE) {
                            HealthUtils.getBreathe(HealthDataDaoManager.getValue(dataList[0]))
                        } else {
                            HealthDataDaoManager.getValue(dataList[0])
                        }
                        HealthDataCounter.HealthCommon(
                            timestamp,
                            avg,
                            dateTime,
                            max,
                            min,
                            first,
                            WakeUploadHandler.getOtherAbnormal(dataList, dataType),
                            WakeUploadHandler.getHeartRateDayTypeUnusualNum(1, dataType, dataList),
                            WakeUploadHandler.getHeartRateDayTypeUnusualNum(2, dataType, dataList)
                        )
                    }
                }
                // Same shape as above, using the fractional reader getValueF. The average stays
                // fractional and is narrowed to Float, and the two abnormal-count fields are
                // absent.
                HealthData.DATA_TYPE_TEMPERATURE -> {
                    healthCommon = dataList.map {
                        HealthDataDaoManager.getValueF(it)
                    }.run {
                        val timestamp: Long = dataList[0].time
                        val avg = average().toFloat()
                        val dateTime =
                            DateUtil.toString(startTime * 1000, "yyyyMMdd").toLong()
                        val max = maxOrNull() ?: 0.0
                        val min = minOrNull() ?: 0.0
                        val first = HealthDataDaoManager.getValueF(dataList[0])
                        HealthDataCounter.HealthCommonFloat(
                            timestamp,
                            avg,
                            dateTime,
                            max.toFloat(),
                            min.toFloat(),
                            first.toFloat(),
                            WakeUploadHandler.getOtherAbnormal(dataList, dataType)
                        )
                    }
                }
                // Diastolic and systolic are plain truncated averages over all records. The pulse
                // average skips records with a pulse of 0 or less. Example: pulses 70, 0 and 80
                // give 150 / 2 = 75. If no record has a pulse, avgHeartRate stays 0.
                HealthData.DATA_TYPE_BP -> {
                    val diastolics = dataList.map {
                        HealthDataDaoManager.getValue(it, "value_diastolic")
                    }
                    val systolics = dataList.map {
                        HealthDataDaoManager.getValue(it, "value_systolic")
                    }
                    var allHeartRate = 0f
                    var heartRateCount = 0
                    dataList.forEach {
                        val value = HealthDataDaoManager.getValue(it, "value_pulse")
                        if (value > 0) {
                            allHeartRate += value
                            heartRateCount += 1
                        }
                    }
                    var avgHeartRate =
                        if (heartRateCount > 0) NumberUtils.formatNumber((allHeartRate / heartRateCount).toDouble(), 0)
                            .toInt() else 0
                    var timestamp: Long = dataList[0].time
                    var diastolic = diastolics.average().toInt()
                    val diastolicFirst: Int =
                        HealthDataDaoManager.getValue(dataList[0], "value_diastolic")
                    var systolic = systolics.average().toInt()
                    var systolicFirst: Int =
                        HealthDataDaoManager.getValue(dataList[0], "value_systolic")
                    val dateTime: Long =
                        DateUtil.toString(startTime * 1000, "yyyyMMdd").toLong()
                    healthCommon = HealthDataCounter.BloodPressure(
                        timestamp,
                        diastolic,
                        systolic,
                        dateTime,
                        diastolicFirst,
                        systolicFirst,
                        WakeUploadHandler.getOtherAbnormal(dataList, dataType),
                        avgHeartRate
                    )
                }
                HealthData.DATA_TYPE_BS -> {
                    var min = Double.MAX_VALUE
                    var max = Double.MIN_VALUE
                    var sum = 0.0
                    var minTimeType = 1
                    var maxTimeType = 1
                    var unusualCount357 = 0
                    var unusualCount46 = 0
                    var unusualCount2 = 0
                    var unusualCount1 = 0
                    // A reading without a time period (value 0) counts as period 1. Abnormal
                    // readings are counted in four buckets by period: 1, 2, 3/5/7 and 4/6. A
                    // period outside 1..7 still affects min, max and the sum but no bucket. Only
                    // strictly smaller or larger values replace an extreme, so minTimeType and
                    // maxTimeType keep the period of the first reading that reached it.
                    for (item in dataList) {
                        val valueF = HealthDataDaoManager.getValueF(item)
                        var timeType = HealthDataDaoManager.getValue(item, "value_bs_time_type")
                        //没有时间段时按1处理
                        if (timeType == 0) {
                            timeType = 1
                        }
                        if (valueF < min) {
                            min = valueF
                            minTimeType = timeType
                        }
                        if (valueF > max) {
                            max = valueF
                            maxTimeType = timeType
                        }
                        sum += valueF
                        when (timeType) {
                            1 -> if (WakeUploadHandler.getGlucoseDayTypeUnusualNum(timeType, valueF)) {
                                unusualCount1++
                            }
                            2 -> if (WakeUploadHandler.getGlucoseDayTypeUnusualNum(timeType, valueF)) {
                                unusualCount2++
                            }
                            3, 5, 7 -> if (WakeUploadHandler.getGlucoseDayTypeUnusualNum(timeType, valueF)) {
                                unusualCount357++
                            }
                            4, 6 -> if (WakeUploadHandler.getGlucoseDayTypeUnusualNum(timeType, valueF)) {
                                unusualCount46++
                            }
                        }
                    }
                    val timestamp: Long = dataList[0].time
                    // dataList is non-empty here, so the divisor is at least 1.
                    val avg = (sum / dataList.size).toFloat()
                    val dateTime =
                        DateUtil.toString(startTime * 1000, "yyyyMMdd").toLong()
                    val first = HealthDataDaoManager.getValueF(dataList[0]).toFloat()
                    healthCommon = HealthDataCounter.BloodGlucose(
                        timestamp,
                        avg,
                        dateTime,
                        max.toFloat(),
                        min.toFloat(),
                        first,
                        WakeUploadHandler.getOtherAbnormal(dataList, dataType),
                        minTimeType,
                        maxTimeType,
                        unusualCount357,
                        unusualCount46,
                        unusualCount2,
                        unusualCount1
                    )
                }
                // Records are sorted by time and passed with the mac to
                // SleepHandler.handlerSleepGroupData. The durations of the returned segments are
                // summed by sleep type: 2 deep, 1 shallow, 4 rem, 3 ashammed, 17 analyzing. Any
                // other type value is ignored.
                HealthData.DATA_TYPE_SLEEP -> {
                    val list = dataList.sortedBy {
                        it.time
                    }
                    healthCommon = SleepHandler.handlerSleepGroupData(mac, list, false).run {
                        var deepSleep = 0
                        var shallowSleep = 0
                        var rem = 0
                        var ashammed = 0
                        var analyzing = 0
                        forEach {
                            val value: Int = HealthDataDaoManager.getValue(it, "value_sleep_type")
                            val aValue: Int =
                                HealthDataDaoManager.getValue(it, "value_duration")
                            LogUtils.i(TAG, "sleepType:  $value  ")
                            when (value) {
                                2 -> deepSleep += aValue
                                1 -> shallowSleep += aValue
                                4 -> rem += aValue
                                3 -> ashammed += aValue
                                17 -> {
                                    analyzing += aValue
                                }
                            }
                        }
                        // Unlike the other branches, time and dateTime come from the latest record
                        // time in dataList, not from startTime, so the night is dated by its last
                        // record.
                        var time = dataList[0].time
                        dataList.forEach {
                            if (time < it.time) {
                                time = it.time
                            }
                        }
                        LogUtils.i(TAG, "--->>> end upload sleep time: $time")
                        val dateTime =
                            DateUtil.toString(time * 1000, "yyyyMMdd").toLong()
                        // The total is deep + shallow + ashammed; rem and analyzing are excluded.
                        // Example: deep 90, shallow 200, ashammed 10 and rem 60 give a total of
                        // 300.
                        HealthDataCounter.Sleep(
                            time,
                            rem,
                            dateTime,
                            deepSleep,
                            shallowSleep,
                            deepSleep + shallowSleep + ashammed,
                            ashammed,
                            analyzing
                        )
                    }
                }
                // Only the first record's value and uid are reported; later weighings of the same
                // day do not enter the summary.
                HealthData.DATA_TYPE_WEIGHT -> {
                    val timestamp: Long = dataList[0].time
                    val dateTime =
                        DateUtil.toString(startTime * 1000, "yyyyMMdd").toLong()
                    val uid: Int = dataList[0].uid
                    val first = HealthDataDaoManager.getValueF(dataList[0])
                    healthCommon = HealthDataCounter.Weight(timestamp, dateTime, uid, first)
                }
                // Uses the same sum of hourly maxima, on value_is_activity_finish. The result is
                // expressed as a percentage of the active goal from RainbowTargetManager,
                // truncated and clamped to 0..100. Example: 45 against a goal of 60 gives 75.
                HealthData.DATA_TYPE_ACTIVE_TIME -> {
                    val dataGroupBy = dataList.groupBy {
                        DateUtil.getHour(it.time)
                    }
                    var allActiveTime = 0
                    for (item in dataGroupBy) {
                        var activeTime = 0
                        item.value.forEach {
                            val value =
                                HealthDataDaoManager.getValue(it, "value_is_activity_finish")
                            if (activeTime < value) {
                                activeTime = value
                            }
                        }
                        allActiveTime += activeTime
                    }
//                    这里是加进度
                    val rate = allActiveTime * 1f / RainbowTargetManager.getTarget().active
                    val activeTarget = (rate * 100).toInt()
                    val timestamp: Long = dataList[0].time
                    val dateTime =
                        DateUtil.toString(startTime * 1000, "yyyyMMdd").toLong()
                    val active = if (activeTarget > 100) 100 else if (activeTarget < 0) 0 else activeTarget
                    healthCommon = HealthDataCounter.ActiveTime(
                        allActiveTime,
                        timestamp,
                        dateTime,
                        active
                    )
                }
                // Each kcal category and the total are summed as hourly maxima, each field on its
                // own. Because of this, the category shares of allTotal need not add up to 100.
                HealthData.DATA_TYPE_ACTIVE_HEAT -> {
                    val dataGroupBy = dataList.groupBy {
                        DateUtil.getHour(it.time)
                    }
                    var allRun = 0
                    var allWalk = 0
                    var allRidding = 0
                    var allStrength = 0
                    var allTotal = 0
                    for (item in dataGroupBy) {
                        var run = 0
                        var walk = 0
                        var ridding = 0
                        var strength = 0
                        var total = 0
                        item.value.forEach {
                            val r =
                                HealthDataDaoManager.getValue(it, "value_run_kcal")
                            if (run < r) {
                                run = r
                            }

                            val w =
                                HealthDataDaoManager.getValue(it, "value_walk_kcal")
                            if (walk < w) {
                                walk = w
                            }

                            val t =
                                HealthDataDaoManager.getValue(it, "value_total_kcal")
                            if (total < t) {
                                total = t
                            }


                            val riddingValue =
                                HealthDataDaoManager.getValue(it, "value_cycle_kcal")
                            if (ridding < riddingValue) {
                                ridding = riddingValue
                            }

                            val strengthValue =
                                HealthDataDaoManager.getValue(it, "value_train_kcal")
                            if (strength < strengthValue) {
                                strength = strengthValue
                            }
                        }
                        allRun += run
                        allWalk += walk
                        allRidding += ridding
                        allStrength += strength
                        allTotal += total
                    }
                    // With allTotal 0, 0/0 is NaN and toInt gives 0, while a positive part over 0
                    // is Infinity, toInt gives Int.MAX_VALUE, and the clamp below makes it 100.
                    // Example: run 120 of a total of 400 gives 30.
                    val run = (allRun * 1f / allTotal * 100).toInt()
                    val walk = (allWalk * 1f / allTotal * 100).toInt()
                    val ridding = (allRidding * 1f / allTotal * 100).toInt()
                    val strength = (allStrength * 1f / allTotal * 100).toInt()
                    //                    这里是加进度
                    val rate = allTotal * 1f / RainbowTargetManager.getTarget().kcal
                    val kcalTarget = (rate * 100).toInt()
                    val timestamp: Long = dataList[0].time
                    val dateTime =
                        DateUtil.toString(startTime * 1000, "yyyyMMdd").toLong()
                    val runTarget = if (run > 100) 100 else if (run < 0) 0 else run
                    val ridingTarget = if (ridding > 100) 100 else if (ridding < 0) 0 else ridding
                    val target = if (kcalTarget > 100) 100 else if (kcalTarget < 0) 0 else kcalTarget
                    val walkTarget = if (walk > 100) 100 else if (walk < 0) 0 else walk
                    val strengthTarget = if (strength > 100) 100 else if (strength < 0) 0 else strength
                    healthCommon = HealthDataCounter.ActiveHeat(
                        timestamp,
                        dateTime,
                        ridingTarget,
                        strengthTarget,
                        target, allTotal, runTarget, walkTarget
                    )
                }
                // Mirrors the active heat branch on the strength fields. The goal is
                // RainbowTargetManager's strength target, and kcalTarget here holds that strength
                // percentage.
                HealthData.DATA_TYPE_ACTIVE_STRENGTH -> {
                    //按小时分组，取每小时最大值累加
                    var allTotal = 0
                    var allRun = 0
                    var allWalk = 0
                    var allRidding = 0
                    var allStrength = 0
                    val dataGroupBy = dataList.groupBy {
                        DateUtil.getHour(it.time)
                    }
                    for (item in dataGroupBy) {
                        var run = 0
                        var walk = 0
                        var ridding = 0
                        var strength = 0
                        var total = 0
                        item.value.forEach {
                            val r = HealthDataDaoManager.getValue(
                                it,
                                "value_run_strength"
                            )
                            if (run < r) {
                                run = r
                            }

                            val w = HealthDataDaoManager.getValue(
                                it,
                                "value_walk_strength"
                            )
                            if (walk < w) {
                                walk = w
                            }
                            val t = HealthDataDaoManager.getValue(
                                it,
                                "value_total_strength"
                            )
                            if (total < t) {
                                total = t
                            }


                            val riddingValue = HealthDataDaoManager.getValue(
                                it,
                                "value_cycle_strength"
                            )
                            if (ridding < riddingValue) {
                                ridding = riddingValue
                            }

                            val strengthValue = HealthDataDaoManager.getValue(
                                it,
                                "value_train_strength"
                            )
                            if (strength < strengthValue) {
                                strength = strengthValue
                            }
                        }
                        allRun += run
                        allWalk += walk
                        allRidding += ridding
                        allStrength += strength
                        allTotal += total
                    }
                    val run = (allRun * 1f / allTotal * 100).toInt()
                    val walk = (allWalk * 1f / allTotal * 100).toInt()
                    val ridding = (allRidding * 1f / allTotal * 100).toInt()
                    val strength = (allStrength * 1f / allTotal * 100).toInt()
                    //                    这里是加进度
                    val rate = allTotal * 1f / RainbowTargetManager.getTarget().strength
                    val kcalTarget = (rate * 100).toInt()
                    val timestamp: Long = dataList[0].time
                    val dateTime =
                        DateUtil.toString(startTime * 1000, "yyyyMMdd").toLong()
                    val runTarget = if (run > 100) 100 else if (run < 0) 0 else run
                    val ridingTarget = if (ridding > 100) 100 else if (ridding < 0) 0 else ridding
                    val target = if (kcalTarget > 100) 100 else if (kcalTarget < 0) 0 else kcalTarget
                    val walkTarget = if (walk > 100) 100 else if (walk < 0) 0 else walk
                    val strengthTarget = if (strength > 100) 100 else if (strength < 0) 0 else strength
                    healthCommon = HealthDataCounter.ActiveStrength(
                        timestamp,
                        dateTime,
                        ridingTarget,
                        strengthTarget,
                        target, allTotal, runTarget, walkTarget
                    )
                }
                // Sums steps exactly like the step branch. It returns a BasicRequest.SaveStep
                // carrying an Int uid (0 when no uid is stored) and the day as an Int yyyyMMdd,
                // which sortListHealthData posts itself.
                HealthData.DATA_TYPE_STEP_RANK -> {
                    var allStep = 0
                    val dataGroupBy = dataList.groupBy {
                        DateUtil.getHour(it.time)
                    }
                    for (item in dataGroupBy) {
                        var step = 0
                        item.value.forEach {
                            val value = HealthDataDaoManager.getValue(it, "value_step_shallow")
                            if (step < value) {
                                step = value
                            }
                        }
                        allStep += step
                    }
                    healthCommon = if (allStep > 0) {
                        val uid = if (TextUtils.isEmpty(UserDao.getUid())) 0 else UserDao.getUid().toInt()
                        val dateTime =
                            DateUtil.toString(startTime * 1000, "yyyyMMdd").toInt()
                        BasicRequest.SaveStep(uid, allStep, dateTime)
                    } else {
                        null
                    }
                }
                else -> {
                    // Any other type, including the low and high heart warnings, produces no
                    // server summary.
                    healthCommon = null
                }
            }
            // The result is typed Any?, so callers check the concrete class, as sortListHealthData
            // does for SaveStep.
            healthCommon //Any
        }
    }

    /**
     * @param putTime 上传的时间戳
     */
    private fun uploadToOss(
        dataType: Int,
        dataArray: MutableList<out Any>,
        putTime: Long, uploadSqlStateData: MutableList<HealthEntity>
    ) {
        // Writes the beans as one JSON file in the app cache, then uploads it under
        // folder/uid-putTime.json. The file is written before the upload and kept whatever the
        // result; sortListHealthData only checks that it exists. Bit 1 is set and saved only when
        // uploadOssFile reports success; otherwise the records stay without bit 1.
        if (dataArray.isNotEmpty()) {
            //1：本地创建每天的json文件：类型目录 + 用户ID-时间戳.json
            val path = AppPath.getAppCache()
                .toString() + OssManager.typeToOssFolder(dataType) + UserDao.getUid() + "-" + putTime + ".json"
            FileUtils.saveFile(Gson().toJson(dataArray), path, false)
            //2: OSS上的标记：类型目录/用户ID-时间戳.json
            val uploadOosMark =
                OssManager.typeToOssFolder(dataType) + "/" + UserDao.getUid() + "-" + putTime + ".json"
            val isUpload = OssManager.uploadOssFile(uploadOosMark, path)
            LogUtils.e(
                TAG,
                "OSS isUpload：" + dataType + " 上传" + isUpload + " " + uploadOosMark
            )
            if (isUpload) {
                uploadSqlStateData.forEach {
                    // or keeps any server bit already set, so a record at state 2 becomes 3.
                    it.syncState =
                        it.syncState.or(1)
                }
                HealthDataDaoManager.saveHealthDataSync(*uploadSqlStateData.toTypedArray())
            }
        }
    }

    /**
     * Posts one type's daily summaries to its endpoint and, on success, sets bit 2 on the records
     * that fed them. Any exception from the call is only printed and leaves result null, so no
     * state changes. Types without a branch post nothing.
     */
    private suspend fun uploadToServer(
        dataType: Int,
        dataArray: MutableList<out Any>,
        uploadSqlStateData: MutableList<HealthEntity>

    ) {
        if (dataArray.isEmpty()) {
            LogUtils.e(TAG, "Server:" + dataType + " 没有需要上传的数据")
        } else {
            LogUtils.i(TAG, "Server:" + dataType + " data = " + dataArray)
            LogUtils.i(
                TAG,
                "Server " + dataType + " 上传开始: " + TimeUtils.getNowString(
                    TimeUtils.getSafeDateFormat(
                        "yyyy-MM-dd HH:mm:ss:SSS"
                    )
                )
            )
            var result: BaseResult<*>? = null
            try {
                when (dataType) {
                    HealthData.DATA_TYPE_STEP -> {
                        result = RetrofitManager.getInstance().apiHealth.uploadStepData(dataArray)
                    }
                    HealthData.DATA_TYPE_HEART -> {
                        result = RetrofitManager.getInstance().apiHealth.uploadHeartData(dataArray)
                    }
                    HealthData.DATA_TYPE_BP -> {
                        result = RetrofitManager.getInstance().apiHealth.uploadBloodPressureData(dataArray)
                    }
                    HealthData.DATA_TYPE_BO -> {
                        result = RetrofitManager.getInstance().apiHealth.uploadBloodOxygenData(dataArray)
                    }
                    HealthData.DATA_TYPE_BS -> {
                        result = RetrofitManager.getInstance().apiHealth.uploadBloodGlucoseData(dataArray)
                    }
                    HealthData.DATA_TYPE_SLEEP -> {
                        result = RetrofitManager.getInstance().apiHealth.uploadSleepData(dataArray)
                    }
                    HealthData.DATA_TYPE_PRESSURE -> {
                        result = RetrofitManager.getInstance().apiHealth.uploadStressData(dataArray)
                    }
                    HealthData.DATA_TYPE_TEMPERATURE -> {
                        result = RetrofitManager.getInstance().apiHealth.uploadTemperatureData(dataArray)
                    }
                    HealthData.DATA_TYPE_WEIGHT -> {
                        //体重逐条上传，成功后只修改当天数据的状态
                        dataArray.forEach {
                            // result stays null in this branch, so the shared success block below
                            // is skipped. An exception on one weight skips the remaining ones,
                            // because the catch wraps the whole when.
                            val weightResult = RetrofitManager.getInstance().apiHealth.uploadWeightData(it)
                            if (weightResult.isSuccess()) {
                                LogUtils.e(TAG, "$dataType uploadServerSuccess")
                                it as HealthDataCounter.Weight
                                    // Only records that lie in the same day as this summary's
                                    // appTime are flagged. A failed day therefore stays unflagged
                                    // while other days that succeeded are saved.
                                    val dayStartTime = DateUtil.getDayStartTime(it.appTime)
                                    val dayEndTime = DateUtil.getDayEndTime(it.appTime)

                                    val dayDataList = uploadSqlStateData.filter { item ->
                                        item.time in dayStartTime..dayEndTime
                                    }
                                    dayDataList.forEach { item ->
                                        item.syncState = item.syncState.or(2)
                                    }

                                HealthDataDaoManager.saveHealthDataSync(*dayDataList.toTypedArray())

                            }
                        }
                    }
                    HealthData.DATA_TYPE_IMMUNITY -> {
                        result = RetrofitManager.getInstance().apiHealth.uploadImmunityData(dataArray)
                    }
                    HealthData.DATA_TYPE_MET -> {
                        result = RetrofitManager.getInstance().apiHealth.uploadMetData(dataArray)
                    }
                    HealthData.DATA_TYPE_BREATHE -> {
                        result = RetrofitManager.getInstance().apiHealth.uploadBreatheData(dataArray)
                    }

                    HealthData.DATA_TYPE_ACTIVE_TIME -> {
                        result = RetrofitManager.getInstance().apiHealth.uploadActiveTimeData(dataArray)
                    }

                    HealthData.DATA_TYPE_ACTIVE_STRENGTH -> {
                        result = RetrofitManager.getInstance().apiHealth.uploadActiveStrengthData(dataArray)
                    }
                    HealthData.DATA_TYPE_ACTIVE_HEAT -> {
                        result = RetrofitManager.getInstance().apiHealth.uploadActiveHeatData(dataArray)
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (result != null) {
                //服务器上传成功后，修改数据的属性
                if (result!!.isSuccess()) {
                    LogUtils.e(TAG, "$dataType uploadServerSuccess")
                    // Records behind derived summaries (breathe, MET, active strength, time and
                    // heat) are not flagged here. Their heart and step records get bit 2 only in
                    // the heart and step passes.
                    if (dataType != HealthData.DATA_TYPE_BREATHE && dataType != HealthData.DATA_TYPE_MET && dataType != HealthData.DATA_TYPE_ACTIVE_STRENGTH && dataType != HealthData.DATA_TYPE_ACTIVE_TIME && dataType != HealthData.DATA_TYPE_ACTIVE_HEAT) {
                        uploadSqlStateData.forEach {
                            it.syncState =
                                it.syncState.or(2)
                        }
                        // Saves the flagged records of all days of the pass at once.
                        HealthDataDaoManager.saveHealthDataSync(*uploadSqlStateData.toTypedArray())
                    }

                } else {
                    //TODO  如何判断 错误的原因 并告诉OSS
                    LogUtils.e(TAG, "$dataType uploadSeverFail: ${result!!.msg}")

                }
            }

        }
    }

    /**
     * Collects the day's abnormal records for the type through WakeUploadHandler and posts them
     * only when there are any. Exceptions are not caught here; doAsyncServer catches them. The
     * response is only logged, never checked.
     */
    private suspend fun uploadUnusuallyToServer(
        dataType: Int,
        dataList: MutableList<HealthEntity>
    ) {
        val healthUnusuallyData = WakeUploadHandler.getHealthUnusuallyData(dataType, dataList)
        if (healthUnusuallyData.isEmpty())
            return
        else {
            val apiHealth =
                RetrofitManager.getInstance().apiHealth
            val result2 = apiHealth.uploadUnusuallyRecord(healthUnusuallyData)
            LogUtils.i(TAG, "uploadUnusuallyToServer $result2")
        }
    }

    /**
     * Builds one RecentlyRealtime request from the latest stored readings of seven types and posts
     * it. appTime is the current time in seconds. Types with no stored record are skipped. A
     * failed post is only logged, so this method does not throw from the upload.
     */
    private suspend fun uploadLastSaveHealthDataToServer(mac: String?) {
//        最近数据包含  步数、睡眠、心率、血压、血氧、血糖、压力
        val types = arrayListOf(
            HealthData.DATA_TYPE_STEP,
            HealthData.DATA_TYPE_SLEEP,
            HealthData.DATA_TYPE_HEART,
            HealthData.DATA_TYPE_BP,
            HealthData.DATA_TYPE_BO,
            HealthData.DATA_TYPE_BS,
            HealthData.DATA_TYPE_PRESSURE
        )
        val recentlyRealtime = BasicRequest.RecentlyRealtime()
        recentlyRealtime.appTime = System.currentTimeMillis() / 1000
        for (type in types) {
//            睡眠需要按 mac 查询，其他类型不区分手环
            val thisMac = if (type == HealthData.DATA_TYPE_SLEEP) mac else ""
            // The query from 0 to now, with final argument 1, returns the records this method
            // works from. Only element 0 is used, as the anchor record for the type.
            val healthData =
                HealthDataDaoManager.queryHealthData(
                    type,
                    0,
                    System.currentTimeMillis() / 1000,
                    thisMac,
                    true, 1
                )
            if (healthData.isNotEmpty()) {
//                  步数和睡眠需要取整段数据重新组装
                val list: List<HealthEntity>
                val data = healthData[0]
                // For steps, the anchor's whole calendar day is re-read and run through
                // StepHandler, so the snapshot rests on processed points rather than on a single
                // raw record.
                if (type == HealthData.DATA_TYPE_STEP) {
                    val dayStartTime = DateUtil.getDayStartTime(data.time)
                    val dayEndTime = DateUtil.getDayEndTime(data.time)
                    val queryHealthData = HealthDataDaoManager.queryHealthData(
                        type,
                        dayStartTime,
                        dayEndTime, thisMac, true, 0
                    )
                    list = StepHandler.handlerCalculateStepData(queryHealthData)
                } else if (type == HealthData.DATA_TYPE_SLEEP) {
                    // A sleep record before noon anchors to its own day; one at or after noon
                    // anchors to the next day. The window then runs from 43200 s (12 h) before
                    // that day's start to 12 h after its end. Example: a record at 23:00 on day D
                    // anchors to D+1, and the window runs from noon of D to 12 h past the end of
                    // D+1.
                    val dayDate: Long = if (DateUtil.getHour(data.time) < 12) {
                        DateUtil.getDayStartTime(data.time)
                    } else {
                        DateUtil.addDay(DateUtil.getDayStartTime(data.time) * 1000, 1) / 1000
                    }
                    list =
                        HealthDataDaoManager.queryHealthData(
                            type, DateUtil.getDayStartTime(dayDate) - 43200,
                            DateUtil.getDayEndTime(dayDate) + 43200, thisMac, true, 0
                        )
                } else {
                    list = healthData
                }
                // Every type hands the same recentlyRealtime object to getHealthLastData, so the
                // single request below carries what each call adds to it.
                WakeUploadHandler.getHealthLastData(thisMac, recentlyRealtime, type, list)
            }
        }
        LogUtils.i(TAG, "recentlyRealtime = $recentlyRealtime")
        try {
            val result2 = RetrofitManager.getInstance()
                .apiHealth.uploadRecentlyRealtime(recentlyRealtime)
            LogUtils.i(TAG, "uploadLastSaveHealthDataToServer $result2")
        }catch (e : Exception){
            e.printStackTrace()
            LogUtils.e(TAG, "uploadLastSaveHealthDataToServer error " + e.message)
        }
    }
}
