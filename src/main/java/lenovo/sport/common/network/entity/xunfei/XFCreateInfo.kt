/*
 * Result of creating an order: its id plus a task time estimate.
 */
package lenovo.sport.common.network.entity.xunfei

data class XFCreateInfo(val orderId: String, val taskEstimateTime: Long) {
}
