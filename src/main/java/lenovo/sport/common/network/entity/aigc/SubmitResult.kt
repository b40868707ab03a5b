/*
 * Result that holds an image URL together with the revised prompt text.
 */
package lenovo.sport.common.network.entity.aigc

data class SubmitResult(
    val imageUrl: String,
    val revisedPrompt: String
)
