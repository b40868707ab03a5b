/*
 * Describes one course or rest entry in the plan detail tree, as a node that the adapter library
 * can show in a list with several view types. Its itemType just returns the mutable type field, so
 * assigning type changes the view type the adapter sees for this entry.
 */
package lenovo.sport.common.network.entity.course

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.entity.node.BaseNode
import java.io.Serializable

class PlanDetailContentBean : BaseNode(), MultiItemEntity, Serializable {
    /**
     * Left null, so this entry has no children under it.
     */
    override var childNode: MutableList<BaseNode>? = null


    var exerciseType: Int = 0
    var courseId: Int = 0
    var name: String = ""
    var planImg = ""
    var grade = 0
    var kcal = 0
    var min = 0
    var day = ""
    var week = 0
    var weekNum = 0
    var status=0
    var isStartTime=0
    var courseCode=0
    /**
     * Defaults to OTHER (5); setting REST (-1) or UN_START (2) changes the reported itemType.
     */
    var type: Int = OTHER

    override val itemType: Int get() = type

    companion object {
        //休息日
        const val REST = -1
        const val UN_START = 2
        const val OTHER = 5
    }


    /**
     * Leaves out type, isStartTime and courseCode, so those values never show in the text.
     */
    override fun toString(): String {
        return "PlanDetailContentBean(exerciseType=$exerciseType, courseId=$courseId, " +
                "name='$name', planImg='$planImg', grade=$grade, " +
                "kcal=$kcal, min=$min, day='$day', week=$week, " +
                "weekNum=$weekNum, status=$status, " +
                "childNode=${childNode})"
    }
}
