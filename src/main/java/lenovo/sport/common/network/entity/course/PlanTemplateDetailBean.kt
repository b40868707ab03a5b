/*
 * Describes one task day in a plan template; every setter is private, so outside code can only
 * read these fields.
 */
package lenovo.sport.common.network.entity.course

import java.io.Serializable

class PlanTemplateDetailBean : Serializable {
    var id = 0
        private set
    var day: Int = 0
        private set
    val taskName: String = ""
    var exerciseType: Int = 0
        private set
    var courseId :Int = 0
        private set
    var modelId = 0
        private set
}
