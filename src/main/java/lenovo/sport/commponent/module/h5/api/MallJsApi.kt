/*
 * Serves a shopping web page that calls into native code. Two of the calls only log. One opens a
 * WeChat mini program, and one returns user and location details as a JSON string. Unlike the
 * other bridges, it reports the name live.
 */
package lenovo.sport.commponent.module.h5.api

import android.app.Activity
import android.webkit.JavascriptInterface
import com.blankj.utilcode.util.GsonUtils
import lenovo.sport.common.location.LocationManager
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.storage.UserDao
import lenovo.sport.commponent.module.h5.CommonUtils
import lenovo.sport.commponent.module.h5.JsApi
import org.json.JSONObject

class MallJsApi : JsApi() {

    val TAG: String = "MallJsApi"

    override fun getName(): String {
        return "live"
    }

    @JavascriptInterface
    fun isClose() {
        LogUtils.d(TAG, "商城 isClose接口")
    }


    @JavascriptInterface
    fun isBack() {
        LogUtils.d(TAG, "商城 isBack接口")
    }


    @JavascriptInterface
    fun wakeUpWechatMiniProgram(path: String?, type: String?) {
        LogUtils.d(TAG, "商城 wakeUpWechatMiniProgram接口 $path $type")
        // Requires mContext to be an Activity, because the cast throws otherwise. Note that
        // launchLittleApp takes type before path, the reverse of this method's parameter order.
        CommonUtils().launchLittleApp(mContext as Activity, type, path)
    }


    @JavascriptInterface
    fun pubrep(): String {
        val userId = UserDao.getUser().userIdEncrypt
        val mobile = UserDao.getUser().phone
        // Each of these three reads takes the last cached location, so with no cache all three
        // values are null.
        val city = LocationManager.Builder().build().getLastLocationByCache()?.city
        val lattitude = LocationManager.Builder().build().getLastLocationByCache()?.lat
        val lontitude = LocationManager.Builder().build().getLastLocationByCache()?.lon
        // When put is given null, org.json removes that key. With no cached location the result
        // therefore has no longitude, latitude or locality keys. If a put throws, the keys added
        // before it are still returned.
        val params = JSONObject()
        try {
            params.put("userId", userId)
            params.put("mobile", mobile)
            params.put("appversion", "4.0.0")
            params.put("appname", "Wearfit Pro")
            params.put("longitude", lontitude)
            params.put("latitude", lattitude)
            params.put("locality", city)
            LogUtils.d(TAG, "商城 pubrep接口 ${GsonUtils.toJson(params)}")
        } catch (e: Exception) {
            LogUtils.e(TAG, "报错啦 - $e")
        }
        return params.toString()
    }

}
