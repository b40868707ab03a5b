/*
 * Overrides only drawBar, keeping the base class's colouring, selection and clipping.
 */
package lenovo.sport.commonui.chart.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws each bar as a cylinder seen from the side: both ends fully rounded, never shorter than
 * its width, so even a small value shows as a round cap.
 */
public class CylinderBarRenderer extends CustomBarChartRenderer {

    public CylinderBarRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    protected void drawBar(Canvas c, float l, float t, float r, float b, Paint paint) {
        float radius = (r - l) / 2f;
        // A bar shorter than its width is extended upward to exactly its width, so the rounded
        // ends meet as a circle; for example, width 20 and height 8 move t up by 12.
        if (b - t < radius * 2) t = b - radius * 2;
        c.drawRoundRect(l, t, r, b, radius, radius, paint);
    }
}
