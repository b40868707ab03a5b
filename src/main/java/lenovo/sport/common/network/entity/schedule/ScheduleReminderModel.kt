/*
 * Pairs a reminder time with a schedule id; ids default to 0.
 */
package lenovo.sport.common.network.entity.schedule

class ScheduleReminderModel {
    var id: Int? = 0
    var scheduleId: Int? = 0
    var reminderTime: Long = 0
}
