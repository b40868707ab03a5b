/*
 * Wraps a day summary as an adapter row; itemType returns type, set to TITLE_LAYOUT or
 * NORMAL_LAYOUT, to pick the layout.
 */
package lenovo.sport.feature.sport.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

class SportMultiItemEntity(var type: Int, var data: SportListBean) : Serializable, MultiItemEntity {
    companion object {
        const val TITLE_LAYOUT = -1
        const val NORMAL_LAYOUT = 0
    }

    override val itemType: Int
        get() = type
}
