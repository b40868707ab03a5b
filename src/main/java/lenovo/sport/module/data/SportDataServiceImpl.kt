/*
 * Stores and reads sport records for the sport data service through a local DAO, and converts
 * between in-memory `SportData` and stored `SportEntity` rows. `convert` and `entityToData` are
 * inverse mappings: each list of samples is flattened into a `JSONArray` column and parsed back.
 * `save`, `replace`, `delete` and the OSS import all match records by uid, mac, type and start
 * time. The query methods first copy the current user's uid from `UserDao` into the shared `mUid`.
 * `queryByData` can also pull records from OSS paths, caching each downloaded file in the app
 * cache before parsing it and merging it with local rows.
 */
package lenovo.sport.module.data

import android.content.Context
import android.text.TextUtils

import com.blankj.utilcode.util.CollectionUtils
import com.google.gson.Gson

import java.io.File

import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.entity.sport.SportUploadRecordResponse
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.AppPath
import lenovo.sport.common.utils.FileUtils
import lenovo.sport.commponent.module.data.SportConfig
import lenovo.sport.commponent.module.data.SportData
import lenovo.sport.commponent.module.data.service.SportDataService
import lenovo.sport.commponent.module.sport.LocationEntity
import lenovo.sport.commponent.module.sport.LocationStatisticsEntity
import lenovo.sport.commponent.module.sport.SportAltitudeEntity
import lenovo.sport.commponent.module.sport.SportCourseEntity
import lenovo.sport.commponent.module.sport.SportHeartEntity
import lenovo.sport.commponent.module.sport.SportOtherEntity
import lenovo.sport.commponent.module.sport.SportPaceEntity
import lenovo.sport.commponent.module.sport.SportSpeedEntity
import lenovo.sport.commponent.module.sport.SportStepFrequencyEntity
import lenovo.sport.module.data.dao.SportDataDao
import lenovo.sport.module.data.dao.SqlHelper
import lenovo.sport.module.data.entity.SportEntity
import lenovo.sport.module.data.entity.SportOssUploadBean
import lenovo.sport.module.data.sync.OssManager
import lenovo.sport.module.data.sync.SportUploadManager
import lenovo.sport.module.data.sync.download.OssDownLoadHandler
import lenovo.sport.module.data.sync.upload.OssUploadHandler

import org.json.JSONArray
import org.json.JSONException

class SportDataServiceImpl : SportDataService {

    val TAG = "SportDataServiceImpl"

    /**
     * Shared uid used by the queries; `setUid` writes it, and every query method overwrites it
     * with the current user's uid before using it.
     */
    var mUid = 0

    /**
     * The DAO is fetched from `DatabaseManager` only on first access, so building this service
     * does not touch the database.
     */
    private val sportDao: SportDataDao by lazy {
        DatabaseManager.instance.getSportDao()
    }

    override fun init(context: Context) {
    }

    override fun setUid(uid: Int) {
        mUid = uid
    }

    /**
     * Single `Gson` instance reused by `entityToData` for the expand and course JSON columns.
     */
    val gson = Gson()

    override suspend fun save(data: SportData) {
        try {
            // An exact match on uid, mac, type and start time means this record is already stored,
            // so nothing is written.
            val mList1 = sportDao.hasData(
                data.uid,
                data.mac,
                data.type,
                data.startTime.toLong()
            )
            if (CollectionUtils.isNotEmpty(mList1)) {
                LogUtils.i(TAG, "save data is have data: $data")
                return
            }
            // Looks up rows with the same uid and start time from any device or type, which may be
            // the same workout from another source.
            val list = sportDao.hasData(
                data.uid,
                data.startTime.toLong()
            )
            val entityList = mutableListOf<SportEntity>()
            if (list.isNotEmpty()) {
                for (entity in list) {
                    val otherData = entityToData(entity)
                    //不同的数据源
                    if (otherData.otherEntity.sourceType != data.otherEntity.sourceType) {
                        // Only sourceType 1 and 2 are reconciled. If the new record is type 2, the
                        // new record itself is flagged as repeated. If it is type 1, the older row
                        // is flagged instead. For example, a stored type-2 row with repeated 0
                        // meets an incoming type-1 record: the stored row gets repeated 1 and
                        // syncState 0 and is saved again next to the new one.
                        when (data.otherEntity.sourceType) {
                            2 -> {
                                data.otherEntity.repeated = 1
                            }
                            1 -> {
                                if (otherData.otherEntity.repeated == 0) {
                                    //需要更新
                                    otherData.otherEntity.repeated = 1
                                    // Resetting syncState marks the changed older row as needing
                                    // to be synced again.
                                    otherData.syncState = 0
                                    entityList.add(convert(otherData))
                                }
                            }
                            else -> {
                                //其他数据源的类就暂时不处理了
                            }
                        }
                    }
                }
            }
            entityList.add(convert(data))
            // Updated older rows and the new record are written in a single DAO call.
            sportDao.save(*entityList.toTypedArray())
        } catch (e: Exception) {
            LogUtils.i(TAG, "异常:" + e.message)
        }
    }

