/*
 * Reads and writes cached course lists as serialized files, one file per type named
 * home_course_list_ followed by the type, through a lazily created shared instance.
 */
package lenovo.sport.commponent.module.course

import com.blankj.utilcode.util.Utils

import lenovo.sport.common.network.entity.course.CourseMainSection
import lenovo.sport.common.utils.SerializableUtil

class HomeCourseDao {

    private val fileName = "home_course_list"

    suspend fun getData(type:String): MutableList<CourseMainSection>? {
        return SerializableUtil.readObjectForList(Utils.getApp(), "${fileName}_${type}")
    }

    suspend fun insertData(type:String,data: List<CourseMainSection>): Boolean {
        return SerializableUtil.saveSerializable(Utils.getApp(), data, "${fileName}_${type}")
    }

    companion object {
        /**
         * The getter builds the instance with double-checked locking on the companion, so the
         * non-null assertion in getInstance always succeeds.
         */
        @Volatile
        private var localData: HomeCourseDao? = null
            get() {
                if (field == null) {
                    synchronized(this) {
                        if (field == null) {
                            field = HomeCourseDao()
                        }
                    }
                }
                return field
            }

        fun getInstance() = localData!!
    }

}
