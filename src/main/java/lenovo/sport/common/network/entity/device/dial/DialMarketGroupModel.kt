/*
 * Groups DialModel entries; only id and sort are required, while name and dialList default to
 * empty.
 */
package lenovo.sport.common.network.entity.device.dial

import lenovo.sport.common.network.entity.device.DialModel

data class DialMarketGroupModel(
    val id: Int,
    val name: String = "",
    val sort: Int,
    val dialList: List<DialModel> = emptyList()
)
