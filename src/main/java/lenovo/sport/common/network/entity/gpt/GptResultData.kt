/*
 * Holds content text alongside integer status and role values.
 */
package lenovo.sport.common.network.entity.gpt

data class GptResultData(
    val status: Int,
    val content: String,
    val role: Int
)
