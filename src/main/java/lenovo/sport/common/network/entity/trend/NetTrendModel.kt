/*
 * Pairs a trend type code with integer values, defaulting to an empty list.
 */
package lenovo.sport.common.network.entity.trend

data class NetTrendModel(
    val type: Int,
    val dataList: List<Int> = emptyList()
)
