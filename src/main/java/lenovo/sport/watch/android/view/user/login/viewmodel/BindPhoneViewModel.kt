/*
 * Both calls take the account, a code and a password. bindAccount sends them as a BindAccount
 * request and setPassword as a set-password request. Each posts the answer string to its own
 * LiveData for the screen to observe.
 */
package lenovo.sport.watch.android.view.user.login.viewmodel

import androidx.lifecycle.MutableLiveData
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.BasicRequest

/**
 * Sets the password after a phone is bound: to the bound account (normal bind) or to the phone
 * after a forced bind.
 */
class BindPhoneViewModel : BaseViewModel() {
    val bindAccountResult = MutableLiveData<String>()
    val setPasswordResult = MutableLiveData<String>()

    fun bindAccount(account: String, code: String, password: String) {
        launchOnlyResult({
            RetrofitManager.getInstance().apiAccount.bindAccount(BasicRequest.BindAccount(account, code, password))
        }, {
            // The value is set rather than posted, so this callback has to run on the main thread.
            bindAccountResult.value = it
        })
    }

    fun setPassword(account: String, code: String, password: String) {
        launchOnlyResult({
            // The account is sent as the phone field.
            RetrofitManager.getInstance().apiAccount.setPassword(
                BasicRequest.setPasswordRequest(phone = account, password = password, code = code)
            )
        }, {
            setPasswordResult.value = it
        })
    }
}
