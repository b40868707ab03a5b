/*
 * Serializable list item that wraps a GoalBean together with a year for a multi-type adapter.
 */
package lenovo.sport.feature.user.goals.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable
import lenovo.sport.common.network.entity.goal.GoalBean

/**
 *@description 历史目标多条目实体
 */
class GoalHistoryMultiItemEntity(var dataType: Int, var year: Int, var entity: GoalBean = GoalBean()) : Serializable, MultiItemEntity{
    companion object{
        const val HEADER_TYPE = -99 // 头布局
        const val NORMAL_TYPE = -100 // 普通布局

    }
    /**
     * Unlike AnnualMultiItemEntity, which exposes type, this returns dataType, so dataType itself
     * selects the layout.
     */
    override val itemType: Int get() {
      return dataType
    }
}
