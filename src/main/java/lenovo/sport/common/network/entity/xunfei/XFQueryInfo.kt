/*
 * Query result pairing the order's details with its result as raw text.
 */
package lenovo.sport.common.network.entity.xunfei

data class XFQueryInfo(val orderInfo: XFQueryOrderInfo, val orderResult: String) {
}
