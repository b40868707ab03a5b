/*
 * Pairs a period time with the line's points, both fixed at construction and read back through the
 * getters.
 */
package lenovo.sport.commonui.chart.data;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

/**
 * What a line chart shows: the period's time (seconds) that fixes its x labels, and the points.
 */
public class LineChartData {
    private final long time;
    private final List<Entry> data;

    @SuppressWarnings("unchecked")
    public LineChartData(long time, List<? extends Entry> data) {
        this.time = time;
        // Stores the caller's list itself rather than a copy; the unchecked cast checks no
        // elements at runtime.
        this.data = (List<Entry>) data;
    }

    public long getTime() {
        return time;
    }

    public List<Entry> getData() {
        return data;
    }
}
