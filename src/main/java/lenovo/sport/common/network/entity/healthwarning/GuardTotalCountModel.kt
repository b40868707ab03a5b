/*
 * Pairs two guard counts, both held as strings defaulting to empty.
 */
package lenovo.sport.common.network.entity.healthwarning

data class GuardTotalCountModel(
    val guardTimes: String = "",
    val guardHomes: String = ""
)
