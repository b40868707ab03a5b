/*
 * Fetches membership data for the UI. Each public method sends a request on the shared
 * RetrofitManager user API through launchOnlyResult. On success it writes the result into its own
 * MutableLiveData, which the screen observes. Plan prices and agreement text use separate
 * LiveData, so the two loads can run in any order.
 */
package lenovo.sport.feature.health.fatigue.viewModel

import androidx.lifecycle.MutableLiveData
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.BasicRequest
import lenovo.sport.common.network.entity.user.VipPayModel
import lenovo.sport.common.network.entity.user.VipPriceModel
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.SystemUtils
import lenovo.sport.common.utils.ToastUtils

class JoinVipViewModel : BaseViewModel() {

    val membersKindListData = MutableLiveData<List<VipPriceModel>>()

    private val openVipData = MutableLiveData<VipPayModel>()

    val memberAgreementData = MutableLiveData<String>()

    /**
     * Publishes the plan list to membersKindListData only on success; no error handler is given
     * here.
     */
    fun getMembersKindList() {
        launchOnlyResult(block = {
            RetrofitManager.getInstance().apiUser.getMembersKindList(
                BasicRequest.MembersUserInfo()
            )
        }, success = {
            membersKindListData.value = it

        })
    }

    /**
     * Sends the payment request as a map. appTime is in whole seconds, so 12345 ms becomes 12.
     * locale is the system language code. On failure, the server's errMsg is shown as a toast.
     */
    private fun openVip(membersKindId: Int, membersTypeId: Int, payType: String) {
        launchOnlyResult(block = {
            val map = mapOf("appTime" to System.currentTimeMillis() / 1000,
                "clientType" to 2,
                "locale" to SystemUtils.getLanguage().language,
                "membersKindId" to membersKindId,
                "membersTypeId" to membersTypeId,
                "payType" to payType,
                "userId" to UserDao.getUid()
            )
            RetrofitManager.getInstance().apiUser.openVip(
                map
            )
        }, success = {
            openVipData.value = it
        }, error = {
            ToastUtils.showToast(it.errMsg)
        })

    }

    fun getMemberAgreement() {
        launchOnlyResult(block = {
            RetrofitManager.getInstance().apiUser.getMemberAgreement(
                BasicRequest.MembersUserInfo()
            )
        }, success = {
            memberAgreementData.value = it
        })
    }


}
