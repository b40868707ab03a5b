/*
 * Media length in milliseconds, a title, two subtitle strings and a SongCoverPicture.
 */
package lenovo.sport.common.network.entity.baidu

data class DcsRenderContent(
    val mediaLengthInMilliseconds: Long,
    val title: String,
    val titleSubtext1: String,
    val titleSubtext2: String,
    val art: SongCoverPicture
)
