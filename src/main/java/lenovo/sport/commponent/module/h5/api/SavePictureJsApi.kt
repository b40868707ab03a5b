/*
 * Lets a web page pass native code a base64 image to save to the album or to share. Both
 * JavaScript calls skip null or empty input and build a name from annualReport_ and the current
 * time. Each then goes through one helper that first asks for file permissions. Only after they
 * are granted is the image decoded. It is then either written to a timestamped jpg and shown in a
 * share dialog, or saved under the built name.
 */
package lenovo.sport.commponent.module.h5.api

import android.content.Context
import android.text.TextUtils
import android.webkit.JavascriptInterface
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.permissions.PermissionGroup
import lenovo.sport.common.permissions.PermissionsManager
import lenovo.sport.common.utils.BitmapUtils
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.common.utils.ToastUtils
import lenovo.sport.commonui.dialog.ShareDialog
import lenovo.sport.commonui.utils.ImageUtils
import lenovo.sport.commponent.R
import lenovo.sport.commponent.module.h5.JsApi

class SavePictureJsApi : JsApi() {
    
    val TAG: String = "SavePicture"
    
    override fun getName(): String {
        return "android"
    }
    
    @JavascriptInterface
    fun annualReportSavePicture(picUrl: String?) {
        LogUtils.i(TAG, "保存图片接口触发 $picUrl")
        // Despite its name, picUrl carries base64 image data, which base64ToBitmap decodes later.
        if (!TextUtils.isEmpty(picUrl)) {
            saveToAlbum(mContext,
                    picUrl,
                    "annualReport_${
                        DateUtil.toString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
                    }",
                    false)
        }
    }
    
    @JavascriptInterface
    fun annualReportShare(picUrl: String?) {
        LogUtils.i(TAG, "分享功能接口触发 $picUrl")
        if (!TextUtils.isEmpty(picUrl)) {
            saveToAlbum(mContext,
                    picUrl,
                    "annualReport_${
                        DateUtil.toString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
                    }",
                    true)
        }
    }
    
    private fun saveToAlbum(
            context: Context,
            picUrl: String?,
            picName: String?,
            isShear: Boolean
    ) {
        // Nothing is decoded or written until the permission result arrives. On denial the user
        // only sees a toast.
        PermissionsManager.queryPermission(object : PermissionsManager.Callback() {
            override fun onGranted() {
                val bitmap = BitmapUtils.base64ToBitmap(picUrl)
                if (isShear) {
                    // The shared file is named from the current millisecond count plus .jpg, so
                    // picName applies only to the album save.
                    ShareDialog(context,
                            2,
                            ImageUtils.saveBitMap(bitmap,
                                    "${System.currentTimeMillis()}.jpg")).show()
                } else {
                    BitmapUtils.saveBitmap(context, bitmap, picName)
                }
            }
            
            override fun onDenied() {
                ToastUtils.showToast(context.getString(R.string.tip37))
            }
        }, *PermissionGroup.getFilePermissions())
    }
    
}
