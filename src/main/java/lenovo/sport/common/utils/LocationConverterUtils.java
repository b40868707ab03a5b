/*
 * Converts a point from GCJ-02 to WGS-84 by handing it to CoordinateUtils, whose arrays this code
 * treats as longitude first.
 */
package lenovo.sport.common.utils;

import lenovo.sport.common.location.CoordinateUtils;

/**
 * {@link CoordinateUtils} for a latitude/longitude pair.
 */
public final class LocationConverterUtils {

    private LocationConverterUtils() {
    }

    public static class LatLng {
        public final double latitude;
        public final double longitude;

        public LatLng(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    /** GCJ-02 (AMap) to WGS-84 (GPS). */
    public static LatLng gcj02ToWgs84(LatLng point) {
        // The pair goes in longitude first and comes back with r[1] as latitude and r[0] as
        // longitude. Swapping either order would exchange the two values.
        double[] r = CoordinateUtils.gcj02ToWGS84(point.longitude, point.latitude);
        return new LatLng(r[1], r[0]);
    }
}
