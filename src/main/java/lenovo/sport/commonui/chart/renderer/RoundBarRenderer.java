/*
 * Draws each bar of a bar chart as a pill shape. A bar no taller than its width becomes a circle,
 * and a taller one becomes a rectangle whose corners are rounded by half the width. drawDataSet
 * fills the bar buffer for the data set and maps it to pixels. It then converts each range color's
 * value bounds to pixel rows, stored back on the chart's shared RangeColor objects. Each visible
 * bar is painted first in the data set color and then band by band, with each band clipped to the
 * bar's shape. The bar under the chart's selected entry takes the highlight colors.
 */
package lenovo.sport.commonui.chart.renderer;

import android.graphics.Canvas;
import android.graphics.Path;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

import lenovo.sport.commonui.chart.IndicatorBarChart;
import lenovo.sport.commonui.chart.data.RangeColor;

public class RoundBarRenderer extends BarChartRenderer {
    /**
     * Copied from the data set at the start of each drawDataSet call and used for every bar of
     * that set.
     */
    private int normalColor;
    /**
     * A value of 0 leaves the selected bar's base shape in normalColor, though its bands still
     * switch to their highlight colors.
     */
    private int highlightColor;

    public RoundBarRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);

    }

    @Override
    public void initBuffers() {
        BarData barData = this.mChart.getBarData();
        this.mBarBuffers = new RoundBarBuffer[barData.getDataSetCount()];

        // Each bar takes four floats (left, top, right, bottom), so a set of 5 unstacked entries
        // needs 20 slots, and a stacked set with 3 values per entry needs 60.
        for (int i = 0; i < this.mBarBuffers.length; ++i) {
            IBarDataSet set = barData.getDataSetByIndex(i);
            this.mBarBuffers[i] = new RoundBarBuffer(set.getEntryCount() * 4 * (set.isStacked() ? set.getStackSize() : 1), barData.getDataSetCount(), set.isStacked());
        }

    }

    @Override
    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {

        BarBuffer buffer = this.mBarBuffers[index];

        Transformer trans = this.mChart.getTransformer(dataSet.getAxisDependency());
        float phaseX = this.mAnimator.getPhaseX();
        float phaseY = this.mAnimator.getPhaseY();
        buffer.setPhases(phaseX, phaseY);
        buffer.setDataSet(index);
        buffer.setInverted(this.mChart.isInverted(dataSet.getAxisDependency()));
        buffer.setBarWidth(this.mChart.getBarData().getBarWidth());
        buffer.feed(dataSet);
        // feed writes value-space rectangles, and pointValuesToPixel turns them into screen pixels
        // in place; the bounds checks and shapes below rely on pixel coordinates.
        trans.pointValuesToPixel(buffer.buffer);

        normalColor = dataSet.getColor();
        highlightColor = dataSet.getHighLightColor();


        mRenderPaint.setColor(normalColor);
        IndicatorBarChart roundBarChart = (IndicatorBarChart) mChart;
        BarEntry selectedEntry = roundBarChart.getSelectedEntry();
        float selectedXPixel = 0f, selectedYPixel = 0f;
        boolean hasHighPoint = selectedEntry != null;
        if (hasHighPoint) {
            // Only the x pixel of the selected entry is used below: a bar is highlighted when this
            // x lies between its left and right edges.
            MPPointD pixel = trans.getPixelForValues(selectedEntry.getX(), selectedEntry.getY());
            selectedXPixel = (float) pixel.x;
            selectedYPixel = (float) pixel.y;
        }

        List<RangeColor> rangeColorList = roundBarChart.getRangeColors();
        for (RangeColor color : rangeColorList) {
            // Only the y of the mapped point matters, so x is fixed at 1. Pixel rows grow
            // downward, so on a non-inverted axis the band's max maps to the smaller y and becomes
            // the top of the band rectangle.
            float minY = (float) trans.getPixelForValues(1, color.getMin()).y;
            float maxY = (float) trans.getPixelForValues(1, color.getMax()).y;

            color.setMinY(minY);
            color.setMaxY(maxY);
        }

        Path basePath = new Path();
        Path rectPath = new Path();//矩形
        for (int k = 0; k < buffer.size(); k += 4) {
            // Bars whose right edge lies left of the viewport are skipped. The first bar starting
            // past the right edge ends the whole drawing, which relies on bars arriving in
            // increasing x.
            if (this.mViewPortHandler.isInBoundsLeft(buffer.buffer[k + 2])) {
                if (!this.mViewPortHandler.isInBoundsRight(buffer.buffer[k])) {
                    return;
                }


                // Half the bar width. For example, left 100 and right 120 give radius 10: a bar of
                // height 15 is drawn as a circle of radius 10 centred on its top edge, while
                // height 40 gives a rounded rectangle with 10 px corners.
                float radius = (buffer.buffer[k + 2] - buffer.buffer[k]) / 2;
                float l = buffer.buffer[k];
                float t = buffer.buffer[k + 1];
                float r = buffer.buffer[k + 2];
                float b = buffer.buffer[k + 3];
                float h = Math.abs(t - b);


                boolean highlight = false;
                // Reset for each bar, because the previous bar or the band loop left the paint in
                // another color.
                this.mRenderPaint.setColor(normalColor);
                if (hasHighPoint) {
                    highlight = selectedXPixel >= l && selectedXPixel <= r;


                    if (highlight && highlightColor != 0) {
                        mRenderPaint.setColor(highlightColor);
                    }
                }


                // Short bars become a circle, taller ones a rounded rectangle
                basePath.reset();
                boolean isCircle = h <= radius * 2;
                if (isCircle) {
                    basePath.addCircle((buffer.buffer[k] + buffer.buffer[k + 2]) / 2f, buffer.buffer[k + 1], radius, Path.Direction.CW);
                } else {

                    basePath.addRoundRect(l, t, r, b, radius, radius, Path.Direction.CW);
                }

                c.drawPath(basePath, mRenderPaint);

                // Bands are painted over the base shape in list order, so later bands cover
                // earlier ones where their rows overlap. A band lying wholly outside the bar gives
                // an empty intersection and paints nothing.
                for (RangeColor color : rangeColorList) {
                    int c2 = color.getColor();
                    //先将矩形path根据高亮更换颜色
                    if (highlight) {
                        c2 = color.getHighlightColor();
                    }

                    float minY = color.getMinY();
                    float maxY = color.getMaxY();

                    //绘制矩形高度为颜色高度
                    rectPath.reset();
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
