package lenovo.sport.watch.android.login

import com.blankj.utilcode.util.GsonUtils
import lenovo.sport.common.storage.model.UserModel
import lenovo.sport.watch.android.view.user.login.LoginEnum
import lenovo.sport.watch.android.view.user.login.bean.WeChatTokenModel
import lenovo.sport.watch.android.view.user.login.bean.WeChatUserInfoModel
import okhttp3.Response

/** Reads the WeChat profile from the response, logs in on the server and stores the returned user. */
internal suspend fun LoginRepository.loginWithWechatUserInfo(response: Response, weChatTokenModel: WeChatTokenModel) {
    try {
        // A missing body or bad JSON throws here and is reported below like the other failures.
        val weChatUserInfoModel = GsonUtils.fromJson(
            response.body!!.string(),
            WeChatUserInfoModel::class.java
        )
        val result = platformLogin(
            weChatUserInfoModel.headimgurl,
            weChatUserInfoModel.nickname,
            "",
            weChatTokenModel.openid,
            LoginEnum.WECHAT.platform
        )
        // On success the user gets the profile's openid and the WeChat platform before saving; the
        // login request itself sent the token's openid.
        if (result.isSuccess()) {
            (result.data as UserModel).openId = weChatUserInfoModel.openid
            (result.data as UserModel).platform =
                LoginEnum.WECHAT.platform
            saveModel(result.data as UserModel)
        } else {
            loginListener.onLoginFail(
                result.code.toString(),
                result.msg,
                currentLoginEnum
            )
        }
    } catch (e: Exception) {
        // Failures in parsing, the server call, casts or saving are reported with code "-1" and
        // the exception message.
        loginListener.onLoginFail(
            "-1",
            e.localizedMessage,
            currentLoginEnum
        )
    }
}
