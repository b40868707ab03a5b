/*
 * Links a user ID and device serial number to WeChat account IDs and profile details.
 */
package lenovo.sport.common.network.entity.wechat

data class WechatBean(
    val userId: Long,
    val openId: String,
    val unionId: String,
    val deviceSn: String,
    val wxNickname: String,
    val wxAvatar: String)
