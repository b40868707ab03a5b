/*
 * Holds one bar chart's inputs: the period time and the bar entries, both fixed at construction,
 * plus the bar and highlight colour arrays, which can be set at any time.
 */
package lenovo.sport.commonui.chart.data;

import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/**
 * What a bar chart shows: the period's time (seconds) that fixes its x labels, the bars, and the
 * colours of the bars (one per data set colour slot) and of selected bars.
 */
public class BarChartData {
    private final long time;
    private final List<BarEntry> data;
    /**
     * Null until setColors runs; the varargs setter stores the array it is given, and
     * highlightColors works the same way.
     */
    private int[] colors;
    private int[] highlightColors;

    @SuppressWarnings("unchecked")
    public BarChartData(long time, List<? extends BarEntry> data) {
        this.time = time;
        // Keeps the caller's list itself, not a copy, so later edits to that list show here; the
        // unchecked cast does no runtime check of the elements.
        this.data = (List<BarEntry>) data;
    }

    public long getTime() {
        return time;
    }

    public List<BarEntry> getData() {
        return data;
    }

    public int[] getColors() {
        return colors;
    }

    public void setColors(int... colors) {
        this.colors = colors;
    }

    public int[] getHighlightColors() {
        return highlightColors;
    }

    public void setHighlightColors(int... highlightColors) {
        this.highlightColors = highlightColors;
    }
}
