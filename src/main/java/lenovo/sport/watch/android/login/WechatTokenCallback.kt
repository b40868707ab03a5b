/*
 * Handles the OkHttp response to the WeChat token request. A token with an openid is first
 * announced through onOpenId and then passed to getWechatUserInfo. A network error, an unparsable
 * body or a missing openid ends the login through loginListener.onLoginFail, tagged with the
 * repository's currentLoginEnum.
 */
package lenovo.sport.watch.android.login

import com.blankj.utilcode.util.GsonUtils
import lenovo.sport.common.log.LogUtils
import lenovo.sport.watch.android.view.user.login.LoginEnum
import lenovo.sport.watch.android.view.user.login.bean.WeChatTokenModel
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class WechatTokenCallback : Callback {
    private val loginRepository: LoginRepository

    internal constructor(loginRepository: LoginRepository) {
        this.loginRepository = loginRepository
    }

    override fun onFailure(call: Call, e: IOException) {
        LogUtils.e("onFailure1", call.toString())
        // Network failures use code "-122", apart from the "-1" used for bad responses.
        loginRepository.loginListener.onLoginFail(
            "-122", e.localizedMessage, loginRepository.currentLoginEnum
        )
    }

    override fun onResponse(call: Call, response: Response) {
        val body = response.body
        // An OkHttp body can be read only once, so the string is kept for both parsing and the
        // error text.
        val bodyString = body?.string()
        // Bad JSON yields null instead of throwing, so it joins the missing-openid path below.
        val weChatTokenModel: WeChatTokenModel? = try {
            GsonUtils.fromJson<WeChatTokenModel>(bodyString, WeChatTokenModel::class.java)
        } catch (e: Exception) {
            null
        }
        if (weChatTokenModel == null || weChatTokenModel.openid.isNullOrEmpty()) {
            // The raw body is the error text, or the HTTP status message when there is no body.
            loginRepository.loginListener.onLoginFail(
                "-1", bodyString ?: response.message, loginRepository.currentLoginEnum
            )
            return
        }
        loginRepository.loginListener.onOpenId(
            weChatTokenModel.openid,
            LoginEnum.WECHAT.platform.toString(),
            loginRepository.currentLoginEnum
        )
        loginRepository.getWechatUserInfo(weChatTokenModel)
    }
}
