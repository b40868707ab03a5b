/*
 * Carries a read-only classify code with its name and icon.
 */
package lenovo.sport.common.network.entity.music.library

class MusicClassEntity(
    val musicClassify:Int,
    val name:String,
    val icon:String
)
