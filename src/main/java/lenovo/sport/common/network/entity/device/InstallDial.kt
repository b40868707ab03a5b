/*
 * Seven required var fields, so equality and hashCode change whenever any field does.
 */
package lenovo.sport.common.network.entity.device

data class InstallDial(
    var appTime: Long,
    var dialId: Int,
    var equipmentId: Int,
    var mac: String,
    var price: Float,
    var sourceType: Int,
    var type: Int
)
