/*
 * Warning record with app and warning times; warnInfo defaults to empty.
 */
package lenovo.sport.common.network.entity.healthwarning

data class HealthWarningSendBean(
    var appTime: Long,
    val hearthType: Int,//1血压
    val locale: String,
    var warnInfo: String="",
    var warnTime: Long,
    var warnTye: Int,//警告类型（收缩压4；舒张压5；
    var warnValue: Float
)
