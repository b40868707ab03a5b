/*
 * Two DialModule lists, both defaulting to empty, so it can be built with no arguments.
 */
package lenovo.sport.common.network.entity.device.dial

data class DialModuleList(
    val bigModuleList: List<DialModule> = emptyList(),
    val smallModuleList: List<DialModule> = emptyList()
)
