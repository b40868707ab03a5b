/*
 * Two required lists with no defaults, so callers must supply both.
 */
package lenovo.sport.common.network.entity.device.dial

data class DialGalleryModule(
    val colorList: List<GalleryColorBean>,
    val styleList: List<GalleryStyleBean>
)
