/*
 * Immutable pair of a token string and its Long outTime value.
 */
package lenovo.sport.common.network.entity.baidu

data class BaiduToken(
    val token: String,
    val outTime : Long
)
