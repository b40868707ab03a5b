/*
 * One page of video records with its current page number and the total page count.
 */
package lenovo.sport.common.network.entity.video

data class VideoPage(
    val records: MutableList<VideoEntity>,
    val current: Int,
    val pages: Int)
