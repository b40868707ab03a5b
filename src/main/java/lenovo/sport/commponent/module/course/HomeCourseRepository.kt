/*
 * Loads recommended course sections for a type by handing BaseModel's cacheNetCall a network
 * fetch, a local read, a local write and a condition, behind one shared instance.
 */
package lenovo.sport.commponent.module.course

import lenovo.sport.common.base.BaseModel
import lenovo.sport.common.network.entity.course.CourseMainSection

class HomeCourseRepository private constructor(
    private val netWork: HomeCourseNetWork,
    private val localData: HomeCourseDao
): BaseModel() {

    suspend fun getData(type: String, refresh: Boolean): List<CourseMainSection>? {
        return cacheNetCall(
            { netWork.getData(type) },
            { localData.getData(type) },
            {
                localData.insertData(type, it)
            },
            { !refresh && !it.isNullOrEmpty() }
        )
    }

    companion object {

        @Volatile
        private var INSTANCE: HomeCourseRepository? = null

        fun getInstance(netWork: HomeCourseNetWork, localData: HomeCourseDao): HomeCourseRepository {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: HomeCourseRepository(netWork, localData)
                    .also {
                        INSTANCE = it
                    }
            }
        }
    }
}
