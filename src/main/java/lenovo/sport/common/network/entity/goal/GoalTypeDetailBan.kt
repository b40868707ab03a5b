/*
 * Describes one goal with its check-in totals and a calendar nested as months, where each month
 * holds per-day sign flags.
 */
package lenovo.sport.common.network.entity.goal

class GoalTypeDetailBan  {

    var goalInfo : GoalBean? = null
    var cumulativeCheckIn : Int = 0
    var continuousClockIn : Int = 0
    /**
     * This is null until set, and each item's list can also be null, so both levels need checks.
     */
    var calender : List<CalendarItem>? = null

    class CalendarItem  {
        var monthIndex :Int  =0
        var list : List<CalendarDetail>? = null
        class CalendarDetail {

            var signFlag :Int = 0

            var day : Int = 0

        }
    }
}
