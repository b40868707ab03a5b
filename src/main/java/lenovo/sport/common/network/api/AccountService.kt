/*
 * Retrofit endpoints for account work: captchas, verification codes, registration, several login
 * modes, platform binding, password and phone changes, and the user/auth/off calls. All are
 * suspend functions. Most decode into BaseResult, so callers check isSuccess() and read data. The
 * two captcha calls return a raw Response<ResponseBody>, which leaves the status and body bytes to
 * the caller. Relative paths resolve against the Retrofit instance's base URL.
 */
package lenovo.sport.common.network.api

import lenovo.sport.common.network.BaseResult
import lenovo.sport.common.network.entity.BasicRequest
import lenovo.sport.common.network.entity.BasicResponse
import lenovo.sport.common.network.entity.BindEntity
import lenovo.sport.common.storage.model.UserModel
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

interface AccountService {
    @GET("user/auth/off/getCaptcha")
    suspend fun getCaptcha(): Response<ResponseBody>

    /**
     * The account string fills the {account} path segment and is URL-encoded by Retrofit.
     */
    @GET("user/v2/captcha/image/{account}")
    suspend fun getCaptcha2(@Path(value = "account") account: String): Response<ResponseBody>

    @POST("user/verification")
    suspend fun verification(@Body body: BasicRequest.Verification): BaseResult<String>

    /**
     * JvmSuppressWildcards stops Kotlin from emitting a wildcard for Any in the Java signature;
     * Retrofit rejects wildcard parameter types.
     */
    @POST("sysCode/sendcode")
    suspend fun sendcode2(@Body params: Map<String, @kotlin.jvm.JvmSuppressWildcards Any>): BaseResult<String>

    @POST("user/register")
    suspend fun register(@Body body: BasicRequest.Register): BaseResult<UserModel>

    @POST("user/login")
    suspend fun login(@Body body: BasicRequest.Login): BaseResult<UserModel>

    /**
     * This call and loginWithOneKeyCache post to the same path; only the serialized body type
     * differs.
     */
    @POST("user/fast/login")
    suspend fun loginWithOneKey(@Body body: BasicRequest.LoginWithOneKey): BaseResult<UserModel>

    @POST("user/fast/login")
    suspend fun loginWithOneKeyCache(@Body body: BasicRequest.LoginWithOneKeyCache): BaseResult<UserModel>

    /**
     * The trailing 0 is a fixed path segment, so this call always asks for the same area list.
     */
    @GET("sys/areas/0")
    suspend fun getCountry(): BaseResult<List<BasicResponse.CountryModel>>

    @POST("user/auth/off/user")
    suspend fun logout(@Body body: BasicRequest.Logout): BaseResult<String>

    /**
     * No wildcard annotation is needed here, because String is final and Kotlin emits no wildcard
     * for it.
     */
    @POST("user/auth/off/getCode")
    suspend fun logoutSendCode(@Body body: Map<String, String>): BaseResult<String>


    @POST("user/auth/bind/account")
    suspend fun bindAccount(@Body body: BasicRequest.BindAccount): BaseResult<String>

    @POST("user/auth/platform/bind")
    suspend fun bind(@Body body: BasicRequest.Bind): BaseResult<Boolean>

    @GET("user/auth/platform/bind/get")
    suspend fun getBind(): BaseResult<BindEntity>

    @POST("user/valid/platformBindPhone")
    suspend fun platformBindPhone(@Body body: BasicRequest.PlatformBindPhone): BaseResult<String>

    @POST("user/platformlogin")
    suspend fun platformlogin(@Body body: BasicRequest.PlatformLogin): BaseResult<UserModel>

    @POST("user/platformBindPhone")
    suspend fun forceBinding(@Body body: BasicRequest.ForceBinding): BaseResult<String>

    @POST("user/auth/password")
    suspend fun updatePwd(@Body body: BasicRequest.UpdatePwd): BaseResult<String>

    @POST("user/update/phone")
    suspend fun modifyPhone(@Body body: BasicRequest.ModifyPhoneRequest): BaseResult<String>

    @POST("user/repassword")
    suspend fun rePassword(@Body body: BasicRequest.Repassword): BaseResult<String>

    @POST
    suspend fun authToToken(@Url url: String, @Body body: BasicRequest.LenovoParams): BaseResult<String>

    @POST("user/set/password")
    suspend fun setPassword(@Body body: BasicRequest.setPasswordRequest): BaseResult<String>

}
