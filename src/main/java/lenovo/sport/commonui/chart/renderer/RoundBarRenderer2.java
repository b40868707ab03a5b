/*
 * Draws pill-shaped bars without any selection highlight. Each visible bar becomes a circle when
 * it is no taller than its width, otherwise a rounded rectangle, filled in the data set color. A
 * ForeColorDataSet whose fore color is not -1 is filled entirely in that color and skips the range
 * bands. Otherwise each band from the chart's range colors is painted over the bar, clipped to its
 * shape. Band pixel rows are recomputed on every call and stored on the shared RangeColor objects.
 */
package lenovo.sport.commonui.chart.renderer;

import android.graphics.Canvas;
import android.graphics.Path;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

import lenovo.sport.commonui.chart.HomeBarChart;
import lenovo.sport.commonui.chart.data.ForeColorDataSet;
import lenovo.sport.commonui.chart.data.RangeColor;

public class RoundBarRenderer2 extends BarChartRenderer {
    private int normalColor;

    public RoundBarRenderer2(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);

    }

    @Override
    public void initBuffers() {
        BarData barData = this.mChart.getBarData();
        this.mBarBuffers = new RoundBarBuffer[barData.getDataSetCount()];

        for (int i = 0; i < this.mBarBuffers.length; ++i) {
            IBarDataSet set = barData.getDataSetByIndex(i);
            // Four floats per bar (left, top, right, bottom), multiplied by the stack size for
            // stacked sets, e.g. 6 entries stacked 2 deep need 48 slots.
            this.mBarBuffers[i] = new RoundBarBuffer(set.getEntryCount() * 4 * (set.isStacked() ? set.getStackSize() : 1), barData.getDataSetCount(), set.isStacked());
        }

    }


    @Override
    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {


        Transformer trans = this.mChart.getTransformer(dataSet.getAxisDependency());
        float phaseX = this.mAnimator.getPhaseX();
        float phaseY = this.mAnimator.getPhaseY();
        BarData barData = this.mChart.getBarData();
        BarBuffer buffer = this.mBarBuffers[index];
        buffer.setPhases(phaseX, phaseY);
        buffer.setDataSet(index);
        buffer.setInverted(this.mChart.isInverted(dataSet.getAxisDependency()));
        buffer.setBarWidth(barData.getBarWidth());
        buffer.feed(dataSet);
        // Converts the buffer's value-space rectangles to pixels in place before any bounds test
        // or shape is built from them.
        trans.pointValuesToPixel(buffer.buffer);
        normalColor = dataSet.getColor();
        // normalColor may still be replaced by the fore color below, which is why the paint is set
        // again for every bar.
        this.mRenderPaint.setColor(normalColor);
        HomeBarChart homeBarChart = (HomeBarChart) mChart;
        // -1 means no fore color; range colors are drawn only in that case
        int foreColor = -1;
        if (dataSet instanceof ForeColorDataSet) {
            ForeColorDataSet foreColorDataSet = (ForeColorDataSet) dataSet;
            foreColor = foreColorDataSet.getForeColor();
        }
        if (foreColor != -1) {
            normalColor = foreColor;
        }

        List<RangeColor> rangeColorList = homeBarChart.getRangeColors();
        for (RangeColor color : rangeColorList) {
            // The x value is irrelevant; only the mapped y rows are kept. They are recomputed on
            // each call so the bands follow the transformer's current mapping.
            float minY = (float) trans.getPixelForValues(1, color.getMin()).y;
            float maxY = (float) trans.getPixelForValues(1, color.getMax()).y;

            color.setMinY(minY);
            color.setMaxY(maxY);
        }

        Path basePath = new Path();
        Path rectPath = new Path();//矩形
        for (int k = 0; k < buffer.size(); k += 4) {
            // Bars left of the viewport are skipped, and the first bar beginning past the right
            // edge stops the drawing, which relies on bars arriving in increasing x.
            if (this.mViewPortHandler.isInBoundsLeft(buffer.buffer[k + 2])) {
                if (!this.mViewPortHandler.isInBoundsRight(buffer.buffer[k])) {
                    return;
                }

                // For example, left 40 and right 64 give radius 12. A bar 20 px tall is then a
                // circle of radius 12 centred on its top edge, and a bar 50 px tall is a rounded
                // rectangle with 12 px corners.
                float radius = (buffer.buffer[k + 2] - buffer.buffer[k]) / 2;
                float l = buffer.buffer[k];
                float t = buffer.buffer[k + 1];
                float r = buffer.buffer[k + 2];
                float b = buffer.buffer[k + 3];
                float h = Math.abs(t - b);


                mRenderPaint.setColor(normalColor);
                basePath.reset();
                boolean isCircle = h <= radius * 2;
                if (isCircle) {
                    basePath.addCircle((buffer.buffer[k] + buffer.buffer[k + 2]) / 2f, buffer.buffer[k + 1], radius, Path.Direction.CW);
                } else {

                    basePath.addRoundRect(l, t, r, b, radius, radius, Path.Direction.CW);
                }

                c.drawPath(basePath, mRenderPaint);

                // With a fore color the bar stays one solid shape, so no bands are drawn over it.
                if (foreColor != -1) continue;
                for (RangeColor color : rangeColorList) {
                    int c2 = color.getColor();
                    float minY = color.getMinY();
                    float maxY = color.getMaxY();

                    //绘制矩形高度为颜色高度
                    rectPath.reset();
                    // Each band rectangle spans the bar's full width and is trimmed by the
                    // intersection. For example, a band covering rows 150 to 180 on a bar whose
                    // top is at row 170 keeps only rows 170 to 180, inside the bar's rounded
                    // outline.
                    rectPath.addRect(l, maxY, r, minY, Path.Direction.CW);
                    //保留矩形与圆的交叉部分
                    rectPath.op(basePath, Path.Op.INTERSECT);
                    mRenderPaint.setColor(c2);
                    c.drawPath(rectPath, mRenderPaint);

                }


            }
        }

    }
}
