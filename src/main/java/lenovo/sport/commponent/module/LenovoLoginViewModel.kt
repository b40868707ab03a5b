/*
 * Drives the account flows: fetching and updating the user profile through the user API, and
 * building the login and logoff web pages, which carry a PKCE S256 challenge. Each profile call
 * runs through launchOnlyResult with three parts: a request block, a success branch that writes
 * through UserDao and pushes to the watch, and an error branch that shows the error message as a
 * toast. Either page is opened from getAuthCodeConfig, which stores the matching verifier before
 * the URL is built.
 */
package lenovo.sport.commponent.module

import android.content.Context
import com.blankj.utilcode.util.SPUtils
import lenovo.sport.common.EventMgr
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.host.Host
import lenovo.sport.common.storage.CacheManager
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.storage.model.UserModel
import java.util.Base64
import lenovo.sport.common.utils.ToastUtils
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.ble.BleOrderManager
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.commponent.module.data.HiDataManager
import lenovo.sport.commponent.module.device.work.GetDeviceDataBiz
import lenovo.sport.commponent.module.h5.H5Config
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import java.net.URLEncoder
import java.security.MessageDigest
import java.security.SecureRandom
import kotlin.text.Charsets

open class LenovoLoginViewModel : BaseViewModel() {
    fun getUserInfo() {
        launchOnlyResult(
            block = {
                val timestamp = (System.currentTimeMillis() / 1000).toString()
                RetrofitManager.instance.apiUser.getUserInfo(timestamp)
            },
            success = {
                UserDao.saveUserByInfo(it)
                EventMgr.getUserEvent().post(6)
            },
            error = {
                ToastUtils.showToast(it.errMsg)
            }
        )
    }
    /**
     * On success the edit is saved locally, a weight change (type 7) is logged as health data type
     * 10011 with a seconds timestamp, and the profile is pushed to the watch.
     */
    fun userAllInfoUpdate(userModel: UserModel, type: Int) {
        launchOnlyResult(
            block = {
                val requestBody = userModel.toChangeString(type).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                RetrofitManager.instance.apiUser.userAllInfoUpdate(requestBody)
            },
            success = {
                userModel.setInfo(3)
                UserDao.editUser(userModel)
                if (type == 7) HiDataManager.saveData(
                    HealthData.create(
                        HealthData.DATA_TYPE_WEIGHT,
                        System.currentTimeMillis() / 1000,
                        ServiceManager.getDeviceService().getCurrentDeviceMac(),
                        userModel.weight
                    )
                )
                ServiceManager.getDeviceService().sendData(
                    BleOrderManager.getWatchService().sendUserInfo(
                        userModel.unit,
                        userModel.temperatureUnit,
                        userModel.birthday * 1000.toLong(),
                        userModel.height,
                        userModel.weight,
                        userModel.goalNum,
                        userModel.gender,
                        SPUtils.getInstance().getInt("select_energy_unit", 1)
                    )
                )
                GetDeviceDataBiz.sendTemperatureUnit()
            },
            error = { ToastUtils.showToast(it.errMsg) }
        )
    }

    fun getAuthCodeConfig(type: String): H5Config {
        // The challenge is derived from this verifier, so the two always form a matching pair.
        val codeVerifier = generateCodeVerifier()
        val codeChallenge = generateCodeChallenge(codeVerifier)
        val redirectUri = "&redirect_uri=" + URLEncoder.encode("https://watch.example/prd/oauth2callback")
        val codeChallengeStr = "&code_challenge=$codeChallenge"
        // Saved under the key codeVerifier before the page opens. Each call overwrites it, so only
        // the verifier for the latest login or logoff page is kept.
        CacheManager.saveString("codeVerifier", codeVerifier)
        // Asks for response_type=code with scope openid and names S256, which must agree with how
        // generateCodeChallenge hashes. The type becomes the page content, e.g. LENOVO_LOGIN or
        // LENOVO_LOGOFF.
        val h5Config = H5Config.Builder().setUrl(Host.at("https://passport.lenovo.com/v1.0/utility/lenovoid/oauth2/authorize?client_id=YOUR_CLIENT_ID$redirectUri&response_type=code&scope=openid$codeChallengeStr&code_challenge_method=S256"))
            .setContent(type).build()
        return h5Config
    }

    /**
     * 32 random bytes give 256 bits, and URL-safe Base64 without padding turns them into 43
     * characters drawn from A-Z, a-z, 0-9, '-' and '_'.
     */
    private fun generateCodeVerifier(): String {
        val randomBytes = ByteArray(32)
        SecureRandom().nextBytes(randomBytes)
        return Base64.getUrlEncoder().withoutPadding().encodeToString(randomBytes)
    }

    /**
     * Hashes the verifier's ASCII bytes with SHA-256, and the 32-byte digest encodes to 43
     * URL-safe characters with no '=' padding, as S256 expects.
     */
    private fun generateCodeChallenge(codeVerifier: String): String {
        val bytes = codeVerifier.toByteArray(Charsets.US_ASCII)
        val messageDigest = MessageDigest.getInstance("SHA-256")
        val digest = messageDigest.digest(bytes)
        return Base64.getUrlEncoder().withoutPadding().encodeToString(digest)
    }
    /**
     * Returns true at once when a user is stored. Otherwise it opens the login page and returns
     * false without waiting for the login to finish.
     */
    fun hasUser(mContext: Context): Boolean {//无用户点击跳转
        val user = UserDao.getUser()
        if (user == null) {
            val h5Config = getAuthCodeConfig("LENOVO_LOGIN")
            ServiceManager.getH5Service().open(mContext,h5Config)
            return false
        }
        return true
    }

    /**
     * Also stores a fresh verifier, replacing any verifier saved for an earlier login page.
     */
    fun logoff(mContext: Context) {
        val h5Config = getAuthCodeConfig("LENOVO_LOGOFF")
        ServiceManager.getH5Service().open(mContext,h5Config)
    }
}
