/*
 * Named partition of WeiLifeReturnBean items with the partition's jump type and target.
 */
package lenovo.sport.common.network.wsh

class WeiLifeReturnList(
    val partitionName: String,
    val jumpType: Int,
    val jumpTarget: String,
    val list: List<WeiLifeReturnBean>
)
