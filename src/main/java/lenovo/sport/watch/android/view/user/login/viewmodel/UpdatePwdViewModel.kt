/*
 * Submits a new password with its verification code through launchOnlyResult, with isShowDialog
 * set to true, and stores the returned string in updatePwdResult for an observer.
 */
package lenovo.sport.watch.android.view.user.login.viewmodel

import androidx.lifecycle.MutableLiveData

import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.BasicRequest

class UpdatePwdViewModel : BaseViewModel() {
    val updatePwdResult = MutableLiveData<String>()
    fun updatePwd(newPwd: String, code: String) {
        launchOnlyResult({
            RetrofitManager.getInstance().apiAccount.updatePwd(BasicRequest.UpdatePwd(newPwd, code))
        }, {
            updatePwdResult.value = it
        }, isShowDialog = true)
    }
}
