/*
 * Item with title, image, fee type, point cost, current and original price, and jump type and
 * target.
 */
package lenovo.sport.common.network.wsh

class WeiLifeExchangeBean(
    val id: Long,
    val title: String,
    val feeType: Int,
    val point: Int,
    val price: Double,
    val originPrice: Double,
    val image: String,
    val jumpType: Int,
    val jumpTarget: String
)
