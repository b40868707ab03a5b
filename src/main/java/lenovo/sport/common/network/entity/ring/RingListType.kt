/*
 * Describes one ring list type with its category, name, sort value and icon.
 */
package lenovo.sport.common.network.entity.ring

class RingListType(
    val id: Int,
    val typeId: Int,
    val categoryId: Int,
    val name: String,
    val sort: Int,
    val icon: String)
