// Stand-in for the QWeather SDK v4 (com.qweather.sdk), written from the app's calls: the weather service is not reachable from here, so every request reports failure.
package com.qweather.sdk.bean.base;

/** Status of a weather answer. */
public enum Code {
    OK, NO_DATA, INVALID_PARAM, NO_PERMISSION, UNKNOWN_ERROR
}
