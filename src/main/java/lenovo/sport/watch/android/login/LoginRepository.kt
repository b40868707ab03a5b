/*
 * Coordinates sign-in by account and password, one-key phone token, QQ, WeChat and Google, handles
 * third-party and phone binding, and sends every outcome to registered listeners. Each entry point
 * first records the active LoginEnum in currentLoginEnum and sets from (0 for login, 1 for bind).
 * The SDK and HTTP callbacks that arrive later read that shared state, so starting a new flow
 * midway changes what the earlier callbacks report. Network work runs on GlobalScope IO
 * coroutines. Every successful login ends in saveModel, which stores the user, fetches the full
 * profile, announces success and refreshes the goal targets. One shared instance comes from
 * getInstance.
 */
package lenovo.sport.watch.android.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.RegexUtils
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.tencent.connect.UserInfo
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.DefaultUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import lenovo.sport.common.base.BaseApplication
import lenovo.sport.common.base.BaseModel
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.BaseResult
import lenovo.sport.common.network.host.Host
import lenovo.sport.common.storage.CacheManager
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.common.storage.RainbowTargetManager
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.storage.model.UserModel
import lenovo.sport.common.temp.ExceptionHandle
import lenovo.sport.common.work.IntegralTaskBiz
import lenovo.sport.watch.android.view.user.login.LoginEnum
import lenovo.sport.watch.android.view.user.login.LoginListener
import lenovo.sport.watch.android.view.user.login.bean.QQLoginModel
import lenovo.sport.watch.android.view.user.login.bean.QQUser
import lenovo.sport.watch.android.view.user.login.bean.WeChatTokenModel
import lenovo.sport.watch.android.view.user.login.uverify.OneKeyCache
import lenovo.sport.watch.android.view.user.login.viewmodel.LoginDataSource
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import lenovo.sport.watch.android.login.newUserAdd as handleNewUserAdd

class LoginRepository : BaseModel() {
    private val TAG = "LoginRepository"

    /**
     * 0 while the current flow is a login and 1 while it is a bind; login, bindThird and
     * setBindModel overwrite it each time they run.
     */
    private var from: Int = 0

    val dataSource = LoginDataSource()

    /**
     * The flow in progress. Every start, failure, cancel and success report passes it along, so it
     * must be set before any SDK callback fires. It is null until the first entry point runs.
     */
    internal var currentLoginEnum: LoginEnum? = null
    /**
     * A HashSet, so registering the same listener twice still delivers each event to it only once.
     */
    internal val mLoginListeners: HashSet<LoginListener> = HashSet<LoginListener>() 

    fun registerLoginListener(listener: LoginListener) {
        mLoginListeners.add(listener)
    }

    fun unRegisterLoginListener(listener: LoginListener) {
        mLoginListeners.remove(listener)
    }

    /**
     * Relay that the rest of the class calls. Each event is posted again on the Main dispatcher to
     * every registered listener, so reports made from IO threads or SDK callbacks still reach
     * listeners on the main thread. Delivery is asynchronous: the call returns before any listener
     * runs.
     */
    val loginListener = object : LoginListener() {
        override fun onLoginCancel(le: LoginEnum) {
            GlobalScope.launch(Dispatchers.Main) {
                mLoginListeners.forEach {
                    it.onLoginCancel(le);
                }
            }
        }

        override fun onLoginFail(errCode: String?, errMsg: String?, le: LoginEnum) {
            GlobalScope.launch(Dispatchers.Main) {
                mLoginListeners.forEach {
                    it.onLoginFail(errCode, errMsg, le);
                }
            }
        }

        override fun onLoginSuccess(le: LoginEnum) {
            GlobalScope.launch(Dispatchers.Main) {
                mLoginListeners.forEach {
                    it.onLoginSuccess(le);
                }
            }
        }

        override fun onLoginStart(le: LoginEnum) {
            GlobalScope.launch(Dispatchers.Main) {
                mLoginListeners.forEach {
                    it.onLoginStart(le);
                }
            }
        }

        override fun onOpenId(openId: String?, platform: String, le: LoginEnum) {
            GlobalScope.launch(Dispatchers.Main) {
                mLoginListeners.forEach {
                    it.onOpenId(openId, platform, le);
                }
            }
        }

        override fun onBindFail(errCode: Int, errMsg: String?) {
            GlobalScope.launch(Dispatchers.Main) {
                mLoginListeners.forEach {
                    it.onBindFail(errCode, errMsg);
                }
            }
        }

        override fun onBindSuccess() {
            GlobalScope.launch(Dispatchers.Main) {
                mLoginListeners.forEach {
                    it.onBindSuccess();
                }
            }
        }

    }

