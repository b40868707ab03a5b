/*
 * Immutable serializable value holding a name, a Double duration and an anim string.
 */
package lenovo.sport.feature.health.bean

import java.io.Serializable

data class Actions(val name: String, val duration: Double, val anim: String) : Serializable
