// Replacement for NCalendar (com.necer), written from the app's calls.
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;

/** The month/week calendar laid out in the app's layouts. */
public class Miui10Calendar extends BaseCalendar {
    /**
     * Here this is a single BaseCalendar; NCalendar's Miui10Calendar is a container that holds
     * separate month and week calendars.
     */
    public Miui10Calendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
