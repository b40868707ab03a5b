/*
 * Builds the list of rings installed on the watch and publishes it through myRingLiveData. A
 * header entry always comes first, and then the fetched items. The header stays even when the
 * request fails, returns nothing or throws.
 */
package lenovo.sport.feature.device.dial.ring.viewModel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.ring.PersonalRingEntity
import lenovo.sport.feature.device.R

class MyRingViewModel : BaseRingViewModel() {

    val myRingLiveData = MutableLiveData<List<PersonalRingEntity>>()

    //获取当前手表中安装的表盘
    fun getMyRingList(context: Context) {
        // Declared outside the coroutine so the success and error branches both post this same
        // list.
        val myRingList = mutableListOf<PersonalRingEntity>()
        launchGo(
            {
                try {
                    // The header entry has id -1, the purchased label and layoutType 1, the same
                    // marker given to group headers in PersonalRingViewModel.
                    var bean =
                        PersonalRingEntity(-1, context.getString(R.string.purchased), 0, 0).apply {
                            layoutType = 1
                        }
                    myRingList.add(bean)
                    val apiPersonalRing = RetrofitManager.getInstance().apiPersonalRing
                    val result = apiPersonalRing.getInstalledList()
                    // An unsuccessful or empty result adds nothing, so the posted list holds only
                    // the header.
                    if (result.isSuccess()) {
                        if (result.data.isNotEmpty()) {
                            myRingList.addAll(result.data)
                        }
                    }
                } catch (e: Exception) {
                    // Exceptions are swallowed here so the post below still runs.
                    e.printStackTrace()
                }
                myRingLiveData.postValue(myRingList)
            },
            { error -> myRingLiveData.postValue(myRingList)}
        )
    }

}
