/*
 * One conversation entry, whose side chooses its list row type.
 */
package lenovo.sport.feature.translate.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

data class TalkEntity(
    val id: Long,
    val beforeStr: String,
    val isLeft: Boolean,
    var afterCode: String
) : MultiItemEntity {
    /**
     * Transient, so serializers honoring the JVM flag skip it.
     */
    @Transient
    var isPlaying = false

    /**
     * Right-side entries are type 1, left-side entries type 0.
     */
    override val itemType: Int
        get() = if (!isLeft) 1 else 0

    var afterStr: String = ""
}
