/*
 * Models an expandable day header in the plan detail tree, holding the day's fields and its course
 * entries.
 */
package lenovo.sport.common.network.entity.course

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import java.io.Serializable

class PlanDetailTitleBean : BaseExpandNode(), Serializable {
    /**
     * Starts as an empty mutable list, not null; nothing in this class fills it from
     * exercisePlanDetailsVOList.
     */
    override var childNode: MutableList<BaseNode> = mutableListOf()
    var name: String = ""
    var day:String=""
    var week:Int=0
    var status:Boolean=false
    var isStartTime=0
    var exercisePlanDetailsVOList:List<PlanDetailContentBean>?=null

    override fun toString(): String {
        return "PlanDetailTitleBean(name='$name', day='$day', week=$week, status=$status, childNode=$childNode)"
    }
}
