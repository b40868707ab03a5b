/*
 * Named partition of SelectedBean items with the partition's own jump type and target.
 */
package lenovo.sport.common.network.wsh

class SelectedList(
    val partitionName: String, val jumpTarget: String, val jumpType: Int, val list: List<SelectedBean>
)
