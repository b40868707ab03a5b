/*
 * Generic response wrapper pairing a status code and description with an optional, possibly null,
 * payload.
 */
package lenovo.sport.common.network.entity.xunfei

data class XFBaseRsp<T>(val code: String, val descInfo: String, val content: T?)
