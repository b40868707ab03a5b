/*
 * Holds one goal's target, current and initial values plus display fields, and can be serialized
 * as a single object.
 */
package lenovo.sport.common.network.entity.goal

import java.io.Serializable

class GoalBean : Serializable {
    var goalValue: Float = 0f

    var goalType: Int = 0

    var goalUnit: String = ""

    var goalLocalIcon: Int = 0

    /**
     * Unlike the other values this one is nullable, so readers must handle null even though it
     * defaults to zero.
     */
    var currentValue: Float? = 0f

    var keepNum: Int = 0

    var status: Int = 0

    var goalName: String = ""

    var goalColor: Int = 0

    var initialValue: Float = 0f
}
