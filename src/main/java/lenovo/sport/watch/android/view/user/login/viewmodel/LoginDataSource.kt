/*
 * Thin suspend wrappers over the account, user and device Retrofit services: each method builds a
 * request object and returns the service's BaseResult unchanged, leaving error handling to
 * callers. Several requests carry the current time in whole seconds, so 1700000000123 ms becomes
 * "1700000000". forceBind reads its identity fields and token from UserDao, so it depends on a
 * user already being stored there.
 */
package lenovo.sport.watch.android.view.user.login.viewmodel

import lenovo.sport.common.network.BaseResult
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.api.AccountService
import lenovo.sport.common.network.api.UserService
import lenovo.sport.common.network.entity.BasicRequest
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.storage.model.DeviceModel
import lenovo.sport.common.storage.model.UserModel
import lenovo.sport.common.utils.SystemUtils

class LoginDataSource {

    /**
     * Resolved on first use, so RetrofitManager is not touched until a request is made;
     * mAccountService below works the same way.
     */
    private val mUserService: UserService by lazy {
        RetrofitManager.instance.apiUser
    }
    private val mAccountService: AccountService by lazy {
        RetrofitManager.instance.apiAccount
    }

    suspend fun platformLogin(
        avatar: String,
        nickname: String,
        phone: String,
        openId: String,
        platform: Int
    ): BaseResult<UserModel> = mAccountService.platformlogin(BasicRequest.PlatformLogin(
        avatar,
        nickname,
        phone,
        openId,
        platform,
        "${System.currentTimeMillis() / 1000}"
    ))

    suspend fun getUserInfo(): BaseResult<UserModel> =
        mUserService.getUserInfo(timestamp = "${System.currentTimeMillis() / 1000}")

    /**
     * Unlike most requests here, the password login sends no timestamp.
     */
    suspend fun login(account: String, pwd: String): BaseResult<UserModel> =
        mAccountService.login(BasicRequest.Login(account, pwd))

    suspend fun getMembersUserInfo(): BaseResult<UserModel> =
            mUserService.getMembersUserInfo(BasicRequest.MembersUserInfo())
    /**
     * Calls the device service through RetrofitManager directly rather than through a cached
     * field, passing the language of SystemUtils.getLanguage().
     */
    suspend fun getUserDeviceList():BaseResult<List<DeviceModel>> =
            RetrofitManager.instance.apiDevice.getUserDeviceList(SystemUtils.getLanguage().language)


    /**
     * platform is always 1 for one-key login.
     */
    suspend fun loginWithOneKey(youmengToken: String) : BaseResult<UserModel> = mAccountService.loginWithOneKey(
        BasicRequest.LoginWithOneKey(youmengToken= youmengToken, platform = 1))
    /**
     * Sends the token and phone the caller already holds; unlike loginWithOneKey, no platform
     * value is set on this request.
     */
    suspend fun loginWithOneKeyCache(oldYoumengToken: String, oldPhone: String): BaseResult<UserModel> = mAccountService.loginWithOneKeyCache(
        BasicRequest.LoginWithOneKeyCache(oldYoumengToken = oldYoumengToken, oldPhone = oldPhone)
    )
    /**
     * Phone and code are sent empty; the server is expected to take the number from youmengToken
     * with system 1.
     */
    suspend fun verifyPhoneNumber(openId: String, platform: Int, youmengToken: String) : BaseResult<String> = mAccountService.platformBindPhone(
        BasicRequest.PlatformBindPhone(
            openId= openId, platform = platform, youmengToken = youmengToken, system = 1, phone = "", code = ""
        )
    )
    /**
     * UserDao.getUser() is called twice, once for openId and once for platform, and the token
     * comes from UserDao.getToken(); phone may be null and is passed on as is.
     */
    suspend fun forceBind(keepPlatform: Int, phone: String?) : BaseResult<String> =mAccountService.forceBinding(
        BasicRequest.ForceBinding(
            openId = UserDao.getUser().openId,
            platform = UserDao.getUser().platform,
            phone = phone,
            token = UserDao.getToken(),
            keepPlatform = keepPlatform
        )
    )

    /**
     * The arguments arrive in the order code, phone, password but are mapped to the request by
     * name, so their order here does not change which field gets which value.
     */
    suspend fun setPassword(code: String, phone: String, password: String): BaseResult<String> =
         mAccountService.setPassword(
                BasicRequest.setPasswordRequest(
                    phone = phone,
                    password = password,
                    code = code
                )
            )
    
}
