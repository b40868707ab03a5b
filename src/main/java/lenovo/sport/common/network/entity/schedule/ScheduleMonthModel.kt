/*
 * Holds two schedule lists, fullDaySchedule and reminderSchedule, plus the integer x; both lists
 * start empty rather than null.
 */
package lenovo.sport.common.network.entity.schedule

class ScheduleMonthModel {
    var x: Int = 0
    var fullDaySchedule: MutableList<ScheduleModel> = arrayListOf()
    var reminderSchedule: MutableList<ScheduleModel> = arrayListOf()

    override fun toString(): String {
        return "ScheduleMonthModel(x=$x, fullDaySchedule=$fullDaySchedule, reminderSchedule=$reminderSchedule)"
    }
}
