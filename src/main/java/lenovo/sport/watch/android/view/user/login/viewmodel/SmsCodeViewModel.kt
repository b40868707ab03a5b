/*
 * Runs the phone-account steps of the login screens: sending and checking SMS codes, binding a
 * platform account to a phone, changing or verifying a phone, and loading a captcha image. Each
 * method starts one request in viewModelScope and reports the outcome through its own LiveData,
 * which the views observe. sendCode and verification go through launchOnlyResult's success and
 * error callbacks. The other methods run on Dispatchers.IO and publish with postValue. In those
 * methods any exception becomes a ResultData with code -1 and empty message and data instead of
 * being thrown.
 */
package lenovo.sport.watch.android.view.user.login.viewmodel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import com.blankj.utilcode.util.RegexUtils

import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.BasicRequest
import lenovo.sport.common.network.entity.BasicResponse.ResultData
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.NetSingUtils
import lenovo.sport.common.utils.ToastUtils
import lenovo.sport.commonui.utils.HttpErrorCodeUtils

class SmsCodeViewModel : BaseViewModel() {

    /**
     * Gets the server message on success, an empty string when that message is empty, and the raw
     * errMsg on failure.
     */
    val sendCodeResult = MutableLiveData<String>()
    val verificationResult = MutableLiveData<String>()
    val platformBindPhoneResult = MutableLiveData<ResultData>()

    /**
     * 发送验证码，请求参数经签名后提交
     */
    fun sendCode(account: String, type: String) {
        launchOnlyResult(
                block = {
                    val map : MutableMap<String, String> = mutableMapOf("type" to type, "account" to account,
                            "accessKey" to "YOUR_ACCESS_KEY", "appTime" to System.currentTimeMillis().toString())
                    map.put("sign", NetSingUtils.getSing(map))
                    RetrofitManager.getInstance().apiAccount.sendcode2 (map)
                }, success = {
            if (TextUtils.isEmpty(it)) {
                // An empty reply is still published, so observers learn that the request finished;
                // it just shows no toast.
                sendCodeResult.value = ""
            } else {
                sendCodeResult.value = it

                ToastUtils.showToast(it)
            }
        }, error = {
            sendCodeResult.value = it.errMsg
            ToastUtils.showToast(HttpErrorCodeUtils.getErrorMsg(it.code, it.errMsg))
        }
        )
    }


    /**
     * 校验验证码
     */
    fun verification(account: String, code: String, type: String) {
        launchOnlyResult(
                block = {
                    RetrofitManager.getInstance().apiAccount.verification (
                            BasicRequest.Verification(account, code, type)
                    )
                },
                success = {
                    verificationResult.value = it
                },
                error = {
                    ToastUtils.showToast(it.errMsg)
                }
        )
    }


    fun platformBindPhone(openId: String, platform: Int, youmengToken: String, phone: String, code: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = RetrofitManager.getInstance().apiAccount.platformBindPhone(
                        BasicRequest.PlatformBindPhone(openId, platform, youmengToken, 1, phone, code))
                // The phone is stored locally only when the server reports success and the number
                // passes RegexUtils.isMobileSimple; the result is posted either way.
                if (result.isSuccess() && RegexUtils.isMobileSimple(phone)) {
                    UserDao.savePhone(phone)
                }
                platformBindPhoneResult.postValue(ResultData(result.code, result.msg, result.data))
            } catch (e: Exception) {
                // Every failure, network or parsing, collapses to the same -1 result, so observers
                // cannot tell causes apart.
                platformBindPhoneResult.postValue(ResultData(-1, "", ""))
            }
        }
    }

    val modifyPhoneResult = MutableLiveData<ResultData>()
    val captchaResult = MutableLiveData<Bitmap>()
    fun modifyPhone(oldPhone: String, newPhone: String, captcha: String, code: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = RetrofitManager.getInstance().apiAccount.modifyPhone(
                        BasicRequest.ModifyPhoneRequest(oldPhone, newPhone, captcha, code, 2))
                // Only the new number is saved, under the same success and regex conditions as in
                // platformBindPhone.
                if (result.isSuccess() && RegexUtils.isMobileSimple(newPhone)) {
                    UserDao.savePhone(newPhone)
                }
                modifyPhoneResult.postValue(ResultData(result.code, result.msg, result.data))
            } catch (e: Exception) {
                modifyPhoneResult.postValue(ResultData(-1, "", ""))
            }
        }
    }

    fun getCaptcha(account: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = RetrofitManager.getInstance().apiAccount.getCaptcha2(account)
                // Only HTTP 200 yields a bitmap; other status codes post nothing, so observers of
                // captchaResult receive no value.
                if (response.code() == 200) {
                    val stream = response.body()!!.byteStream()
                    val bitmap = BitmapFactory.decodeStream(stream)
                    captchaResult.postValue(bitmap)
                }
            } catch (e: Exception) {
                LogUtils.e(TAG, "getCaptcha error")
            }
        }
    }

    fun verityPhone(phone: String, captcha: String, code: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Uses the modifyPhone endpoint with the same phone as both old and new number,
                // and passes 1 as the last argument where modifyPhone passes 2; nothing is written
                // to UserDao.
                val result = RetrofitManager.getInstance().apiAccount.modifyPhone(
                        BasicRequest.ModifyPhoneRequest(phone, phone, captcha, code, 1))
                verityPhoneResult.postValue(ResultData(result.code, result.msg, result.data))
            } catch (e: Exception) {
                verityPhoneResult.postValue(ResultData(-1, "", ""))
            }
        }
    }

    /**
     * Although declared after verityPhone, it is initialized during construction, so it already
     * exists when verityPhone is called.
     */
    val verityPhoneResult = MutableLiveData<ResultData>()
}
