package lenovo.sport.commonui.calendar

import org.joda.time.LocalDate

/** One schedule shown in a day cell of the stretched month calendar: its title and colours. */
data class CalendarStretchData(
    val date: LocalDate,
    val title: String?,
    val backgroundColor: Int,
    val textColor: Int
)
