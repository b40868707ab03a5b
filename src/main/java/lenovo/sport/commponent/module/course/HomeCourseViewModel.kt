/*
 * Holds the home screen's recommended course list and fills it from the shared repository inside
 * launchGo.
 */
package lenovo.sport.commponent.module.course

import androidx.lifecycle.MutableLiveData
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.network.entity.course.CourseMainSection

class HomeCourseViewModel : BaseViewModel() {

    private val repository by lazy {
        HomeCourseRepository.getInstance(HomeCourseNetWork.getInstance(), HomeCourseDao.getInstance())
    }

    // 首页推荐课程
    val recommendListData = MutableLiveData<List<CourseMainSection>>()

    fun getRecommendList(type: String, refresh: Boolean) {
        launchGo({
            // The repository result, which may be null, replaces the whole list that observers
            // receive.
            recommendListData.value = repository.getData(type, refresh)
        })
    }
}
