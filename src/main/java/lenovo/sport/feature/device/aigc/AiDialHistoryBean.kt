/*
 * Serializable so an entry can travel in an intent extra, as the album details screen reads it.
 */
package lenovo.sport.feature.device.aigc

import java.io.Serializable

data class AiDialHistoryBean(
    val style: String,
    val icon: String,
    val name: String,
) : Serializable {
    /**
     * Declared outside the constructor, so it is left out of equals, hashCode, toString and copy.
     */
    var select = false
}
