/*
 * Keeps a public copy of the last Bezier path drawn by the line renderer, so other code can reuse
 * the curve's pixel geometry after drawing.
 */
package lenovo.sport.commonui.chart.renderer;

import android.graphics.Path;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class SportTrailRenderer extends LineChartRenderer {
    /**
     * Holds only the curve of the most recently drawn data set, since it is reset on every Bezier
     * draw.
     */
    public Path mPath = new Path();

    public SportTrailRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    protected void drawHorizontalBezier(ILineDataSet dataSet) {
        super.drawHorizontalBezier(dataSet);
        // Reset before copying so the stored curve is replaced rather than appended to the
        // previous one.
        mPath.reset();
        mPath.addPath(cubicPath);
    }

    @Override
    protected void drawCubicBezier(ILineDataSet dataSet) {
        super.drawCubicBezier(dataSet);
        // The same copy is made for cubic mode, so mPath holds the curve whichever Bezier mode
        // drew it.
        mPath.reset();
        mPath.addPath(cubicPath);
    }
}
