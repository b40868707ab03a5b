// Replacement for MPAndroidChart (com.github.mikephil.charting), written from the app's calls: only the members the app uses.
package com.github.mikephil.charting.utils;

/** A point in pixels or values. */
public class MPPointD {
    public double x;
    public double y;

    public MPPointD(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public static MPPointD getInstance(double x, double y) {
        return new MPPointD(x, y);
    }

    /**
     * This stub does nothing here and getInstance always makes a new point; MPAndroidChart takes
     * points from an object pool and returns them to it here.
     */
    public static void recycleInstance(MPPointD instance) {
    }
}
