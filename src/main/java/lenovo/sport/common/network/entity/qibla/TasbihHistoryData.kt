/*
 * Groups TasbihBean records under an integer monthIndex, and the suppression keeps both as
 * properties.
 */
package lenovo.sport.common.network.entity.qibla

@Suppress("CanBeParameter")
class TasbihHistoryData(val monthIndex: Int, val historyList: List<TasbihBean>)
