/*
 * Lets a web page hand native code a Base64 image to share, through the bridge name returned by
 * getName. shareImg first asks for file permissions. If they are granted, it decodes the image,
 * saves it as a JPEG and opens sharing for the saved path. If they are denied, it shows a toast.
 */
package lenovo.sport.feature.user.report

import android.webkit.JavascriptInterface
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.permissions.PermissionGroup
import lenovo.sport.common.permissions.PermissionsManager
import lenovo.sport.common.utils.BitmapUtils
import lenovo.sport.common.utils.ShareUtils
import lenovo.sport.common.utils.ToastUtils
import lenovo.sport.commonui.utils.ImageUtils
import lenovo.sport.commponent.module.h5.JsApi
import lenovo.sport.feature.user.R

class AnnualReportApi : JsApi() {

    private val TAG = "AnnualReportApi"

    override fun getName(): String = "annualReport"

    @JavascriptInterface
    fun shareImg(img: String) {
        // 周月年报 发起分享
        LogUtils.e(TAG,"周月年报 发起分享")
        // All decoding and writing happen inside onGranted, so nothing touches storage unless the
        // permission is granted.
        val callback = object : PermissionsManager.Callback() {
            override fun onDenied() {
                ToastUtils.showToast(mContext.getString(R.string.tip37))
            }

            override fun onGranted() {
                val bitmap = BitmapUtils.base64ToBitmap(img)
                // The file is named by the current time in milliseconds, so two shares within the
                // same millisecond would target the same name.
                val filePath: String = ImageUtils.saveBitMap(bitmap, System.currentTimeMillis().toString() + ".jpg")
                ShareUtils.shareImage(mContext, filePath)
            }
        }
        PermissionsManager.queryPermission(callback, *PermissionGroup.getFilePermissions())
    }
}
