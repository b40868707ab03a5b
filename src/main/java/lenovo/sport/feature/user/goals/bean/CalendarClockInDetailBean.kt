/*
 * A plain mutable holder that the calendar code fills per cell; a new one is a type-0 cell with
 * empty text and timestamp 0.
 */
package lenovo.sport.feature.user.goals.bean

/**
 * One day cell of the clock-in calendar: type 0 outside the month or in the future, 1 not clocked
 * in, 2 clocked in; content is the day of month, timeStamp the day's start in seconds.
 */
class CalendarClockInDetailBean {
    var type = 0
    var content = ""
    var timeStamp = 0L
}
