/*
 * Lets page scripts, through the WebView bridge name android_common, share a base64 image, read
 * the system language and open Bluetooth settings, each through the mContext given by JsApi.
 */
package lenovo.sport.commponent.module.h5.api

import android.content.Intent
import android.provider.Settings
import android.webkit.JavascriptInterface
import com.blankj.utilcode.util.LanguageUtils
import lenovo.sport.common.permissions.PermissionGroup
import lenovo.sport.common.permissions.PermissionsManager
import lenovo.sport.common.utils.BitmapUtils
import lenovo.sport.common.utils.ShareUtils
import lenovo.sport.common.utils.ToastUtils
import lenovo.sport.commonui.utils.ImageUtils
import lenovo.sport.commponent.R
import lenovo.sport.commponent.module.h5.JsApi

/**
 * @Name：Android 权限及其他公共方法
 */
class CommonJsApi : JsApi() {
    /**
     * Scripts reach this object under this name, unlike the android name of the other bridges.
     */
    override fun getName(): String {
        return "android_common"
    }

    /**
     * 分享图片
     */
    @JavascriptInterface
    fun shareImg(img: String) {
        // Decoding, saving and sharing happen only after file permission is granted; a denial only
        // shows a toast.
        val callback = object : PermissionsManager.Callback() {
            override fun onGranted() {
                // The millisecond timestamp names the saved JPEG, so successive shares get their
                // own files.
                val filePath = ImageUtils.saveBitMap(
                    BitmapUtils.base64ToBitmap(img),
                    "${System.currentTimeMillis()}.jpg"
                )
                ShareUtils.shareImage(mContext, filePath)
            }

            override fun onDenied() {
                ToastUtils.showToast(mContext.getString(R.string.tip37))
            }
        }
        val permissions = PermissionGroup.getFilePermissions()
        PermissionsManager.queryPermission(callback, *permissions)
    }

    /**
     * 获取系统语言
     */
    @JavascriptInterface
    fun getLanguage(): String {
        // Returns just the language code of the system locale, such as en, without the country.
        return LanguageUtils.getSystemLanguage().language
    }

    /*** 去系统蓝牙设置页面 */
    @JavascriptInterface
    fun gotoSystemBluetooth() {
        mContext.startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
    }
}
