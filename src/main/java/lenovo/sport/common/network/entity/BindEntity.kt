/*
 * Pairs a nullable account with a list of Int values, each of which may be null.
 */
package lenovo.sport.common.network.entity

data class BindEntity(
    val account: String?,
    val list: List<Int?>
)
