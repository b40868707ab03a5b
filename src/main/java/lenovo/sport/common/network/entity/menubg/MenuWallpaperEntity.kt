/*
 * Describes one wallpaper with pricing, file and flag fields; only type and setupStatus are var,
 * so only those two can change after construction.
 */
package lenovo.sport.common.network.entity.menubg

data class MenuWallpaperEntity(
        val id: Long,
        val wallpaperName: String,
        val imgUrl: String,
        val descInfo: String,
        val dollar: Float,
        val price: Float,
        val filePath: String,
        val fileSize: Int,
        val virtualNum: Int,
        var type: Int,
        val isHot: Int,
        val isRecommend: Int,
        var setupStatus: Int
)
