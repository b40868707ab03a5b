/*
 * Row for a multi-type list adapter, pairing a title with a video entry and a layout type.
 */
package lenovo.sport.common.network.entity.video

import com.chad.library.adapter.base.entity.MultiItemEntity

data class VideoHistoryEntity(
    var layoutType: Int = LAYOUT_NORMAL,
    var title: String,
    var data: VideoEntity
) : MultiItemEntity {
    companion object {
        const val LAYOUT_NORMAL = 0
        const val LAYOUT_TITLE = 1
    }
    /**
     * The adapter picks a row layout from this value, such as LAYOUT_NORMAL or LAYOUT_TITLE.
     */
    override val itemType: Int
        get() = layoutType
}
