package lenovo.sport.module.tts.ali

import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.host.Host

/**
 * Settings of the Aliyun intelligent speech service that AliAsrMgr and AliLfaMgr use: its
 * gateway, the app key, and the app server's address that hands out the access token
 * (AliService.getToken).
 */
internal object AliSpeech {
    var GATEWAY = "https://nls-gateway-cn-shanghai.aliyuncs.com/stream/v1/"
    const val APP_KEY = "YOUR_ALI_APP_KEY"
    var TOKEN_URL = Host.mainHost + "ali/token"

    suspend fun token(): String = RetrofitManager.getInstance().apiAli.getToken(TOKEN_URL).data
}
