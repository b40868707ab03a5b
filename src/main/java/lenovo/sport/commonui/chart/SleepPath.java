/*
 * Builds closed eight-point Path outlines for sleep-chart bars from a left x, a width and a y,
 * reading sleepDrawRadius (r) and sleepRectHeight (h) from the chart on each call. Every corner is
 * cut by a straight diagonal r wide and r tall instead of an arc. The methods differ only in
 * shifting each side edge up or down by r, so a corner either tips inward or flares out past the
 * bar.
 */
package lenovo.sport.commonui.chart;

import android.graphics.Path;

public class SleepPath {

    private final SleepChart mChart;

    public SleepPath(SleepChart sleepChart) {
        mChart = sleepChart;
    }

    /**
     * Here y is the top edge; the left side is raised by r and the right side lowered by r. With r
     * = 4, h = 20 and y = 100, the left edge runs from 96 to 116 and the right edge from 104 to
     * 124.
     */
    public Path getUpLowPath(float x, float width, float y) {
        Path path = new Path();
        //左上角圆角
        path.moveTo(x, y - mChart.sleepDrawRadius);
        path.lineTo(x + mChart.sleepDrawRadius, y);
        //右上角圆角
        path.lineTo(x + width - mChart.sleepDrawRadius, y);
        path.lineTo(x + width, y + mChart.sleepDrawRadius);
        //右下角凸圆角
        path.lineTo(x + width, y + mChart.sleepRectHeight + mChart.sleepDrawRadius);
        path.lineTo(x + width - mChart.sleepDrawRadius, y + mChart.sleepRectHeight);

        //左下角
        path.lineTo(x + mChart.sleepDrawRadius, y + mChart.sleepRectHeight);
        path.lineTo(x, y + mChart.sleepRectHeight - mChart.sleepDrawRadius);

        path.close();
        return path;
    }

    /**
     * This mirrors getUpLowPath: the left side is lowered by r (y + r to y + h + r) and the right
     * side raised by r (y - r to y + h - r).
     */
    public Path getLowUpPath(float x, float width, float y) {

        Path path = new Path();
        path.moveTo(x, y + mChart.sleepDrawRadius);
        path.lineTo(x + mChart.sleepDrawRadius, y);
        path.lineTo(x + width - mChart.sleepDrawRadius, y);
        path.lineTo(x + width, y - mChart.sleepDrawRadius);
        path.lineTo(x + width, y + mChart.sleepRectHeight - mChart.sleepDrawRadius);
        path.lineTo(x + width - mChart.sleepDrawRadius, y + mChart.sleepRectHeight);

        path.lineTo(x + mChart.sleepDrawRadius, y + mChart.sleepRectHeight);
        path.lineTo(x, y + mChart.sleepRectHeight + mChart.sleepDrawRadius);

        path.close();
        return path;
    }

    /**
     * Both sides are lowered by r, so the top corners are cut inward and the bottom corners reach
     * r below y + h.
     */
    public Path getConvexPath(float x, float width, float y) {
        Path path = new Path();
        path.moveTo(x, y + mChart.sleepDrawRadius);
        path.lineTo(x + mChart.sleepDrawRadius, y);
        path.lineTo(x + width - mChart.sleepDrawRadius, y);
        path.lineTo(x + width, y + mChart.sleepDrawRadius);
        path.lineTo(x + width, y + mChart.sleepRectHeight + mChart.sleepDrawRadius);
        path.lineTo(x + width - mChart.sleepDrawRadius, y + mChart.sleepRectHeight);

        path.lineTo(x + mChart.sleepDrawRadius, y + mChart.sleepRectHeight);
        path.lineTo(x, y + mChart.sleepRectHeight + mChart.sleepDrawRadius);
        path.close();
        return path;
    }

    /**
     * Here y is the bottom edge and the bar rises to y - h. Both sides are raised by r, so the top
     * corners reach r above y - h and the bottom corners are cut inward.
     */
    public Path getConcavePath(float x, float width, float y) {
        Path path = new Path();
        //左上角圆角
        path.moveTo(x, y - mChart.sleepRectHeight - mChart.sleepDrawRadius);
        path.lineTo(x + mChart.sleepDrawRadius, y - mChart.sleepRectHeight);
        //右上角圆角
        path.lineTo(x + width - mChart.sleepDrawRadius, y - mChart.sleepRectHeight);
        path.lineTo(x + width, y - mChart.sleepRectHeight - mChart.sleepDrawRadius);
        //右下角圆角
        path.lineTo(x + width, y - mChart.sleepDrawRadius);
        path.lineTo(x + width - mChart.sleepDrawRadius, y);

        //左下角圆角
        path.lineTo(x + mChart.sleepDrawRadius, y);
        path.lineTo(x, y - mChart.sleepDrawRadius);
        path.close();
        return path;
    }
}
