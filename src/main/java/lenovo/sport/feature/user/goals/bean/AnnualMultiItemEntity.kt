/*
 * Serializable list item that wraps a GoalBean, defaulting to a fresh one, for a multi-type
 * adapter. The adapter reads itemType, which returns type, so type picks the layout while dataType
 * is kept as a separate field.
 */
package lenovo.sport.feature.user.goals.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable
import lenovo.sport.common.network.entity.goal.GoalBean

/**
 *@description 全年目标多条目实体
 */
class AnnualMultiItemEntity(var dataType: Int, var type:Int, var entity: GoalBean = GoalBean()) : Serializable,
    MultiItemEntity {
    companion object{
        const val HasAnnualData = 1 // 有全年数据
        const val NoAnnualData = 2 // 无全年数据
        const val NoAnnualSingleData = 3 // 无单个全年数据

        const val DATA_TYPE_RUN = 1 // 跑步
        const val DATA_TYPE_WALK = 2 // 走路
        const val DATA_TYPE_FITNESS = 3 // 健身
        const val DATA_TYPE_RIDE = 4 // 骑行

        const val DATA_TYPE_WEIGHT = 5 // 体重

     }
    /**
     * Returns type rather than dataType, so changing type changes which layout is used for this
     * item.
     */
    override val itemType: Int get() {
      return type;
    }
}
