/*
 * Returns true only for goal type codes 1, 4 and 5; null gives false.
 */
package lenovo.sport.feature.user.goals.util

object GoalsUtils {
    fun isDecimal(goalType: Int?): Boolean {
        return (goalType != null && goalType == 5)
                || (goalType != null && goalType == 4) ||
                (goalType != null && goalType == 1)
    }


}
