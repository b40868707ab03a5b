/*
 * Renders a bar chart in which each data set is drawn in one color, every bar as a rectangle
 * capped by a circle whose radius is half the bar's pixel width. initBuffers gives each data set a
 * MyBarBuffer. drawDataSet feeds that buffer with entry values and converts it in place to pixel
 * coordinates. It then reads four floats per bar, in the order left, top, right, bottom. The
 * rectangle starts half a bar width below the bar's top, so the circle centered there reaches back
 * up to it. Bars shorter than minHeight are stretched to that height, so small values still show a
 * visible rounded bar.
 */
package lenovo.sport.commonui.chart.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import lenovo.sport.commonui.utils.UIHelper;

/**
 * 单色圆角矩形
 *
 */
public class MonochromeRoundTopBar extends BarChartRenderer {

    /**
     * Fill paint for the cap circle; before each bar it gets the same color as mRenderPaint.
     */
    private Paint mRoundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Smallest rectangle height in pixels, converted once from 10dp at construction.
     */
    private float minHeight;

    private int normalColor;

    public MonochromeRoundTopBar(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
        mRoundPaint.setStyle(Paint.Style.FILL);
        minHeight = UIHelper.dp2px(10);
    }

    @Override
    public void initBuffers() {

        BarData barData = mChart.getBarData();
        mBarBuffers = new MyBarBuffer[barData.getDataSetCount()];

        for (int i = 0; i < mBarBuffers.length; i++) {
            IBarDataSet set = barData.getDataSetByIndex(i);
            // Sizes each buffer at four floats per bar, multiplied by the stack size for stacked
            // sets, which matches the four values MyBarBuffer.addBar writes per bar or stack
            // segment.
            mBarBuffers[i] = new MyBarBuffer(set.getEntryCount() * 4 * (set.isStacked() ? set.getStackSize() : 1), barData.getDataSetCount(), set.isStacked());
        }
    }

    @Override
    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {

        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());

        mBarBorderPaint.setColor(dataSet.getBarBorderColor());
        mBarBorderPaint.setStrokeWidth(Utils.convertDpToPixel(dataSet.getBarBorderWidth()));
        mRoundPaint.setStrokeWidth(Utils.convertDpToPixel(dataSet.getBarBorderWidth()));

        float phaseX = mAnimator.getPhaseX();
        float phaseY = mAnimator.getPhaseY();

        // initialize the buffer
        BarBuffer buffer = mBarBuffers[index];
        buffer.setPhases(phaseX, phaseY);
        buffer.setDataSet(index);
        buffer.setInverted(mChart.isInverted(dataSet.getAxisDependency()));
        buffer.setBarWidth(mChart.getBarData().getBarWidth());

        buffer.feed(dataSet);

        trans.pointValuesToPixel(buffer.buffer);

        normalColor = dataSet.getColor();
        mRenderPaint.setColor(normalColor);
        mRoundPaint.setColor(normalColor);

        //绘制柱条
        for (int j = 0; j < buffer.size(); j += 4) {


            // Skips a bar whose right edge lies left of the content area. The loop stops at the
            // first bar whose left edge lies past the right edge, which relies on entries being in
            // ascending x order.
            if (!mViewPortHandler.isInBoundsLeft(buffer.buffer[j + 2])) {
                continue;
            }

            if (!mViewPortHandler.isInBoundsRight(buffer.buffer[j])) {
                break;
            }

            float size = buffer.buffer[j + 2] - buffer.buffer[j];
            float left = buffer.buffer[j];
            float y = buffer.buffer[j + 1];
            // Example: a bar 20px wide with pixel top 100 and bottom 300 gives h 10. The rectangle
            // then runs from 110 to 300, and a circle of radius 10 centered at y 110 has its upper
            // edge at 100.
            float h = size / 2.f;
            float top = y + h;


            float w = buffer.buffer[j + 2];
            float bottom = buffer.buffer[j + 3];

            // Pixel y grows downward, so this is the rectangle's height below the cap center. When
            // that height is too small, top moves up to bottom minus minHeight and the cap is
            // drawn above that point.
            if (bottom - top < minHeight) {
                top = bottom - minHeight;
            }

            mRenderPaint.setColor(normalColor);
            mRoundPaint.setColor(normalColor);
            c.drawRect(left, top, w, bottom, mRenderPaint);
            c.drawCircle(left + h, top, h, mRoundPaint);


        }
    }


}
