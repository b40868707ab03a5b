/*
 * Holds one ring list item. Its identity comes from the constructor fields, and its display,
 * pricing and file details are set afterwards.
 */
package lenovo.sport.common.network.entity.ring

import com.chad.library.adapter.base.entity.MultiItemEntity

data class PersonalRingEntity(
    val id: Long = 0,
    val name: String = "",
    val musicCategoryId: Int = 0,
    val musicTypeId: Int = 0
) : MultiItemEntity {
    /**
     * Body properties such as this are left out of equals, hashCode and copy, so two rings with
     * the same id, name and ids compare equal.
     */
    var layoutType = LAYOUT_NORMAL
    var duration = 0
    var cover: String = ""
    var singer: String? = ""
    var isSelect = false
    var price: Double = 0.0
    var isLocalFile = false
    var memberEnable = 0
    var firmwareId: Long = 0
    var feeType = 0
    var fileSize: Long = 0
    var playTimes: Double = 0.0
    var dollar: Double = 0.0
    var filePath: String = ""
    var setStatus: Int = 0
    /**
     * The list adapter reads itemType to choose a row layout, so it always follows layoutType.
     */
    override val itemType: Int
        get() = layoutType

    companion object {
        const val LAYOUT_NORMAL = 0
        const val LAYOUT_TITLE = 1
    }

}
