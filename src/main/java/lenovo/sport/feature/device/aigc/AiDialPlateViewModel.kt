/*
 * Requests AI styles through launchOnlyResult and publishes them in styleData; on failure it
 * publishes null, which AiDialPlateActivity skips.
 */
package lenovo.sport.feature.device.aigc

import androidx.lifecycle.MutableLiveData
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.aigc.AiDialBean

class AiDialPlateViewModel : BaseViewModel() {
    val styleData = MutableLiveData<List<AiDialBean>?>()

    fun getAiGcStyle() {
        launchOnlyResult({ RetrofitManager.getInstance().apiBaiduAiGc.getAiGcStyle() },
            { value: List<AiDialBean> -> styleData.setValue(value) }, { styleData.setValue(null) })
    }
}
