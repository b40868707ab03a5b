// Replacement for MPAndroidChart (com.github.mikephil.charting), written from the app's calls: only the members the app uses.
package com.github.mikephil.charting.components;

/** The description text; this replacement does not draw it. */
public class Description extends ComponentBase {
    /**
     * Empty by default in this stub; MPAndroidChart starts with "Description Label".
     */
    private String text = "";

    public void setText(String text) { this.text = text; }
    public String getText() { return text; }
}
