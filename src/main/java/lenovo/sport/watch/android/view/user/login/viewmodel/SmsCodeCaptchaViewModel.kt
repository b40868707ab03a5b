/*
 * Fetches a captcha image and sends an account-logout verification request, and publishes each
 * outcome through LiveData for an observer. getCaptcha runs on the IO dispatcher, decodes the
 * response body into a Bitmap and posts it. logoutSendCode builds a parameter map, signs it, and
 * then hands the call to launchOnlyResult with success and error handlers.
 */
package lenovo.sport.watch.android.view.user.login.viewmodel

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.utils.NetSingUtils
import lenovo.sport.common.utils.ToastUtils

class SmsCodeCaptchaViewModel : BaseViewModel() {
    val captchaResult: MutableLiveData<Bitmap> = MutableLiveData()
    val logoutSendCodeResult: MutableLiveData<String> = MutableLiveData()


    /**
     * It uses postValue because it runs off the main thread. A non-200 response posts nothing, and
     * any exception, including a missing body, is only logged, so observers get no update.
     */
    fun getCaptcha() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = RetrofitManager.getInstance().apiAccount.getCaptcha()
                if (response.code() == 200) {
                    val bitmap = BitmapFactory.decodeStream(response.body()!!.byteStream())
                    captchaResult.postValue(bitmap)
                }
            } catch (e: Exception) {
                LogUtils.e(TAG, "getCaptcha error")
            }
        }
    }

    fun logoutSendCode(verifyCode: String) {
        launchOnlyResult({
            // appTime is read only once, so the value that is signed is the same value that is
            // sent.
            val map = mutableMapOf<String, String>(
                "verifyCode" to verifyCode,
                "accessKey" to "YOUR_ACCESS_KEY",
                "appTime" to System.currentTimeMillis().toString(),
            )
            // The signature is computed over the other request parameters
            val sign = NetSingUtils.getSing(map)
            // The sign entry is added only after it is computed, so it is never part of its own
            // input.
            map["sign"] = sign
            RetrofitManager.getInstance().apiAccount.logoutSendCode(map)
        }, {
            logoutSendCodeResult.value = it
        }, error = {
            ToastUtils.showToast(it.errMsg)
        })
    }
}
