/*
 * Merges entities fetched from the server into the local list by timestamp, and turns a JSON array
 * into a typed list with Gson. The merge adds each new entity to both the local list and a second
 * list that the caller supplies.
 */
package lenovo.sport.module.data.sync.upload

import com.google.gson.Gson
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.module.data.entity.HealthEntity
import org.json.JSONArray

object OssUploadHandler {

    /**
     * Any server entity whose time matches no local entity is added to both daoList and
     * serverDaoList. The return value is daoList itself, modified in place and sorted newest
     * first. Entities with a matching time are skipped.
     */
    fun handlerOssAndDaoIntegration(
        ossList: List<HealthEntity>,
        daoList: MutableList<HealthEntity>,
        dataType: Int,
        serverDaoList: MutableList<HealthEntity>
    ): MutableList<HealthEntity> {
        for (ossEntity in ossList) {
            var contains = false
            for (daoEntity in daoList) {
                if (daoEntity.time == ossEntity.time) {
                    contains = true
                    // 运动、睡眠数据遇到相同时间即停止查找
                    if (dataType == HealthData.DATA_TYPE_STEP || dataType == HealthData.DATA_TYPE_SLEEP) {
                        break
                    }
                }
            }
            if (!contains) {
                daoList.add(ossEntity)
                serverDaoList.add(ossEntity)
            }
        }
        daoList.sortByDescending { it.time }
        return daoList
    }


    /**
     * Every array element must be a JSON object, because getJSONObject throws otherwise. An empty
     * array gives an empty list.
     */
    fun <T> convertList(clazz: Class<T>, array: JSONArray): List<T> {
        val gson = Gson()
        val list = ArrayList<T>()
        val size = array.length()
        if (size > 0) {
            for (i in 0 until size) {
                val jsonObject = array.getJSONObject(i)
                val json = jsonObject.toString()
                val item = gson.fromJson<T>(json, clazz)
                list.add(item)
            }
        }
        return list
    }
}
