/*
 * Holds one course entry with its images, counts and flags. As a MultiItemEntity, it lets a
 * multi-type list adapter pick a row layout from its type, and it can go through Java
 * serialization.
 */
package lenovo.sport.common.network.entity.course

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

data class CourseMainSection(
        val type: Int = 1,
        val sectionName: String = "",
        val id: Int = 0,
        val name: String = "",
        val outsideImg: String = "",
        val grade: Int = 1,
        val kcal: Int = 0,
        val min: Int = 0,
        val showEffect: Int = 1,
        val commentNum: Int = 0,
        val likeNum: Int = 0,
        val shareNum: Int = 0,
        val num: Int = 0,
        val courseType: Int = 0,
        val isVip: Int = 0,
        val isFree: Int = 0,
        val isNew: Int = 0,
        val interiorImg: String = "",
        val recommendImg: String = "",
        val shareImg: String = "",
        val planImg: String = "",
        val hitImg: String = "",
        val suggestImg: String = "",
        val sourceType: Int = 0,
) : Serializable, MultiItemEntity {
    /**
     * Returns type, so an entry built with the defaults reports item type 1.
     */
    override val itemType: Int get() {
        return type
    }

    /**
     * This is declared in the body, so equals, hashCode, copy and toString ignore it.
     */
    var isRunCourse: Int = 0;

}
