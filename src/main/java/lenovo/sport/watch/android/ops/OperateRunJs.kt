/*
 * Bridges a web page to native actions under the name returned by getName. shareImg shares a
 * Base64 image once file permissions are granted. The jump methods open the medal page or the main
 * page. Both main-page jumps finish the hosting screen when the context is an Activity, so the web
 * screen is not left behind. jumpRun also asks for the run view.
 */
package lenovo.sport.watch.android.ops

import android.app.Activity
import android.webkit.JavascriptInterface
import lenovo.sport.common.EventMgr
import lenovo.sport.common.event.NavigationEvent
import lenovo.sport.common.event.NavigationType
import lenovo.sport.common.permissions.PermissionGroup
import lenovo.sport.common.permissions.PermissionsManager
import lenovo.sport.common.utils.BitmapUtils
import lenovo.sport.common.utils.ShareUtils
import lenovo.sport.common.utils.ToastUtils
import lenovo.sport.commonui.utils.ImageUtils
import lenovo.sport.commponent.Navigator
import lenovo.sport.commponent.module.h5.JsApi
import lenovo.sport.watch.android.R

class OperateRunJs : JsApi() {

    override fun getName(): String = "androidOperateRun"

    @JavascriptInterface
    fun shareImg(img: String) {
        val callback = object : PermissionsManager.Callback() {
            override fun onDenied() {
                ToastUtils.showToast(mContext.getString(R.string.tip37))
            }

            // The image is decoded and saved only after the grant, and the saved path is what gets
            // shared.
            override fun onGranted() {
                val bitmap = BitmapUtils.base64ToBitmap(img)
                val filePath: String = ImageUtils.saveBitMap(bitmap, System.currentTimeMillis().toString() + ".jpg")
                ShareUtils.shareImage(mContext, filePath)
            }
        }
        PermissionsManager.queryPermission(callback, *PermissionGroup.getFilePermissions())
    }

    @JavascriptInterface
    fun jumpMedal() {
        Navigator.start(mContext, "/user/medal")
    }

    @JavascriptInterface
    fun jumpRun() {
        Navigator.start(mContext, "/appPage/main")
        // The context is finished only when it is an Activity; any other context just starts the
        // main page.
        if (mContext is Activity) {
            (mContext as Activity).finish()
        }
        // The GO_RUN event is posted after the main page is started and this screen is finished.
        // This post is the only difference from jumpHome.
        EventMgr.getNavigationEvent().post(NavigationEvent.createEvent(NavigationType.GO_RUN))
    }

    @JavascriptInterface
    fun jumpHome() {
        Navigator.start(mContext, "/appPage/main")
        if (mContext is Activity) {
            (mContext as Activity).finish()
        }
    }

}
