/*
 * Thins a GPS track with the Douglas–Peucker method. douglasPeucker finds the interior point
 * farthest from the line joining the first and last points. If that distance exceeds the threshold
 * it keeps the point and recurses on both halves; otherwise it keeps only the two ends.
 * getDistance measures that distance as a triangle height, using side lengths in metres from
 * LocationUtil and the area from helen.
 */
package lenovo.sport.commponent.module.sport.util;

import java.util.ArrayList;
import java.util.List;

import lenovo.sport.commponent.module.sport.LocationEntity;

/**
 * Douglas-Peucker(道格拉斯—普克算法) 简化线段
 */
public class DouglasPeuckerUtil {


    /**
     * 抽稀轨迹点：偏离首尾连线超过阈值的点会被保留
     */
    public static List<LocationEntity> douglasPeucker(List<LocationEntity> list, double THRESHOLD) {
        // An empty list throws on get(0), and a single point comes back twice, as both first and
        // last.
        int size = list.size();
        double maxDistance = 0;
        int index = 0;
        for (int i = 1; i < size - 1; i++) {
            double distance = getDistance(list.get(i), list.get(0), list.get(size - 1));
            if (distance > maxDistance) {
                maxDistance = distance;
                index = i;
            }
        }
        List<LocationEntity> result = new ArrayList<>();
        if (maxDistance > THRESHOLD) {
            List<LocationEntity> left = new ArrayList<>();
            List<LocationEntity> right = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                if (i <= index) {
                    left.add(list.get(i));
                    if (i == index) {
                        right.add(list.get(i));
                    }
                } else {
                    right.add(list.get(i));
                }
            }
            result = douglasPeucker(left, THRESHOLD);
            List<LocationEntity> tempResult = douglasPeucker(right, THRESHOLD);
            // The split point is both the last element of left and the first of right, so it is
            // dropped here to appear once in the result.
            tempResult.remove(0);
            result.addAll(tempResult);
        } else {
            result.add(list.get(0));
            result.add(list.get(size - 1));
        }
        return result;
    }

    /**
     * 海伦公式求三角形面积
     */
    private static double helen(double a, double b, double c) {
        double s = (a + b + c) / 2.0;
        // For almost collinear points, rounding can make the product slightly negative and give
        // NaN, which the strict > test in douglasPeucker never selects.
        return Math.sqrt(s * (s - a) * (s - b) * (s - c));
    }

    /**
     * 点 aa 到 bb、cc 连线的垂直距离
     */
    private static double getDistance(LocationEntity aa, LocationEntity bb, LocationEntity cc) {

        double d = LocationUtil.getDistance(bb, cc);
        double a = LocationUtil.getDistance(aa, bb);
        double b = LocationUtil.getDistance(aa, cc);
        // Height of the triangle = 2 * area / base. If the first and last points are the same, d
        // is 0 and the distance from aa to that point is used instead.
        if (d == 0) {
            return a;
        }
        return helen(a, b, d) * 2.0 / d;
    }
}
