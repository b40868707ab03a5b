// Replacement for MPAndroidChart (com.github.mikephil.charting), written from the app's calls: only the members the app uses.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public abstract class Utils {

    public static float convertDpToPixel(float dp) {
        // The system density is read directly here; MPAndroidChart uses the metrics from
        // Utils.init and returns dp unchanged until that has been called.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
