/*
 * Requests step-share images with the arguments 1 and 20 and publishes the returned records,
 * marking the first one as selected.
 */
package lenovo.sport.feature.health.viewmodel

import androidx.lifecycle.MutableLiveData
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.health.StepShareBean

class StepShareViewModel : BaseViewModel() {

    val imagesData = MutableLiveData<List<StepShareBean.StepShareDetailBean>>()

    fun getImages() {
        launchOnlyResult({
            RetrofitManager.getInstance().apiWake.requestStepShareImage(1, 20)
        }, {
            // A null record list publishes nothing, so observers keep their previous value, while
            // an empty list is still published.
            it.records?.let { list ->
                if (list.isNotEmpty()) {
                    list[0].select = true
                }
                imagesData.value = list
            }
        })
    }
}
