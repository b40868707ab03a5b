/*
 * Describes one style by its numeric id, display name and icon string.
 */
package lenovo.sport.common.network.entity.menubg

data class MenuWallpaperStyle(
        val styleId: Int,
        val styleName: String,
        val icon: String
)
