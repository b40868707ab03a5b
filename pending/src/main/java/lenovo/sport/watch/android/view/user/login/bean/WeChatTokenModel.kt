package lenovo.sport.watch.android.view.user.login.bean

/** WeChat's sns/oauth2/access_token answer (JSON). */
data class WeChatTokenModel(
    val access_token: String,
    val openid: String
)
