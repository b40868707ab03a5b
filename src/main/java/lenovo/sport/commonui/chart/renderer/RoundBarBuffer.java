/*
 * Fills the bar buffer with one bar per stacked entry, spanning from the smallest to the largest
 * of its stack values rather than their sums. Entries without stack values add nothing. Example:
 * values {2, 5, -1} give a bar from -1 to 5, and {2, 5} give a bar from 2 to 5.
 */
package lenovo.sport.commonui.chart.renderer;

import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * 圆角矩形缓冲区
 *
 */
public class RoundBarBuffer extends BarBuffer {

    public RoundBarBuffer(int size, int dataSetCount, boolean containsStacks) {
        super(size, dataSetCount, containsStacks);
    }

    @Override
    public void feed(IBarDataSet data) {

        float size = data.getEntryCount() * phaseX;
        float barWidth = mBarWidth / 2f;
        //取最大值
        for (int i = 0; i < size; i++) {

            BarEntry e = data.getEntryForIndex(i);
            if (e == null) {
                continue;
            }

            float x = e.getX();
            float[] vals = e.getYVals();

            if (vals != null) {
                float left = x - barWidth;
                float right = x + barWidth;
                float top = -Float.MAX_VALUE;
                float bottom = Float.MAX_VALUE;
                for (float val : vals) {
                    top = Math.max(val, top);
                    bottom = Math.min(val, bottom);
                }
                // Only one end is scaled by phaseY: the top when it is positive, otherwise the
                // bottom.
                if (top > 0) {
                    top *= phaseY;
                } else {
                    bottom *= phaseY;
                }
                addBar(left, top, right, bottom);
            }
        }

        reset();
    }
}
