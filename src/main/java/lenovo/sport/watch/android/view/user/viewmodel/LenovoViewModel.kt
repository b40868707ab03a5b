/*
 * Drives an OAuth sign-in to the watch app's backend. It first exchanges an authorization code or
 * a cached refresh token for tokens, then fetches the account identity, and then either reports
 * that identity for logoff or logs the user into the backend through LoginDataSource. A successful
 * backend login stores the user, rewrites the nickname in some cases, merges daily goals, syncs
 * the device list and posts the user on bindAccountLiveData. The steps share state only through
 * CacheManager keys: codeVerifier, LENOVO_TOKEN, REFRESH_TOKEN and LENOVO_USER_ID. getToken and
 * getRefreshToken each need codeVerifier in the cache, and logout reads the token they stored.
 * checkAppUpdate is a separate request whose result goes to appUpdateLiveData.
 */
package lenovo.sport.watch.android.view.user.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.RomUtils
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.BaseResult
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.host.Host
import lenovo.sport.common.network.entity.BasicResponse
import lenovo.sport.common.storage.CacheManager
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.common.storage.RainbowTargetManager
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.storage.model.UserModel
import lenovo.sport.commponent.module.LenovoLoginViewModel
import lenovo.sport.watch.android.view.user.login.LoginEnum
import lenovo.sport.watch.android.view.user.login.viewmodel.LoginDataSource
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Most network calls here run synchronously inside IO-dispatcher coroutines, so every LiveData
 * below is written with postValue rather than setValue.
 */
open class LenovoViewModel : LenovoLoginViewModel() {

    /**
     * Its platformLogin, getUserInfo and getUserDeviceList results are used without suspension
     * points of their own, in the order set by getUserInfo below.
     */
    val dataSource = LoginDataSource()

    /**
     * Receives the refreshed UserModel on success. It receives null on a user-info network
     * failure, an exception or a failed backend login. It can also receive whatever data a failed
     * profile refresh carries.
     */
    val bindAccountLiveData = MutableLiveData<UserModel?>()

    val exitAccountLiveData = MutableLiveData<Boolean?>()

    //检查更新
    val appUpdateLiveData = MutableLiveData<BasicResponse.UpAppModel?>()

    //注销登录
    val logoutLiveData = MutableLiveData<String?>()

    /**
     * Sends an authorization_code grant to the token endpoint, then hands the new access token and
     * type to getUserInfo. A type of "LENOVO_LOGOFF" selects the logoff branch there.
     */
    fun getToken(code: String, type: String) {
        viewModelScope.launch(Dispatchers.IO) {
            var redirectUri =
                "https://watch.example/prd/oauth2callback"
            // Encoding keeps the callback's ":" and "/" from breaking the form body. Each
            // parameter after grant_type carries its own leading "&", so the pieces concatenate
            // directly.
            redirectUri = "&redirect_uri=" + URLEncoder.encode(redirectUri)
            val codeParam = "&code=$code"
            val clientIdLenovo = "YOUR_LENOVO_CLIENT_ID"
            // Under PKCE this must be the same verifier that was used when the authorization code
            // was requested.
            val codeVerifier = "&code_verifier=${CacheManager.getString("codeVerifier")}"
            val mediaType = "application/x-www-form-urlencoded".toMediaTypeOrNull()
            val body = "grant_type=authorization_code${redirectUri}${codeParam}&client_id=${clientIdLenovo}${codeVerifier}"
                .toRequestBody(mediaType)
            val request: Request = Request.Builder()
                .url(Host.at("https://passport.lenovo.com/v1.0/utility/lenovoid/oauth2/token"))
                .post(body)
                .build()
            // The call runs synchronously on the IO dispatcher. A network failure is logged here
            // and ends the request.
            val response = try {
                // execute() blocks the calling thread, which is acceptable only because this runs
                // on Dispatchers.IO.
                OkHttpClient().newCall(request).execute()
            } catch (e: java.io.IOException) {
                LogUtils.e(TAG, "get token exception: " + e.message)
                return@launch
            }
            // A non-2xx response is dropped without any LiveData post, so observers of
            // bindAccountLiveData hear nothing in that case.
            if (response.isSuccessful) {
                try {
                    //转换返回值
                    val string: String? = response.body?.string()
                    // Parse and read failures fall into the catch below, which only logs.
                    val responseBody = JSONObject(string)
                    val contains = responseBody.has("access_token")
                    val containsRefreshToken = responseBody.has("refresh_token")
                    if (contains) {
                        val token = responseBody.getString("access_token")
                        CacheManager.saveString("LENOVO_TOKEN", token)
                        // getUserInfo launches its own coroutine, so the refresh token below is
                        // saved without waiting for the login to finish.
                        getUserInfo(token, type)
                    }
                    if (containsRefreshToken) {
                        val token = responseBody.getString("refresh_token")
                        CacheManager.saveString("REFRESH_TOKEN", token)
                    }
                } catch (e: java.lang.Exception) {
                    LogUtils.e(TAG, "get token exception: " + e.message)
                }
            }
        }
    }

