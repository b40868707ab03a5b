// Replacement for MPAndroidChart (com.github.mikephil.charting), written from the app's calls: only the members the app uses.
package com.github.mikephil.charting.components;

/** The legend; this replacement does not draw one. */
public class Legend extends ComponentBase {
}
