/*
 * Serializable list row whose itemType returns type, so a multi-item adapter can tell TITLE rows
 * (0) from CONTENT rows (1).
 */
package lenovo.sport.common.storage.model

import com.chad.library.adapter.base.entity.MultiItemEntity

import java.io.Serializable

class SleepInfoModel(val type: Int, val content: String) : Serializable, MultiItemEntity {
    override val itemType: Int
        get() = type
    companion object {
        const val TITLE = 0
        const val CONTENT = 1
    }
}
