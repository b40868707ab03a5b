/*
 * Read-only record of an integer status with key and hash strings.
 */
package lenovo.sport.common.network.entity.other

data class GoMoreModel(
    val status: Int,
    val key: String,
    val hash: String
)
