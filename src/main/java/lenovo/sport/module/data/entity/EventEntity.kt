/*
 * Holds one recorded event: device, operation key and type, user, location codes and names, app
 * version, a JSON payload, an id and an upload importance.
 */
package lenovo.sport.module.data.entity

import org.json.JSONObject

/**
 * The defaultValue default is evaluated on each construction, so instances built without it never
 * share one JSONObject.
 */
data class EventEntity(
    var id: Long = 0L,
    val brand: String, // 手机品牌
    val model: String, // 手机型号
    var versionSdk: Int,
    var optKey: String,
    var optType: Int,
    var otherValue: String,
    var timeStamp: Long, // column "time"
    var create_time: String,
    var userId: Int,
    val userName: String,
    val cityName: String,
    var provinceName: String,
    var deviceNumber: String,
    var remainIntegral: Int,
    var residenceTime: Long,
    var app_version: String,
    var os_type: Int,
    val areaType: Int,
    var countryName: String,
    var countryCode: String,
    var provinceCode: String,
    var cityCode: String,
    var defaultValue: JSONObject = JSONObject(),
    // 2 puts the event in the batches that EventDataDao.query(limit) uploads
    var importance: Int = 2
)
