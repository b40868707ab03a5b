/*
 * Sets the same data twice on an inverted indicator bar chart with a 0-100 range and checks that
 * the values are flipped once and that the entry passed in keeps its own values.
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

/** An inverted 0-100 chart with one stacked bar of 20 and 30. */
@RunWith(RobolectricTestRunner.class)
public class IndicatorBarChartTest {

    @Test
    public void anInvertedChartShowsTheSameDataFlippedEachTimeItIsSet() {
        IndicatorBarChart chart = new IndicatorBarChart(RuntimeEnvironment.getApplication());
        chart.setVerticalInversion(true);
        chart.setValueRange(0f, 100f);
        BarEntry entry = new BarEntry(3f, new float[]{20f, 30f});
        BarChartData data = new BarChartData(System.currentTimeMillis() / 1000, Collections.singletonList(entry));

        chart.setData(data);
        chart.setData(data);

        // The flipped stack sits in the second data set; its values fit v → 100 - v, so 20 becomes
        // 80 and 30 becomes 70.
        assertArrayEquals(new float[]{80f, 70f}, chart.getBarData().getDataSetByIndex(1).getEntryForIndex(0).getYVals(), 0f);
        assertArrayEquals(new float[]{20f, 30f}, entry.getYVals(), 0f);
    }
}
