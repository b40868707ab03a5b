/*
 * Groups an audio item id and album id with its render content.
 */
package lenovo.sport.common.network.entity.baidu

data class DcsRenderInfo(
        val audioItemId: String,
        val audioAlbumId: String,
        val content: DcsRenderContent
)
