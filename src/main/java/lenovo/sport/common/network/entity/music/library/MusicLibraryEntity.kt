/*
 * Holds one library item's read-only fields, tagged by classify and type codes, with a mutable
 * playing flag that starts false.
 */
package lenovo.sport.common.network.entity.music.library

class MusicLibraryEntity(
    val musicClassify: Int,
    val musicType: Int,
    val id: Int,
    val name: String,
    val author: String,
    val link: String,
    val introduce: String,
    val icon: String,
    val duration: Int,
    val playNumStr: String
) {
    var playing: Boolean = false
}
