/*
 * Wraps a response as a code, message and trace id around one data payload.
 */
package lenovo.sport.common.network.entity.gpt

data class GptResult(
    val code: Int,
    val msg: String,
    val traceId: String,
    val data: GptResultData
)
