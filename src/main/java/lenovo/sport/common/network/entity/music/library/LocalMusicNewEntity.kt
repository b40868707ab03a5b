/*
 * Holds one track's fields as read-only constructor values, plus two mutable flags, playing and
 * upload, that both start false.
 */
package lenovo.sport.common.network.entity.music.library

class LocalMusicNewEntity(
    val id: Int,
    val name: String,
    val icon: String,
    val singer: String,
    val fileUrl: String,
    val fileSize: Int,
    val duration: Int,
    val playNumStr: String,

    ) {
    var playing: Boolean = false
    var upload: Boolean = false
}
