/*
 * Reads and writes HealthEntity rows through a DAO that is fetched lazily. It also offers helpers
 * that read and write keys in each entity's value and otherValue JSON objects. saveHealthData
 * calls queryHealthData to find a stored row with the same type, exact time and mac. It then
 * merges the new entity with that row before saving. Both query methods filter on the current
 * user's uid, which falls back to 0 when no user is stored.
 */
package lenovo.sport.module.data.sync

import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.storage.UserDao
import lenovo.sport.commponent.module.data.HealthConfig
import lenovo.sport.module.data.DatabaseManager
import lenovo.sport.module.data.dao.SqlHelper
import lenovo.sport.module.data.entity.HealthEntity
import org.json.JSONObject

object HealthDataDaoManager {

    /**
     * The DAO is fetched from DatabaseManager on first use, and Kotlin's default lazy makes that
     * fetch synchronized.
     */
    private val mHealthDataDao by lazy {
        DatabaseManager.instance.getHealthDao()
    }

    /**
     * A missing key gives 0, and optInt also gives 0 when the stored value cannot be read as a
     * number.
     */
    fun getValue(data: HealthEntity): Int {
        return if (!data.value.has("value")) 0 else data.value.optInt("value")
    }

    /**
     * A missing key gives 0.0, but a present value that is not numeric gives NaN through
     * optDouble.
     */
    fun getValueF(data: HealthEntity): Double {
        return if (!data.value.has("value")) 0.0 else data.value.optDouble("value")
    }

    fun getValue(data: HealthEntity, valueType: String): Int {
        return if (!data.value.has(valueType)) 0 else data.value.optInt(valueType)
    }

    fun getValueF(data: HealthEntity, valueType: String): Double {
        return if (!data.value.has(valueType)) 0.0 else data.value.optDouble(valueType)
    }

    /**
     * put replaces any existing "value" entry in place and returns the same JSONObject, so calls
     * can be chained.
     */
    fun setValue(data: HealthEntity, value: Int): JSONObject {
        return data.value.put("value", value)
    }

    fun setValue(data: HealthEntity, valueType: String, value: Int): JSONObject {
        return data.value.put(valueType, value)
    }

    fun setValue(data: HealthEntity, valueType: String, value: Float): JSONObject {
        return data.value.put(valueType, value)
    }

    /**
     * Unlike the other readers, getInt throws JSONException when the key exists but cannot be
     * converted to an int.
     */
    fun getOtherValue(data: HealthEntity, valueType: String): Int {
        return if (!data.otherValue.has(valueType)) 0 else data.otherValue.getInt(valueType)
    }

    fun getOtherValueString(data: HealthEntity, valueType: String): String {
        return if (!data.otherValue.has(valueType)) "" else data.otherValue.optString(valueType)
    }

    fun hasValue(data: HealthEntity, valueType: String): Boolean {
        return data.value.has(valueType)
    }


    /**
     * Saves the entities as given, with no lookup or merge, and blocks the calling thread.
     */
    fun saveHealthDataSync(vararg dataList: HealthEntity) {
        mHealthDataDao.saveHealth(*dataList)
    }

    /**
     * Merges each entity with any stored row. When a match exists, the entity takes the first
     * match's id, and the sync flags are ORed. For example, stored 1 and new 2 give 3, so flags
     * set earlier are never cleared. Because there is one query per entity, the cost grows with
     * the number of entities.
     */
    suspend fun saveHealthData(vararg dataList: HealthEntity) {
        val list= mutableListOf<HealthEntity>()
        dataList.forEach {
            // Using the same value for start and end time restricts the match to that exact time.
            val tempList = queryHealthData(it.type, it.time, it.time, it.mac, true, 0)
            var syncState = it.syncState
            if (tempList.isNotEmpty()) {
                syncState = it.syncState or tempList[0].syncState
                it.id = tempList[0].id
            }
            it.syncState = syncState
            list.add(it)
        }

        mHealthDataDao.saveHealth(*list.toTypedArray())
    }


    suspend fun queryHealthData(
        dataType: Int,
        startTime: Long,
        endTime: Long,
        mac: String?,
        desc: Boolean,
        limit: Int
    ): MutableList<HealthEntity> {

        // If no user is stored, the uid stays 0 and the query filters on uid 0.
        var uid = 0
        UserDao.getUser()?.let {
            uid = it.uid
        }

        val builder = HealthConfig.Builder(dataType, startTime, endTime)?.setIsDesc(desc)?.setLimit(limit)!!
        // A null or empty mac leaves the mac filter off, so rows from every mac are matched.
        if (!mac.isNullOrEmpty()) {
            builder.setMac(mac!!)
        }

        val config = builder.build()
        val query = SqlHelper.createQuerySql(uid, config)
        LogUtils.i(TAG, "queryData sql: ",query.sql)
        val mutableList: MutableList<HealthEntity> = mHealthDataDao.query(query).toMutableList()

        return mutableList
    }

    suspend fun queryNoUploadHealthData(
        dataType: Int,
        syncState: Int,
        mac: String?
    ): MutableList<HealthEntity> {

        var uid = 0
        UserDao.getUser()?.let {
            uid = it.uid
        }

        // When a mac is given, rows are returned as the DAO gives them, and no duplicates are
        // removed.
        if (!mac.isNullOrEmpty()){
            return mHealthDataDao.queryNoUpload(uid, dataType, syncState, mac!!).toMutableList()
        }

        val result = mHealthDataDao.queryNoUpload(uid, dataType, syncState)
        // Drop entries that repeat the same mac, time and uid
        val set = hashSetOf<List<Any>>()
        val  listResult = mutableListOf<HealthEntity>()
        // Keeps the first row for each key in DAO order. List keys compare by their elements, so
        // two rows with mac "A", time 100 and the same uid keep only the first.
        for (healthEntity in result) {
            if (set.add(listOf(healthEntity.mac, healthEntity.time,healthEntity.uid))){
                listResult.add(healthEntity)
            }
        }
        return listResult
    }

    const val TAG = "HealthDataDaoManager"
}
