/*
 * Holds a recommendation group's texts, image and course entries. Its type and list can be set
 * only inside the class.
 */
package lenovo.sport.common.network.entity.course

class CourseRecommendBean {
    var recommendType:             Int = 0
        private set
    val title:             String = ""

    val subtitle:             String = ""
    val img:                  String = ""

    var courseRecommendVOList: List<CourseMainSection>? = null
        private set

}
