/*
 * Groups goals under a year, and the list starts empty rather than null.
 */
package lenovo.sport.common.network.entity.goal

class GoalHistoryBean {
    var year: Int = 0
        get() {
            return field
        }

    var dataList: List<GoalBean> = arrayListOf()
}
