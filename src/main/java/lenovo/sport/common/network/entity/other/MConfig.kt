/*
 * Immutable data class with an integer version and an isForeground flag stored as Int.
 */
package lenovo.sport.common.network.entity.other

data class MConfig(
    val version: Int,
    val isForeground: Int,
)
