/*
 * Named group of OverseasLifeBean items with its own id, jump type and target.
 */
package lenovo.sport.common.network.wsh

class OverseasLifeList(
    val id: Long,
    val typeName: String,
    val jumpType: Int,
    val jumpTarget: String,
    val list: List<OverseasLifeBean>
)
