/*
 * Carries one recommended dial record as a data class with only mutable properties, so reassigning
 * any field after the object is stored in a hashed collection changes its equality and hash.
 */
package lenovo.sport.common.network.entity.device.dial

/**
 * Every property must be passed at construction except bonusPrice, which defaults to zero.
 */
data class DialRecommendedModel(
    var described: String,
    var dialType: String,
    var dollar: Long,
    var downNum: Long,
    var equipmentId: Long,
    var fileSize: Long,
    var fileUrl: String,
    var id: Long,
    var imgUrl: String,
    var iosPrice: Long,
    var isDownload: Long,
    var isHot: Long,
    var isStep: Long,
    var majorVersion: String,
    var md5Result: String,
    var name: String,
    var packageType: Long,
    var payPlatform: Long,
    var payResult: Long,
    var price: Long,
    var sourceType: Long,
    var type: Long,
    var bonusPrice: Int = 0
)
