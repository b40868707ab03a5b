/*
 * Carries a goal count and a status, and each getter just returns its stored field.
 */
package lenovo.sport.common.network.entity.goal

class GoalCountBean {
    var goalCount: Int = 0
        get() {
            return field
        }

    var status: Int = 0
        get() {
            return field
        }
}
