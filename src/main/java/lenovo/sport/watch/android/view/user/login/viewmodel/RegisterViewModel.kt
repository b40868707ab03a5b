/*
 * Drives the account screens' network flows: sending and checking a verification code,
 * registering, resetting a password, checking password format and finding a country entry. Each
 * request goes through launchOnlyResult with a request block, a success handler and a failure
 * handler. Results reach the UI through the LiveData fields. Registration chains calls: the
 * register response is saved through UserDao, then refreshUserInfo fetches and saves the profile,
 * posts registerResult and calls newUserAdd, which reports the user once per uid behind a
 * CacheManager flag. The country lookup fetches the list remotely and falls back to the bundled
 * country.json on failure.
 */
package lenovo.sport.watch.android.view.user.login.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ResourceUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Date
import java.util.regex.Pattern
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.entity.BasicResponse
import lenovo.sport.common.storage.CacheManager
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.ToastUtils
import lenovo.sport.commonui.utils.ResponseErrorUtils
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.BasicRequest
import lenovo.sport.common.utils.NetSingUtils

class RegisterViewModel : BaseViewModel() {

    //发送验证码请求后的回调
    val sendCodeResult = MutableLiveData<String>()
    /**
     * Holds the text returned by a successful code check; a failure only shows a toast and leaves
     * this value unchanged.
     */
    val verificationResult = MutableLiveData<String>()

    //注册成功
    val registerResult = MutableLiveData<Boolean>()

    //重新设置密码
    val rePasswordResult = MutableLiveData<String>()
    /**
     * Nullable because findCountryModel2 posts null when no entry's locale matches.
     */
    val countryModelData = MutableLiveData<BasicResponse.CountryModel?>()

    /**
     * 发送验证码
     */
    fun sendCode(account: String, type: String) {
        launchOnlyResult({
            val params = mutableMapOf<String, String>()
            params["type"] = type
            params["account"] = account
            params["accessKey"] = "YOUR_ACCESS_KEY"
            params["appTime"] = System.currentTimeMillis().toString()
            // The sign is built from the map once type, account, accessKey and appTime are in it,
            // so this line must stay after them.
            params["sign"] = NetSingUtils.getSing(params)
            RetrofitManager.getInstance().apiAccount.sendcode2(params)
        }, {//成功
            // An empty success body posts "" with no toast; a non-empty one is both posted and
            // shown.
            if (TextUtils.isEmpty(it)) {
                sendCodeResult.value = ""
            } else {
                sendCodeResult.value = it!!
                ToastUtils.showToast(it)
            }
        }, {//失败
            // The error text also goes to sendCodeResult, so observers get a value on failure as
            // well as on success.
            sendCodeResult.value = it.errMsg
            ToastUtils.showToast(it.errMsg)
        })
    }

    /**
     * 校验验证码
     */
    fun verification(
        account: String,
        code: String,
    ) {
        launchOnlyResult({
            RetrofitManager.getInstance().apiAccount.verification(
                BasicRequest.Verification(
                    account,
                    code,
                    "1"
                )
            )
        }, {//成功
            verificationResult.value = it
        }, {//失败
            // Shows a message looked up from the error code rather than the server's errMsg.
            ToastUtils.showToast(ResponseErrorUtils.getErrorMsg(it.code))
        }, isShowDialog = true)
    }

    /**
     * 注册
     */
    fun register(
        account: String,
        code: String,
        pwd: String,
        areaId: Int,
    ) {
        launchOnlyResult({
            val register = BasicRequest.Register(
                account,
                areaId.toString(),
                pwd,
                code,
                "${Date().time / 1000}"
            )
            RetrofitManager.getInstance().apiAccount.register(register)
        }, {//成功
            // The user is saved first, and refreshUserInfo is started only from here, so
            // registerResult is posted only after both saves succeed.
            UserDao.saveUser(it)
            refreshUserInfo()
        }, {//失败
            ToastUtils.showToast(it.errMsg)
        })
    }

    private fun refreshUserInfo() {
        launchOnlyResult({
            RetrofitManager.getInstance()
                .apiUser.getUserInfo("${System.currentTimeMillis() / 1000}")
        }, {//成功
            UserDao.saveUserByInfo(it)
            // postValue can be called from any thread. True is posted before newUserAdd runs, and
            // that call's outcome does not change it.
            registerResult.postValue(true)
            val user = UserDao.getUser()
            newUserAdd(user.uid, user.createTime)
        }, {//失败
            ToastUtils.showToast(it.errMsg)
        })
    }


    /**
     * 重置密码
     */
    fun  rePassword(account: String, passWord: String, code: String) {
        launchOnlyResult({
            RetrofitManager.getInstance().apiAccount.rePassword(
                BasicRequest.Repassword(
                    account,
                    passWord,
                    code
                )
            )
        }, {//成功
            rePasswordResult.value = it
        }, {//失败
            ToastUtils.showToast(it.errMsg)
        },isShowDialog = true)
    }

    /**
     * 检验是密码是否合法
     * 密码正则：检验只能输入8-16位数字和大小写字母的组合； 密码必须有英文
     */
    fun isPasswordForm(password: String): Boolean {
        if (TextUtils.isEmpty(password)) {
            return false
        }
        //检验只能输入8-16位数字和大小写字母的组合； 密码必须有英文
        val regex = "^(?![0-9]+\$)(?![a-zA-Z]+\$)[0-9A-Za-z]{8,16}\$"
        val p = Pattern.compile(regex)
        val m = p.matcher(password)
        val isPassword = m.matches()
        LogUtils.i(TAG, "isPassword: 是否密码正则匹配$isPassword")
        return isPassword
    }

    fun findCountryModel(country: String) {
        launchOnlyResult({
            RetrofitManager.getInstance().apiAccount.getCountry()
        }, {//成功
            findCountryModel2(country, it)
        }, {
            LogUtils.e(TAG, "加载国家地区失败:" + "code: " + it.code + " errMsg:" + it.errMsg)
            // Any failure of the remote list falls back to the bundled asset, so a country entry
            // can still be posted.
            loadLocal(country)
        })
    }

    private fun loadLocal(country: String) {
        launchIO {
            val countryJsonStr = ResourceUtils.readAssets2String("country.json")
            // The TypeToken keeps the List element type, so Gson builds CountryModel items.
            val countryModels = Gson().fromJson<List<BasicResponse.CountryModel>>(
                countryJsonStr.toString(),
                object : TypeToken<List<BasicResponse.CountryModel>>() {}.type
            )
            findCountryModel2(country, countryModels)
        }
    }

    private fun findCountryModel2(
        country: String,
        it: List<BasicResponse.CountryModel>
    ) {
        // find returns the first entry whose locale equals country exactly, case included, or null
        // if none does.
        val countryModel = it.find {
            it.locale!!.contentEquals(country)
        }
        countryModelData.postValue(countryModel)
    }


    /**
     * 新用户首次校验标记用户
     */
    private fun newUserAdd(uid: Int, createTime: Long) {
        // For uid 42 the key is "42 + LOGIN_USER_FIRST", with the spaces and plus sign included.
        val cacheKey = uid.toString() + " + LOGIN_USER_FIRST"
        // The flag is saved only after a successful report, so a failed report is tried again on
        // the next refreshUserInfo; failures are otherwise ignored.
        if (!CacheManager.getBoolean(cacheKey)) {
            launchOnlyResult({
                RetrofitManager.getInstance().apiWakeEvent
                    .newUserAdd(BasicRequest.UserAdd(uid, createTime, 1, 1))
            }, {//成功
                CacheManager.saveBoolean(cacheKey, true)
            }, {
            })
        }
    }

}
