// Replacement for the QWeather SDK v4 (com.qweather.sdk), written from the app's calls: each request is made over HTTP to the service's REST v7 paths and the JSON answer read into these beans.
package com.qweather.sdk.bean.base;

import com.google.gson.annotations.SerializedName;

/** Status of a weather answer: the "code" of the REST answer; a code not named here reads as null. */
public enum Code {
    @SerializedName("200") OK,
    @SerializedName("204") NO_DATA,
    @SerializedName("400") INVALID_PARAM,
    @SerializedName("403") NO_PERMISSION,
    @SerializedName("500") UNKNOWN_ERROR
}
