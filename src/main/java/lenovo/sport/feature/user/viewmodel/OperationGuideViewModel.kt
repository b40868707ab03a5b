/*
 * Loads the operation guide list for the device's current language and publishes it to
 * operationGuideListData.
 */
package lenovo.sport.feature.user.viewmodel

import androidx.lifecycle.MutableLiveData
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.redemptioncode.OperationGuideBean
import lenovo.sport.common.utils.SystemUtils

class OperationGuideViewModel : BaseViewModel() {
    val operationGuideListData = MutableLiveData<List<OperationGuideBean>>()

    fun operationGuideList() {
        launchOnlyResult({
            // Only the language part of the locale is sent, not the country.
            RetrofitManager.getInstance().apiWake.operationGuideList(SystemUtils.getLanguage().language)
        }, {
            // The list replaces any earlier value.
            operationGuideListData.value = it
        })
    }
}
