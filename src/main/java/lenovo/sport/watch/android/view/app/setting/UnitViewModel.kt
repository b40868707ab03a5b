/*
 * Sends a caller-supplied JSON string as a user-info update request with a progress dialog shown.
 * Which launchOnlyResult callback runs decides whether true or false is posted to
 * userAllInfoUpdateResult.
 */
package lenovo.sport.watch.android.view.app.setting

import androidx.lifecycle.MutableLiveData
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.network.RetrofitManager
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class UnitViewModel : BaseViewModel() {

    val userAllInfoUpdateResult = MutableLiveData<Boolean>()

    fun userAllInfoUpdate(param: String){
        launchOnlyResult({
            // The string is sent as-is, so it must already be serialized JSON.
            val createJson = param.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            RetrofitManager.getInstance().apiUser.userAllInfoUpdate(createJson)
        } ,{
            userAllInfoUpdateResult.value = true
        },{
            userAllInfoUpdateResult.value = false
        }, isShowDialog = true)
    }
}
