/*
 * Item with title, image, cashback, current and original price, virtualSale count, and jump type
 * and target.
 */
package lenovo.sport.common.network.wsh

class WeiLifeReturnBean(
    val id: Long,
    val title: String,
    val cashbackPrice: Double,
    val price: Double,
    val originPrice: Double,
    val image: String,
    val virtualSale: Int,
    val jumpType: Int,
    val jumpTarget: String
)
