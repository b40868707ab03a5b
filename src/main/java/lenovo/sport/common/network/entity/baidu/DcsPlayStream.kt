/*
 * Stream fields: album id, format and url, all as non-null strings.
 */
package lenovo.sport.common.network.entity.baidu

data class DcsPlayStream(
    val audioAlbumId: String,
    val streamFormat: String,
    val url: String
)
