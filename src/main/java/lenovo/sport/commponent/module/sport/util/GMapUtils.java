package lenovo.sport.commponent.module.sport.util;

import com.google.android.gms.maps.model.LatLng;

public class GMapUtils {
    /**
     * The radius is in kilometres, so calculateLineDistance multiplies by 1000 to give metres.
     */
    private static final double EARTH_RADIUS = 6378.1;

    /**
     * Despite its name, this is degrees per radian (about 57.3), so dividing by it converts
     * degrees to radians.
     */
    private static final double DEGREES_TO_RADIANS = (180 / Math.PI);

    private GMapUtils() {
    }

    /**
     * 计算两个坐标之间的距离
     *
     * @param location1 位置1
     * @param location2 位置2
     * @return 两个坐标之间的距离（单位：米）
     */
    public static double calculateLineDistance(LatLng location1, LatLng location2) {
        //弧度
        double arc = calclateArc(location1.latitude, location1.longitude, location2.latitude, location2.longitude);
        double distance = arc * EARTH_RADIUS;
        distance = distance * 1000;
        return distance;
    }

    /**
     * 计算弧长
     *
     * @param latitude1  纬度1
     * @param longitude1 经度1
     * @param latitude2  纬度2
     * @param longitude2 经度2
     * @return 返回的是弧度
     */
    private static double calclateArc(double latitude1, double longitude1, double latitude2, double longitude2) {
        double MLat1 = latitude1 / DEGREES_TO_RADIANS;  //经纬度都要转为弧度来计算
        double MLon1 = longitude1 / DEGREES_TO_RADIANS;
        double MLat2 = latitude2 / DEGREES_TO_RADIANS;
        double MLon2 = longitude2 / DEGREES_TO_RADIANS;
        // Spherical law of cosines. Rounding can push the sum slightly above 1 for identical
        // points, so it is kept within [-1, 1] before acos.
        return Math.acos(Math.min(1.0, Math.max(-1.0, Math.cos(MLat1) * Math.cos(MLon1) * Math.cos(MLat2) * Math.cos(MLon2) +
                Math.cos(MLat1) * Math.sin(MLon1) * Math.cos(MLat2) * Math.sin(MLon2) +
                Math.sin(MLat1) * Math.sin(MLat2))));
    }
}
