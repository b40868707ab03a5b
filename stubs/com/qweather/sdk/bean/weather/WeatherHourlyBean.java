// Replacement for the QWeather SDK v4 (com.qweather.sdk), written from the app's calls: each request is made over HTTP to the service's REST v7 paths and the JSON answer read into these beans.
package com.qweather.sdk.bean.weather;

import com.qweather.sdk.bean.base.Code;

import java.util.List;

public class WeatherHourlyBean {
    private Code code;
    private List<HourlyBean> hourly;

    public Code getCode() { return code; }
    public List<HourlyBean> getHourly() { return hourly; }

    public static class HourlyBean {
        /**
         * The answer's icon and dew fields, which the SDK's HourlyBean also carries, are not kept.
         */
        private String fxTime, temp, text, wind360, windDir, windScale, windSpeed, humidity, pop, precip, pressure, cloud;

        public String getFxTime() { return fxTime; }
        public String getTemp() { return temp; }
        public String getText() { return text; }
        public String getWind360() { return wind360; }
        public String getWindDir() { return windDir; }
        public String getWindScale() { return windScale; }
        public String getWindSpeed() { return windSpeed; }
        public String getHumidity() { return humidity; }
        public String getPop() { return pop; }
        public String getPrecip() { return precip; }
        public String getPressure() { return pressure; }
        public String getCloud() { return cloud; }
    }
}
