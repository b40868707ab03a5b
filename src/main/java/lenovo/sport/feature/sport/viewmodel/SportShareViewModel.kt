/*
 * Fetches share background images and publishes them through imagesData with one entry preselected
 * for display.
 */
package lenovo.sport.feature.sport.viewmodel

import androidx.lifecycle.MutableLiveData
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.health.StepShareBean

/**
 * @description 分享类型-背景
 */

class SportShareViewModel : BaseViewModel() {
    val imagesData = MutableLiveData<MutableList<StepShareBean.StepShareDetailBean>>()

    fun getImages() {
        launchOnlyResult(
            {
                RetrofitManager.getInstance().apiWake.requestStepShareImage(1, 20)
            },
            {
                // If records is null, nothing is published and imagesData keeps its previous
                // value.
                it.records?.let { list ->
                    if (list.isNotEmpty()) {
                        // The second record is preselected when at least two exist, otherwise the
                        // only one: with 3 records, index 1 is selected; with 1 record, index 0
                        // is. An empty list is still published, with nothing selected.
                        if (list.size > 1) {
                            list[1].select = true
                        } else {
                            list[0].select = true
                        }
                    }
                    // Assigning value directly is only allowed on the main thread, unlike
                    // postValue; toMutableList publishes a new list.
                    imagesData.value = list.toMutableList()
                }
            }
        )
    }

}
