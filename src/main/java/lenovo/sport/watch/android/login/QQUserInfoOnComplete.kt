/*
 * Turns a QQ profile and openid into a server login: on success the returned user gets the QQ
 * openid and platform before saving, and any failure goes to loginListener.
 */
package lenovo.sport.watch.android.login

import lenovo.sport.common.storage.model.UserModel
import lenovo.sport.watch.android.view.user.login.LoginEnum
import lenovo.sport.watch.android.view.user.login.bean.QQLoginModel
import lenovo.sport.watch.android.view.user.login.bean.QQUser

/** Logs in on the server with the QQ profile and stores the returned user. */
internal suspend fun LoginRepository.loginWithQQUser(qqUser: QQUser, qqLoginModel: QQLoginModel) {
    try {
        val result = platformLogin(
            qqUser.figureurl_qq_1,
            qqUser.nickname,
            "",
            qqLoginModel.openid,
            LoginEnum.QQ.platform
        )
        // The server's user is changed in place before saveModel, so the stored record carries the
        // QQ openid and platform.
        if (result.isSuccess()) {
            (result.data as UserModel).openId = qqLoginModel.openid
            (result.data as UserModel).platform =
                LoginEnum.QQ.platform
            saveModel(result.data as UserModel)
        } else {
            // A rejected login passes the server's numeric code, as a string, with its message.
            loginListener.onLoginFail(
                result.code.toString(),
                result.msg,
                currentLoginEnum
            )
        }
    } catch (e: Exception) {
        // Errors thrown by the server call, the casts or saving become code "-1" with the
        // exception text.
        loginListener.onLoginFail(
            "-1", e.localizedMessage, currentLoginEnum
        )
    }
}
