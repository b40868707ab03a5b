/*
 * Wraps the Retrofit service call that fetches recommended course sections by type, behind one
 * shared instance.
 */
package lenovo.sport.commponent.module.course

import lenovo.sport.common.network.BaseResult
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.course.CourseMainSection

class HomeCourseNetWork {

    private val mService by lazy {
        RetrofitManager.getInstance().apiWakeTrain
    }

    suspend fun getData(type: String): BaseResult<List<CourseMainSection>> {
        return mService.getRecommendListByType(type)
    }

    companion object {
        @Volatile
        private var netWork: HomeCourseNetWork? = null

        fun getInstance(): HomeCourseNetWork {
            // The volatile field lets most calls skip the lock, and the second null check inside
            // it keeps two threads from each creating an instance.
            return netWork ?: synchronized(this) {
                netWork ?: HomeCourseNetWork().also {
                    netWork = it
                }
            }
        }
    }
}
