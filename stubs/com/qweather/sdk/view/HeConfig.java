// Stand-in for the QWeather SDK v4 (com.qweather.sdk), written from the app's calls: the weather service is not reachable from here, so every request reports failure.
package com.qweather.sdk.view;

public class HeConfig {
    private static String sPublicId;
    private static String sKey;

    /** Keeps the account; nothing is checked. */
    public static void init(String publicId, String key) {
        sPublicId = publicId;
        sKey = key;
    }
}