    /**
     * Only marks the one-key flow as current, so the later reports from getResultWithToken carry
     * ONE_KEY.
     */
    fun initOneKey(context: Context) {
        currentLoginEnum = LoginEnum.ONE_KEY
    }

    /**
     * Entry point for sign-in: it stores the flow, sets from to 0 and then branches on the type.
     * ACCOUNT_PASSWORD needs a non-null account and pwd, because the !! throws otherwise. ONE_KEY
     * and any other value do nothing here.
     */
    fun login(
        currentLoginEnum: LoginEnum,
        context: Activity,
        account: String?,
        pwd: String?
    ) {
        this.currentLoginEnum = currentLoginEnum
        this.from = 0
        when(currentLoginEnum) {
            LoginEnum.ACCOUNT_PASSWORD -> {
                loginWithAccount(account!!, pwd!!)
            }
            LoginEnum.QQ -> {
                loginWithQQ(context)
            }
            LoginEnum.WECHAT -> {
                loginWithWeChat()
            }
            LoginEnum.GOOGLE -> {
                loginWithGoogle(context)
            }
            else -> { // NOOP
            }
        }
    }

    /**
     * Same branching as login, but it sets from to 1 and has no account branch. The third-party
     * result comes back through the same callbacks that login uses.
     */
    fun bindThird(currentLoginEnum: LoginEnum, context: Activity) {
        this.currentLoginEnum = currentLoginEnum
        this.from = 1
        when(currentLoginEnum) {
            LoginEnum.QQ -> {
                loginWithQQ(context)
            }
            LoginEnum.WECHAT-> {
                loginWithWeChat()
            }
            LoginEnum.GOOGLE -> {
                loginWithGoogle(context)
            }
            else -> { // NOOP
            }
        }
    }

    /**
     * Prepares a one-key flow as either a bind (true gives from 1) or a login (false gives from
     * 0).
     */
    fun setBindModel(isBind: Boolean) {
        this.from = if(isBind) 1 else 0
        currentLoginEnum = LoginEnum.ONE_KEY
    }

