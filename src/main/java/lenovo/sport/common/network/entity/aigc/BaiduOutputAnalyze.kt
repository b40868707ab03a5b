/*
 * Integer verdict fields for one analysed entry, used as the values of the ret_data map.
 */
package lenovo.sport.common.network.entity.aigc

data class BaiduOutputAnalyze(
    val isSafe: Int,
    val action: Int,
    val hitType: Int,
    val subHitType: Int,
)
