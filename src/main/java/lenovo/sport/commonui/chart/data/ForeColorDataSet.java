/*
 * Extends the library's bar data set with one extra colour field; the entries and label go
 * straight to the superclass, and foreColor stays -1 until setForeColor replaces it.
 */
package lenovo.sport.commonui.chart.data;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/**
 * A bar data set drawn in one fore colour over the chart's range colours; -1 means none, and the
 * range colours show.
 */
public class ForeColorDataSet extends BarDataSet {
    private int foreColor = -1;

    public ForeColorDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }

    public int getForeColor() {
        return foreColor;
    }

    public void setForeColor(int foreColor) {
        this.foreColor = foreColor;
    }
}
