/*
 * Holds one dial category as an immutable data class, where trackId is the only nullable property.
 */
package lenovo.sport.common.network.entity.device.dial

data class DialTypeModel(
    val id: Int,
    val typeId: Int,
    val name: String,
    val topicName: String,
    val locale: String,
    val icon: String,
    val iconLocal: Int,
    val sort: Int,
    val trackId: String?,
    val delStatus: Int,
    val type: Int
)
