/*
 * Loads one page of rings for a category, requesting 20 items per page. It posts a pair of a
 * noMore flag and the page's items. Each non-null page is also saved to RingCacheMgr. Null data
 * and failed requests both post an empty list with noMore set to true.
 */
package lenovo.sport.feature.device.dial.ring.viewModel

import androidx.lifecycle.MutableLiveData
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.ring.PersonalRingEntity
import lenovo.sport.feature.device.dial.ring.RingCacheMgr

class RingCategoryListViewModel : BaseRingViewModel() {

    val ringCategoryListLiveData = MutableLiveData<Pair<Boolean, List<PersonalRingEntity>>>()

    /**
     * pageNum starts at 1, judging by the first-page check below.
     */
    fun loadRingCategoryList(pageNum: Int, typeId: Int, categoryId: Int) {
        launchOnlyResult({
            val apiRequest = RetrofitManager.getInstance().apiPersonalRing
            apiRequest.getCategoryList(pageNum, 20, typeId, categoryId)
        }, {
            LogUtils.i(TAG, "loadRingCategoryList result: $it")
            val list = it.data
            list?.run {
                // 拉到的数据总量totalData 等于pageNum ||
                // 当前页数据无数据 ||
                // 总量小于10的列表需要隐藏底部加载view
                val noMore = pageNum == it.total || this.isEmpty() || (pageNum == 1 && this.size < 10)
                ringCategoryListLiveData.postValue(Pair(noMore, this))
                //添加缓存
                RingCacheMgr.saveRingCategoryData(typeId, pageNum, list)
            } ?: let {
                // When data is null, the page is treated as the last one and an empty list is
                // posted.
                ringCategoryListLiveData.postValue(Pair(true, mutableListOf<PersonalRingEntity>()))
            }

        }, {
            // A failed request also sets noMore to true, which ends paging for this category.
            ringCategoryListLiveData.postValue(Pair(true, mutableListOf<PersonalRingEntity>()))
            LogUtils.i(TAG, "loadRingCategoryList fail = ${it.errMsg}")
        })
    }
}
