/*
 * Order state from a query, with failure type and status kept as plain integers.
 */
package lenovo.sport.common.network.entity.xunfei

data class XFQueryOrderInfo(
    val orderId: String,
    val failType: Int,
    val status: Int,
    val realDuration: Long
) {
}
