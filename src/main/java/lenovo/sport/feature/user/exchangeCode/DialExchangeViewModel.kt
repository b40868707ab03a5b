/*
 * Loads the member's user info through the user API and publishes it on membersUserInfoData, so
 * observers get the fetched UserModel on success and null on error.
 */
package lenovo.sport.feature.user.exchangeCode

import androidx.lifecycle.MutableLiveData
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.network.entity.BasicRequest
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.storage.model.UserModel

class DialExchangeViewModel : BaseViewModel() {

    val membersUserInfoData = MutableLiveData<UserModel>()

    fun getMembersUserInfo() {
        launchOnlyResult({
            RetrofitManager.getInstance().apiUser.getMembersUserInfo(BasicRequest.MembersUserInfo())
        }, {
            membersUserInfoData.postValue(it)
        }, {
            // Posting null lets observers tell that the request failed.
            membersUserInfoData.postValue(null)
        }, {}, true)
    }
}
