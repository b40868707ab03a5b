/*
 * Converts by adding or subtracting an offset that depends on the position. delta evaluates two
 * fixed series at the point's distance from 105°E, 35°N and turns the results into degrees on the
 * Krasovsky ellipsoid.
 */
package lenovo.sport.common.location;

/**
 * Conversion between WGS-84 (GPS, what the watch records) and GCJ-02 (the offset coordinates
 * the maps in mainland China use). Points outside mainland China are returned unchanged.
 * Every method takes and returns {longitude, latitude}.
 */
public final class CoordinateUtils {

    private static final double A = 6378245.0;                 // Krasovsky 1940 semi-major axis
    private static final double EE = 0.00669342162296594323;   // its eccentricity squared

    private CoordinateUtils() {
    }

    public static double[] wgs84ToGcj02(double lng, double lat) {
        if (outOfChina(lng, lat)) return new double[]{lng, lat};
        double[] d = delta(lng, lat);
        return new double[]{lng + d[0], lat + d[1]};
    }

    /** The inverse of {@link #wgs84ToGcj02}, exact to a few metres. */
    public static double[] gcj02ToWGS84(double lng, double lat) {
        if (outOfChina(lng, lat)) return new double[]{lng, lat};
        // The offset is evaluated at the GCJ-02 point rather than at the unknown WGS-84 one, so
        // the error is how much the offset changes over that shift.
        double[] d = delta(lng, lat);
        return new double[]{lng - d[0], lat - d[1]};
    }

    /**
     * This is a rectangle of longitude and latitude, not a border, so any point inside it is
     * converted.
     */
    static boolean outOfChina(double lng, double lat) {
        return lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }

    private static double[] delta(double lng, double lat) {
        // The series take distances from 105°E, 35°N; at 116.4°E, 39.9°N they get x = 11.4 and y =
        // 4.9.
        double dLat = transformLat(lng - 105.0, lat - 35.0);
        double dLng = transformLng(lng - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * Math.PI;
        double magic = Math.sin(radLat);
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // The series values are treated as metres. Latitude divides by the meridian radius
        // a(1-e²)/(1-e²sin²φ)^1.5 and longitude by the parallel radius a·cosφ/√(1-e²sin²φ), each
        // converted from radians to degrees.
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
        dLng = (dLng * 180.0) / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new double[]{dLng, dLat};
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLng(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        return ret;
    }
}
