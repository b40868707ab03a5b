/*
 * Loads the ring center data and the ring category list, passing 19 to both requests. Each result
 * goes to its own LiveData. getDataAll flattens the grouped response into one list in which every
 * group's header entry comes before its rings. In both methods the third lambda posts an empty
 * list on failure, so observers are always sent a value.
 */
package lenovo.sport.feature.device.dial.ring.viewModel

import androidx.lifecycle.MutableLiveData
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.ring.PersonalRingEntity
import lenovo.sport.common.network.entity.ring.RingListType

class PersonalRingViewModel : BaseRingViewModel() {

    var personalRingDataLiveData = MutableLiveData<List<PersonalRingEntity>>()


    //获取表盘中心数据
    fun getDataAll() {
        launchOnlyResult(
            {
                val apiRequest = RetrofitManager.getInstance().apiPersonalRing
                apiRequest.listAll(19)
            },
            {
                LogUtils.i(TAG, "getDataAll result: $it")
                val list = mutableListOf<PersonalRingEntity>()
                // Flattening example: two groups holding 3 and 2 rings give 7 entries, in the
                // order header, 3 rings, header, 2 rings.
                it.forEach { home ->
                    run {
                        // The header is built from the group's own id, name, categoryId and
                        // typeId, and layoutType 1 sets it apart from the ring entries that
                        // follow.
                        val bean = PersonalRingEntity(
                            home.id, home.name, home.categoryId, home.typeId
                        ).apply {
                            layoutType = 1
                        }
                        list.add(bean)
                        list.addAll(home.list)
                    }
                }
                personalRingDataLiveData.postValue(list)
            },

            {
                // An empty list replaces any earlier data, so observers clear their view instead
                // of keeping stale rings.
                personalRingDataLiveData.postValue(listOf())
                LogUtils.i(TAG, "getDataAll fail")
            },
        )
    }


    /***************************获取当前项目的分类列表********************************************/
    var listTypeLiveData = MutableLiveData<List<RingListType>>()

    //获取表盘分类列表
    fun getListType() {
        launchOnlyResult({
            val apiRequest = RetrofitManager.getInstance().apiPersonalRing
            apiRequest.listType(19)
        }, {
            LogUtils.i(TAG, "getListType result: $it")
            // The category list is posted exactly as the server returns it, without filtering or
            // reordering.
            listTypeLiveData.postValue(it)
        }, {
            listTypeLiveData.postValue(listOf())
            LogUtils.i(TAG, "getListType fail")
        })
    }

}
