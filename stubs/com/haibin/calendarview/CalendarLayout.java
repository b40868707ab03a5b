// Replacement for haibin CalendarView (com.haibin.calendarview), written from the app's calls.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Vertical container of a CalendarView and the content below it; it does not fold the calendar. */
public class CalendarLayout extends LinearLayout {
    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
