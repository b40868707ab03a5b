/*
 * Holds one health reading for a user and device mac, with JSON values and sync state.
 */
package lenovo.sport.module.data.entity

import org.json.JSONObject

data class HealthEntity(
    var id: Long = 0L,
    var time: Long,
    val uid: Int,
    val mac: String,
    var type: Int,
    var value: JSONObject,
    val otherValue: JSONObject,
    var syncState: Int,
    var updateTime: Long
)
