/*
 * Stores, replaces, queries and uploads health records for a single user id, backed by a DAO and a
 * job queue. Writes go through queue.submit: save calls are split into inserts and updates,
 * written to the DAO, and each written record's type is announced via HealthChangeManager. Reads
 * run as suspend calls, delegating day lists to HealthDownloadManager and date lists to
 * SqlHelper-built queries. setUid must be called with a non-zero id first, since saves and most
 * queries bail out while mUid is 0.
 */
package lenovo.sport.module.data

import android.content.Context
import android.text.TextUtils

import com.blankj.utilcode.util.CollectionUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import lenovo.sport.common.HealthChangeManager
import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.common.utils.HealthUtils
import lenovo.sport.common.utils.JobQueue
import lenovo.sport.commponent.module.data.HealthConfig
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.commponent.module.data.service.HealthDataService
import lenovo.sport.module.data.dao.HealthDataDao
import lenovo.sport.module.data.dao.SqlHelper
import lenovo.sport.module.data.entity.HealthEntity
import lenovo.sport.module.data.handler.StepHandler
import lenovo.sport.module.data.sync.HealthDownloadManager
import lenovo.sport.module.data.sync.HealthUpLoadManager

class HealthDataServiceImpl : HealthDataService {

    internal val TAG = "DataServiceImpl"

    /**
     * Resolved on first access, so the database is not touched until a method actually reads or
     * writes.
     */
    private val dataDao: HealthDataDao by lazy {
        DatabaseManager.instance.getHealthDao()
    }
    private val queue = JobQueue()
    /**
     * Zero means no user is set; checkSaveData, queryData, queryDataDay and queryDataMonth all
     * treat 0 as a reason to do nothing.
     */
    var mUid: Int = 0

    override fun init(context: Context?) {
    }

    override fun setUid(uid: Int) {
        mUid = uid
    }

    override fun saveData(dataList: List<HealthData>) {
        // Saves without a callback, so the caller gets no result list.
        saveData(dataList.toTypedArray(), null)
    }

    override fun saveData(datas: Array<out HealthData>, callback: BaseCallback<List<HealthData>>?) {
        // When this check fails the callback is never invoked, not even with an error code.
        if (!checkSaveData(datas)) {
            LogUtils.w(TAG, "saveData check fail")
            return
        }
        queue.submit {
            handleSAveData(datas, callback)
        }
    }

    /**
     * Step records are expanded by StepHandler; other types are deduplicated by matching type and
     * exact time. Only saveList entries are reported to the callback, so updated step rows never
     * reach the caller.
     */
    private suspend fun handleSAveData(datas: Array<out HealthData>, callback: BaseCallback<List<HealthData>>?) {
        val saveList: ArrayList<HealthEntity> = ArrayList()//新数据list
        val updateList: ArrayList<HealthEntity> = ArrayList()//老数据list
        datas.forEach {
            if (it.type == HealthData.DATA_TYPE_STEP) {
                val stepDataList = StepHandler.handlerSaveData(mUid, it)
                stepDataList.forEach {
                    // A non-zero id means StepHandler matched an existing row, so it is routed to
                    // updateHealth instead of an insert.
                    if (it.id != 0L) {
                        updateList.add(it)
                    } else {
                        saveList.add(it)
                    }
                }
            } else {
                var mac: String = ""
                // Only sleep narrows the duplicate lookup by mac, so for other types a record at
                // the same time from any device counts as existing.
                if (it.type == HealthData.DATA_TYPE_SLEEP) {
                    mac = it.mac
                }
                val queryConfig = HealthConfig.Builder(it.type).setStartTime(it.time).setEndTime(it.time)
                if (!TextUtils.isEmpty(mac)) {
                    queryConfig.setMac(mac)
                }

                val sql = SqlHelper.createQuerySql(mUid, queryConfig.build())
                val result = dataDao.query(sql)
                if (result.isEmpty()) {
                    //数据是新的，插入数据库
                    saveList.add(HealthEntity(0L, it.time, mUid, it.mac, it.type, it.getValues(), it.getOtherValues()!!,
                            it.syncState, System.currentTimeMillis() / 1000))
                } else if ((it.type == HealthData.DATA_TYPE_BS || it.type == HealthData.DATA_TYPE_BP ||
                                it.type == HealthData.DATA_TYPE_WEIGHT || it.type == HealthData.DATA_TYPE_TEMPERATURE) &&
                        (it.mac == "Phone" || it.mac == "phone")) {
                    // An existing blood sugar, blood pressure, weight or temperature row entered
                    // from the phone is rewritten with the found row's id. For every other type an
                    // existing match is dropped silently.
                    saveList.add(HealthEntity(result[0].id, it.time, mUid, it.mac, it.type, it.getValues(), it.getOtherValues()!!,
                            it.syncState, System.currentTimeMillis() / 1000))
                }
            }
        }

        //不是最新的数据，更新数据库
        if (updateList.isNotEmpty()) {
            // Change events are sent once per entity, so updating three step rows of one type
            // fires three identical notifications.
            dataDao.updateHealth(*updateList.toTypedArray())
            updateList.forEach {
                HealthChangeManager.getInstance().sendDataChange(it.type)
            }
        }

        if (saveList.isNotEmpty()) {
            dataDao.saveHealth(*saveList.toTypedArray())
            saveList.forEach {
                HealthChangeManager.getInstance().sendDataChange(it.type)
            }
        }

        // The callback runs on the main thread with code 0 even when saveList is empty.
        withContext(Dispatchers.Main) {
            callback?.callback(0, saveList.map {
                HealthData(it.time, it.type, it.mac, it.value, it.otherValue, it.syncState, emptyList())
            })
        }
    }