    /**
     * Exchanges a one-key token for a session. DebouncingUtils drops any call made within 2000 ms
     * of the last one under the key getOneKyToken, so a double tap sends a single request.
     */
    fun getResultWithToken(token: String) {
        if (!DebouncingUtils.isValid("getOneKyToken", 2000)) {
            return
        }
        // Run one key login request in a separate thread (concurrent I/O Dispatcher)
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val cache = OneKeyCache.getCache()
                // A cached token and phone take priority over the fresh token when they exist.
                // Otherwise the fresh token is sent, and afterwards it is saved together with
                // result.data.phone, so the next attempt takes the cached branch.
                val result = if(cache != null) {
                    dataSource.loginWithOneKeyCache(cache.token, cache.phone)
                } else {
                    dataSource.loginWithOneKey(token)
                }
                if (cache == null) {
                    OneKeyCache.save(token, result.data.phone)
                }
                LogUtils.i(TAG, "登陆成功：$result")
                if (result.isSuccess()) {
                    saveModel(result.data)
                } else {
                    loginListener.onLoginFail("${result.code}", result.msg, currentLoginEnum)
                }
            } catch (t: Exception) {
                t.printStackTrace()
                loginListener.onLoginFail("-200", t.localizedMessage, currentLoginEnum)
            }
        }
    }

    /**
     * WeChat API handle, created lazily and shared by the login request.
     */
    private var mWxApi: IWXAPI? = null

    /**
     * Creates and registers the handle with the application context on first use. It can still
     * return null if WXAPIFactory returns null.
     */
    fun getWXAPI(): IWXAPI? {
        if (mWxApi == null) {
            val context = BaseApplication.getContext()
            regToWx(context)
        }
        return mWxApi
    }

    private fun regToWx(context: Context) {
        mWxApi = WXAPIFactory.createWXAPI(
            context,
            "YOUR_WECHAT_APP_ID",
            true
        )?.apply {
            registerApp("YOUR_WECHAT_APP_ID")
        }
    }

    /**
     * Stops with code -1000 when the WeChat app is not installed. Otherwise it sends an
     * authorization request asking for the snsapi_userinfo scope, and getWechatToken later
     * exchanges the code that request yields.
     */
    private fun loginWithWeChat() {
        getWXAPI()?.let {
            if (!it.isWXAppInstalled) {
                loginListener.onLoginFail (
                    "-1000",
                    "您还未安装微信客户端！",
                    currentLoginEnum
                )
                return
            }
        }

        // 发送授权请求
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_微信登录"
        // If getWXAPI returned null, the request is skipped and no listener is notified.
        mWxApi?.sendReq(req)
    }

    /**
     * First WeChat step: exchanges the authorization code for an access token and openid. It does
     * nothing when no flow is current. The URL passes through Host.at before OkHttp enqueues it,
     * and WechatTokenCallback receives the reply along with this repository.
     */
    fun getWechatToken(code: String) {
        // 根据code获取access_token
        // 第一步 根据code获取access_token https://api.weixin.qq.com/sns/oauth2/access_token
        GlobalScope.launch(Dispatchers.IO) {
            if (currentLoginEnum == null) return@launch

            // The start event is sent before any request, so it covers the whole two-request
            // exchange.
            loginListener.onLoginStart(currentLoginEnum)
            val buffer = StringBuffer()
            buffer.append("https://api.weixin.qq.com/sns/oauth2/access_token")
                .append("?appid=").append("YOUR_WECHAT_APP_ID")
                .append("&secret=").append("YOUR_WECHAT_APP_SECRET")
                .append("&code=").append(code)
                .append("&grant_type=authorization_code")

            val client = OkHttpClient()
            val request = Request.Builder()
                .url(Host.at(buffer.toString()))
                .get()
                .build()
            val call = client.newCall(request)
            call.enqueue(WechatTokenCallback(this@LoginRepository))
        }
    }

    /**
     * 第二步 根据access_token和openid获取用户信息 https://api.weixin.qq.com/sns/userinfo
     */
    internal fun getWechatUserInfo(weChatTokenModel: WeChatTokenModel) {
        val stringBuffer = "https://api.weixin.qq.com/sns/userinfo" +
                "?access_token=${weChatTokenModel.access_token}" +
                "&openid=${weChatTokenModel.openid}"

        val client = OkHttpClient()
        val request = Request.Builder()
            .url(Host.at(stringBuffer))
            .get()
            .build()
        val call = client.newCall(request)
        // A transport failure reports code -10005. Any HTTP response, including one with an error
        // status, goes with the token model to loginWithWechatUserInfo on an IO coroutine.
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                LogUtils.e(TAG, call.toString())
                this@LoginRepository.loginListener.onLoginFail(
                    "-10005",
                    e.localizedMessage,
                    currentLoginEnum
                )
            }

            override fun onResponse(call: Call, response: Response) {
                // Handle the user info response in a separate thread (concurrent I/O Dispatcher)
                GlobalScope.launch(Dispatchers.IO) {
                    loginWithWechatUserInfo(response, weChatTokenModel)
                }
            }
        })
    }

    /**
     * Tencent client, created on the first QQ login and then reused by uiListener and the profile
     * request.
     */
    private var mTencent: Tencent? = null

    /**
     * Sets the SDK permission flag and creates the client if needed. It logs out a session that is
     * no longer valid, then opens the QQ login screen, and uiListener receives the result.
     */
    private fun loginWithQQ(context: Activity) {
        Tencent.setIsPermissionGranted(true)
        if (mTencent == null) {
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context)
        }
        if(!mTencent!!.isSessionValid) {
            mTencent!!.logout(context)
        }
        mTencent?.login(context, "all", uiListener)
    }

    /**
     * Receives the QQ login result. The JSON is parsed into QQLoginModel, and its openid and token
     * are written into mTencent so that getQQToken carries them into the profile call. Listeners
     * get the openid before the profile is fetched.
     */
    val uiListener: DefaultUiListener = object : DefaultUiListener() {
        override fun onComplete(response: Any?) {
            val qqLoginModel = GsonUtils.fromJson(response.toString(), QQLoginModel::class.java)
            mTencent!!.openId = qqLoginModel.openid
            mTencent!!.setAccessToken(
                qqLoginModel.access_token,
                qqLoginModel.expires_in
            )
            loginListener.onOpenId(
                qqLoginModel.openid,
                LoginEnum.QQ.platform.toString(),
                currentLoginEnum
            )
            getQQUserInfo(qqLoginModel)
        }

        // A null UiError turns into the code string "null" and a null message, because toString is
        // called on the null-safe result.
        override fun onError(p0: UiError?) {
            loginListener.onLoginFail(
                p0?.errorCode.toString(),
                p0?.errorMessage,
                currentLoginEnum
            )
        }

        override fun onCancel() {
            loginListener.onLoginCancel(currentLoginEnum)
        }
    }

    /**
     * Second QQ step: fetches the profile with the token stored in mTencent. The parsed QQUser and
     * the login model go to loginWithQQUser on an IO coroutine. Errors and cancels are reported
     * the same way as in uiListener.
     */
    private fun getQQUserInfo(qqLoginModel: QQLoginModel) {
        loginListener.onLoginStart(currentLoginEnum)
        val context = BaseApplication.getContext()
        val userInfo = UserInfo(context, mTencent!!.getQQToken())
        userInfo.getUserInfo(object : DefaultUiListener() {
            override fun onComplete(p0: Any?) {
                val qqUser = GsonUtils.fromJson(p0.toString(), QQUser::class.java)
                // Handle the QQ user info in a separate thread (concurrent I/O Dispatcher)
                GlobalScope.launch(Dispatchers.IO) {
                    loginWithQQUser(qqUser, qqLoginModel)
                }
            }

            override fun onError(p0: UiError?) {
                loginListener.onLoginFail(
                    p0?.errorCode.toString(),
                    p0?.errorMessage,
                    currentLoginEnum
                )
            }

            override fun onCancel() {
                loginListener.onLoginCancel(currentLoginEnum)
            }
        })
    }

    /**
     * Null arguments become empty strings before the request. The platform value is the platform
     * code from LoginEnum.
     */
    suspend fun platformLogin(
        avatar: String?,
        nickname: String?,
        phone: String?,
        openId: String?,
        platform: Int
    ): BaseResult<UserModel> {
        return dataSource.platformLogin(avatar.orEmpty(), nickname.orEmpty(), phone.orEmpty(), openId.orEmpty(), platform)
    }

    /**
     * Reports the start, then launches the Google sign-in screen asking for an ID token and the
     * email. The result carries REQ_CODE_SIGN_LOGIN_GOOGLE, and it has to be passed to
     * onActivityResult.
     */
    private fun loginWithGoogle(context: Activity) {
        loginListener.onLoginStart(currentLoginEnum)
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("YOUR_GOOGLE_WEB_CLIENT_ID")
            .requestEmail()
            .build()
        val client = GoogleSignIn.getClient(context, gso)
        context.startActivityForResult(client.signInIntent, REQ_CODE_SIGN_LOGIN_GOOGLE)
    }

    /**
     * Turns the Google sign-in intent into a platform login. getResult throws ApiException when
     * sign-in failed or was cancelled, and the outer catch reports that as code -1. The value
     * named email holds account.id and is sent as the openId. The photo URL and display name
     * default to empty strings, and the phone is always empty.
     */
    fun onActivityResult(data: Intent?) {
        try {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            val account = task.getResult(ApiException::class.java)
            val avatar = account.photoUrl?.toString() ?: ""
            val nickName = account.displayName ?: ""
            val email = account.id ?: ""
            // Run Google platform login request in a separate thread (concurrent I/O Dispatcher)
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val result = platformLogin(
                        avatar, nickName, "", email,
                        LoginEnum.GOOGLE.platform
                    )
                    if (result.isSuccess()) {
                        saveModel(result.data)
                    } else {
                        loginListener.onLoginFail("${result.code}", result.msg, currentLoginEnum)
                    }
                } catch (t: Exception) {
                    loginListener.onLoginFail("-1", t.localizedMessage, currentLoginEnum)
                }
            }
        } catch (t: Exception) {
            loginListener.onLoginFail("-1", t.localizedMessage, currentLoginEnum)
        }
    }

    /**
     * ExceptionHandle maps request exceptions to a code and message, instead of the fixed -1 that
     * the other flows use.
     */
    private fun loginWithAccount(account: String, pwd: String) {
        loginListener.onLoginStart(currentLoginEnum)
        // Run account login request in a separate thread (concurrent I/O Dispatcher)
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val result = dataSource.login(account, pwd)
                if (result.isSuccess()) {
                    saveModel(result.data)
                } else {
                    loginListener.onLoginFail("${result.code}", result.msg, currentLoginEnum)
                }
            } catch (t: Exception) {
                val handle = ExceptionHandle.handleException(t)
                loginListener.onLoginFail("${handle.code}", handle.errMsg, currentLoginEnum)
            }
        }
    }

    /**
     * Common end of every successful login. The basic user is saved before getUserInfo runs, and
     * success is announced only after the full profile is saved. Next, the goal targets are
     * refreshed and first-login handling runs for the stored uid and createTime. If getUserInfo
     * fails, the basic user stays saved while listeners receive the failure.
     */
    internal suspend fun saveModel(userModel: UserModel) {
        UserDao.saveUser(userModel)
        try {
            val result = dataSource.getUserInfo()
            if (result.isSuccess()) {
                UserDao.saveUserByInfo(result.data)
                loginListener.onLoginSuccess(currentLoginEnum)
                val user = UserDao.getUser()
                refreshRainbowTarget(user)
                newUserAdd(user.uid, user.createTime)
            } else {
                loginListener.onLoginFail(
                    "${result.code}",
                    result.msg, currentLoginEnum
                )
            }
        } catch (e: Exception) {
            loginListener.onLoginFail("-1", e.localizedMessage, currentLoginEnum)
        }
    }

    /**
     * Copies only positive server goals into the local target, so a zero or negative field keeps
     * the local value. For example, goalNum 8000 with goalActiveKcal 0 sets step to 8000 and
     * leaves kcal unchanged.
     */
    private fun refreshRainbowTarget(userModel: UserModel) {
        LogUtils.i(
            TAG,
            "refreshRainbowTarget user.goalNum: ${userModel.goalNum} , userModel.goalActiveTime: ${userModel.goalActiveTime} , userModel.goalExerciseTime: ${userModel.goalExerciseTime}" +
                    "  , userModel.goalActiveKcal: ${userModel.goalActiveKcal}"
        )

        val target = RainbowTargetManager.getTarget()
        if (userModel.goalNum > 0) {
            target.step = userModel.goalNum
        }
        if (userModel.goalActiveTime > 0) {
            target.active = userModel.goalActiveTime
        }
        if (userModel.goalExerciseTime > 0) {
            target.strength = userModel.goalExerciseTime
        }
        if (userModel.goalActiveKcal > 0) {
            target.kcal = userModel.goalActiveKcal
        }
        RainbowTargetManager.save(target)
    }

    /**
     * Binds a phone number to the stored third-party account, using its openId, its platform and
     * the one-key token. The returned phone is saved only if it passes the simple mobile-number
     * regex, but bind success is reported either way. On failure, result.data is passed as the
     * message, and an exception reports code -1.
     */
    fun getPlatformBindPhoneResult(token: String) {
        LogUtils.i(TAG, "进来绑定手机号 ")
        // Run phone binding request in a separate thread (concurrent I/O Dispatcher)
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val result = dataSource.verifyPhoneNumber(
                    UserDao.getUser().openId,
                    UserDao.getUser().platform,
                    token
                )
                if (result.isSuccess()) {
                    if (RegexUtils.isMobileSimple(result.data)) {
                        UserDao.savePhone(result.data)
                    }
                    loginListener.onBindSuccess()
                } else {
                    LogUtils.i(TAG, "一键绑定手机号 失败---" + result.code)
                    loginListener.onBindFail(result.code, result.data)
                }
            } catch (t: Exception) {
                loginListener.onBindFail(-1, t.message)
            }
        }
    }

    /**
     * Returns result.data on success. It returns an empty string when the result is unsuccessful
     * or an exception is thrown, so an empty value means no bind happened.
     */
    suspend fun forceBind(keepPlatform: Int, phone: String?): String {
        try {
            val result = dataSource.forceBind(keepPlatform, phone)
            LogUtils.i(TAG, "forceBinding result: $result")
            if (result.isSuccess()) {
                return result.data
            }
        } catch (ex: Exception) {
            return ""
        }
        return ""
    }

    /**
     * Refreshes membership data and then the device list. Each call has its own try, so a failure
     * in the first still lets the second run, and errors are only logged.
     */
    fun initUserInfo() {
        LogUtils.i(TAG, "initUserInfo")
        // Run init user info request in a separate thread (concurrent I/O Dispatcher)
        GlobalScope.launch(Dispatchers.IO) {
            try {
                getMembersUserInfo()
            } catch (e: java.lang.Exception) {
                LogUtils.e(TAG, "initUserInfo getMembersUserInfo error:" + e.message)
            }

            try {
                getUserDeviceList()
            } catch (e: java.lang.Exception) {
                LogUtils.e(TAG, "initUserInfo  getUserDeviceList error:" + e.message)
            }
        }
    }

    private suspend fun getMembersUserInfo() {
        LogUtils.i(TAG, "getMembersUserInfo start")
        val result = dataSource.getMembersUserInfo()
        if (result.isSuccess()) {
            LogUtils.i(TAG, "getMembersUserInfo success")
            UserDao.saveUserByVip(result.data)
        } else {
            LogUtils.i(
                TAG,
                "getMembersUserInfo fail code: ${result.code} , msg: ${result.msg}"
            )
        }
    }

    /**
     * Stores every returned device. When data is null or empty, the last-device and task steps are
     * skipped. Otherwise the first device's MAC becomes the last device only if none is stored
     * yet, and integralTaskDone(2) is called.
     */
    private suspend fun getUserDeviceList() {
        LogUtils.i(TAG, "getUserDeviceList start")
        val result = dataSource.getUserDeviceList()
        if (result.isSuccess()) {
            LogUtils.i(TAG, "getUserDeviceList success")
            DeviceDao.addDevice(result.data)
            if (result.data?.isEmpty() == false) {
                if (TextUtils.isEmpty(DeviceDao.getLastDeviceMac())) {
                    DeviceDao.saveLastDeviceMac(result.data[0].mac)
                }
                IntegralTaskBiz.integralTaskDone(2)
            }
        } else {
            LogUtils.i(
                TAG,
                "getUserDeviceList fail code: ${result.code} , msg: ${result.msg}"
            )
        }

    }

    /**
     * Skips users whose cache flag is set. The key is a template with the literal text around uid,
     * so uid 42 gives "42 + LOGIN_USER_FIRST", plus sign and spaces included. Otherwise the
     * imported newUserAdd runs on an IO coroutine.
     */
    private fun newUserAdd(uid: Int, createTime: Long) {
        if (CacheManager.getBoolean("$uid + LOGIN_USER_FIRST")) return
        GlobalScope.launch(Dispatchers.IO) {
            handleNewUserAdd(uid, createTime)
        }
    }

    companion object {
        @Volatile 
        private var INSTANCE: LoginRepository? = null

        /**
         * Request code for the Google sign-in activity. Results carrying it belong in
         * onActivityResult.
         */
        const val REQ_CODE_SIGN_LOGIN_GOOGLE = 10003

        /**
         * Double-checked singleton: the volatile field is read without a lock, and the lock is
         * taken only while the field is still null, so at most one instance is ever created.
         */
        fun getInstance(): LoginRepository {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: LoginRepository().also { INSTANCE = it }
            }
        }
    }
}
