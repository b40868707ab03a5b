/*
 * Loads membership data for a screen. Each of the four fetch methods sends one request through the
 * shared Retrofit client inside launchOnlyResult. The second lambda then writes the result into
 * the matching LiveData field for observers. The methods share no state, so they can be called in
 * any order.
 */
package lenovo.sport.watch.android.view.user.user

import androidx.lifecycle.MutableLiveData
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.BasicRequest
import lenovo.sport.common.network.entity.BasicResponse
import lenovo.sport.common.network.entity.user.VipPriceModel
import lenovo.sport.common.storage.model.UserModel

class BecomeVipViewModel : BaseViewModel() {

    val membersUserInfoData = MutableLiveData<UserModel>()

    val membersKindListData = MutableLiveData<List<VipPriceModel>>()

    val memberAgreementData = MutableLiveData<String>()

    val memberInterestListResult = MutableLiveData<List<BasicResponse.MemberInterest>>()

    fun getMembersUserInfo() {
        launchOnlyResult(
            { RetrofitManager.getInstance().apiUser.getMembersUserInfo(BasicRequest.MembersUserInfo()) },
            { membersUserInfoData.value = it })
    }

    /**
     * Reuses the MembersUserInfo request body, as the agreement call does, so all three apiUser
     * calls send the same request type.
     */
    fun getMembersKindList() {
        launchOnlyResult(
            { RetrofitManager.getInstance().apiUser.getMembersKindList(BasicRequest.MembersUserInfo()) },
            { membersKindListData.value = it })
    }

    fun getMemberAgreement() {
        launchOnlyResult(
            { RetrofitManager.getInstance().apiUser.getMemberAgreement(BasicRequest.MembersUserInfo()) },
            { memberAgreementData.value = it })
    }

    /**
     * Uses apiMall and passes no request body, unlike the other three methods.
     */
    fun getMemberInterestList() {
        launchOnlyResult(
            { RetrofitManager.getInstance().apiMall.getMemberInterestList() },
            { memberInterestListResult.value = it })
    }

}
