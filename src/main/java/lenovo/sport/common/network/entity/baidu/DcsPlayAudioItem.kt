/*
 * Ties an audio item id to the stream that holds its url.
 */
package lenovo.sport.common.network.entity.baidu

data class DcsPlayAudioItem(
    val audioItemId: String,
    val stream: DcsPlayStream
)