    override suspend fun replace(data: SportData) {
        try {
            val list = sportDao.hasData(
                data.uid,
                data.mac,
                data.type,
                data.startTime.toLong()
            )
            val entity = convert(data)
            // Copies the first matching row's id onto both the entity and the caller's `data`, so
            // the write targets that row. Without a match, the id already in `data` is kept.
            if (CollectionUtils.isNotEmpty(list)) {
                entity.id = list[0].id
                data.id = list[0].id
            }
            sportDao.save(entity)
        } catch (e: Exception) {
            LogUtils.i(TAG, "异常:" + e.message)
        }
    }

    override suspend fun delete(dataList: Array<out SportData>) {
        try {
            // Each record removes every row with its key. Because the catch is outside the loop,
            // an exception stops the remaining records from being processed.
            for (data in dataList) {
                val list = sportDao.hasData(
                    data.uid,
                    data.mac,
                    data.type,
                    data.startTime.toLong()
                )
                if (!list.isEmpty()) {
                    sportDao.delete(list.toTypedArray())
                }
            }
        } catch (e: Exception) {
            LogUtils.i(TAG, "异常:" + e.message)
        }
    }

    override suspend fun uploadDevice() {
        // Without a logged-in user, nothing is uploaded.
        val user = UserDao.getUser() ?: return
        SportUploadManager.execUpload(user.uid)
    }

    override suspend fun uploadSport(sportData: SportData): SportUploadRecordResponse? {
        // The record is converted to its storage form before upload, so the upload carries the
        // same JSON columns as the database.
        return SportUploadManager.uploadSingleSportData(convert(sportData))
    }

    @Throws(JSONException::class)
    override suspend fun queryByType(type: Int): List<SportData> {
        return sportDao.queryByType(type).map { entityToData(it) }
    }

    @Throws(JSONException::class)
    override suspend fun queryById(id: Int): SportData? {
        return sportDao.queryById(id)?.let { entityToData(it) }
    }

