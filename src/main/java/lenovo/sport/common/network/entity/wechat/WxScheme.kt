/*
 * Holds one environment version string, kept as plain text.
 */
package lenovo.sport.common.network.entity.wechat

data class WxScheme(
    val envVersion: String
)
