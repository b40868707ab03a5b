/*
 * Reuses the base renderer's colouring, selection and clipping, and only replaces drawBar with a
 * filled circle.
 */
package lenovo.sport.commonui.chart.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws each value as a dot, as wide as the bar, centred at the bar's top (one reading per slot).
 */
public class CircleBarRenderer extends CustomBarChartRenderer {

    public CircleBarRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    protected void drawBar(Canvas c, float l, float t, float r, float b, Paint paint) {
        // The radius is half the bar's pixel width and the centre sits at t, so half the dot rises
        // above the bar top; for example, l 10 and r 30 give radius 10 centred at x 20.
        float radius = (r - l) / 2f;
        c.drawCircle(l + radius, t, radius, paint);
    }
}
