/*
 * Loads all medal groups and the user's own medals and exposes each list as LiveData. The group
 * list goes through launchOnlyResult. The personal list is fetched on the IO dispatcher and posts
 * null on an unsuccessful response or any exception, so observers must handle null.
 */
package lenovo.sport.feature.user.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.user.MedalGroupModel
import lenovo.sport.common.network.entity.user.MedalItemModel

class MedalViewModel : BaseViewModel() {

    val medalData = MutableLiveData<List<MedalGroupModel>>()

    fun getMedalList() {

        launchOnlyResult({

            RetrofitManager.instance.apiMedal.getMedalList()

        }, {

            medalData.value = it

        })
    }


    val mineMedalData = MutableLiveData<List<MedalItemModel>>()

    fun getMineMedal() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val resultBean = RetrofitManager.instance.apiMedal.getMeMedal()
                if (resultBean.isSuccess()) {
                    // postValue is used because this runs off the main thread.
                    mineMedalData.postValue(resultBean.data)
                } else {
                    mineMedalData.postValue(null)
                }
            } catch (e: Exception){
                mineMedalData.postValue(null)
            }
        }
    }
}
