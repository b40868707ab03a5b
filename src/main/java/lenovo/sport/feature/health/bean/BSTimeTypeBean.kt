/*
 * Pairs an Int type with its string form; only isSelected is mutable, default false.
 */
package lenovo.sport.feature.health.bean

data class BSTimeTypeBean(
    val type: Int,
    val typeString: String,
    var isSelected: Boolean = false
)
