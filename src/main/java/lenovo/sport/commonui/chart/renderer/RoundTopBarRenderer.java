/*
 * Draws each bar as a rectangle capped by a semicircle, composited in its own layer and kept to a
 * minimum visible height. drawDataSet maps the data set's buffer to pixels and stores each range
 * color's pixel rows back on the shared RangeColor objects. It then picks one fill color per bar:
 * the data set color, the color of the range band containing the bar's top, or a highlight color
 * when the bar spans the selected entry's x. Unlike the clipped-band renderers, each bar is drawn
 * in a single solid color.
 */
package lenovo.sport.commonui.chart.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

import lenovo.sport.commonui.chart.BaseBarChart;
import lenovo.sport.commonui.chart.data.RangeColor;
import lenovo.sport.commonui.utils.UIHelper;

public class RoundTopBarRenderer extends BarChartRenderer {
    private int normalColor;
    private int highlightColor;
    private Paint mRoundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Smallest rectangle height in pixels, taken from 10 dp. Shorter rectangles are extended
     * upward from their bottom edge to this height.
     */
    private float minHeight;

    public RoundTopBarRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
        mRoundPaint.setStyle(Paint.Style.FILL);

        minHeight = UIHelper.dp2px(10);
    }

    @Override
    public void initBuffers() {
        BarData barData = this.mChart.getBarData();
        this.mBarBuffers = new MyBarBuffer[barData.getDataSetCount()];

        for (int i = 0; i < this.mBarBuffers.length; ++i) {
            IBarDataSet set = barData.getDataSetByIndex(i);
            // Sized at four floats per bar (left, top, right, bottom), times the stack size for
            // stacked sets.
            this.mBarBuffers[i] = new MyBarBuffer(set.getEntryCount() * 4 * (set.isStacked() ? set.getStackSize() : 1), barData.getDataSetCount(), set.isStacked());
        }

    }


    @Override
    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {


        Transformer trans = this.mChart.getTransformer(dataSet.getAxisDependency());
        this.mBarBorderPaint.setColor(dataSet.getBarBorderColor());
        this.mBarBorderPaint.setStrokeWidth(Utils.convertDpToPixel(dataSet.getBarBorderWidth()));
        mRoundPaint.setStrokeWidth(Utils.convertDpToPixel(dataSet.getBarBorderWidth()));
        float phaseX = this.mAnimator.getPhaseX();
        float phaseY = this.mAnimator.getPhaseY();
        BarBuffer buffer = this.mBarBuffers[index];
        buffer.setPhases(phaseX, phaseY);
        buffer.setDataSet(index);
        buffer.setInverted(this.mChart.isInverted(dataSet.getAxisDependency()));
        buffer.setBarWidth(this.mChart.getBarData().getBarWidth());
        buffer.feed(dataSet);
        trans.pointValuesToPixel(buffer.buffer);

        normalColor = dataSet.getColor();
        // Reset on every call, because the band loop below can overwrite this field with a range's
        // highlight color for the remaining bars.
        highlightColor = dataSet.getHighLightColor();


        mRenderPaint.setColor(normalColor);
        mRoundPaint.setColor(normalColor);
        BaseBarChart barChart = (BaseBarChart) mChart;
        // Both coordinates of the selected entry are used: x decides which bar is highlighted, and
        // y picks which band supplies the highlight color.
        BarEntry selectedEntry = barChart.mSelectedEntry;
        float selectedXPixel = 0f, selectedYPixel = 0f;
        boolean hasHighPoint = selectedEntry != null;
        if (hasHighPoint) {
            MPPointD pixel = trans.getPixelForValues(selectedEntry.getX(), selectedEntry.getY());
            selectedXPixel = (float) pixel.x;
            selectedYPixel = (float) pixel.y;
        }

        List<RangeColor> rangeColorList = barChart.getRangeColors();
        for (RangeColor color : rangeColorList) {
            // The x value is arbitrary; only the y rows are stored, and bars' tops are compared
            // against them in pixel space below.
            float minY = (float) trans.getPixelForValues(1, color.getMin()).y;
            float maxY = (float) trans.getPixelForValues(1, color.getMax()).y;

            color.setMinY(minY);
            color.setMaxY(maxY);
        }
        for (int j = 0; j < buffer.size(); j += 4) {
            if (this.mViewPortHandler.isInBoundsLeft(buffer.buffer[j + 2])) {
                if (!this.mViewPortHandler.isInBoundsRight(buffer.buffer[j])) {
                    return;
                }

                float w = buffer.buffer[j + 2] - buffer.buffer[j];
                float l = buffer.buffer[j];
                // The rectangle's top is lowered by half the width so the circle centred there
                // reaches exactly the bar's original top. For example, width 20 and top 100 give t
                // = 110, and the circle spans rows 100 to 120.
                float t = buffer.buffer[j + 1] + w / 2;
                float r = buffer.buffer[j + 2];
                float b = buffer.buffer[j + 3];


                float radius = w / 2;
                // After lowering, the rectangle can be shorter than minHeight or even inverted for
                // small values. Its top is then set minHeight above the bottom, and the cap moves
                // with it: bottom 200 and minHeight 30 put t at 170 and the circle over rows 160
                // to 180.
                if (b - t < minHeight) {
                    t = b - minHeight;
                }

                mRenderPaint.setColor(normalColor);
                mRoundPaint.setColor(normalColor);
                for (RangeColor color : rangeColorList) {
                    // The test uses the bar's unadjusted top, which must lie above the band's min
                    // row and at or below its max row. When several bands match, the last one in
                    // the list wins.
                    if (buffer.buffer[j + 1] < color.getMinY() && buffer.buffer[j + 1] >= color.getMaxY()) {
                        mRenderPaint.setColor(color.getColor());
                        mRoundPaint.setColor(color.getColor());
                    }
                }

                if (hasHighPoint) {

                    for (RangeColor color : rangeColorList) {
                        // The selected y picks the highlight color. A selection outside every band
                        // keeps the data set's highlight color.
                        if (selectedYPixel < color.getMinY() && selectedYPixel >= color.getMaxY()) {
                            highlightColor = color.getHighlightColor();
                        }
                    }


                    boolean highlight = selectedXPixel >= l && selectedXPixel <= r;


                    // A highlight color of 0 leaves the selected bar in its band or normal color.
                    if (highlight && highlightColor != 0) {
                        mRenderPaint.setColor(highlightColor);
                        mRoundPaint.setColor(highlightColor);
                    }
                }

                // Rectangle plus a circle on top, composited in a separate layer
                int layer = c.saveLayer(0, 0, c.getWidth(), c.getHeight(), null, Canvas.ALL_SAVE_FLAG);
                c.drawRect(l, t, r, b, mRenderPaint);
                // The saved layer starts empty, so DST_ATOP blends the circle only with the
                // rectangle just drawn in it, not with earlier bars or the chart behind.
                mRenderPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
                c.drawCircle(l + radius, t, radius, mRenderPaint);
                // Cleared before the layer is restored, so later bars and any other drawing with
                // mRenderPaint use normal blending.
                mRenderPaint.setXfermode(null);
                c.restoreToCount(layer);
            }
        }
    }
}
