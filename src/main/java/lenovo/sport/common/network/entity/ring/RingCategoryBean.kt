/*
 * Holds one page of ring items with paging counts; data may be null.
 */
package lenovo.sport.common.network.entity.ring

data class RingCategoryBean(
    val pageNum: Int,
    val pageSize: Int,
    val total: Int,
    val data: MutableList<PersonalRingEntity>?
)
