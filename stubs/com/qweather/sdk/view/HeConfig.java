// Replacement for the QWeather SDK v4 (com.qweather.sdk), written from the app's calls: each request is made over HTTP to the service's REST v7 paths and the JSON answer read into these beans.
package com.qweather.sdk.view;

public class HeConfig {
    private static String sPublicId;
    private static String sKey;

    /** Keeps the account; the key goes with each request (QWeather checks it), the public id is not sent. */
    public static void init(String publicId, String key) {
        sPublicId = publicId;
        sKey = key;
    }

    static String key() {
        return sKey;
    }
}
