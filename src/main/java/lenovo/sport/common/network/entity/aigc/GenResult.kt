/*
 * Pairs a job identifier with the URL of its generated image.
 */
package lenovo.sport.common.network.entity.aigc

data class GenResult(
    val jobId: String,
    val imageUrl: String,
)
