/*
 * Holds a current value, last week's value and a list of x/y points.
 */
package lenovo.sport.common.network.entity.health

class RainbowDetailInfo {
    var currentData: Int = 0
    var lastWeekData: Int = 0
    var dataList: List<ListBean> = ArrayList()

    class ListBean {
        var x: Int = 0
        var y: Int = 0
    }
}
