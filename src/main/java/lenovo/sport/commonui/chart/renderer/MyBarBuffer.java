/*
 * Fills the bar buffer from a data set, handling plain and stacked entries like the base buffer,
 * but leaves out any entry whose y value is zero, so no bar is added for it. Each bar becomes four
 * values in chart units (left, top, right, bottom), scaled by the animation phases. A transformer
 * later turns these values into pixels.
 */
package lenovo.sport.commonui.chart.renderer;

import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class MyBarBuffer extends BarBuffer {

    public MyBarBuffer(int size, int dataSetCount, boolean containsStacks) {
        super(size, dataSetCount, containsStacks);
    }

    @Override
    public void feed(IBarDataSet data) {

        // Only the first entryCount times phaseX entries are fed, so an X animation reveals bars
        // from left to right.
        float size = data.getEntryCount() * phaseX;
        float barWidth = mBarWidth / 2f;

        for (int i = 0; i < size; i++) {

            BarEntry e = data.getEntryForIndex(i);

            if (e == null) {
                continue;
            }

            float x = e.getX();
            float y = e.getY();
            // For a stacked entry, y is the sum of the stack, so a stack such as {2, -2} is
            // skipped as a whole.
            if (y == 0) {
                continue;
            }

            float[] vals = e.getYVals();

            if (!mContainsStacks || vals == null) {

                float left = x - barWidth;
                float right = x + barWidth;
                float bottom, top;

                if (mInverted) {
                    bottom = y >= 0 ? y : 0;
                    top = y <= 0 ? y : 0;
                } else {
                    top = y >= 0 ? y : 0;
                    bottom = y <= 0 ? y : 0;
                }

                // multiply the height of the rect with the phase
                if (top > 0)
                    top *= phaseY;
                else
                    bottom *= phaseY;

                addBar(left, top, right, bottom);
            } else {

                float posY = 0f;
                // Negative segments build upward from minus the negative sum, and positive
                // segments build upward from zero. Example: vals {3, -2, 4} with negative sum 2
                // give segments 0..3, then -2..0, then 3..7.
                float negY = -e.getNegativeSum();
                float yStart = 0f;

                // fill the stack
                for (int k = 0; k < vals.length; k++) {
                    if (vals[k] == 0 && (posY == 0 || negY == 0)) {
                        // Take care of the situation of a 0.0 value, which overlaps a non-zero bar
                        y = vals[k];
                        yStart = y;
                    } else if (vals[k] >= 0.0f) {
                        yStart = posY;
                        posY += vals[k];
                        y = posY;
                    } else {
                        yStart = negY;
                        negY += Math.abs(vals[k]);
                        y = negY;
                    }

                    float left = x - barWidth;
                    float right = x + barWidth;
                    float bottom, top;

                    if (mInverted) {
                        bottom = yStart >= y ? yStart : y;
                        top = yStart <= y ? yStart : y;
                    } else {
                        top = yStart >= y ? yStart : y;
                        bottom = yStart <= y ? yStart : y;
                    }

                    // multiply the height of the rect with the phase
                    top *= phaseY;
                    bottom *= phaseY;

                    addBar(left, top, right, bottom);
                }
            }
        }

        // Rewinds the write position so that the next feed writes from the start of the array.
        reset();
    }

}
