package lenovo.sport.watch.android.view.user.login.bean

/** The QQ user profile (JSON) used to register the account: nickname and small avatar URL. */
data class QQUser(
    val nickname: String,
    val figureurl_qq_1: String
)
