// Replacement for NCalendar (com.necer), written from the app's calls.
package com.necer.enumeration;

/** Month grid, single week row, or month grid stretched to the stretch height. */
public enum CalendarState {
    MONTH, WEEK, MONTH_STRETCH
}
