/*
 * Holds one schedule entry that can be serialized and shown in a multi-type list, with the view
 * type taken from allDay.
 */
package lenovo.sport.common.network.entity.schedule

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

class ScheduleModel : MultiItemEntity, Serializable {
    var id: Long? = null
    var systemScheduleId: String? = null
    var title: String? = null
    var remark: String? = null
    var startTime: Long = 0
    var endTime: Long = 0
    var source: Int = 0
    var allDay: Int = 0
    var dayNo: Int = 0

    var isHoliday: Boolean? = null

    /**
     * 重复规则
     */
    var rule: String? = null

    /**
     * 提醒开关
     */
    var isNotify: Boolean? = null

    var endInventedTime: Long? = null

    var startInventedTime: Long? = null

    /**
     * 提醒
     */
    var reminderList: MutableList<Long>? = null

    /**
     * Sets only the core fields; id, rule, reminders and the other nullable fields stay null.
     */
    constructor(
        title: String?, remark: String?,
        startTime: Long, endTime: Long, source: Int, allDay: Int, dayNo: Int
    ) {
        this.title = title
        this.remark = remark
        this.startTime = startTime
        this.endTime = endTime
        this.source = source
        this.allDay = allDay
        this.dayNo = dayNo
    }

    /**
     * Leaves every field at its default value.
     */
    constructor() {

    }

    /**
     * The view type is the raw allDay value, so allDay 1 gives item type 1 and allDay 0 gives item
     * type 0.
     */
    override val itemType: Int get() {

        return allDay
    }

    /**
     * Leaves out isHoliday, isNotify and both invented times.
     */
    override fun toString(): String {
        return "ScheduleModel(id=$id, systemScheduleId=$systemScheduleId, title=$title, remark=$remark, startTime=$startTime, endTime=$endTime, source=$source, allDay=$allDay, dayNo=$dayNo, reminderList=$reminderList, rule=$rule)"
    }


}
