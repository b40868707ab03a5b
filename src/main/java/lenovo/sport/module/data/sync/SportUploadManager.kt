/*
 * Uploads locally stored sport records in two stages: each record is written as a JSON file in the
 * app cache and pushed to OSS under a per-user, per-month key, then a record pointing at that OSS
 * URL is posted to the sport API. Progress is kept in syncState bits, where bit 1 marks the OSS
 * upload and bit 2 marks server acceptance, and entities are saved through sportDao so finished
 * stages can be skipped. execUpload drives the batch path: uploadBatchSportDataOss, then
 * uploadBatchSportDataServer, then uploadBatchSportDataOss(false) to rewrite and save.
 * uploadSingleSportData does both stages for one record and first stores hourly activity strength
 * for phone records. Both paths mark a device record that repeats a phone record with the same
 * start time.
 */
package lenovo.sport.module.data.sync

import com.blankj.utilcode.util.CollectionUtils
import com.google.gson.Gson
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.sport.SportUploadBatchRecord
import lenovo.sport.common.network.entity.sport.SportUploadRecordResponse
import lenovo.sport.common.network.entity.sport.SportUploadSingleRecord
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.AppPath
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.common.utils.FileUtils
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.commponent.module.data.HiDataManager
import lenovo.sport.commponent.module.health.StepHelp
import lenovo.sport.commponent.module.sport.SportOtherEntity
import lenovo.sport.commponent.module.sport.SportTypeHelp
import lenovo.sport.module.data.DatabaseManager
import lenovo.sport.module.data.dao.SportDataDao
import lenovo.sport.module.data.entity.SportEntity
import lenovo.sport.module.data.entity.SportOssUploadBean

object SportUploadManager {
    private const val TAG = "SportUploadManager"
    /**
     * Opened lazily, so DatabaseManager is first asked for the DAO when an upload first touches
     * it.
     */
    private val sportDao: SportDataDao by lazy { DatabaseManager.instance.getSportDao() }
    /**
     * Set when execUpload is called while a run is in progress; however many such calls arrive,
     * the run ends with just one extra pass.
     */
    private var hashNext: Boolean = false
    private var isUploading = false


    suspend fun execUpload(uid: Int) {
        try {
            LogUtils.i(TAG, "exec upload device SportData start")
            // A second caller returns at once instead of waiting, and the running pass picks up
            // its request through hashNext.
            if (isUploading) {
                hashNext = true
                LogUtils.i(TAG, "exec upload device SportData isUploading")
                return
            }

            isUploading = true
            // Only records whose syncState equals 64 exactly are dropped; a value such as 65 still
            // passes this filter.
            val sportDataList = sportDao.queryDeviceNoUpload(uid, 3).filter {
                it.syncState != 64
            }

            if (CollectionUtils.isEmpty(sportDataList)) {
                LogUtils.i(TAG, "exec device SportData list is empty")
                // A rerun requested while the query ran is dropped here, since this pass found
                // nothing to upload.
                hashNext = false
            } else {
                LogUtils.i(TAG, "exec device SportData list size: ${sportDataList.size}")
                uploadBatchSportDataOss(true, sportDataList)
            }
            // Cleared before the rerun check so the recursive call is not treated as overlapping.
            // If an exception escapes before this line, the catch below clears isUploading.
            isUploading = false
            if (hashNext) {
                hashNext = false
                // Each pass that ends with a pending request adds one level of recursion.
                execUpload(uid)
            }
        } catch (e: Exception) {
            // The exception ends the run without clearing hashNext, so a pending request carries
            // over to the end of the next run.
            isUploading = false
            LogUtils.i(TAG, "异常:" + e.message)
        }
    }

