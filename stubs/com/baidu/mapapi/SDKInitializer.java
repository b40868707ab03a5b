// Stand-in for the Baidu Map SDK (com.baidu.mapapi), written from the app's calls: no map tiles or Baidu services are reachable here; the map holds the markers, overlays, camera and location it is given.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static boolean sInitialized;
    private static boolean sAgreePrivacy;

    public static void setAgreePrivacy(Context context, boolean agree) {
        sAgreePrivacy = agree;
    }

    /** Marks the SDK ready once the privacy agreement was given. */
    public static void initialize(Context context) {
        sInitialized = sAgreePrivacy;
    }

    public static boolean isInitialized() {
        return sInitialized;
    }
}
