/*
 * Checks that a device is activated with the WeChat calling backend, then fetches the current
 * user's WeChat binding, or shares a WeChat mini-program card to a chat. goWechat runs on a
 * main-thread coroutine scope, sends each network step to the IO dispatcher in turn, and reports
 * the result through a numeric callback code. The device serial number used by every request is
 * read from the cache under "device_sn" plus the device MAC. shareUrl builds the mini-program page
 * path from the cached user, the device and a WechatBean, then shareMiniPro packs it with a
 * thumbnail into a WeChat send request.
 */
package lenovo.sport.module.device.wechat

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.blankj.utilcode.util.ThrowableUtils
import com.blankj.utilcode.util.ToastUtils
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.wechat.WechatBean
import lenovo.sport.common.storage.CacheManager
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.storage.model.UserModel
import lenovo.sport.module.device.R

object CallsUtils {
    private const val TAG = "CallsUtils"
    /**
     * Coroutines launched here start on the main thread, so callbacks reach callers on the main
     * thread.
     */
    private val scope = MainScope()
    /**
     * Passed to the SDK as miniprogramType, which selects the release build per the type codes
     * noted below.
     */
    private const val version = 0
    @JvmStatic
    val deepLinkUrl: String =
        "weixin://dl/business/?appid=YOUR_WECHAT_MINI_APP_ID&path=pages/integral/index&query=entry%3Dwkapp&env_version=release"

    /**
     * Result codes: 1 with the user data; -1 when the device is active but getWxUser returns null;
     * -2 when the device is inactive and activation also fails.
     */
    @JvmStatic
    fun goWechat(mac: String, callback: BaseCallback<WechatBean?>) {
        scope.launch(Dispatchers.Main) {
            // queryDeviceActive also returns false on any network error, so an error here leads to
            // an activation attempt rather than an immediate failure.
            if (!(withContext(Dispatchers.IO) { queryDeviceActive(mac) })) {
                if (!(withContext(Dispatchers.IO) { activateDevice(mac) })) {
                    callback.callback(-2, null)
                    return@launch
                }
            }
            val data = withContext(Dispatchers.IO) { getWxUser() }
            if (data == null) {
                callback.callback(-1, null)
                return@launch
            }
            callback.callback(1, data)
        }
    }

    /**
     * Any exception is logged and turned into null, which goWechat reports as code -1.
     */
    suspend fun getWxUser(): WechatBean? {
        return try {
            val result =
                RetrofitManager.getInstance().weChatCalls.getWxUser(UserDao.getUser().uid.toString())
            result.data
        } catch (e: Exception) {
            LogUtils.i(TAG, "getWxUser e:" + e.message)
            null
        }
    }

    /**
     * Returns true only when the request succeeds and deviceStatus is 1. For example, MAC "AA:BB"
     * reads cache key "device_snAA:BB".
     */
    suspend fun queryDeviceActive(mac: String): Boolean {
        try {
            val requestBody: MutableMap<String, String> = HashMap()
            requestBody["deviceSn"] = CacheManager.getString("device_sn$mac")
            val result =
                RetrofitManager.getInstance().weChatCalls.getDeviceInfo(requestBody)
            return if (result.isSuccess()) {
                val resp = result.data
                resp.deviceStatus == 1
            } else {
                false
            }
        } catch (e: Exception) {
            LogUtils.e(TAG, "queryDeviceActive error: " + ThrowableUtils.getFullStackTrace(e))
            return false
        }
    }

    suspend fun activateDevice(mac: String): Boolean {
        try {
            // With no stored device for this MAC, no request is sent and the result is false.
            val device = DeviceDao.getDevice(mac) ?: return false
            val requestBody: MutableMap<String, String> = HashMap()
            requestBody["deviceSn"] = CacheManager.getString("device_sn$mac")
            requestBody["deviceName"] = device.bluetoothName
            val result =
                RetrofitManager.getInstance().weChatCalls.createDevice(requestBody)
            return if (result.isSuccess()) {
                val resp = result.data
                // Activation only counts when the created record reports deviceStatus 1, the same
                // check queryDeviceActive uses.
                resp.deviceStatus == 1
            } else {
                false
            }
        } catch (e: Exception) {
            LogUtils.e(TAG, "activateDevice error: " + ThrowableUtils.getFullStackTrace(e))
            return false
        }
    }

    /**
     * 分享小程序
     */
    fun shareUrl(context: Context, bean: WechatBean) {
        // The serial number comes from the last device's MAC, while the device name below comes
        // from DeviceDao.getCurrentDevice().
        val deviceSn: String = CacheManager.getString("device_sn" + DeviceDao.getLastDeviceMac())
        var mobile: String?
        val user: UserModel? = UserDao.getUser()
        // Falls back to an empty string when there is no user or no phone, giving
        // "currentAppPhone=&userId=...".
        mobile = if (user == null) {
            ""
        } else {
            user.phone ?: ""
        }
        val url =
            ("/pages/integral/index?currentAppPhone=" + mobile + "&userId=" + bean.userId + "&sn=" + deviceSn + "&deviceName=" + DeviceDao.getCurrentDevice().bluetoothName + "&openId=" + bean.openId + "&entry=wkapp_share")
        shareMiniPro(context, url, "微信电话好友邀请")
    }

    private fun shareMiniPro(context: Context, webUrl: String, tilt: String) {
        val api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
        // Shows a toast and sends nothing when WeChat is not installed.
        if (!api.isWXAppInstalled) {
            ToastUtils.showShort("您还没有安装微信")
            return
        }

        // 初始化WXMiniProgramObject
        val wxMiniProgramObject = WXMiniProgramObject()
        wxMiniProgramObject.webpageUrl = "https://www.sample-site.example/"
        wxMiniProgramObject.userName = "YOUR_MINI_PROGRAM_ID"
        // 小程序原始id 微信公众平台—设置—基本设置—原始ID
        wxMiniProgramObject.miniprogramType = version
        //    正式版:0，测试版:1，体验版:2
        //    小程序页面路径，需严格按照文档该字段遵照相应的规范
        wxMiniProgramObject.path = webUrl

        // 小程序消息对象
        val wxMediaMessage = WXMediaMessage(wxMiniProgramObject)
        wxMediaMessage.title = tilt
        wxMediaMessage.description = ""
        val byteArrayOutputStream = ByteArrayOutputStream()
        val options = BitmapFactory.Options()
        // RGB_565 uses 2 bytes per pixel, and inSampleSize 2 halves each side, so a 400x400 image
        // decodes as 200x200, keeping thumbData small.
        options.inPreferredConfig = Bitmap.Config.RGB_565
        options.inSampleSize = 2
        val thumbBmp = BitmapFactory.decodeResource(
            context.resources,
            R.drawable.share_calls_img, options
        )
        thumbBmp.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
        wxMediaMessage.thumbData = byteArrayOutputStream.toByteArray()
        byteArrayOutputStream.flush()
        byteArrayOutputStream.close()
        // 发送消息
        val req = SendMessageToWX.Req()
        // Millisecond timestamp makes each transaction string distinct so the WeChat callback can
        // be matched to this request.
        req.transaction = "miniProgram" + System.currentTimeMillis()
        //分享源消息转化为字符串，在微信回调时原样返回
        req.scene = SendMessageToWX.Req.WXSceneSession
        //请求分享的场景 0表示好友，默认值，1表示朋友圈，2表示收藏
        req.message = wxMediaMessage
        // The return value of sendReq is not checked, so a rejected request gives no feedback
        // here.
        api.sendReq(req)
    }
}
