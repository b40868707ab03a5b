// Stand-in for the QWeather SDK v4 (com.qweather.sdk), written from the app's calls: the weather service is not reachable from here, so every request reports failure.
package com.qweather.sdk.view;

import android.content.Context;

import com.qweather.sdk.bean.weather.WeatherDailyBean;
import com.qweather.sdk.bean.weather.WeatherHourlyBean;
import com.qweather.sdk.bean.weather.WeatherNowBean;

public class QWeather {

    public interface OnResultWeatherNowListener {
        void onError(Throwable e);

        void onSuccess(WeatherNowBean weatherNowBean);
    }

    public interface OnResultWeatherDailyListener {
        void onError(Throwable e);

        void onSuccess(WeatherDailyBean weatherDailyBean);
    }

    public interface OnResultWeatherHourlyListener {
        void onError(Throwable e);

        void onSuccess(WeatherHourlyBean weatherHourlyBean);
    }

    private static Exception unavailable() {
        return new java.io.IOException("QWeather service not available");
    }

    /** location: "longitude,latitude". */
    public static void getWeatherNow(Context context, String location, OnResultWeatherNowListener listener) {
        listener.onError(unavailable());
    }

    public static void getWeather7D(Context context, String location, OnResultWeatherDailyListener listener) {
        listener.onError(unavailable());
    }

    public static void getWeather24Hourly(Context context, String location, OnResultWeatherHourlyListener listener) {
        listener.onError(unavailable());
    }
}
