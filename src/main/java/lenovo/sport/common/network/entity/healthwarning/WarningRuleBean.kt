package lenovo.sport.common.network.entity.healthwarning

//健康预警的body
data class WarningRuleBean(
    val ruleName: String,
    var ruleType: Int,//规则类型（1收缩压，2舒张压,3血氧，4脉搏）
    val maxWarnVal: Float,//预警值
    val minWarnVal: Float,
    var duration: Int,//持续时间（用于脉搏过快、脉搏过慢）
    var times: Int//发生次数（用于脉搏异常）
)
