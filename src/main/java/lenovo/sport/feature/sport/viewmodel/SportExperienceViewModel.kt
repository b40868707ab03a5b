/*
 * Sends a workout feel rating to the sport API and reports the outcome through
 * submitResultLiveData, which receives true from one callback and false from another.
 */
package lenovo.sport.feature.sport.viewmodel

import androidx.lifecycle.MutableLiveData
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.network.RetrofitManager

class SportExperienceViewModel : BaseViewModel() {
    val submitResultLiveData = MutableLiveData<Boolean>()

    fun submitSportFeel(type: Int, timeStamp: Long, sportType: Int) {
        launchOnlyResult(
            {
                // The request body is a map with three keys: sportType, startingTime (the
                // timeStamp argument) and feelType (the type argument).
                val map = mutableMapOf<String, Any>()
                map["sportType"] = sportType
                map["startingTime"] = timeStamp
                map["feelType"] = type
                // The first argument is the current time in whole seconds, truncated by integer
                // division: for example, 5,999 ms becomes 5.
                RetrofitManager.getInstance().apiSport.submitSportFeel(
                    System.currentTimeMillis() / 1000, map
                )
            },
            {
                // postValue hands the value to the main thread, so this callback does not have to
                // run there.
                submitResultLiveData.postValue(true)
            },
            {
                submitResultLiveData.postValue(false)
            },
            {
            }, true
        )
    }
}
