/*
 * Draws a line chart and then adds markers on the data points in the data set's own color, reading
 * the marker settings by casting the chart provider to HomeLineChart. drawLinear and
 * drawHorizontalBezier each let the base renderer draw the line first and then apply the same
 * rules. With one entry and circles off, they draw a lone round dot; with circles on, they draw a
 * marker at every entry in one of three styles. The linear path draws on the canvas it is given,
 * and the bezier path draws on the renderer's mBitmapCanvas.
 */
package lenovo.sport.commonui.chart.renderer;

import android.graphics.Canvas;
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

import lenovo.sport.commonui.chart.HomeLineChart;
import lenovo.sport.commonui.utils.UIHelper;

public class MyLineRenderer2 extends LineChartRenderer {

    /**
     * Marker radii in pixels; styles 1 and 2 each pair one colored circle with one white circle of
     * these sizes.
     */
    private final float mRadius2 = UIHelper.dp2px(2f);
    private final float mRadius3 = UIHelper.dp2px(3f);
    private final float mRadius4 = UIHelper.dp2px(4f);
    private final float mRadius5 = UIHelper.dp2px(5f);
    private final Paint mPaint;
    private final Paint mPointPaint;

    private final Paint mWhitePaint;

    public MyLineRenderer2(LineDataProvider chart, ChartAnimator animator,
                           ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // A 4dp stroke with a round cap makes drawPoint produce a round dot rather than a square.
        mPaint.setStrokeWidth(UIHelper.dp2px(4));
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mWhitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mWhitePaint.setColor(Color.WHITE);
    }


    /**
     * 绘制点
     */
    @Override
    protected void drawLinear(Canvas c, ILineDataSet dataSet) {
        super.drawLinear(c, dataSet);

        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        int entryCount = dataSet.getEntryCount();
        HomeLineChart chart = (HomeLineChart) mChart;
        int drawCircleStyle = chart.getDrawCircleStyle();
        boolean drawCircle = chart.isDrawCircle();

        // With exactly one entry and circles off, the entry is still marked by a dot in the line's
        // render color.
        if (entryCount == 1 && !drawCircle) {
            //绘制单个点
            mPaint.setColor(mRenderPaint.getColor());
            Entry entryForIndex = dataSet.getEntryForIndex(0);
            float v = entryForIndex.getY();
            MPPointD mpPointD = trans.getPixelForValues(entryForIndex.getX(), v);
            c.drawPoint((float) mpPointD.x, (float) mpPointD.y, mPaint);
        }


        //绘制圆形点
        if (drawCircle) {
            // Draws a marker for every entry, with no check against the visible area; the
            // transformer gives each marker's pixel position from the entry's x and y.
            for (int i = 0; i < entryCount; i++) {
                Entry entryForIndex = dataSet.getEntryForIndex(i);
                entryForIndex.getY();
                MPPointD mpPointD = trans.getPixelForValues(entryForIndex.getX(), entryForIndex.getY());
                float px = (float) mpPointD.x;
                float py = (float) mpPointD.y;

                // Style 1 draws a white 5dp disc under a 3dp disc in the set color, giving a
                // white-rimmed dot. Style 2 draws a 4dp disc in the set color with a 2dp white
                // center. Any other value draws a plain round dot in the render color.
                if (drawCircleStyle == 1) {
                    mPointPaint.setColor(dataSet.getColor());
                    c.drawCircle(px, py, mRadius5, mWhitePaint);
                    c.drawCircle(px, py, mRadius3, mPointPaint);
                } else if (drawCircleStyle == 2) {
                    mPointPaint.setColor(dataSet.getColor());
                    c.drawCircle(px, py, mRadius4, mPointPaint);
                    c.drawCircle(px, py, mRadius2, mWhitePaint);
                } else {
                    mPaint.setColor(mRenderPaint.getColor());
                    c.drawPoint(px, py, mPaint);
                }
            }
        }
    }

    /**
     * 绘制单个点
     */
    @Override
    protected void drawHorizontalBezier(ILineDataSet dataSet) {
        super.drawHorizontalBezier(dataSet);
        int entryCount = dataSet.getEntryCount();
        HomeLineChart chart = (HomeLineChart) mChart;
        int drawCircleStyle = chart.getDrawCircleStyle();
        boolean drawCircle = chart.isDrawCircle();
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        if (entryCount == 1 && !drawCircle) {
            //绘制单个点
            mPaint.setColor(mRenderPaint.getColor());
            Entry entryForIndex = dataSet.getEntryForIndex(0);
            MPPointD mpPointD = trans.getPixelForValues(entryForIndex.getX(), entryForIndex.getY());
            // This override has no canvas parameter, so it draws on mBitmapCanvas, the layer the
            // base class uses for the bezier path.
            mBitmapCanvas.drawPoint((float) mpPointD.x, (float) mpPointD.y, mPaint);
        }

        //绘制圆形点
        if (drawCircle) {
            // Uses the same three styles as drawLinear, so markers look alike whichever line mode
            // the data set uses.
            for (int i = 0; i < entryCount; i++) {
                Entry entryForIndex = dataSet.getEntryForIndex(i);
                entryForIndex.getY();
                MPPointD mpPointD = trans.getPixelForValues(entryForIndex.getX(), entryForIndex.getY());
                float px = (float) mpPointD.x;
                float py = (float) mpPointD.y;

                if (drawCircleStyle == 1) {
                    mPointPaint.setColor(dataSet.getColor());
                    mBitmapCanvas.drawCircle(px, py, mRadius5, mWhitePaint);
                    mBitmapCanvas.drawCircle(px, py, mRadius3, mPointPaint);
                } else if (drawCircleStyle == 2) {
                    mPointPaint.setColor(dataSet.getColor());
                    mBitmapCanvas.drawCircle(px, py, mRadius4, mPointPaint);
                    mBitmapCanvas.drawCircle(px, py, mRadius2, mWhitePaint);
                } else {
                    mPaint.setColor(mRenderPaint.getColor());
                    mBitmapCanvas.drawPoint(px, py, mPaint);
                }
            }
        }
    }
}