    /**
     * Counts the current user's records between the config's start and end time. Any exception
     * gives 0.
     */
    override suspend fun queryAllCount(sportConfig: SportConfig): Long {
        return try {
            val user = UserDao.getUser()
            mUid = user.uid
            sportDao.queryAllCount(
                mUid,
                sportConfig.startTime,
                sportConfig.endTime
            )
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    override suspend fun queryByData(sportConfig: SportConfig): List<SportData> {
        return try {
            val user = UserDao.getUser()
            mUid = user.uid
            // The local query comes first, so local rows sit ahead of OSS rows in `list`.
            val list = sportDao.query(SqlHelper.createQuerySql(mUid, sportConfig))
                .toMutableList()
            if (sportConfig.isQueryOss){
                //oss数据
                if (sportConfig.ossPathList.isNotEmpty()){
                    for (value in sportConfig.ossPathList) {
                        val ossList = startDownloadOss(mUid, value)
                        if (ossList.isNotEmpty()) {
                            list.addAll(ossList)
                        }
                    }
                }
            }
            // `distinctBy` keeps the first occurrence of each (mac, time, uid, type). When a local
            // row and an OSS copy share that key, the local row is kept.
            val distinctList = list.distinctBy { listOf(it.mac, it.time, it.uid, it.type) }
            // Sorting is applied after conversion, on `startTime`, which `entityToData` takes from
            // the entity's time.
            if (sportConfig.isDesc) {
                distinctList.map { entity -> entityToData(entity) }.sortedByDescending { e -> e.startTime }
            } else {
                distinctList.map { entity -> entityToData(entity) }.sortedBy { e -> e.startTime }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ArrayList()
        }
    }

    /**
     * Returns the current user's records with the given sync state, or an empty list on any
     * exception.
     */
    override suspend fun queryUnCompleteData(synState: Int): List<SportData> {
        return try {
            val user = UserDao.getUser()
            mUid = user.uid
            sportDao.queryUnCompleteData(mUid, synState).map { entityToData(it) }
        } catch (e: Exception) {
            LogUtils.e(TAG, "异常:" + e.message)
            ArrayList()
        }
    }

    /**
     * Rebuilds a `SportData` from a stored row. `convert` merges mile and non-mile paces into one
     * array, and this method splits them apart again.
     */
    @Throws(JSONException::class)
    private fun entityToData(sportResult: SportEntity): SportData {
        val result = SportData()
        result.id = sportResult.id
        result.uid = sportResult.uid
        result.mac = sportResult.mac
        result.type = sportResult.type
        result.startTime = sportResult.time
        result.setDuration(sportResult.duration.toInt())
        result.setStep(sportResult.step)
        result.setKcal(sportResult.kcal)
        result.setDistance(sportResult.distance)
        val locationList: MutableList<LocationStatisticsEntity> = ArrayList()
        // Locations are stored as an array of segments, each a nested array. Elements that are not
        // arrays, and segments that convert to an empty list, are dropped.
        val locationSize = sportResult.locations.length()
        for (i in 0 until locationSize) {
            val locationObject = sportResult.locations[i]
            if (locationObject is JSONArray) {
                val entityList = OssUploadHandler.convertList(
                    LocationEntity::class.java,
                    locationObject
                )
                if (entityList.isNotEmpty()) {
                    locationList.add(LocationStatisticsEntity(entityList))
                }
            }
        }
        result.mLocationList = locationList
        val altitudesList = OssUploadHandler.convertList(
            SportAltitudeEntity::class.java,
            sportResult.altitudes
        )
        result.altitudeList = altitudesList
        result.heartRateList = OssUploadHandler.convertList(
            SportHeartEntity::class.java,
            sportResult.heartRates
        )
        val paceList = OssUploadHandler.convertList(
            SportPaceEntity::class.java,
            sportResult.paces
        )
        // Non-mile paces go to `paceList`, deduplicated by (timeStamp, distance, duration). Two
        // identical entries become one.
        mutableListOf<SportPaceEntity>().let {
            paceList.forEach { pace ->
                if (!pace.isMile()) {
                    it.add(pace)
                }
            }
            result.paceList = it.distinctBy { pace ->
                Triple(pace.timeStamp, pace.distance, pace.duration)
            }.toMutableList()
        }

        // Mile paces are filtered the same way into `milePaceList`, so each stored pace lands in
        // exactly one of the two lists.
        mutableListOf<SportPaceEntity>().let {
            paceList.forEach { pace ->
                if (pace.isMile()) {
                    it.add(pace)
                }
            }
            result.milePaceList = it.distinctBy { pace ->
                Triple(pace.timeStamp, pace.distance, pace.duration)
            }.toMutableList()
        }

        result.stepFrequencyList = OssUploadHandler.convertList(
            SportStepFrequencyEntity::class.java,
            sportResult.stepFrequencs
        )
        result.speedList = OssUploadHandler.convertList(
            SportSpeedEntity::class.java,
            sportResult.seconds
        )
        // The expand column is turned back into a string and parsed into the source-type and
        // repeated flags read by `save`.
        val otherData = gson.fromJson(
            sportResult.expand.toString(),
            SportOtherEntity::class.java
        )
        result.otherEntity = otherData
        val courseRecord = gson.fromJson(
            sportResult.courseRecord.toString(),
            SportCourseEntity::class.java
        )
        result.courseRecord = courseRecord
        result.syncState = sportResult.syncState
        return result
    }


    /**
     * Flattens a `SportData` into a `SportEntity`, writing each sample list as a `JSONArray` of
     * its items' `toJson` output.
     */
    private fun convert(data: SportData): SportEntity {
        val altitudesArray = JSONArray()
        for (i in data.altitudeList.indices) {
            val value = data.altitudeList[i].toJson()
            altitudesArray.put(value)
        }
        val pacesArray = JSONArray()
        // Normal and mile paces share `pacesArray`. Each list is deduplicated on its own first, so
        // duplicates across the two lists are kept.
        data.paceList.distinctBy {
            Triple(it.timeStamp,it.distance,it.duration)
        }.forEach { pace ->
            pacesArray.put(pace.toJson())
        }
        data.milePaceList.distinctBy {
            Triple(it.timeStamp,it.distance,it.duration)
        }.forEach { pace ->
            pacesArray.put(pace.toJson())
        }
        val heartRatesArray = JSONArray()
        for (i in data.heartRateList.indices) {
            val value = data.heartRateList[i].toJson()
            heartRatesArray.put(value)
        }
        val locationsArray = JSONArray()
        for (i in data.mLocationList.indices) {
            val list = data.mLocationList[i].statisticsList
            // Empty location segments are not written, so they never come back as empty segments.
            if (list.isNotEmpty()) {
                val locationArray = JSONArray()
                for (i in list.indices) {
                    val locationObject = list[i].toJson()
                    locationArray.put(locationObject)
                }
                locationsArray.put(locationArray)
            }
        }
        val stepFrequencesArray = JSONArray()
        for (i in data.stepFrequencyList.indices) {
            val value = data.stepFrequencyList[i].toJson()
            stepFrequencesArray.put(value)
        }
        val secendsArray = JSONArray()
        for (i in data.speedList.indices) {
            val value = data.speedList[i].toJson()
            secendsArray.put(value)
        }
        val expand = data.otherEntity.toJson()
        val courseJson = data.courseRecord.toJson()
        val id = data.id
        val uid = data.uid
        val mac = data.mac
        val time = data.startTime
        val type = data.type
        val distance = data.distance
        val step = data.step
        // Duration is widened from Int to Long for the entity, and `entityToData` narrows it back.
        val duration = data.duration.toLong()
        val kcal = data.kcal
        val syncState = data.syncState
        // Sync timestamp is in seconds: 1700000000123 ms becomes 1700000000.
        val syncTimestamp = (System.currentTimeMillis() / 1000)
        return SportEntity(
            id,
            uid,
            mac,
            time,
            type,
            distance,
            step,
            duration,
            kcal,
            altitudesArray,
            pacesArray,
            heartRatesArray,
            locationsArray,
            stepFrequencesArray,
            secendsArray,
            courseJson,
            expand,
            syncState,
            syncTimestamp
        )
    }

    /**
     * Fetches one OSS record, using a cache file when one exists. Returns a list holding that
     * entity, or an empty list on empty content or any exception.
     */
    private suspend fun startDownloadOss(
        uid: Int,
        ossNetWorkPath: String
    ): MutableList<SportEntity> {
        val list: MutableList<SportEntity> = ArrayList()
        try {
            // Removes the `OSS_URL` prefix to get the path relative to OSS. Slashes then become
            // dashes for a flat cache file name, so "sport/2/a.json" becomes "sport-2-a.json" in
            // the app cache directory.
            val url = ossNetWorkPath.replace(OssManager.OSS_URL, "")
            val ossCacheFilePath = AppPath.getAppCache() + url.replace("/", "-")
            val ossCacheFile = File(ossCacheFilePath)
            var jsonContent: String
            // When the cache file exists, its content is used and no download happens.
            if (ossCacheFile.exists()) {
                jsonContent = FileUtils.fileToString(ossCacheFilePath)
            } else {
                jsonContent = OssManager.downloadOssFile(url)
                // Only non-empty downloads are cached, so an empty result is downloaded again next
                // time.
                if (!TextUtils.isEmpty(jsonContent)) {
                    FileUtils.saveFile(jsonContent, ossCacheFilePath, false)
                }
            }
            if (TextUtils.isEmpty(jsonContent)) {
                return list
            }
            val sportOssUploadBean = Gson().fromJson(jsonContent, SportOssUploadBean::class.java)
            // Builds the entity with the requesting uid, which is also part of the local lookup
            // key below.
            val sportEntity = OssDownLoadHandler.dealSportOssData(uid, sportOssUploadBean)
            val ossSportList = sportDao.hasData(
                uid,
                sportEntity.mac,
                sportEntity.type,
                sportEntity.time
            )
            //本地不存在时保存到数据库中
            if (CollectionUtils.isEmpty(ossSportList))
                sportDao.save(sportEntity)
            list.add(sportEntity)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return list
    }

}