    /**
     * Same exchange as getToken, but it uses grant_type refresh_token with the cached
     * REFRESH_TOKEN. A new refresh token in the reply replaces the stored one.
     */
    fun getRefreshToken(code: String) {
        viewModelScope.launch(Dispatchers.IO) {
            var redirectUri =
                "https://watch.example/prd/oauth2callback"
            redirectUri = "&redirect_uri=" + URLEncoder.encode(redirectUri)
            val refreshToken = "&refresh_token=${CacheManager.getString("REFRESH_TOKEN")}"
            val clientIdLenovo = "YOUR_LENOVO_CLIENT_ID"
            val codeVerifier = "&code_verifier=${CacheManager.getString("codeVerifier")}"
            val mediaType = "application/x-www-form-urlencoded".toMediaTypeOrNull()
            val body = "grant_type=refresh_token$redirectUri$refreshToken&client_id=$clientIdLenovo$codeVerifier"
                .toRequestBody(mediaType)
            val request: Request = Request.Builder()
                .url(Host.at("https://passport.lenovo.com/v1.0/utility/lenovoid/oauth2/token"))
                .post(body)
                .build()
            // Same synchronous call as in getToken; network and parsing failures are caught and
            // logged.
            val response = try {
                OkHttpClient().newCall(request).execute()
            } catch (e: java.io.IOException) {
                LogUtils.e(TAG, "get token exception: " + e.message)
                return@launch
            }

            if (response.isSuccessful) {
                try {
                    //转换返回值
                    val string: String? = response.body?.string()
                    // Only the length is logged, so the tokens in the body never reach the log.
                    LogUtils.i(TAG, "getRefreshToken: response length ${string?.length}")
                    val responseBody = JSONObject(string)
                    val contains = responseBody.has("access_token")
                    val containsRefreshToken = responseBody.has("refresh_token")
                    if (contains) {
                        val token = responseBody.getString("access_token")
                        CacheManager.saveString("LENOVO_TOKEN", token)
                        // An empty type always routes getUserInfo to the login branch, never
                        // logoff.
                        getUserInfo(token, "")
                    }
                    if (containsRefreshToken) {
                        val token = responseBody.getString("refresh_token")
                        CacheManager.saveString("REFRESH_TOKEN", token)
                    }
                } catch (e: java.lang.Exception) {
                    LogUtils.e(TAG, "get token exception: " + e.message)
                }
            }
        }
    }

