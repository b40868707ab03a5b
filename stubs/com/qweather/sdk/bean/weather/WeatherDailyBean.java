// Replacement for the QWeather SDK v4 (com.qweather.sdk), written from the app's calls: each request is made over HTTP to the service's REST v7 paths and the JSON answer read into these beans.
package com.qweather.sdk.bean.weather;

import com.google.gson.annotations.SerializedName;
import com.qweather.sdk.bean.base.Code;

import java.util.List;

public class WeatherDailyBean {
    private Code code;
    private List<DailyBean> daily;

    public Code getCode() { return code; }
    public List<DailyBean> getDaily() { return daily; }

    public static class DailyBean {
        // The REST answer spells these two in lower case.
        @SerializedName("moonrise")
        private String moonRise;
        @SerializedName("moonset")
        private String moonSet;
        /**
         * Only these fields are kept; the iconDay, iconNight and textNight of the answer, which
         * the SDK's DailyBean also carries, are dropped.
         */
        private String fxDate, sunrise, sunset, moonPhase, tempMax, tempMin, textDay,
                wind360Day, windDirDay, windScaleDay, windSpeedDay, wind360Night, windDirNight, windScaleNight,
                windSpeedNight, humidity, precip, pressure, vis, cloud, uvIndex;

        public String getFxDate() { return fxDate; }
        public String getSunrise() { return sunrise; }
        public String getSunset() { return sunset; }
        public String getMoonRise() { return moonRise; }
        public String getMoonSet() { return moonSet; }
        public String getMoonPhase() { return moonPhase; }
        public String getTempMax() { return tempMax; }
        public String getTempMin() { return tempMin; }
        public String getTextDay() { return textDay; }
        public String getWind360Day() { return wind360Day; }
        public String getWindDirDay() { return windDirDay; }
        public String getWindScaleDay() { return windScaleDay; }
        public String getWindSpeedDay() { return windSpeedDay; }
        public String getWind360Night() { return wind360Night; }
        public String getWindDirNight() { return windDirNight; }
        public String getWindScaleNight() { return windScaleNight; }
        public String getWindSpeedNight() { return windSpeedNight; }
        public String getHumidity() { return humidity; }
        public String getPrecip() { return precip; }
        public String getPressure() { return pressure; }
        public String getVis() { return vis; }
        public String getCloud() { return cloud; }
        public String getUvIndex() { return uvIndex; }
    }
}
