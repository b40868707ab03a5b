/*
 * Groups one day's schedules under a timestamp for a multi-type list; its item type is always 0.
 */
package lenovo.sport.common.network.entity.schedule

import com.chad.library.adapter.base.entity.MultiItemEntity

class ScheduleDateModel : MultiItemEntity {
    var timeStamp: Long = 0
    var isAllDay: Boolean = false
    var detailList: MutableList<ScheduleModel> = arrayListOf()
    override val itemType: Int get() {
        return 0
    }
}