    /**
     * The old row is found by type and time only, without mac or uid check; the first match's id
     * is reused for newData. If nothing matches, only an error is logged.
     */
    override fun replaceData(oldData: HealthData, newData: HealthData) {
        queue.submit {
            val queryConfig = HealthConfig.Builder(oldData.type).setStartTime(oldData.time).setEndTime(oldData.time)
            val sql = SqlHelper.createQuerySql(mUid, queryConfig.build())
            val list = dataDao.query(sql)
            if (CollectionUtils.isEmpty(list)) {
                LogUtils.e(TAG, "replaceData error")
            } else {
                val entity = HealthEntity(list[0].id, newData.time, mUid,
                        newData.mac, newData.type, newData.getValues(), newData.getOtherValues()!!,
                        newData.syncState, System.currentTimeMillis() / 1000)
                dataDao.saveHealth(entity)
                HealthChangeManager.getInstance().sendDataChange(entity.type)
            }
        }
    }

    /**
     * 数据保存之前的检测
     */
    private fun checkSaveData(datas: Array<out HealthData>?): Boolean {
        if (mUid == 0) {
            return false
        }

        // An empty array fails too, so saveData with zero items is a no-op.
        return (datas != null && datas.isNotEmpty())
    }

    override suspend fun queryData(config: HealthConfig): List<HealthData> {
        if (mUid == 0) {
            LogUtils.w(TAG, "queryData uid is empty")
            return ArrayList()
        }

        if (config == null) {
            LogUtils.w(TAG, "queryData config is null")
            return ArrayList()
        }

        // Only the statistics path is guarded; an exception from queryDay propagates to the
        // caller.
        return if (!config.isStatistics) {
            queryDay(config)
        } else {
            try {
                queryStatistics(config)
            } catch (e: Exception) {
                LogUtils.e(TAG, "queryStatistics error: ${e.message}")
                emptyList()
            }
        }
    }


