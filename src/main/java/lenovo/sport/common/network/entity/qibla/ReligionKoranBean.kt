/*
 * Serializable aya and content pair; duration defaults to 0 and the mutable playing flag defaults
 * to false.
 */
package lenovo.sport.common.network.entity.qibla

import java.io.Serializable

class ReligionKoranBean(
    val aya: String,
    val content: String,
    val duration: Int = 0,
    var playing: Boolean = false
) : Serializable
