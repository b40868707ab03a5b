/*
 * getGradeInfo asks the user API for grade info of the given type and posts the result to
 * gradeInfoData.
 */
package lenovo.sport.feature.user.viewmodel

import androidx.lifecycle.MutableLiveData
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.user.GradeModel

/**
 *
 * @description 用户等级
 */
class UserGradeViewModel  : BaseViewModel(){

     val gradeInfoData = MutableLiveData<GradeModel>()

    fun getGradeInfo(type: Int){
      launchOnlyResult({
          RetrofitManager.getInstance().apiUser.getGrade2(type)
      }, {
          // postValue works from any thread.
          gradeInfoData.postValue(it)
      })
    }
}
