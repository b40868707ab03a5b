/*
 * Named partition of WeiLifeExchangeBean items with the partition's jump type and target.
 */
package lenovo.sport.common.network.wsh

class WeiLifeExchangeList(
    val partitionName: String,
    val jumpType: Int,
    val jumpTarget: String,
    val list: List<WeiLifeExchangeBean>
)
