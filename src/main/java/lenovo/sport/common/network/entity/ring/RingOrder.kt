/*
 * Carries the order number, pay sign and pay type of a ring order.
 */
package lenovo.sport.common.network.entity.ring

data class RingOrder(
    val orderNo: String,
    val paySign: String,
    val payType: Int
)