    /**
     * Posts the access token to the identity endpoint and reads userName and userId from the JSON
     * reply, which then drive either the logoff report or the backend login.
     */
    private fun getUserInfo(token: String, type: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val accessToken = "access_token=${token}"
            val mediaType = "application/x-www-form-urlencoded".toMediaTypeOrNull()
            val bodyParameters = "" + accessToken
            val body = bodyParameters.toRequestBody(mediaType)
            val request: Request = Request.Builder()
                .url(Host.at("https://passport.lenovo.com/v1.0/utility/lenovoid/oauth2/me"))
                .post(body)
                .build()
            val response = try {
                OkHttpClient().newCall(request).execute()
            } catch (e: java.io.IOException) {
                bindAccountLiveData.postValue(null)
                LogUtils.i(TAG, "get token exception: " + e.message)
                return@launch
            }
            if (response.isSuccessful) {
                //转换返回值
                try {
                    val string: String? = response.body?.string()
                    // An empty body ends the coroutine without posting anything.
                    if (TextUtils.isEmpty(string)) {
                        return@launch
                    }
                    val responseBody = JSONObject(string)
                    // getString throws if either field is missing; the catch below then posts
                    // null.
                    val userName = responseBody.getString("userName")
                    val userId = responseBody.getString("userId")
                    // The logoff branch posts only userId. It skips caching the id, the backend
                    // login and every later step.
                    if ("LENOVO_LOGOFF" == type) {
                        LogUtils.i(TAG, "注销")
                        logoutLiveData.postValue(userId)
                        return@launch
                    } else {
                        LogUtils.i(TAG, "登录")
                    }
                    CacheManager.saveString("LENOVO_USER_ID", userId)
                    val platform = LoginEnum.Lenovo.platform
                    val req: BaseResult<UserModel> =
                        dataSource.platformLogin("",
                            userName,
                            userName,
                            userId,
                            platform) as BaseResult<UserModel>

                    // A failed backend login posts null and stops before anything is saved.
                    val failed = !req.isSuccess()
                    if (failed) {
                        this@LenovoViewModel.bindAccountLiveData.postValue(null)
                        LogUtils.i(TAG, "bind account failed")
                        return@launch
                    }

                    val user = req.data
                    // The login result is persisted before the profile refresh, so UserDao keeps
                    // it even if the refresh fails.
                    UserDao.saveUser(user)
                    //更新用户信息
                    val infoResult = dataSource.getUserInfo() as BaseResult<UserModel>
                    if (infoResult.isSuccess()) {
                        var info = infoResult.data
                        // When info is not 3, the nickname becomes "User" plus uid, cut to 8
                        // characters. For example, uid 12345678 gives "User12345678", which is cut
                        // to "User1234", while uid 42 stays "User42".
                        if (!(info.info == 3)) {
                            var userName = "User" + info.uid
                            if (userName.length > 8) {
                                userName = userName.substring(0, 8)
                            }
                            info.nickname = userName
                        }
                        // Order: persist the profile, merge the goals, start the device sync, then
                        // post. The device sync is launched separately, so it may finish after
                        // observers receive the user.
                        UserDao.saveUserByInfo(info)
                        refreshEveryDayTarget(info)
                        getUserDeviceList()
                        bindAccountLiveData.postValue(info)
                    } else {
                        bindAccountLiveData.postValue(infoResult.data)
                    }
                } catch (e: java.lang.Exception) {
                    bindAccountLiveData.postValue(null)
                    LogUtils.i(TAG, "get token exception: " + e.message)
                }
            }
        }
    }

    /**
     * 注销
     */
    fun logout() {
        // Posts the cached access token, a fixed post-logout redirect and a state equal to the
        // cached verifier. The reply is only logged: no LiveData is posted and no cache entry is
        // cleared.
        viewModelScope.launch(Dispatchers.IO) {
            // Logs only whether a token is present, never its value.
            LogUtils.i(TAG, "-->TOKEN: " + if (TextUtils.isEmpty(CacheManager.getString("LENOVO_TOKEN"))) "empty" else "set")
            val accessToken = "access_token=${CacheManager.getString("LENOVO_TOKEN")}"
            val redirectUri = "&post_logout_redirect_uri=https://watch.example/prd/oauth2callback"
            val state = "&state=${CacheManager.getString("codeVerifier")}"
            val mediaType = "application/x-www-form-urlencoded".toMediaTypeOrNull()
            val bodyParameters = accessToken + redirectUri + state
            val body = bodyParameters.toRequestBody(mediaType)
            val request: Request = Request.Builder()
                .url(Host.at("https://passport.lenovo.com/v1.0/utility/lenovoid/oauth2/logout"))
                .post(body)
                .build()
            val response = try {
                OkHttpClient().newCall(request).execute()
            } catch (e: java.io.IOException) {
                LogUtils.i(TAG, "get token exception: " + e.message)
                return@launch
            }
            if (response.isSuccessful) {
                try {
                    //转换返回值
                    val string: String? = response.body?.string()
                    LogUtils.i(TAG, "-->> logout：$string")
                } catch (e: java.lang.Exception) {
                    LogUtils.i(TAG, "get token exception: " + e.message)
                }
            } else {
                // Failure bodies are read and logged just like success bodies.
                val string: String? = response.body?.string()
                LogUtils.i(TAG, "-->> logout failed：$string")
            }
        }
    }


    /**
     * Stores the server's device list. The first device's MAC becomes the last-used device only if
     * the list is non-empty and no last MAC is saved yet, so an existing choice is kept. Errors
     * are only logged.
     */
    private fun getUserDeviceList() {
        LogUtils.i(TAG, "getUserDeviceList start")
        launchOnlyResult(
            block = {
                dataSource.getUserDeviceList()
            }, success = { list ->
                DeviceDao.addDevice(list)
                if (CollectionUtils.isNotEmpty(list) && TextUtils.isEmpty(DeviceDao.getLastDeviceMac())
                ) {
                    DeviceDao.saveLastDeviceMac(list[0].mac)
                }
            }, error = {
            LogUtils.i(TAG, "getUserDeviceList fail code: ${it.code} , msg: ${it.errMsg}")
        })
    }


    /**
     * Merges server goals into the saved target: only positive values overwrite it. For example,
     * goalNum 8000 with goalActiveKcal 0 sets step to 8000 and leaves kcal as saved.
     */
    private fun refreshEveryDayTarget(user: UserModel) {
        LogUtils.i(TAG,
            "refreshRainbowTarget user.goalNum: ${user.goalNum} , userModel.goalActiveTime: ${user.goalActiveTime} , userModel.goalExerciseTime: ${user.goalExerciseTime}  , userModel.goalActiveKcal: ${user.goalActiveKcal}")
        val target = RainbowTargetManager.getTarget()
        if (user.goalNum > 0) target.step = user.goalNum
        if (user.goalActiveTime > 0) target.active = user.goalActiveTime
        if (user.goalExerciseTime > 0) target.strength = user.goalExerciseTime
        if (user.goalActiveKcal > 0) target.kcal = user.goalActiveKcal
        RainbowTargetManager.save(target)
    }

    /**
     * 检查最新版本
     * 1小米，2华为，3oppo，4vivo，5其他
     */
    fun checkAppUpdate() {
        // Checks run in the order written and the first match wins. Huawei is tested before
        // Xiaomi, Vivo and Oppo, and anything else gets 5, following the code table in the doc
        // comment.
        val flag = when {
            RomUtils.isHuawei() -> {
                2
            }
            RomUtils.isXiaomi() -> {
                1
            }
            RomUtils.isVivo() -> {
                4
            }
            RomUtils.isOppo() -> {
                3
            }
            else -> {
                5
            }
        }

        // Sends the app version code, the ROM flag and the constant 4. The returned update model
        // is posted on success and null on error.
        launchOnlyResult(block = {
            val api = RetrofitManager.getInstance()
            api.apiSystem.checkApkSuspend(AppUtils.getAppVersionCode(), flag, 4)
        }, success = {
            appUpdateLiveData.postValue(it)
        }, error = {
            appUpdateLiveData.postValue(null)
        }, isShowDialog = true)
    }
}
