/*
 * Wraps a single source string for a song cover picture.
 */
package lenovo.sport.common.network.entity.baidu

data class SongCoverPicture(val src:String)
