/*
 * Immutable description of one audio item: url, name, duration, artist, album and cover image.
 */
package lenovo.sport.common.network.entity.baidu

data class AudioModel(
    val url: String,
    val name: String,
    val duration: Long,
    val artist: String,
    val album: String,
    val coverImage: String,
)
