// Replacement for the QWeather SDK v4 (com.qweather.sdk), written from the app's calls: each request is made over HTTP to the service's REST v7 paths and the JSON answer read into these beans.
package com.qweather.sdk.view;

import android.content.Context;

import com.google.gson.Gson;
import com.qweather.sdk.bean.weather.WeatherDailyBean;
import com.qweather.sdk.bean.weather.WeatherHourlyBean;
import com.qweather.sdk.bean.weather.WeatherNowBean;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The weather requests. Each asks HOST's REST path for the location with the key of
 * {@link HeConfig#init}; an answer read whole goes to onSuccess with its own code (the caller
 * checks it), a failed request, an HTTP error or an unreadable answer to onError. The listener is
 * called on the HTTP client's thread.
 */
public class QWeather {

    private static final String HOST = "https://api.qweather.com";
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();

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

    private interface Result<T> {
        void onError(Throwable e);

        void onSuccess(T bean);
    }

    /** location: "longitude,latitude". */
    public static void getWeatherNow(Context context, String location, OnResultWeatherNowListener listener) {
        get("/v7/weather/now", location, WeatherNowBean.class, new Result<WeatherNowBean>() {
            @Override public void onError(Throwable e) { listener.onError(e); }
            @Override public void onSuccess(WeatherNowBean bean) { listener.onSuccess(bean); }
        });
    }

    public static void getWeather7D(Context context, String location, OnResultWeatherDailyListener listener) {
        get("/v7/weather/7d", location, WeatherDailyBean.class, new Result<WeatherDailyBean>() {
            @Override public void onError(Throwable e) { listener.onError(e); }
            @Override public void onSuccess(WeatherDailyBean bean) { listener.onSuccess(bean); }
        });
    }

    public static void getWeather24Hourly(Context context, String location, OnResultWeatherHourlyListener listener) {
        get("/v7/weather/24h", location, WeatherHourlyBean.class, new Result<WeatherHourlyBean>() {
            @Override public void onError(Throwable e) { listener.onError(e); }
            @Override public void onSuccess(WeatherHourlyBean bean) { listener.onSuccess(bean); }
        });
    }

    private static <T> void get(String path, String location, Class<T> type, Result<T> result) {
        HttpUrl.Builder url = HttpUrl.get(at(HOST + path)).newBuilder().addQueryParameter("location", location);
        if (HeConfig.key() != null) url.addQueryParameter("key", HeConfig.key());
        CLIENT.newCall(new Request.Builder().url(url.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                result.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                T bean;
                try (Response answer = response) {
                    if (!answer.isSuccessful()) throw new IOException("HTTP " + answer.code() + " from " + path);
                    bean = GSON.fromJson(answer.body().string(), type);
                    if (bean == null) throw new IOException("empty answer from " + path);
                } catch (Exception e) {
                    result.onError(e);
                    return;
                }
                result.onSuccess(bean);
            }
        });
    }

    /**
     * The server setting the app's own hosts read: the system property "app.server" (e.g.
     * http://127.0.0.1:8080/) points the request at that server, with the original host as the
     * first segment of the path; unset, the address stays as it is.
     */
    private static String at(String url) {
        // The QQWeather SDK has no setting like the app.server system property; only this stub
        // reads it.
        String server = System.getProperty("app.server");
        if (server == null || server.isEmpty()) return url;
        return server.replaceAll("/+$", "") + "/" + url.substring(url.indexOf("://") + 3);
    }
}
