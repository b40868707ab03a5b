/*
 * Immutable item with title, subtitle, image, and a jump type and target.
 */
package lenovo.sport.common.network.wsh

class OverseasLifeBean(
    val id: Long,
    val title: String,
    val subtitle: String,
    val image: String,
    val jumpType: Int,
    val jumpTarget: String
)
