/*
 * Launches a WeChat mini program from an Activity through the WeChat open SDK, reporting problems
 * by toast instead of throwing.
 */
package lenovo.sport.commponent.module.h5

import android.app.Activity
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import lenovo.sport.common.utils.ToastUtils

class CommonUtils {
    //唤起小程序
    fun launchLittleApp(context: Activity, microAppId: String?, path: String?) {
        try {
            val api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID")
            // Without WeChat installed it shows a toast and returns, so no request is sent.
            if (!api.isWXAppInstalled) {
                ToastUtils.showToast("请安装微信")
                return
            }
            val req = WXLaunchMiniProgram.Req()
            req.userName = microAppId // 填小程序原始id
            req.path = path // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
            req.miniprogramType = 0 // 0 为正式版
            api.sendReq(req)
        } catch (e: Exception) {
            // Any exception from creating the API or sending the request is swallowed here and
            // only shows a toast.
            ToastUtils.showToast("需要打开悬浮窗权限")
        }
    }
}
