/*
 * JavaScript bridge named android whose single script-callable method logs and then opens the
 * system settings screen.
 */
package lenovo.sport.commponent.module.h5.api

import android.content.Intent
import android.provider.Settings
import android.webkit.JavascriptInterface
import lenovo.sport.common.log.LogUtils
import lenovo.sport.commponent.module.h5.JsApi

/**
 * 处理网络共享相关
 *
 */
class NetworkShareApi : JsApi() {

    override fun getName(): String {
        return "android"
    }
    /**
     * 点击设置热点
     */
    @JavascriptInterface
    fun handlerClickSetting() {
        LogUtils.d("NetworkShareApi", "跳转网络共享")
        // Uses the general settings action rather than a hotspot-specific screen.
        val intent = Intent(Settings.ACTION_SETTINGS)
        mContext.startActivity(intent)
    }
}
