// Replacement for NCalendar (com.necer), written from the app's calls.
package com.necer.view;

import org.joda.time.LocalDate;

/** A page of days. */
public interface ICalendarView {
    /** Pixels from the top of the page to the bottom of the given day's row. */
    int getDistanceFromTop(LocalDate localDate);
}
