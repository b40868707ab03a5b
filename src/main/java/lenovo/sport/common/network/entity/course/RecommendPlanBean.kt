/*
 * Read-only summary of a recommended plan, with its image address string.
 */
package lenovo.sport.common.network.entity.course

data class RecommendPlanBean(
    val id: Int,
    val name: String,
    val description: String,
    val recommendImg: String
)
