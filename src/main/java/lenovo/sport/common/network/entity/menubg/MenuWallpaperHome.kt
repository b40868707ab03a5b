/*
 * Groups a list of wallpaper entities under one style id and name.
 */
package lenovo.sport.common.network.entity.menubg

data class MenuWallpaperHome(
    val styleId: Int,
    val styleName: String,
    val voList: List<MenuWallpaperEntity>
)
