/*
 * Measures GPS tracks. The LocationEntity overloads and aMapGetDistance sum AMap straight-line
 * distances in metres between consecutive points. gMapGetDistance does the same for Google LatLng
 * points through GMapUtils. getAngle gives the bearing from one AMap point to another.
 */
package lenovo.sport.commponent.module.sport.util;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.CollectionUtils;

import java.util.List;

import lenovo.sport.commponent.module.sport.LocationEntity;

public class LocationUtil {
    private LocationUtil() {
    }

    /**
     * Sums each consecutive pair rather than the straight line from first to last, so for points
     * A, B, C it returns AB + BC. An empty list also returns 0 through CollectionUtils.isEmpty.
     */
    public static double getDistance(List<LocationEntity> entities) {
        //如果列表是null,或者是只有一个坐标点，那么它的行程就是0；
        if (CollectionUtils.isEmpty(entities) || entities.size() == 1) {
            return 0;
        }
        double distance = 0;
        for (int i = 0; i < entities.size() - 1; i++) {
            LocationEntity start = entities.get(i);// 起点
            LocationEntity end = entities.get(i + 1);// 终点
            double dis = getDistance(start, end);
            distance = distance + dis;// 将移动距离累加起来。
        }
        return distance;
    }


    /**
     * 两点间距离，单位：米
     *
     * @param start :起始gps定位点
     * @param end   :结束gps定位点
     * @return 距离（单位：米）
     */
    public static double getDistance(LocationEntity start, LocationEntity end) {
        return aMapGetDistance(start, end);
    }

    private static double aMapGetDistance(LocationEntity start, LocationEntity end) {
        return AMapUtils.calculateLineDistance(
                new LatLng(start.getLatitude(), start.getLongitude()),
                new LatLng(end.getLatitude(), end.getLongitude()));
    }


    /**
     * There is no null check here, so a null list throws NullPointerException. An empty or
     * one-element list returns 0 because the loop bound size() - 1 is at most 0.
     */
    public static double aMapGetDistance(List<LatLng> latLngs) {
        double distance = 0;
        for (int i = 0; i < latLngs.size() - 1; i++) {
            LatLng start = latLngs.get(i);// 起点
            LatLng end = latLngs.get(i + 1);// 终点
            double dis = AMapUtils.calculateLineDistance(start, end);
            distance = distance + dis;// 将移动距离累加起来。
        }
        return distance;
    }

    /**
     * Uses the same pairwise sum, but each segment comes from GMapUtils' spherical formula with a
     * 6378.1 km radius rather than from AMap's calculation.
     */
    public static double gMapGetDistance(List<com.google.android.gms.maps.model.LatLng> latLngs) {
        double distance = 0;
        for (int i = 0; i < latLngs.size() - 1; i++) {
            com.google.android.gms.maps.model.LatLng start = latLngs.get(i);// 起点
            com.google.android.gms.maps.model.LatLng end = latLngs.get(i + 1);// 终点
            double dis = GMapUtils.calculateLineDistance(start, end);
            distance = distance + dis;// 将移动距离累加起来。
        }
        return distance;
    }

    private static double gMapGetDistance(LocationEntity start, LocationEntity end) {
        return GMapUtils.calculateLineDistance(
                new com.google.android.gms.maps.model.LatLng(start.getLatitude(), start.getLongitude()),
                new com.google.android.gms.maps.model.LatLng(end.getLatitude(), end.getLongitude()));
    }

    /**
     * 计算两个点之间的方位角，参数为经纬度（单位：度）
     *
     * @param start 起点
     * @param end   终点
     * @return 返回的是[0,360)的方位角
     */
    public static float getAngle(LatLng start, LatLng end) {
        double x1 = Math.toRadians(start.latitude);
        double y1 = Math.toRadians(start.longitude);
        double x2 = Math.toRadians(end.latitude);
        double y2 = Math.toRadians(end.longitude);
        // Uses the forward-azimuth formula: y and x are the east and north components of the
        // direction at the start, so atan2 gives degrees clockwise from north. For example, from
        // (0, 0) to (0, 1), y = sin 1° and x = 0, so b = 90, which is due east.
        double y = Math.sin(y2 - y1) * Math.cos(x2);
        double x = Math.cos(x1) * Math.sin(x2) - Math.sin(x1) * Math.cos(x2) * Math.cos(y2 - y1);
        double b = Math.toDegrees(Math.atan2(y, x));
        // atan2 yields a value in (-180, 180], and adding 360 to negatives maps due west, -90, to
        // 270.
        return (float) (b < 0 ? b + 360 : b);
    }
}
