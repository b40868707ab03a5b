/*
 * Groups app entries under one label; the apps list is mutable.
 */
package lenovo.sport.common.network.entity.device

data class AppMarketCategory(
    val labelId : Int,
    val labelName : String,
    val apps : MutableList<AppMarketEntity>
)
