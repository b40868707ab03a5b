/*
 * getIntegralMallList requests the points-mall item list and publishes the response to
 * integralMallListResult for observers.
 */
package lenovo.sport.feature.user.viewmodel

import androidx.lifecycle.MutableLiveData
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.BasicResponse

class PointsMallViewModel : BaseViewModel() {
    val integralMallListResult = MutableLiveData<List<BasicResponse.IntegralMallVO>>()

    fun getIntegralMallList() {
        launchOnlyResult({
            RetrofitManager.getInstance().apiMall.getIntegralMallList()
        }, {
            // setValue must be called on the main thread.
            integralMallListResult.value = it
        })
    }
}
