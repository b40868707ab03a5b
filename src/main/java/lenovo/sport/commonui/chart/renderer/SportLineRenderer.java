/*
 * Extends the line renderer so that a data set drawn as a horizontal Bezier still appears when it
 * has a single entry. After the normal curve drawing, a lone entry is drawn as a round dot in the
 * line's color on the renderer's bitmap canvas.
 */
package lenovo.sport.commonui.chart.renderer;

import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import lenovo.sport.commonui.utils.UIHelper;

public class SportLineRenderer extends LineChartRenderer {
    /**
     * A round cap with a 4 dp stroke makes drawPoint produce a filled circle 4 dp across.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SportLineRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
        mPaint.setStrokeWidth(UIHelper.dp2px(4));
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mWhitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mWhitePaint.setColor(Color.WHITE);
    }


    private final Paint mWhitePaint;

    @Override
    protected void drawHorizontalBezier(ILineDataSet dataSet) {
        super.drawHorizontalBezier(dataSet);
        int count = dataSet.getEntryCount();
        Transformer mTrans = mChart.getTransformer(dataSet.getAxisDependency());
        // A single entry produces no line, so draw it as a round dot
        if (count == 1) {

            // The superclass leaves the data set's color in mRenderPaint, so copying it makes the
            // dot match the line.
            mPaint.setColor(mRenderPaint.getColor());
            Entry e1 = dataSet.getEntryForIndex(0);
            MPPointD point = mTrans.getPixelForValues(e1.getX(), e1.getY());
            // Drawn on mBitmapCanvas, the same off-screen bitmap the curve goes to, so the dot
            // appears when that bitmap is drawn to the screen.
            mBitmapCanvas.drawPoint((float) point.x, (float) point.y, mPaint);
        }
    }
}
