// Replacement for haibin CalendarView (com.haibin.calendarview), written from the app's calls.
package com.haibin.calendarview;

import android.content.Context;
import android.widget.LinearLayout;

/** The row of weekday names above the days; subclasses inflate their own. */
public class WeekBar extends LinearLayout {
    public WeekBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }
}
