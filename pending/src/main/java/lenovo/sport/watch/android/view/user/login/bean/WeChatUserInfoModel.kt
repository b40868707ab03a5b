package lenovo.sport.watch.android.view.user.login.bean

/** WeChat's sns/userinfo answer (JSON). */
data class WeChatUserInfoModel(
    val openid: String,
    val nickname: String,
    val headimgurl: String
)
