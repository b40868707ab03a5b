// Replacement for the QWeather SDK v4 (com.qweather.sdk), written from the app's calls: each request is made over HTTP to the service's REST v7 paths and the JSON answer read into these beans.
package com.qweather.sdk.bean.weather;

import com.qweather.sdk.bean.base.Code;

public class WeatherNowBean {
    private Code code;
    private NowBaseBean now;

    public Code getCode() { return code; }
    public NowBaseBean getNow() { return now; }

    public static class NowBaseBean {
        /**
         * The answer's feelsLike, icon, vis and dew fields, which the SDK's NowBaseBean also
         * carries, are not kept.
         */
        private String obsTime, temp, text, wind360, windDir, windScale, windSpeed, humidity, precip, pressure, cloud;

        public String getObsTime() { return obsTime; }
        public String getTemp() { return temp; }
        public String getText() { return text; }
        public String getWind360() { return wind360; }
        public String getWindDir() { return windDir; }
        public String getWindScale() { return windScale; }
        public String getWindSpeed() { return windSpeed; }
        public String getHumidity() { return humidity; }
        public String getPrecip() { return precip; }
        public String getPressure() { return pressure; }
        public String getCloud() { return cloud; }
    }
}
