/*
 * Carries a read-only type code with its name and icon.
 */
package lenovo.sport.common.network.entity.music.library

class MusicTypeEntity(
    val musicType: Int,
    val name: String,
    val icon: String
)
