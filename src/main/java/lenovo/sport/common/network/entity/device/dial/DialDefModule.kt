/*
 * Holds a nullable DialModule, an Int and a DialModule list that defaults to empty.
 */
package lenovo.sport.common.network.entity.device.dial

data class DialDefModule(
    val bigModule: DialModule?,
    val equipmentId: Int,
    val smallModule: List<DialModule> = emptyList()
)
