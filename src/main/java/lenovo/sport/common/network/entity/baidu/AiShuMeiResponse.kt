/*
 * Immutable response holding a status code, message, request id, risk level and three risk labels.
 */
package lenovo.sport.common.network.entity.baidu

data class AiShuMeiResponse(
    val code: Int, val message: String, val requestId: String,
    val riskLevel: String, val riskLabel1: String, val riskLabel2: String,
    val riskLabel3: String
)
