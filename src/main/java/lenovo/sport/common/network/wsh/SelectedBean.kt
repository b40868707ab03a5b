/*
 * Item with title, subtitle, background image, jump type and target, and WelfareBean entries.
 */
package lenovo.sport.common.network.wsh

class SelectedBean(
    val id: Long,
    val title: String,
    val subtitle: String,
    val jumpType: Int,
    val backgroundImage: String,
    val jumpTarget: String,
    val welfareList: List<WelfareBean>
)
