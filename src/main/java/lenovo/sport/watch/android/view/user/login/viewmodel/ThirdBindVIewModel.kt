/*
 * Reads the current third-party account bindings and creates a new binding, each through
 * launchOnlyResult, and stores the results in LiveData for an observer. It extends LoginViewModel,
 * so it also carries that class's members.
 */
package lenovo.sport.watch.android.view.user.login.viewmodel

import androidx.lifecycle.MutableLiveData

import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.BasicRequest
import lenovo.sport.common.network.entity.BindEntity

class ThirdBindVIewModel : LoginViewModel() {
    val bindResult = MutableLiveData<BindEntity>()
    val bindData = MutableLiveData<Boolean>()

    fun getBind() {
        launchOnlyResult({
            RetrofitManager.getInstance().apiAccount.getBind()
        }, {
            bindResult.value = it

        })
    }

    fun bind(openId: String, platform: String) {
        launchOnlyResult({
            // BasicRequest.Bind takes platform before openId, the reverse of this method's
            // parameter order.
            RetrofitManager.getInstance().apiAccount.bind(BasicRequest.Bind(platform, openId, "1"))
        }, {
            bindData.value = it
        }, isShowDialog = true)
    }
}
