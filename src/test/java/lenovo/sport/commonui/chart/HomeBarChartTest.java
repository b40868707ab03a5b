/*
 * Sets the same data twice on an inverted home bar chart with a 60-100 range and checks that the
 * shown stack is flipped only once and that the caller's entry keeps its values.
 */
package lenovo.sport.commonui.chart;

import static org.junit.Assert.assertArrayEquals;

import com.github.mikephil.charting.data.BarEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import lenovo.sport.commonui.chart.data.BarChartData;

/** An inverted 60-100 range chart with one stacked bar of 70 and 90. */
@RunWith(RobolectricTestRunner.class)
public class HomeBarChartTest {

    @Test
    public void anInvertedChartShowsTheSameDataFlippedEachTimeItIsSet() {
        HomeBarChart chart = new HomeBarChart(RuntimeEnvironment.getApplication());
        chart.setValueRange(60f, 100f);
        chart.setVerticalInversion(true);
        chart.setBarType(BaseBarChart.BAR_TYPE_RANGE);
        BarEntry entry = new BarEntry(3f, new float[]{70f, 90f});
        BarChartData data = new BarChartData(System.currentTimeMillis() / 1000, Collections.singletonList(entry));

        chart.setData(data);
        chart.setData(data);

        // The shown values fit v → 60 + 100 - v: 70 becomes 90 and 90 becomes 70; flipping again
        // on the repeated setData would give 70, 90 back.
        assertArrayEquals(new float[]{90f, 70f}, chart.getBarData().getDataSetByIndex(0).getEntryForIndex(0).getYVals(), 0f);
        assertArrayEquals(new float[]{70f, 90f}, entry.getYVals(), 0f);
    }
}
