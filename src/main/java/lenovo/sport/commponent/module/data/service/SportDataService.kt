/*
 * Routable provider contract for sport records: lookup by id or type, filtered queries and counts
 * driven by SportConfig, save, replace and delete, listing records by sync state, and uploading
 * records and device data. Every method except setUid is a suspend function, and the id and type
 * lookups declare JSONException.
 */
package lenovo.sport.commponent.module.data.service

import com.alibaba.android.arouter.facade.template.IProvider
import lenovo.sport.common.network.entity.sport.SportUploadRecordResponse
import lenovo.sport.commponent.module.data.SportConfig
import lenovo.sport.commponent.module.data.SportData
import org.json.JSONException

interface SportDataService : IProvider {
    // 查询单条
    @Throws(JSONException::class)
    suspend fun queryById(id: Int): SportData?

    // 根据类型查询
    @Throws(JSONException::class)
    suspend fun queryByType(type: Int): List<SportData>

    // 根据条件查询
    suspend fun queryByData(sportConfig: SportConfig): List<SportData>

    // 删除
    suspend fun delete(dataList: Array<out SportData>)

    // 新增
    suspend fun save(data: SportData)

    // 查询数据数量
    suspend fun queryAllCount(sportConfig: SportConfig): Long

    // 替换
    suspend fun replace(data: SportData)

    // 查询未完成上传的数据
    suspend fun queryUnCompleteData(synState: Int): List<SportData>

    // 上传运动数据
    suspend fun uploadSport(sportData: SportData): SportUploadRecordResponse?

    // 上传设备数据
    suspend fun uploadDevice()

    // 设置用户id
    fun setUid(uid: Int)
}