    /**
     * With isUpload true, records with bit 1 set skip OSS and go straight to the server stage, and
     * the others are written and uploaded, with only successful ones saved and forwarded. With
     * isUpload false, as called from the server stage's finally, every record is rewritten,
     * re-uploaded and saved whatever the OSS result, and no server call follows.
     */
    private suspend fun uploadBatchSportDataOss(isUpload: Boolean, sportEntityList: List<SportEntity>) {
        LogUtils.i(TAG, "uploadBatchSportDataOss isUpload = $isUpload ; ${sportEntityList.size}")
        //获取Entity对象，上传到Oss
        if (sportEntityList.isEmpty()) return

        val uploadServerList = arrayListOf<SportEntity>()
        try {
            for (sportData in sportEntityList) {
                //是否已上传Oss
                if (sportData.syncState and 1 == 1 && isUpload) {
                    uploadServerList.add(sportData)
                    continue
                }
                val sportOtherEntity =
                    Gson().fromJson<SportOtherEntity>(sportData.expand.toString(), SportOtherEntity::class.java)
                val sportUpload = SportOssUploadBean(sportData, sportOtherEntity)
                val mac = if (sportData.mac == "Phone") "Phone" else sportData.mac
                // The cache name and the OSS key below are both built from user id, month start,
                // start time and mac, so one record always maps to the same local file and the
                // same key.
                val fileName = AppPath.getAppCache() + "sport-" + UserDao.getUid() + "-" + DateUtil.getFirstDayOfMonth(
                    sportData.time
                ) + "-" + sportData.time + "-" + mac + ".json"
                FileUtils.saveFile(Gson().toJson(sportUpload), fileName, false)
                val filePath = "sport/${UserDao.getUid()}/${DateUtil.getFirstDayOfMonth(sportData.time)}/" +
                        sportData.time + "-" + mac + ".json"
                val ossStatus = OssManager.uploadOssFile(filePath, fileName)
                LogUtils.e(TAG, "OSS isUpload：sport 上传$ossStatus $filePath")
                //记录上传云端
                if (ossStatus) {
                    // Sets bit 1 and keeps the other bits, e.g. 2 becomes 3.
                    sportData.syncState = sportData.syncState or 1
                    uploadServerList.add(sportData)
                }

                // In the first pass a record that failed its OSS upload is not saved, so its
                // stored state is left as it was.
                if (!isUpload || ossStatus) {
                    sportDao.save(sportData)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.e(TAG, "upload oss error = " + e.message)
        }

        if (uploadServerList.isNotEmpty() && isUpload) {
            LogUtils.i(TAG, "uploadServerList size = ${uploadServerList.size}")
            uploadBatchSportDataServer(uploadServerList)
        }
    }

    /**
     * 批量上传数据到服务器
     */
    private suspend fun uploadBatchSportDataServer(sportEntityList: List<SportEntity>) {
        // Holds exactly the entities sent in the batch request; bit 2 set on them reaches the
        // database only through the save in the finally step.
        val launchCachList = arrayListOf<SportEntity>()
        try {
            //获取Entity对象，批量上传到服务器
            val uploadSportList = arrayListOf<SportUploadBatchRecord>()
            for (sportData in sportEntityList) {
                //是否已上传服务器
                if (sportData.syncState and 2 == 2) {
                    continue
                }
                //1：手机，其他设备为2
                val sourceType = if (sportData.mac == "Phone") 1 else 2
                val mac = if ((sourceType == 1)) "Phone" else sportData.mac
                val firstDayOfMonth = DateUtil.getFirstDayOfMonth(sportData.time)
                val filePath =
                    "sport/${UserDao.getUid()}/${firstDayOfMonth}/" +
                            sportData.time + "-" + mac + ".json"
                // Built the same way as the key in uploadBatchSportDataOss, so the server record
                // points at the file uploaded there.
                val ossPath = OssManager.getOSS_URL() + filePath
                val hasData = sportDao.hasData(sportData.uid, sportData.time)
                val sportOtherEntity =
                    Gson().fromJson<SportOtherEntity>(sportData.expand.toString(), SportOtherEntity::class.java)
                val sportRecord = SportUploadBatchRecord()
                sportRecord.filePath = ossPath   //Oss文件地址
                // Both getFirstDayOfMonth and time are in seconds, hence the * 1000 before
                // formatting; "yyyyMM" gives a six-digit number and "yyyyMMdd" an eight-digit one.
                sportRecord.dayNo = DateUtil.toString(firstDayOfMonth * 1000, "yyyyMM").toInt()   //年月
                sportRecord.dayNoD = DateUtil.toString(sportData.time * 1000, "yyyyMMdd").toInt() //年月日
                sportRecord.sportType = getSportType(sportData.type)
                // The reported source comes from the expand JSON, not from the mac-based
                // sourceType used for duplicate checks.
                sportRecord.sourceType = sportOtherEntity.sourceType  //数据来源
                sportRecord.startingTime = sportData.time   //开始时间
                sportRecord.unusually = sportOtherEntity.unusually //数据异常值
                if (hasData.isNotEmpty()) {
                    for (sport in hasData) {
                        val sourceType2 = if (sport.mac == "Phone") 1 else 2
                        // Only a device record is marked, and only against a phone record: new
                        // device (2) against stored phone (1) gives 2 != 1 and 2 != 1, so it is
                        // marked; a new phone record has sourceType 1 and is never marked. With
                        // several matches the last one sets the modified fields.
                        if ((sourceType2 != sourceType) && sourceType != 1) {
                            sportRecord.repeated = 1   //是否重复
                            sportRecord.modified = 1   //（有重复）新纪录是否修改旧的纪录
                            sportRecord.modifiedFilePath = OssManager.getOSS_URL() + "sport/" + UserDao.getUid() + "/" +
                                    "${DateUtil.getFirstDayOfMonth(sport.time)}/${sport.time}-${sport.mac}.json"   //（有重复）被修改旧记录的Oss文件路径
                            sportRecord.modifiedDayNo = DateUtil.toString(sport.time * 1000, "yyyyMM").toInt()  //（有重复）被修改旧记录的年月
                        }
                    }
                }
                uploadSportList.add(sportRecord)
                launchCachList.add(sportData)
            }
            if (uploadSportList.isNotEmpty()) {
                //上传服务器
                val result = RetrofitManager.getInstance().apiSport
                    .uploadBatchSport(System.currentTimeMillis() / 1000, uploadSportList)
                if (result.isSuccess()) {
                    for (sportData in launchCachList) {
                        // Bit 2 is set only in memory here; a failed response leaves the bits
                        // unchanged, and in both cases the finally step saves the entities.
                        sportData.syncState = sportData.syncState or 2
                    }
                    LogUtils.i(TAG, "更新上传服务器的状态")
                } else {
                    LogUtils.e(TAG, "upload server fail = " + result.msg)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.e(TAG, "upload server error = " + e.message)
        } finally {
            // Runs after success, failure or an exception, with whatever entities were collected;
            // isUpload false rewrites each JSON file from the entity's current state, uploads it
            // again and saves the entity, without calling back into this method.
            uploadBatchSportDataOss(false, launchCachList)
        }
    }

    /**
     * Returns the server's response data only when both the OSS and server uploads succeed, and
     * null otherwise. A device record whose mac already appears among stored records with the same
     * start time returns null before anything is written or saved.
     */
    suspend fun uploadSingleSportData(sportEntity: SportEntity): SportUploadRecordResponse? {
        val sportData = sportEntity
        val hasData = sportDao.hasData(sportEntity.uid, sportEntity.time)
        // Phone records skip this check, so they are uploaded even when a record with the same
        // time exists.
        if (sportData.mac != "Phone" && hasData.any { it.mac == sportData.mac }) {
            LogUtils.i(TAG, "has same sportData = ${sportData.time}" + " ; mac = ${sportData.mac}")
            return null
        }

        try {
            //获取Entity对象，上传到Oss
            val sportOtherEntity =
                Gson().fromJson<SportOtherEntity>(sportData.expand.toString(), SportOtherEntity::class.java)
            val sportUpload = SportOssUploadBean(sportData, sportOtherEntity)
            //1：手机，其他设备为2
            val sourceType =
                if (sportData.mac == "Phone") 1 else 2

            val mac = if ((sourceType == 1)) "Phone" else sportData.mac
            val dayNo = DateUtil.getFirstDayOfMonth(sportData.time)
            val filePath = "sport/${UserDao.getUid()}/${dayNo}/" +
                    sportData.time + "-" + mac + ".json"
            val ossPath = OssManager.getOSS_URL() + filePath
            // When the bean's startingTime is null, 0 is used for the month-start part of the
            // name.
            val fileName = AppPath.getAppCache() + "sport-" + UserDao.getUid() + "-" + DateUtil.getFirstDayOfMonth(
                (sportUpload.startingTime ?: 0L)
            ) + "-" + sportUpload.startingTime + "-" + mac + ".json"
            // Runs before any upload, so the strength entry is stored even when the uploads below
            // fail.
            saveActiveStrength(sportData)

            val sportRecord = SportUploadSingleRecord()
            sportRecord.filePath = ossPath   //Oss文件地址
            sportRecord.dayNo = DateUtil.toString(dayNo * 1000, "yyyyMM").toInt()   //年月
            sportRecord.dayNoD = DateUtil.toString(sportData.time * 1000, "yyyyMMdd").toInt() //年月日
            sportRecord.sportType = getSportType(sportData.type)
            sportRecord.sourceType = sportUpload.sourceType //数据来源
            sportRecord.startingTime = sportData.time    //开始时间
            sportRecord.kcal = sportData.kcal    //热量
            sportRecord.totalTime = sportData.duration.toInt()    //运动时长
            sportRecord.distance = sportData.distance    //运动距离
            sportRecord.slowPace = sportUpload.slowPace   //最慢配速
            sportRecord.fastSpeed = sportUpload.fastSpeed //最高速度
            // A missing value in the bean is sent as 0.
            sportRecord.unusually = sportUpload.unusually ?: 0 //数据异常值
            if (hasData.isNotEmpty()) {
                for (sport in hasData) {
                    val sourceType2 = if (sport.mac == "Phone") 1 else 2
                    if ((sourceType2 != sourceType) && sourceType != 1) {
                        sportRecord.repeated = 1   //是否重复
                        sportRecord.modified = 1   //（有重复）新纪录是否修改旧的纪录
                        sportRecord.modifiedFilePath = OssManager.getOSS_URL() + "sport/" + UserDao.getUid() + "/" +
                                "${DateUtil.getFirstDayOfMonth(sport.time)}/${sport.time}-${sport.mac}.json"   //（有重复）被修改旧记录的Oss文件路径
                        sportRecord.modifiedDayNo = DateUtil.toString(sport.time * 1000, "yyyyMM").toInt()  //（有重复）被修改旧记录的年月
                    }
                }
            }

            //先上传Oss
            FileUtils.saveFile(Gson().toJson(sportUpload), fileName, false)
            val ossStatus = OssManager.uploadOssFile(filePath, fileName)
            LogUtils.e(TAG, "OSS isUpload：sport 上传$ossStatus $filePath")
            // An OSS failure returns null at once; the finally still saves the entity with its
            // bits unchanged.
            if (ossStatus) {
                sportData.syncState = sportData.syncState or 1
                //再上传服务器
                val result = RetrofitManager.getInstance().apiSport
                    .uploadSingleSport(System.currentTimeMillis() / 1000, sportRecord)
                LogUtils.i(TAG, "server upload result = $result")
                if (result.isSuccess()) {
                    sportData.syncState = sportData.syncState or 2
                    // After server acceptance the JSON is rewritten with isUpload 1 and uploaded
                    // again to the same key; that second upload's result is not checked.
                    sportUpload.isUpload = 1
                    FileUtils.saveFile(Gson().toJson(sportUpload), fileName, false)
                    //成功后 更新上传状态，并上传
                    OssManager.uploadOssFile(filePath, fileName)
                    // The finally block runs before the value is returned, so the entity is saved
                    // with bits 1 and 2 set, e.g. 0 becomes 3.
                    return result.data
                }
            } else {
                return null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.e(TAG, "server upload error = " + e.message)
        } finally {
            // Saves on every path past the duplicate check, including server failure and
            // exceptions, so the bits reached so far are kept.
            sportDao.save(sportData)
        }
        return null
    }

    /**
     * Only phone records write anything; the sport category ID picks one strength and calorie pair
     * and the others stay 0. Example: category 1002 gives runStrength from
     * StepHelp.getStrength(type, step, 0, 0) and runCalories as kcal truncated to Int, with every
     * other pair 0; a category outside the four checked leaves all values 0 and the entry is still
     * saved.
     */
    private fun saveActiveStrength(sportData: SportEntity) {
        if (sportData.mac == "Phone") {//手机数据
            val timeHourSection = DateUtil.timeHourSection(sportData.time)
            //按大类ID分别计算运动量和热量
            val walkStrength = if (SportTypeHelp.getSportCategoryID(sportData.type) == 1001)
                StepHelp.getStrength(sportData.type, sportData.step, 0, 0) else 0
            val walkCalories = if (SportTypeHelp.getSportCategoryID(sportData.type) == 1001)
                sportData.kcal.toInt() else 0
            val runStrength = if (SportTypeHelp.getSportCategoryID(sportData.type) == 1002)
                StepHelp.getStrength(sportData.type, sportData.step, 0, 0) else 0
            val runCalories = if (SportTypeHelp.getSportCategoryID(sportData.type) == 1002)
                sportData.kcal.toInt() else 0
            val bikeStrength = if (SportTypeHelp.getSportCategoryID(sportData.type) == 1003)
                // Only the 1003 pair passes distance and only the 1006 pair passes duration; 1001
                // and 1002 use steps alone.
                StepHelp.getStrength(sportData.type, sportData.step, sportData.distance, 0) else 0
            val bikeCalories = if (SportTypeHelp.getSportCategoryID(sportData.type) == 1003)
                sportData.kcal.toInt() else 0
            val otherStrength = if (SportTypeHelp.getSportCategoryID(sportData.type) == 1006)
                StepHelp.getStrength(sportData.type, sportData.step, 0, sportData.duration.toInt()) else 0
            // Stored under the hour section of the start time, with "Phone" in both device fields.
            HiDataManager.saveData(
                HealthData.createStepStrength(
                    HealthData.DATA_TYPE_STEP,
                    timeHourSection,
                    "Phone",
                    "Phone",
                    walkStrength,
                    walkCalories,
                    runStrength,
                    runCalories,
                    bikeStrength,
                    bikeCalories,
                    otherStrength,
                    if (SportTypeHelp.getSportCategoryID(sportData.type) == 1006) sportData.kcal.toInt() else 0
                )
            )
        }
    }

    /**
     * Every branch returns its input, so the result always equals sportType.
     */
    private fun getSportType(sportType: Int): Int {
        return when (sportType) {
            256 -> 256
            257 -> 257
            else -> sportType
        }
    }
}
