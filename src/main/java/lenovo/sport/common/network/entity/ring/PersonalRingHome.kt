/*
 * Groups a category's ring items with its name and icon, which must be supplied.
 */
package lenovo.sport.common.network.entity.ring

data class PersonalRingHome(
    var id: Long = 0,
    var categoryId: Int = 0,
    var typeId: Int = 0,
    var name: String,
    var icon: String,
    var list: List<PersonalRingEntity> = mutableListOf()
)
