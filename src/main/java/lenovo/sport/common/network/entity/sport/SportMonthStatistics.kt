/*
 * Holds a page of per-day sport totals, each broken down by sport type and carrying two UI-only
 * expansion flags.
 */
package lenovo.sport.common.network.entity.sport

class SportMonthStatistics {

    var current = 0
    var size = 0
    var total = 0

    var data: List<SportMonthStatisticsDetail> = ArrayList()

    /**
     * This class is open, so it can be subclassed; its expansion flags are not part of the
     * statistics.
     */
    open class SportMonthStatisticsDetail {
        var dayNo: Int = 0;
        var totalDistance: Int = 0
        var totalKcal: Float = 0f
        var totalNumber: Int = 0
        var totalTime: Int = 0
        var statisticsList: List<SportTypeTotal> = ArrayList()

        var isExpanded: Boolean = false //Adapter展开记录（仅作UI）
        var isTypeExpanded: Boolean = false //Type展开记录（仅作UI）
    }
}