    override suspend fun queryDataDay(type: Int, time: Long, mac: String?): List<Long> {
        if (mUid == 0) {
            LogUtils.w(TAG, "queryData uid is empty")
            return ArrayList()
        }

        // 呼吸训练按呼吸查询，运动步数按步数查询
        val queryType = when (type) {
            HealthData.DATA_TYPE_BREATHE -> HealthData.DATA_TYPE_HEART
            HealthData.DATA_TYPE_MET -> HealthData.DATA_TYPE_STEP
            else -> type
        }

        val sql = SqlHelper.createQueryDay(mUid, queryType, time, mac)
        LogUtils.i(TAG, "queryDataDay sql: ", sql.sql)
        val tempList = dataDao.queryHaveDateDay(sql)
        return if (CollectionUtils.isEmpty(tempList)) {
            ArrayList()
        } else {
            tempList.map {
                // Each returned day string is parsed with the day pattern and divided by 1000 to
                // give a timestamp per day that has data.
                DateUtil.parseStrTime(it, "yyyy-MM-dd") / 1000
            }
        }
    }


    override suspend fun queryDataMonth(type: Int, time: Long, mac: String?): List<Long> {
        if (mUid == 0) {
            LogUtils.w(TAG, "queryDataMonth uid is empty")
            return ArrayList()
        }

        // 呼吸训练按呼吸查询，运动步数按步数查询
        val queryType = when (type) {
            HealthData.DATA_TYPE_BREATHE -> HealthData.DATA_TYPE_HEART
            HealthData.DATA_TYPE_MET -> HealthData.DATA_TYPE_STEP
            else -> type
        }

        val sql = SqlHelper.createQueryMonth(mUid, queryType, time, mac)
        LogUtils.i(TAG, "queryDataMonth sql: ", sql.sql)
        val tempList = dataDao.queryHaveDateDay(sql)
        return if (CollectionUtils.isEmpty(tempList)) {
            ArrayList()
        } else {
            tempList.map {
                // Same as queryDataDay, but the strings are month keys, so one timestamp is
                // produced per month with data.
                DateUtil.parseStrTime(it, "yyyy-MM") / 1000
            }
        }
    }

    override fun startUpload(mac: String) {
        queue.submit {
            // A new upload manager is created for every call; nothing is kept between uploads.
            HealthUpLoadManager().startUpload(mac)
        }
    }

    override fun startUpload(mac: String, vararg dataType: Int) {
        queue.submit {
            HealthUpLoadManager().startUpload(mac, *dataType)
        }
    }

    override fun deleteAllData() {
        queue.submit {
            dataDao.deleteAllData()
        }
    }

    override suspend fun downloadOssData(startTime: Long, endTime: Long, healthType: Int) {
        HealthDownloadManager.downloadOssData(startTime, endTime, healthType)
    }

    private suspend fun queryDay(config: HealthConfig): List<HealthData> {
        // Entities are copied into HealthData with an empty extra list, so the post-processing
        // below edits copies, not database rows.
        var list = HealthDownloadManager.requestHealthData(config).map {
            HealthData(it.time, it.type, it.mac, it.value, it.otherValue, it.syncState, emptyList())
        }

        // 呼吸训练是把呼吸一起查询回来，然后把数据分离出来
        if (config.type == HealthData.DATA_TYPE_BREATHE) {
            // Heart records come back for a breathing query; each is relabelled as breathing and
            // its value replaced by the breathing figure HealthUtils derives from it.
            for (healthData in list) {
                healthData.type = HealthData.DATA_TYPE_BREATHE
                healthData.setValue(HealthUtils.getBreathe(healthData.value))
            }
        }

        if (config.type == HealthData.DATA_TYPE_BO) {
            // Oxygen readings of 60 or below are discarded: 61 is kept, 60 and 55 are dropped.
            list = list.filter {
                it.value > 60
            }
        }

        if (config.type == HealthData.DATA_TYPE_STEP) {
            // A step record is dropped if any of total steps, the shallow value or calories is
            // negative, e.g. total 1200 with calories -1 is removed.
            list = list.filter {
                it.getValue("value_step_total") >= 0 &&
                        it.getValue("value_step_shallow") >= 0 &&
                        it.getValue("value_step_kcal") >= 0
            }
        }

        return list
    }


    /**
     * 查询区间值
     */
    private suspend fun queryStatistics(config: HealthConfig): List<HealthData> {
        // Exceptions thrown here are caught in queryData, which then returns an empty list.
        return HealthDownloadManager.requestHealthStatisticsData(config)
    }

}
