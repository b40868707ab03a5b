/*
 * Draws a line chart and then adds markers on the data points, colored by the value range each
 * point falls in. drawLinear lets the base renderer draw the line first. It then draws one of two
 * things: a lone round dot when the set has exactly one entry and circles are off, or, when
 * circles are on, a marker at every entry in one of three styles taken from the chart. Marker
 * colors come from the chart's RangeColor list, which is read by casting the chart provider to
 * both IndicatorLineChart and BaseLineChart, so both casts must hold. drawHorizontalBezier adds
 * only the lone-dot case, in the line's own color.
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

import java.util.List;

import lenovo.sport.commonui.chart.BaseLineChart;
import lenovo.sport.commonui.chart.IndicatorLineChart;
import lenovo.sport.commonui.chart.data.RangeColor;
import lenovo.sport.commonui.utils.UIHelper;

public class MyLineRenderer extends LineChartRenderer {

    /**
     * Marker radii in pixels; styles 1 and 2 each stack one colored circle and one white circle of
     * these sizes.
     */
    private final float mRadius2 = UIHelper.dp2px(2f);
    private final float mRadius3 = UIHelper.dp2px(3f);
    private final float mRadius4 = UIHelper.dp2px(4f);
    private final float mRadius5 = UIHelper.dp2px(5f);
    private final Paint mPaint;
    private final Paint mPointPaint;

    /**
     * Fills the white part of each two-circle marker.
     */
    private final Paint mWhitePaint;

    public MyLineRenderer(LineDataProvider chart, ChartAnimator animator,
                          ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // With a 4dp stroke and a round cap, drawPoint produces a filled round dot about 4dp
        // across.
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
        IndicatorLineChart chart = (IndicatorLineChart) mChart;
        int drawCircleStyle = chart.getDrawCircleStyle();
        boolean drawCircle = chart.isDrawCircle();

        List<RangeColor> rangeColors = ((BaseLineChart) mChart).getRangeColors();
        if (entryCount == 1 && !drawCircle) {
            //绘制单个点
            mPaint.setColor(mRenderPaint.getColor());
            Entry entryForIndex = dataSet.getEntryForIndex(0);
            float v = entryForIndex.getY();
            MPPointD mpPointD = trans.getPixelForValues(entryForIndex.getX(), v);
            // Every range with min <= v < max overwrites the color, so when ranges overlap, the
            // last matching range in the list wins. A value outside all ranges keeps the line
            // color.
            for (RangeColor color : rangeColors) {
                if (v >= color.getMin() && v < color.getMax()) {
                    mPaint.setColor(color.getColor());
                }
            }
            c.drawPoint((float) mpPointD.x, (float) mpPointD.y, mPaint);
        }


        //绘制圆形点
        if (drawCircle) {
            for (int i = 0; i < entryCount; i++) {
                Entry entryForIndex = dataSet.getEntryForIndex(i);
                float v = entryForIndex.getY();
                MPPointD mpPointD = trans.getPixelForValues(entryForIndex.getX(), entryForIndex.getY());
                float px = (float) mpPointD.x;
                float py = (float) mpPointD.y;

                if (drawCircleStyle == 1) {
                    mPointPaint.setColor(dataSet.getColor());
                    for (RangeColor color : rangeColors) {
                        if (v >= color.getMin() && v < color.getMax()) {
                            mPointPaint.setColor(color.getColor());
                        }
                    }
                    // Style 1 draws a 5dp white disc with a 3dp colored disc on top, giving a
                    // colored dot inside a white ring.
                    c.drawCircle(px, py, mRadius5, mWhitePaint);
                    c.drawCircle(px, py, mRadius3, mPointPaint);
                } else if (drawCircleStyle == 2) {
                    mPointPaint.setColor(dataSet.getColor());
                    for (RangeColor color : rangeColors) {
                        if (v >= color.getMin() && v < color.getMax()) {
                            mPointPaint.setColor(color.getColor());
                        }
                    }
                    // Style 2 draws the colored disc first and a smaller white disc over it,
                    // leaving a colored ring with a white center.
                    c.drawCircle(px, py, mRadius4, mPointPaint);
                    c.drawCircle(px, py, mRadius2, mWhitePaint);
                } else {
                    // Any other style value draws a plain round dot, starting from the line's
                    // render color before the range lookup.
                    mPaint.setColor(mRenderPaint.getColor());
                    for (RangeColor color : rangeColors) {
                        if (v >= color.getMin() && v < color.getMax()) {
                            mPaint.setColor(color.getColor());
                        }
                    }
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
        IndicatorLineChart chart = (IndicatorLineChart) mChart;
        chart.getDrawCircleStyle();
        boolean drawCircle = chart.isDrawCircle();
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        if (entryCount == 1 && !drawCircle) {
            //绘制单个点
            mPaint.setColor(mRenderPaint.getColor());
            Entry entryForIndex = dataSet.getEntryForIndex(0);
            MPPointD mpPointD = trans.getPixelForValues(entryForIndex.getX(), entryForIndex.getY());
            // This override receives no canvas, so the dot goes onto the renderer's mBitmapCanvas,
            // the layer the base class draws the bezier path on. Range colors are not applied
            // here.
            mBitmapCanvas.drawPoint((float) mpPointD.x, (float) mpPointD.y, mPaint);
        }
    }
}
