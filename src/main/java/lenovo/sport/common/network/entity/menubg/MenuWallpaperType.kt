/*
 * Holds a list of wallpaper records alongside integer total and current values.
 */
package lenovo.sport.common.network.entity.menubg

data class MenuWallpaperType(
        val records: List<MenuWallpaperEntity>,
        val total: Int,
        val current: Int
)
