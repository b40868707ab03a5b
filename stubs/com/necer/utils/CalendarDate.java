// Replacement for NCalendar (com.necer), written from the app's calls.
package com.necer.utils;

/** What is special about a day; empty strings where nothing is. */
public class CalendarDate {
    public String solarTerm = "";
    public String lunarHoliday = "";
    public String solarHoliday = "";

    public String getSolarTerm() { return solarTerm; }
    public String getLunarHoliday() { return lunarHoliday; }
    public String getSolarHoliday() { return solarHoliday; }
}
