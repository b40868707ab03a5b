/*
 * Pairs an equipment id with a preview icon URL that may be null.
 */
package lenovo.sport.common.network.entity.menubg

data class MenuWallpaperCustom(
    val equipmentId: Long,
    val previewIconUrl: String?
)
