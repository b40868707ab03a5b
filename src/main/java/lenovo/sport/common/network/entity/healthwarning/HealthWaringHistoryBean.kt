/*
 * Record of one past warning: its reason, time, category and value.
 */
package lenovo.sport.common.network.entity.healthwarning

data class HealthWaringHistoryBean(
    var hearthType: Int,
    var warnInfo: String,//警告原因
    var warnTime: Long,
    var warnType: Int,//警告类别
    var warnValue: Float//警告值
)
