// Replacement for NCalendar (com.necer), written from the app's calls.
package com.necer.enumeration;

/** What changed the selected date: the first show, a page turn, a tap or a call of the app. */
public enum DateChangeBehavior {
    INITIALIZE, PAGE, CLICK, API
}
