/*
 * Replaces the library bar renderer's per-data-set drawing. It fills the bar buffer in pixels,
 * reads the range colours and selected entry from a BaseBarChart, converts each band's values to
 * pixel edges, and then colours and draws each visible bar. colorFor and drawBar are the
 * overridable hooks. The RangeColor objects are shared with the chart, and their minY and maxY are
 * rewritten on every pass.
 */
package lenovo.sport.commonui.chart.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.Collections;
import java.util.List;

import lenovo.sport.commonui.chart.BaseBarChart;
import lenovo.sport.commonui.chart.data.RangeColor;
import lenovo.sport.commonui.utils.UIHelper;

/**
 * The plain bar style: bars with slightly rounded corners, each coloured by the chart's range
 * colour band its top falls in (else the data set colour), and the selected bar in its band's
 * highlight colour. Subclasses change only the shape drawn for a bar.
 */
public class CustomBarChartRenderer extends BarChartRenderer {
    private final float cornerRadius = UIHelper.dp2px(2f);

    public CustomBarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
        // Fill style makes drawBar paint solid shapes rather than outlines.
        mRenderPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        BarBuffer buffer = mBarBuffers[index];
        // The phases, data set index, inversion and bar width must be set before feed, which uses
        // them while writing four values per bar; pointValuesToPixel then turns those values into
        // pixels in place.
        buffer.setPhases(mAnimator.getPhaseX(), mAnimator.getPhaseY());
        buffer.setDataSet(index);
        buffer.setInverted(mChart.isInverted(dataSet.getAxisDependency()));
        buffer.setBarWidth(mChart.getBarData().getBarWidth());
        buffer.feed(dataSet);
        trans.pointValuesToPixel(buffer.buffer);

        // Other chart types get no bands and no selection, so every bar keeps its data set colour.
        List<RangeColor> rangeColors = Collections.emptyList();
        BarEntry selected = null;
        if (mChart instanceof BaseBarChart) {
            BaseBarChart barChart = (BaseBarChart) mChart;
            rangeColors = barChart.getRangeColors();
            selected = barChart.mSelectedEntry;
        }
        for (RangeColor color : rangeColors) {
            // The x passed is irrelevant; only the y pixel of each band edge is kept, for colorFor
            // to compare against bar tops.
            color.setMinY((float) trans.getPixelForValues(1, color.getMin()).y);
            color.setMaxY((float) trans.getPixelForValues(1, color.getMax()).y);
        }
        // NaN makes every comparison with l and r false, so no bar is highlighted when nothing is
        // selected.
        float selectedX = Float.NaN;
        if (selected != null) {
            MPPointD pixel = trans.getPixelForValues(selected.getX(), selected.getY());
            selectedX = (float) pixel.x;
        }

        // The buffer holds l, t, r, b for each bar, so j / 4 is the bar's index within the data
        // set.
        for (int j = 0; j < buffer.size(); j += 4) {
            float l = buffer.buffer[j];
            float t = buffer.buffer[j + 1];
            float r = buffer.buffer[j + 2];
            float b = buffer.buffer[j + 3];
            // Bars come in x order: bars wholly left of the view are skipped, and the first bar
            // starting past the right edge ends the loop.
            if (!mViewPortHandler.isInBoundsLeft(r)) continue;
            if (!mViewPortHandler.isInBoundsRight(l)) break;
            // The selected bar is matched by pixel x alone, so any bar whose span contains the
            // selected entry's x is highlighted, in whichever data set it is.
            boolean highlight = selectedX >= l && selectedX <= r;
            mRenderPaint.setColor(colorFor(dataSet, j / 4, t, highlight, rangeColors));
            // min and max order the edges, so drawBar always gets top above bottom and left before
            // right, even on an inverted axis.
            drawBar(c, Math.min(l, r), Math.min(t, b), Math.max(l, r), Math.max(t, b), mRenderPaint);
        }
    }

    /** The band colour of the bar whose top is at pixel top, or the data set colour. */
    protected int colorFor(IBarDataSet dataSet, int barIndex, float top, boolean highlight, List<RangeColor> rangeColors) {
        // Starts from the data set colour and its highlight colour; each band whose pixel span
        // holds top replaces both, so where bands overlap the later one in the list wins.
        int color = dataSet.getColor(barIndex);
        int highlightColor = dataSet.getHighLightColor();
        for (RangeColor range : rangeColors) {
            // Pixel y grows downward, so top lies in a band when it is between maxY above and minY
            // below; for example, minY 300 and maxY 100 match a top of 180.
            if (top <= range.getMinY() && top >= range.getMaxY()) {
                color = range.getColor();
                highlightColor = range.getHighlightColor();
            }
        }
        // A highlight colour of 0 counts as none, and the normal colour is kept.
        return highlight && highlightColor != 0 ? highlightColor : color;
    }

    /** One bar in pixels: left, top, right, bottom. */
    protected void drawBar(Canvas c, float l, float t, float r, float b, Paint paint) {
        c.drawRoundRect(l, t, r, b, cornerRadius, cornerRadius, paint);
    }
}
