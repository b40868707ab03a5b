// Replacement for NCalendar (com.necer), written from the app's calls.
package com.necer.painter;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.necer.enumeration.CalendarState;

import org.joda.time.LocalDate;

/** Draws one day of a calendar page into its cell. */
public interface CalendarPainter {
    /**
     * One call per day with flags here; NCalendar's painter has separate methods for today,
     * current-month days, other-month days and disabled days.
     */
    void onDrawDay(Canvas canvas, RectF cell, LocalDate date, boolean inCurrentMonth, boolean isToday,
                   boolean isSelected, CalendarState state);
}
