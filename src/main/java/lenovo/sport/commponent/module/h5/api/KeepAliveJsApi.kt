/*
 * JavaScript bridge named android that lets page scripts open the system settings screen or the
 * Bluetooth settings screen through mContext.
 */
package lenovo.sport.commponent.module.h5.api

import android.content.Intent
import android.provider.Settings
import android.webkit.JavascriptInterface
import lenovo.sport.commponent.module.h5.JsApi

/**
 * @Name：设备保活
 */
class KeepAliveJsApi : JsApi() {
    override fun getName(): String {
        return "android"
    }

    @JavascriptInterface
    fun handlerClickSetting() {
        // Opens the top-level settings page, not a specific battery or app page.
        val intent = Intent(Settings.ACTION_SETTINGS)
        mContext.startActivity(intent)
    }

    /*** 去系统蓝牙设置页面 */
    @JavascriptInterface
    fun gotoSystemBluetooth() {
        mContext.startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
    }
}
