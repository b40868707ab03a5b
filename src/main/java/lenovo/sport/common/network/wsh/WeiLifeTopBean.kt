/*
 * Link entry with name, subname, image, jump type and target, and an optional extendId.
 */
package lenovo.sport.common.network.wsh

class WeiLifeTopBean(
    val id: Long,
    val name: String,
    val subname: String,
    val image: String,
    val jumpType: Int,
    val jumpTarget: String,
    val extendId: String?
)
