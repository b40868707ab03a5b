/*
 * A selectable sport type with its label; only isSelected can change.
 */
package lenovo.sport.feature.sport.bean

data class SportTypeBean(
    val type: Int,
    val typeString: String,
    var isSelected: Boolean = false)
