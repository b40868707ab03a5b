/*
 * Groups one weather result: an update-time string, a location id, the current conditions as a
 * NowWeather and a list of WeatherDayModel days. All four start null and are returned as stored.
 */
package lenovo.sport.common.network.entity.weather;

import java.util.List;

public class WeatherAllInfo {

    private String updateTime;

    private List<WeatherDayModel> dailyVoList;

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this model.
     */
    public List<WeatherDayModel> getDailyVoList() {
        return dailyVoList;
    }

    public void setDailyVoList(List<WeatherDayModel> dailyVoList) {
        this.dailyVoList = dailyVoList;
    }

    private String locationId;

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getLocationId() {
        return this.locationId;
    }

    private NowWeather nowWeathers;

    public NowWeather getNowWeathers() {
        return nowWeathers;
    }

    public void setNowWeathers(NowWeather nowWeathers) {
        this.nowWeathers = nowWeathers;
    }
}
