package lenovo.sport.watch.android.view.user.login.bean

/** The QQ SDK's login answer (JSON): the user's openid and the access token with its lifetime. */
data class QQLoginModel(
    val openid: String,
    val access_token: String,
    val expires_in: String
)
