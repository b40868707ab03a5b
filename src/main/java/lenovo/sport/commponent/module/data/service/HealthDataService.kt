/*
 * Routable provider contract for health records: upload by device address, download of cloud data
 * for a time range and type, day and month queries returning Long lists, and save, replace, delete
 * and query by HealthConfig. The suspend functions must run in a coroutine. The vararg saveData
 * reports through an optional callback, while the list overload returns nothing.
 */
package lenovo.sport.commponent.module.data.service

import com.alibaba.android.arouter.facade.template.IProvider
import lenovo.sport.common.base.BaseCallback
import lenovo.sport.commponent.module.data.HealthConfig
import lenovo.sport.commponent.module.data.HealthData

interface HealthDataService : IProvider {
    // 上传数据
    fun startUpload(mac: String, vararg dataType: Int)

    // 上传数据
    fun startUpload(mac: String)

    suspend fun downloadOssData(startTime: Long, endTime: Long, healthType: Int)

    // 查询按天数据
    suspend fun queryDataDay(type: Int, time: Long, mac: String?): List<Long>

    // 查询按月数据
    suspend fun queryDataMonth(type: Int, time: Long, mac: String?): List<Long>

    // 保存数据
    fun saveData(vararg datas: HealthData, callback: BaseCallback<List<HealthData>>?)

    // 替换数据
    fun replaceData(oldData: HealthData, newData: HealthData)

    // 删除所有数据
    fun deleteAllData()

    // 设置用户id
    fun setUid(uid: Int)

    // 保存数据
    fun saveData(dataList: List<HealthData>)

    // 查询数据
    suspend fun queryData(config: HealthConfig): List<HealthData>
}
